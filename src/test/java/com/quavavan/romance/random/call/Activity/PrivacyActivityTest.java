/*
 * Checks the privacy screen. It loads the bundled ppandtu.html page. Only when both boxes are
 * ticked does it store "accept" under Privacy and move to StartActivity, and a second back press
 * exits. SplashActivityTest shows that this stored value sends later starts straight to
 * StartActivity.
 */
package com.quavavan.romance.random.call.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.quavavan.romance.random.call.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    private static String storedPrivacy() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .getString("Privacy", null);
    }

    @Test
    public void bothBoxesStoreAcceptAndOpenStart() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertEquals("file:///android_asset/ppandtu.html",
                shadowOf((WebView) activity.findViewById(R.id.termsweb)).getLastLoadedUrl());

        ((CheckBox) activity.findViewById(R.id.first_check)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.second_check)).setChecked(true);
        // Ticking the boxes with setChecked before the click is enough, because the screen reads
        // their state when Accept is pressed.
        activity.findViewById(R.id.accept_button).performClick();

        assertEquals("accept", storedPrivacy());
        assertEquals(StartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The privacy screen finishes itself, so back from StartActivity does not return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneBoxOnlyShowsTheToastAndStoresNothing() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.second_check)).setChecked(true);
        // With only the second box ticked nothing is stored, so the next start still shows this
        // screen.
        activity.findViewById(R.id.accept_button).performClick();

        assertEquals("Check above options to continue", ShadowToast.getTextOfLatestToast());
        assertNull(storedPrivacy());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // No clock advance separates the presses, so the second one falls inside the two-second
        // window; the first press only toasts.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
