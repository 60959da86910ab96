/*
 * Robolectric tests of the course list screen and of the square fragment's failure path, both fed
 * by the test server. The first test opens a section by its title and local extras, waits for its
 * rows, and clicks a course to check the detail intent. The second hosts the square fragment in
 * the course screen, makes the course type request fail once, and checks that the refresh spinner
 * is turned off. The tall screen qualifier gives every row room to be laid out as a child.
 */
package dratenia.app.com.square;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.AppHost;
import dratenia.app.com.R;
import dratenia.app.com.TestServer;
import dratenia.app.com.ui.activity.course.AllCourseActivity;
import dratenia.app.com.ui.activity.square.SchoolDetailsActivity;
import dratenia.app.com.ui.fragment.square.SchoolRightFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AllCourseTest {

    @Test
    public void sectionListsItsCoursesAndOpensOne() {
        TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = AppHost.start(new Intent(app, AllCourseActivity.class)
                .putExtra("title", "能源动力实操").putExtra("local", "top"));
        RecyclerView list = activity.findViewById(R.id.rcl_course);
        // Four children are three courses and the footer row, whose text says there is no more
        // data.
        TestServer.waitFor(() -> list.getChildCount() == 4);
        assertEquals("能源动力实操", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_tabs)).getText().toString());
        assertEquals("[风力发电机组维护, 储能系统概览, 光伏设计高级班]", titles.toString());
        assertEquals("没有更多数据", ((TextView) list.getChildAt(3)).getText().toString());

        // The second course opens its details with course_id 107.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SchoolDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("107", intent.getStringExtra("course_id"));
    }

    @Test
    public void squareTellsFailedCourseTypesAndStopsRefreshing() {
        TestServer.get().fail("/course/course_type/get_course_type", 1);
        FragmentActivity activity = (FragmentActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), AllCourseActivity.class));
        SchoolRightFragment square = new SchoolRightFragment();
        // commitNow makes the fragment's view exist right away; the course screen only serves as
        // its host.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, square).commitNow();
        SwipeRefreshLayout refresh = square.getView().findViewById(R.id.swipe_refresh_layout);
        // The spinner is set before the failure arrives, so the check shows that the failure path
        // turns it off. The toast marks that the failure has been handled.
        refresh.setRefreshing(true);
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(refresh.isRefreshing());
    }
}
