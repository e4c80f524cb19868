package com.ba.sms;

/**
 * 短信实体
 */
public class SmsModel {

    // 短信内容
    public String content;
}
