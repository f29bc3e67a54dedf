/*
 * Callback interface with one hook, onLoadMore, which takes no arguments and returns nothing.
 */
package Utils;

public interface OnLoadMoreListener {
    void onLoadMore();
}
