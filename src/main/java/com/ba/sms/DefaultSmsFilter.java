/*
 * Returns the model's content field unchanged as the filtered text.
 */
package com.ba.sms;

/**
 * 默认过滤器实现
 */
public class DefaultSmsFilter implements SmsFilter {

    /** {@inheritDoc} */
    @Override
    public String filter(SmsModel smsModel) {
        return smsModel.content;
    }
}
