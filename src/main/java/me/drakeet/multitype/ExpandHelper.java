/*
 * Keeps a flat MultiType list in which an expandable parent's children are inserted right after it
 * on expand and removed on collapse. expand first collapses the parent recorded in
 * lastExpendPosition, shifts the requested position by that parent's child count, then inserts
 * through expandOnly; toggle chooses expand or unExpand from the item's flag. Positions are
 * checked against the adapter's list while inserts and removals edit the items field, so setItems
 * should be called first.
 */
package me.drakeet.multitype;

import android.util.Log;

import com.iolll.liubo.ifunction.IFunction;
import com.iolll.liubo.niceutil.NiceUtil;

import java.util.ArrayList;

import net.my.lib.Utils;

public class ExpandHelper {

    /**
     * Hands the list and action to NiceUtil.forEachApply and returns its result without touching
     * any helper state.
     */
    public static <T extends IExpandBase> ArrayList<T> changeDatas(ArrayList<T> ts, IFunction.Apply<T> action) {
        return NiceUtil.forEachApply(ts, action);
    }

    private static final String TAG = "ExpandHelper";
    private MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    private Items items = new Items();
    /**
     * Parent most recently opened by expandOnly, or -1 before any; collapsing that parent does not
     * reset it.
     */
    private int lastExpendPosition = -1;
    /**
     * Optional callback given the parent position after expandOnly and after unExpand on an
     * expandable item.
     */
    private IFunction.Run<Integer> ScrollAction;
    public ExpandHelper() {

    }

    /**
     * 设置展开/收起后的滚动回调
     */
    public void setScrollAction(IFunction.Run<Integer> scrollAction) {
        ScrollAction = scrollAction;
    }

    /**
     * 设置展开操作的数据表，同时交给适配器
     */
    public void setItems(Items items1){
        // Both the field and the adapter receive items1; before this runs, the field holds an
        // empty Items never given to the adapter.
        items = items1;
        if (mAdapter != null) {
            mAdapter.setItems(items);
        }
    }

    /**
     * @return 上一次展开的位置，未展开过为 -1
     */
    public int getLastExpendPosition(){
            return lastExpendPosition;
    }
    private void setLastExpendPosition(int lastExpendPosition) {
        this.lastExpendPosition = lastExpendPosition;
    }

    public MultiTypeAdapter getmAdapter() {
        return mAdapter;
    }

    public void setmAdapter(MultiTypeAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    /**
     * 判断该位置的父项是否已展开（无子项时视为未展开）
     * @param position
     */
    public boolean  isExpand(int position){
            // An out-of-range position is shifted back by the last parent's child count, which
            // also marks that parent collapsed; e.g. 13 items, last parent at 2 with 3 children,
            // position 14 becomes 11.
            if (isCanDo(position)) {
            } else {
                int position1 = fixPosition(position);
                if (isCanDo(position1)) {
                    position = position1;
                } else {
                    throw new IndexOutOfBoundsException(" position " + position1 + mAdapter.getItemCount() + " 数据下标月结");
                }
            }
        Object o = mAdapter.getItems().get(position);
        if (o == null) {
            Utils.toast("items.get " + position + " == null");
        } else {
            if (o instanceof IExpandBase) {
                ArrayList children = ((IExpandBase) o).getChildren();
                // A parent with no children reports false whatever its flag says; a null item
                // shows a toast and also gives false.
                if (children.size() > 0) {
                    return ((IExpandBase) o).isExpand();
                }
            }

        }
        return false;
    }

    public void expandOnly(int position, IExpandBase iexpandbase) {
        iexpandbase.expand();
        mAdapter.notifyItemChanged(position);

        ArrayList children = iexpandbase.getChildren();

        // 倒序插入，使子项按原顺序排在父项之后
        for (int i = children.size()-1; i > -1; i--) {
                items.add(position + 1, children.get(i));
        }

        mAdapter.notifyDataSetChanged();
        // Recorded only after insertion, so later shifts in fixPosition use this parent's child
        // count.
        setLastExpendPosition(position);
        if (ScrollAction != null) {
            ScrollAction.run(position);
        }
    }

    public boolean isCanDo(int position) {
        // Valid range is 0 to size - 1 of the adapter's list, so the unset value -1 fails.
        return position < mAdapter.getItems().size() && position > -1;
    }

    // 越界时减去上次展开的子项数量
    private int fixPosition(int position){
        if (isCanDo(position)) {
            return position;
        }
        if (lastExpendPosition < position && lastExpendPosition != -1) {
            return position - getChildrenCountByPosition(lastExpendPosition);
        }
        return position;
    }

    // 未越界时，若位于上次展开位置之后则减去其子项数量
    private int fixPositionCan(int position){
        // For use after the old parent's children were removed: a later position moves up by their
        // count, e.g. last parent 2 with 3 children turns 8 into 5.
        if (isCanDo(position)) {
            if (lastExpendPosition < position && lastExpendPosition != -1) {
               return position - getChildrenCountByPosition(lastExpendPosition);
            }
        }
        return position;
    }

    /**
     * 根据父的position获取其子项的数量，同时将其标记为收起
     *
     * @param position
     * @return
     */
    public int getChildrenCountByPosition(int position){

        // Throws outside the list; a null or non-expandable item gives 0, otherwise the item is
        // marked collapsed but its children stay in the list.
        if (isCanDo(position)) {

        } else {
            throw new IndexOutOfBoundsException(" position " + position + mAdapter.getItemCount() + " 数据下标月结");
        }

        Object o = mAdapter.getItems().get(position);
        if (o == null) {
            Utils.toast("items.get " + position + " == null");
        } else {
            if (o instanceof IExpandBase) {
                ((IExpandBase) o).unExpand();

                return  ((IExpandBase) o).getChildren().size();
            }
        }
        return 0;
    }


    /**
     * 展开该位置的父项，先收起上一次展开的父项
     * @param position
     */
    public void expand(int position) {
        // Read before anything changes, since collapsing below alters the flags isExpand checks.
        boolean lastExpanded = isCanDo(lastExpendPosition) && isExpand(lastExpendPosition);
        if (isCanDo(position)) {
        } else {
            int i = fixPosition(position);
            if (isCanDo(i)) {
                position = i;
            } else {
                throw new IndexOutOfBoundsException(" position " + i + mAdapter.getItemCount() + " 数据下标月结");
            }
        }
        if (lastExpendPosition != position){
            if (lastExpanded) {
                unExpand(lastExpendPosition);
                System.out.println(" po" + position+ " lll" + lastExpendPosition);
                // The old parent's children are gone now, so a position after it shifts up by
                // their count.
                position = fixPositionCan(position );
                System.out.println(" po" + position);
            }
        } else{
            Log.e(TAG, "expand: position == last  不作操作 直接走下面的展开"+position );
        }

        // Clamps a position at or past the item count to the last index; negative positions are
        // not clamped.
        if (isCanDo(position) || position < mAdapter.getItemCount()) {

        } else {
            // 防越界
            position = mAdapter.getItemCount() - 1;
        }

        Object o = items.get(position);
        if (o == null) {
            Utils.toast("items.get " + position + " == null");
        } else {
            if (o instanceof IExpandBase) {
                ArrayList children = ((IExpandBase) o).getChildren();
                if (children.size() > 0) {
                    expandOnly(position, ((IExpandBase) o));
                } else {
                    unExpand(position);
                }
            }

        }
    }

    /**
     * 收起该位置的父项并移除其子项
     * @param position
     */
    public void unExpand(int position) {

        // Does nothing until some parent has been expanded once.
        if (lastExpendPosition==-1) {
            return ;
        }
        if (isCanDo(position)) {

        } else {
            throw new IndexOutOfBoundsException(" position " + position + mAdapter.getItemCount() + " 数据下标月结");
        }



        Object o = mAdapter.getItems().get(position);
        if (o == null) {
            Utils.toast("items.get " + position + " == null");
        } else {
            if (o instanceof IExpandBase) {
                ((IExpandBase) o).unExpand();
                int size = ((IExpandBase) o).getChildren().size();
                // Children sit directly after the parent, so the range starts at position + 1 and
                // spans the child count.
                NiceUtil.remove(items.iterator(), NiceUtil.getRange(position + 1, size));
                mAdapter.notifyDataSetChanged();
                if (ScrollAction != null) {
                    ScrollAction.run(position);
                }
            }
        }
    }

    public void toggle(int position) {
        // Taps on non-parent rows only refresh the adapter.
        if (!isExpandParent(position)) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        if (isExpand(position)) {
            unExpand(position);
        }else {
            expand(position);
        }

    }
    private boolean isExpandParent(int position){
        if (isCanDo(position)) {
            // Reads the items field, not the adapter's list that isCanDo uses.
            Object o = items.get(position);
            return (o instanceof IExpandBase);
        }
        return false;
    }

    /**
     * getChildren supplies the rows inserted after the parent; expand and unExpand set the flag
     * isExpand reads, and their results are ignored here.
     */
    public interface IExpandBase<T> {
        ArrayList<T> getChildren();
        boolean isExpand();

        boolean expand();
        boolean unExpand();
    }
    /**
     * Marker with no members; nothing in this class uses it.
     */
    public interface IExpandChildren {

    }
}
