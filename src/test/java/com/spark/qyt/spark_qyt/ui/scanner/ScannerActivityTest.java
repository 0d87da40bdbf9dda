/*
 * Tests ScannerActivity by drawing a QR code into a bitmap and passing it straight to the screen's
 * ScannerView.decode, without a camera. A successful decode must finish the activity with
 * RESULT_OK. The result must carry the decoded text under "data" and the launch intent's "from"
 * extra.
 */
package com.spark.qyt.spark_qyt.ui.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mylhyl.zxing.scanner.ScannerView;
import com.spark.qyt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scan screen returns the text of the code in the frame, with the caller's extras. */
@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    @Test
    public void aFrameWithAQrCodeReturnsItsText() throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), ScannerActivity.class).putExtra("from", "mine");
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class, launch).setup().get();

        // ZXing encodes the address into a 200 by 200 module matrix.
        BitMatrix code = new QRCodeWriter().encode("http://share.example/v1/share/1", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Each set module becomes a black pixel and each unset one a white pixel, giving a bitmap
        // of the same size as the matrix.
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                frame.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // decode returns true when it finds a code in the frame.
        assertTrue(((ScannerView) activity.findViewById(R.id.sv_scannerActivity)).decode(frame));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("http://share.example/v1/share/1", result.getStringExtra("data"));
        // The "from" value given at launch comes back unchanged in the result.
        assertEquals("mine", result.getStringExtra("from"));
    }
}
