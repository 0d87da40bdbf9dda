/*
 * Progress dialog that shows a loading text and runs an animation resource on an image, and is not
 * closed by touches outside it. The constructor stores the text and animation id, and onCreate
 * applies them. The animation is started through post, so it begins once the image view's queue
 * runs after the content is attached.
 */
package com.spark.qyt.spark_qyt.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.spark.qyt.R;

public class SelfDialogCommit extends Dialog {

    private Context mContext = null;
    private String mLoadingTitle = null;
    private ImageView mImageView;

    private int mResid;
    private Animation animation;

    private TextView mLoadingTv;


    /**
     * resid must name an animation resource. It is only loaded in onCreate, so an invalid id fails
     * there rather than at construction.
     */
    public SelfDialogCommit(Context context, String content, int resid) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.mLoadingTitle = content;
        this.mResid = resid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_progress_dialog_comment);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
    }

    private void initData() {
        animation = AnimationUtils.loadAnimation(mContext, mResid);
        // Posting defers startAnimation until the view's message queue runs, after setContentView
        // has attached the layout.
        mImageView.post(new Runnable() {
            @Override
            public void run() {
                mImageView.startAnimation(animation);
            }
        });
        mLoadingTv.setText(mLoadingTitle);
    }

    private void initView() {
        mImageView = (ImageView) findViewById(R.id.loadingIv);
        mLoadingTv = (TextView) findViewById(R.id.loadingTv);
    }

    public void setMessage(String str) {
    }

    /**
     * 确定的点击事件
     */
    public interface onYesOnclickListener {
        public void onYesClick();
    }

    /**
     * 取消的点击事件
     */
    public interface onNoOnclickListener {
        public void onNoClick();
    }

}
