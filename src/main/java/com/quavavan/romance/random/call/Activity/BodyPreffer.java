/*
 * Records one of four body-type choices under key "bodyPrefer" in "MyPrefs" and, once one is
 * saved, opens GenderrActivity. Each of the four select methods sets one image to its select
 * drawable and the other three to unselect. Both the restore switch in onCreate and the click
 * listeners go through these methods, so after a restore or a tap only one image appears selected.
 * Each tap writes through one editor shared by all listeners, and the continue button lets the
 * user go on only when the stored key is non-empty. Unlike the age and gender steps, this step
 * starts the next screen directly, with no spinner or delay.
 */
package com.quavavan.romance.random.call.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quavavan.romance.random.call.R;

import shared.module.app.base.core.helpers.AppHelper;
import shared.module.app.base.core.helpers.BannerAdLoader;

public class BodyPreffer extends AppCompatActivity {
    public static final int plumpishIndex =0;
    /**
     * The four choice images. They are assigned before the restore switch runs, because that
     * switch calls the select methods that use them.
     */
    public ImageView slimView, fitView, averageView, plumpishView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_preffer);

        // These lookups must come before the switch below, because each select method dereferences
        // all four fields.
        slimView = findViewById(R.id.slim);
        fitView = findViewById(R.id.fit);
        averageView = findViewById(R.id.average);
        plumpishView = findViewById(R.id.plumpish);

        RelativeLayout bannerContainer = findViewById(R.id.adMobView11);
        BannerAdLoader bannerManager = new BannerAdLoader(this, bannerContainer);
        bannerManager.load();


        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation2);
        slimView.setAnimation(animation);
        fitView.setAnimation(animation);
        averageView.setAnimation(animation);
        plumpishView.setAnimation(animation);
        findViewById(R.id.countinuee).setAnimation(animation);

        // Same "MyPrefs" file as the other steps.
        AppHelper.preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // All four listeners share this one editor. apply updates the in-memory value at once, so
        // the continue check sees a fresh tap immediately.
        SharedPreferences.Editor editor = AppHelper.preferences.edit();

        // An empty string means nothing has been saved, and the switch then leaves the layout's
        // images as they are.
        String str = AppHelper.preferences.getString("bodyPrefer", "");

        // For example, a saved "fit" calls selectFit, which marks only fitView as selected.
        switch (str) {
            case "slim":
                selectSlim();
                break;
            case "fit":
                selectFit();
                break;
            case "average":
                selectAverage();
                break;
            case "plumpish":
                selectPlumpish();
                break;
            default:
                break;
        }
        slimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectSlim();
                // The stored value must match a switch case above, or it will not be restored on
                // the next visit.
                editor.putString("bodyPrefer","slim");
                editor.apply();
            }
        });
        fitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectFit();
                editor.putString("bodyPrefer","fit");
                editor.apply();

            }
        });
        averageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAverage();
                editor.putString("bodyPrefer","average");
                editor.apply();
            }
        });
        plumpishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectPlumpish();
                editor.putString("bodyPrefer","plumpish");
                editor.apply();

            }
        });
        findViewById(R.id.countinuee).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(BodyPreffer.this, R.anim.viewpush));
                // The check uses the stored value, so a choice made on an earlier visit is enough
                // to continue.
                if(AppHelper.preferences.getString("bodyPrefer","").equals("")){
                    Toast.makeText(BodyPreffer.this, "Please Select  Body Prefer", Toast.LENGTH_SHORT).show();
                }
                else {
                    Intent intent = new Intent(BodyPreffer.this, GenderrActivity.class);
                    // SINGLE_TOP reuses GenderrActivity if it is already on top of the task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }
        });

    }
    /**
     * Marks fit as the only selection. selectSlim, selectAverage and selectPlumpish follow the
     * same pattern, each with its own image.
     */
    public final void selectFit() {
        slimView.setImageResource(R.drawable.unselect_slim);
        averageView.setImageResource(R.drawable.unselect_average);
        fitView.setImageResource(R.drawable.select_fit);
        plumpishView.setImageResource(R.drawable.unselect_plumpish);
    }


    public final void selectSlim() {
        slimView.setImageResource(R.drawable.select_slim);
        averageView.setImageResource(R.drawable.unselect_average);
        fitView.setImageResource(R.drawable.unselect_fit);
        plumpishView.setImageResource(R.drawable.unselect_plumpish);
    }

    public final void selectAverage() {
        slimView.setImageResource(R.drawable.unselect_slim);
        averageView.setImageResource(R.drawable.select_average);
        fitView.setImageResource(R.drawable.unselect_fit);
        plumpishView.setImageResource(R.drawable.unselect_plumpish);
    }

    public final void selectPlumpish() {
        slimView.setImageResource(R.drawable.unselect_slim);
        averageView.setImageResource(R.drawable.unselect_average);
        fitView.setImageResource(R.drawable.unselect_fit);
        plumpishView.setImageResource(R.drawable.select_plumpish);
    }
}
