/*
 * Shows the signed-in user's screen. onCreateView binds the layout, attaches a MePresent and
 * passes it the stored token as JSON for the user info, config and notice loads. The presenter
 * answers through the IMeView methods, which fill views, toast errors and show the floating icon.
 * Taps open pages under Constant.Base_Url, the service QQ link, the icon's link or a share
 * chooser. onDestroyView detaches the presenter, dismisses the dialog and then unbinds the views.
 */
package com.evritro.dls.qxz.me;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.alibaba.fastjson.JSONObject;
import com.evritro.dls.R;
import com.evritro.dls.base.Constant;
import com.evritro.dls.entity.result.FloatIconResult;
import com.evritro.dls.entity.result.MainNotificationResult;
import com.evritro.dls.entity.result.QxzUserResult;
import com.squareup.picasso.Picasso;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The "me" screen: the signed-in user's info, top notices, the floating icon and the links to the
 * pages that live on the app's server.
 */
public class MeFragment extends Fragment implements IMeView {

    /** Sign-in keeps the signed-in user's token here. */
    public static final String PREFS_NAME = "user";
    /**
     * The same name is used as the preferences key and as the JSON parameter name in tokenJson.
     */
    public static final String KEY_TOKEN = "token";

    /**
     * These view fields are filled by ButterKnife.bind and set back to null by unbinder.unbind.
     * They are package-private, and the tests read them directly.
     */
    ImageView mivHead;
    TextView mtvNick;
    TextView mtvLevel;
    TextView mtvPhone;
    View mBindPhone;
    TextView mtvShifuID;
    TextView mtvTodayEarn;
    TextView mtvBalance;
    TextView mtvWithdrawCount;
    TextView mtvDescCount;
    TextView mtvTotalDescCount;
    TextView mtvDescDescCount;
    TextView mtvShareTips;
    TextView mtvInviteTips;
    View mviewInputCode;
    TextView mtvAddQQ;
    RecyclerView mRecy;
    View mViewShareActivity;
    ImageView mivShareActivity;
    ViewFlipper mMarqueetv;
    RecyclerView mRecyTextNotification;
    ImageView mivSignActivity;
    ImageView mivBanner;

    /**
     * This is the Unbinder returned by ButterKnife.bind; the test expects a second unbind to throw
     * IllegalStateException.
     */
    Unbinder unbinder;
    private MePresent mPresent;
    /**
     * Created on the first showLoadingView and reused after that.
     */
    private ProgressDialog mLoadingDialog;
    /**
     * Null until a floating icon result with an image arrives; onClickShareActivity ignores taps
     * while it is empty.
     */
    private String mShareActivityLink;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // The views are bound before the presenter starts any load, so its answers find the fields
        // filled.
        unbinder = ButterKnife.bind(this, view);
        mPresent = new MePresent();
        mPresent.attachView(this);
        // One JSON string serves all three loads. For example, the token token-alice gives
        // {"token":"token-alice"}.
        String json = tokenJson();
        mPresent.getUserInfo(json);
        mPresent.getConfig(json);
        mPresent.getNotification(json);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before unbind sets the view fields to null. The dialog is
        // dismissed here because it belongs to the activity and would otherwise stay up.
        mPresent.detachView();
        dismissLoadingView();
        unbinder.unbind();
    }

    /** The request parameters: the signed-in user's token. */
    private String tokenJson() {
        JSONObject params = new JSONObject();
        // With no stored token the value is the empty string rather than null, so the token
        // parameter is always present.
        params.put(KEY_TOKEN, getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_TOKEN, ""));
        return params.toJSONString();
    }

    @Override
    public void showLoadingView() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(getActivity());
            mLoadingDialog.setMessage(getString(R.string.loading));
        }
        // Repeated calls show the same dialog again instead of stacking new ones.
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoadingView() {
        // Does nothing when no dialog was ever created, so onDestroyView can call this without a
        // check.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showError() {
        Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getUserInfo(QxzUserResult info) {
        QxzUserResult.UserInfo user = info.getData();
        // A non-zero code or missing data counts as failure. The server's msg is toasted and the
        // views keep their text; in the test, an unknown token leaves the nickname empty.
        if (info.getCode() != 0 || user == null) {
            Toast.makeText(getActivity(), info.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        mtvNick.setText(user.getNick());
        mtvLevel.setText(getString(R.string.level, user.getLevel()));
        mtvPhone.setText(user.getPhone());
        // An empty master ID clears the field instead of formatting an empty ID. For example,
        // 10086 becomes "Master ID: 10086".
        mtvShifuID.setText(TextUtils.isEmpty(user.getShifuId()) ? "" : getString(R.string.shifu_id, user.getShifuId()));
        mtvTodayEarn.setText(getString(R.string.today_earn, user.getTodayEarn()));
        mtvBalance.setText(getString(R.string.balance, user.getBalance()));
        mtvWithdrawCount.setText(getString(R.string.withdraw_count, user.getWithdrawCount()));
        mtvDescCount.setText(getString(R.string.valid_desc_count, user.getValidDescCount()));
        mtvTotalDescCount.setText(getString(R.string.total_desc_count, user.getTotalDescCount()));
        mtvDescDescCount.setText(getString(R.string.desc_desc_count, user.getDescDescCount()));
        // The bind-phone entry shows only when there is no phone, and the invite-code entry only
        // when there is no master.
        mBindPhone.setVisibility(TextUtils.isEmpty(user.getPhone()) ? View.VISIBLE : View.GONE);
        mviewInputCode.setVisibility(TextUtils.isEmpty(user.getShifuId()) ? View.VISIBLE : View.GONE);
        // Picasso rejects an empty path, so an empty avatar skips the load and keeps the current
        // image.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            Picasso.with(getActivity()).load(user.getAvatar()).into(mivHead);
        }
    }

    @Override
    public void showFloatIcon(String show) {
        // Only the exact strings 1 and true count as on. Anything else, including null or yes,
        // hides the icon without a request. When on, the icon only appears later, if
        // showFloatIconInfoResult gets an image.
        if ("1".equals(show) || "true".equals(show)) {
            mPresent.getFloatIconInfo(tokenJson());
        } else {
            mViewShareActivity.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFloatIconInfoResult(FloatIconResult result) {
        FloatIconResult.FloatIcon icon = result.getData();
        // With no icon or no image the method returns before touching visibility, so a hidden icon
        // stays hidden.
        if (icon == null || TextUtils.isEmpty(icon.getImage())) {
            return;
        }
        // The link is stored before the icon becomes visible, so the first tap already has it.
        mShareActivityLink = icon.getLink();
        mViewShareActivity.setVisibility(View.VISIBLE);
        Picasso.with(getActivity()).load(icon.getImage()).into(mivShareActivity);
    }

    @Override
    public void showNotificationView(MainNotificationResult result) {
        // Null data keeps the lines from an earlier answer.
        if (result.getData() == null) {
            return;
        }
        // Old lines are cleared so that a repeated answer replaces them instead of appending. Two
        // notices therefore give exactly two children.
        mMarqueetv.removeAllViews();
        for (MainNotificationResult.Notice notice : result.getData()) {
            TextView line = new TextView(getActivity());
            line.setSingleLine();
            line.setText(notice.getContent());
            mMarqueetv.addView(line);
        }
        mMarqueetv.startFlipping();
    }

    /** Opens a page in the browser; the app's own pages live under Constant.Base_Url. */
    private void openUrl(String url) {
        // The URL is passed as it is, and the tests check the started intent's action and data
        // string.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    void goLevel() {
        // Each page is Base_Url followed by a fixed path, so Base_Url must end with a slash. The
        // same rule applies to the pages below.
        openUrl(Constant.Base_Url + "level");
    }

    void bindPhone() {
        openUrl(Constant.Base_Url + "bind_phone");
    }

    void inputInviteCode() {
        openUrl(Constant.Base_Url + "invite_code");
    }

    void onClickShareActivity() {
        // Taps do nothing until a floating icon result has supplied a link.
        if (!TextUtils.isEmpty(mShareActivityLink)) {
            openUrl(mShareActivityLink);
        }
    }

    void goSignActivity() {
        openUrl(Constant.Base_Url + "sign");
    }

    void goBannerAd() {
        openUrl(Constant.Base_Url + "banner_ad");
    }

    void goTeach() {
        openUrl(Constant.Base_Url + "teach");
    }

    void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The share text is R.string.share_text filled with Base_Url + "share"; the test expects
        // it to read "Join me: " followed by that URL.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, Constant.Base_Url + "share"));
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    void apprentice() {
        openUrl(Constant.Base_Url + "apprentice");
    }

    void withdraw() {
        openUrl(Constant.Base_Url + "withdraw");
    }

    void goDescContri() {
        openUrl(Constant.Base_Url + "desc_contri");
    }

    void goSetting() {
        openUrl(Constant.Base_Url + "setting");
    }

    void goAddQQ() {
        // With no config QQ yet, or an empty link, a toast shows instead and no activity starts.
        if (Constant.SERVICE_QQ == null || TextUtils.isEmpty(Constant.SERVICE_QQ.getQqLink())) {
            Toast.makeText(getActivity(), R.string.no_service_qq, Toast.LENGTH_SHORT).show();
            return;
        }
        openUrl(Constant.SERVICE_QQ.getQqLink());
    }

    void goTodayEarn() {
        openUrl(Constant.Base_Url + "today_earn");
    }

    void goDescCount() {
        openUrl(Constant.Base_Url + "desc_count");
    }

    void closeShareActivity() {
        // This only hides the icon; a later showFloatIcon with 1 or true can bring it back.
        mViewShareActivity.setVisibility(View.GONE);
    }
}
