// Stand-in for the filterbar library's FilterBarItem (com.liubo.filterbar), a personal library not served by Maven Central: the state FilterBar keeps per item.
package com.liubo.filterbar;

public class FilterBarItem {

    /** Whether this item's panel is open; FilterBar sets it. */
    boolean show;
    private boolean canShow = true;
    private int selectDrawable;
    private int unSelectDrawable;

    public boolean isShow() {
        return show;
    }

    /** Whether tapping the item's bar view opens its panel (default true). */
    public boolean isCanShow() {
        return canShow;
    }

    public void setCanShow(boolean canShow) {
        this.canShow = canShow;
    }

    /** Drawable for the open state; 0 for none. */
    public int getSelectDrawable() {
        return selectDrawable;
    }

    public void setSelectDrawable(int selectDrawable) {
        this.selectDrawable = selectDrawable;
    }

    /** Drawable for the closed state; 0 for none. */
    public int getUnSelectDrawable() {
        return unSelectDrawable;
    }

    public void setUnSelectDrawable(int unSelectDrawable) {
        this.unSelectDrawable = unSelectDrawable;
    }
}
