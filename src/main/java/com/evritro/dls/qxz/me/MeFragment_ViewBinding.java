/*
 * Binds the fragment's layout views to its fields and routes their clicks to its handler methods,
 * then undoes all of that in unbind. The constructor looks up each view by id in the root view
 * `source`. Where a typed field is needed, it casts the view and stores it on the target. Views
 * that carry a click listener are also kept in private fields, so unbind can detach them. The
 * expected order is to construct once with the fragment and its inflated root, then call unbind
 * once; a second unbind throws.
 */
package com.evritro.dls.qxz.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.dls.R;

/**
 * Typed on T extends MeFragment, so the same binding works for MeFragment subclasses that keep
 * these fields and handler methods.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
    /**
     * Holds the bound fragment until unbind runs; null here means the bindings are already
     * cleared.
     */
    protected T target;

    /**
     * Each of these fields holds one clickable view solely so unbind can remove its listener. Some
     * of these views, such as iv_teach, have no fragment field, so this is the only reference to
     * them.
     */
    private View tvLevelView;
    private View layBindPhoneView;
    private View layInputCodeView;
    private View ivShareActivityView;
    private View ivSignActivityView;
    private View ivQxzMeAdView;
    private View ivTeachView;
    private View layShareView;
    private View layApprenticeView;
    private View tvWithdrawView;
    private View layDescContriView;
    private View ivSettingView;
    private View layAddQqView;
    private View ivCardMoreView;
    private View tvCardMoreView;
    private View layDescInfoView;
    private View ivShareActivityCloseView;

    @UiThread
    public MeFragment_ViewBinding(final T target, View source) {
        // Stored first, because unbind uses a null target to detect that it has already run.
        this.target = target;

        // A missing id makes Butterknife fail with an exception whose message includes the
        // description string, so a layout without iv_head fails here rather than at first use.
        target.mivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mivHead'", ImageView.class);
        target.mtvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mtvNick'", TextView.class);
        // The view is found once as a plain View and then cast to TextView, so one lookup serves
        // both the mtvLevel field and the goLevel listener. The description names both, for the
        // error message.
        View view = Utils.findRequiredView(source, R.id.tv_level, "field 'mtvLevel' and method 'goLevel'");
        target.mtvLevel = Utils.castView(view, R.id.tv_level, "field 'mtvLevel'", TextView.class);
        tvLevelView = view;
        // Butterknife's debouncing listener drops clicks that arrive before an earlier click has
        // been handled, so a quick double tap calls goLevel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener calls the constructor's final target parameter, not this.target,
                // which is why unbind must detach listeners instead of relying on clearing the
                // field.
                target.goLevel();
            }
        });
        target.mtvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mtvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_bind_phone, "field 'mBindPhone' and method 'bindPhone'");
        // mBindPhone is declared as a plain View, so no castView step is needed before assigning
        // it.
        target.mBindPhone = view;
        layBindPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindPhone();
            }
        });
        target.mtvShifuID = Utils.findRequiredViewAsType(source, R.id.tv_shifu_ID, "field 'mtvShifuID'", TextView.class);
        target.mtvTodayEarn = Utils.findRequiredViewAsType(source, R.id.tv_today_earn, "field 'mtvTodayEarn'", TextView.class);
        target.mtvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mtvBalance'", TextView.class);
        target.mtvWithdrawCount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_count, "field 'mtvWithdrawCount'", TextView.class);
        target.mtvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_valid_desc_count, "field 'mtvDescCount'", TextView.class);
        target.mtvTotalDescCount = Utils.findRequiredViewAsType(source, R.id.tv_total_desc_count, "field 'mtvTotalDescCount'", TextView.class);
        target.mtvDescDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_desc_count, "field 'mtvDescDescCount'", TextView.class);
        target.mtvShareTips = Utils.findRequiredViewAsType(source, R.id.tv_share_tips, "field 'mtvShareTips'", TextView.class);
        target.mtvInviteTips = Utils.findRequiredViewAsType(source, R.id.tv_invite_tips, "field 'mtvInviteTips'", TextView.class);
        // The invite-code row is both a field (mviewInputCode) and a click target, and follows the
        // same find-store-listen pattern as lay_bind_phone.
        view = Utils.findRequiredView(source, R.id.lay_input_code, "field 'mviewInputCode' and method 'inputInviteCode'");
        target.mviewInputCode = view;
        layInputCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.inputInviteCode();
            }
        });
        target.mtvAddQQ = Utils.findRequiredViewAsType(source, R.id.tv_add_qq, "field 'mtvAddQQ'", TextView.class);
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.rcy_notices, "field 'mRecy'", RecyclerView.class);
        // This view only fills a field and gets no listener, so it has no private copy and unbind
        // only clears the fragment field.
        target.mViewShareActivity = Utils.findRequiredView(source, R.id.view_share_activity, "field 'mViewShareActivity'");
        view = Utils.findRequiredView(source, R.id.iv_share_activity, "field 'mivShareActivity' and method 'onClickShareActivity'");
        target.mivShareActivity = Utils.castView(view, R.id.iv_share_activity, "field 'mivShareActivity'", ImageView.class);
        ivShareActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShareActivity();
            }
        });
        // The ViewFlipper is bound under the field name mMarqueetv as it stands. It gets no
        // listener, like the other field-only views.
        target.mMarqueetv = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'mMarqueetv'", ViewFlipper.class);
        target.mRecyTextNotification = Utils.findRequiredViewAsType(source, R.id.rcy_text_notification, "field 'mRecyTextNotification'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_sign_activity, "field 'mivSignActivity' and method 'goSignActivity'");
        target.mivSignActivity = Utils.castView(view, R.id.iv_sign_activity, "field 'mivSignActivity'", ImageView.class);
        ivSignActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSignActivity();
            }
        });
        // The view with id iv_qxz_me_ad fills the field mivBanner and routes clicks to goBannerAd;
        // field and id names differ, so search by id when tracing it.
        view = Utils.findRequiredView(source, R.id.iv_qxz_me_ad, "field 'mivBanner' and method 'goBannerAd'");
        target.mivBanner = Utils.castView(view, R.id.iv_qxz_me_ad, "field 'mivBanner'", ImageView.class);
        ivQxzMeAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBannerAd();
            }
        });
        // Here the description names only a method, because the fragment keeps no field for this
        // view. The lookup exists only to attach the listener.
        view = Utils.findRequiredView(source, R.id.iv_teach, "method 'goTeach'");
        ivTeachView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goTeach();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_share, "method 'share'");
        layShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_apprentice, "method 'apprentice'");
        layApprenticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.apprentice();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'withdraw'");
        tvWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.withdraw();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_desc_contri, "method 'goDescContri'");
        layDescContriView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goDescContri();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'goSetting'");
        ivSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_add_qq, "method 'goAddQQ'");
        layAddQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goAddQQ();
            }
        });
        // iv_card_more and tv_card_more both call goTodayEarn. Each gets its own listener and
        // private field, so unbind clears both.
        view = Utils.findRequiredView(source, R.id.iv_card_more, "method 'goTodayEarn'");
        ivCardMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goTodayEarn();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_card_more, "method 'goTodayEarn'");
        tvCardMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goTodayEarn();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_desc_info, "method 'goDescCount'");
        layDescInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goDescCount();
            }
        });
        // The close button for the share-activity area has only a handler, closeShareActivity; its
        // field-bound views are mViewShareActivity and mivShareActivity.
        view = Utils.findRequiredView(source, R.id.iv_share_activity_close, "method 'closeShareActivity'");
        ivShareActivityCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeShareActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null (set at the end of this method) and throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field drops the fragment's references to views of the layout being
        // released. Code in the fragment that touches these fields after unbind will see null.
        target.mivHead = null;
        target.mtvNick = null;
        target.mtvLevel = null;
        target.mtvPhone = null;
        target.mBindPhone = null;
        target.mtvShifuID = null;
        target.mtvTodayEarn = null;
        target.mtvBalance = null;
        target.mtvWithdrawCount = null;
        target.mtvDescCount = null;
        target.mtvTotalDescCount = null;
        target.mtvDescDescCount = null;
        target.mtvShareTips = null;
        target.mtvInviteTips = null;
        target.mviewInputCode = null;
        target.mtvAddQQ = null;
        target.mRecy = null;
        target.mViewShareActivity = null;
        target.mivShareActivity = null;
        target.mMarqueetv = null;
        target.mRecyTextNotification = null;
        target.mivSignActivity = null;
        target.mivBanner = null;

        // For each clickable view, the listener is removed first and then the reference is
        // dropped, so the views no longer hold callbacks into the fragment.
        tvLevelView.setOnClickListener(null);
        tvLevelView = null;
        layBindPhoneView.setOnClickListener(null);
        layBindPhoneView = null;
        layInputCodeView.setOnClickListener(null);
        layInputCodeView = null;
        ivShareActivityView.setOnClickListener(null);
        ivShareActivityView = null;
        ivSignActivityView.setOnClickListener(null);
        ivSignActivityView = null;
        ivQxzMeAdView.setOnClickListener(null);
        ivQxzMeAdView = null;
        ivTeachView.setOnClickListener(null);
        ivTeachView = null;
        layShareView.setOnClickListener(null);
        layShareView = null;
        layApprenticeView.setOnClickListener(null);
        layApprenticeView = null;
        tvWithdrawView.setOnClickListener(null);
        tvWithdrawView = null;
        layDescContriView.setOnClickListener(null);
        layDescContriView = null;
        ivSettingView.setOnClickListener(null);
        ivSettingView = null;
        layAddQqView.setOnClickListener(null);
        layAddQqView = null;
        ivCardMoreView.setOnClickListener(null);
        ivCardMoreView = null;
        tvCardMoreView.setOnClickListener(null);
        tvCardMoreView = null;
        layDescInfoView.setOnClickListener(null);
        layDescInfoView = null;
        ivShareActivityCloseView.setOnClickListener(null);
        ivShareActivityCloseView = null;

        // Set last, so that a second unbind call throws at the null check.
        this.target = null;
    }
}
