package dratenia.app.com;

import android.os.Looper;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** The stand-in server, started once per test run, and the wait for the app's replies. */
public final class TestServer {
    /**
     * One instance for the whole JVM, shared by every test class and guarded by the class lock in
     * get().
     */
    private static StubServer server;

    private TestServer() {
    }

    /** Starts the server on first use and points the app's setting at it; every test calls it first. */
    public static synchronized StubServer get() {
        if (server == null) {
            server = StubServer.start();
            // Set only together with the first start, so the app always sees the same address.
            System.setProperty("dratenia.server.url", server.url());
        }
        // ButterKnife re-enables clicks by a main-looper task that the end of an earlier test drops.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, hence the null target.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        // A wall-clock limit of 10 s, so a condition that never holds fails the test instead of
        // hanging it.
        long wallEnd = System.currentTimeMillis() + 10000;
        while (true) {
            // Queued main-thread work runs first, so replies posted back from network threads are
            // handled before the check.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A condition that throws, such as a view not yet there, counts as not yet. Only
                // the time limit ends the wait.
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (Exception ignored) {
                // not there yet
            }
            if (System.currentTimeMillis() > wallEnd) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                // A short pause gives network threads time to deliver.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag and returns without the condition holding.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
