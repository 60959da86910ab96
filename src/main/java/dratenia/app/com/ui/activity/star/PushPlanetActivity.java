/*
 * Lets the user write a text post for a planet, attach up to nine pictures, and publish it.
 * actionClick checks the text, then either creates the topic directly or starts uploading pictures
 * one at a time. Each upload success appends the returned address to mImageUrl and starts the next
 * upload, and the last one sends createTopic with the joined addresses. The picker returns its
 * selection through onActivityResult under request code 188, replacing selectList. A successful
 * create clears the local picture folder, signals the caller and a refresh event, and closes the
 * screen; every error path hides the loading dialog and shows the message.
 */
package dratenia.app.com.ui.activity.star;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import dratenia.app.com.R;
import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.star.PushPlanetActivityContract;
import dratenia.app.com.event.RefreshPlanetDetailEvent;
import dratenia.app.com.presenter.star.PushPlanetActivityPresenter;
import dratenia.app.com.ui.BaseActivity2;
import dratenia.app.com.ui.adapter.star.GridImageAdapter;
import dratenia.app.com.util.AppUtils;
import dratenia.app.com.util.BitmapUtil;
import dratenia.app.com.util.ZwLog;
import dratenia.app.com.widget.FullyGridLayoutManager;
import dratenia.luck.picture.lib.PictureSelector;
import dratenia.luck.picture.lib.config.PictureMimeType;
import dratenia.luck.picture.lib.entity.LocalMedia;
import dratenia.luck.picture.lib.permissions.RxPermissions;
import dratenia.luck.picture.lib.tools.PictureFileUtils;

public class PushPlanetActivity extends BaseActivity2 implements PushPlanetActivityContract.View {

    @Override
    public IPresenter createPresenter() {
        if (presenter == null) {
            presenter = new PushPlanetActivityPresenter();
        }
        return presenter;
    }

    PushPlanetActivityPresenter presenter;
    @BindView(R.id.action_btn)
    RelativeLayout actionBtn;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rcl_addimg)
    RecyclerView rclAddimg;
    @BindView(R.id.tv_action)
    TextView tvAction;

    @Override
    protected int getRightTitle() {
        return R.string.right_push_title;
    }

    /**
     * Used as both the picker's maximum selection and the grid adapter's limit, so the two agree.
     */
    private int maxImgCount = 9;//图片可选数量
    private int mWidth;
    private View popupView;
    private int themeId;
    private int mCurrentPosition = 0;
    private List<LocalMedia> selectList = new ArrayList<>();
    private int chooseMode = PictureMimeType.ofImage();
    private GridImageAdapter mImageAdapter;
    /**
     * Built up as address plus "|" per uploaded picture while the upload chain runs.
     */
    private String mImageUrl = "";
    private String mPlanetId;

    @Override
    protected void actionClick() {
        super.actionClick();
        // Blank or whitespace-only text stops here with a prompt, before any loading dialog or
        // upload starts.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            toast("请输入内容");
            return;
        }
        showLoading("发布中...");
        // Addresses uploaded by an earlier, failed attempt are dropped; this post uploads its own.
        mImageUrl = "";
        if (selectList.size() > 0) {
            uploadImg(0);
        } else {
            // With no pictures, mImageUrl is still the value it was just reset to, so the topic is
            // sent without addresses.
            presenter.createTopic(mPlanetId, etContent.getText().toString(), 1, mImageUrl);
        }
    }

    private void uploadImg(int currentIndex) {
        // Compresses the picked file at currentIndex, decodes the result and sends it as a PNG
        // base64 data URI. The index goes with the request, so uploadBase64imgSuccess knows which
        // picture finished.
        Bitmap bitmap = BitmapFactory.decodeFile(BitmapUtil.compressImage(selectList.get(currentIndex).getPath()));
        ZwLog.e("base64", BitmapUtil.bitmapToBase64(bitmap));
        presenter.uploadBase64img(currentIndex, "image/", "data:image/png;base64," + BitmapUtil.bitmapToBase64(bitmap));
    }

    @Override
    public void initView() {
        mWidth = AppUtils.getWidth(this);
        themeId = R.style.picture_default_style;
        tvAction.setTextSize(16);
        tvAction.setTextColor(getResources().getColor(R.color.common_color_green));

        // The planet id comes from the opener's "planetId" extra and is sent with createTopic.
        mPlanetId = getIntent().getStringExtra("planetId");
        // A three-column grid; the adapter also gets the screen width.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rclAddimg.setLayoutManager(manager);
        mImageAdapter = new GridImageAdapter(this, onAddPicClickListener, mWidth);
        mImageAdapter.setList(selectList);
        mImageAdapter.setSelectMax(maxImgCount);
        rclAddimg.setAdapter(mImageAdapter);
        // Storage permission is requested on entry; if granted, the picture cache folder is
        // emptied, otherwise a toast explains the refusal.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(PushPlanetActivity.this);
                } else {
                    Toast.makeText(PushPlanetActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
        mImageAdapter.setOnItemClickListener((position, v) -> {
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                // The media type is mapped to 1, 2 or 3, which pick picture preview, video
                // playback or audio playback; any other value does nothing.
                int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                switch (pictureType) {
                    case 1:
                        //预览图片
                        PictureSelector.create(PushPlanetActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                        break;
                    case 2:
                        PictureSelector.create(this).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        PictureSelector.create(this).externalPictureAudio(media.getPath());
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 188 matches the one passed to forResult in onAddPicClick.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择
            selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                Log.e("图片-----》", media.getPath());
            }
            mImageAdapter.setList(selectList);
            mImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.push_planet_activity;
    }

    /**
     * Recurses through directories and deletes only plain files, so the folder tree itself is left
     * in place.
     */
    private void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
        } else if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void createTopicSuccess(BaseBean baseBean) {
        hideLoading();
        // Only code 0 counts as success; any other code shows the server's message and keeps the
        // screen open with its content.
        if (baseBean.code == 0) {
            showMsg("发布成功");
            String path = Environment.getExternalStorageDirectory().getPath() + "/" + "dratenia" + "/" + "pic";
            File dir = new File(path);
            deleteFile(dir);
            // Result code 100 goes to the opener, and RefreshPlanetDetailEvent is posted on the
            // default EventBus before the screen closes.
            setResult(100);
            EventBus.getDefault().post(new RefreshPlanetDetailEvent());//刷新星球详情事件
            finish();
        } else {
            showMsg(baseBean.message);
        }
    }

    @Override
    public void createTopicError(String message) {
        hideLoading();
        showMsg(message);
    }

    @Override
    public void uploadBase64imgSuccess(int position, String img) {
        mImageUrl = mImageUrl + img + "|";
        Log.e("上传图片地址", mImageUrl.toString());
        // position becomes the index of the next picture; once it reaches selectList.size(), every
        // picture has been uploaded.
        position++;
        if (position < selectList.size()) {
            uploadImg(position);
        } else {
            // Drops the trailing "|" left by the last append.
            presenter.createTopic(mPlanetId, etContent.getText().toString(), 1, mImageUrl.substring(0, mImageUrl.length() - 1));
        }
    }

    @Override
    public void uploadBase64imgError(String message) {
        // An upload failure ends the chain; the topic is not created and the next post starts
        // its addresses afresh.
        hideLoading();
        showMsg(message);
    }

    @Override
    protected int getCurrentTitle() {
        return R.string.push_title;
    }


    //选择图片
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(PushPlanetActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxImgCount)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(2)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// 长宽
                    .selectionMedia(selectList)// 当前已选中的图片 视频 语音
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);
        }
    };
}
