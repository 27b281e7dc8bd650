/*
 * Drives the menu, calls and rooms screens under Robolectric, where the main looper runs delayed
 * work only when a test advances its clock with idleMainLooper. A call or room tap shows a spinner
 * and opens ConnActivityRomanticSix only after 2000 ms. The tests also check that a double tap
 * starts one screen, that leaving early starts none, and that the room numbers change only while
 * the screen is in front.
 */
package com.quavavan.romance.random.call.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavavan.romance.random.call.LiveRomanticSix.ConnActivityRomanticSix;
import com.quavavan.romance.random.call.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Menu, calls, rooms and the call screen. */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {

    /**
     * Takes the next intent the activity started off Robolectric's queue, so each call consumes
     * one; when none is queued it throws a NullPointerException instead of failing an assert.
     */
    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Reads the four room numbers and requires each to have four digits with no leading zero, that
     * is 1000 to 9999. It joins them so that 1234, 5678, 9012 and 3456 give "1234 5678 9012 3456
     * ", which lets whole snapshots be compared.
     */
    private static String numbers(Activity room) {
        StringBuilder all = new StringBuilder();
        for (int id : new int[]{R.id.text1, R.id.text2, R.id.text3, R.id.text4}) {
            String number = ((TextView) room.findViewById(id)).getText().toString();
            assertTrue(number, number.matches("[1-9][0-9]{3}"));
            all.append(number).append(' ');
        }
        return all.toString();
    }

    @Test
    public void menuOpensCallsAndRooms() {
        Cat1Activity menu = Robolectric.buildActivity(Cat1Activity.class).setup().get();
        menu.findViewById(R.id.live_girls_call).performClick();
        assertEquals(Cat2Activityy.class.getName(), nextScreen(menu));
        menu.findViewById(R.id.random_call).performClick();
        assertEquals(RoomActivity.class.getName(), nextScreen(menu));
    }

    @Test
    public void eachCallOpensTheCallScreenAfterTheSpinnerAndBackCloses() {
        Cat2Activityy calls = Robolectric.buildActivity(Cat2Activityy.class).setup().get();
        for (int id : new int[]{R.id.call1, R.id.call2, R.id.call3, R.id.call4}) {
            calls.findViewById(id).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Two seconds of clock let the spinner's delayed start run; until then the dialog
            // stays up.
            ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
            assertEquals(ConnActivityRomanticSix.class.getName(), nextScreen(calls));
        }
        calls.findViewById(R.id.back).performClick();
        assertTrue(calls.isFinishing());
    }

    @Test
    public void aSecondTapOpensTheCallScreenOnceAndLeavesNoSpinner() {
        Cat2Activityy calls = Robolectric.buildActivity(Cat2Activityy.class).setup().get();
        calls.findViewById(R.id.call1).performClick();
        // The second tap lands while the first spinner is still up; the assertions below allow no
        // dialog left showing and only one started screen, so the second check of the queue finds
        // null.
        calls.findViewById(R.id.call2).performClick();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
        assertEquals(ConnActivityRomanticSix.class.getName(), nextScreen(calls));
        assertNull(shadowOf(calls).getNextStartedActivity());
    }

    @Test
    public void leavingTheRoomsBeforeTheSpinnerEndsOpensNothing() {
        ActivityController<RoomActivity> controller = Robolectric.buildActivity(RoomActivity.class).setup();
        controller.get().findViewById(R.id.room1).performClick();
        // Destroying the rooms screen before the 2000 ms pass must cancel the pending start and
        // leave the spinner closed.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void roomNumbersChangeEverySecondWhileInFrontAndRoomsOpenTheCallScreen() {
        ActivityController<RoomActivity> controller = Robolectric.buildActivity(RoomActivity.class).setup();
        RoomActivity room = controller.get();
        // Snapshots taken one second apart must differ, since the numbers change every second
        // while the screen is resumed.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        String shown = numbers(room);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertNotEquals(shown, numbers(room));

        // After pause, three seconds of clock must leave the numbers unchanged, so the ticking
        // stops with the screen; resume restarts it for the room taps below.
        controller.pause();
        shown = numbers(room);
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(shown, numbers(room));
        controller.resume();

        for (int id : new int[]{R.id.room1, R.id.room2, R.id.room3, R.id.room4}) {
            room.findViewById(id).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Before the clock moves, the room tap has started nothing.
            assertNull(shadowOf(room).getNextStartedActivity());
            ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
            assertEquals(ConnActivityRomanticSix.class.getName(), nextScreen(room));
        }
    }

    @Test
    public void callScreenShowsThatTheCallIsConnecting() {
        ConnActivityRomanticSix call = Robolectric.buildActivity(ConnActivityRomanticSix.class).setup().get();
        ViewGroup content = call.findViewById(android.R.id.content);
        // Relies on the layout order: the status text is the second child of the root view, index
        // 1.
        TextView status = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
        assertTrue(status.isShown());
        assertTrue(status.getText().toString().startsWith("Connecting"));
    }
}
