/*
 * One page of student comments: pageList holds entries, each with the commenter's UserInfo, the
 * text and a creation time kept as a string.
 */
package dratenia.app.com.bean.course;

import java.util.List;

import dratenia.app.com.bean.user.UserInfo;

public class StudentCommentBean {

    private List<PageListBean> pageList;

    public List<PageListBean> getPageList() {
        return pageList;
    }

    /**
     * Time stays an unparsed string, so sorting or formatting it is up to the caller.
     */
    public static class PageListBean {
        private UserInfo accountInfo;
        private String content;
        private String createTime;

        public UserInfo getAccountInfo() {
            return accountInfo;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
