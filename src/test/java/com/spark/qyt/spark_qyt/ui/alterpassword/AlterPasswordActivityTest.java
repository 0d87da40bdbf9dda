/*
 * Drives the change-password screen against the server. The first test opens it from settings,
 * asks for an SMS code and reads the code the server recorded for that phone and type 3. It tries
 * a different code first and expects the screen to stay open with the token kept, then enters the
 * real code and expects a move to login, the token gone, settings finished by the result, and the
 * new password accepted by the server's login. The second test starts the screen with its own type
 * extra and checks the code is asked for with that type.
 */
package com.spark.qyt.spark_qyt.ui.alterpassword;

import static com.spark.qyt.spark_qyt.ui.personalinfo.PersonalInfoActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.LoginRequestBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.login.AccountTest;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.systemset.SetActivity;
import com.spark.qyt.spark_qyt.utils.EncryptUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Password: from the settings, an SMS code of type 3, a new password, logged out to login. */
public class AlterPasswordActivityTest extends AccountTest {

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneChangesThePasswordAndLogsOut() {
        logIn(DEMO);
        SetActivity set = Robolectric.setupActivity(SetActivity.class);
        click(set, R.id.tv_alter_password);
        // Taken before the plain started intent so the request record is kept; its intent is
        // needed to hand the result back to settings below.
        ShadowActivity.IntentForResult started = shadowOf(set).getNextStartedActivityForResult();
        AlterPasswordActivity alter = open(AlterPasswordActivity.class, shadowOf(set).getNextStartedActivity());
        assertEquals(DEMO, text(alter, R.id.tv_id));
        click(alter, R.id.tv_get_code);
        // The code exists on the server only once the request sent by the click arrives, so this
        // waits for it.
        waitFor(() -> server.smsCode(DEMO, "3") != null);
        String code = server.smsCode(DEMO, "3");
        // Chooses a code that surely differs from the real one: 1111 when the real code is 0000,
        // otherwise 0000.
        type(alter, R.id.et_check_code, code.equals("0000") ? "1111" : "0000");
        type(alter, R.id.et_password_new, "654321");
        type(alter, R.id.et_password_repeat, "654321");
        click(alter, R.id.tv_save);
        // settle rather than waitFor: a refused code changes nothing that could be waited on, so
        // the looper just runs for half a second.
        settle();
        assertFalse(alter.isFinishing());
        // The token is still there, so the wrong code neither saved the password nor logged out.
        assertNotNull(RetrofitUtils.getHeard());

        // Only the code is retyped; both password fields still hold 654321.
        type(alter, R.id.et_check_code, code);
        click(alter, R.id.tv_save);
        Intent login = next(alter);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(null, RetrofitUtils.getHeard());
        // Hands the alter screen's result code back to settings the way a finished child would,
        // which must make settings finish.
        shadowOf(set).receiveResult(started.intent, shadowOf(alter).getResultCode(), null);
        assertTrue(set.isFinishing());
        // Logs in directly with the MD5 of the new password; getting a token back shows the server
        // stored it.
        assertNotNull(RetrofitUtils.getInstance().retrofitService.login(null,
                new LoginRequestBean(DEMO, EncryptUtils.encryptMD5ToString("654321"))).toBlocking().first().getToken());
    }

    @Test
    public void theCodeIsAskedForTheScreensType() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlterPasswordActivity.class)
                .putExtra("type", "2").putExtra("phone", DEMO);
        // Started with type 2 and a phone and without logging in; the click must request the code
        // for type 2, not the 3 used from settings.
        click(Robolectric.buildActivity(AlterPasswordActivity.class, intent).setup().get(), R.id.tv_get_code);
        waitFor(() -> server.smsCode(DEMO, "2") != null);
    }
}
