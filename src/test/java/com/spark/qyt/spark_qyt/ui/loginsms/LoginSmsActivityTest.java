/*
 * Covers the SMS screen in its two uses: registering an unknown phone with a type 1 code, and
 * resetting a forgotten password with a type 2 code reached from the password screen. Helpers wait
 * for the countdown label before reading the code the test server recorded. They type the code
 * into the code widget's inner field and wait for the success or failure label, then fill both
 * password fields and press the button. Tests also cover the 30-second resend lock, refusal of a
 * wrong code and of mismatched or short passwords, and a failing profile fetch after registration
 * that must not crash.
 */
package com.spark.qyt.spark_qyt.ui.loginsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.LoginRequestBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.login.AccountTest;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.login.SuccessfulActivity;
import com.spark.qyt.spark_qyt.ui.loginpwd.LoginPwdActivity;
import com.spark.qyt.spark_qyt.ui.personalinfo.PersonalInfoActivity;
import com.spark.qyt.spark_qyt.ui.personalinfo.PersonalInfoActivityTest;
import com.spark.qyt.spark_qyt.ui.setgrade.GradeActivity;
import com.spark.qyt.spark_qyt.utils.EncryptUtils;
import com.spark.qyt.spark_qyt.widget.PayPwdEditText;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

public class LoginSmsActivityTest extends AccountTest {

    /**
     * Phone used for registration, unlike DEMO, which already has an account in the password-login
     * tests.
     */
    private static final String NEW = "15912345678";

    /** Waits for the code to be sent (the countdown runs) and returns it as the SMS brings it. */
    private static String smsArrives(LoginSmsActivity sms, String type) {
        // The countdown label becoming visible marks the send as done, so by then the server has a
        // code to return.
        waitFor(() -> sms.findViewById(R.id.tv_loginSmsActivity_sendSms).getVisibility() == View.VISIBLE);
        return server.smsCode(sms.getIntent().getStringExtra("phone"), type);
    }

    /**
     * Writes into child 1 of the code widget, taken as its EditText. It then waits for the given
     * label, success or failure, to become visible, which is how the screen reports the check.
     */
    private static void enterCode(LoginSmsActivity sms, String code, int label) {
        ((EditText) ((PayPwdEditText) sms.findViewById(R.id.pet_loginSmsActivity)).getChildAt(1)).setText(code);
        waitFor(() -> sms.findViewById(label).getVisibility() == View.VISIBLE);
    }

    private static void passwords(Activity sms, String first, String second) {
        type(sms, R.id.et_loginActivitySms_password, first);
        type(sms, R.id.et_loginActivitySms_password2, second);
        click(sms, R.id.tv_loginActivitySms_login);
    }

    /** An unknown phone registers by SMS (30 s before a resend), is logged in, then picks a grade. */
    @Test
    public void aNewPhoneRegistersAndGoesOnToChooseAGrade() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_loginActivity, NEW);
        click(login, R.id.tv_loginActivity_login);
        LoginSmsActivity sms = open(LoginSmsActivity.class, next(login));
        // The first code is requested but not used; while its countdown runs, the resend button
        // must be hidden.
        smsArrives(sms, "1");
        View resend = sms.findViewById(R.id.btn_loginSmsActivity_sendCode);
        assertEquals(View.GONE, resend.getVisibility());
        // Robolectric moves the clock on by a frame delay when a tick's new text asks for a frame,
        // so the last tick may come one frame late.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30).plus(ShadowChoreographer.getFrameDelay()));
        // After 30 s of virtual time the countdown has ended and the resend button is shown again.
        assertEquals(View.VISIBLE, resend.getVisibility());
        click(sms, R.id.btn_loginSmsActivity_sendCode);
        String code = smsArrives(sms, "1");
        // Right after a resend the label reads 00:30, so the countdown restarts from the full 30
        // s.
        assertEquals("00:30", ((TextView) sms.findViewById(R.id.tv_loginSmsActivity_sendSms)).getText().toString());
        enterCode(sms, code, R.id.tv_loginSmsActivity_successful);
        // Six characters are accepted here, whereas the five-character abc12 is refused in the
        // next test.
        passwords(sms, "abc123", "abc123");
        Intent success = next(sms);
        SPUtils user = new SPUtils("user");
        // Already logged in as the new user when the success screen opens.
        assertEquals(NEW, RetrofitUtils.getInstance().retrofitService
                .getUserInfo(user.getString("token")).toBlocking().first().getPhone());
        // The push alias stored under jpush must equal the user id saved by the login that
        // registration performed.
        SuccessfulActivity done = open(SuccessfulActivity.class, success);
        assertEquals(user.getString("id"), RuntimeEnvironment.getApplication()
                .getSharedPreferences("jpush", 0).getString("alias", null));
        click(done, R.id.tv_successful_next);
        open(GradeActivity.class, next(done));
        // A profile screen built afterwards must show the new phone, which confirms that the
        // session belongs to the new account.
        PersonalInfoActivity info = Robolectric.setupActivity(PersonalInfoActivity.class);
        waitFor(() -> PersonalInfoActivityTest.text(info, R.id.tv_phone).equals(NEW));
    }

    @Test
    public void aWrongCodeAndUnfitPasswordsAreRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginSmsActivity.class).putExtra("phone", NEW);
        LoginSmsActivity sms = Robolectric.buildActivity(LoginSmsActivity.class, intent).setup().get();
        String code = smsArrives(sms, "1");
        // Any code other than the real one will do: 0000 is used, or 1111 if 0000 happens to be
        // the real code.
        enterCode(sms, code.equals("0000") ? "1111" : "0000", R.id.tv_loginSmsActivity_fail);
        passwords(sms, "abc123", "abc123");
        assertEquals("验证码有误，请重新输入验证码", ShadowToast.getTextOfLatestToast());
        enterCode(sms, code, R.id.tv_loginSmsActivity_successful);
        // A correct code entered after a wrong one hides the failure label again as INVISIBLE,
        // which keeps its space.
        assertEquals(View.INVISIBLE, sms.findViewById(R.id.tv_loginSmsActivity_fail).getVisibility());
        passwords(sms, "abc123", "abc124");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        passwords(sms, "abc12", "abc12");
        assertEquals("密码不符合规则", ShadowToast.getTextOfLatestToast());
        // Lets any delayed navigation run before checking that none of the refused attempts
        // started a screen.
        settle();
        assertNull(shadowOf(sms).getNextStartedActivity());
    }

    @Test
    public void aProfileRequestFailingAfterTheRegistrationIsNoCrash() {
        // Overrides only the profile endpoint's answer, so registration succeeds but the profile
        // fetch after it fails.
        server.answer("GET /v1/users/info", 0, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginSmsActivity.class).putExtra("phone", NEW);
        LoginSmsActivity sms = Robolectric.buildActivity(LoginSmsActivity.class, intent).setup().get();
        enterCode(sms, smsArrives(sms, "1"), R.id.tv_loginSmsActivity_successful);
        noCrash(() -> {
            passwords(sms, "abc123", "abc123");
            open(SuccessfulActivity.class, next(sms));
            settle();
        });
    }

    /** From the password screen, a code of type 2 and a new password lead back to Login. */
    @Test
    public void aForgottenPasswordIsSetAgainAndLeadsBackToLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginPwdActivity.class).putExtra("phone", DEMO);
        LoginPwdActivity pwd = Robolectric.buildActivity(LoginPwdActivity.class, intent).setup().get();
        // The forgot link on the password screen opens this SMS screen with the phone; there, the
        // button is labelled to log in.
        click(pwd, R.id.tv_loginPwdActivity_miss);
        LoginSmsActivity sms = open(LoginSmsActivity.class, next(pwd));
        assertEquals("登录", ((TextView) sms.findViewById(R.id.tv_loginActivitySms_login)).getText().toString());
        enterCode(sms, smsArrives(sms, "2"), R.id.tv_loginSmsActivity_successful);
        passwords(sms, "newpass1", "newpass1");
        // A reset ends on the login screen with the phone prefilled.
        LoginActivity login = open(LoginActivity.class, next(sms));
        assertEquals(DEMO, ((EditText) login.findViewById(R.id.et_loginActivity)).getText().toString());
        // A direct login with the MD5 of the new password must return the demo user's id, which
        // shows the server stored the new password.
        assertEquals("u-1001", RetrofitUtils.getInstance().retrofitService.login(null,
                new LoginRequestBean(DEMO, EncryptUtils.encryptMD5ToString("newpass1"))).toBlocking().first().getId());
    }
}
