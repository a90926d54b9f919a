/*
 * A builder-style confirmation dialog: the setters store the title and listener and return this,
 * and show builds and opens a new AlertDialog from them on every call.
 */
package com.selvivia.miyu.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.selvivia.miyu.event.SelectDialogListener;

/**
 * Asks to confirm: the left button ("确定") calls leftClick, the right one ("取消") rightClick.
 */
public class SelectDialog {
    private final Context context;
    private String title;
    private SelectDialogListener listener;

    public SelectDialog(Context context) {
        this.context = context;
    }

    public SelectDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SelectDialog setListener(SelectDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.leftClick();
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.rightClick();
                    }
                })
                .show();
    }
}
