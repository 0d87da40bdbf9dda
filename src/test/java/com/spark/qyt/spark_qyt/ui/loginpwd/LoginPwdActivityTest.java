/*
 * Tests password login for the demo phone, starting the screen directly with the phone extra. The
 * right password must open Home and leave the user id, profile fields, last phone and a single
 * grade push tag in preferences. A wrong password must show the server's message and store no
 * token. A profile fetch that fails after a successful login must neither crash nor leave the
 * screen.
 */
package com.spark.qyt.spark_qyt.ui.loginpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ui.home.HomeActivity;
import com.spark.qyt.spark_qyt.ui.login.AccountTest;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginPwdActivityTest extends AccountTest {

    private static LoginPwdActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginPwdActivity.class).putExtra("phone", DEMO);
        return Robolectric.buildActivity(LoginPwdActivity.class, intent).setup().get();
    }

    /** Token and id kept, profile cached, the grade set as push tag, Home (the grade is known). */
    @Test
    public void theRightPasswordLogsInAndOpensHome() {
        LoginPwdActivity pwd = start();
        type(pwd, R.id.et_loginPwdActivity, "123456");
        click(pwd, R.id.tv_loginPwdActivity_login);
        open(HomeActivity.class, next(pwd));
        SPUtils user = new SPUtils("user");
        assertEquals("u-1001", user.getString("id"));
        assertEquals("杭州市第十四中学", user.getString("school"));
        assertEquals("七年级", user.getString("lastGradeName"));
        assertEquals(DEMO, new SPUtils("first").getString("phone"));
        // The stored push tag set must hold exactly one entry, the grade id.
        assertEquals(Collections.singleton("g-7"), RuntimeEnvironment.getApplication()
                .getSharedPreferences("jpush", 0).getStringSet("tags", null));
    }

    @Test
    public void aWrongPasswordShowsTheServersRefusal() {
        LoginPwdActivity pwd = start();
        type(pwd, R.id.et_loginPwdActivity, "654321");
        click(pwd, R.id.tv_loginPwdActivity_login);
        waitFor(() -> "用户名或密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pwd).getNextStartedActivity());
        assertNull(new SPUtils("user").getString("token"));
    }

    @Test
    public void aProfileRequestFailingAfterTheLoginIsNoCrash() {
        // Overrides only the profile endpoint's answer. Login itself still succeeds and stores a
        // token, but the profile step after it fails.
        server.answer("GET /v1/users/info", 0, null);
        LoginPwdActivity pwd = start();
        type(pwd, R.id.et_loginPwdActivity, "123456");
        noCrash(() -> {
            click(pwd, R.id.tv_loginPwdActivity_login);
            // A token appearing shows the login finished. settle then lets the failing profile
            // call complete inside noCrash, where any exception reaching the main thread's handler
            // fails the test.
            waitFor(() -> new SPUtils("user").getString("token") != null);
            settle();
        });
        assertNull(shadowOf(pwd).getNextStartedActivity());
    }
}
