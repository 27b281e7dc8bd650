/*
 * Checks the age, body and gender steps. Each stores the chosen view's id name in MyPrefs, redraws
 * the choice from it when a new screen opens, and refuses Continue with a toast until something is
 * chosen. Age and gender wait behind a 2000 ms spinner before starting the next step, while body
 * starts the gender step at once. After choosing, each test builds a second screen to prove that
 * the choice is read back from storage.
 */
package com.quavavan.romance.random.call.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.quavavan.romance.random.call.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Age, body and gender steps: a choice is stored and restored, and Continue moves on. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingStepsTest {

    /**
     * Gives the drawable resource the ImageView was last set from, so selected and unselected
     * images compare as R.drawable ids.
     */
    private static int imageOf(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads MyPrefs straight from the application, the same file AppHelper.init opens, and gives
     * null for a key never written.
     */
    private static String stored(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .getString(key, null);
    }

    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void ageIsRequiredStoredRestoredAndOpensBodyAfterTheSpinner() {
        AgeActivityy age = Robolectric.buildActivity(AgeActivityy.class).setup().get();
        // A fresh test has no stored age, so Continue only toasts.
        age.findViewById(R.id.countinuee).performClick();
        assertEquals("Please Select Age", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(age).getNextStartedActivity());

        age.findViewById(R.id.age2).performClick();
        assertEquals("age2", stored("agee"));
        assertEquals(R.drawable.select_31, imageOf(age, R.id.age2));
        age.findViewById(R.id.countinuee).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Stopping at 1999 ms and then stepping 1 ms pins the spinner delay to exactly 2000 ms:
        // nothing starts before it, and at 2000 ms the dialog closes and BodyPreffer opens.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(age).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(BodyPreffer.class.getName(), nextScreen(age));

        AgeActivityy back = Robolectric.buildActivity(AgeActivityy.class).setup().get();
        assertEquals(R.drawable.unselect_18, imageOf(back, R.id.age1));
        assertEquals(R.drawable.select_31, imageOf(back, R.id.age2));

        // Two quick taps on Continue must yield one BodyPreffer start and leave no spinner open.
        back.findViewById(R.id.countinuee).performClick();
        back.findViewById(R.id.countinuee).performClick();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
        assertEquals(BodyPreffer.class.getName(), nextScreen(back));
        assertNull(shadowOf(back).getNextStartedActivity());
    }

    @Test
    public void bodyIsRequiredStoredRestoredAndOpensGender() {
        BodyPreffer body = Robolectric.buildActivity(BodyPreffer.class).setup().get();
        body.findViewById(R.id.countinuee).performClick();
        // The toast text has two spaces before Body and must match the screen's text exactly.
        assertEquals("Please Select  Body Prefer", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(body).getNextStartedActivity());

        body.findViewById(R.id.plumpish).performClick();
        assertEquals("plumpish", stored("bodyPrefer"));
        // Without any clock advance the gender step is already started, so the body step has no
        // delay.
        body.findViewById(R.id.countinuee).performClick();
        assertEquals(GenderrActivity.class.getName(), nextScreen(body));

        BodyPreffer back = Robolectric.buildActivity(BodyPreffer.class).setup().get();
        assertEquals(R.drawable.select_plumpish, imageOf(back, R.id.plumpish));
        assertEquals(R.drawable.unselect_slim, imageOf(back, R.id.slim));
    }

    @Test
    public void genderIsRequiredStoredRestoredAndOpensMenuAfterTheSpinner() {
        GenderrActivity gender = Robolectric.buildActivity(GenderrActivity.class).setup().get();
        gender.findViewById(R.id.continu).performClick();
        assertEquals("Please select gender", ShadowToast.getTextOfLatestToast());

        gender.findViewById(R.id.female).performClick();
        assertEquals("female", stored("gen"));
        gender.findViewById(R.id.continu).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(Cat1Activity.class.getName(), nextScreen(gender));

        GenderrActivity back = Robolectric.buildActivity(GenderrActivity.class).setup().get();
        // Restoring female must also leave male unselected, so the screen redraws both images.
        assertEquals(R.drawable.select_female, imageOf(back, R.id.female));
        assertEquals(R.drawable.unselect_male, imageOf(back, R.id.male));
    }
}
