package com.quavavan.romance.random.call.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import c.b.c.j;

import com.quavavan.romance.random.call.LiveRomanticSix.ConnActivityRomanticSix;
import com.quavavan.romance.random.call.R;

import app.tools.shared.common.core.ads.AppData;
import app.tools.shared.common.core.ads.InterstitialAdHelper;
import d.e.a.e_2;

/**
 * Four call buttons with identical behaviour. Each waits 2000 ms behind a progress indicator, then
 * opens ConnActivityRomanticSix through the interstitial helper.
 */
public class Cat2Activityy extends j {

    /**
     * Main-looper handler, so the delayed navigation runs on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public e_2 progressDialog;
    public InterstitialAdHelper interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat2_activityy);


        AppData.setup(this);


        Animation animate = AnimationUtils.loadAnimation(this, R.anim.animation2);

        findViewById(R.id.call1).setAnimation(animate);
        findViewById(R.id.call2).setAnimation(animate);
        findViewById(R.id.call3).setAnimation(animate);
        findViewById(R.id.call4).setAnimation(animate);


        interstitialAd = new InterstitialAdHelper(this);


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the same path as the system Back button.
                onBackPressed();
            }
        });

        // call1 to call4 differ only in the view id. A change to one handler has to be copied to
        // all four to keep them alike.
        findViewById(R.id.call1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(Cat2Activityy.this, R.anim.viewpush));
                e_2 hud = new e_2(Cat2Activityy.this);
                hud.f(e_2.b_2.SPIN_INDETERMINATE);
                hud.e("Please wait");
                hud.c(true);
                hud.f = 2;
                hud.d(0.5F);
                hud.g();
                // The field always holds the newest instance. A second tap within 2000 ms replaces
                // it before the first runnable fires, and both runnables then act on that newer
                // one.
                progressDialog = hud;
                // The 2000 ms delay runs regardless of whether the interstitial is ready.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(progressDialog.b())
                            progressDialog.a();
                        Intent intent1 = new Intent(Cat2Activityy.this, ConnActivityRomanticSix.class);
                        interstitialAd.showAndStart(intent1);
                    }
                }, 2000);
            }
        });

        findViewById(R.id.call2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(Cat2Activityy.this, R.anim.viewpush));
                e_2 hud = new e_2(Cat2Activityy.this);
                hud.f(e_2.b_2.SPIN_INDETERMINATE);
                hud.e("Please wait");
                hud.c(true);
                hud.f = 2;
                hud.d(0.5F);
                hud.g();
                progressDialog = hud;
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(progressDialog.b())
                            progressDialog.a();
                        Intent intent1 = new Intent(Cat2Activityy.this, ConnActivityRomanticSix.class);
                        interstitialAd.showAndStart(intent1);
                    }
                }, 2000);

            }
        });

        findViewById(R.id.call3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(Cat2Activityy.this, R.anim.viewpush));
                e_2 hud = new e_2(Cat2Activityy.this);
                hud.f(e_2.b_2.SPIN_INDETERMINATE);
                hud.e("Please wait");
                hud.c(true);
                hud.f = 2;
                hud.d(0.5F);
                hud.g();
                progressDialog = hud;
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(progressDialog.b())
                            progressDialog.a();
                        Intent intent1 = new Intent(Cat2Activityy.this, ConnActivityRomanticSix.class);
                        interstitialAd.showAndStart(intent1);
                    }
                }, 2000);

            }
        });

        findViewById(R.id.call4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(Cat2Activityy.this, R.anim.viewpush));
                e_2 hud = new e_2(Cat2Activityy.this);
                hud.f(e_2.b_2.SPIN_INDETERMINATE);
                hud.e("Please wait");
                hud.c(true);
                hud.f = 2;
                hud.d(0.5F);
                hud.g();
                progressDialog = hud;
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(progressDialog.b())
                            progressDialog.a();
                        Intent intent1 = new Intent(Cat2Activityy.this, ConnActivityRomanticSix.class);
                        interstitialAd.showAndStart(intent1);
                    }
                }, 2000);

            }
        });



    }
}
