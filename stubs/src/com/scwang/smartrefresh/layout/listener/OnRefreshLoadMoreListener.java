// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), not served by Maven Central: the members this app calls.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
