/*
 * Home screen with a banner ad and four buttons: start, which needs camera and microphone
 * permissions before opening AgeActivityy, plus share, rate and privacy. Start adds the two
 * checkSelfPermission results; since granted is 0 and denied is -1, only a sum of 0 means both are
 * granted, and otherwise it requests them with code 123. onRequestPermissionsResult either
 * proceeds or, when neither permission will be asked again, points the user to the app's settings.
 * onResume shows a non-cancelable dialog while no network is connected, and back needs two presses
 * within 2000 ms to exit.
 */
package com.quavavan.romance.random.call.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quavavan.romance.random.call.R;

import shared.module.app.base.core.helpers.BannerAdLoader;
import shared.module.app.base.core.listeners.InternetDialogOkListener;

public class StartActivity extends AppCompatActivity {

    /**
     * Starts at 0, so the first back press always falls outside the 2000 ms window and shows the
     * toast.
     */
    public long lastBackPressTime = 0;
    public static final int ZERO_VALUE = 0;

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms then another at 11500 ms gives 12000 > 11500, so the app
        // exits; a second press at 12500 ms only shows the toast again.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
            // Closes every activity in this task's affinity, not just this screen.
            finishAffinity();
        } else {
            Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT).show();
        }
        // Updated on every press, so each toast opens a fresh 2000 ms window.
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 123 matches the request code used by the start button.
        if (requestCode == 123) {
            // Same sum rule as the start button: 0 only when both camera and microphone were
            // granted.
            if (grantResults.length > 0 && (grantResults[ZERO_VALUE] +
                    grantResults[ZERO_VALUE + 1]) ==
                    ZERO_VALUE) {
                Intent intent = new Intent(
                        this, AgeActivityy.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else {
                // When neither permission may be asked again, the settings dialog is shown; if
                // either can still be asked, nothing appears and the next Start tap requests
                // again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(permissions[ZERO_VALUE]) &&
                        !shouldShowRequestPermissionRationale(permissions[ZERO_VALUE + 1])) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Change Permissions in Settings");
                    builder.setMessage("Click SETTINGS to Manually Set\n\nPermission needed for use this app");
                    // Not cancelable, and SETTINGS is its only button, so the user must go through
                    // the settings route.
                    builder.setCancelable(false);
                    builder.setPositiveButton("SETTINGS", new DialogInterface.OnClickListener() {
                        public void onClick(
                                DialogInterface dialog, int which) {
                            // Opens this package's app details page in system settings, where the
                            // permissions can be switched on by hand.
                            Intent intent =
                                    new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package",
                                    getPackageName(), null));
                            startActivityForResult(intent, 1000);
                        }
                    });
                    builder.create().show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning from settings or another app tests the network
        // again.
        if (!isNetworkConnected()) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_internet_romantic_six);
            dialog.setCancelable(false);
            dialog.show();
            dialog.findViewById(R.id.Ok).setOnClickListener(new InternetDialogOkListener(this, dialog));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start_romantic_six);

        // Order matters: index 0 is camera and index 1 is microphone, matching every paired check
        // and rationale call below.
        final String[] permission = new String[]{
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO"};

        // Passes the banner container view to BannerAdLoader and starts loading at once.
        new BannerAdLoader(this,
                findViewById(R.id.adMobView11)).load();

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.animation2);
        findViewById(R.id.start).setAnimation(anim);
        findViewById(R.id.img_share).setAnimation(anim);
        findViewById(R.id.img_rate).setAnimation(anim);
        findViewById(R.id.privacy).setAnimation(anim);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(StartActivity.this, R.anim.viewpush));
                // Example: camera granted (0) and microphone denied (-1) sum to -1, not 0, so the
                // permissions are requested.
                if ((ContextCompat.checkSelfPermission(StartActivity.this,
                        permission[ZERO_VALUE]) +
                        ContextCompat.checkSelfPermission(StartActivity.this, permission[ZERO_VALUE + 1])) !=
                        ZERO_VALUE) {
                    ActivityCompat.requestPermissions(StartActivity.this, permission, 123);
                } else {
                    Intent intent = new Intent(
                            StartActivity.this, AgeActivityy.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }
        });

        findViewById(R.id.img_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(StartActivity.this, R.anim.viewpush));
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                // The store link is built from getPackageName, so it follows whatever package this
                // build is installed under.
                shareIntent.putExtra("android.intent.extra.TEXT",
                        "Try this Romantic Live Video call app. Download and share with your friends: \n\n https://play.google.com/store/apps/details?id=" +
                                getPackageName());
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, "Choose one"));
            }
        });

        findViewById(R.id.img_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(StartActivity.this, R.anim.viewpush));
                // Tries the store app's market link first; if no app can open it, the same page is
                // opened as a web link.
                try {
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(StartActivity.this, R.anim.viewpush));
                Intent intent = new Intent(
                        StartActivity.this, WebPrivacy.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network, which counts as not
     * connected.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService("connectivity");
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
