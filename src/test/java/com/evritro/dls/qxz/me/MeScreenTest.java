/*
 * Robolectric tests that launch MainActivity against a StubServer serving stubs/data. They check
 * how the "me" screen fills from the user info, config, floating icon and notice answers, which
 * page each tap opens, and that leaving the screen unbinds it. Each test starts its own server on
 * a free port and points Constant.Base_Url at it. Answers arrive on other threads, so assertions
 * on them wait through waitFor, which polls while advancing the main looper.
 */
package com.evritro.dls.qxz.me;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritro.dls.R;
import com.evritro.dls.base.Constant;
import com.evritro.dls.entity.been.ServiceQQBeen;
import com.evritro.dls.qxz.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.Unbinder;
import stub.StubServer;

/** The "me" screen, started from the launcher against the stub server in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class MeScreenTest {

    private HttpServer server;
    /**
     * Holds the launched activity so that tests can reach its views and drive its lifecycle to
     * destroy.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws IOException {
        // Each test gets a new server, and startStub also repoints Base_Url at it.
        server = startStub(Paths.get("stubs/data"));
        // These are cleared because later waits poll them. A value left by an earlier test would
        // end the wait before this test's config arrived.
        Constant.SERVICE_QQ = null;
        Constant.WITHDRAW_INPUT_TIP = null;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private HttpServer startStub(Path data) throws IOException {
        HttpServer stub = StubServer.start(0, data);
        // Port 0 lets the system pick a port, so the URL is built from the port actually bound.
        Constant.Base_Url = "http://localhost:" + stub.getAddress().getPort() + "/";
        return stub;
    }

    /** Stores the token as sign-in does, then starts the launcher. */
    private MeFragment launch(String token) {
        // The token is stored under the same file and key that tokenJson reads. setup then runs
        // create through resume, which adds MeFragment and starts its loads.
        RuntimeEnvironment.getApplication().getSharedPreferences(MeFragment.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(MeFragment.KEY_TOKEN, token).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity adds the fragment to android.R.id.content, so it is looked up there.
        return (MeFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Lets the requests' results reach the main thread until done holds. The clock moves too, as
     * the image loader delivers in timed batches.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // After ten seconds of wall-clock time, the assertion below fails with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The real sleep lets the network threads work. idleFor then advances the looper clock
            // by 50 ms and runs the tasks posted in that time, including delayed ones.
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Taps, then lets the tap's debounce end so that the next tap counts. */
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private void assertOpens(String url) {
        // Each call takes the oldest started activity not yet taken, so successive assertOpens
        // calls check successive taps in order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void launcherShowsMeScreenWithUserConfigAndNotices() throws Exception {
        MeFragment fragment = launch("token-alice");
        assertTrue(fragment.getView().isShown());
        // The three conditions come from three separate answers (user info, config and notices),
        // and they may arrive in any order.
        waitFor(() -> text(fragment.mtvNick).equals("Alice") && Constant.SERVICE_QQ != null
                && fragment.mMarqueetv.getChildCount() > 0);
    }

    @Test
    public void userInfoFillsScreen() throws Exception {
        MeFragment fragment = launch("token-alice");
        // The latest dialog right after launch is the loading dialog; it is kept so the test can
        // check later that it was dismissed.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !text(fragment.mtvNick).isEmpty());
        assertEquals("Lv.3", text(fragment.mtvLevel));
        assertEquals("13800000001", text(fragment.mtvPhone));
        // Alice has no master, so the master ID text is empty and the invite-code entry is
        // visible. She has a phone, so bind-phone is hidden.
        assertEquals("", text(fragment.mtvShifuID));
        assertEquals("Today: 1.50", text(fragment.mtvTodayEarn));
        assertEquals("Balance: 20.00", text(fragment.mtvBalance));
        assertEquals("Withdrawals: 2", text(fragment.mtvWithdrawCount));
        assertEquals("Valid disciples: 5", text(fragment.mtvDescCount));
        assertEquals("Disciples: 8", text(fragment.mtvTotalDescCount));
        assertEquals("Disciples' disciples: 12", text(fragment.mtvDescDescCount));
        assertEquals(View.GONE, fragment.mBindPhone.getVisibility());
        assertEquals(View.VISIBLE, fragment.mviewInputCode.getVisibility());
        waitFor(() -> !loading.isShowing());
        // The avatar counts as loaded once the head image holds a bitmap; waitFor's clock steps
        // let Picasso deliver it.
        waitFor(() -> fragment.mivHead.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void userWithoutPhoneAndWithMaster() throws Exception {
        MeFragment fragment = launch("token-bob");
        waitFor(() -> text(fragment.mtvNick).equals("Bob"));
        // Bob is the opposite case: his master ID is formatted, bind-phone shows and the
        // invite-code entry is hidden.
        assertEquals("Master ID: 10086", text(fragment.mtvShifuID));
        assertEquals(View.VISIBLE, fragment.mBindPhone.getVisibility());
        assertEquals(View.GONE, fragment.mviewInputCode.getVisibility());
    }

    @Test
    public void unknownTokenShowsServerMessage() throws Exception {
        MeFragment fragment = launch("token-nobody");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // An unknown token makes the server answer with a failure code, so the server's message is
        // toasted.
        assertEquals("Sign-in expired, please sign in again", ShadowToast.getTextOfLatestToast());
        // The nickname stays empty because getUserInfo returns before filling any view.
        assertEquals("", text(fragment.mtvNick));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unreachableServerShowsErrorAndKeepsLoading() throws Exception {
        // The server is stopped before launch, so every request fails to connect.
        server.stop(0);
        MeFragment fragment = launch("token-alice");
        Activity activity = controller.get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        // The test expects the loading dialog to still be showing after the failure.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, fragment.mMarqueetv.getChildCount());
        // No config arrived, so there is no QQ to open.
        click(activity.findViewById(R.id.lay_add_qq));
        assertEquals(activity.getString(R.string.no_service_qq), ShadowToast.getTextOfLatestToast());
        // Nothing starts because goAddQQ returns before openUrl.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void configFillsConstant() throws Exception {
        launch("token-alice");
        // A non-null SERVICE_QQ marks that the config answer has been applied.
        waitFor(() -> Constant.SERVICE_QQ != null);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800800800", Constant.SERVICE_QQ.getQqLink());
        assertEquals("dls_official", Constant.WECHAT_OFFICIAL_ACCOUNT);
        assertEquals("Enter the amount", Constant.WITHDRAW_INPUT_TIP);
        assertEquals("0", Constant.IS_SHOW_LOGIN_QQ);
    }

    @Test
    public void configWithoutQqKeepsServiceQqAndHidesFloatIcon() throws Exception {
        Path data = Files.createTempDirectory("config");
        // The temporary data folder holds only config.json, so the server answers every other
        // request with 404.
        Files.write(data.resolve("config.json"),
                "{\"data\": {\"withdraw.input.tip\": \"tip\", \"show.float.icon\": \"0\"}}".getBytes());
        server.stop(0);
        server = startStub(data);
        // Both values are set before launch. The config must leave the QQ as the same instance,
        // since it has no QQ, but SHARE_TIP_LINE1 must end up null.
        ServiceQQBeen earlier = new ServiceQQBeen();
        Constant.SERVICE_QQ = earlier;
        Constant.SHARE_TIP_LINE1 = "earlier";

        MeFragment fragment = launch("token-alice");
        // The tip changing to "tip" shows that this config, not an older one, has been applied.
        waitFor(() -> "tip".equals(Constant.WITHDRAW_INPUT_TIP));
        assertSame(earlier, Constant.SERVICE_QQ);
        assertNull(Constant.SHARE_TIP_LINE1);
        // show.float.icon is "0", so the icon is hidden.
        assertEquals(View.GONE, fragment.mViewShareActivity.getVisibility());
        fragment.mViewShareActivity.setVisibility(View.VISIBLE);
        // "yes" is not one of the accepted values, so the view is hidden again and no request is
        // made.
        fragment.showFloatIcon("yes");
        assertEquals(View.GONE, fragment.mViewShareActivity.getVisibility());
    }

    @Test
    public void floatIconShowsOpensAndCloses() throws Exception {
        MeFragment fragment = launch("token-alice");
        ImageView icon = fragment.mivShareActivity;
        // The icon counts as shown once it is visible and its image bitmap has arrived.
        waitFor(() -> fragment.mViewShareActivity.getVisibility() == View.VISIBLE
                && icon.getDrawable() instanceof BitmapDrawable);
        click(icon);
        // In this data, the icon's link is Base_Url followed by "activity".
        assertOpens(Constant.Base_Url + "activity");
        click(controller.get().findViewById(R.id.iv_share_activity_close));
        assertEquals(View.GONE, fragment.mViewShareActivity.getVisibility());
        // "true" asks for the icon info again, and the view reappears once the result arrives.
        fragment.showFloatIcon("true");
        waitFor(() -> fragment.mViewShareActivity.getVisibility() == View.VISIBLE);
    }

    @Test
    public void noticesBecomeFlipperLines() throws Exception {
        MeFragment fragment = launch("token-alice");
        // The data holds two notices, so the flipper must end with exactly two lines.
        waitFor(() -> fragment.mMarqueetv.getChildCount() == 2);
        assertEquals("Alice withdrew 5.00", text((TextView) fragment.mMarqueetv.getChildAt(0)));
        assertEquals("Invite friends to earn more", text((TextView) fragment.mMarqueetv.getChildAt(1)));
        assertTrue(fragment.mMarqueetv.isFlipping());
    }

    @Test
    public void tapsOpenTheirPages() throws Exception {
        launch("token-alice");
        // Waiting for the config ensures a QQ link exists before lay_add_qq is tapped.
        waitFor(() -> Constant.SERVICE_QQ != null);
        Activity activity = controller.get();
        // ids and paths are parallel arrays: tapping ids[i] must open Base_Url + paths[i]. Both
        // card-more views lead to today_earn.
        int[] ids = {R.id.tv_level, R.id.lay_bind_phone, R.id.lay_input_code, R.id.iv_sign_activity,
                R.id.iv_qxz_me_ad, R.id.iv_teach, R.id.lay_apprentice, R.id.tv_withdraw, R.id.lay_desc_contri,
                R.id.iv_setting, R.id.iv_card_more, R.id.tv_card_more, R.id.lay_desc_info};
        String[] paths = {"level", "bind_phone", "invite_code", "sign", "banner_ad", "teach", "apprentice",
                "withdraw", "desc_contri", "setting", "today_earn", "today_earn", "desc_count"};
        for (int i = 0; i < ids.length; i++) {
            click(activity.findViewById(ids[i]));
            assertOpens(Constant.Base_Url + paths[i]);
        }
        click(activity.findViewById(R.id.lay_add_qq));
        assertOpens(Constant.SERVICE_QQ.getQqLink());
        click(activity.findViewById(R.id.lay_share));
        // The share tap starts a chooser, and the ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Join me: " + Constant.Base_Url + "share", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void leavingScreenUnbinds() {
        MeFragment fragment = launch("token-alice");
        View level = fragment.mtvLevel;
        Unbinder unbinder = fragment.unbinder;
        // Driving the activity to destroy also destroys the fragment's view, which runs
        // onDestroyView and its unbind.
        controller.pause().stop().destroy();
        // After unbind, the view fields are null, the old view has no click listeners, and a
        // second unbind throws.
        assertNull(fragment.mtvLevel);
        assertNull(fragment.mivBanner);
        assertFalse(level.hasOnClickListeners());
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }
}
