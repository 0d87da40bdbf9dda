/*
 * Shows contact details and the app version, and checks for upgrades. initEventAndData sets up the
 * toolbar and logo, then asks the presenter for the about-us data, which comes back through succ.
 * The check-upgrade button asks the presenter for version info, which comes back through upgrade.
 * upgrade compares the server's code with the installed versionCode. When the server's version is
 * newer and has a download address, it shows a dialog whose confirm button passes the file to the
 * system DownloadManager through download.
 */
package com.spark.qyt.spark_qyt.ui.about;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.AboutUsBean;
import com.spark.qyt.spark_qyt.bean.VersionBean;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.utils.SpUtils;
import com.spark.qyt.spark_qyt.utils.ToastUtil;
import com.spark.qyt.spark_qyt.utils.frescoutils.Phoenix;

import java.io.File;

public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutContract.View {
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @BindView(R.id.iv_toolbar_left)
    ImageView barLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView barTitle;
    @BindView(R.id.tv_version)
    TextView version;
    @BindView(R.id.tv_phone)
    TextView phone;
    @BindView(R.id.tv_qq)
    TextView qq;
    @BindView(R.id.tv_qqgroup)
    TextView qqgroup;
    @BindView(R.id.tv_wechat)
    TextView wechat;
    @BindView(R.id.tv_weibo)
    TextView weibo;
    @BindView(R.id.iv_logo)
    SimpleDraweeView logo;

    @Override
    protected void initEventAndData() {
        barLeft.setVisibility(View.VISIBLE);
        barTitle.setText("关于我们");
        // The logo is a bundled drawable, so it shows before any server data arrives.
        Phoenix.with(logo).load(R.drawable.setting_logo);

        loadData();
    }

    public void loadData() {
        mPresenter.aboutUs();
    }

    @Override
    public void showError(String msg) {
        // Only messages containing "401" send the user to the login screen; other errors are
        // ignored.
        if (msg.contains("401")) {
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
    }

    @OnClick(R.id.iv_toolbar_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_check_upgrade)
    public void checkUpgrade() {
        mPresenter.checkUpgrade();
    }

    @Override
    public void succ(AboutUsBean bean) {
        // Each value gets a label prefix. The QQ group line is set only when the server sends a
        // non-empty value; otherwise the view keeps its layout text.
        qq.setText("客服: " + bean.qq);
        if (!TextUtils.isEmpty(bean.qqGroup))
            qqgroup.setText("全易通QQ群号：" + bean.qqGroup);
        phone.setText("客服电话: " + bean.mobile);
        wechat.setText("官方微信: " + bean.weixin);
        weibo.setText("官方微博: " + bean.weibo);
        // The version shown here comes from SpUtils. upgrade, by contrast, compares against the
        // versionCode read from PackageManager.
        version.setText("版本" + SpUtils.getCode().getCode());
    }

    @Override
    public void upgrade(final VersionBean body) {
        // 判断是否需要更新
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.
                NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = packInfo.versionName;
        int versionCode = packInfo.versionCode;
        if (body != null) {
            // The server code is parsed as a float and compared with the integer versionCode. For
            // example, "12" against an installed 11 offers the update, while "11" shows the
            // latest-version toast. A code that is not a number makes Float.valueOf throw
            // NumberFormatException.
            if (Float.valueOf(body.code) > versionCode) {
                // 可以更新
                final String download = body.downloadUrl;
                // When the version is newer but the address is empty, nothing is shown, not even
                // the latest-version toast.
                if (!(TextUtils.isEmpty(download))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("软件升级")
                            .setMessage("发现新版本,建议立即更新使用.")
                            .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // body.title and body.code are used only as the download
                                    // notification's title and description.
                                    download(download, body.title, body.code);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
            } else {
                ToastUtil.shortShow("已经是最新版本");
            }
        }
    }

    /**
     * Saves the file as qyt.apk in the public Downloads folder when external storage is mounted,
     * and in the app's files directory otherwise.
     */
    private void download(String download, String title, String code) {
        File destinationFile;
        // 判断sd卡是否存在
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/qyt.apk");
        } else {
            destinationFile = new File(getFilesDir().getAbsolutePath() + "/qyt.apk");
        }

        // Deletes any qyt.apk already at the destination, so the old file is not left at that path
        // before the new download.
        if (destinationFile.isFile() && destinationFile.exists()) {
            destinationFile.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(download))
                .setDestinationUri(Uri.fromFile(destinationFile))
                .setTitle("正在下载" + title)
                .setDescription("版本号：" + code)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // Lets the media scanner index the finished file.
        request.allowScanningByMediaScanner();
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // The id returned by enqueue is not kept. The user follows progress only through the
        // notification enabled by VISIBILITY_VISIBLE.
        downloadManager.enqueue(request);
    }
}
