package com.velsania.app.beat.adapter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.fragment.DraftExpensesFragment;
import com.velsania.app.beat.models.ExpenseDraftModel;

import java.util.ArrayList;

/**
 * One row per date that has draft expenses, with the day's total; a tap opens the drafts of that
 * date (DraftExpensesFragment, tagged "DraftFragment" as the dashboard looks it up).
 */
public class DateListDraftExpenseAdapter extends RecyclerView.Adapter<DateListDraftExpenseAdapter.ViewHolder> {

    private final AppCompatActivity activity;
    private final ArrayList<ExpenseDraftModel> dateList;

    public DateListDraftExpenseAdapter(AppCompatActivity activity, ArrayList<ExpenseDraftModel> dateList) {
        this.activity = activity;
        this.dateList = dateList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.expense_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ExpenseDraftModel model = dateList.get(position);
        holder.date.setText(model.getExpenseDate());
        holder.amount.setText(activity.getResources().getString(R.string.Rs) + " " + model.getAmount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.expense_frame_container, DraftExpensesFragment.newInstance(model.getExpenseDate(), model.getAmount()), "DraftFragment")
                        .addToBackStack("1").commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dateList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView date, amount;

        ViewHolder(View view) {
            super(view);
            date = (TextView) view.findViewById(R.id.tvexpense_date);
            amount = (TextView) view.findViewById(R.id.expense_amount);
        }
    }
}
