/*
 * LoadSir callback for the empty state: it inflates layout_empty and, on attach, binds the image
 * and message views so callers can change them.
 */
package net.my.lib;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {

    @BindView(com.ralnelio.hangtianeasygo.R.id.empty_img)
    ImageView emptyImg;
    @BindView(com.ralnelio.hangtianeasygo.R.id.empty_show_msg)
    TextView emptyShowMsg;

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
        // The two view fields stay null until this runs.
        ButterKnife.bind(this, view);

    }
}
