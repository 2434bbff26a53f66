/*
 * Holds the signed-in user in one static field, shared process-wide.
 */
package app.model.user;

/**
 * Keeps the signed-in user, which sign-in hands over.
 */
public final class UserManager {

    /**
     * Null until setCurrentUser is first called; passing null clears it again.
     */
    private static UserInfo currentUser;

    public static UserInfo getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(UserInfo user) {
        currentUser = user;
    }
}
