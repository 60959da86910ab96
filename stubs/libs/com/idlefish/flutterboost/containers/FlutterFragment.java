// Stand-in for FlutterBoost's FlutterFragment (not served): a plain page naming its Flutter route.
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class FlutterFragment extends Fragment {
    static final String EXTRA_URL = "url";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the route url is shown as text; the library's fragment hosts the Flutter page.
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(getArguments().getString(EXTRA_URL));
        return tv;
    }

    public static class NewEngineFragmentBuilder {
        private String url;

        public NewEngineFragmentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public FlutterFragment build() {
            FlutterFragment fragment = new FlutterFragment();
            Bundle args = new Bundle();
            args.putString(EXTRA_URL, url);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
