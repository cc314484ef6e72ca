/*
 * Checks the certificate-name rules screen against a LibraryStandIn backend started before each
 * test and stopped after it. The screen fills its text view after setup, so the test waits for any
 * text before comparing.
 */
package com.velratro.tmc.personalcenter.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.velratro.tmc.LibraryStandIn;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The certificate-name rules of an employee's certificate, from the stand-in, each rule then its sub-rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CertificateNameRulesActivityTest {
    private LibraryStandIn standIn;

    @Before
    public void start() throws Exception {
        standIn = new LibraryStandIn();
    }

    @After
    public void stop() {
        standIn.stop();
    }

    @Test
    public void theRulesShowOneALine() throws Exception {
        CertificateNameRulesActivity activity = Robolectric.setupActivity(CertificateNameRulesActivity.class);
        TextView text = activity.findViewById(R.id.textView13);
        // setupActivity returns before the rules arrive; comparing at once would see an empty
        // view, so this polls until the view holds any text.
        LibraryStandIn.await(() -> text.getText().length() > 0);
        // Each rule or sub-rule ends with a newline, the last one included, so the expected string
        // ends with one too.
        assertEquals("中文姓名：与所持证件上的姓名一致\n生僻字可用拼音代替\n英文姓名：姓/名，与护照一致\n", text.getText().toString());
    }
}
