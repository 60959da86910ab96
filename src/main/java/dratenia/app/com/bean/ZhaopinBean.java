/*
 * Plain data holder pairing an int userType with two nested records: a person's expectations
 * (industry, area, salary bounds, resume flag) and a company's profile. Every field is private,
 * with a getter and setter that only return or assign, and there are no annotations, so any
 * serializer that maps by field name relies on these exact names. Nothing ties userType to which
 * nested record is filled; both can be set, or both null, at once. No setter checks or copies its
 * argument.
 */
package dratenia.app.com.bean;

public class ZhaopinBean {
    /**
     * Defaults to 0 when never set; its value is stored as given and not checked against the
     * nested records.
     */
    private int userType;

    /**
     * Null until set or deserialized, so callers must check it before reading expectation fields.
     */
    private ZpUserVoBean zpUserVo;

    /**
     * Also null until set; it is independent of zpUserVo, and both may be present together.
     */
    private ZpCompanyInfoVoBean zpCompanyInfoVo;

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public ZpUserVoBean getZpUserVo() {
        return zpUserVo;
    }

    public void setZpUserVo(ZpUserVoBean zpUserVo) {
        this.zpUserVo = zpUserVo;
    }

    public ZpCompanyInfoVoBean getZpCompanyInfoVo() {
        return zpCompanyInfoVo;
    }

    public void setZpCompanyInfoVo(ZpCompanyInfoVoBean zpCompanyInfoVo) {
        this.zpCompanyInfoVo = zpCompanyInfoVo;
    }

    /**
     * Flat record of expectations; names and ids are Strings, the two salary bounds are ints, and
     * hasResume is a boolean.
     */
    public static class ZpUserVoBean {

        /**
         * expecIndustryName : 期望行业名称
         * expecAreaName : 期望地点名称
         */

        private String id;
        private String expecIndustryName;
        /**
         * Both salary bounds default to 0 when absent, so an unset bound cannot be told apart from
         * a real 0.
         */
        private int expecMaxSalary;
        private int expecMinSalary;
        private String expecAreaName;
        /**
         * Defaults to false when the value is never supplied.
         */
        private boolean hasResume;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExpecIndustryName() {
            return expecIndustryName;
        }

        public void setExpecIndustryName(String expecIndustryName) {
            this.expecIndustryName = expecIndustryName;
        }

        public int getExpecMaxSalary() {
            return expecMaxSalary;
        }

        /**
         * Accepts any int, including a negative value or one below expecMinSalary; no ordering of
         * the bounds is enforced.
         */
        public void setExpecMaxSalary(int expecMaxSalary) {
            this.expecMaxSalary = expecMaxSalary;
        }

        public int getExpecMinSalary() {
            return expecMinSalary;
        }

        /**
         * Same as the maximum: no check that the minimum stays at or below expecMaxSalary.
         */
        public void setExpecMinSalary(int expecMinSalary) {
            this.expecMinSalary = expecMinSalary;
        }

        public String getExpecAreaName() {
            return expecAreaName;
        }

        public void setExpecAreaName(String expecAreaName) {
            this.expecAreaName = expecAreaName;
        }

        /**
         * The is-prefix on a boolean getter makes bean tools see the property as hasResume.
         */
        public boolean isHasResume() {
            return hasResume;
        }

        public void setHasResume(boolean hasResume) {
            this.hasResume = hasResume;
        }
    }

    /**
     * Company profile kept as Strings except status (int) and hasJob (boolean); codes sit beside
     * their display names, and nothing keeps a code and its name in step.
     */
    public static class ZpCompanyInfoVoBean {

        /**
         * companyName : 企业名称
         * companyNature : 企业性质
         * companyIndustryName : 所属行业名称
         * companyIndustryCode : 所属行业代码
         * companyLicenseImg : 营业执照图片
         * companyScale : 企业规模
         * companyDesc : 企业简介
         * companyImage : 企业形象照
         * companyAreaName : 所在地名称
         * companyAreaCode : 所在地代码
         * companyAddress : 详细地址
         * companyContactPerson : 联系人
         * companyContactPhone : 联系人电话
         * companyContactMail : 联系人邮箱
         * companyTags : 企业标签
         * status : 企业状态
         */
        private String id;
        private String companyName;
        private String companyNature;
        private String companyIndustryName;
        /**
         * Industry code and name are separate fields; updating one does not update the other.
         */
        private String companyIndustryCode;
        private String companyLicenseImg;
        private String companyScale;
        private String companyDesc;
        private String companyImage;
        private String companyAreaName;
        /**
         * Area code is text, like the industry code, so leading zeros survive if present.
         */
        private String companyAreaCode;
        private String companyAddress;
        private String companyContactPerson;
        private String companyContactPhone;
        private String companyContactMail;
        /**
         * Tags arrive as one String rather than a list; any splitting is left to the reader.
         */
        private String companyTags;
        /**
         * Defaults to 0 when absent, so an unset status reads the same as a status of 0.
         */
        private int status;
        /**
         * The explicit false matches the Java default; it changes only through setHasJob or a
         * deserializer.
         */
        private boolean hasJob = false;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyNature() {
            return companyNature;
        }

        public void setCompanyNature(String companyNature) {
            this.companyNature = companyNature;
        }

        public String getCompanyIndustryName() {
            return companyIndustryName;
        }

        public void setCompanyIndustryName(String companyIndustryName) {
            this.companyIndustryName = companyIndustryName;
        }

        public String getCompanyIndustryCode() {
            return companyIndustryCode;
        }

        public void setCompanyIndustryCode(String companyIndustryCode) {
            this.companyIndustryCode = companyIndustryCode;
        }

        public String getCompanyLicenseImg() {
            return companyLicenseImg;
        }

        public void setCompanyLicenseImg(String companyLicenseImg) {
            this.companyLicenseImg = companyLicenseImg;
        }

        public String getCompanyScale() {
            return companyScale;
        }

        public void setCompanyScale(String companyScale) {
            this.companyScale = companyScale;
        }

        public String getCompanyDesc() {
            return companyDesc;
        }

        public void setCompanyDesc(String companyDesc) {
            this.companyDesc = companyDesc;
        }

        public String getCompanyImage() {
            return companyImage;
        }

        public void setCompanyImage(String companyImage) {
            this.companyImage = companyImage;
        }

        public String getCompanyAreaName() {
            return companyAreaName;
        }

        public void setCompanyAreaName(String companyAreaName) {
            this.companyAreaName = companyAreaName;
        }

        public String getCompanyAreaCode() {
            return companyAreaCode;
        }

        public void setCompanyAreaCode(String companyAreaCode) {
            this.companyAreaCode = companyAreaCode;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getCompanyContactPerson() {
            return companyContactPerson;
        }

        public void setCompanyContactPerson(String companyContactPerson) {
            this.companyContactPerson = companyContactPerson;
        }

        public String getCompanyContactPhone() {
            return companyContactPhone;
        }

        /**
         * Phone and mail setters store text as given, with no format check.
         */
        public void setCompanyContactPhone(String companyContactPhone) {
            this.companyContactPhone = companyContactPhone;
        }

        public String getCompanyContactMail() {
            return companyContactMail;
        }

        public void setCompanyContactMail(String companyContactMail) {
            this.companyContactMail = companyContactMail;
        }

        public String getCompanyTags() {
            return companyTags;
        }

        public void setCompanyTags(String companyTags) {
            this.companyTags = companyTags;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * The is-prefix getter exposes this to bean tools as the property hasJob.
         */
        public boolean isHasJob() {
            return hasJob;
        }

        public void setHasJob(boolean hasJob) {
            this.hasJob = hasJob;
        }
    }
}
