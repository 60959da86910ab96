package dratenia.app.com;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start example: the stand-in server, the app pointed at it, the launcher started in Robolectric,
 * the screens it asks for started in turn; prints what the last one shows and saves target/start.png.
 * Run: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + TestServer.get().url());
        Activity shown = AppHost.launch();
        // At most 10 hops, so screens that keep starting screens cannot loop forever.
        for (int i = 0; i < 10; i++) {
            // Each screen gets 3 s of main-looper work for its replies before its requests are
            // read. This stays under waitFor's 10 s limit.
            final long until = System.currentTimeMillis() + 3000;
            TestServer.waitFor(() -> System.currentTimeMillis() > until);
            Activity next = AppHost.next();
            if (next == null) {
                break;
            }
            shown = next;
        }
        System.out.println("on screen: " + shown.getClass().getSimpleName());
        for (String text : AppHost.texts(shown)) {
            System.out.println("  " + text);
        }
        View root = shown.getWindow().getDecorView();
        // Needs a laid-out decor view, because a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        // The path is relative to the working directory.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }
}
