package com.abdeveloper.library;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Stand-in for the Android-Multi-Select-Dialog library (com.abdeveloper.library, not served): a
 * dialog of check boxes over a list of {@link MultiSelectModel}s. Done hands the checked ids and
 * names, and the names joined by ", ", to the submit listener and keeps them checked for the next
 * showing; Cancel or back tells the listener so.
 */
public class MultiSelectDialog extends DialogFragment {

    public interface SubmitCallbackListener {
        void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString);

        void onCancel();
    }

    private String title = "";
    private float titleSize = 20;
    private String positiveText = "OK";
    private String negativeText = "Cancel";
    private int maxSelectionLimit = Integer.MAX_VALUE;
    private ArrayList<MultiSelectModel> list = new ArrayList<>();
    private ArrayList<Integer> preSelectedIds = new ArrayList<>();
    private SubmitCallbackListener submitCallbackListener;

    public MultiSelectDialog title(String title) {
        this.title = title;
        return this;
    }

    public MultiSelectDialog titleSize(float titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public MultiSelectDialog positiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public MultiSelectDialog negativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public MultiSelectDialog setMaxSelectionLimit(int limit) {
        this.maxSelectionLimit = limit;
        return this;
    }

    public MultiSelectDialog multiSelectList(ArrayList<MultiSelectModel> list) {
        this.list = list;
        return this;
    }

    public MultiSelectDialog onSubmit(SubmitCallbackListener listener) {
        this.submitCallbackListener = listener;
        return this;
    }

    public MultiSelectDialog preSelectIDsList(ArrayList<Integer> ids) {
        this.preSelectedIds = ids;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[list.size()];
        final boolean[] checked = new boolean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).name;
            checked[i] = preSelectedIds.contains(list.get(i).id);
        }
        TextView titleView = new TextView(getActivity());
        titleView.setText(title);
        titleView.setTextSize(titleSize);
        titleView.setPadding(32, 24, 32, 8);
        return new AlertDialog.Builder(getActivity())
                .setCustomTitle(titleView)
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submit(checked);
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (submitCallbackListener != null)
                            submitCallbackListener.onCancel();
                    }
                })
                .create();
    }

    private void submit(boolean[] checked) {
        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                ids.add(list.get(i).id);
                names.add(list.get(i).name);
            }
        }
        if (ids.size() > maxSelectionLimit) {
            Toast.makeText(getActivity(), "You can select at most " + maxSelectionLimit, Toast.LENGTH_SHORT).show();
            return;
        }
        preSelectedIds = ids;
        if (submitCallbackListener != null)
            submitCallbackListener.onSelected(ids, names, TextUtils.join(", ", names));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (submitCallbackListener != null)
            submitCallbackListener.onCancel();
    }
}
