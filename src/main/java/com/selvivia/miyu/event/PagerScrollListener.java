/*
 * Callback that receives a clicked url string, plus a no-argument home-page signal.
 */
package com.selvivia.miyu.event;

public interface PagerScrollListener {

    void onItemClick(String url);
    void onShowHomePage();
}
