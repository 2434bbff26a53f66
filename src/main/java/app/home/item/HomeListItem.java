/*
 * Row model of the home grid, telling its row kind.
 */
package app.home.item;

public class HomeListItem {

    /** 0 a full-width title row. */
    public int itemType;
}
