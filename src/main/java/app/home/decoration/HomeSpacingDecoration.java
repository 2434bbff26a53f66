/*
 * Computes left, right and bottom gaps for each cell of a RecyclerView grid whose adapter mixes
 * title items with content cells. Positions below headerCount get no offsets. Later positions are
 * rebased past the headers, mapped to a column, and given a share of the spacing by column index.
 * Title items (itemType 0) take full column and inner spacing and store their position in
 * lastHeaderIndex, so later results depend on the order in which cells are measured.
 */
package app.home.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chat.shuangliao.module.home.adapter.HomListAdapter;

import app.home.item.HomeListItem;

public class HomeSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spanCount, edgeSpacing, innerSpacing;
    public boolean includeEdge;
    public int columnSpacing, rowSpacing;
    public HomListAdapter adapter;
    public int headerCount;
    public int lastHeaderIndex;

    /**
     * One spacing value fills every gap, and includeEdge enables the first branch of the offset
     * formula.
     */
    public HomeSpacingDecoration(HomListAdapter itemListAdapter, int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.edgeSpacing = spacing;
        this.innerSpacing = spacing;
        this.rowSpacing = spacing;
        this.columnSpacing = spacing;
        this.adapter = itemListAdapter;
        this.includeEdge = true;
    }

    /**
     * includeEdge stays false, so every non-title cell uses the second branch.
     */
    public HomeSpacingDecoration(HomListAdapter itemListAdapter, int spanCount, int cSpacing, int rSpacing, int innerSpacing, int spacing) {
        this.spanCount = spanCount;
        this.columnSpacing = cSpacing;
        this.rowSpacing = rSpacing;
        this.innerSpacing = innerSpacing;
        this.edgeSpacing = spacing;
        this.includeEdge = false;
        this.adapter = itemListAdapter;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取view 的相对位置
        int position = parent.getChildAdapterPosition(view);
        //如果有头部的留给头部
        if (position < headerCount) {
            return;
        }
        // Rebases to a zero-based index after the headers, for both the column math and getItem.
        position -= headerCount;
        //获取在第几列
        int column = position % spanCount;

        int left = 0;
        int right = 0;
        if (position > lastHeaderIndex && position > spanCount && includeEdge) {
            // With spanCount 3, spacing 30 and column 1: left = 30*2/3 = 20 and right = 30-30/3 =
            // 20.
            left = columnSpacing * (column + 1) / spanCount;
            right = innerSpacing - column * innerSpacing / spanCount;
        } else {
            // Same example: left = 30-30/3 = 20 and right = 2*30/3 = 20; integer division
            // truncates.
            left = columnSpacing - column * columnSpacing / spanCount;
            right = (column + 1) * innerSpacing / spanCount;
        }
        //判断是否是标题
        if (adapter != null) {
            HomeListItem item = adapter.getItem(position);
            if (item != null && item.itemType == 0) {
                left = columnSpacing;
                right = innerSpacing;
                lastHeaderIndex = position;
            }
        }
        outRect.left = left;
        outRect.right = right;
        // Only the bottom gets the edge gap; no top offset is set.
        outRect.bottom = edgeSpacing;
    }
}
