package in.galaxyofandroid.spinerdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Stand-in for the spinerdialog library (not served): a pick-list dialog with a search box that
 * filters the items as the user types; a picked item goes to the bound listener and closes it.
 */
public class SpinnerDialog {
    private final Activity context;
    private final ArrayList<String> items;
    private final String title;
    private OnSpinerItemClick listener;

    public SpinnerDialog(Activity context, ArrayList<String> items, String title) {
        this.context = context;
        this.items = items;
        this.title = title;
    }

    public void bindOnSpinerListener(OnSpinerItemClick listener) {
        this.listener = listener;
    }

    public void showSpinerDialog() {
        final ArrayList<String> shown = new ArrayList<>(items);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, shown);
        final EditText search = new EditText(context);
        search.setHint("Search");
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(search);
        layout.addView(list);
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(layout)
                .setNegativeButton("Close", null).create();
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) {
                String query = s.toString().toLowerCase();
                shown.clear();
                for (String item : items)
                    if (item.toLowerCase().contains(query))
                        shown.add(item);
                adapter.notifyDataSetChanged();
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            String item = shown.get(position);
            if (listener != null)
                listener.onClick(item, items.indexOf(item));
            dialog.dismiss();
        });
        dialog.show();
    }
}
