/*
 * Builds the upgrade prompt with the new-version message and the update-now and remind-later
 * buttons, attaches the caller's listener, and reports a statistics event.
 */
package dl.circleanim;

import android.content.Context;

import com.vallelia.cleaner.StringDecoder;
import com.n.notify.R;

import dl.stats.EventReporter;
import dl.upgradedialog.UpgradeDialog;

public class UpgradeDialogHelper {


    /**
     * 有更新
     * 弹出升级dialog
     */
    public static void show(Context context, UpgradeDialog.ActionListener listener) {
        // The UpgradeDialog constructor already shows the dialog. false stops touches outside it
        // from cancelling it.
        UpgradeDialog dialog = new UpgradeDialog(context, false);
        dialog.setMessage(R.string.find_new_version);
        dialog.setPositiveText(R.string.update_now);
        dialog.setNegativeText(R.string.remind_me_later);
        dialog.setListener(listener);
        EventReporter.report(StringDecoder.decode(""));
    }


}
