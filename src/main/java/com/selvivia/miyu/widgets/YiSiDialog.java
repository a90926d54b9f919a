package com.selvivia.miyu.widgets;

/**
 * Named by LoginActivity, which shows its agreement and privacy pages in WebViewActivity instead.
 */
public class YiSiDialog {
}
