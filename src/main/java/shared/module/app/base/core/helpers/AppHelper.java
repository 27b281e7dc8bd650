/*
 * Keeps one shared handle to the private "MyPrefs" preferences; preferences stays null until init
 * runs, so a screen must call init before reading it.
 */
package shared.module.app.base.core.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the "MyPrefs" preferences that every screen reads and writes.
 */
public class AppHelper {

    public static SharedPreferences preferences;

    public static void init(Activity activity) {
        preferences = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }
}
