/*
 * Robolectric tests of PersonalInfoActivity and the screens it opens for results: SchoolActivity
 * and AlterNicknameActivity. Most tests log in through start(). They act on the screen and then
 * read the stored state back from the server with profile(), or from the "user" and "first"
 * SPUtils stores. Results of the child screens are handed back to the profile by hand with
 * receiveResult. Album pictures are fed in through content URIs registered on the shadow content
 * resolver.
 */
package com.spark.qyt.spark_qyt.ui.personalinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.UserDetailBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.altername.AlterNicknameActivity;
import com.spark.qyt.spark_qyt.ui.login.AccountTest;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.shool.SchoolActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile's avatar, sex, school (SchoolActivity), nickname (AlterNicknameActivity), log out. */
public class PersonalInfoActivityTest extends AccountTest {

    /**
     * Logs in, opens the profile and waits until the phone label shows DEMO, taken here as the
     * sign that the profile has loaded. aProfileWithoutASexShowsAnEmptyLabel does not use it,
     * because it must stub the profile answer before the activity starts.
     */
    private static PersonalInfoActivity start() {
        logIn(DEMO);
        PersonalInfoActivity info = Robolectric.setupActivity(PersonalInfoActivity.class);
        waitFor(() -> text(info, R.id.tv_phone).equals(DEMO));
        return info;
    }

    /**
     * Public and static because ProblemActivityTest imports it.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the profile straight from the server with the current header, blocking for the first
     * emission. Checks built on it therefore see what the server saved, not what the screen shows.
     */
    private static UserDetailBean profile() {
        return RetrofitUtils.getInstance().retrofitService.getUserInfo(RetrofitUtils.getHeard()).toBlocking().first();
    }

    /** A picture as the album app hands it over. */
    public static Uri picture(Activity activity, String name, int w, int h) throws Exception {
        // Writes a w by h PNG in memory with ImageIO and registers its bytes under a media content
        // URI. The activity can then open it like a picture returned by the album app.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri uri = Uri.parse("content://media/external/images/media/" + name);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    private static String row(RecyclerView list, int i) {
        // getChildAt counts only the rows currently attached to the RecyclerView, so i is a
        // position among visible rows.
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_school)).getText().toString();
    }

    @Test
    public void anAlbumPictureIsUploadedAndBecomesTheAvatar() throws Exception {
        PersonalInfoActivity info = start();
        click(info, R.id.ll_head_photo);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick result is delivered as if the album app returned it, with the registered
        // picture's URI as its data.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture(info, "7", 400, 300)));

        SPUtils user = new SPUtils("user");
        // The address is written to the "user" store only after the upload, which runs
        // asynchronously, so the test waits for it.
        waitFor(() -> user.getString("headerImg") != null);
        String avatar = user.getString("headerImg");
        // The stored address starts with the oss_endpoint string. The server profile must then
        // hold the same address, and fetching it must return a non-empty body.
        assertTrue(avatar.startsWith(info.getString(R.string.oss_endpoint)));
        assertEquals(avatar, profile().getHeaderImg());
        try (Response image = new OkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute()) {
            assertTrue(image.body().bytes().length > 0);
        }
    }

    @Test
    public void aPictureThatCannotBeDecodedIsNoCrash() throws Exception {
        PersonalInfoActivity info = start();
        // With invalid image data disallowed, Robolectric's BitmapFactory fails on bytes that are
        // not an image, so "no picture" cannot turn into a fake bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Uri uri = Uri.parse("content://media/external/images/media/8");
        shadowOf(info.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("no picture".getBytes()));
        click(info, R.id.ll_head_photo);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
        // After the failed decode settles, no avatar address has been written to the "user" store.
        assertNull(new SPUtils("user").getString("headerImg"));
    }

    @Test
    public void aProfileWithoutASexShowsAnEmptyLabel() {
        logIn(DEMO);
        // The stubbed profile has a phone and a nickname but no sex field.
        server.answer("GET /v1/users/info", 200, "{\"phone\":\"" + DEMO + "\",\"nickname\":\"李明\"}");
        PersonalInfoActivity info = Robolectric.setupActivity(PersonalInfoActivity.class);
        waitFor(() -> text(info, R.id.tv_phone).equals(DEMO));
        assertEquals("", text(info, R.id.tv_sex));
    }

    @Test
    public void theSexIsSavedAndLoggingOutClearsTheSessionAndOpensLogin() {
        PersonalInfoActivity info = start();
        // DEMO's profile starts with "男". Choosing the female option must make the server store
        // sex "2" and the label show "女".
        assertEquals("男", text(info, R.id.tv_sex));
        click(info, R.id.ll_sex);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_female).performClick();
        waitFor(() -> "2".equals(profile().getSex()));
        assertEquals("女", text(info, R.id.tv_sex));

        click(info, R.id.tv_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent login = next(info);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking with the flag checks only that CLEAR_TASK is set, whatever other flags the
        // intent has.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // After logout RetrofitUtils holds no header. The phone is still kept in the "first"
        // store.
        assertNull(RetrofitUtils.getHeard());
        assertEquals(DEMO, new SPUtils("first").getString("phone"));
    }

    @Test
    public void aSchoolFoundBySearchIsSavedToTheProfile() {
        PersonalInfoActivity info = start();
        click(info, R.id.ll_school);
        // The school is picked through a started-for-result intent. SchoolActivity is opened with
        // that same intent so its result can be passed back.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        SchoolActivity school = open(SchoolActivity.class, pick.intent);
        RecyclerView list = school.findViewById(R.id.rv_poi);
        // The list fills asynchronously. More than one row means the first page has arrived.
        waitFor(() -> list.getChildCount() > 1);
        assertEquals("济南第一中学", row(list, 0));
        assertEquals("山东省 济南市 历下区", text(school, R.id.tv_my_location));

        long t = SystemClock.uptimeMillis();
        // A touch down on the search field is dispatched before typing, as a user's tap would be.
        school.findViewById(R.id.et_school_name).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        type(school, R.id.et_school_name, "实验");
        // The wait ends when the rows are the search results for "实验", with "济南实验中学" first.
        waitFor(() -> list.getChildCount() > 1 && row(list, 0).equals("济南实验中学"));
        assertEquals("青岛实验中学", row(list, 2));
        list.getChildAt(2).performClick();
        // Tapping the third row sets SchoolActivity's result. That result is handed back to the
        // profile by hand.
        shadowOf(info).receiveResult(pick.intent, shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());
        assertEquals("青岛实验中学", text(info, R.id.tv_school));
        // The label changes at once, but the server's copy is awaited, since it is saved by a
        // later request.
        waitFor(() -> "青岛实验中学".equals(profile().getSchool()));
    }

    @Test
    public void theSchoolListPagesOnAfterItIsClosedAndReloaded() {
        SchoolActivity school = Robolectric.setupActivity(SchoolActivity.class);
        RecyclerView list = school.findViewById(R.id.rv_poi);
        // Each round, the wait keeps scrolling to the last loaded item, which pulls the next page,
        // until the adapter holds 13 items. The close between the rounds checks that the paging
        // still reaches 13 in the second round.
        for (int round = 0; round < 2; round++) {
            waitFor(() -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return list.getAdapter().getItemCount() == 13;
            });
            click(school, R.id.iv_close);
        }
    }

    @Test
    public void anEmptyNicknameIsRefusedAndANewOneIsSaved() {
        PersonalInfoActivity info = start();
        click(info, R.id.ll_alter_nickname);
        ShadowActivity.IntentForResult alter = shadowOf(info).getNextStartedActivityForResult();
        // The nickname screen is opened with the profile's intent and starts with the current
        // nickname.
        AlterNicknameActivity nickname = open(AlterNicknameActivity.class, alter.intent);
        assertEquals("李明", text(nickname, R.id.et_nickname));
        click(nickname, R.id.iv_delete_input);
        // Saving an empty field shows the toast. After settling, the screen must still be open.
        click(nickname, R.id.tv_save);
        assertEquals("昵称不能为空!", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(nickname.isFinishing());

        type(nickname, R.id.et_nickname, "小明同学");
        click(nickname, R.id.tv_save);
        // A valid nickname finishes the screen, which the test waits for before reading the
        // server's profile.
        waitFor(nickname::isFinishing);
        assertEquals("小明同学", profile().getNickname());
        // The result is handed back by hand. After that, both the profile label and the "user"
        // store hold the new nickname.
        shadowOf(info).receiveResult(alter.intent, shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());
        assertEquals("小明同学", text(info, R.id.tv_nickname));
        assertEquals("小明同学", new SPUtils("user").getString("nickname"));
    }
}
