/*
 * Downloads an update package in the background, shows its progress in an ongoing notification and
 * reports it to the update screen through local broadcasts. onStartCommand starts a transfer for
 * action 0 and cancels one for action 2. DownloadCallback receives the transfer events and posts
 * most of them as State_ messages to handler, which updates the notification and broadcasts types
 * 0 to 2; on success it also launches installation and stops the service. The isDownload and
 * isCancel flags and the shared notification builder link these paths, and onDestroy clears the
 * forced-download preferences. The remaining methods guess whether the system notification theme
 * is dark by reading its default text color.
 */
package dratenia.app.com.ui.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.BaseRequest;

import java.io.File;
import java.util.LinkedList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import dratenia.app.com.AppConfig;
import dratenia.app.com.R;

public class DownloadingService extends Service {
    private static final String CHANNEL_ID = "update_staff";
    /**
     * 下载中
     */
    public static final int State_DOWNLOAD = 0x01;
    /**
     * 下载完成
     */
    public static final int State_FINISH = 0x02;
    /**
     * 取消下载
     */
    public static final int State_CANCEL = 0x03;

    /**
     * The State_ values are the message codes that handler switches on; State_WAIT is posted
     * before a request starts and creates the notification.
     */
    public static final int State_WAIT = 0x04;
    //下载路径
    private File destFileDir;
    private String url;

    private NotificationManager notificationManager;
    private String destFileName;
    /**
     * Created in createNotification and reused by notifyNotification and failNotification, which
     * change only some fields and post again under the same notification id.
     */
    NotificationCompat.Builder builder;
    /**
     * Set after a start and cleared on failure, cancel or destroy; while it is set, further action
     * 0 commands are ignored.
     */
    private boolean isDownload;

    /**
     * Set by a cancel command so that onAfter treats an unfinished transfer as cancelled rather
     * than failed; cleared when a new notification is created.
     */
    private boolean isCancel;
    private Context mContext;



    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }





    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        destFileDir = UpdateUtils.getCacheDir(mContext);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A missing action reads as 0, a start request; values other than 0 and 2 are ignored.
            int action = intent.getIntExtra("action", 0);
            if (action == 0) {
                url = intent.getStringExtra("url");
                if (!TextUtils.isEmpty(url) && !isDownload) {
                    startDownload(url);
                    isDownload = true;
                }
            }else if(action==2){
                isCancel=true;
                cancleNotification();
                isDownload = false;
            }
        }
        // START_REDELIVER_INTENT makes the system deliver the last start intent again if the
        // process is killed, so an interrupted download is requested again with its url.
        return Service.START_REDELIVER_INTENT;
    }

    public void startDownload(String url) {
        // Aborts any earlier request tagged with this service so only one transfer writes the
        // file; the new request carries the same tag so cancelling and onDestroy can abort it.
        OkHttpUtils.getInstance().cancelTag(this);
        destFileName = url.substring(url.lastIndexOf("/") + 1, url.length());
        // The file is written to the cache directory under the url's last path segment, the same
        // name the screen and the State_FINISH handler rebuild.
        OkHttpUtils.get(url).tag(this).execute(new DownloadCallback(destFileDir.getAbsolutePath(), destFileName));
    }

    public void createNotification() {
        // A new attempt is starting, so any earlier cancel request no longer applies.
        isCancel=false;
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "应用升级", NotificationManager.IMPORTANCE_LOW);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        //清除之前的通知栏
        notificationManager.cancel(10);
        // Type 2 tells the screen to reset to the downloading state; the earlier notification with
        // the same id was removed first so that a failure notice from a previous attempt does not
        // linger.
        sendBroadcastType(2, 0,0,0);
        Intent cancelIntent = new Intent(DownloadingService.this, DownloadingService.class);
        cancelIntent.putExtra("action", 2);
        // Dismissing the notification fires this intent, which reaches onStartCommand with action
        // 2; FLAG_CANCEL_CURRENT replaces any pending intent with the same request code.
        PendingIntent cancelPendingIntent = PendingIntent.getService(DownloadingService.this, 2, cancelIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder = new NotificationCompat.Builder(DownloadingService.this,CHANNEL_ID)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(mContext.getResources().getString(R.string.app_name))
                .setContentText("0%")
                .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示
                .setAutoCancel(false)//true设置点击之后通知栏自动消失
                .setOngoing(true)//true设置他为一个正在进行的通知
                .setProgress(100, 0, false)
                .setDeleteIntent(cancelPendingIntent)
                .setTicker("新版APP正在下载，请耐心等待~.")
                .setOnlyAlertOnce(true);//统一的下载任务我们只提示一次，否则会连续提示

        Notification notification = builder.build();

        //设置显示进度条
        notificationManager.notify(10, notification);
    }

    private void failNotification() {
        Intent retryIntent = new Intent(DownloadingService.this, DownloadingService.class);
        retryIntent.putExtra("action", 0);
        retryIntent.putExtra("url",url);
        // Tapping the failure notification sends action 0 with the same url; because isDownload is
        // cleared below, that command starts a new transfer.
        PendingIntent retryPendingIntent = PendingIntent.getService(DownloadingService.this, 0, retryIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        builder.setContentIntent(retryPendingIntent);
        builder.setContentTitle("下载失败！点击重新下载");
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        notificationManager.notify(10, builder.build());
        //通知界面下载失败
        sendBroadcastType(1, 0,0,0);
        isDownload = false;
    }

    private void cancleNotification() {
        // Used both for a user cancel and by onAfter when isCancel is set. It reports type 1, the
        // same as a failure, and stops the service, whose onDestroy then clears the preferences.
        OkHttpUtils.getInstance().cancelTag(this);
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        notificationManager.cancel(10);
        sendBroadcastType(1, 0,0,0);
        stopSelf();
    }

    /**
     * Relies on builder from createNotification; the State_WAIT message posted in onBefore is
     * queued on the same handler ahead of any progress message.
     */
    private void notifyNotification(int progress) {
        builder.setContentText(progress + "%");
        builder.setProgress(100, progress, false);
        notificationManager.notify(10, builder.build());
    }


    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the service; notification and broadcast work for these events happens there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case State_DOWNLOAD:
                    //更新进度条
                    Bundle bundle = msg.getData();
                    int progress = bundle.getInt("progress");
                    long currentSize = bundle.getLong("currentSize");
                    long totalSize = bundle.getLong("totalSize");
                    notifyNotification(progress);
                    sendBroadcastType(0, progress,currentSize,totalSize);
                    break;
                case State_FINISH:
                    //下载完成，点击安装
                    File file = new File(destFileDir, url.substring(url.lastIndexOf("/") + 1, url.length()));
                    UpdateUtils.installApk(mContext, file);
                    // Reports 100 with the file length as both sizes, which makes the screen
                    // switch its button to install.
                    sendBroadcastType(0, 100,file.length(),file.length());
                    if (notificationManager == null) {
                        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    }
                    notificationManager.cancel(10);
                    stopSelf();
                    break;
                case State_CANCEL:
                    failNotification();
                    break;
                case State_WAIT:
                    createNotification();
                    break;
            }
        }
    };

    /**
     * Every screen update goes through this action; the receiver in DownloadDialogActivity reads
     * the same four extras.
     */
    private void sendBroadcastType(int type, int progress,long currentSize,long totalSize){
        Intent intent = new Intent("com.shenghuojia.update.downloadBroadcast");
        intent.putExtra("type", type);
        intent.putExtra("progress", progress);
        intent.putExtra("currentSize", currentSize);
        intent.putExtra("totalSize", totalSize);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private class DownloadCallback extends FileCallback {
        /**
         * Whole percent of the current transfer; only a value of exactly 100 counts as success in
         * onAfter.
         */
        private int currentProgress;


        public DownloadCallback(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);
        }

        @Override
        public void onBefore(BaseRequest request) {
            super.onBefore(request);
            // Starts each request at 0 so that onAfter sees it as unfinished until a 200 response
            // arrives.
            currentProgress = 0;
            handler.sendEmptyMessage(State_WAIT);
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            // Only status 200 counts as complete; any other code leaves currentProgress below 100,
            // so onAfter reports failure.
            if (response.code() == 200) {
                // 文件已写完：没有内容长度时进度算不到100，这里记为完成并发出下载完成状态
                currentProgress = 100;
                handler.sendEmptyMessage(State_FINISH);
            }
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
            // progress is a fraction, so 0.456 becomes 45 because the cast truncates.
            currentProgress = (int) (progress * 100);
            //更新进度条
            Bundle bundle = new Bundle();
            bundle.putInt("progress", currentProgress);
            bundle.putLong("currentSize", currentSize);
            bundle.putLong("totalSize", totalSize);
            Message msg = handler.obtainMessage();
            msg.what = State_DOWNLOAD;
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        @Override
        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
            super.onError(isFromCache, call, response, e);
        }

        @Override
        public void onAfter(boolean isFromCache, File file, Call call, Response response, Exception e) {
            super.onAfter(isFromCache, file, call, response, e);
            // Runs after both success and error; success has already set currentProgress to 100,
            // so this branch covers errors, non-200 responses and cancelled requests.
            if (currentProgress != 100) {
                if(isCancel){
                    // A user cancel skips the failure notice and removes the notification directly
                    // instead of going through handler.
                    cancleNotification();
                }else {
                    handler.sendEmptyMessage(State_CANCEL);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SharedPreferences sp = getSharedPreferences(DownloadingService.class.getName(), Context.MODE_PRIVATE);
        // Clears the forced-download record written by DownloadDialogActivity, then aborts any
        // request still tagged with this service and removes the notification.
        sp.edit().putBoolean(AppConfig.isDownloadForce, false).putString(AppConfig.downloadurl, "").commit();
        OkHttpUtils.getInstance().cancelTag(this);
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        notificationManager.cancel(10);
        isDownload = false;
    }


    /**通知的深浅色
    * @param context
    */
    public boolean isDarkNotificationTheme(Context context) {
        // Text that is not close to black is taken to mean a dark background, so the method
        // returns true for a dark theme.
        return !isSimilarColor(Color.BLACK, getNotificationColor(context));
    }
    /**
     * Get the notification text color of the given Context. Needs to inflate a
     * Notification to read out the color, so don't call it frequently.
     *
     * @param context The context used to inflate the Notification.
     * @return The text color of the Context Notification.
     */
    public int getNotificationColor(Context context) {
        // Inflates the layout of an empty default notification, then reads the text color of its
        // title view if it has one, otherwise uses findColor.
        Notification notification = new NotificationCompat.Builder(context).build();
        int layoutId = notification.contentView.getLayoutId();
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        if (viewGroup.findViewById(android.R.id.title) != null) {
            return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findColor(viewGroup);
    }

    /**
     * Searches the view tree for TextViews and gets the color of the last one found.
     *
     * @param viewGroup The parent ViewGroup to do the search for.
     * @return The color, if it find a valid candidate. Otherwise 0.
     */
    private int findColor(ViewGroup viewGroup) {
        // Breadth-first walk: the list serves as a queue, nested groups are appended and each
        // group is removed after its children are checked. Later TextViews overwrite earlier
        // colors, a color of -1 is skipped, and with no match the result stays 0.
        int color = 0;
        LinkedList<ViewGroup> viewGroups = new LinkedList<>();
        viewGroups.add(viewGroup);
        while (viewGroups.size() > 0) {
            ViewGroup tempViewGroup = viewGroups.getFirst();
            for (int i = 0; i < tempViewGroup.getChildCount(); i++) {
                if (tempViewGroup.getChildAt(i) instanceof ViewGroup) {
                    viewGroups.add((ViewGroup) tempViewGroup.getChildAt(i));
                } else if (tempViewGroup.getChildAt(i) instanceof TextView) {
                    if (((TextView) tempViewGroup.getChildAt(i)).getCurrentTextColor() != -1) {
                        color = ((TextView) tempViewGroup.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            viewGroups.remove(tempViewGroup);
        }
        return color;
    }
    /**
     * Compare two colors with a 180 limit.
     *
     * @param baseColor The basic color to compare.
     * @param color     The color to compare with the base color.
     * @return True, if both the colors are similar. Otherwise false.
     */
    private boolean isSimilarColor(int baseColor, int color) {
        // Forcing the alpha byte to opaque makes the comparison depend only on red, green and
        // blue.
        int simpleBaseColor = baseColor | 0xff000000;
        int simpleColor = color | 0xff000000;
        int baseRed = Color.red(simpleBaseColor) - Color.red(simpleColor);
        int baseGreen = Color.green(simpleBaseColor) - Color.green(simpleColor);
        int baseBlue = Color.blue(simpleBaseColor) - Color.blue(simpleColor);
        // Euclidean distance in RGB: black against 0x808080 gives sqrt(3·128²) ≈ 221.7, not
        // similar; against 0x606060 it gives sqrt(3·96²) ≈ 166.3, which is below 180 and so
        // similar.
        double value = Math.sqrt(baseRed * baseRed + baseGreen * baseGreen + baseBlue * baseBlue);
        return value < 180.0 ? true : false;
    }
}
