/*
 * Request for a seat in a live room.
 */
package modellib.data.model.club;

public class ConnectApplyInfo {

    public String userId;
    public String nickname;
    public String avatar;
    public String type;
    public String seat;
}
