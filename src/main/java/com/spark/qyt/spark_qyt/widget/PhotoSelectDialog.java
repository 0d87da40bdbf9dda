/*
 * Bottom-anchored dialog fragment offering camera, album or cancel. The hosting activity becomes
 * the listener in onAttach. The camera and album entries both pass the tapped TextView to the
 * listener, so the host tells the choice apart by that view, and the fragment then dismisses
 * itself. onCreateDialog builds the dialog from a custom layout and stretches its window to the
 * full display width with a transparent background.
 */
package com.spark.qyt.spark_qyt.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.spark.qyt.R;

/*
弹出框选择相机和相册
 */
public class PhotoSelectDialog extends DialogFragment {

    /**
     * Implemented by the host activity; it receives the option view that was tapped.
     */
    public interface OnSelectListener {
        public void onSelect(TextView view);
    }

    public OnSelectListener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the activity does not implement the interface, the cast failure is only logged
            // and mListener stays null.
            mListener = (OnSelectListener) activity;
        } catch (ClassCastException e) {
            Log.i(this.getClass().getSimpleName(), e.getMessage());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Dialog_selector);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_selector_photo, null);
        TextView photo = (TextView) view.findViewById(R.id.tv_photo);
        TextView album = (TextView) view.findViewById(R.id.tv_album);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                回调
                mListener.onSelect((TextView) v);
                dismiss();
            }
        });

        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onSelect((TextView) v);
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        builder.setView(view);

        final Dialog dialog = builder.create();
        // The window is adjusted after create but before the fragment shows the dialog.
        Window window = dialog.getWindow();
        //关键所在，设置弹出窗显示在底部
        window.setGravity(Gravity.BOTTOM);
        //下面设置Dialog的宽度
        WindowManager.LayoutParams windowparams = window.getAttributes();
        Rect rect = new Rect();
        View decorView = window.getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);
        //使Dialog的宽度填充屏幕
        windowparams.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        //使Dialog的背景色为透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //最后设置Dialog窗体
        window.setAttributes(windowparams);
        return dialog;
    }

}
