/*
 * Two no-argument callbacks, one per side: leftClick and rightClick.
 */
package com.selvivia.miyu.event;

public interface SelectDialogListener {
    void leftClick();

    void rightClick();
}
