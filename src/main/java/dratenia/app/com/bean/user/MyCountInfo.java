/*
 * Serializable holder for the two personal-center counts that ApiService.getCount returns, a
 * release count and a comment count, each kept as a String with plain accessors.
 */
package dratenia.app.com.bean.user;

import java.io.Serializable;

public class MyCountInfo implements Serializable {
    private static final long serialVersionUID = -1705231062376852170L;
    private String  releaseCount;
    private String  commentCount;

    public String getReleaseCount() {
        return releaseCount;
    }

    public void setReleaseCount(String releaseCount) {
        this.releaseCount = releaseCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }
}
