/*
 * Callback receiving a ready DataSet, plus a nested per-item binding contract.
 */
package unnamed;

public interface DataCallback {
    void onDataReady(DataSet data);

    interface DataBinder {
        DataItem getItem();

        void bindItem(DataItem item, int position);

        boolean hasMore();
    }
}
