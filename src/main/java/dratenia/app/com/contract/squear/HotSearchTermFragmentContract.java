/*
 * Declares a Presenter request for hot entries that takes a date string, and the View callbacks
 * for an EntryInfo list or an error message.
 */
package dratenia.app.com.contract.squear;

import java.util.List;

import dratenia.app.com.bean.square.EntryInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public class HotSearchTermFragmentContract {

    public interface Presenter extends IPresenter<View> {
        /**
         * 获取热门关键字
         */
        void getHotEntry(String date);
    }

    public interface View extends IView {
        /**
         * 获取热门关键字 成功
         */
        void getHotEntrySuccess(List<EntryInfo> entryInfoList);

        /**
         * 获取热门关键字 失败
         */
        void getHotEntryError(String msg);
    }
}
