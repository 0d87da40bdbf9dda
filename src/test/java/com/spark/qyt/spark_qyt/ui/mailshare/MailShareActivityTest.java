/*
 * Opens the mail-share screen, logged in as the second demo user, with the content, subject and
 * url extras the wrong-book screen supplies. It checks the message built from the user's name, the
 * content and the link. Sending with an empty address must show a toast and keep the screen open;
 * with an address filled in, the send must end by finishing the activity.
 */
package com.spark.qyt.spark_qyt.ui.mailshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ui.wrongbook.WrongBookTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The wrong book's share link sent by e-mail, with the extras the wrong-book screen puts. */
public class MailShareActivityTest extends WrongBookTestBase {

    @Test
    public void theLinkIsMailedToTheAddressGiven() {
        logIn(DEMO_2);
        MailShareActivity a = Robolectric.buildActivity(MailShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MailShareActivity.class).putExtra("content", "第二章期中试题")
                        .putExtra("subject", "全易通七年级上册 (人教版)错题下载")
                        .putExtra("url", "http://share.example/v1/share/wrong_book/share-1")).setup().get();
        assertEquals("王芳想和你分享全易通里的第二章期中试题错题集 http://share.example/v1/share/wrong_book/share-1",
                ((TextView) a.findViewById(R.id.tv_mail_content)).getText().toString());

        click(a.findViewById(R.id.tv_mail_send));
        assertEquals("邮件地址不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.et_mailShare)).setText("teacher@example.com");
        click(a.findViewById(R.id.tv_mail_send));
        // Polls until the activity is finishing rather than checking once, since the finish may
        // come after the send completes rather than on the click.
        waitFor(a::isFinishing);
    }
}
