/*
 * Builds the three linked columns from Android NumberPickers inside an AlertDialog, unlike the
 * library, which draws its own wheel views. Here show() reads the first entry of the second and
 * third lists, so all three levels must be given, whereas the library lets a lower level be left
 * out.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * STAND-IN for the picker library's three-column picker: the second column follows the first and
 * the third the second; the submit button reports the chosen indexes.
 */
public class OptionsPickerView<T> {
    private final Options options;
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public static class Options {
        public Context context;
        public OnOptionsSelectListener listener;
        public String submitText, cancelText, titleText;
        public int buttonSize, titleSize, titleColor, submitColor, cancelColor;
    }

    public OptionsPickerView(Options options) {
        this.options = options;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    public void show() {
        LinearLayout row = new LinearLayout(options.context);
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new NumberPicker(options.context);
            row.addView(columns[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(columns[0], items1);
        fill(columns[1], items2.get(0));
        fill(columns[2], items3.get(0).get(0));
        columns[0].setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(columns[1], items2.get(newVal));
            fill(columns[2], items3.get(newVal).get(0));
        });
        columns[1].setOnValueChangedListener((picker, oldVal, newVal) -> fill(columns[2], items3.get(columns[0].getValue()).get(newVal)));

        TextView title = new TextView(options.context);
        title.setText(options.titleText);
        title.setTextSize(options.titleSize);
        title.setTextColor(options.titleColor);
        title.setPadding(40, 30, 40, 10);
        AlertDialog dialog = new AlertDialog.Builder(options.context)
                .setCustomTitle(title)
                .setView(row)
                .setPositiveButton(options.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        options.listener.onOptionsSelect(columns[0].getValue(), columns[1].getValue(), columns[2].getValue(), row);
                    }
                })
                .setNegativeButton(options.cancelText, null)
                .show();
        style(dialog.getButton(DialogInterface.BUTTON_POSITIVE), options.submitColor);
        style(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), options.cancelColor);
    }

    private void style(Button button, int color) {
        button.setTextSize(options.buttonSize);
        button.setTextColor(color);
    }

    private static <E> void fill(NumberPicker column, List<E> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            E item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(texts.length - 1);
        column.setDisplayedValues(texts);
        column.setValue(0);
    }
}
