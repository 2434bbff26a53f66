/*
 * Shows two clubs through ClubListAdapter in a laid-out list and prints each row's name,
 * description, badge and time as one aligned line. It asserts nothing; the output shows how a busy
 * club and a club without messages render.
 */
package app.club;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chat.shuangliao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.ListHost;
import app.club.adapter.ClubListAdapter;
import modellib.data.model.club.ClubListInfo;

/**
 * Example, not a test: a club list screen with two clubs, printed row by row as it shows them.
 * Run it with `mvn -q test -Dtest=ClubListExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubListExample {

    @Test
    public void showTwoClubs() {
        ClubListInfo runners = new ClubListInfo();
        runners.name = "Runners";
        runners.desc = "We run on Sundays";
        runners.lastMsg = "See you at 7";
        runners.unreadCount = 3;
        // Five minutes ago (5 * 60 * 1000 ms), so the time column shows a recent message time.
        runners.time = System.currentTimeMillis() - 5 * 60 * 1000;
        // No last message, unread count or time, so this row shows the description and no badge.
        ClubListInfo readers = new ClubListInfo();
        readers.name = "Readers";
        readers.desc = "One book a month";

        ClubListAdapter adapter = new ClubListAdapter();
        adapter.setNewData(Arrays.asList(runners, readers));
        RecyclerView list = ListHost.show(adapter);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View row = ListHost.row(list, i);
            // isShown also checks the row's ancestors, so a hidden badge prints as "-"; %-8s and
            // %-18s pad the columns on the right to fixed widths.
            System.out.printf("%-8s | %-18s | badge %-4s | %s%n", ListHost.text(row, R.id.tv_name), ListHost.text(row, R.id.tv_desc),
                    row.findViewById(R.id.tv_dot).isShown() ? ListHost.text(row, R.id.tv_dot) : "-", ListHost.text(row, R.id.tv_time));
        }
    }
}
