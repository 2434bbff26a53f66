/*
 * Callback through which the detail list reports pager positions, as text like "2/3".
 */
package app.dynamic;

/**
 * The post detail screen, which shows the pager's page index.
 */
public interface DynamicDetailView {

    void showPageIndex(String index);
}
