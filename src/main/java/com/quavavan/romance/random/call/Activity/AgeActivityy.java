/*
 * Records one of three age choices and, once one is saved, opens BodyPreffer after a two-second
 * spinner. onCreate restores the saved choice from the "MyPrefs" preferences under key "agee" by
 * setting each ImageView to its select or unselect drawable. Each tap writes "age1", "age2" or
 * "age3" through one shared editor. The continue tap reads the key back, so the saved value, not
 * the images, decides whether the user may go on. The spinner and its delayed launch are held in
 * progressDialog and mainHandler, and dropPendingLaunch clears both before a new launch is queued
 * and when the activity is destroyed.
 */
package com.quavavan.romance.random.call.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import shared.module.app.base.core.helpers.IntentLauncher;
import com.kaopiz.kprogresshud.KProgressHUD;

public class AgeActivityy extends AppCompatActivity {

    /**
     * The three tappable age images. After any tap, exactly one of them shows its select drawable.
     */
    public ImageView age18View,age31View,age50View;
    /**
     * Bound to the main looper, so the delayed runnable runs on the UI thread, where the spinner
     * is dismissed.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Spinner shown by the latest continue tap. It is null until the first such tap.
     */
    public KProgressHUD progressDialog;
    /**
     * Receives the BodyPreffer intent in place of a direct startActivity call.
     */
    public IntentLauncher interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_activityy);

        RelativeLayout bannerContainer = findViewById(R.id.adMobView11);
        BannerAdLoader bannerManager = new BannerAdLoader(this, bannerContainer);
        bannerManager.load();

        interstitialAd = new IntentLauncher(this);

        age18View = findViewById(R.id.age1);
        age31View = findViewById(R.id.age2);
        age50View = findViewById(R.id.age3);


        // One loaded animation instance is attached to all four views.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation2);
        age18View.setAnimation(animation);
        age31View.setAnimation(animation);
        age50View.setAnimation(animation);
        findViewById(R.id.countinuee).setAnimation(animation);
        // The static AppHelper.preferences is reassigned here and by the
        // other steps to the same file.
        AppHelper.preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Every click listener below captures this single editor. apply updates the in-memory
        // preferences at once, and the continue check reads those preferences.
        SharedPreferences.Editor editor = AppHelper.preferences.edit();

        // An empty string means no age has been saved yet.
        String str = AppHelper.preferences.getString("agee", "");

        // An unknown or empty value falls to default and keeps the layout's own images. For
        // example, a saved "age2" marks only the middle image as selected.
        switch (str) {
            case "age1":
                age18View.setImageResource(R.drawable.select_18);
                age31View.setImageResource(R.drawable.unselect_31);
                age50View.setImageResource(R.drawable.unselect_50);
                break;
            case "age2":
                age18View.setImageResource(R.drawable.unselect_18);
                age31View.setImageResource(R.drawable.select_31);
                age50View.setImageResource(R.drawable.unselect_50);
                break;
            case "age3":
                age18View.setImageResource(R.drawable.unselect_18);
                age31View.setImageResource(R.drawable.unselect_31);
                age50View.setImageResource(R.drawable.select_50);
                break;
            default:
                break;
        }
        age18View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                age18View.setImageResource(R.drawable.select_18);
                age31View.setImageResource(R.drawable.unselect_31);
                age50View.setImageResource(R.drawable.unselect_50);
                // This is the same key that the restore switch and the continue check read.
                editor.putString("agee","age1");
                editor.apply();
            }
        });

        age31View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                age18View.setImageResource(R.drawable.unselect_18);
                age31View.setImageResource(R.drawable.select_31);
                age50View.setImageResource(R.drawable.unselect_50);
                editor.putString("agee","age2");
                editor.apply();
            }
        });

        age50View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                age18View.setImageResource(R.drawable.unselect_18);
                age31View.setImageResource(R.drawable.unselect_31);
                age50View.setImageResource(R.drawable.select_50);
                editor.putString("agee","age3");
                editor.apply();
            }
        });

        findViewById(R.id.countinuee).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(AgeActivityy.this, R.anim.viewpush));
                // The check reads the stored value rather than the images, so a choice saved on an
                // earlier visit lets the user continue at once.
                if(AppHelper.preferences.getString("agee","").equals("")){
                    Toast.makeText(AgeActivityy.this, "Please Select Age", Toast.LENGTH_SHORT).show();
                }
                else {
                    // show a cancellable spinner before moving on
                    KProgressHUD hud = new KProgressHUD(AgeActivityy.this);
                    hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                    hud.setLabel("Please wait");
                    // If the user cancels the spinner, the queued runnable still fires and still
                    // launches the next screen.
                    hud.setCancellable(true);
                    hud.setAnimationSpeed(2);
                    hud.setDimAmount(0.5F);
                    hud.show();
                    // This runs before progressDialog is reassigned, so it dismisses the previous
                    // spinner and removes that spinner's queued launch, not the one just shown. On
                    // the first tap progressDialog is null and only the handler is cleared. For
                    // example, taps at 0 ms and 1500 ms leave a single launch, at 3500 ms.
                    dropPendingLaunch();
                    progressDialog = hud;
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The check skips dismiss when the user has already cancelled the
                            // spinner.
                            if(progressDialog.isShowing())
                                progressDialog.dismiss();
                            Intent intent = new Intent(AgeActivityy.this, BodyPreffer.class);
                            // With SINGLE_TOP, no second BodyPreffer instance is created if one is
                            // already on top of the task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            interstitialAd.launch(intent);

                        }
                    }, 2000);
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, a runnable posted less than 2000 ms before the screen closes would still
        // fire and start BodyPreffer.
        dropPendingLaunch();
    }

    /**
     * Dismisses the spinner and removes its pending launch, on a second tap or when the screen
     * goes.
     */
    private void dropPendingLaunch() {
        mainHandler.removeCallbacksAndMessages(null);
        if (progressDialog != null)
            progressDialog.dismiss();
    }
}
