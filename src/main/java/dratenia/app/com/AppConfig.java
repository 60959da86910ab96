/*
 * Holds the app's fixed settings as public static members: production hosts, API endpoint paths,
 * H5 page addresses, paging defaults and media and image links, plus one mutable debug flag.
 * Endpoints come in two forms: bare paths that begin with a module segment such as /course, and
 * complete URLs, either built from BASE_URL or BASE_H5_URL or written out with the host in full.
 * There are no methods, so other classes read these fields directly.
 */
package dratenia.app.com;

public class AppConfig {

    /**
     * The only non-final member here: it starts false, and any class can change it at run time.
     */
    public static boolean IS_DEBUG;
    /**
     * These three hold fixed tag strings rather than addresses, and code matching them needs the
     * exact literal, for example "donwloadurl" for downloadurl.
     */
    public static final String downloadurl = "donwloadurl";
    public static final String isDownloadForce = "isDownloadForce";
    public static final String TOKEN = "WEB_TOKEN";
    //------------------------------------------------------------------------------------------------------------------------------
    //    正式接口
    public static final String BASE_URL = "https://api.learnhub.example";
    /**
     * DRATENIA_DATA and BASE_H5_URL end with a slash, but BASE_URL above does not, so every path
     * appended to BASE_URL below starts with "/".
     */
    public static final String DRATENIA_DATA = "https://data.learnhub.example/mobile/";
    public static final String BASE_H5_URL = "https://m.learnhub.example/";
    //------------------------------------------------------------------------------------------------------------------------------

    //项目路由全局变量
    public static final String PROJECT_COMMON = "/common";
    /**
     * These prefixes match the first segment of the paths below (GET_CODE starts with /common,
     * GET_COUNT with /planet), but those paths are written as literals, so changing a prefix
     * leaves them as they are.
     */
    public static final String PROJECT_USER = "/user";
    public static final String PROJECT_PLANET = "/planet";
    public static final String PROJECT_BAIKE = "/baike";
    public static final String PROJECT_COURSE = "/course";

    public static final String GET_ADVERTISE_LIST = "/common/advertise/list";
    public static final String GET_ACTIRCLE_LIST = "/common/article/list";
    /**
     * The query string osType=1 is already part of the value, so any further parameter has to be
     * added with "&", not "?".
     */
    public static final String UPLOAD_VERSION = "/common/platform/version?osType=1";
    public static final String GET_CODE = "/common/platform/val_code";
    public static final String UPLOAD_BASE64IMG = "/common/common/uploadbase64img";

    public static final String TEL_LOGIN = "/user/user/tel_login";
    public static final String GET_FACE_ID_TOKEN = "/user/user/get_face_id_token";
    public static final String GET_FACE_ID_RESULT = "/user/user/get_face_id_result";
    public static final String OPEN_FACE_ID = "/user/user/open_face_Id";
    public static final String GET_COUNT = "/planet/personal_center/count";
    public static final String RELEASE_STAR_LIST = "/planet/personal_center/release_list";
    public static final String GET_MY_PLANET_LIST = "/planet/planet/planet_info/my_planet_list";
    public static final String GET_JOIN_PLANET_LIST = "/planet/planet/planet_info/join_planet_list";
    public static final String GET_RECOMMEND_PLANET = "/planet/planet/planet_info/is_recommend_bytrue";
    public static final String JOIN_PLANET = "/planet/planet/planet_info/join_planet";
    public static final String CANCEL_FOLLOW = "/planet/planet/planet_info/cancel_follow";
    public static final String CREATE_TOPIC = "/planet/planet/topic/create_topic";
    public static final String GET_PLANET_BY_ID = "/planet/planet/planet_info/planet_by_id";
    public static final String GET_PLANET_TOPIC_LIST = "/planet/planet/topic/planet_topic_list";
    public static final String GET_FOLLOW_TOPIC_LIST = "/planet/planet/planet_info/follow_topic_list";
    public static final String GET_COMMENT_LIST = BASE_URL + "/planet/comment/comment_list/";
    public static final String GET_RECOMMEND_TOPIC = "/planet/planet/planet_info/recommend_topic";
    public static final String TOPIC_LIKE = "/planet/planet/topic/topic_like";
    public static final String GET_HOT_ENTRY = "/baike/baike_entry/get_hot_entry";
    public static final String GET_GROUP_LIST = "/baike/baike_group/get_group_list";
    public static final String GET_HOME_ENTRY_COUNT = "/baike/baike_entry/get_home_entry_count";
    public static final String SELECT_BY_PARAMS = "/baike/baike_type/select_by_params";
    /**
     * These full URLs spell out the api host instead of using BASE_URL, so a change to BASE_URL
     * does not reach them. GOODS_DETAIL below works the same way.
     */
    public static final String SWITCH_USER_COMPANY = "https://api.learnhub.example/recruit/user/switch_user_company";//切换用户公司
    public static final String GET_USER_INFO = "https://api.learnhub.example/recruit/user/get_user_info";//获取我的信息
    public static final String COURSE_TYPE = "https://api.learnhub.example/course/course_type/all";//课程类型
    public static final String COURSE_ADD_COLLECT = "https://api.learnhub.example/course/course_main/add_collect";//视频收藏
    public static final String COURSE_CANCEL_COLLECT = "https://api.learnhub.example/course/course_main/cancel_cou_collect";//视频取消收藏
    public static final String SELECT_PAGE_LIST = "/baike/baike_entry/page_list";//获取词条列表
    /**
     * These detail pages spell out the H5 host instead of using BASE_H5_URL, so a change to
     * BASE_H5_URL does not reach them.
     */
    public static final String NEWS_DEATIL = "https://m.learnhub.example//news/detail.html";//文章详情
    public static final String BAike_DEATIL = "https://m.learnhub.example//baike/detail.html";//百科详情
    public static final String PLANET_DEATIL = "https://m.learnhub.example//planet/detail.html";//星球详情
    public static final String JOB_DETAIL = BASE_H5_URL + "post/detail.html";//职位详情
    public static final String RELEASE_DETAIL = "https://m.learnhub.example//user/release_detail.html";
    public static final String SELECT_BY_ID = "/course/course_main/select_by_id";
    public static final String SELECT_COURSE = "/course/course_list/student_course_list_record";//课程记录
    public static final String SELECT_COURSE_DETAIL = "/course/course_list_detail/student_course_list_record";
    public static final String SELCT_STUDENT_CASE = "/course/course_main/selct_student_case_by_course_main_id";
    public static final String GOODS_DETAIL = "https://api.learnhub.example/ecommerce/app/goods/detail";//商城
    public static final String MY_COMPANY = BASE_H5_URL +"user/my_company.html";//我的公司
    public static final String MY_COMMENTS = BASE_H5_URL + "/user/my_comments.html";//点评收藏
    public static final String ABOUT_US = BASE_H5_URL + "/user/about.html";//关于我们
    public static final String FEED_BACK = BASE_H5_URL + "/user/feedback.html";//意见反馈
    public static final String USER_INFO = BASE_H5_URL + "/user/user_info.html";//编辑用户资料
    public static final String BAIKE_DETAIL = BASE_H5_URL + "/baike/detail.html";//百科详情
    public static final String COMPANY_CERTIFICATION = BASE_H5_URL + "/user/company_certification.html";//公司认证
    public static final String MEMBER_LIST_DETAIL = BASE_H5_URL + "/course/member_list_detail.html";//课程列表详情
    public static final String DAOSHI_DETAIL = BASE_H5_URL + "/course/daoshi_detail.html";//导师详情
    public static final String GET_COURSE_MAIN_PAGE = "/course/course_main/get_course_main_page";//获取课程列表
    public static final String GET_COURSE_TYPE = "/course/course_type/get_course_type";//获取课程类型列表
    public static final String SELECT_BY_COURSE_MAIN_ID = "/course/course_main/select_by_course_main_id";//查看课程详情
    public static final String SELECT_TEACHER_BY_TYPE = "/course/course_teacher/select_teacher_by_type";//查看导师
    public static final String SELECT_COURSE_CERTIFICATE = "/course/course_main/select_course_certificate";
    public static final String SELECT_COURSE_OTHER_TEACHER = "/course/course_main/select_course_other_teacher_by_course_main_id";//联系其它导师
    public static final String GET_PLAY_INFO = "/course/course_list_detail/get_play_info";//获取播放地址信息
    public static final String STUDENT_ADD_COURSE = "/course/course_main/student_add_course";//学员加入课程
    /**
     * These four course constants already include BASE_URL, unlike the bare course paths around
     * them, so they must not be joined to a host again.
     */
    public static final String ADD_COURSE_STUDY_TIME = BASE_URL + "/course/course_list_detail/add_course_study_time";
    public static final String ADD_STUDENT_PLAY_RECORD = BASE_URL + "/course/course_list_detail/add_student_play_record";
    public static final String ADD_STUDENT_STUDY_TIME = BASE_URL + "/course/course_list_detail/add_student_study_time";
    public static final String GET_DETAIL_BY_ID = BASE_URL + "/course/course_list_detail/select_by_id";
    public static final String GET_ACCOUNT_COURSE_INFO = "/user/user/getAccountCourseInfo";//是否购买课程
    public static final String GET_ACCOUNT_INFO_BYTOKEN = "/user/user/get_account_info_Bytoken";//通过Token查询用户信息
    public static final String SELECT_MY_COURSE = "/course/course_main/select_course_table_by_user_id";//获取所有课程

    /**
     * The Expires, OSSAccessKeyId and Signature query parameters are part of the literal and go
     * with the address exactly as written.
     */
    public static final String VIDEO_URL = "https://media.learnhub.example/95c04dbc13b14cc5ac256bc21e07aefc/f0c474bdc49f42c7ad6806b7f0d6bfca-7e37f23940501b86b438c8cb116b69ad-fd.mp4?Expires=1558407057&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE";
    public static final String video_url2 = "http://samplevideo.example/video/kongchengji.mp4";
    /**
     * Paging defaults: the page index starts at 1, with 30 items per page.
     */
    public static final int pageIndex = 1;
    public static final int pageSize = 30;

    //头像换肤
    public static final String HEAD_URL1 = "https://files.learnhub.example/course/%E9%A6%96%E9%A1%B5%E5%A4%B4%E5%83%8F%E6%9B%BF%E6%8D%A2.png";
    /**
     * The avatar and carousel image addresses are stored already percent-encoded, so they can be
     * used as URLs as they are.
     */
    public static final String HEAD_URL2 = "https://files.learnhub.example/course/%E6%A4%AD%E5%9C%86%E5%BD%A2%E5%A4%8D%E5%88%B6.png";
    public static final String HEAD_URL3 = "https://files.learnhub.example/course/%E6%A4%AD%E5%9C%86%E5%BD%A2%E5%A4%8D%E5%88%B6%206.png";
    public static final String HEAD_URL4 = "https://files.learnhub.example/course/%E6%A4%AD%E5%9C%86%E5%BD%A2%E5%A4%8D%E5%88%B6%2013.png";

    //图片轮播
    public static final String PIC_URL1 = "https://files.learnhub.example/course/1%E7%99%BE%E7%A7%91%E5%A4%B4%E9%83%A8%E5%9B%BE.jpg";
    public static final String PIC_URL2 = "https://files.learnhub.example/course/2%E7%99%BE%E7%A7%91%E5%A4%B4%E9%83%A8%E5%9B%BE.jpg";
    public static final String PIC_URL3 = "https://files.learnhub.example/course/3%E7%99%BE%E7%A7%91%E5%A4%B4%E9%83%A8%E5%9B%BE.jpg";
    public static final String PIC_URL4 = "https://files.learnhub.example/course/WechatIMG143.jpeg";
    public static final String PIC_URL5 = "https://files.learnhub.example/course/WechatIMG140.jpeg";
    /**
     * Holds the same address as PIC_URL5.
     */
    public static final String PIC_URL6 = "https://files.learnhub.example/course/WechatIMG140.jpeg";

}
