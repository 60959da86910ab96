/*
 * Reply under a topic: its id, text and two UserInfo references, accountInfo and replyUserInfo,
 * either of which stays null when the reply data lacks it.
 */
package dratenia.app.com.bean.star;

import dratenia.app.com.bean.user.UserInfo;

public class PlanetTopicReply {

    private String replyId;
    private String content;
    private UserInfo accountInfo;
    private UserInfo replyUserInfo;

    public String getReplyId() {
        return replyId;
    }

    public String getContent() {
        return content;
    }

    public UserInfo getAccountInfo() {
        return accountInfo;
    }

    public UserInfo getReplyUserInfo() {
        return replyUserInfo;
    }
}
