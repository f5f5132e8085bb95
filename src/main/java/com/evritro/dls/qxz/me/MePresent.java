/*
 * Presenter for the "me" screen; it fetches user info, configuration, floating-icon data and text
 * notices, and passes parsed results to an IMeView. Each method builds a Retrofit client on
 * Constant.Base_Url with the application's OkHttpClient and the RxJava adapter. It turns its JSON
 * string argument into a string map for the request, runs the call on the io scheduler and handles
 * callbacks on the main thread. Response bodies are parsed with fastjson. getConfig also writes
 * many static Constant fields that other code reads, and every subscription is registered through
 * addSubscription from BasePresent.
 */
package com.evritro.dls.qxz.me;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.dls.api.OtherServiceApi;
import com.evritro.dls.api.QxzServiceApi;
import com.evritro.dls.application.MyApplication;
import com.evritro.dls.base.BasePresent;
import com.evritro.dls.base.Constant;
import com.evritro.dls.base.RXCallBack;
import com.evritro.dls.entity.been.ServiceQQBeen;
import com.evritro.dls.entity.result.FloatIconResult;
import com.evritro.dls.entity.result.MainNotificationResult;
import com.evritro.dls.entity.result.QxzUserResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * getView() returns the attached IMeView or null; getUserInfo checks for null in each callback
 * before touching the view.
 */
public class MePresent extends BasePresent<IMeView> {

    /**
     * @Description 获取用户信息
     */
    void getUserInfo(final String json) {
        // The loading view is shown before the request is built. Only onCompleted dismisses it,
        // and onError calls showError.
        getView().showLoadingView();
        // A new Retrofit instance is built on every call, using the same base URL and OkHttpClient
        // as the other three methods.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        final QxzServiceApi serviceApi = retrofit.create(QxzServiceApi.class);
        // The anonymous TypeReference subclass keeps Map<String, String> at runtime, so fastjson
        // builds a string map. Invalid JSON throws here, in the caller's thread, before any
        // request is made.
        Subscription subscription = serviceApi.getUserInfo(JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // By the time this callback runs on the main thread, the view may be
                        // detached. Returning early avoids calling into a missing view.
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        // RXCallBack's own error handling runs first, and then the view is told to
                        // show its error state.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            // string() reads the whole body, and a body can be consumed only once,
                            // so str is reused for logging and parsing.
                            String str = body.string();
                            // Long bodies are logged in two parts to stay under logcat's per-entry
                            // size limit. For example, a 6000-character body logs characters
                            // 0–3999 with marker "a" and 4000–5999 with marker "b".
                            if (str.length() > 4000) {
                                Log.i("gao", "dfs user home: " + "a" + str.substring(0, 4000));
                                Log.i("gao", "dfs user home: " + "b" + str.substring(4000, str.length()));
                            } else {
                                Log.i("gao", "dfs user home: " + str);
                            }
                            // If the body does not parse as QxzUserResult, the catch below shows
                            // the error view and logs the exception.
                            QxzUserResult info = JSON.parseObject(str, QxzUserResult.class);
                            getView().getUserInfo(info);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * @Description 获取配置
     */
    public void getConfig(final String json) {
        // Unlike getUserInfo, this method shows no loading view, and its results go mostly into
        // Constant fields instead of the view.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        Subscription subscription = serviceApi.getConfig(JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            String str = body.string();
                            Log.i("gao", "getConfig : " + str);
                            // Settings are read from the "data" object. When it is absent, no
                            // Constant field changes and showFloatIcon is not called.
                            JSONObject jobj = JSON.parseObject(str);
                            JSONObject object = jobj.getJSONObject("data");
                            if (object != null) {
                                Constant.WECHAT_OFFICIAL_ACCOUNT = object.getString("wechat.official.account");
                                object.getIntValue("valid.notice.count");
                                String qqNumber = object.getString("qq.number");
                                String qqLink = object.getString("qq.link");
                                String qqTips = object.getString("qq.tips");
                                String qqKeyAndroid = object.getString("qq.key.android");
                                // SERVICE_QQ is replaced only when qq.number is non-empty;
                                // otherwise the previous value stays. The link, tips and key are
                                // copied even if they are null.
                                if (!TextUtils.isEmpty(qqNumber)) {
                                    ServiceQQBeen qqBeen = new ServiceQQBeen();
                                    qqBeen.setQqNumber(qqNumber);
                                    qqBeen.setQqLink(qqLink);
                                    qqBeen.setQqTips(qqTips);
                                    qqBeen.setQqKeyAndroid(qqKeyAndroid);
                                    Constant.SERVICE_QQ = qqBeen;
                                }
                                // fastjson's getString returns null for an absent key, so each of
                                // these Constant fields is overwritten with null when the server
                                // omits it.
                                Constant.WITHDRAW_INPUT_TIP = object.getString("withdraw.input.tip");
                                Constant.WITHDRAW_REMARK_TEXT = object.getString("withdraw.remark.text");
                                Constant.WITHDRAW_REMARK_MORE = object.getString("withdraw.remark.more");
                                Constant.EARN_SHARE_FROM_DESC = object.getString("earn.share.from.desc");
                                Constant.EARN_SHARE_FROM_SUBDESC = object.getString("earn.share.from.subdesc");
                                Constant.EARN_SHARE_TOTAL = object.getString("earn.share.total");

                                Constant.SHARE_FOR_USER_PRICE_TEXT = object.getString("share.for.user.price.text");
                                Constant.SHARE_FOR_USER_RATIO_TEXT = object.getString("share.for.user.ratio.text");

                                Constant.DESC_INTRO = object.getString("earn.by.desc.intro");
                                Constant.WECHAT_OFFICIAL_ACCOUNT_IMAGE = object.getString("wechat.official.account.icon.url");
                                Constant.WEICHAT_APPID = object.getString("wechat.appid");
                                Constant.ENABLE_ALIPAY = object.getString("enable.alipay");

                                Constant.SHARE_BUTTON_TEXT = object.getString("article.share.button.text");
                                Constant.WITHDRAW_AMOUNT_LIST = object.getString("withdraw.amount.list");
                                Constant.SHARE_TIP_LINE1 = object.getString("android.share.tip.line1");
                                Constant.SHARE_TIP_LINE2 = object.getString("android.share.tip.line2");
                                Constant.IS_SHOW_LOGIN_QQ = object.getString("enable.login.qq");
                                // The raw string is passed to the view unchanged, so the view
                                // decides how to read values such as empty or null.
                                String showFloatIcon = object.getString("show.float.icon");
                                getView().showFloatIcon(showFloatIcon);
                            }
                        } catch (Exception e) {
                            // Any failure is only logged. Constant fields assigned before the
                            // failing statement keep their new values.
                            Log.i("gao", "getConfig error: " + e.toString());
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Fetches data for the floating icon and gives the parsed FloatIconResult to the view. It
     * shows no loading or error state.
     */
    void getFloatIconInfo(final String json) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        Subscription subscription = serviceApi.getFloatIconInfo(JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request failure is only logged; the view is not notified.
                        Log.i("gao", "getFloatIconInfo error: " + e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            String str = body.string();
                            Log.i("gao", "getFloatIconInfo : " + str);
                            FloatIconResult floatIconResult = JSON.parseObject(str, FloatIconResult.class);
                            // Parse failures go to the catch below and are logged; the view is not
                            // called in that case.
                            getView().showFloatIconInfoResult(floatIconResult);
                        } catch (Exception e) {
                            Log.i("gao", "getFloatIconInfo error: " + e.toString());
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 获取顶部文字通告
     */
    void getNotification(final String json) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        Subscription subscription = serviceApi.getNotices(JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed request leaves the view unchanged and logs nothing.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            String str = body.string();
                            Log.i("gao", "notification: " + str);
                            MainNotificationResult notificationResult = JSON.parseObject(str, MainNotificationResult.class);
                            // The parsed result is passed as is; any filtering or display of empty
                            // notices is left to showNotificationView.
                            getView().showNotificationView(notificationResult);
                        } catch (Exception e) {
                            Log.i("gao", "error: " + e.toString());
                        }
                    }
                });
        addSubscription(subscription);
    }
}
