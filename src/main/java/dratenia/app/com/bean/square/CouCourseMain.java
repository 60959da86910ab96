/*
 * Course summary with cover, texts, price, counts, play type and a list of question-and-answer
 * pairs. It implements Serializable so a whole instance can be put into an Intent or Bundle.
 */
package dratenia.app.com.bean.square;

import java.io.Serializable;
import java.util.List;

public class CouCourseMain implements Serializable {

    private String id;
    private String title;
    private String coverImage;
    private String introduction;
    private String content;
    private String price;
    private int listNum;
    private int studyNum;
    private int playType;
    private int type;
    private List<ProblemListBean> problemList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }

    public int getListNum() {
        return listNum;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public int getPlayType() {
        return playType;
    }

    public int getType() {
        return type;
    }

    public List<ProblemListBean> getProblemList() {
        return problemList;
    }

    /**
     * Must stay Serializable: problemList is serialized with the course, and a non-serializable
     * element would make writing the course fail with NotSerializableException.
     */
    public static class ProblemListBean implements Serializable {
        private String problem;
        private String answer;

        public String getProblem() {
            return problem;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
