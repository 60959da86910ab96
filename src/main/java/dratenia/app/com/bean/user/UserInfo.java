/*
 * Serializable bean for a user's account profile: contact handles, growth and coin values, VIP
 * code, avatar, personal details, and the recruiting fields zpUserType, expecIndustryCode,
 * companyId and zpCompanyIsBlack. ApiService.getAccountInfoBytoken returns it inside a BaseBean,
 * so with Gson's default naming each field is filled from the JSON key of the same name. Every
 * accessor reads or writes its field directly with no validation, and toString prints all fields.
 */
package dratenia.app.com.bean.user;

import java.io.Serializable;

public class UserInfo implements Serializable  {

	/**
	 * Kept fixed so instances serialized earlier still deserialize; changing it makes reading
	 * those objects fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 7079650760890786710L;

	/**
	 * Each String field stays null when the response JSON has no matching key, because nothing
	 * here supplies defaults.
	 */
	private String id;
	private String qq;
	private String wechat;
	private String weibo;
	/**
	 * growthValue, yoCoin and invitationNum are Strings holding the server's text as given, so
	 * callers parse them, e.g. with Integer.parseInt, before any arithmetic and must cope with
	 * null or non-numeric text.
	 */
	private String growthValue;
	private String yoCoin;
	private String vipTypeCode;
	private String avatar;
	private String invitationNum;
	private String nickname;
	private String telePhone;
	private String sex;
	private String birthday;
	private String cityCode;
	private String companyName;
	private String professional;
	private String schoolName;
	private String personalSignature;
	private String major;
	private String face;
	private String zpUserType;

	private String expecIndustryCode;
	private String companyId;
	/**
	 * The only primitive field: it defaults to false when the key is absent, so a missing value
	 * cannot be told apart from an explicit false.
	 */
	private boolean zpCompanyIsBlack;

	public String getZpUserType() {
		return zpUserType;
	}

	public void setZpUserType(String zpUserType) {
		this.zpUserType = zpUserType;
	}

	public String getExpecIndustryCode() {
		return expecIndustryCode;
	}

	public void setExpecIndustryCode(String expecIndustryCode) {
		this.expecIndustryCode = expecIndustryCode;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	/**
	 * Bean-style boolean getter; dropping the is prefix gives the property name zpCompanyIsBlack,
	 * which matches the field, so bean tools pair it with setZpCompanyIsBlack.
	 */
	public boolean isZpCompanyIsBlack() {
		return zpCompanyIsBlack;
	}

	public void setZpCompanyIsBlack(boolean zpCompanyIsBlack) {
		this.zpCompanyIsBlack = zpCompanyIsBlack;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getWechat() {
		return wechat;
	}

	public void setWechat(String wechat) {
		this.wechat = wechat;
	}

	public String getWeibo() {
		return weibo;
	}

	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}

	public String getGrowthValue() {
		return growthValue;
	}

	public void setGrowthValue(String growthValue) {
		this.growthValue = growthValue;
	}

	public String getYoCoin() {
		return yoCoin;
	}

	public void setYoCoin(String yoCoin) {
		this.yoCoin = yoCoin;
	}

	public String getVipTypeCode() {
		return vipTypeCode;
	}

	public void setVipTypeCode(String vipTypeCode) {
		this.vipTypeCode = vipTypeCode;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getInvitationNum() {
		return invitationNum;
	}

	public void setInvitationNum(String invitationNum) {
		this.invitationNum = invitationNum;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getTelePhone() {
		return telePhone;
	}

	public void setTelePhone(String telePhone) {
		this.telePhone = telePhone;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getProfessional() {
		return professional;
	}

	public void setProfessional(String professional) {
		this.professional = professional;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public String getPersonalSignature() {
		return personalSignature;
	}

	public void setPersonalSignature(String personalSignature) {
		this.personalSignature = personalSignature;
	}

	public String getMajor() {
		return major;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public String getFace() {
		return face;
	}

	public void setFace(String face) {
		this.face = face;
	}

	/**
	 * Prints fields in declaration order; Strings are wrapped in single quotes, so a null id
	 * appears as id='null', while the boolean is unquoted, e.g. zpCompanyIsBlack=false.
	 */
	@Override
	public String toString() {
		return "UserInfo{" +
				"id='" + id + '\'' +
				", qq='" + qq + '\'' +
				", wechat='" + wechat + '\'' +
				", weibo='" + weibo + '\'' +
				", growthValue='" + growthValue + '\'' +
				", yoCoin='" + yoCoin + '\'' +
				", vipTypeCode='" + vipTypeCode + '\'' +
				", avatar='" + avatar + '\'' +
				", invitationNum='" + invitationNum + '\'' +
				", nickname='" + nickname + '\'' +
				", telePhone='" + telePhone + '\'' +
				", sex='" + sex + '\'' +
				", birthday='" + birthday + '\'' +
				", cityCode='" + cityCode + '\'' +
				", companyName='" + companyName + '\'' +
				", professional='" + professional + '\'' +
				", schoolName='" + schoolName + '\'' +
				", personalSignature='" + personalSignature + '\'' +
				", major='" + major + '\'' +
				", face='" + face + '\'' +
				", zpUserType='" + zpUserType + '\'' +
				", expecIndustryCode='" + expecIndustryCode + '\'' +
				", companyId='" + companyId + '\'' +
				", zpCompanyIsBlack=" + zpCompanyIsBlack +
				'}';
	}
}
