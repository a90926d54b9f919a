/*
 * Two no-argument callbacks, one for refresh and one for loading more.
 */
package com.selvivia.miyu.event;

/*****
 * 类名：RefreshListener
 * 描述：刷新数据
 *****/
public interface RefreshListener {
    void onRefresh();
    void onLoadMore();
}
