/*
 * Closes the offline dialog it was built with when Ok is clicked; the activity argument is not
 * kept, and StartActivityTest checks that the dialog is not cancelable and that Ok hides it.
 */
package shared.module.app.base.core.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Ok of the no-connection dialog: closes it. The screen shows it again on its next resume while
 * still offline.
 */
public class InternetDialogOkListener implements View.OnClickListener {

    public Dialog dialog;

    public InternetDialogOkListener(Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
