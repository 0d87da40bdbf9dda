/*
 * Scans a barcode with a ScannerView, returns its text to the calling screen as the "data" extra
 * with RESULT_OK, and then closes. onCreate sets up the toolbar and the scan frame. The resume and
 * pause callbacks start and stop the scanner along with the activity, and initEventAndData
 * installs the completion listener. The toolbar's back button closes the screen without setting a
 * result.
 */
package com.spark.qyt.spark_qyt.ui.scanner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerView;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.SimpleActivity;

public class ScannerActivity extends SimpleActivity {
    @BindView(R.id.sv_scannerActivity)
    ScannerView svScannerActivity;
    @BindView(R.id.iv_toolbar_left)
    ImageView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolBar_title)
    Toolbar toolBarTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("二维码");
        setToolBar(toolBarTitle);
        svScannerActivity.setDrawText("丨", 1, R.color.colorTransparent, true, 40);
//        设置扫描框距顶边界的高度
        svScannerActivity.setLaserFrameTopMargin(170);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scanner;
    }

    /**
     * activity 恢复时回调
     */
    @Override
    protected void onResume() {
        // The scanner is resumed before the superclass call and paused before it, which ties
        // scanning to the time the activity is in the foreground.
        svScannerActivity.onResume();
        super.onResume();
    }

    /**
     * activity 暂停时回调
     */
    @Override
    protected void onPause() {
        svScannerActivity.onPause();
        super.onPause();
    }

    @Override
    protected void initEventAndData() {
        svScannerActivity.setOnScannerCompletionListener(new OnScannerCompletionListener() {
            @Override
            public void OnScannerCompletion(Result rawResult, ParsedResult result, Bitmap barcode) {

                // The launching intent is reused as the result, so its original extras go back to
                // the caller along with "data".
                Intent intent = getIntent();
                intent.putExtra("data", rawResult.getText());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }


    @OnClick(R.id.iv_toolbar_left)
    public void onClick() {
        // Finishing here sets no result, so the caller receives the default cancelled result.
        finish();
    }

}
