/*
 * Launch screen that loads stored ad settings into AdConfig, sends a POST request whose result
 * goes to SplashResponseListener or SplashErrorListener, and after 3000 ms routes to StartActivity
 * or PrivacyActivity by a saved privacy choice. onCreate reads the local adview table and queues
 * the request, while onResume reads the "Privacy" preference and posts the routing runnable on the
 * main-thread handler. onPause, onBackPressed and onDestroy clear that handler, so leaving the
 * screen early cancels routing; coming back posts it again with a full 3000 ms delay.
 */
package com.quavavan.romance.random.call.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quavavan.romance.random.call.R;

import shared.module.app.base.core.helpers.AdConfig;
import shared.module.app.base.core.helpers.AppHelper;
import shared.module.app.base.core.helpers.DatabaseHelper;
import shared.module.app.base.core.listeners.SplashErrorListener;
import shared.module.app.base.core.listeners.SplashResponseListener;

public class SplashActivity extends AppCompatActivity {

    /**
     * Carries only the delayed routing runnable, so clearing it with a null token cancels routing
     * and nothing else.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public static final int ZERO_VALUE = 0;
    public DatabaseHelper databaseHelper;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_romantic_six);
        // Must be created before loadAdConfig, which reads from it.
        this.databaseHelper = new DatabaseHelper(this);
        loadAdConfig();
        RequestQueue requestQueue = Volley.newRequestQueue(SplashActivity.this);
        // Lookup table: ten ASCII characters followed by the loop's characters, giving each
        // encoded character a fixed index in this string.
        String baseString = ")(*&^%$#~!";
        String decodedList = "";
        // Appends the 160 consecutive characters from 161 to 320, so the table is 170 characters
        // long.
        for (int i = 1; i <= 160; i++) {
            char ch = (char) (i + 160);
            baseString += ch;
        }
        // Each encoded character's position in baseString selects one character of the alphabet below
        for (int j = 0; j <= 40; j++) {
            decodedList += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz@:/.=?_".substring(baseString.indexOf("\u00c2\u00ce\u00ce\u00ca\u00d6\u00d7\u00d7\u00ce\u00cc\u00bb\u00bd\u00bf\u00c3\u00c8\u00c0\u00c9\u00ce\u00bf\u00bd\u00c2\u00d8\u00bd\u00c9\u00c7\u00d7\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9".substring(j, j + 1).charAt(0)), baseString.indexOf("\u00c2\u00ce\u00ce\u00ca\u00d6\u00d7\u00d7\u00ce\u00cc\u00bb\u00bd\u00bf\u00c3\u00c8\u00c0\u00c9\u00ce\u00bf\u00bd\u00c2\u00d8\u00bd\u00c9\u00c7\u00d7\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9".substring(j, j + 1).charAt(0)) + 1);
        }
        // The package name is appended after the decoded text.
        String url = decodedList + getPackageName();
        // The routing posted in onResume does not wait for this response.
        StringRequest requestObj = new StringRequest(Request.Method.POST, url,
                new SplashResponseListener(this), new SplashErrorListener(this));

        // Volley sends the request on its own threads and delivers the response or error to the
        // listeners later, so onCreate returns without waiting.
        requestQueue.add(requestObj);
    }

    /**
     * Copies columns 0 to 49 of each adview row into the static AdConfig fields, so the table
     * needs at least 50 columns; with several rows the last row wins, and with no rows the fields
     * keep whatever they held before.
     */
    public final void loadAdConfig() {
        Cursor cursor = databaseHelper.getReadableDatabase().rawQuery("select * from adview", null);
        while (cursor.moveToNext()) {
            AdConfig.column0 = cursor.getString(0);
            AdConfig.column1 = cursor.getString(1);
            AdConfig.column2 = cursor.getString(2);
            AdConfig.column3 = cursor.getString(3);
            AdConfig.column4 = cursor.getString(4);
            AdConfig.column5 = cursor.getString(5);
            AdConfig.column6 = cursor.getString(6);
            AdConfig.column7 = cursor.getString(7);
            AdConfig.column8 = cursor.getString(8);
            AdConfig.column9 = cursor.getString(9);
            AdConfig.column10 = cursor.getString(10);
            AdConfig.column11 = cursor.getString(11);
            AdConfig.column12 = cursor.getString(12);
            AdConfig.column13 = cursor.getString(13);
            AdConfig.column14 = cursor.getString(14);
            AdConfig.column15 = cursor.getString(15);
            AdConfig.column16 = cursor.getString(16);
            AdConfig.column17 = cursor.getString(17);
            AdConfig.column18 = cursor.getString(18);
            AdConfig.column19 = cursor.getString(19);
            AdConfig.column20 = cursor.getString(20);
            AdConfig.column21 = cursor.getString(21);
            AdConfig.column22 = cursor.getString(22);
            AdConfig.column23 = cursor.getString(23);
            AdConfig.column24 = cursor.getString(24);
            AdConfig.column25 = cursor.getString(25);
            AdConfig.column26 = cursor.getString(26);
            AdConfig.column27 = cursor.getString(27);
            AdConfig.column28 = cursor.getString(28);
            AdConfig.column29 = cursor.getString(29);
            AdConfig.column30 = cursor.getString(30);
            AdConfig.column31 = cursor.getString(31);
            AdConfig.column32 = cursor.getString(32);
            AdConfig.column33 = cursor.getString(33);
            AdConfig.column34 = cursor.getString(34);
            AdConfig.column35 = cursor.getString(35);
            AdConfig.column36 = cursor.getString(36);
            AdConfig.column37 = cursor.getString(37);
            AdConfig.column38 = cursor.getString(38);
            AdConfig.column39 = cursor.getString(39);
            AdConfig.column40 = cursor.getString(40);
            AdConfig.column41 = cursor.getString(41);
            AdConfig.column42 = cursor.getString(42);
            AdConfig.column43 = cursor.getString(43);
            AdConfig.column44 = cursor.getString(44);
            AdConfig.column45 = cursor.getString(45);
            AdConfig.column46 = cursor.getString(46);
            AdConfig.column47 = cursor.getString(47);
            AdConfig.column48 = cursor.getString(48);
            AdConfig.column49 = cursor.getString(49);
        }
        // Closed once every row has been read, releasing the cursor before onCreate goes on.
        cursor.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stored in the static AppHelper.preferences, so other code reading that field sees this
        // instance once the splash has resumed.
        AppHelper.preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Defaults to the empty string, so a missing preference takes the PrivacyActivity path.
        final String privacy = AppHelper.preferences.getString("Privacy", "");

        // Posted on every onResume; because onPause clears the handler, returning to this screen
        // restarts the full 3000 ms wait.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the exact value "accept" goes to StartActivity; any other value, including
                // the default, goes to PrivacyActivity.
                if (privacy.equals("accept")) {
                    startActivity(new Intent(
                            SplashActivity.this, StartActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    // Finishing removes the splash, so back from the next screen does not return
                    // here.
                    finish();
                } else {
                    startActivity(new Intent(
                            SplashActivity.this, PrivacyActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                }
            }
        }, 3000);
    }
}
