package com.selvivia.miyu.widgets.datepicker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Picks a day between begin and end (millisecond timestamps) and calls back its timestamp.
 */
public class CustomDatePicker {
    private final Context context;
    private final Callback callback;
    private final long beginTime;
    private final long endTime;
    private boolean cancelable = true;
    private DatePickerDialog dialog;

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        this.context = context;
        this.callback = callback;
        this.beginTime = beginTimestamp;
        this.endTime = endTimestamp;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Hours and minutes are never shown: the platform picker used here picks days only.
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
    }

    /**
     * The platform picker scrolls without looping.
     */
    public void setScrollLoop(boolean canLoop) {
    }

    /**
     * The platform picker scrolls without animation.
     */
    public void setCanShowAnim(boolean canShowAnim) {
    }

    /**
     * Opens at the given day (yyyy-MM-dd), kept within the range.
     */
    public void show(String dateStr) {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(Math.min(endTime, Math.max(beginTime, DateFormatUtils.str2Long(dateStr, false))));
        dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                callback.onTimeSelected(picked.getTimeInMillis());
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(beginTime);
        dialog.getDatePicker().setMaxDate(endTime);
        dialog.setCancelable(cancelable);
        dialog.show();
    }
}
