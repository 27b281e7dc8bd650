/*
 * Stand-in for the ad network's banner, which is not rebuilt here: no ad is shown and the banner
 * slot is hidden.
 */
package shared.module.app.base.core.helpers;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

public class BannerAdLoader {

    public RelativeLayout container;

    public BannerAdLoader(Activity activity, RelativeLayout container) {
        this.container = container;
    }

    public void load() {
        container.setVisibility(View.GONE);
    }
}
