/*
 * Global mutable settings. Base_Url is the root of the app's own pages, and its default uses the
 * same port as StubServer. The other fields are assigned at run time from the config answer.
 */
package com.evritro.dls.base;

import com.evritro.dls.entity.been.ServiceQQBeen;

/**
 * The server's address and the settings that the config request fills in.
 */
public class Constant {

    /** The app's server; the system property dls.base.url points it elsewhere. */
    public static String Base_Url = System.getProperty("dls.base.url", "http://localhost:8089/");

    /**
     * Each of these stays null until it is assigned. Nothing resets them except an assignment, so
     * a value outlives the screen that set it.
     */
    public static String WECHAT_OFFICIAL_ACCOUNT;
    /**
     * Null until a config supplies a QQ. While it is null, MeFragment.goAddQQ shows the
     * no_service_qq toast and opens nothing.
     */
    public static ServiceQQBeen SERVICE_QQ;
    public static String WITHDRAW_INPUT_TIP;
    public static String WITHDRAW_REMARK_TEXT;
    public static String WITHDRAW_REMARK_MORE;
    public static String EARN_SHARE_FROM_DESC;
    public static String EARN_SHARE_FROM_SUBDESC;
    public static String EARN_SHARE_TOTAL;
    public static String SHARE_FOR_USER_PRICE_TEXT;
    public static String SHARE_FOR_USER_RATIO_TEXT;
    public static String DESC_INTRO;
    public static String WECHAT_OFFICIAL_ACCOUNT_IMAGE;
    public static String WEICHAT_APPID;
    public static String ENABLE_ALIPAY;
    public static String SHARE_BUTTON_TEXT;
    public static String WITHDRAW_AMOUNT_LIST;
    public static String SHARE_TIP_LINE1;
    public static String SHARE_TIP_LINE2;
    public static String IS_SHOW_LOGIN_QQ;
}
