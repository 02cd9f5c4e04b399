package com.velsania.app.beat.searchablespinner;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A dialog with a search box over a list: typing filters the adapter, a tap on a row reports the
 * row's item to the SearchableItem listener and closes the dialog.
 */
public class SearchableListDialog<T> extends DialogFragment {

    private ArrayAdapter adapter;
    private SearchableItem searchableItem;
    private OnSearchTextChanged onSearchTextChanged;
    private String strTitle;
    private String strPositiveButtonText;
    private DialogInterface.OnClickListener onClickListener;

    public static <T> SearchableListDialog<T> newInstance(ArrayAdapter adapter) {
        SearchableListDialog<T> dialog = new SearchableListDialog<T>();
        dialog.adapter = adapter;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has no adapter or listener: it closes, and a tap
        // on the spinner opens a new one.
        if (adapter == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(getActivity());
        search.setHint("Search");
        ListView listView = new ListView(getActivity());
        layout.addView(search);
        layout.addView(listView);
        adapter.getFilter().filter(null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (searchableItem != null)
                    searchableItem.onSearchableItemClicked(adapter.getItem(position), position);
                dismiss();
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) {
                adapter.getFilter().filter(s.toString());
                if (onSearchTextChanged != null)
                    onSearchTextChanged.onSearchTextChanged(s.toString());
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(layout);
        if (strTitle != null)
            builder.setTitle(strTitle);
        if (strPositiveButtonText != null)
            builder.setPositiveButton(strPositiveButtonText, onClickListener);
        return builder.create();
    }

    public void setTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public void setPositiveButton(String strPositiveButtonText) {
        this.strPositiveButtonText = strPositiveButtonText;
    }

    public void setPositiveButton(String strPositiveButtonText, DialogInterface.OnClickListener onClickListener) {
        this.strPositiveButtonText = strPositiveButtonText;
        this.onClickListener = onClickListener;
    }

    public void setOnSearchableItemClickListener(SearchableItem searchableItem) {
        this.searchableItem = searchableItem;
    }

    public void setOnSearchTextChangedListener(OnSearchTextChanged onSearchTextChanged) {
        this.onSearchTextChanged = onSearchTextChanged;
    }

    public interface SearchableItem<T> {
        void onSearchableItemClicked(T item, int position);
    }

    public interface OnSearchTextChanged {
        void onSearchTextChanged(String strText);
    }
}
