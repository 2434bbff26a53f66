/*
 * Card data of a live room in the room list; labels hold icon keys looked up by key.
 */
package app.model.live;

import java.util.List;

public class LiveRoomModel {

    public String title;
    public String cover;
    public int onlineCount;
    /** "host_video", "voice", or another type for a single-host video room. */
    public String liveType;
    /** Icon keys of the room's labels. */
    public List<String> labels;
    /** Head picture urls of the users on the seats. */
    public List<String> heads;
}
