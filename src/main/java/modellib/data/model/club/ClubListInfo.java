/*
 * Club row: name, last message, unread badge and time.
 */
package modellib.data.model.club;

public class ClubListInfo {

    public String name;
    public String avatar;
    public String desc;
    public String lastMsg;
    public int unreadCount;
    /** The last message's time in ms, 0 when there is none. */
    public long time;
}
