/*
 * Declares the two sides of a screen that loads entry details by id and searches entries by a
 * keyword and a doc type. The View has a success and an error callback named after each Presenter
 * request, and every error callback carries only a message string.
 */
package dratenia.app.com.contract.squear;

import java.util.List;

import dratenia.app.com.bean.ListResultBean;
import dratenia.app.com.bean.square.BaikeClassInfo;
import dratenia.app.com.bean.square.EntryDetailInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public class EncyclopediaEntryActivityContract {

    public interface Presenter extends IPresenter<View> {
        /**
         * 精选词条正文
         */
        void selectEntryList(String id);

        /**
         * 根据参数查询
         */
        void selectByParams(String keyword, String docType);
    }

    public interface View extends IView {

        /**
         * 精选词条正文成功
         */
        void selectEntryListSuccess(ListResultBean<EntryDetailInfo> entryDetailInfoListResultBean);

        /**
         * 精选词条正文失败
         */
        void selectEntryListError(String msg);

        /**
         * 根据参数查询成功
         */
        void selectByParamsSuccess(List<BaikeClassInfo> baikeClassInfoList);

        /**
         * 根据参数查询失败
         */
        void selectByParamsError(String msg);

    }
}
