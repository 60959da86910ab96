/*
 * Serializable counts keyed by a String id and a Long courseMainId, with boxed collect and study
 * totals.
 */
package dratenia.app.com.bean.square;

import java.io.Serializable;

public class CouMainCount implements Serializable {
    /**
     * Fixed id of 1; changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * courseMainId and both counts are boxed, so each is null when absent, and unboxing one to a
     * primitive without a check throws NullPointerException.
     */
    private Long courseMainId;
    //收藏数
    private Integer collectNum;
    //学习数
    private Integer studyNum;

    public String getId(){
        return id;
    }
    public void setId(String id){  this.id = id;}

    public Long getCourseMainId() {
        return courseMainId;
    }

    public void setCourseMainId(Long courseMainId) {
        this.courseMainId = courseMainId;
    }

    public Integer getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    public Integer getStudyNum() {
        return studyNum;
    }

    public void setStudyNum(Integer studyNum) {
        this.studyNum = studyNum;
    }
}
