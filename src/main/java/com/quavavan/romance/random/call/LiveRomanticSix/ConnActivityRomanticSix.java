/*
 * Shows the connecting call layout and nothing else; CallsTest opens it after each call or room
 * spinner and checks that its status text starts with Connecting.
 */
package com.quavavan.romance.random.call.LiveRomanticSix;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavavan.romance.random.call.R;

/**
 * Call screen opened from the calls and rooms screens; its layout tells that the call is
 * connecting.
 */
public class ConnActivityRomanticSix extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conn_romantic_six);
    }
}
