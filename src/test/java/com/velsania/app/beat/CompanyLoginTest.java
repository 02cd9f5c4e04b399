package com.velsania.app.beat;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import com.velsania.app.beat.activity.MainActivity;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;
import com.velsania.stub.BeatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.velsania.app.beat.TestSupport.*;
import static org.junit.Assert.*;

/**
 * Set up the company and log in, and the checks it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyLoginTest {
    private BeatServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        deviceReady();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CompanyConfigActivity enterCompany(String code) {
        CompanyConfigActivity config = Robolectric.buildActivity(CompanyConfigActivity.class).setup().get();
        ((EditText) config.findViewById(R.id.companyEditText)).setText(code);
        ((Button) config.findViewById(R.id.btnSubmitCompanyConfig)).performClick();
        return config;
    }

    private LoginActivity login(String loginId, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(loginId);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        ((Button) login.findViewById(R.id.button_login)).performClick();
        return login;
    }

    @Test
    public void setsUpTheCompanyLogsInAndReachesHome() {
        CompanyConfigActivity config = enterCompany("VELS");
        waitFor(() -> CommonUtils.getCompanyDetailsSharedPref(context()) != null);
        CompanyDetails company = CommonUtils.getCompanyDetailsSharedPref(context());
        assertEquals("Velsania Auto Parts", company.companyName);
        assertEquals(server.url(), company.companyApiUrl);
        assertEquals(LoginActivity.class, startedActivity(config));

        LoginActivity login = login("ravi", "ravi@123");
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class, startedActivity(login));
        assertTrue(new SessionManager(context()).isLoggedIn());
        assertEquals(101, CommonUtils.getUserDetailsSharedPref(context()).userId);

        // the next start goes straight home
        CompanyConfigActivity again = Robolectric.buildActivity(CompanyConfigActivity.class).setup().get();
        assertEquals(MainActivity.class, startedActivity(again));
    }

    @Test
    public void companyCodeChecks() {
        enterCompany("");
        assertEquals(context().getString(R.string.comapany_name_error), dialogMessage());

        CompanyConfigActivity unknown = enterCompany("NOPE");
        waitFor(() -> context().getString(R.string.unable_to_config).equals(dialogMessage()));
        assertNull(CommonUtils.getCompanyDetailsSharedPref(context()));
        assertNull(startedActivity(unknown));

        setOnline(false);
        enterCompany("VELS");
        assertEquals(context().getString(R.string.network_error_message), dialogMessage());
    }

    @Test
    public void loginChecksAndOfflineLogin() {
        CompanyConfigActivity config = enterCompany("VELS");
        waitFor(() -> CommonUtils.getCompanyDetailsSharedPref(context()) != null);
        assertEquals(LoginActivity.class, startedActivity(config));

        login("", "x");
        assertEquals(context().getString(R.string.user_name_error), dialogMessage());

        LoginActivity wrong = login("ravi", "wrong");
        waitFor(() -> "Invalid credentials".equals(dialogMessage()));
        assertNull(startedActivity(wrong));

        LoginActivity online = login("ravi", "ravi@123");
        waitFor(online::isFinishing);
        assertEquals(MainActivity.class, startedActivity(online));
        new SessionManager(context()).logoutUser();
        assertEquals(LoginActivity.class, startedActivity(online));

        // offline: the stored password decides; it is not kept as typed
        assertFalse(context().getSharedPreferences(CommonUtils.SHARED_PREF_NAME, Context.MODE_PRIVATE).getAll().toString().contains("ravi@123"));
        setOnline(false);
        LoginActivity offlineWrong = login("ravi", "other");
        assertEquals("Invalid credentials", dialogMessage());
        assertNull(startedActivity(offlineWrong));
        // the password's case counts, as on the server
        assertNull(startedActivity(login("ravi", "RAVI@123")));
        // a refused login leaves no session: the next start opens login
        assertEquals(LoginActivity.class, startedActivity(Robolectric.buildActivity(CompanyConfigActivity.class).setup().get()));
        LoginActivity offline = login("ravi", "ravi@123");
        assertEquals(MainActivity.class, startedActivity(offline));
    }
}
