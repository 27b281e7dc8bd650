/*
 * Shows the privacy screen by inflating its layout, with no state or logic beyond setting the
 * content view.
 */
package com.quavavan.romance.random.call.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavavan.romance.random.call.R;

public class WebPrivacy extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_privacy_romantic_six);
    }
}
