/*
 * Shows a sex choice as a dialog pinned to the bottom of the screen at full display width, with
 * male, female and cancel entries inflated from a layout. The host activity becomes the listener
 * in onAttach. Tapping male or female hands the tapped TextView to the listener's onSelect and
 * then dismisses the dialog, while cancel only dismisses it.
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

/**
 * 性别选择对话框
 *
 */
public class SexSelectDialog extends DialogFragment {

    /**
     * Set only in onAttach, and stays null when the host activity does not implement the
     * interface.
     */
    public PhotoSelectDialog.OnSelectListener mListener;

    public SexSelectDialog() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.mListener = (PhotoSelectDialog.OnSelectListener) activity;
        } catch (ClassCastException e) {
            // Only the exception message is logged, and attaching carries on without a listener.
            Log.i(this.getClass().getSimpleName(), e.getMessage());
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Dialog_selector);
        View sexView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_selector_sex, null);
        TextView maleTxtView = (TextView) sexView.findViewById(R.id.tv_male);
        TextView femaleTxtView = (TextView) sexView.findViewById(R.id.tv_female);
        TextView cancelTxtView = (TextView) sexView.findViewById(R.id.tv_cancel);
        maleTxtView.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // The tapped view itself is passed, so the listener tells male from female
                        // by the view rather than by a separate value.
                        SexSelectDialog.this.mListener.onSelect((TextView) v);
                        SexSelectDialog.this.dismiss();
                    }
                }
        );
        femaleTxtView.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SexSelectDialog.this.mListener.onSelect((TextView) v);
                        SexSelectDialog.this.dismiss();
                    }
                }
        );
        cancelTxtView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SexSelectDialog.this.dismiss();
            }
        });
        builder.setView(sexView);
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        // Bottom gravity together with the full display width set below makes the dialog span the
        // bottom edge of the screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        Rect frame = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(frame);
        // The width comes from the host activity's default display and takes effect once
        // setAttributes applies these params.
        params.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
        return dialog;
    }
}
