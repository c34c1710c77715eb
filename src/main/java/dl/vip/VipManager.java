/*
 * One shared instance whose isVip always returns false, so any check made through it takes the
 * non-VIP path.
 */
package dl.vip;

/** The user's VIP (paid) state. No purchase service is part of the app: the user is not VIP. */
public final class VipManager {

    private static final VipManager INSTANCE = new VipManager();

    private VipManager() {
    }

    public static VipManager getInstance() {
        return INSTANCE;
    }

    public boolean isVip() {
        return false;
    }
}
