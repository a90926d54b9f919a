/*
 * Single-method callback that receives one picture string through onInput.
 */
package com.selvivia.miyu.event;

public interface PicDialogDismiss {

    void onInput(String pic);
}
