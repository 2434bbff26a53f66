/*
 * Checks the left, right and bottom offsets HomeSpacingDecoration gives each row of a two-column
 * grid, once for the three-argument and once for the five-argument constructor. offsets lays out
 * one header row, a title row and four items, then reads the layout manager's decoration sizes row
 * by row into strings the test compares.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.shuangliao.module.home.adapter.HomListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ListHost;
import app.home.decoration.HomeSpacingDecoration;
import app.home.item.HomeListItem;

@RunWith(RobolectricTestRunner.class)
public class HomeSpacingDecorationTest {

    @Test
    public void gridRowsGetOffsetsByColumnTitleAndHeader() {
        // left, right, bottom of the header, the title row and four items; top is always 0
        assertEquals(Arrays.asList("0,0,0", "10,10,10", "5,10,10", "10,5,10", "10,5,10", "5,10,10"),
                offsets(adapter -> new HomeSpacingDecoration(adapter, 2, 10)));
        assertEquals(Arrays.asList("0,0,0", "8,4,12", "4,4,12", "8,2,12", "4,4,12", "8,2,12"),
                offsets(adapter -> new HomeSpacingDecoration(adapter, 2, 8, 6, 4, 12)));
    }

    private interface Decoration {
        HomeSpacingDecoration on(HomListAdapter adapter);
    }

    /** Lays out a header, then the adapter's title row and items, in a two-column grid. */
    private static List<String> offsets(Decoration decoration) {
        // Adds an unbound row at position 0 to play the header that setHeaderCount(1) declares;
        // position p above 0 binds data item p - 1, so 5 items give 6 rows.
        HomListAdapter adapter = new HomListAdapter() {
            @Override
            public int getItemCount() {
                return super.getItemCount() + 1;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                if (position > 0) {
                    super.onBindViewHolder(holder, position - 1);
                }
            }
        };
        List<HomeListItem> items = new ArrayList<>();
        // One type 0 row and then four type 1 rows: the title row and the four items named in the
        // test's comment.
        for (int type : new int[]{0, 1, 1, 1, 1}) {
            HomeListItem item = new HomeListItem();
            item.itemType = type;
            items.add(item);
        }
        adapter.setNewData(items);
        HomeSpacingDecoration spacing = decoration.on(adapter);
        spacing.setHeaderCount(1);
        Activity activity = ListHost.activity();
        GridLayoutManager grid = new GridLayoutManager(activity, 2);
        ListHost.show(activity, adapter, grid).addItemDecoration(spacing);
        // The decoration is added after the list is shown, so offsets are read only after settle.
        ListHost.settle();
        List<String> offsets = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            View child = grid.findViewByPosition(i);
            // Top is asserted to be 0 for every row here, so the strings carry only left, right
            // and bottom.
            assertEquals(0, grid.getTopDecorationHeight(child));
            offsets.add(grid.getLeftDecorationWidth(child) + "," + grid.getRightDecorationWidth(child) + "," + grid.getBottomDecorationHeight(child));
        }
        return offsets;
    }
}
