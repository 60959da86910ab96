package dratenia.luck.picture.lib.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Asks for runtime permissions and emits once whether all of them are granted.
 */
public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        // The check runs again on every subscription.
        return Observable.create(emitter -> {
            boolean granted = true;
            for (String permission : permissions) {
                // The &= keeps false once any permission is missing. An empty list counts as
                // granted.
                granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            // A fragment without a view receives the answer of the system dialog.
            RequestFragment fragment = new RequestFragment();
            fragment.emitter = emitter;
            // The add is committed before requestPermissions, because an unattached fragment
            // cannot request.
            activity.getFragmentManager().beginTransaction().add(fragment, "RxPermissions").commit();
            // Runs the add now, so the fragment is attached before the request below.
            activity.getFragmentManager().executePendingTransactions();
            // Each fragment makes a single request, so the result does not check the request code.
            fragment.requestPermissions(permissions, 1);
        });
    }

    public static class RequestFragment extends Fragment {
        /**
         * Not kept when the fragment is recreated, hence the null check in the result.
         */
        ObservableEmitter<Boolean> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // No results means the request was cancelled.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // Allows state loss because the answer can arrive after the activity has saved its
            // state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Null when the fragment was recreated after the request: nobody waits for it any more.
            if (emitter != null) {
                emitter.onNext(granted);
                emitter.onComplete();
            }
        }
    }
}
