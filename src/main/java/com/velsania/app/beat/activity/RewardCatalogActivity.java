package com.velsania.app.beat.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.velsania.app.beat.R;
import com.velsania.app.beat.adapter.RewardSectionRecyclerViewAdapter;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.databinding.LayoutRewardcatlogBinding;
import com.velsania.app.beat.models.RevertCatLog;
import com.velsania.app.beat.models.RewardSectionModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The reward catalogue stored by sync, one section per category. The filter narrows it to a
 * section, a range of points, or both; a tap on a reward opens its details.
 */
public class RewardCatalogActivity extends AppCompatActivity {
    LayoutRewardcatlogBinding binding;
    RewardSectionRecyclerViewAdapter sectionAdapter;
    ArrayList<String> sections = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutRewardcatlogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("Reward Catalogue");
        binding.productCategory.setLayoutManager(new LinearLayoutManager(this));
        fillList();
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fillList();
            }
        });
    }

    void fillList() {
        Map<String, ArrayList<RevertCatLog>> byCategory = new LinkedHashMap<>();
        for (RevertCatLog reward : new DataBaseHelper(this).getReWardCatlog("")) {
            if (!byCategory.containsKey(reward.cATEGORY))
                byCategory.put(reward.cATEGORY, new ArrayList<RevertCatLog>());
            byCategory.get(reward.cATEGORY).add(reward);
        }
        ArrayList<RewardSectionModel> sectionModels = new ArrayList<>();
        for (Map.Entry<String, ArrayList<RevertCatLog>> entry : byCategory.entrySet())
            sectionModels.add(new RewardSectionModel(entry.getKey(), entry.getValue()));
        sections = new ArrayList<>(byCategory.keySet());
        sectionAdapter = new RewardSectionRecyclerViewAdapter(this, sectionModels);
        binding.productCategory.setAdapter(sectionAdapter);
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.reward_catalog, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.rewardFilter) {
            showFilter();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The adapter's query: "section/from/to", "from/to" or "section"; empty shows all. */
    void showFilter() {
        View view = getLayoutInflater().inflate(R.layout.dialog_reward_filter, null);
        final Spinner section = view.findViewById(R.id.rewardSection);
        final EditText from = view.findViewById(R.id.minPoints);
        final EditText to = view.findViewById(R.id.maxPoints);
        ArrayList<String> choices = new ArrayList<>();
        choices.add("All");
        choices.addAll(sections);
        section.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, choices));
        new AlertDialog.Builder(this).setTitle("Filter").setView(view)
                .setPositiveButton("Apply", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String query = section.getSelectedItemPosition() > 0 ? section.getSelectedItem().toString() : "";
                        if (!TextUtils.isEmpty(from.getText()) && !TextUtils.isEmpty(to.getText()))
                            query += (query.isEmpty() ? "" : "/") + from.getText() + "/" + to.getText();
                        sectionAdapter.getFilter().filter(query);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
