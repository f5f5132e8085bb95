package com.evritro.dls.qxz.me;

import com.evritro.dls.entity.result.FloatIconResult;
import com.evritro.dls.entity.result.MainNotificationResult;
import com.evritro.dls.entity.result.QxzUserResult;

/**
 * What MePresent calls on the "me" screen.
 */
public interface IMeView {

    void showLoadingView();

    void dismissLoadingView();

    void showError();

    void getUserInfo(QxzUserResult info);

    /** @param show the config's raw show.float.icon value */
    void showFloatIcon(String show);

    void showFloatIconInfoResult(FloatIconResult result);

    void showNotificationView(MainNotificationResult result);
}
