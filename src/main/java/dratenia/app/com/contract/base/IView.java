/*
 * Shared view operations for showing and hiding the load and refresh indicators and for showing
 * messages.
 */
package dratenia.app.com.contract.base;

/**
 * View 层抽象接口
 *
 */
public interface IView {

    void showLoadPage();

    void hideLoadPage();

    void showRefreshPage();

    void hideRefreshPage();

    void showMsg(String err);

}
