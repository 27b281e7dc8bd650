/*
 * Stand-in for the ad network's interstitial, which is not rebuilt here: no ad is shown and the
 * screen is started at once.
 */
package shared.module.app.base.core.helpers;

import android.app.Activity;
import android.content.Intent;

public class IntentLauncher {

    public Activity activity;

    public IntentLauncher(Activity activity) {
        this.activity = activity;
    }

    public void launch(Intent intent) {
        activity.startActivity(intent);
    }
}
