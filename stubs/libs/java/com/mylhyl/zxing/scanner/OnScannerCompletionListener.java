// Stand-in for the zxing ScannerView library (com.mylhyl.zxing.scanner), written for this project:
// the callback that ScannerView calls when a frame held a code.
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {
    /** rawResult is zxing's result, result its parsed form, barcode the frame the code was read from. */
    void OnScannerCompletion(Result rawResult, ParsedResult result, Bitmap barcode);
}
