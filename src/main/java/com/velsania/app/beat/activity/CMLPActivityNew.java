package com.velsania.app.beat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsania.app.beat.R;
import com.velsania.app.beat.fragment.CMLPAFragmentTwo;
import com.velsania.app.beat.fragment.CMPLAFragmentOne;

/**
 * The CMLP module as home opens it: two tabs, the first of which leads to the CMLP tasks
 * (CMLPTaskActivity), where a mechanic's loyalty target is planned.
 */
public class CMLPActivityNew extends AppCompatActivity {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmlp_new);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("CMLP");
        final Fragment[] pages = {new CMPLAFragmentOne(), new CMLPAFragmentTwo()};
        final String[] titles = {"Task", "Plan"};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    /** The "CMLP Task" button of the first tab (android:onClick of its layout). */
    public void openCmlpTask(View view) {
        startActivity(new Intent(this, CMLPTaskActivity.class));
    }
}
