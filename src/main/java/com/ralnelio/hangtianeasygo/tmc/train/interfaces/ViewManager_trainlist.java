/*
 * List view contract that accepts any BaseAdapter, a calendar date string, a filter flag, an
 * empty-view call and a title refresh.
 */
package com.ralnelio.hangtianeasygo.tmc.train.interfaces;

import android.widget.BaseAdapter;

public interface ViewManager_trainlist {

    void setAdapter(BaseAdapter adapter);

    void setCalenderDate(String date);

    void setFiltState(boolean isFilt);

    void setEmptyView();

    void freshTitle();

}
