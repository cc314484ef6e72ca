/*
 * Renders ActivityBean entries as list rows for a MultiTypeAdapter: the row shows the entry's
 * class name and label, and a click starts that class. Each row holder gets its two TextViews
 * through ButterKnife.
 */
package com.velratro.tmc.base.bean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.OnMultiTypeListener;

import me.drakeet.multitype.ItemViewBinder;

import net.my.lib.Utils;

public class ActivityBeanViewBinder extends ItemViewBinder<ActivityBean, ActivityBeanViewBinder.ViewHolder> {

  @NonNull
  @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // attachToRoot is false because RecyclerView adds the row to the parent itself. Inflating with
    // true would attach it twice.
    View itemView = inflater.inflate(R.layout.hotel_item_activity_bean, parent, false);
    return new ViewHolder(itemView);
  }

  @Override
  protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ActivityBean activityBean) {
    // Shows the class's simple name, for example "PayListActivity". This throws if the entry's
    // class is null.
    holder.classTv.setText(activityBean.getaClass().getSimpleName());
    holder.nameTv.setText(activityBean.getName());
    // A new listener is set on every bind, replacing the old one. A recycled row therefore always
    // launches the entry it currently shows.
    holder.itemView.setOnClickListener(new OnMultiTypeListener() {
      @Override
      public void onOneClick(View v) {
        super.onOneClick(v);
        // Only the class reaches Utils.startAct; the entry's bundle is not passed along.
        Utils.startAct(activityBean.getaClass());
      }
    });
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.name_tv)
    TextView nameTv;

    ViewHolder(View itemView) {
      super(itemView);
      // Fills classTv and nameTv. Both are null until this runs, so it must stay in the
      // constructor before any bind.
      ButterKnife.bind(this, itemView);
    }
  }
}
