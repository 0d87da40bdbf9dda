/*
 * Collects a feedback text of up to totalWordCount characters plus up to three photos, then sends
 * them through FeedbackPresenter. Photos come from the gallery or the camera, chosen in
 * PhotoSelectDialog and returned through onActivityResult. addImage records each path in
 * photoPathList and adds a thumbnail with a delete badge to imgContainer, keeping both in step. On
 * send, photos are uploaded first and uploadImgSucc then calls suggest with the joined image
 * addresses; without photos suggest runs at once, and succ shows a popup before closing the
 * screen.
 */
package com.spark.qyt.spark_qyt.ui.feedback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.SuggestBean;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.utils.OssUtil;
import com.spark.qyt.spark_qyt.utils.SystemUtil;
import com.spark.qyt.spark_qyt.utils.ToastUtil;
import com.spark.qyt.spark_qyt.utils.frescoutils.Phoenix;
import com.spark.qyt.spark_qyt.widget.MyPopupWindow;
import com.spark.qyt.spark_qyt.widget.PhotoSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View, PhotoSelectDialog.OnSelectListener {

    /**
     * These request codes let onActivityResult tell a camera capture from a gallery pick.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final int REQUEST_CODE_PICK_IMAGE = 2;
    @BindView(R.id.iv_toolbar_left)
    ImageView barLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView barTitle;
    @BindView(R.id.et_problem_desc)
    EditText problemDesc;
    @BindView(R.id.tv_word_num)
    TextView wordNum;
    @BindView(R.id.iv_img)
    ImageView img;
    @BindView(R.id.ll_img_container)
    LinearLayout imgContainer;
    @BindView(R.id.iv_add_photo)
    SimpleDraweeView addPhoto;
    /**
     * Character limit for the counter and for truncation. The toast text uses the literal value,
     * so change it together with this field.
     */
    int totalWordCount = 200;
    /**
     * Local paths of the chosen photos; entry i belongs to the thumbnail at child index i of
     * imgContainer, which the delete handler relies on.
     */
    List<String> photoPathList = new ArrayList<>();
    /**
     * One bean is kept for the screen's life: suggest overwrites content each time, while imgs is
     * only set when an upload returns addresses.
     */
    SuggestBean bean = new SuggestBean();
    /**
     * Output location handed to the camera; the captured picture is read back from here, not from
     * the result intent.
     */
    Uri photoURI;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initEventAndData() {
        barLeft.setVisibility(View.VISIBLE);
        barTitle.setText("问题反馈");
        Phoenix.with(addPhoto).load(R.mipmap.icon_add_photo);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(SystemUtil.dp2px(mContext, 55), SystemUtil.dp2px(mContext, 55));
        addPhoto.setLayoutParams(p);
        problemDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the characters left, e.g. 15 typed gives "185字以内". A paste past the limit
                // briefly shows a negative count until afterTextChanged trims it.
                wordNum.setText(totalWordCount - s.length() + "字以内");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming with setText fires this watcher again; the second pass sees exactly
                // totalWordCount characters, so it stops there and the counter reads 0.
                if (s.length() > totalWordCount) {
                    ToastUtil.shortShow("最多可以输入200字！");
                    problemDesc.setText(s.subSequence(0, totalWordCount));
                }
            }
        });
    }

    @Override
    public void showError(String msg) {
        // Only error text containing "401" is acted on here, by opening LoginActivity.
        if (msg.contains("401")) {
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
    }

    @OnClick(R.id.iv_toolbar_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_send)
    public void send() {
        if (TextUtils.isEmpty(problemDesc.getText().toString())) {
            ToastUtil.shortShow("请描述你的问题!");
        } else {
            // With photos, sending takes two steps: the presenter uploads them and calls back
            // uploadImgSucc, which then calls suggest.
            if (photoPathList.size() > 0) {
                mPresenter.upLoadImg(photoPathList);
            } else {
                suggest();
            }
        }

    }

    @OnClick({R.id.iv_img, R.id.iv_add_photo})
    public void addImg() {
        PhotoSelectDialog dialog = new PhotoSelectDialog();
        dialog.show(getSupportFragmentManager(), "photoSelect2");
    }

    @Override
    public void onSelect(TextView textView) {
        // Matches the dialog's album option by its label text; every other option starts the
        // camera.
        if (textView.getText().equals("从相册选择")) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
        } else {
            dispatchTakePictureIntent();
        }
    }

    private void dispatchTakePictureIntent() {
        // The camera is only launched when some app handles the capture intent; otherwise the tap
        // does nothing.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            photoURI = OssUtil.getOutputMediaFileUri(OssUtil.MEDIA_TYPE_IMAGE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                Uri uri = data.getData();
                addImage(uri);
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                // A null uri tells addImage to use photoURI, where the camera wrote the picture.
                addImage(null);
            }
        }
    }

    public void addImage(Uri uri) {
        String path;
        if (uri != null) {
            path = OssUtil.getImageAbsolutePath(this, uri);
        } else {
            path = OssUtil.getImageAbsolutePath(this, photoURI);
        }
        photoPathList.add(path);
        FrameLayout frameLayout = new FrameLayout(mContext);
        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(fp);
        SimpleDraweeView imgView = new SimpleDraweeView(mContext);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(SystemUtil.dp2px(mContext, 55), SystemUtil.dp2px(mContext, 55));
        p.leftMargin = SystemUtil.dp2px(mContext, 7);
        p.rightMargin = SystemUtil.dp2px(mContext, 10);
        p.gravity = Gravity.CENTER;
        RoundingParams params = RoundingParams.fromCornersRadius(7);
        params.setBorder(getResources().getColor(R.color.txt_gray), 1);
        imgView.getHierarchy().setRoundingParams(params);
        imgView.setLayoutParams(p);
        imgView.setImageURI(uri == null ? photoURI : uri);
        imgView.setScaleType(ImageView.ScaleType.CENTER);
        frameLayout.addView(imgView);
        ImageView del = new ImageView(mContext);
        FrameLayout.LayoutParams delP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        delP.gravity = Gravity.RIGHT;
        del.setLayoutParams(delP);
        del.setImageResource(R.mipmap.icon_pic_delete);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time because earlier deletions shift it; the
                // same index then removes the matching path. E.g. deleting the second of three
                // thumbnails removes photoPathList entry 1.
                int index = imgContainer.indexOfChild(frameLayout);
                imgContainer.removeView(frameLayout);
                photoPathList.remove(index);
                resetButton();
            }
        });
        frameLayout.addView(del);
        // Inserting before the last three children keeps them at the end; with three fixed
        // children, the first photo goes to index 0 and the second to index 1, so child order
        // equals photoPathList order.
        imgContainer.addView(frameLayout, imgContainer.getChildCount() - 3);
        resetButton();
    }

    private void resetButton() {
        // With no photos only the large img picker shows; with one or two the small addPhoto
        // button shows; at three both are hidden, which caps the list at three photos.
        if (photoPathList.size() == 0) {
            img.setVisibility(View.VISIBLE);
            addPhoto.setVisibility(View.GONE);
        } else if (photoPathList.size() > 0 && photoPathList.size() < 3) {
            img.setVisibility(View.GONE);
            addPhoto.setVisibility(View.VISIBLE);
        } else {
            addPhoto.setVisibility(View.GONE);
        }
    }


    @Override
    public void succ() {
        MyPopupWindow.instance("反馈已发送~").show(getSupportFragmentManager(), "feedbackSent");
        // The screen closes 1500 ms later so the popup stays visible for a moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }

    @Override
    public void uploadImgSucc(String imgs) {
        if (!TextUtils.isEmpty(imgs)) {
            // Drops the trailing comma the presenter appends, e.g. "a,b," becomes "a,b". An empty
            // string sends no suggestion.
            String s = imgs.substring(0, imgs.length() - 1);
            if (s.length() > 0) bean.imgs = s;
            suggest();
        }
    }

    public void suggest() {
        bean.content = problemDesc.getText().toString();
        mPresenter.suggest(bean);
    }
}
