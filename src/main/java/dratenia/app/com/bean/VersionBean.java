/*
 * Version check reply: download url, introduction text, minimum and current versions, and the
 * force-update flag, all as strings, so comparing versions or reading the flag needs parsing by
 * the caller.
 */
package dratenia.app.com.bean;

public class VersionBean {

    private String url;
    private String introduction;
    private String minVersion;
    private String currentVersion;
    private String isForceUpdate;

    public String getUrl() {
        return url;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getIsForceUpdate() {
        return isForceUpdate;
    }
}
