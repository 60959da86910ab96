/*
 * Shows toasts through a fresh instance for each getInstance call. The instance holds an
 * application context, so no Activity is kept by the toast.
 */
package dratenia.app.com.widget;

import android.content.Context;
import android.widget.Toast;

import dratenia.app.com.AppContext;

public class ToastCustom {

    private final Context context;

    private ToastCustom(Context context) {
        this.context = context;
    }

    /**
     * A null context (a detached fragment) falls back to the application context.
     */
    public static ToastCustom getInstance(Context context) {
        return new ToastCustom(context != null ? context.getApplicationContext() : AppContext.getAppContext());
    }

    public void show(String msg, int durationMs) {
        // A toast has only two lengths: over 2000 ms gives LENGTH_LONG, so 3000 is long and 2000
        // is short.
        Toast.makeText(context, msg, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
