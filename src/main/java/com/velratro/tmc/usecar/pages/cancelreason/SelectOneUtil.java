/*
 * Keeps at most one item of a RecyclerView list expanded: select collapses the previously chosen
 * index, expands the new one and refreshes both rows.
 */
package com.velratro.tmc.usecar.pages.cancelreason;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/*
 *  单容器单选简易工具
 */
class SelectOneUtil {
    private RecyclerView.Adapter adapter;
    /**
     * Replaced by the constructor's argument, so this util and the adapter work on the same list.
     */
    private ArrayList<ISeleceOne> datas = new ArrayList<>();
    /**
     * -1 means nothing has been selected yet.
     */
    private int lastPosition = -1;//上次选中的索引位置

    /**
     * 单容器单选构造函数
     *
     * @param datas   带ISeleceOne 接口的集合， 同 MultiType 的集合属性一样
     */
    public SelectOneUtil(RecyclerView.Adapter adapter, ArrayList<ISeleceOne> datas) {
        this.adapter = adapter;
        this.datas = datas;
    }

    /**
     * 选中
     *
     * @param position 选中位置
     */
    public void select(int position) {
        if (lastPosition != -1) {//将上次选中的Item取消
            // Selecting the same index again collapses it and then re-expands it, so it stays
            // selected; select(1) followed by select(3) leaves only index 3 expanded.
            unSelect(lastPosition);
        }
        lastPosition = position;
        datas.get(lastPosition).expand();
        adapter.notifyItemChanged(position);
    }

    /**
     * 取消选中上次选中位置
     * 未处理 (如果上次选中位置索引，在选中和取消选中的过程中，数据集改变)
     */
    public void unSelect() {
        // lastPosition is not reset here, so getSelectPosition still reports the old index
        // afterwards.
        unSelect(lastPosition);
    }

    /**
     * 取消选中
     * 未处理 (如果position在选中和取消选中的过程中，数据集改变)
     *
     */
    public void unSelect(int position) {
        // Lets unSelect() run before any selection without touching the list.
        if (position == -1) {
            return;
        }

        datas.get(position).unExpand();
        adapter.notifyItemChanged(position);
    }

    public int getSelectPosition() {
        return lastPosition;
    }

}
