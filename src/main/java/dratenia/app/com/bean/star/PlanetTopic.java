/*
 * Topic post in a planet: text fields, like and reply counts, the poster's UserInfo, users who
 * liked it, its replies and attached resources. The counts are separate ints, so nothing here ties
 * them to the sizes of likeUserInfo or planetTopicReplies.
 */
package dratenia.app.com.bean.star;

import java.util.List;
import dratenia.app.com.bean.user.UserInfo;

public class PlanetTopic {

    private String id;
    private String name;
    private String content;
    private String createTime;
    private int countLike;
    private int countReply;
    private UserInfo accountInfo;
    private List<UserInfo> likeUserInfo;
    private List<PlanetTopicReply> planetTopicReplies;
    /**
     * Each PlanetResource carries only a url.
     */
    private List<PlanetResource> urlList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCountLike() {
        return countLike;
    }

    public int getCountReply() {
        return countReply;
    }

    public UserInfo getAccountInfo() {
        return accountInfo;
    }

    public List<UserInfo> getLikeUserInfo() {
        return likeUserInfo;
    }

    public List<PlanetTopicReply> getPlanetTopicReplies() {
        return planetTopicReplies;
    }

    public List<PlanetResource> getUrlList() {
        return urlList;
    }
}
