/*
 * Planet detail: reply fields describe it (id, name, label, description, url), its follower count,
 * an int follow flag and a list of following users. showMore is the one field with a setter, so
 * the client can toggle it after loading; its getter is named getShowMore rather than isShowMore.
 */
package dratenia.app.com.bean.star;

import java.util.List;
import dratenia.app.com.bean.user.UserInfo;

public class PlanetInfo {

    private String id;
    private String name;
    private String manualLabel;
    private String planetDescription;
    private String url;
    private int followCount;
    private int followFlag;
    private List<UserInfo> followUserList;
    private boolean showMore;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getManualLabel() {
        return manualLabel;
    }

    public String getPlanetDescription() {
        return planetDescription;
    }

    public String getUrl() {
        return url;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getFollowFlag() {
        return followFlag;
    }

    public List<UserInfo> getFollowUserList() {
        return followUserList;
    }

    public boolean getShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }
}
