/*
 * Signed-in user's identity, holding just the user id.
 */
package app.model.user;

public class UserInfo {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
