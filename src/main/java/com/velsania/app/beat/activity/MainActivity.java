package com.velsania.app.beat.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: one entry per module the user may open, and logout. The screens of the modules
 * come back here with CLEAR_TASK|NEW_TASK.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * User ids of the report filters; the dashboard fragments read it through their host.
     */
    public ArrayList<Integer> userIdList = new ArrayList<>();

    private SessionManager sessionManager;
    private final List<String> menuTitles = new ArrayList<>();
    private final List<Class<?>> menuScreens = new ArrayList<>();
    TextView txtWelcome;
    ListView homeMenuList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(this);
        // An expired session is logged out here, and login opens instead.
        sessionManager.checkLogin();
        if (!sessionManager.isLoggedIn()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        txtWelcome = findViewById(R.id.txtWelcome);
        homeMenuList = findViewById(R.id.homeMenuList);
        txtWelcome.setText("Welcome " + CommonUtils.getString(this, "USERNAME"));
        buildMenu();
        homeMenuList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, menuTitles));
        homeMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(MainActivity.this, menuScreens.get(position)));
            }
        });
    }

    private void buildMenu() {
        menuTitles.clear();
        menuScreens.clear();
    }

    void addMenu(String title, Class<?> screen) {
        menuTitles.add(title);
        menuScreens.add(screen);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_dialogs_action_logout) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setMessage("Do you want to logout?")
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            logout();
                        }
                    })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    })
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The local tables are emptied, the session cleared, and login opens.
     */
    void logout() {
        try {
            new DataBaseHelper(this).reset();
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        }
        sessionManager.logoutUser();
        finish();
    }
}
