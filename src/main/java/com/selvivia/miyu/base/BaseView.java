/*
 * Contract for showing a loading indicator, with an optional touchOutside flag, and for hiding it.
 */
package com.selvivia.miyu.base;

public interface BaseView {
    void showLoading(String msg);

    void showLoading(String msg, boolean touchOutside);

    void hideLoading();
}
