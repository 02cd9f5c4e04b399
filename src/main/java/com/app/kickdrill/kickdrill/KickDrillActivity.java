package com.app.kickdrill.kickdrill;

import android.support.v7.app.AppCompatActivity;

/**
 * Base activity of the screens that build their lists with the kickdrill adapters.
 */
public class KickDrillActivity extends AppCompatActivity {
}
