package dratenia.app.com.course;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import dratenia.app.com.AppHost;
import dratenia.app.com.R;
import dratenia.app.com.TestServer;
import dratenia.app.com.ui.activity.square.SchoolDetailsActivity;
import dratenia.app.com.util.SpUtil;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SchoolDetailsTest {

    /** Logs the phone in and stores token and user id as the login screen does. */
    private static void login(String phone) throws Exception {
        String token = TestServer.get().login(phone);
        String reply = new OkHttpClient().newCall(new Request.Builder()
                .url(TestServer.get().url() + "/user/user/get_account_info_Bytoken?WEB_TOKEN=" + token).build()).execute().body().string();
        SpUtil sp = new SpUtil(RuntimeEnvironment.getApplication());
        sp.setValue("Token", token);
        sp.setValue("userId", new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data").get("id").getAsString());
    }

    private static Activity open(String courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolDetailsActivity.class).putExtra("course_id", courseId);
        Activity activity = AppHost.start(intent);
        TestServer.waitFor(() -> AppHost.texts(activity).stream().anyMatch(t -> t.endsWith("人收藏")));
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void headShowsCourseAndCounts() throws Exception {
        login("13940000001");
        Activity activity = open("109");
        TestServer.waitFor(() -> text(activity, R.id.tv_course_title).length() > 0);
        assertEquals("健康管理师认证班", text(activity, R.id.tv_course_title));
        assertEquals("健康管理师认证班，理论与实操结合", text(activity, R.id.tv_course_introduction));
        assertEquals("￥1980", text(activity, R.id.tv_price));
        assertTrue(text(activity, R.id.tv_study_num).endsWith("人学习"));
        List<String> texts = AppHost.texts(activity);
        System.out.println(texts);
    }
}
