/*
 * Declares no-argument entry points for loading, paging and refreshing list data.
 */
package dratenia.app.com.contract.base;

public interface IListDataPresenter<V extends IListDataView> extends IPresenter {

    void loadData();
    void loadMore();
    void refreshData();
}
