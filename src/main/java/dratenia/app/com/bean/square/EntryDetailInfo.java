/*
 * Serializable record of one entry: identity, classification codes, text content, labels, audit
 * user ids with their matching UserInfo objects, and display names for its codes. Every value
 * except the three UserInfo references is a String, including counts and version, and nothing here
 * parses or checks them. Each accessor only returns or assigns, so the pairs status/statusName,
 * recommendStatus/recommendStatusName and source/sourceName agree only if whoever fills them keeps
 * them so.
 */
package dratenia.app.com.bean.square;

import java.io.Serializable;

import dratenia.app.com.bean.user.UserInfo;

public class EntryDetailInfo implements Serializable {
    /**
     * Java serialization of this object succeeds only if the referenced UserInfo objects are
     * Serializable too; otherwise writing it throws NotSerializableException.
     */
    private static final long serialVersionUID = -4791440969833696209L;
    /**
     * Ids here are Strings, so numeric ids arrive as text and compare by characters, not value.
     */
    private String id;

    /**
     * 来源
     */
    private String source;

    /**
     * 状态
     */
    private String status;

    /**
     * Raw recommendation value; recommendStatusName is its display text, and neither is derived
     * from the other.
     */
    private String recommendStatus;

    /**    * 百科分类组id    */
    private String groupId;

    /**    * 百科分类id    */
    private String typeId;

    /**    * 百科类别代码    */
    private String typeCode;

    /**    * 标准名称    */
    private String name;

    /**    * 别名    */
    private String otherContent;

    /**    * 拼音    */
    private String pinyin;

    /**    * 内容摘要    */
    private String digest;

    /**    * 其他属性    */
    private String otherAttribute;

    /**    * 内容    */
    private String content;

    /**    * 人工标签    */
    private String manualLabel;

    /**    * 关联标签    */
    private String biLabel;

    /**
     * The creator's id; createUserInfo holds the matching user object and is filled separately.
     */
    private String createUserId;

    /**
     * Pairs with lastModifyUserInfo; setting one does not change the other.
     */
    private String lastModifyUserId;

    /**
     * Version is text, so comparing two versions needs parsing first; "10" sorts before "9" as a
     * string.
     */
    private String version;

    /**
     * Three separate UserInfo references; only updateUserInfo has no id field beside it.
     */
    private UserInfo lastModifyUserInfo;

    private UserInfo createUserInfo;

    private UserInfo updateUserInfo;

    /**
     * A count held as a String, so it must be parsed before arithmetic and may be null.
     */
    private String browseNumber;

    /**
     * Display text for status, set independently of it.
     */
    private String statusName;

    private String recommendStatusName;

    /**
     * Display text for source; nothing maps source to this name here.
     */
    private String sourceName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRecommendStatus() {
        return recommendStatus;
    }

    public void setRecommendStatus(String recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOtherContent() {
        return otherContent;
    }

    public void setOtherContent(String otherContent) {
        this.otherContent = otherContent;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getOtherAttribute() {
        return otherAttribute;
    }

    public void setOtherAttribute(String otherAttribute) {
        this.otherAttribute = otherAttribute;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getManualLabel() {
        return manualLabel;
    }

    public void setManualLabel(String manualLabel) {
        this.manualLabel = manualLabel;
    }

    public String getBiLabel() {
        return biLabel;
    }

    public void setBiLabel(String biLabel) {
        this.biLabel = biLabel;
    }

    public String getLastModifyUserId() {
        return lastModifyUserId;
    }

    public void setLastModifyUserId(String lastModifyUserId) {
        this.lastModifyUserId = lastModifyUserId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public UserInfo getLastModifyUserInfo() {
        return lastModifyUserInfo;
    }

    public void setLastModifyUserInfo(UserInfo lastModifyUserInfo) {
        this.lastModifyUserInfo = lastModifyUserInfo;
    }

    public UserInfo getCreateUserInfo() {
        return createUserInfo;
    }

    public void setCreateUserInfo(UserInfo createUserInfo) {
        this.createUserInfo = createUserInfo;
    }


    /**
     * The setter for updateUserInfo sits further down, after the createUserId accessors.
     */
    public UserInfo getUpdateUserInfo() {
        return updateUserInfo;
    }

    /**
     * createUserId's accessors sit between updateUserInfo's getter and setter but behave like the
     * rest: plain return and assign.
     */
    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }


    public void setUpdateUserInfo(UserInfo updateUserInfo) {
        this.updateUserInfo = updateUserInfo;
    }

    /**
     * Returns the raw String; null when the value was never supplied.
     */
    public String getBrowseNumber() {
        return browseNumber;
    }

    public void setBrowseNumber(String browseNumber) {
        this.browseNumber = browseNumber;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getRecommendStatusName() {
        return recommendStatusName;
    }

    public void setRecommendStatusName(String recommendStatusName) {
        this.recommendStatusName = recommendStatusName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
