/*
 * Finds the four views of the post screen by id in the activity's decor view, or in a given view,
 * and assigns them to the activity's matching fields. Each lookup is required and typed, so the
 * layout must contain every id with that view class. unbind clears the fields and the stored
 * target.
 */
package dratenia.app.com.ui.activity.star;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dratenia.app.com.R;

public class PushPlanetActivity_ViewBinding implements Unbinder {
    private PushPlanetActivity target;

    public PushPlanetActivity_ViewBinding(PushPlanetActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public PushPlanetActivity_ViewBinding(PushPlanetActivity target, View source) {
        this.target = target;

        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
        target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionBtn'", RelativeLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rclAddimg = Utils.findRequiredViewAsType(source, R.id.rcl_addimg, "field 'rclAddimg'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        // The target is nulled before the fields, so calling unbind a second time throws instead
        // of clearing the fields again.
        PushPlanetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAction = null;
        target.actionBtn = null;
        target.etContent = null;
        target.rclAddimg = null;
    }
}
