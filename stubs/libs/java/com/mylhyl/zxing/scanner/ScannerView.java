// Stand-in for the zxing ScannerView library (com.mylhyl.zxing.scanner), written for this project.
// The camera is a device, so this is a plain View: it draws the scan frame and its hint text, and
// decodes the frames handed to decode(Bitmap) with zxing core while it is resumed. The first frame
// that holds a code is reported to the OnScannerCompletionListener and scanning stops until the
// next onResume().
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class ScannerView extends View {
    private OnScannerCompletionListener listener;
    private boolean scanning;

    private String drawText;
    private int drawTextSizeSp;
    private int drawTextColor;
    private boolean drawTextBelow;
    private int drawTextMarginDp;
    private int laserFrameTopMarginDp;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.listener = listener;
    }

    /**
     * Hint text drawn below (isBottom) or above the scan frame, textMargin dp away from it.
     */
    public void setDrawText(String text, int textSize, int textColor, boolean isBottom, int textMargin) {
        drawText = text;
        drawTextSizeSp = textSize;
        drawTextColor = textColor;
        drawTextBelow = isBottom;
        drawTextMarginDp = textMargin;
        invalidate();
    }

    /** Distance of the scan frame from the top edge, in dp. */
    public void setLaserFrameTopMargin(int topMargin) {
        laserFrameTopMarginDp = topMargin;
        invalidate();
    }

    public void onResume() {
        scanning = true;
    }

    public void onPause() {
        scanning = false;
    }

    /**
     * Decodes one camera frame. Returns true when it held a code, which then has been reported to
     * the listener; frames handed while paused or after a hit are ignored.
     */
    public boolean decode(Bitmap frame) {
        if (!scanning) {
            return false;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result rawResult;
        try {
            rawResult = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (ReaderException e) {
            return false;
        }
        scanning = false;
        if (listener != null) {
            listener.OnScannerCompletion(rawResult, ResultParser.parseResult(rawResult), frame);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight()) * 3 / 5;
        float left = (getWidth() - size) / 2f;
        float top = dp(laserFrameTopMarginDp);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(2));
        paint.setColor(0xFF00FF00);
        canvas.drawRect(left, top, left + size, top + size, paint);
        if (drawText != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(drawTextColor);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, drawTextSizeSp,
                    getResources().getDisplayMetrics()));
            paint.setTextAlign(Paint.Align.CENTER);
            float y = drawTextBelow ? top + size + dp(drawTextMarginDp) + paint.getTextSize()
                    : top - dp(drawTextMarginDp);
            canvas.drawText(drawText, getWidth() / 2f, y, paint);
        }
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
