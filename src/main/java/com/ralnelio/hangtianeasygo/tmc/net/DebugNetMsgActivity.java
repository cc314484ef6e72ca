/*
 * Debug screen that shows the current base URL and lists every stored network log entry, highest
 * id first, in a RecyclerView. Entries are read once in onCreate, so records saved while the
 * screen is open appear only after it is recreated.
 */
package com.ralnelio.hangtianeasygo.tmc.net;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.OnItemClick;
import com.ralnelio.hangtianeasygo.tmc.utils.Url;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class DebugNetMsgActivity extends AppCompatActivity {
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.shandow)
    View shandow;
    @BindView(R.id.network_environment_tv)
    TextView networkEnvironmentTv;
    MultiTypeAdapter adapter = new MultiTypeAdapter();
    Items items = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_net_msg);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        networkEnvironmentTv.setText("当前网络环境：" + Url.getUrl());
        List<NetMsg> objects = NetMsg.queryDesc();
        // NetMsgViewBinder renders each NetMsg item; it is registered before setItems so the
        // adapter can resolve the item type.
        adapter.register(NetMsg.class, new NetMsgViewBinder(new OnItemClick<>()));

        items.addAll(objects);
        adapter.setItems(items);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
    }


}
