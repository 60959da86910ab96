/*
 * Routes a string address to a screen. Addresses with the Flutter prefix open a FlutterBoost
 * container on a new engine, addresses with the native prefix open one of three named activities,
 * and addresses starting with http open a web view activity whose title and target come from the
 * params map. The constants combine a prefix with a page name, and the shorter overloads pass
 * through to the four-argument one with null params and request code 0. A non-Activity context, or
 * any Throwable while routing, makes it return false; otherwise it returns true, even when no
 * branch matched.
 */
package dratenia.app.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import java.util.Map;

import dratenia.app.com.ui.MainTabActivity;
import dratenia.app.com.ui.activity.EmptyWebViewActivity;
import dratenia.app.com.ui.activity.shop.ShopDetailActivity;
import dratenia.app.com.ui.activity.square.SchoolDetailsActivity;

public class PageRouter {
    /**
     * The prefix alone picks the branch in openPageByUrl, so each page constant must start with
     * one of these two.
     */
    public static final String RouterNativePre = "NATIVE://";
    public static final String RouterFlutterPre = "FLUTTER://";

    public static final String homePage = RouterNativePre + "MainTabActivity";  //home

    public static final String zhaopinPage = RouterFlutterPre + "zhaopinPage";//招聘
    public static final String shopHomePage = RouterFlutterPre + "shopHomePage";//商城
    public static final String courseTypePage = RouterFlutterPre + "CourseTypePage";//课程类别
    public static final String courseTypeChildPage = RouterFlutterPre + "CourseTypeChildPage";//课程类别二级目录
    public static final String courseDetaillPage = RouterNativePre + "CourseDetaillPage";//课程详情
    public static final String myCoursePage = RouterFlutterPre + "MyCoursePage";//我的课程
    public static final String userOrderPage = RouterFlutterPre + "UserOrderPage";//我的订单页
    public static final String ceareerObjectivePage = RouterFlutterPre + "CareerObjectivePage";//求职意向页
    public static final String noCareerObjectivePage = RouterFlutterPre + "NoCareerObjectivePage";//没有求职意向页
    public static final String resumeListPage = RouterFlutterPre + "ResumeListPage";//简历列表页
    public static final String fillInfoPage = RouterFlutterPre + "FillInfoPage";//完善求职意向页
    public static final String fillInfoEdtPage = RouterFlutterPre + "FillInfoEdtPage";//完善求职意向页
    public static final String myDeliveryPage = RouterFlutterPre + "MyDeliveryPage";//我的投递页
    public static final String noPushOfficePage = RouterFlutterPre + "NoPushOfficePage";//没有推荐职位页
    public static final String noRecruitPage = RouterFlutterPre + "NoRecruitPage";//没有招聘职位页
    public static final String goodsDetailPage = RouterNativePre + "GoodsDetailPage";//商品详情页
    public static final String commitOrderPage = RouterFlutterPre + "CommitOrderPage";//商品提交订单页
    public static final String examPage = RouterFlutterPre + "examPage";//抽题页
    public static final String examBeginPage = RouterFlutterPre + "examBeginPage";//考试开始页
    public static final String examRtPage = RouterFlutterPre + "examRtPage";//考试结果页
    public static final String examEndPage = RouterFlutterPre + "examEndPage";//考试结束页
    public static final String examInfoPage = RouterFlutterPre + "examInfoPage";//考试报名须知页
    public static final String editBasicInfo = RouterFlutterPre + "EditBasicInfo";//打开基本信息编辑页
    public static final String myResume = RouterFlutterPre + "MyResume";//打开我的简历页
    public static final String searchCoursePage = RouterFlutterPre + "SearchCoursePage";//打开搜索课程页

    public static boolean openPageByUrl(Context context, String url) {
        return openPageByUrl(context, url, null, 0);
    }

    public static boolean openPageByUrl(Context context, String url, Map params) {
        return openPageByUrl(context, url, params, 0);
    }

    public static boolean openPageByUrl(Context context, String url, Map params, int requestCode) {
        String fullurl = url;
        // With no '?' in the url, split returns the whole string, so the url is unchanged.
        url = url.split("\\?")[0];
        Log.i("openPageByUrl", url);
        try {
            if (context instanceof android.app.Activity) {
                //Flutter页面，原生容器，跳转后持有新的engine，拥有独立的生命周期
                if (fullurl.startsWith(RouterFlutterPre)) {

                    // Only Flutter pages go through startActivityForResult, so requestCode matters
                    // only here; native and web branches use startActivity.
                    Intent intent = BoostFlutterActivity.withNewEngine()
                            .url(url)
                            .params(params)
                            .backgroundMode(BoostFlutterActivity.BackgroundMode.opaque) //不透明背景
                            .build(context);
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else if (fullurl.startsWith(RouterNativePre)) {
                    //原生页面
                    if (fullurl.startsWith(goodsDetailPage)) {
                        // startsWith is used, so any address that begins with this constant,
                        // including one with a query, reaches this branch.
                        Intent intent = new Intent(context,
                                ShopDetailActivity.class);
                        // This route needs params with an "id" entry; a null map or missing key
                        // throws, the catch below swallows it, and the call returns false.
                        intent.putExtra("id", params.get("id").toString());
                        Log.e("详情id", params.get("id").toString());
                        context.startActivity(intent);
                    } else if (fullurl.startsWith(homePage)) {
                        Intent intent = new Intent(context,
                                MainTabActivity.class);
                        context.startActivity(intent);
                    } else if (fullurl.startsWith(courseDetaillPage)) {
                        Intent intent = new Intent(context,
                                SchoolDetailsActivity.class);
                        // Reads the same "id" key as the goods branch but passes it on as
                        // "course_id".
                        intent.putExtra("course_id", params.get("id").toString());
                        context.startActivity(intent);
                    }
                } else if (fullurl.startsWith("http")) {
                    Log.e("收到的url", fullurl);
                    Intent intent = new Intent(context, EmptyWebViewActivity.class);
                    // The title value picks the target: the first two titles build an address from
                    // params "id" and drop fullurl, while the third passes fullurl through
                    // unchanged.
                    if (params.get("title").toString().equals("职位详情")) {
                        intent.putExtra("title", "职位详情");
                        intent.putExtra("url", "https://m.jobsite.example/post/detail.html?id=" + params.get("id").toString());
                    } else if (params.get("title").toString().equals("公司信息")) {
                        intent.putExtra("title", "公司信息");
                        intent.putExtra("url", "https://m.jobsite.example/user/my_company.html?company_id=" + params.get("id").toString());
                        // Only the company branch sets this flag, so the web view gets it in no
                        // other case.
                        intent.putExtra("NotToken", true);
                    } else if (params.get("title").toString().equals("学习记录")) {
                        intent.putExtra("title", params.get("title").toString());
                        intent.putExtra("url", fullurl);
                    }
                    // Started even when no title matched, and then the intent carries no title or
                    // url extras.
                    context.startActivity(intent);
                }
                // Reached for any Activity context that threw nothing, including addresses that
                // match no prefix.
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

}
