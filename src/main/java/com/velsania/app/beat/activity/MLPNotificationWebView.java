package com.velsania.app.beat.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.velsania.app.beat.R;

/**
 * Shows one notification's message (extra "message", HTML from the server) in a web view.
 */
public class MLPNotificationWebView extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mlp_notification_webview);
        setTitle("Notification");
        webView = findViewById(R.id.notificationWebView);
        String message = getIntent().getStringExtra("message");
        webView.loadDataWithBaseURL(null, message == null ? "" : message, "text/html", "UTF-8", null);
    }
}
