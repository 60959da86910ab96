/*
 * Passes visibility changes to subclasses through onFragmentVisibleChange, joining the pager's
 * setUserVisibleHint calls with the view lifecycle. A hint that arrives before the view exists is
 * replayed in onViewCreated. Hints after onDestroyView are dropped until the view is created
 * again.
 */
package dratenia.app.com.ui.fragment.square;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import dratenia.app.com.ui.BaseFragment;

/**
 * A ViewPager page told when it is shown (true) or hidden (false); shown only once its view exists.
 */
public abstract class ViewPagerFragment extends BaseFragment {
    private boolean isViewCreated;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // A page marked visible before its view existed gets its true here, because
        // setUserVisibleHint skipped it then.
        if (getUserVisibleHint()) {
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated) {
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
