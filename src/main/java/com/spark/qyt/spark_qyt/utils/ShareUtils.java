/*
 * Shows a bottom-sheet share dialog and forwards the chosen target to the Umeng social sharing
 * library. An instance holds the activity, a layout resource id, a title and a URL.
 * showShareDialog inflates that layout and wires one click handler per share target plus a cancel
 * handler. Each target click calls the static share with the app logo image and a listener that
 * shows a toast for the outcome. The static share can also be called directly without any dialog.
 */
package com.spark.qyt.spark_qyt.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hss01248.dialog.StyledDialog;
import com.spark.qyt.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * The layout given as viewId must contain the five share containers and the cancel text view under
 * the ids looked up below, because findViewById returns null for a missing id and setting its
 * click listener then fails.
 */
public class ShareUtils {

    Activity context;
    Dialog dialog;
    String url;
    int viewId;
    String title;

    /**
     * Builds one share request per call. The image is always the app logo resource, the title and
     * target URL pass through unchanged, and the listener receives the success, error or cancel
     * callback.
     */
    public static void share(Activity activity, SHARE_MEDIA share_media,String title, String url, UMShareListener listener) {
        UMImage image = new UMImage(activity, R.mipmap.logo);
        new ShareAction(activity)
                .setPlatform(share_media)
                .withMedia(image)
                .withTitle(title)
                .withTargetUrl(url)
                .setCallback(listener)
                .share();
    }

    public ShareUtils(Activity context, int viewId, String title, String url){
        this.context = context;
        this.viewId = viewId;
        this.title = title;
        this.url = url;
    }

    /**
     * 分享
     */
    public void showShareDialog() {
        // dialog is assigned here, before any click in the sheet can fire, so the cancel handler can
        // use it.
        dialog = StyledDialog.buildCustomBottomSheet(context, getShareDialogView()).show();
    }

    /**
     * Tapping a share target leaves the sheet open; only the cancel text dismisses it.
     */
    private View getShareDialogView() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(viewId, null, false);
        //分享QQ
        LinearLayout ll_qq = (LinearLayout) view.findViewById(R.id.all_dialog_shareQQ);
        //分享qqZone
        LinearLayout ll_qqz = (LinearLayout) view.findViewById(R.id.all_dialog_shareQQZone);
        //分享微博
        LinearLayout ll_wb = (LinearLayout) view.findViewById(R.id.all_dialog_shareWB);
        //分享微信
        LinearLayout ll_wx = (LinearLayout) view.findViewById(R.id.all_dialog_shareWX);
        //分享微信朋友圈
        LinearLayout ll_wxz = (LinearLayout) view.findViewById(R.id.all_dialog_shareWXZone);
        //取消
        TextView textView = (TextView) view.findViewById(R.id.tv_share_miss);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check skips dismissing a sheet that is already closed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAction(SHARE_MEDIA.QQ);
            }
        });
        ll_qqz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAction(SHARE_MEDIA.QZONE);
            }
        });
        ll_wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAction(SHARE_MEDIA.SINA);
            }
        });
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAction(SHARE_MEDIA.WEIXIN);
            }
        });
        ll_wxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAction(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        return view;
    }

    /**
     * Shared by every share action from this instance. It only maps success, error and cancel to a
     * short toast each and does not touch the dialog.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.shortShow("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.shortShow("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.shortShow("取消分享");
        }
    };

    /**
     * Uses the title and URL captured at construction, so every target in one dialog shares the
     * same content.
     */
    private void shareAction(SHARE_MEDIA shareMedia) {
        ShareUtils.share(context, shareMedia, title,url, umShareListener);
    }

}
