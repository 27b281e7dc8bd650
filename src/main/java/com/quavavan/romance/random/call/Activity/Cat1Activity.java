/*
 * Shows a menu of two entries, each of which plays a press animation and opens another screen:
 * live_girls_call opens Cat2Activityy and random_call opens RoomActivity. AppHelper.init is called
 * with this activity in onCreate, before either entry can be tapped.
 */
package com.quavavan.romance.random.call.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.quavavan.romance.random.call.R;

import shared.module.app.base.core.helpers.AppHelper;

public class Cat1Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat1);

        // A single animation instance is attached to both entries.
        Animation animate = AnimationUtils.loadAnimation(this, R.anim.animation2);
        findViewById(R.id.live_girls_call).setAnimation(animate);
        findViewById(R.id.random_call).setAnimation(animate);

        AppHelper.init(this);

        findViewById(R.id.live_girls_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The press animation starts and the next activity is started in the same tap,
                // without waiting for the animation to finish.
                view.startAnimation(AnimationUtils.loadAnimation(Cat1Activity.this, R.anim.viewpush));
                Intent intent = new Intent(Cat1Activity.this, Cat2Activityy.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.random_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(Cat1Activity.this, R.anim.viewpush));
                Intent intent = new Intent(Cat1Activity.this, RoomActivity.class);
                startActivity(intent);
            }
        });
    }
}
