/*
 * Shows the progress of an app update download and lets the user install the result or try again.
 * On creation it reads the url extra, starts DownloadingService with action 0, records a forced
 * download in the service's preferences file and registers a local receiver. The service then
 * reports progress, failure or a restart through broadcast types 0, 1 and 2, and these drive the
 * progress bar, the texts and the button. The success flag is set once progress reaches 100, and
 * it decides whether the button installs the file or starts the download again.
 */
package dratenia.app.com.ui.update;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;

import dratenia.app.com.AppConfig;
import dratenia.app.com.AppManager;
import dratenia.app.com.R;
import dratenia.app.com.util.AppUtils;
import dratenia.app.com.widget.CommonDialog;

/**
 * 选择更新Activity
 */
public class DownloadDialogActivity extends Activity {

    private TextView precent;
    private ProgressBar my_progress;
    private TextView appSize,hit;
    /**
     * Set from the launching intent in initData; the button handler and the service both take the
     * file name from its last path segment.
     */
    private String url;
    private Button button;
    private LocalBroadcastManager broadcastManager;
    private Context mContext;
    private BroadcastReceiver mDownloadReceiver;
    /**
     * True only after a progress report of 100 and cleared by a failure broadcast; the button
     * click reads it to choose between installing and downloading again.
     */
    private boolean success;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = DownloadDialogActivity.this;
        setContentView(R.layout.download_layout);
        hit= (TextView) findViewById(R.id.hit);
        precent= (TextView) findViewById(R.id.precent);
        appSize= (TextView) findViewById(R.id.appSize);
        my_progress= (ProgressBar) findViewById(R.id.my_progress);
        button= (Button) findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(success){
                    File destFileDir = UpdateUtils.getCacheDir(mContext);
                    // The name must match the one the service wrote: the text after the last '/',
                    // so "a/b/app.apk" gives "app.apk"; with no '/', lastIndexOf returns -1 and
                    // the whole url is used.
                    File file = new File(destFileDir, url.substring(url.lastIndexOf("/") + 1, url.length()));
                    UpdateUtils.installApk(mContext, file);
                }else {
                    // When networkFilter rejects the current network, the click does nothing and
                    // the retry button stays visible.
                    if (!AppUtils.networkFilter(mContext)) {
                        return;
                    }
                    // Resets the views to the downloading state at once, the same reset that the
                    // service's type 2 broadcast performs, so the screen changes before the
                    // service answers.
                    button.setVisibility(View.GONE);
                    hit.setText("新版APP正在下载，请耐心等待~");
                    hit.setTextColor(Color.parseColor("#666666"));
                    precent.setVisibility(View.VISIBLE);
                    precent.setText("0%");
                    my_progress.setProgress(0);
                    appSize.setText("0M/0M");
                    Intent intent = new Intent(DownloadDialogActivity.this, DownloadingService.class);
                    intent.putExtra("action", 0);
                    intent.putExtra("url", url);
                    // The service ignores action 0 while its own download flag is set, so repeated
                    // clicks do not start a second transfer.
                    startService(intent);
                }
            }
        });
        // Runs after the views are looked up because the receiver it registers writes to them.
        initData();
    }

    private void initData() {
        url = getIntent().getStringExtra("url");

        Intent intent = new Intent(this, DownloadingService.class);
        intent.putExtra("action", 0);
        intent.putExtra("url", url);
        startService(intent);

        SharedPreferences sp = getSharedPreferences(DownloadingService.class.getName(), Context.MODE_PRIVATE);
        // Marks a forced download of this url in the service's preferences file;
        // DownloadingService.onDestroy writes false and an empty url back, and commit writes
        // synchronously.
        sp.edit().putBoolean(AppConfig.isDownloadForce, true).putString(AppConfig.downloadurl, url).commit();

        broadcast();
    }

    /**
     * Called for type 0 broadcasts, with the long sizes widened to float for formatting. Any
     * progress of 100 or more switches the button to install mode, including the final report that
     * the service sends with the file length as both sizes.
     */
    private void updateProgress(int progress, float currentSize, float totalSize) {
        if (precent != null) {
            precent.setText(progress + "%");
            my_progress.setProgress(progress);
            appSize.setText(UpdateUtils.HumanReadableFilesize(currentSize) + "/" + UpdateUtils.HumanReadableFilesize(totalSize));
        }
        if (progress >= 100) {
            button.setVisibility(View.VISIBLE);
            hit.setText("下载完成");
            success=true;
            button.setText("安装应用");
        }
    }

    private void broadcast() {

        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter downloadFilter = new IntentFilter();
        downloadFilter.addAction("com.shenghuojia.update.downloadBroadcast");
        mDownloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Type 0 carries progress and sizes, 1 means the download failed or was cancelled,
                // and 2 is sent when the service begins a new attempt; a missing type reads as 0
                // and unknown types are ignored.
                int type = intent.getIntExtra("type", 0);
                switch (type) {
                    case 0:
                        updateProgress(intent.getIntExtra("progress", 0), intent.getLongExtra("currentSize", 0), intent.getLongExtra("totalSize", 0));
                        break;
                    case 1:
                        button.setVisibility(View.VISIBLE);
                        success=false;
                        button.setText("重新下载");
                        precent.setVisibility(View.GONE);
                        hit.setText("下载失败，请重试");
                        hit.setTextColor(Color.parseColor("#ff9515"));
                        break;
                    case 2:
                        button.setVisibility(View.GONE);
                        hit.setText("新版APP正在下载，请耐心等待~");
                        hit.setTextColor(Color.parseColor("#666666"));
                        precent.setVisibility(View.VISIBLE);
                        precent.setText("0%");
                        my_progress.setProgress(0);
                        appSize.setText("0M/0M");
                        break;
                }
            }
        };
        // The local manager delivers only broadcasts sent inside this app, and that is how the
        // service reaches this screen.
        broadcastManager.registerReceiver(mDownloadReceiver, downloadFilter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against a destroy that happens before broadcast() created and registered the
        // receiver.
        if(mDownloadReceiver!=null){
            broadcastManager.unregisterReceiver(mDownloadReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, so the screen never closes from a plain back press; the
        // dialog's right button exits the whole app through AppManager and the left one only
        // dismisses it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new CommonDialog.noIconBuilder(this).setTitle(getString(R.string.app_menu_surelogout)).
                    setLeftButtonClickListener(new CommonDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            dialog.dismiss();
                        }
                    }).setRightButtonClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onClick(CommonDialog dialog) {
                    AppManager.getAppManager().AppExit(mContext);
                    finish();
                }
            }).create();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
