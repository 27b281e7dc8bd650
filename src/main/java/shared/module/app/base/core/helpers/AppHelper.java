package shared.module.app.base.core.helpers;

import android.app.Activity;
import android.content.SharedPreferences;

/**
 * Holds the "MyPrefs" preferences that every screen reads and writes.
 */
public class AppHelper {

    public static SharedPreferences preferences;

    public static void init(Activity activity) {
        // Mode 0 is MODE_PRIVATE.
        preferences = activity.getSharedPreferences("MyPrefs", 0);
    }
}
