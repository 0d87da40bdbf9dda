package com.spark.qyt.spark_qyt.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.utils.SPUtils;

import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.spark.qyt.spark_qyt.ui.login.LoginActivity;

/**
 * Asks whether to log out. On "确定" the stored user (token, id, profile) is removed, this device
 * stops receiving the user's pushes (alias and tags cleared), and the login screen opens as the
 * only screen, so back from it leaves the app. The phone number stays in the "first" store for
 * the login screen.
 */
public class LogoutDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage("确定要退出登录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                })
                .create();
    }

    private void logout() {
        Context context = getActivity();
        new SPUtils("user").clear();
        TagAliasCallback ignore = new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        };
        JPushInterface.setAlias(context, "", ignore);
        JPushInterface.setTags(context, new HashSet<String>(), ignore);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
