package support;

/**
 * Paging of a list: load the next page, or start again from page 1.
 */
public interface PageCallback {
    void onLoadMore();

    void onResetPage();
}
