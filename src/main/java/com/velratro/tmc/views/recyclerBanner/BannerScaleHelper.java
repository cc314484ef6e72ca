package com.velratro.tmc.views.recyclerBanner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a list settle with one item centred (the current item), tells a callback when the current item
 * changes, and lets a listener fade or scale the items by their distance from the centre.
 */
public class BannerScaleHelper {

    /** Called with an item view and its distance from the centre, in item sizes (0 = centred). */
    public interface ItemViewAnimeListener {
        void onAnime(View view, float distance);
    }

    public interface CurrentItemCallBack {
        void onCurrentItem(int position);
    }

    /** Fades the items away from the centre, down to 0.3. */
    public static final ItemViewAnimeListener ItemViewAnimeAlphaListener =
            (view, distance) -> view.setAlpha(1f - 0.7f * Math.min(1f, distance));

    private RecyclerView recyclerView;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    /** Measures the distance from the centre along the vertical axis (a wheel) instead of the horizontal one. */
    private boolean top;
    private ItemViewAnimeListener itemViewAnimeListener;
    private CurrentItemCallBack currentItemCallBack;
    private int currentItem = -1;

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setItemViewAnimeListener(ItemViewAnimeListener itemViewAnimeListener) {
        this.itemViewAnimeListener = itemViewAnimeListener;
        anime();
    }

    public void setCurrentItemCallBack(CurrentItemCallBack currentItemCallBack) {
        this.currentItemCallBack = currentItemCallBack;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                anime();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    settled();
                }
            }
        });
    }

    /** The adapter position of the centred item. */
    public int getCurrentItem() {
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            View snap = snapHelper.findSnapView(recyclerView.getLayoutManager());
            if (snap != null) {
                return recyclerView.getLayoutManager().getPosition(snap);
            }
        }
        return Math.max(currentItem, 0);
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, false);
    }

    /** Centres the item at position (kept inside the list); smooth lets the list glide there. */
    public void setCurrentItem(int position, boolean smooth) {
        if (recyclerView == null || recyclerView.getAdapter() == null
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int count = recyclerView.getAdapter().getItemCount();
        if (count == 0) {
            return;
        }
        int target = Math.max(0, Math.min(position, count - 1));
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View child = recyclerView.getChildAt(0);
        int itemSize = child == null ? 0 : (top ? child.getHeight() : child.getWidth());
        int size = top ? recyclerView.getHeight() : recyclerView.getWidth();
        if (smooth && child != null) {
            int delta = (target - getCurrentItem()) * itemSize;
            recyclerView.smoothScrollBy(top ? 0 : delta, top ? delta : 0);
        } else {
            manager.scrollToPositionWithOffset(target, (size - itemSize) / 2);
            recyclerView.post(this::settled);
        }
    }

    private void settled() {
        anime();
        int position = getCurrentItem();
        if (position != currentItem) {
            currentItem = position;
            if (currentItemCallBack != null) {
                currentItemCallBack.onCurrentItem(position);
            }
        }
    }

    private void anime() {
        if (recyclerView == null || itemViewAnimeListener == null) {
            return;
        }
        float centre = (top ? recyclerView.getHeight() : recyclerView.getWidth()) / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float size = top ? child.getHeight() : child.getWidth();
            if (size == 0) {
                continue;
            }
            float middle = top ? (child.getTop() + child.getBottom()) / 2f : (child.getLeft() + child.getRight()) / 2f;
            itemViewAnimeListener.onAnime(child, Math.abs(middle - centre) / size);
        }
    }
}
