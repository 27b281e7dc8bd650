/*
 * Shows four room tiles whose numbers change to new random values every second while the screen is
 * in front, and opens the call screen after a short spinner when any tile is tapped. onResume
 * starts a fresh CountDownTimer that writes four random values into the text views, and onPause,
 * onBackPressed and onDestroy cancel it. Each tap shows a KProgressHUD and posts a 2000 ms
 * runnable on the shared main-thread handler; the runnable dismisses the HUD and launches
 * ConnActivityRomanticSix through the IntentLauncher. dropPendingLaunch clears that handler, so a
 * later tap or destruction drops any launch still waiting.
 */
package com.quavavan.romance.random.call.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.quavavan.romance.random.call.LiveRomanticSix.ConnActivityRomanticSix;
import com.quavavan.romance.random.call.R;

import java.util.Random;

import shared.module.app.base.core.helpers.AppHelper;
import shared.module.app.base.core.helpers.IntentLauncher;

public class RoomActivity extends AppCompatActivity {

    public TextView firstTextView;
    public TextView secondTextView;
    public TextView thirdTextView;
    public TextView fourthTextView;
    /**
     * Bound to the main looper, so the delayed launch runs on the UI thread; all four tiles post
     * to this one handler, which is what lets dropPendingLaunch clear them all at once.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * HUD from the most recent tap; null until the first tap, which is why dropPendingLaunch
     * checks it.
     */
    public KProgressHUD progressDialog;
    /**
     * The four numbers are rewritten on every timer tick and always fall between 1000 and 9999.
     */
    public int firstNumber;
    public int secondNumber;
    public int thirdNumber;
    public int fourthNumber;
    /**
     * Null until the first onResume, hence the null checks in the cancel paths; replaced by a new
     * timer on each onResume.
     */
    public CountDownTimer countDownTimer;
    public IntentLauncher navigator;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The timer is stopped here as well as in onPause, so leaving by back does not leave it
        // ticking against views that are going away.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room);
        firstTextView = findViewById(R.id.text1);
        secondTextView = findViewById(R.id.text2);
        thirdTextView = findViewById(R.id.text3);
        fourthTextView = findViewById(R.id.text4);

        // One Animation instance is shared by all four text views, so they animate in step.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.animation2);
        firstTextView.setAnimation(anim);
        secondTextView.setAnimation(anim);
        thirdTextView.setAnimation(anim);
        fourthTextView.setAnimation(anim);

        AppHelper.init(this);
        // Must be set before any tap, because the delayed runnables call navigator.launch when
        // they fire.
        navigator = new IntentLauncher(this);


        // All four tile listeners are identical, so every tile leads to the same call screen after
        // the same delay.
        findViewById(R.id.room1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(RoomActivity.this, R.anim.viewpush));
                // Each tap replaces the field. The delayed runnable reads progressDialog when it
                // runs, so after two taps within 2000 ms it checks the latest HUD, and each tap
                // first drops the earlier HUD and its launch.
                dropPendingLaunch();
                progressDialog = new KProgressHUD(RoomActivity.this);
                progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                progressDialog.setLabel("Please wait");
                // Cancellable means back can close the spinner early, but the posted runnable
                // still fires and still launches the call screen.
                progressDialog.setCancellable(true);
                progressDialog.setAnimationSpeed(2);
                progressDialog.setDimAmount(0.5f);
                progressDialog.show();
                // The launch waits 2000 ms after the tap, so the spinner stays on screen for about
                // two seconds.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A HUD the user already cancelled reports not showing, so the dismiss is
                        // skipped and only the launch goes ahead.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Intent intent = new Intent(RoomActivity.this, ConnActivityRomanticSix.class);
                        navigator.launch(intent);
                    }
                }, 2000);
            }
        });

        // Same flow as room1: clear any pending launch, show a fresh spinner, launch after 2000
        // ms.
        findViewById(R.id.room2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(RoomActivity.this, R.anim.viewpush));
                dropPendingLaunch();
                progressDialog = new KProgressHUD(RoomActivity.this);
                progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                progressDialog.setLabel("Please wait");
                progressDialog.setCancellable(true);
                progressDialog.setAnimationSpeed(2);
                progressDialog.setDimAmount(0.5f);
                progressDialog.show();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Intent intent = new Intent(RoomActivity.this, ConnActivityRomanticSix.class);
                        navigator.launch(intent);
                    }
                }, 2000);
            }
        });

        // Same flow as room1 for the third tile.
        findViewById(R.id.room3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(RoomActivity.this, R.anim.viewpush));
                dropPendingLaunch();
                progressDialog = new KProgressHUD(RoomActivity.this);
                progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                progressDialog.setLabel("Please wait");
                progressDialog.setCancellable(true);
                progressDialog.setAnimationSpeed(2);
                progressDialog.setDimAmount(0.5f);
                progressDialog.show();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Intent intent = new Intent(RoomActivity.this, ConnActivityRomanticSix.class);
                        navigator.launch(intent);
                    }
                }, 2000);
            }
        });

        // Same flow as room1 for the fourth tile.
        findViewById(R.id.room4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(RoomActivity.this, R.anim.viewpush));
                dropPendingLaunch();
                progressDialog = new KProgressHUD(RoomActivity.this);
                progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                progressDialog.setLabel("Please wait");
                progressDialog.setCancellable(true);
                progressDialog.setAnimationSpeed(2);
                progressDialog.setDimAmount(0.5f);
                progressDialog.show();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Intent intent = new Intent(RoomActivity.this, ConnActivityRomanticSix.class);
                        navigator.launch(intent);
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any launch still queued so it cannot fire against a destroyed activity, and
        // dismisses a spinner that would otherwise stay attached to it.
        dropPendingLaunch();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        // Cancelling here pairs with onResume creating a new timer, so at most one timer runs at a
        // time.
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 155000 ms at 1000 ms ticks gives roughly 155 updates; after that onFinish only logs and
        // the numbers stay at their last values until the next onResume.
        long totalDurationMillis = 155000;
        long tickIntervalMillis = 1000;
        countDownTimer = new CountDownTimer(totalDurationMillis, tickIntervalMillis) {

            public void onTick(long millisUntilFinished) {
                firstNumber = new Random().nextInt(9000) + 1000; // Generate a random 4-digit number (between 1000 and 9999)
                secondNumber = new Random().nextInt(9000) + 1000; // Generate a random 4-digit number (between 1000 and 9999)
                thirdNumber = new Random().nextInt(9000) + 1000; // Generate a random 4-digit number (between 1000 and 9999)
                fourthNumber = new Random().nextInt(9000) + 1000; // Generate a random 4-digit number (between 1000 and 9999)

                // Integer division truncates, so 154999 ms left logs as 154 seconds.
                Log.e("TAG", "111onTick:seconds remaining: " + millisUntilFinished / 1000);
                thirdTextView.setText(String.valueOf(thirdNumber));
                secondTextView.setText(String.valueOf(secondNumber));
                fourthTextView.setText(String.valueOf(fourthNumber));
                firstTextView.setText(String.valueOf(firstNumber));
            }

            // Nothing resets the views here; the next onResume starts a new 155-second run.
            public void onFinish() {
                Log.e("TAG", "111onFinish: ");
            }
        }.start();


    }

    /**
     * Dismisses the spinner and removes its pending launch, on a second tap or when the screen
     * goes.
     */
    private void dropPendingLaunch() {
        // The null token removes every callback and message on this handler, so pending launches
        // from any tile are dropped together.
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
