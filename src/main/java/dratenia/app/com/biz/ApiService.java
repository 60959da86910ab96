/*
 * Declares the app's HTTP endpoints for Retrofit, which generates the implementation: each method
 * names a GET or POST path, @Query parameters become query-string entries, @QueryMap spreads a map
 * into them, and @Body maps are serialized as the request body. Each call yields an RxJava
 * Observable of BaseBean, typed with the expected payload bean or list where one is given. Paths
 * starting with a slash resolve against the base URL's host, while the full-URL annotations ignore
 * the base URL. selectMyCourse and getCommentList send both pagesize and pageSize keys, each from
 * its own argument.
 */
package dratenia.app.com.biz;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

import dratenia.app.com.bean.Ads;
import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.CourseTypeBean;
import dratenia.app.com.bean.GoodDetailBean;
import dratenia.app.com.bean.ListResultBean;
import dratenia.app.com.bean.UserBean;
import dratenia.app.com.bean.VersionBean;
import dratenia.app.com.bean.ZhaopinBean;
import dratenia.app.com.bean.course.StudentCommentBean;
import dratenia.app.com.bean.course.StudentCourseListListBean;
import dratenia.app.com.bean.course.UserCourseListDetailBean;
import dratenia.app.com.bean.square.ActircleInfoList;
import dratenia.app.com.bean.square.BaikeClassInfo;
import dratenia.app.com.bean.square.BaikeEntryCount;
import dratenia.app.com.bean.square.BaikeGroupInfo;
import dratenia.app.com.bean.square.CouCertificate;
import dratenia.app.com.bean.square.CouCourseListDetail;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.bean.square.CouCourseType;
import dratenia.app.com.bean.square.CouMainCount;
import dratenia.app.com.bean.square.CouOtherTeacherInfo;
import dratenia.app.com.bean.square.CouStudentCaseInfo;
import dratenia.app.com.bean.square.EntryDetailInfo;
import dratenia.app.com.bean.square.EntryInfo;
import dratenia.app.com.bean.square.TeacherInfo;
import dratenia.app.com.bean.square.VideoInfo;
import dratenia.app.com.bean.star.PlanetInfo;
import dratenia.app.com.bean.star.PlanetTopic;
import dratenia.app.com.bean.user.MyCountInfo;
import dratenia.app.com.bean.user.UserInfo;

/**
 * retrofit接口
 */
public interface ApiService {


	/**
	 * 获取验证码
	 */
	@POST("/common/platform/val_code")
	Observable<BaseBean> getCode(@Query("telephone") String number);

	/**
	 * 手机登录/注册
	 */
	@POST("/user/user/tel_login")
	Observable<BaseBean<UserBean>> telLogin(@Query("telephone") String number, @Query("code") String code, @Query("type") String type
			, @Query("source") String source);

	/**
	 * 获取FaceID Token
	 *
	 * 参数名	类型	填表说明
	 * telephone	string	手机号
	 *
	 */
	@GET("/user/user/get_face_id_token")
	Observable<BaseBean> getFaceIdToken(@Query("telephone") String telephone);

	/**
	 *开通FaceID(人脸识别)
	 *名	类型	填表说明
	 * bizToken	String	token
	 * WEB_TOKEN	String	令牌标示
	 */
	@GET("/user/user/open_face_Id")
	Observable<BaseBean> openFaceId(@Query("bizToken") String bizToken, @Query("WEB_TOKEN") String WEB_TOKEN);

	/**
	 * 获取FaceID 识别结果
	 *
	 *  参数名	类型	填表说明
	 *	telephone	string	手机号
	 *	bizToken	string	bizToken
	 *
	 */
	@GET("/user/user/get_face_id_result")
	Observable<BaseBean<UserBean>> getFaceIdResult(@Query("telephone") String telephone, @Query("bizToken") String bizToken);


	/**
	 *  获取首页推荐星球
	 *
	 *
	 */
	@POST("/planet/planet/planet_info/is_recommend_bytrue")
	Observable<BaseBean<ListResultBean<PlanetInfo>>> getRecommendPlanet();
	/**
	 * WEB_TOKEN	string	登录标识
	 *  *pageIndex  Int 	是	查询页码 =1
	 *  *pageSize	是	每页数量 =20
	 */
	@POST("/planet/planet/planet_info/recommend_topic")
	Observable<BaseBean<ListResultBean<PlanetTopic>>> getRecommendPlantTopic(@Query("WEB_TOKEN") String token,
	                                                                         @Query("pageIndex") int pageIndex, @Query("pageSize") int
			                                                                         pageSize);

	/**
	 * 根据id获取星球
	 */
	@POST("/planet/planet/planet_info/planet_by_id")
	Observable<BaseBean<PlanetInfo>> getPlanetById(@Query("WEB_TOKEN") String token, @Query("id") String id);


	/**
	 *  加入星球
	 *  WEB_TOKEN	string	登录标识
	 *	id	string	星球id
	 *
	 */
	@POST("/planet/planet/planet_info/join_planet")
	Observable<BaseBean> joinPlanet(@Query("WEB_TOKEN") String token,@Query("id") String id);

	/**
	 *  我的星球
	 *  参数：
	 *	WEB_TOKEN	string	登录标识
	 */
	@POST("/planet/planet/planet_info/my_planet_list")
	Observable<BaseBean<ListResultBean<PlanetInfo>>> getMyPlanetList(@Query("WEB_TOKEN") String token);

	/**
	 *  已加入的星球
	 *  参数：
	 *	WEB_TOKEN	string	登录标识
	 */
	@POST("/planet/planet/planet_info/join_planet_list")
	Observable<BaseBean<ListResultBean<PlanetInfo>>> getJoinPlanetList(@Query("WEB_TOKEN") String token);


	/**
	 *  我的星球主题列表
	 *	planetId	string	星球id
	 *	WEB_TOKEN	string	登录标识
	 *	pageIndex  Int 	是	查询页码 =1
	 *  pageSize	是	每页数量 =20
	 *  type	String	是	主题类型：   全部的主题给空
	 */
	@POST("/planet/planet/topic/planet_topic_list")
	Observable<BaseBean<ListResultBean<PlanetTopic>>> getPlanetTopicList(@Query("WEB_TOKEN") String token,
	                                                                     @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
	                                                                     @Query("planetId") String planetId, @Query("type") String topicType);


	/**
	 *   获取（我的/其他人）已关注主题
	 *	WEB_TOKEN	string	登录标识
	 *  pageIndex	是	查询页码 =1
	 *  pageSize	是	每页数量 =20
	 *  type	string	查询类型（0=我的； 1=其他人）
	 */
	@POST("/planet/planet/planet_info/follow_topic_list")
	Observable<BaseBean<ListResultBean<PlanetTopic>>> getFollowTopicList(@Query("WEB_TOKEN") String token,
	                                                                     @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("type") String
			                                                                     type);


	/**
	 *  发布内容
	 *	WEB_TOKEN	string	登录标识
	 */
	@POST("/planet/planet/topic/create_topic")
	Observable<BaseBean> createTopic(@Query("WEB_TOKEN") String token, @Body Map<String, String> paramsMaps);


	/**
	 *  点赞
	 */
	@POST("/planet/planet/topic/topic_like")
	Observable<BaseBean> topicLike(@Query("WEB_TOKEN") String token, @Query("topicId") String topicId);
  /**
 	 *  取消关注
     *	WEB_TOKEN	string	登录标识
	 *	planetId	string	星球id
	 */
	@POST("/planet/planet/planet_info/cancel_follow")
	Observable<BaseBean> cancelFollow(@Query("WEB_TOKEN") String token,@Query("planetId") String planetId);

	/**
	 * Sends the whole map as the request body through the body converter registered with Retrofit,
	 * with no query parameters and no WEB_TOKEN added here; the raw BaseBean type leaves any
	 * returned payload without a declared bean type.
	 */
	@POST("/common/common/uploadbase64img")
	Observable<BaseBean> upload_base64img( @Body Map<String, String> paramsMaps);


	/**
	 *  检查版本(1安卓)
	 */
	@POST("/common/platform/version?osType=1")
	Observable<BaseBean<VersionBean>> upload_version();

	/**
	 *  我的学习
	 *  参数：
	 *	WEB_TOKEN	string	登录标识
	 */
	@GET("/course/course_main/select_course_table_by_user_id")
	Observable<BaseBean<List<CouCourseMain>>> selectMyCourse(@Query("pageIndex") int pageIndex, @Query("pagesize") int PageSize, @Query("pageSize")
			int pageSize, @Query("WEB_TOKEN") String token);

	/**
	 * 获取课程列表
	 *
	 *
	 */
	@POST("/course/course_main/get_course_main_page")
	Observable<BaseBean<ListResultBean<CouCourseMain>>> getCourseMainPage(@QueryMap Map<String, String> paramsMap);

	/**
	 * 获取课程类型
	 *
	 *
	 */
	@POST("/course/course_type/get_course_type")
	Observable<BaseBean<List<CouCourseType>>> getCourseType(@Query("status") int status);

	/**
	 * 获取课程
	 *课程id参数：id
	 */
	@POST("/course/course_main/select_by_id")
	Observable<BaseBean<CouCourseMain>> selectById(@Query("WEB_TOKEN") String token, @Query("id") String id);


	/**
	 * 获取课程章节记录
	 *课程id参数：courseMainId
	 */
	@POST("/course/course_list/student_course_list_record")
	Observable<BaseBean<StudentCourseListListBean>> selectCourse(@Query("courseMainId") String id);
	/**
	 * 获取章节
	 *章节id参数：courseListId
	 */
	@GET("/course/course_list_detail/student_course_list_record")
	Observable<BaseBean<UserCourseListDetailBean>> selectCourseDetail(@Query("courseListId") String id);
	/**
	 * video
	 *
	 */
	@POST("/course/course_list_detail/get_play_info")
	Observable<BaseBean<List<VideoInfo>>> getPlayInfo(@Query("id") String id);



	/**
	 * 课程学员案例
	 *课程id参数：courseMainId
	 */
	@POST("/course/course_main/selct_student_case_by_course_main_id")
	Observable<BaseBean<List<CouStudentCaseInfo>>> selctStudentCase(@Query("courseMainId") String id);


	/**
	 * 课程类型
	 */
	@GET("https://api.learnhub.example/course/course_type/all")
	Observable<BaseBean<List<CourseTypeBean>>> getCourseType();


	/**
	 * 课程章节详情
	 */
	@GET("https://api.learnhub.example/course/course_list_detail/select_by_id")
	Observable<BaseBean<CouCourseListDetail>> getDetailById(@Query("courseListDetailId") String courseListDetailId, @Query("WEB_TOKEN") String
	                                                    WEB_TOKEN);


	/**
	 * 增加课程学习时长
	 */
	@GET("https://api.learnhub.example/course/course_list_detail/add_course_study_time")
	Observable<BaseBean> addCourseStudyTime(@Query("courseDetailId") String courseDetailId,@Query("identifyId") String identifyId, @Query("WEB_TOKEN")
	                                                  String WEB_TOKEN);

	/**
	 * Records study time: the Java parameter courseListDetailId goes out under the query key
	 * identifyId, so the server sees only identifyId and WEB_TOKEN. Unlike addCourseStudyTime, no
	 * courseDetailId is sent. The full URL bypasses the Retrofit base URL.
	 */
	@GET("https://api.learnhub.example/course/course_list_detail/add_student_study_time")
	Observable<BaseBean> addStudentStudyTime(@Query("identifyId") String courseListDetailId, @Query("WEB_TOKEN") String
			WEB_TOKEN);

	/**
	 * Reports playback: courseListDetailId is sent under the key courseDetailId and playTime as a
	 * decimal query value, e.g. playTime 90 becomes playTime=90, alongside WEB_TOKEN. The full URL
	 * bypasses the Retrofit base URL.
	 */
	@GET("https://api.learnhub.example/course/course_list_detail/add_student_play_record")
	Observable<BaseBean> addStudentPlayRecord(@Query("courseDetailId") String courseListDetailId, @Query("playTime") int playTime, @Query
			("WEB_TOKEN") String WEB_TOKEN);

	/**
	 * 课程收藏
	 */
	@GET("https://api.learnhub.example/course/course_main/add_collect")
	Observable<BaseBean> courseAddCollect(@Query("courseMainId") String courseMainId, @Query("WEB_TOKEN") String WEB_TOKEN);

	/**
	 * 取消课程收藏
	 */
	@GET("https://api.learnhub.example/course/course_main/cancel_cou_collect")
	Observable<BaseBean> courseCancelCollect(@Query("courseMainId") String courseMainId, @Query("WEB_TOKEN") String WEB_TOKEN);

	/**
	 * 检索评论
	 */
	@POST("https://api.learnhub.example/planet/comment/comment_list/")
	Observable<BaseBean<StudentCommentBean>> getCommentList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
	                                                      @Query("pagesize")int pagesize, @Query("foreignKey")String foreignKey, @Query
	                                                                  ("orderType")String orderType,
	                                                      @Query("WEB_TOKEN") String WEB_TOKEN);
	/**
	 * 获取个人信息
	 */
	@POST("/user/user/get_account_info_Bytoken")
	Observable<BaseBean<UserInfo>> getAccountInfoBytoken(@Query("WEB_TOKEN") String token);

	/**
	 * 获取招聘用户信息
	 */
	@GET("https://api.learnhub.example/recruit/user/get_user_info")
	Observable<BaseBean<ZhaopinBean>> getUserInfo();


/**
	 * 切换招聘身份
	 */
	@GET("https://api.learnhub.example/recruit/user/switch_user_company")
	Observable<BaseBean<ZhaopinBean>> switchUserCompany();
	/**
	 * 获取课程数量统计
	 */
	@POST("/course/course_main/select_by_course_main_id")
	Observable<BaseBean<CouMainCount>> selectNum(@Query("courseMainId") String courseId);
	/**
	 * 获取课程老师信息
	 */
	@POST("/course/course_main/select_course_other_teacher_by_course_main_id")
	Observable<BaseBean<List<CouOtherTeacherInfo>>> selectCourseOtherTeacher(@Query("courseMainId") String courseId);
	/**
	 * 按类型获取老师
	 */
	@POST("/course/course_teacher/select_teacher_by_type")
	Observable<BaseBean<List<TeacherInfo>>> selectTeacherByType(@Query("type") String type);
	/**
	 * 获取课程证书
	 */
	@POST("/course/course_main/select_course_certificate")
	Observable<BaseBean<List<CouCertificate>>> selectCourseCertificate(@Query("courseMainId") String courseId);


	/**
	 * userCount
	 * WEB_TOKEN
	 */
	@POST("/planet/personal_center/count")
	Observable<BaseBean<MyCountInfo>> getCount(@Query("WEB_TOKEN") String token);
	/**
	 * 用户发布内容
	 * WEB_TOKEN
	 */
	@POST("/planet/personal_center/release_list")
	Observable<BaseBean<List<PlanetTopic>>> getPushStarList(@Query("WEB_TOKEN") String token,@Query("pageIndex") int
			pageIndex,@Query("pageSize") int pageSize);
	/**
	 * 百科分组
	 */
	@GET("/baike/baike_group/get_group_list")
	Observable<BaseBean<List<BaikeGroupInfo>>> getGroupList();
	/**
	 * 精品百科
	 */
	@GET("/baike/baike_entry/get_hot_entry")
	Observable<BaseBean<List<EntryInfo>>> getHotEntry(@Query("date") String date);
	/**
	 * 百科首页词条统计
	 */
	@GET("/baike/baike_entry/get_home_entry_count")
	Observable<BaseBean<BaikeEntryCount>> getHomeEntryCount();
	/**
	 *百科词条分页列表
	 */
	@GET("/baike/baike_entry/page_list")
	Observable<BaseBean<ListResultBean<EntryDetailInfo>>> selectEntryList(@Query("pageIndex") int pageIndex,@Query("pagesize")  int
			pagesize,@Query("typeId")  String typeId);
	/**
	 *百科文章分页列表
	 */
	@GET("/common/article/list")
	Observable<BaseBean<ListResultBean<ActircleInfoList>>> getActircleList(@Query("pageIndex") int pageIndex,@Query("pagesize")  int
			pagesize,@Query("typeCode")  String typeCode);


	/**
	 *广告资源列表
	 */
	@GET("/common/advertise/list")
	Observable<BaseBean<ListResultBean<Ads>>> getAdvertiseList(@Query("pageIndex") int pageIndex, @Query("pagesize") int pagesize, @Query("typeCode")
			String typeCode);

	/**
	 * 百科分类
	 */
	@GET("/baike/baike_type/select_by_params")
	Observable<BaseBean<List<BaikeClassInfo>>> selectByParams(@Query("groupId") String groupId,@Query("pId") String pId);
	/**
	 * 商品详情
	 */
	@GET("https://api.learnhub.example/ecommerce/app/goods/detail")
	Observable<BaseBean<GoodDetailBean>>  getGoodsDetail(@Query("goodsId") String goodsId);

	/**
	 * getAccountCourseInfo
	 */
	@POST("/user/user/getAccountCourseInfo")
	Observable<BaseBean>  getAccountCourseInfo(@Query("courseMainId") String courseMainId,@Query("userId") String userId, @Query("WEB_TOKEN")
	                                   String WEB_TOKEN);
	/**
	 * 学员添加课程
	 */
	@GET("/course/course_main/student_add_course")
	Observable<BaseBean>  studentAddCourse(@Query("courseMainId") String courseMainId, @Query("WEB_TOKEN") String WEB_TOKEN);
}
