/*
 * Shows four call entries that all lead to ConnActivityRomanticSix through IntentLauncher after a
 * two-second cancellable spinner. Each entry's listener builds its own spinner and clears any
 * earlier spinner and queued launch through dropPendingLaunch. It then stores the new spinner in
 * progressDialog and posts a delayed runnable on mainHandler. Because every listener shares these
 * two fields, tapping any entry during another entry's wait replaces that wait, and onDestroy
 * clears whatever is still queued. The back view simply calls onBackPressed.
 */
package com.quavavan.romance.random.call.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.quavavan.romance.random.call.LiveRomanticSix.ConnActivityRomanticSix;
import com.quavavan.romance.random.call.R;

import shared.module.app.base.core.helpers.AppHelper;
import shared.module.app.base.core.helpers.IntentLauncher;
import com.kaopiz.kprogresshud.KProgressHUD;

public class Cat2Activityy extends AppCompatActivity {

    /**
     * Main-looper handler that holds at most one queued launch, since each tap clears it before
     * posting.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Spinner that belongs to the queued launch. It is null until the first call tap.
     */
    public KProgressHUD progressDialog;
    /**
     * Every call entry passes its intent here rather than calling startActivity.
     */
    public IntentLauncher interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat2_activityy);


        // Called before any listener is set.
        AppHelper.init(this);


        Animation animate = AnimationUtils.loadAnimation(this, R.anim.animation2);

        // The same animation instance is attached to all four call views.
        findViewById(R.id.call1).setAnimation(animate);
        findViewById(R.id.call2).setAnimation(animate);
        findViewById(R.id.call3).setAnimation(animate);
        findViewById(R.id.call4).setAnimation(animate);


        interstitialAd = new IntentLauncher(this);


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.call1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(Cat2Activityy.this, R.anim.viewpush));
                KProgressHUD hud = new KProgressHUD(Cat2Activityy.this);
                hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                hud.setLabel("Please wait");
                // Cancelling the spinner does not stop the queued runnable, which still launches
                // after the delay.
                hud.setCancellable(true);
                hud.setAnimationSpeed(2);
                hud.setDimAmount(0.5F);
                hud.show();
                // The field always holds the newest instance. A second tap within 2000 ms replaces
                // it before the first runnable fires, and that runnable and HUD give way to the newer
                // one.
                dropPendingLaunch();
                progressDialog = hud;
                // For example, a tap on call1 at 0 ms and a tap on call3 at 800 ms leave a single
                // launch, at 2800 ms.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The runnable reads progressDialog when it fires, so it sees whichever
                        // spinner is current then. The check skips dismiss if the user has already
                        // cancelled it.
                        if(progressDialog.isShowing())
                            progressDialog.dismiss();
                        Intent intent1 = new Intent(Cat2Activityy.this, ConnActivityRomanticSix.class);
                        interstitialAd.launch(intent1);
                    }
                }, 2000);
            }
        });

        // Identical to call1: same spinner settings, same target and same shared fields.
        findViewById(R.id.call2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(Cat2Activityy.this, R.anim.viewpush));
                KProgressHUD hud = new KProgressHUD(Cat2Activityy.this);
                hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                hud.setLabel("Please wait");
                hud.setCancellable(true);
                hud.setAnimationSpeed(2);
                hud.setDimAmount(0.5F);
                hud.show();
                dropPendingLaunch();
                progressDialog = hud;
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(progressDialog.isShowing())
                            progressDialog.dismiss();
                        Intent intent1 = new Intent(Cat2Activityy.this, ConnActivityRomanticSix.class);
                        interstitialAd.launch(intent1);
                    }
                }, 2000);

            }
        });

        // Also opens ConnActivityRomanticSix. The four entries differ only in which view is
        // tapped.
        findViewById(R.id.call3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(Cat2Activityy.this, R.anim.viewpush));
                KProgressHUD hud = new KProgressHUD(Cat2Activityy.this);
                hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                hud.setLabel("Please wait");
                hud.setCancellable(true);
                hud.setAnimationSpeed(2);
                hud.setDimAmount(0.5F);
                hud.show();
                dropPendingLaunch();
                progressDialog = hud;
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(progressDialog.isShowing())
                            progressDialog.dismiss();
                        Intent intent1 = new Intent(Cat2Activityy.this, ConnActivityRomanticSix.class);
                        interstitialAd.launch(intent1);
                    }
                }, 2000);

            }
        });

        // Same as the other three, so any change to the target or the delay has to be made in all
        // four listeners.
        findViewById(R.id.call4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(Cat2Activityy.this, R.anim.viewpush));
                KProgressHUD hud = new KProgressHUD(Cat2Activityy.this);
                hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                hud.setLabel("Please wait");
                hud.setCancellable(true);
                hud.setAnimationSpeed(2);
                hud.setDimAmount(0.5F);
                hud.show();
                dropPendingLaunch();
                progressDialog = hud;
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(progressDialog.isShowing())
                            progressDialog.dismiss();
                        Intent intent1 = new Intent(Cat2Activityy.this, ConnActivityRomanticSix.class);
                        interstitialAd.launch(intent1);
                    }
                }, 2000);

            }
        });



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, a launch queued less than 2000 ms before the screen closes would still run
        // after the activity is destroyed.
        dropPendingLaunch();
    }

    /**
     * Dismisses the spinner and removes its pending launch, on a second tap or when the screen
     * goes.
     */
    private void dropPendingLaunch() {
        // Passing null removes every callback and message posted to this handler, and the handler
        // is used here only for the queued launch.
        mainHandler.removeCallbacksAndMessages(null);
        // The null check covers the case where no call entry was tapped before the activity is
        // destroyed.
        if (progressDialog != null)
            progressDialog.dismiss();
    }
}
