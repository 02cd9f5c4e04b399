package com.velsania.app.beat.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A spinner whose tap opens a list of check boxes under its title. OK shows the checked items
 * joined by commas and tells the listener the spinner's type, then the checked indices and
 * strings.
 */
public class MultiSelectionSpinner extends Spinner {

    public interface OnMultipleItemsSelectedListener {
        void selectedIndices(List<Integer> indices);

        void selectedStrings(List<String> strings);

        void getSelectedType(String type);
    }

    private String[] items = new String[0];
    private boolean[] selection = new boolean[0];
    private String title = "";
    private String type = "";
    private OnMultipleItemsSelectedListener listener;
    private final ArrayAdapter<String> shown;

    public MultiSelectionSpinner(Context context) {
        this(context, null);
    }

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        shown = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        setAdapter(shown);
    }

    public void setItems(String[] items) {
        this.items = items.clone();
        selection = new boolean[items.length];
        refresh();
    }

    public void setItems(List<String> items) {
        setItems(items.toArray(new String[0]));
    }

    /** Checks the items equal to the given strings, the others not. */
    public void setSelection(String[] selected) {
        List<String> wanted = new ArrayList<>();
        for (String s : selected)
            wanted.add(s.trim());
        for (int i = 0; i < items.length; i++)
            selection[i] = wanted.contains(items[i]);
        refresh();
    }

    public void setListener(OnMultipleItemsSelectedListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
        refresh();
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean performClick() {
        final boolean[] checked = Arrays.copyOf(selection, selection.length);
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMultiChoiceItems(items, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selection = checked;
                        refresh();
                        if (listener != null) {
                            listener.getSelectedType(type);
                            listener.selectedIndices(selectedIndices());
                            listener.selectedStrings(selectedStrings());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }

    private List<Integer> selectedIndices() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < selection.length; i++)
            if (selection[i]) indices.add(i);
        return indices;
    }

    private List<String> selectedStrings() {
        List<String> strings = new ArrayList<>();
        for (int i : selectedIndices())
            strings.add(items[i]);
        return strings;
    }

    /** The spinner shows the checked items, or its title while none is checked. */
    private void refresh() {
        List<String> strings = selectedStrings();
        shown.clear();
        shown.add(strings.isEmpty() ? title : TextUtils.join(",", strings));
        shown.notifyDataSetChanged();
    }
}
