/*
 * Drives the course detail screen against the test server. It covers the head with price and
 * counts, the introduction, lessons, reviews and problems tabs, joining, buying, collecting and
 * the player's lesson list. Each test logs in with a phone of its own, so joins, purchases and
 * collections do not carry over between tests. Screens are built with Robolectric controllers and
 * kept for closing after the test. Helpers find views by their exact shown text, tap them or the
 * list row that holds them, and idle the main looper until the server's replies have been applied.
 */
package dratenia.app.com.course;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.TestServer;
import dratenia.app.com.bean.square.CouCourseList;
import dratenia.app.com.bean.square.CouCourseListDetail;
import dratenia.app.com.ui.activity.square.SchoolDetailsActivity;
import dratenia.app.com.util.SpUtil;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen lets the tabs lay out enough rows for the texts the tests look for to be shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SchoolDetailsTest {
    /**
     * Holds every controller a test builds, so that closeAll can take each screen down after the
     * test.
     */
    private final List<ActivityController<SchoolDetailsActivity>> opened = new ArrayList<>();
    private String token;

    @After
    public void closeAll() {
        for (ActivityController<SchoolDetailsActivity> c : opened) c.pause().stop().destroy();
    }

    private static JsonObject get(String path) throws Exception {
        // A plain request sent straight to the server, outside the app, to check what the server
        // holds. The data object of the reply is returned.
        String reply = new OkHttpClient().newCall(new Request.Builder().url(TestServer.get().url() + path).build()).execute().body().string();
        return new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data");
    }

    /** Logs the phone in and stores token and user id as the login screen does. */
    private void login(String phone) throws Exception {
        token = TestServer.get().login(phone);
        SpUtil sp = new SpUtil(RuntimeEnvironment.getApplication());
        sp.setValue("Token", token);
        // The user id comes from the account that the server links to the token.
        sp.setValue("userId", get("/user/user/get_account_info_Bytoken?WEB_TOKEN=" + token).get("id").getAsString());
    }

    private ActivityController<SchoolDetailsActivity> open(String courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolDetailsActivity.class).putExtra("course_id", courseId);
        ActivityController<SchoolDetailsActivity> c = Robolectric.buildActivity(SchoolDetailsActivity.class, intent).setup();
        opened.add(c);
        // Waits until the collect count and the title both have text, which is taken as the sign
        // that the course reply has been applied.
        TestServer.waitFor(() -> text(c.get(), R.id.tv_collect_num).length() > 0 && text(c.get(), R.id.tv_course_title).length() > 0);
        return c;
    }

    private Activity openTab(String courseId, int tab) {
        Activity a = open(courseId).get();
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View find(View view, String text) {
        // Matches only views on screen and only the whole text. The first match in depth-first
        // order is returned.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    /** Clicks the view showing the text, or the list row holding it. */
    private static void tap(View root, String text) {
        TestServer.waitFor(() -> find(root, text) != null);
        // From the matched text view, the loop below climbs to the first ancestor with a click
        // listener, or stops at the direct child of a RecyclerView, which is a list row, and
        // clicks that.
        View v = find(root, text);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    private static void waitToast(String text) {
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void waitVideo(Activity a, String lessonId) {
        VideoView video = a.findViewById(R.id.video_view);
        // For lesson 10111, for example, the video must play from the server url plus
        // /media/10111_sd.mp4.
        TestServer.waitFor(() -> (TestServer.get().url() + "/media/" + lessonId + "_sd.mp4").equals(shadowOf(video).getVideoURIString()));
        assertEquals(View.VISIBLE, video.getVisibility());
    }

    /** Picks the lesson in the player's lesson list (目录). */
    private static void pickInPlayer(Activity a, String lesson) {
        tap(a.getWindow().getDecorView(), "目录");
        // The lesson list opens as a dialog, taken as the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View list = dialog.getWindow().getDecorView();
        TestServer.waitFor(() -> find(list, lesson) != null);
        tap(list, lesson);
    }

    private static int count(String text) {
        // Drops every non-digit, so 12人学习 gives 12. A text with no digits throws.
        return Integer.parseInt(text.replaceAll("\\D", ""));
    }

    @Test
    public void headShowsCourseAndCounts() throws Exception {
        login("13940000001");
        Activity a = open("109").get();
        assertEquals("健康管理师认证班", text(a, R.id.tv_course_title));
        assertEquals("健康管理师认证班，理论与实操结合", text(a, R.id.tv_course_introduction));
        assertEquals("￥1980", text(a, R.id.tv_price));
        assertTrue(count(text(a, R.id.tv_study_num)) >= 9 && text(a, R.id.tv_study_num).endsWith("人学习"));
        assertTrue(text(a, R.id.tv_collect_num).endsWith("人收藏"));
        // Course 101 is free, so its price shows the free label rather than an amount.
        assertEquals("免费", text(open("101").get(), R.id.tv_price));
    }

    @Test
    public void unknownCourseShowsTheServersMessage() throws Exception {
        login("13940000011");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolDetailsActivity.class).putExtra("course_id", "999");
        // Built without open(), whose wait for a title would never end for an unknown course.
        opened.add(Robolectric.buildActivity(SchoolDetailsActivity.class, intent).setup());
        waitToast("课程不存在");
    }

    @Test
    public void introductionTabShowsCertificatesTeachersAndCasesOfTypeOne() throws Exception {
        login("13940000002");
        Activity a = open("109").get();
        TestServer.waitFor(() -> shows(a, "张华") && shows(a, "学员结业作品"));
        assertTrue(text(a, R.id.tv_introduction).startsWith("健康管理师认证班课程介绍"));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rcl_certificate)).getAdapter().getItemCount());
        // Closed and cleared here so that the After method does not take these screens down a
        // second time.
        closeAll();
        opened.clear();
        Activity b = open("102").get();
        TestServer.waitFor(() -> shows(b, "李明") && text(b, R.id.tv_introduction).startsWith("风力发电机组维护"));
        // Course 102 has no cases of type one, so that section stays hidden.
        assertFalse(shows(b, "学员案例"));
    }

    @Test
    public void lessonsTabExpandsAndCollapsesChaptersOnTap() throws Exception {
        login("13940000003");
        Activity a = openTab("101", 1);
        TestServer.waitFor(() -> shows(a, "光伏电站运维实操 1-2") && shows(a, "已学00:00 剩余05:00"));
        // Tapping a chapter header expands it. Tapping the open first chapter then collapses it,
        // while the second chapter stays open.
        tap(a.getWindow().getDecorView(), "第2章");
        TestServer.waitFor(() -> shows(a, "光伏电站运维实操 2-1"));
        tap(a.getWindow().getDecorView(), "第1章");
        TestServer.waitFor(() -> !shows(a, "光伏电站运维实操 1-1"));
        assertTrue(shows(a, "光伏电站运维实操 2-1"));
    }

    @Test
    public void reviewsTabShowsFirstPageOrNoCommentView() throws Exception {
        login("13940000004");
        Activity a = openTab("101", 2);
        TestServer.waitFor(() -> shows(a, "讲得很清楚 11"));
        // The first page of reviews holds ten rows.
        assertEquals(10, ((RecyclerView) a.findViewById(R.id.rcl_student_review)).getAdapter().getItemCount());
        Activity b = openTab("102", 2);
        TestServer.waitFor(() -> shows(b, "暂无评价"));
    }

    @Test
    public void problemsTabListsTheCourseProblems() throws Exception {
        login("13940000005");
        Activity a = openTab("101", 3);
        TestServer.waitFor(() -> shows(a, "课程可以反复观看吗？") && shows(a, "加入后可不限次数观看。"));
    }

    @Test
    public void joiningFreeCourseUnlocksItsLessons() throws Exception {
        login("13940000006");
        Activity a = openTab("103", 1);
        // The count before joining, kept to check that it rises by exactly one.
        int studyNum = count(text(a, R.id.tv_study_num));
        // Before joining, a lesson is refused with a toast, even in a free course.
        tap(a.getWindow().getDecorView(), "低压电工入门 1-2");
        waitToast("暂无该课程权限");
        tap(a.getWindow().getDecorView(), "加入学习");
        waitToast("加入成功");
        TestServer.waitFor(() -> shows(a, "已加入") && count(text(a, R.id.tv_study_num)) == studyNum + 1);
        assertFalse(a.findViewById(R.id.tv_join).isEnabled());
        tap(a.getWindow().getDecorView(), "低压电工入门 1-2");
        waitVideo(a, "10312");
    }

    @Test
    public void paidCourseLessonStaysLockedUntilBought() throws Exception {
        login("13940000007");
        Activity a = openTab("109", 1);
        tap(a.getWindow().getDecorView(), "健康管理师认证班 1-2");
        waitToast("暂无该课程权限");
        tap(a.getWindow().getDecorView(), "加入学习");
        // Joining a paid course is refused until it is bought.
        waitToast("请先购买课程");
        // Lesson 1-1 plays without buying, while lesson 1-2 stays refused.
        tap(a.getWindow().getDecorView(), "健康管理师认证班 1-1");
        waitVideo(a, "10911");
        pickInPlayer(a, "健康管理师认证班 1-2");
        // A refused pick gives nothing to wait for, so a fixed second passes before checking that
        // lesson 10911 is still the one playing.
        long end = System.currentTimeMillis() + 1000;
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
        waitVideo(a, "10911");
        // Marks the course as bought on the server, so the same pick now plays lesson 10912 and
        // joining succeeds.
        TestServer.get().markBought("13940000007", "109");
        pickInPlayer(a, "健康管理师认证班 1-2");
        waitVideo(a, "10912");
        tap(a.getWindow().getDecorView(), "加入学习");
        TestServer.waitFor(() -> shows(a, "已加入"));
        // A screen opened afresh gets the joined state from the server.
        Activity reopened = open("109").get();
        TestServer.waitFor(() -> shows(reopened, "已加入"));
    }

    @Test
    public void collectAndUncollectMoveTheCount() throws Exception {
        login("13940000008");
        Activity a = open("105").get();
        int collectNum = count(text(a, R.id.tv_collect_num));
        tap(a.getWindow().getDecorView(), "收藏");
        // Collecting changes the button text and adds one to the count. Uncollecting restores
        // both.
        TestServer.waitFor(() -> shows(a, "已收藏") && count(text(a, R.id.tv_collect_num)) == collectNum + 1);
        tap(a.getWindow().getDecorView(), "已收藏");
        TestServer.waitFor(() -> shows(a, "收藏") && count(text(a, R.id.tv_collect_num)) == collectNum);
    }

    @Test
    public void playingLessonMarksItAndSendsPlayRecordAndStudyTime() throws Exception {
        login("13940000009");
        ActivityController<SchoolDetailsActivity> c = open("101");
        Activity a = c.get();
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        tap(a.getWindow().getDecorView(), "光伏电站运维实操 1-1");
        waitVideo(a, "10111");
        BaseQuickAdapter<?, ?> lessons = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rcl_course_list)).getAdapter();
        // The adapter's data is flat, with chapter 1 at index 0 followed by its lessons, so index
        // 1 is lesson 1-1.
        assertTrue(((CouCourseListDetail) lessons.getData().get(1)).isPlaying());
        // Waits for a log under this tag before seeking.
        TestServer.waitFor(() -> !ShadowLog.getLogsForTag("首次行为id").isEmpty());
        ((VideoView) a.findViewById(R.id.video_view)).seekTo(65000);
        // The wait below expects pausing to leave the server with a played time of 65 and one
        // study tick for lesson 10111.
        c.pause();
        TestServer.waitFor(() -> get("/course/course_list_detail/select_by_id?courseListDetailId=10111&WEB_TOKEN=" + token).get("playedTime").getAsInt() == 65
                && TestServer.get().studyTicks("13940000009", "10111") == 1);
        // Resumed again so that the pause, stop and destroy in closeAll start from a resumed
        // screen.
        c.resume();
    }

    @Test
    public void playerLessonListPlaysThePickedLessonAndCloses() throws Exception {
        login("13940000010");
        Activity a = openTab("101", 1);
        tap(a.getWindow().getDecorView(), "加入学习");
        TestServer.waitFor(() -> shows(a, "已加入"));
        tap(a.getWindow().getDecorView(), "光伏电站运维实操 1-1");
        waitVideo(a, "10111");
        tap(a.getWindow().getDecorView(), "目录");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View list = dialog.getWindow().getDecorView();
        // In the dialog the playing lesson carries the playing marker, and both texts must be
        // shown before picking.
        TestServer.waitFor(() -> find(list, "播放中") != null && find(list, "光伏电站运维实操 1-2") != null);
        tap(list, "光伏电站运维实操 1-2");
        // Picking a lesson closes the dialog at once, before the new video is checked.
        assertFalse(dialog.isShowing());
        waitVideo(a, "10112");
    }

    @Test
    public void failedLessonListOffersRetryAndEmptyChapterOpens() throws Exception {
        login("13940000012");
        // The lesson list request fails once, so the first load shows the error and the retry
        // succeeds.
        TestServer.get().fail("/course/course_list/student_course_list_record", 1);
        Activity a = openTab("110", 1);
        TestServer.waitFor(() -> shows(a, "页面加载错误，请点击重试！"));
        tap(a.getWindow().getDecorView(), "重新加载");
        TestServer.waitFor(() -> shows(a, "光伏设计高级班 1-2"));
        tap(a.getWindow().getDecorView(), "第2章");
        BaseQuickAdapter<?, ?> lessons = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rcl_course_list)).getAdapter();
        // Index 3 is the second chapter, after chapter 1 and its two lessons, and the test waits
        // for it to become expanded.
        TestServer.waitFor(() -> ((CouCourseList) lessons.getData().get(3)).isExpanded());
    }

    @Test
    public void leavingBeforeTheIntroductionRepliesDropsThem() throws Exception {
        login("13940000014");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolDetailsActivity.class).putExtra("course_id", "109");
        ActivityController<SchoolDetailsActivity> c;
        // Holding the stand-in's lock holds its answers: the course's until the screen is up, the
        // introduction's until the screen is gone.
        synchronized (TestServer.get()) {
            c = Robolectric.buildActivity(SchoolDetailsActivity.class, intent).setup();
        }
        Thread.sleep(1000);
        synchronized (TestServer.get()) {
            // Runs what is queued on the main thread while the lock is still held, before the
            // screen is destroyed.
            shadowOf(Looper.getMainLooper()).idle();
            c.pause().stop().destroy();
        }
        long end = System.currentTimeMillis() + 1000;
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
        // No toast may have appeared by the time the late replies arrive after the screen is gone.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerLessonRowsTakeNoLockFromTheirLastLesson() throws Exception {
        login("13940000013");
        Activity a = openTab("101", 1);
        tap(a.getWindow().getDecorView(), "光伏电站运维实操 1-1");
        waitVideo(a, "10111");
        tap(a.getWindow().getDecorView(), "目录");
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestServer.waitFor(() -> find(list, "播放中") != null);
        // Collapsing chapter 1 and opening chapter 2, then the reverse, rebinds the rows before
        // the playing row is checked.
        tap(list, "第1章");
        tap(list, "第2章");
        TestServer.waitFor(() -> find(list, "光伏电站运维实操 2-1") != null);
        tap(list, "第2章");
        tap(list, "第1章");
        TestServer.waitFor(() -> find(list, "播放中") != null);
        assertNull(find(list, "播放中").getBackground());
    }
}
