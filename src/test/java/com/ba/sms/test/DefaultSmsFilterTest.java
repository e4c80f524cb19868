/*
 * Checks, through the SmsFilter interface, that DefaultSmsFilter returns a message's content
 * unchanged for plain text containing a space and digits. The test shares no state and runs under
 * RobolectricTestRunner.
 */
package com.ba.sms.test;

import static org.junit.Assert.assertEquals;

import com.ba.sms.DefaultSmsFilter;
import com.ba.sms.SmsFilter;
import com.ba.sms.SmsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 默认过滤器，从包外通过 SmsFilter 调用
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultSmsFilterTest {

    @Test
    public void filterGivesTheContent() {
        SmsModel smsModel = new SmsModel();
        smsModel.content = "您的验证码是 123456";
        SmsFilter filter = new DefaultSmsFilter();
        assertEquals("您的验证码是 123456", filter.filter(smsModel));
    }
}
