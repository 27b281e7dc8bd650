/*
 * Checks the start screen. Start asks for camera and microphone with request code 123. It opens
 * AgeActivityy once both are granted, and at once if they already were. When a denial can no
 * longer be asked again, it offers the app's settings page. The tests also cover share, rate with
 * a web fallback, the privacy page, the offline dialog and the double back press to exit.
 */
package com.quavavan.romance.random.call.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavavan.romance.random.call.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Order matters: the request lists camera first and microphone second, and the result arrays
     * below follow that order.
     */
    private static final String[] PERMISSIONS =
            {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    private static StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static String nextScreen(StartActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startAsksForCameraAndMicrophoneThenOpensAge() {
        StartActivity activity = start();
        activity.findViewById(R.id.start).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertEquals(PERMISSIONS[0], request.requestedPermissions[0]);
        assertEquals(PERMISSIONS[1], request.requestedPermissions[1]);
        // Robolectric records the permission request as a started activity, so it must be taken
        // off the queue before nextScreen can see AgeActivityy.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        // A result of 0 is PackageManager.PERMISSION_GRANTED, here for both entries.
        activity.onRequestPermissionsResult(123, PERMISSIONS, new int[]{0, 0});
        assertEquals(AgeActivityy.class.getName(), nextScreen(activity));

        // With both permissions now held, Start skips the request and opens AgeActivityy directly.
        activity.findViewById(R.id.start).performClick();
        assertEquals(AgeActivityy.class.getName(), nextScreen(activity));
    }

    @Test
    public void denialThatCannotBeAskedAgainShowsTheSettingsDialog() {
        StartActivity activity = start();
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[0], true);
        // A result of -1 is PERMISSION_DENIED for the camera; while a rationale would still be
        // shown, the screen opens no dialog.
        activity.onRequestPermissionsResult(123, PERMISSIONS, new int[]{-1, 0});
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[0], false);
        // When no rationale would be shown after a denial, the same result must open the dialog
        // that leads to settings.
        activity.onRequestPermissionsResult(123, PERMISSIONS, new int[]{-1, 0});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void shareRateAndPrivacyOpenWhatTheyShould() {
        StartActivity activity = start();
        activity.findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with the id query for this package, so it points to the app's own
        // listing.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));

        activity.findViewById(R.id.img_rate).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        // No store app: only a browser handles the web page.
        String web = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web URL resolves, to a fake browser. With checkActivities on, starting the
        // unresolved market URI throws ActivityNotFoundException, so the screen must fall back to
        // the web page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.img_rate).performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacyOpensThePolicyPage() {
        StartActivity activity = start();
        activity.findViewById(R.id.privacy).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPrivacy.class.getName(), intent.getComponent().getClassName());

        WebPrivacy page = Robolectric.buildActivity(WebPrivacy.class, intent).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        // Relies on the policy text being the first child of the page's root layout.
        TextView policy = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertTrue(policy.getText().toString().startsWith("Privacy Policy"));
    }

    @Test
    public void offlineDialogShowsAndOkClosesIt() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService("connectivity");
        // A null active network makes the device look offline when the screen resumes.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be dismissed by back or by an outside tap, so Ok is the only way to
        // close it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.Ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        StartActivity activity = start();
        // No clock advance between the presses keeps the second one inside the exit window.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
