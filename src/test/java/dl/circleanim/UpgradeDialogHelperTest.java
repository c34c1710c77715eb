/*
 * Shows the upgrade dialog three times on one activity and ends each showing in a different way:
 * the positive button, then the negative button, then a cancel. It records the listener's calls so
 * that their order can be checked at the end.
 */
package dl.circleanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.n.notify.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import dl.upgradedialog.UpgradeDialog;

@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogHelperTest {

    @Test
    public void showsTheUpdatePromptWhoseButtonsReachTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        UpgradeDialog.ActionListener listener = new UpgradeDialog.ActionListener() {
            @Override
            public void onPositiveClick() {
                calls.add("update");
            }

            @Override
            public void onNegativeClick() {
                calls.add("later");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        };

        UpgradeDialogHelper.show(activity, listener);
        // Fetched right after each show, because it returns only the most recently shown dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A new version is available.", text(dialog, R.id.tv_dialog_message));
        assertEquals("Later", text(dialog, R.id.btn_negative));
        dialog.findViewById(R.id.btn_positive).performClick();
        // The positive click must also dismiss the dialog, not only call the listener.
        assertFalse(dialog.isShowing());

        UpgradeDialogHelper.show(activity, listener);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.btn_negative).performClick();
        UpgradeDialogHelper.show(activity, listener);
        // Dialog.cancel delivers its cancel message through a Handler, so the main looper is idled
        // before the calls are compared.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        ShadowLooper.idleMainLooper();
        // List.of equality needs each callback exactly once and in this order, so a duplicate or a
        // reordered call fails.
        assertEquals(List.of("update", "later", "cancel"), calls);
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
