/*
 * Records a gender choice, "male" or "female", under key "gen" in "MyPrefs" and, once one is
 * saved, opens Cat1Activity after a two-second cancellable spinner. onCreate restores the saved
 * choice onto the two images. The image listeners write the key through one shared editor, and the
 * continue button checks the stored key rather than the images. The spinner and the queued launch
 * are held in progressDialog and mainHandler, which dropPendingLaunch clears before each new
 * launch and in onDestroy.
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

public class GenderrActivity extends AppCompatActivity {

    /**
     * The two choice images. After a tap, exactly one of them shows its select drawable.
     */
    public ImageView maleView, femaleView;
    /**
     * Main-looper handler used only for the delayed Cat1Activity launch.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public KProgressHUD progressDialog;
    public IntentLauncher interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genderr);


        RelativeLayout bannerContainer = findViewById(R.id.adMobView11);
        BannerAdLoader bannerManager = new BannerAdLoader(this, bannerContainer);
        bannerManager.load();

        maleView = findViewById(R.id.male);
        femaleView = findViewById(R.id.female);
        // Receives the Cat1Activity intent in place of a direct startActivity call.
        interstitialAd = new IntentLauncher(this);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation2);
        maleView.setAnimation(animation);
        femaleView.setAnimation(animation);
        findViewById(R.id.continu).setAnimation(animation);

        // Same "MyPrefs" file as the age and body steps.
        AppHelper.preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Both listeners share this one editor. apply makes the value visible to the continue
        // check at once.
        SharedPreferences.Editor editor = AppHelper.preferences.edit();

        String str = AppHelper.preferences.getString("gen", "");

        // Any other value, including the empty default, leaves the layout's images unchanged.
        if (str.equals("male")) {
            maleView.setImageResource(R.drawable.select_male);
            femaleView.setImageResource(R.drawable.unselect_female);
        } else if (str.equals("female")) {
            maleView.setImageResource(R.drawable.unselect_male);
            femaleView.setImageResource(R.drawable.select_female);

        }
        maleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maleView.setImageResource(R.drawable.select_male);
                femaleView.setImageResource(R.drawable.unselect_female);
                // The stored value must match the restore check above.
                editor.putString("gen","male");
                editor.apply();
            }
        });
        femaleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maleView.setImageResource(R.drawable.unselect_male);
                femaleView.setImageResource(R.drawable.select_female);
                editor.putString("gen","female");
                editor.apply();
            }
        });
        findViewById(R.id.continu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(GenderrActivity.this, R.anim.viewpush));
                // A choice saved on an earlier visit is enough to pass this check.
                if(AppHelper.preferences.getString("gen","").equals("")){
                    Toast.makeText(GenderrActivity.this, "Please select gender", Toast.LENGTH_SHORT).show();
                }
                else {
                    // show a cancellable spinner before moving on
                    KProgressHUD hud = new KProgressHUD(GenderrActivity.this);
                    hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                    hud.setLabel("Please wait");
                    // Cancelling hides the spinner but leaves the runnable queued, so Cat1Activity
                    // still opens.
                    hud.setCancellable(true);
                    hud.setAnimationSpeed(2);
                    hud.setDimAmount(0.5F);
                    hud.show();
                    // This is called before progressDialog takes the new spinner, so it dismisses
                    // the previous one. On the first tap progressDialog is null and only the
                    // handler is cleared. For example, continue taps at 0 ms and 1200 ms give a
                    // single launch, at 3200 ms.
                    dropPendingLaunch();
                    progressDialog = hud;
                    // The runnable reads progressDialog when it fires, so repeated taps leave
                    // one pending run, acting on the latest instance.
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Skips dismiss when the user has already cancelled the spinner.
                            if(progressDialog.isShowing())
                                progressDialog.dismiss();
                            Intent intent = new Intent(GenderrActivity.this, Cat1Activity.class);
                            // SINGLE_TOP avoids creating a second Cat1Activity if one is already
                            // on top of the task.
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
        // Stops a launch that was queued less than 2000 ms before the screen closes.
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
