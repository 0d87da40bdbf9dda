/*
 * Exercises the phone-entry login screen. A phone saved from the last login is prefilled and leads
 * to the password screen. A ten-digit number is refused with a toast, and numbers starting 16 and
 * 19 pass to the SMS screen. The try-without-account button runs through grade selection to a Home
 * screen that greets a guest. Each screen-to-screen step uses AccountTest's next and open, which
 * check the intent's target.
 */
package com.spark.qyt.spark_qyt.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ui.home.HomeActivity;
import com.spark.qyt.spark_qyt.ui.loginpwd.LoginPwdActivity;
import com.spark.qyt.spark_qyt.ui.loginsms.LoginSmsActivity;
import com.spark.qyt.spark_qyt.ui.setgrade.GradeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AccountTest {

    /** The phone of the last login is filled in; a registered phone goes on to the password. */
    @Test
    public void aRegisteredPhoneGoesToPasswordLogin() {
        new SPUtils("first").putString("phone", DEMO);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(DEMO, ((EditText) login.findViewById(R.id.et_loginActivity)).getText().toString());
        // No forgotten-password link here: the password screen has the working one.
        assertEquals(View.GONE, login.findViewById(R.id.tv_loginActivity_forgetpwd).getVisibility());
        click(login, R.id.tv_loginActivity_login);
        assertEquals(DEMO, open(LoginPwdActivity.class, next(login)).getIntent().getStringExtra("phone"));
    }

    @Test
    public void anInvalidPhoneIsToldAndGoesNowhere() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Ten digits, one fewer than the eleven of every phone that passes in these tests.
        type(login, R.id.et_loginActivity, "1380000000");
        click(login, R.id.tv_loginActivity_login);
        settle();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void phonesBeginning16And19AreValid() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // next() takes each started intent, so the second phone's check cannot pass on the first
        // one's intent.
        for (String phone : new String[] {"16612345678", "19912345678"}) {
            type(login, R.id.et_loginActivity, phone);
            click(login, R.id.tv_loginActivity_login);
            assertEquals(LoginSmsActivity.class.getName(), next(login).getComponent().getClassName());
        }
    }

    /** Trying without an account: a grade is picked, and Home greets a guest. */
    @Test
    public void aGuestPicksAGradeAndSeesHome() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_loginActivity_test);
        GradeActivity grade = open(GradeActivity.class, next(login));
        // Moves the second wheel one row down from its middle before the grade is confirmed.
        pick(grade, R.id.loopView_gradeActivity_2, 1);
        click(grade, R.id.tv_ok);
        HomeActivity home = open(HomeActivity.class, next(grade));
        assertEquals("游客", ((TextView) home.findViewById(R.id.tv_homeFragment_nid)).getText().toString());
    }
}
