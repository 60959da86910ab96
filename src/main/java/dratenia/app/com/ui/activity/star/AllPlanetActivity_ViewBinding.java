/*
 * Looks up the two RecyclerViews by id in the activity's decor view, or in a given view, and
 * stores them in the activity's fields. unbind clears those fields and the stored target, and a
 * second call throws IllegalStateException.
 */
package dratenia.app.com.ui.activity.star;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dratenia.app.com.R;

public class AllPlanetActivity_ViewBinding implements Unbinder {
    private AllPlanetActivity target;

    public AllPlanetActivity_ViewBinding(AllPlanetActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public AllPlanetActivity_ViewBinding(AllPlanetActivity target, View source) {
        this.target = target;

        target.rclPlanetClass = Utils.findRequiredViewAsType(source, R.id.rcl_planet_class, "field 'rclPlanetClass'", RecyclerView.class);
        target.rclPlanet = Utils.findRequiredViewAsType(source, R.id.rcl_planet, "field 'rclPlanet'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        // The target is copied locally and the field nulled first, so a repeated unbind sees null
        // and throws.
        AllPlanetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rclPlanetClass = null;
        target.rclPlanet = null;
    }
}
