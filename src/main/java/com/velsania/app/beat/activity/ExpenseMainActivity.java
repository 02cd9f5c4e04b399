/*
 * Entry screen for expenses with two buttons that each open another screen. expenseMaster starts
 * ExpenseDashboardActivity, and approval starts ExpenseForApprovalActivity.
 */
package com.velsania.app.beat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.velsania.app.beat.R;

public class ExpenseMainActivity extends AppCompatActivity implements View.OnClickListener {

    Button expenseMaster;
    Button approval;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_main);
        // Fills expenseMaster and approval from the layout. It must come after setContentView and
        // before the listener calls below, which would otherwise see null fields.
        ButterKnife.bind(this);

        expenseMaster.setOnClickListener(this);
        approval.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Any other id does nothing.
        switch (v.getId()) {

            case R.id.expenseMaster:
                startActivity(new Intent(this, ExpenseDashboardActivity.class));
                break;
            case R.id.approval:
                startActivity(new Intent(this, ExpenseForApprovalActivity.class));
                break;
        }

    }
}
