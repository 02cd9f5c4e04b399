/*
 * Lists the dates of saved expense drafts from the local database. The list is re-read on every
 * resume, so drafts changed on other screens show when the user returns. A static activity
 * reference serves as the context for the layout manager and adapter; it is refreshed on resume
 * and cleared on destroy only if it still belongs to this fragment's activity.
 */
package com.velsania.app.beat.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsania.app.beat.R;
import com.velsania.app.beat.adapter.DateListDraftExpenseAdapter;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.ExpenseDraftModel;

import java.util.ArrayList;

public class DraftDateListFragment extends Fragment {
    @BindView(R.id.recyclerViewExpenseDateList)
    RecyclerView recyclerViewExpenseDateList;
    @BindView(R.id.tvnorecord)
    TextView tvnorecord;

    private LayoutInflater mLayoutInflater;
    private View mView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Set by newInstance, refreshed on each resume and cleared on destroy; shared by all
     * instances. Used as the context for the layout manager and adapter.
     */
    static AppCompatActivity mcontext;

    /**
     * Stores the activity in the static field and sets no arguments; onResume sets the same field
     * again.
     */
    public static DraftDateListFragment newInstance(AppCompatActivity context) {
        DraftDateListFragment fragment = new DraftDateListFragment();
        mcontext = context;
        return fragment;
    }

    public DraftDateListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        mLayoutInflater = layoutInflater;
        mView = layoutInflater.inflate(R.layout.fragment_draft_date_list, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * Opens a new DataBaseHelper and rebuilds the adapter and layout manager each time, so the
     * list always reflects the database at resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        mcontext = (AppCompatActivity) getActivity();
        DataBaseHelper db = new DataBaseHelper(getActivity());
        ArrayList<ExpenseDraftModel> listAllDraftExpense = new ArrayList<>();
        // This replaces the empty list made on the line above.
        listAllDraftExpense = db.getDateListDraftExpense();
        // With no drafts, only the empty-state text is shown and the list is cleared.
        if (listAllDraftExpense.size() != 0) {
            tvnorecord.setVisibility(View.GONE);
            mLayoutManager = new LinearLayoutManager(mcontext);
            recyclerViewExpenseDateList.setLayoutManager(mLayoutManager);
            DateListDraftExpenseAdapter dateListDraftExpenseAdapter = new DateListDraftExpenseAdapter(mcontext, listAllDraftExpense);
            recyclerViewExpenseDateList.setAdapter(dateListDraftExpenseAdapter);
            // setAdapter already triggers a full layout, so this call only repeats it.
            dateListDraftExpenseAdapter.notifyDataSetChanged();
        } else {
            tvnorecord.setVisibility(View.VISIBLE);
            // Dropping the adapter clears the rows left from an earlier resume once every draft
            // has gone.
            recyclerViewExpenseDateList.setAdapter(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared field only if it still points to this activity, so a newer activity
        // set by another instance is kept.
        if (mcontext == getActivity()) {
            mcontext = null;
        }
    }
}
