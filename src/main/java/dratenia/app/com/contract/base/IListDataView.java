/*
 * Extends the base view with list-delivery callbacks for Serializable items, plus toggles for the
 * empty state and for whether more items exist.
 */
package dratenia.app.com.contract.base;

import java.io.Serializable;
import java.util.List;

public interface IListDataView<V extends Serializable> extends IView {

    void loadMoreSuccess(List<V> list);
    void refreshSuccess(List<V> list);

    void showEmptyView();
    void showNoMore();
    void hideEmptyView();
    void showHasMore();

}
