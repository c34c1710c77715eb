/*
 * Carries a notification's type, action and shown UI info; each is filled through its own setter
 * and is null until then.
 */
package dl.common;

import com.notificationchecker.ui.componet.notification.NotificationUiInfo;

/** A notification's target: its type or action and what it showed. Also posted on the greenrobot bus. */
public class NotificationData<T> {

    private String type;
    private String action;
    private NotificationUiInfo uiInfo;

    public void setType(String type) {
        this.type = type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setUiInfo(NotificationUiInfo uiInfo) {
        this.uiInfo = uiInfo;
    }
}
