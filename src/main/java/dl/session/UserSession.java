/*
 * Hands out one instance created when the class loads, so every caller reads the same currentUser;
 * no method here assigns it, so getCurrentUser returns null.
 */
package dl.session;

/**
 * The signed-in user of this device. The app has no sign-in of its own: until a sign-in sets one,
 * there is no current user.
 */
public final class UserSession {

    private static final UserSession INSTANCE = new UserSession();

    private Object currentUser;

    private UserSession() {
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public Object getCurrentUser() {
        return currentUser;
    }
}
