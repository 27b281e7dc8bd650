/*
 * Shows the bundled terms page in a WebView. Once both check boxes are ticked, it saves "Privacy"
 * = "accept" in "MyPrefs", opens StartActivity and finishes the task's activities. Links inside
 * the page open in the same WebView. Two back presses within two seconds call ExitHelper.onExit
 * and finishAffinity.
 */
package com.quavavan.romance.random.call.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quavavan.romance.random.call.R;

import shared.module.app.base.core.helpers.AppHelper;

public class PrivacyActivity extends AppCompatActivity {

    public WebView webView;
    public Button acceptButton;
    /**
     * Taken in onCreate and used by acceptClickListener. The listener is attached only after this
     * field is set.
     */
    public SharedPreferences.Editor prefsEditor;
    public CheckBox firstCheck, secondCheck;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_romantic_six);

        AppHelper.preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        prefsEditor = AppHelper.preferences.edit();

        webView = findViewById(R.id.termsweb);
        acceptButton = findViewById(R.id.accept_button);
        firstCheck = findViewById(R.id.first_check);
        secondCheck = findViewById(R.id.second_check);

        // Loads the page from the app's assets folder.
        webView.loadUrl("file:///android_asset/ppandtu.html");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebViewClient(new pageWebViewClient());
        acceptButton.setOnClickListener(new acceptClickListener());

    }

    public class pageWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

        }
    }

    public class acceptClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Both boxes must be ticked. If either is unticked, only a toast is shown and nothing
            // is saved.
            if(firstCheck.isChecked() && secondCheck.isChecked())
            {
                prefsEditor.putString("Privacy", "accept");
                prefsEditor.apply();
                startActivity(new Intent(PrivacyActivity.this, StartActivity.class));
                // Finishes this activity and those below it in the task that share its affinity,
                // so pressing back from StartActivity does not return here.
                finishAffinity();
            }
            else
                Toast.makeText(getApplicationContext(), "Check above options to continue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Time of the last back press, in ms. It starts at 0, so the first press only shows the toast.
     */
    public long lastBackPressTime;
    @Override
    public void onBackPressed() {
        // a second back press within two seconds exits
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            // For example, presses at t and t+1500 ms exit. A second press at t+2500 ms only shows
            // the toast again and restarts the two-second window.
            ExitHelper.onExit();
            finishAffinity();
        } else
            Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT).show();

        // Updated on every press, including the one that exits.
        lastBackPressTime = System.currentTimeMillis();

    }
}
