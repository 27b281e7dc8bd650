/*
 * Logs a failed ad settings request under the tag SplashError, with the screen's class name and
 * the Volley error, and leaves the stored settings alone; SplashActivityTest waits for that tag to
 * see that the failure arrived.
 */
package shared.module.app.base.core.listeners;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed splash request: the stored ad settings stay and the splash routing goes on.
 */
public class SplashErrorListener implements Response.ErrorListener {

    public Activity activity;

    public SplashErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("SplashError", "ad settings request failed in " + activity.getLocalClassName(), error);
    }
}
