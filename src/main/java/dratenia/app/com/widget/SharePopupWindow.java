/*
 * Shows a bottom-anchored popup for sharing a web page through the WeChat SDK, either to a chat
 * session or to the timeline. The constructor creates the API handle and builds the popup at once,
 * but the popup stays hidden until showAtLocation() is called. setShareParam() must run before a
 * share button is tapped, because the send reads title, text and URL from the fields it fills. A
 * tap sets mTargetScene and calls getBitmap(); when imageUrl is empty, getBitmap() builds a
 * thumbnail and hands it to showShare() to send the request. After that the listener is notified
 * and the popup is dismissed.
 */
package dratenia.app.com.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dratenia.app.com.R;
import dratenia.app.com.ui.BaseActivity;
import dratenia.app.com.util.Utils;

import java.io.IOException;
import java.io.InputStream;

public class SharePopupWindow {
    /**
     * Edge length in pixels of the square thumbnail; the source image is scaled to 150 x 150
     * whatever its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;
    private static final int REFRESH_COMPLETE = 1;
    Bitmap bitmap, thumbBmp;
    static Bitmap urlBitmap;
    /**
     * Scene sent with the request; the tapped button sets it just before getBitmap() runs.
     */
    private int mTargetScene = 0;
    BasePopupWindow mPopupWindow;
    private BaseActivity activity;
    private OnShareyClickListener listener;
    private View view;
    private String ImagePath;
    private String imageUrl, title, text;
    public interface OnShareyClickListener {
        void onShare();
    }

    private String shareUrl;
    private IWXAPI api;

    public void setListener(OnShareyClickListener listener) {
        this.listener = listener;
    }

    public SharePopupWindow(BaseActivity activity, View view) {
        this.activity = activity;
        this.view = view;
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        // Building the popup here means its content and click handlers exist before
        // showAtLocation() is ever called.
        showSharePopupWindow(activity, view);
    }

    /**
     * Inflates the share layout into a full-width popup as tall as its content that closes on
     * outside touches; ColorDrawable(0) gives it a fully transparent background.
     */
    private PopupWindow showSharePopupWindow(final Activity activity, final View view) {

        View contentView = LayoutInflater.from(activity).inflate(R.layout.share_ads_popup_window, null);
        mPopupWindow = new BasePopupWindow(activity);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.AnimBottom);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ColorDrawable dw = new ColorDrawable(0);
        mPopupWindow.setBackgroundDrawable(dw);
        TextView weixin = (TextView) contentView.findViewById(R.id.tv_weixin);
        TextView pengyouquan = (TextView) contentView.findViewById(R.id.tv_pyq);
        TextView close = (TextView) contentView.findViewById(R.id.tv_share_cancle);
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // 微信好友
        weixin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The scene must be set before getBitmap(), because showShare() reads it when it
                // builds the request.
                mTargetScene = SendMessageToWX.Req.WXSceneSession;
                getBitmap();
                if (listener != null)
                    listener.onShare();
                mPopupWindow.dismiss();
            }
        });
        // 朋友圈
        pengyouquan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                getBitmap();
                if (listener != null)
                    listener.onShare();
                mPopupWindow.dismiss();
            }

        });

        return mPopupWindow;
    }

    /**
     * Anchors the popup at the bottom centre of the window that holds the view given to the
     * constructor, with no offset.
     */
    public void showAtLocation() {
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void setShareParam(String title, String text, String imageUrl,
            String ImagePath, String shareurl) {
        this.ImagePath = ImagePath;
        this.imageUrl = imageUrl;
        this.title = title;
        this.text = text;
        this.shareUrl = shareurl;
    }

    /**
     * A transaction id is the type followed by the current time in milliseconds, for example
     * "webpage" plus the millis; a null type gives just the millis.
     */
    private String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis())
            : type + System.currentTimeMillis();
    }

    /**
     * Only an empty or null imageUrl leads to a send: the launcher image is read from the
     * classpath, scaled to the thumbnail size and shared, while a non-empty imageUrl sends
     * nothing.
     */
    private void getBitmap() {
        if (TextUtils.isEmpty(imageUrl)) {
            try (InputStream in = getClass().getResourceAsStream(
                    "/res/drawable/ic_launcher.png")) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // only closing the stream can fail; the bitmap is already decoded
            }
            thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                THUMB_SIZE, true);
            showShare(thumbBmp);
        }
    }

    /**
     * Wraps the share URL in a webpage message, using title as its title and text as its
     * description, and sends it to the scene the tapped button chose.
     */
    private void showShare(Bitmap bitmap) {
        // 初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.description = text;
        msg.title = title;
        // The scaled thumbnail is passed in; the true argument is handed on to
        // Utils.bmpToByteArray.
        msg.thumbData = Utils.bmpToByteArray(bitmap, true);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp suffix gives each request its own transaction id.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
    }
}
