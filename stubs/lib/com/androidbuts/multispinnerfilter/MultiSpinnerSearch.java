// Stand-in for com.androidbuts.multispinnerfilter (not served here): a spinner that opens a
// multi-choice list of its items; OK hands all items, with their chosen flags, to the listener and
// shows the chosen names. Choosing more than the limit is refused and reported.
package com.androidbuts.multispinnerfilter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class MultiSpinnerSearch extends Spinner {
    public interface LimitExceedListener {
        void onLimitListener(KeyPairBoolData data);
    }

    private List<KeyPairBoolData> items = new ArrayList<>();
    private SpinnerListener listener;
    private int limit = -1;
    private LimitExceedListener limitListener;

    public MultiSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<KeyPairBoolData> items, int position, SpinnerListener listener) {
        this.items = items;
        this.listener = listener;
        showChosen();
    }

    public void setLimit(int limit, LimitExceedListener listener) {
        this.limit = limit;
        this.limitListener = listener;
    }

    @Override
    public boolean performClick() {
        String[] names = new String[items.size()];
        final boolean[] checked = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).getName();
            checked[i] = items.get(i).isSelected();
        }
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        int count = 0;
                        for (boolean c : checked)
                            if (c) count++;
                        if (isChecked && limit >= 0 && count > limit) {
                            checked[which] = false;
                            ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                            if (limitListener != null)
                                limitListener.onLimitListener(items.get(which));
                        }
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (int i = 0; i < items.size(); i++)
                            items.get(i).setSelected(checked[i]);
                        showChosen();
                        if (listener != null)
                            listener.onItemsSelected(items);
                    }
                })
                .show();
        return true;
    }

    private void showChosen() {
        List<String> chosen = new ArrayList<>();
        for (KeyPairBoolData item : items)
            if (item.isSelected()) chosen.add(item.getName());
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
                new String[]{TextUtils.join(", ", chosen)}));
    }
}
