package com.ba.sms;

/**
 * 短信过滤器
 */
public interface SmsFilter {

    /**
     * 过滤短信，返回过滤后的内容
     *
     * @param smsModel 短信
     * @return
     */
    String filter(SmsModel smsModel);
}
