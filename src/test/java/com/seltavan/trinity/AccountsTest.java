/*
 * Drives the account screens under Robolectric from end to end, one test per flow, and checks the
 * server side through SHOP and post. The helpers type text straight into fields, click and wait
 * for the toast that follows, and read the next screen each activity started. Session state is
 * judged from the saved token and login flag. Most tests start from loggedOut so that the screen
 * must create the session itself, and numbers from newMobile keep accounts apart between tests.
 */
package com.seltavan.trinity;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.view.activity.BindingActivity;
import com.seltavan.trinity.view.activity.ForgetActivity;
import com.seltavan.trinity.view.activity.LoginActivity;
import com.seltavan.trinity.view.activity.MainActivity;
import com.seltavan.trinity.view.activity.ModifyActivity;
import com.seltavan.trinity.view.activity.RegisterActivity;
import com.seltavan.trinity.view.activity.ReplaceActivity;
import com.seltavan.trinity.view.activity.SetUpActivity;
import com.seltavan.trinity.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: log in, register, reset and change the password, change the phone, QQ and WeChat sign-in. */
public class AccountsTest extends ShopTest {

    private static TextView view(Activity a, int id) {
        // The generic findViewById infers TextView here, so a view of another type fails with
        // ClassCastException at the call site.
        return a.findViewById(id);
    }

    /** Types into a field of the screen. */
    private static void type(Activity a, int id, String text) {
        view(a, id).setText(text);
    }

    /** Clicks and waits for the toast. */
    private static void click(Activity a, int id, String toast) {
        // Clearing earlier toasts first means waitForToast can only match a toast raised by this
        // click.
        ShadowToast.reset();
        view(a, id).performClick();
        waitForToast(toast);
    }

    private static void loggedOut() {
        // Clears both parts of the session, since loggedIn needs both the flag and a non-empty
        // token.
        SharedPreferencesUtils.putString("token", "String", "");
        SharedPreferencesUtils.putBoolean("login", "boolean", false);
    }

    private static boolean loggedIn() {
        return SharedPreferencesUtils.getBoolean("login", "boolean", false) && !token().isEmpty();
    }

    /** The next screen started, or null; the permission request is skipped. */
    private static Intent nextStarted(Activity a) {
        Intent next;
        do {
            // Each call removes the intent from Robolectric's queue, so a second call looks at the
            // following start; intents without a component, such as the permission request, are
            // dropped until a screen intent or null is reached.
            next = shadowOf(a).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** The class name of the screen this one started next, or null. */
    private static String nextScreen(Activity a) {
        Intent next = nextStarted(a);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void logInWithPhoneAndPassword() {
        // signIn gives a registered number; logging out first makes the login screen create the
        // session itself.
        String mobile = signIn();
        loggedOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.Text_Mobile, mobile);
        type(login, R.id.Text_Password, PASSWORD);
        click(login, R.id.Text_Login, "登录成功");
        assertTrue(loggedIn());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginButtonWaitsForALegalMobileAndChecksTheForm() {
        String mobile = signIn();
        loggedOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView button = view(login, R.id.Text_Login);
        assertFalse(button.isEnabled());
        // First one digit short, then full length but starting with 12; neither enables the
        // button.
        type(login, R.id.Text_Mobile, mobile.substring(1));
        assertFalse(button.isEnabled());
        type(login, R.id.Text_Mobile, "12" + mobile.substring(2));
        assertFalse(button.isEnabled());
        // the click handler's own checks, in order
        type(login, R.id.Text_Mobile, "");
        // performClick reaches the listener even on a disabled view, so the handler's checks run
        // in turn: missing mobile, then missing password, then the bad number.
        click(login, R.id.Text_Login, "请输入手机号");
        type(login, R.id.Text_Mobile, "12" + mobile.substring(2));
        click(login, R.id.Text_Login, "请输入密码");
        type(login, R.id.Text_Password, PASSWORD);
        click(login, R.id.Text_Login, "请输入正确手机号");
        type(login, R.id.Text_Mobile, mobile);
        assertTrue(button.isEnabled());
        // status "2": the server's message, no session, the screen stays
        type(login, R.id.Text_Password, PASSWORD + "x");
        click(login, R.id.Text_Login, "手机号或密码错误");
        assertFalse(loggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerWithAnSmsCode() {
        String mobile = newMobile();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView send = view(reg, R.id.Text_Verification);
        type(reg, R.id.Text_Usermobile, mobile);
        click(reg, R.id.Text_Verification, "验证码已发送");
        // The countdown starts at 60 with the button disabled.
        assertEquals("60秒后再试", send.getText().toString());
        assertFalse(send.isEnabled());
        type(reg, R.id.Text_Usermobile, newMobile());     // another legal number mid-countdown
        assertFalse(send.isEnabled());
        type(reg, R.id.Text_Usermobile, mobile);
        // Moves the main looper clock on a full 60 seconds, so the countdown runs out without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());
        // The code sent to this number, read from SHOP.
        type(reg, R.id.Text_VerifyCode, SHOP.lastCode(mobile));
        type(reg, R.id.Text_Password, PASSWORD);
        type(reg, R.id.Text_TwePassword, PASSWORD);
        click(reg, R.id.Text_Register, "注册成功");
        // Registration hands over to the login screen and closes itself.
        assertEquals(LoginActivity.class.getName(), nextScreen(reg));
        assertTrue(reg.isFinishing());
        // The new account is then used for a direct login_api call with is_type 1.
        post("login_api", "is_type", "1", "mobile", mobile, "password", PASSWORD);
    }

    @Test
    public void registerChecksTheFormInOrderAndTheCode() {
        String mobile = newMobile();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.Text_Usermobile, mobile);
        // Each click shows the first missing item: the code, then the password, then the repeat,
        // then the mismatch.
        click(reg, R.id.Text_Register, "请输入验证码");
        type(reg, R.id.Text_VerifyCode, "000000");
        click(reg, R.id.Text_Register, "请输入密码");
        type(reg, R.id.Text_Password, PASSWORD);
        click(reg, R.id.Text_Register, "请输入再次密码");
        type(reg, R.id.Text_TwePassword, PASSWORD + "x");
        click(reg, R.id.Text_Register, "两次密码不同");
        type(reg, R.id.Text_TwePassword, PASSWORD);
        click(reg, R.id.Text_Verification, "验证码已发送");
        String code = SHOP.lastCode(mobile);
        // Picks a code sure to differ: if the sent code is "000000" it types "111111".
        type(reg, R.id.Text_VerifyCode, code.equals("000000") ? "111111" : "000000");
        click(reg, R.id.Text_Register, "验证码错误或已失效");
        assertFalse(reg.isFinishing());
        // A rejected code starts no screen.
        assertEquals(null, nextScreen(reg));
    }

    @Test
    public void resetAForgottenPasswordAndChangeItFromSettings() {
        String mobile = signIn();
        // The reset flow sends an SMS code to the signed-in number and then takes the new password
        // twice.
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.Text_Usermobile, mobile);
        click(forget, R.id.Text_Verification, "验证码已发送");
        type(forget, R.id.Text_VerifyCode, SHOP.lastCode(mobile));
        type(forget, R.id.Text_Password, "new11111");
        type(forget, R.id.Text_TwePassword, "new11111");
        click(forget, R.id.Text_Register, "密码修改成功");
        assertEquals(LoginActivity.class.getName(), nextScreen(forget));
        // The new password then goes to login_api directly.
        post("login_api", "is_type", "1", "mobile", mobile, "password", "new11111");

        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        setUp.findViewById(R.id.Layout_Modify).performClick();
        // Builds ModifyActivity from the intent that SetUpActivity actually started, so the tap on
        // Layout_Modify is part of the test.
        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class, nextStarted(setUp)).setup().get();
        type(modify, R.id.Text_Usermobile, mobile);
        click(modify, R.id.Text_Verification, "验证码已发送");
        type(modify, R.id.Text_VerifyCode, SHOP.lastCode(mobile));
        type(modify, R.id.Text_Password, "new22222");
        type(modify, R.id.Text_TwePassword, "new22222");
        click(modify, R.id.Text_Register, "密码修改成功");
        assertEquals(LoginActivity.class.getName(), nextScreen(modify));
        post("login_api", "is_type", "1", "mobile", mobile, "password", "new22222");
    }

    @Test
    public void changeTheBoundPhoneInTwoSteps() {
        String mobile = signIn(), fresh = newMobile();
        ReplaceActivity replace = Robolectric.buildActivity(ReplaceActivity.class).setup().get();
        // The second step's layout, hidden until the old number and password pass.
        View step2 = replace.findViewById(R.id.Layout_Verification);
        type(replace, R.id.Text_Mobile, mobile);
        // status "2": a wrong password keeps step one
        type(replace, R.id.Text_Password, PASSWORD + "x");
        click(replace, R.id.Text_Login, "原手机号或密码错误");
        assertEquals(View.GONE, step2.getVisibility());
        type(replace, R.id.Text_Password, PASSWORD);
        view(replace, R.id.Text_Login).performClick();
        // No toast is awaited here, so the test waits for the layout to show instead.
        waitFor(() -> step2.getVisibility() == View.VISIBLE);
        assertEquals("请填写你要更改的手机号码", view(replace, R.id.Text_Titer).getText().toString());
        // Step two reuses the same fields: Text_Mobile is cleared for the new number and
        // Text_Password now takes the code.
        assertEquals("", view(replace, R.id.Text_Mobile).getText().toString());
        assertEquals("请输入验证码", view(replace, R.id.Text_Password).getHint().toString());
        type(replace, R.id.Text_Mobile, fresh);
        click(replace, R.id.Text_Verification, "验证码已发送");
        // The code sent to the new number goes into the field that held the password.
        type(replace, R.id.Text_Password, SHOP.lastCode(fresh));
        click(replace, R.id.Text_Login, "手机号更换成功");
        // The account now logs in with the new number and the old password.
        post("login_api", "is_type", "1", "mobile", fresh, "password", PASSWORD);
    }

    @Test
    public void signInWithQq() {
        // a QQ user of its own: the QQ stand-in derives the openid from the device id
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "qq-" + newMobile());
        loggedOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // not bound yet: the server's message, then the binding screen for the QQ account
        click(login, R.id.Image_QQ, "请先绑定手机号");
        assertFalse(loggedIn());
        Intent bind = nextStarted(login);
        assertEquals(BindingActivity.class.getName(), bind.getComponent().getClassName());
        // "3" marks a QQ binding here, as "2" does for WeChat below.
        assertEquals("3", bind.getStringExtra("is_type"));
        assertEquals(LoginActivity.mTencent.getOpenId(), bind.getStringExtra("openid"));
        // The binding screen is built from the very intent the login screen started, so its extras
        // reach it.
        BindingActivity binding = Robolectric.buildActivity(BindingActivity.class, bind).setup().get();
        String mobile = newMobile();
        type(binding, R.id.Text_Usermobile, mobile);
        click(binding, R.id.Text_Verification, "验证码已发送");
        type(binding, R.id.Text_VerifyCode, SHOP.lastCode(mobile));
        click(binding, R.id.Text_Register, "绑定成功");
        assertTrue(loggedIn());
        // Binding also closes the login screen it came from.
        assertTrue(login.isFinishing());
        // bound now: the next QQ sign-in logs straight in
        loggedOut();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Same device id, so the same QQ account, which is now bound.
        click(again, R.id.Image_QQ, "登录成功");
        assertTrue(loggedIn());
        assertTrue(again.isFinishing());
    }

    /** WeChat's reply to the sign-in request, sent to the app's callback as WeChat sends it. */
    private static WXEntryActivity weChatReplies(String code) {
        // Packed as the SDK packs a successful auth reply: errCode 0 is ERR_OK, and the code is
        // the one the app will exchange.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // The wrapping context reports WeChat's own package name as the sender, so the reply looks
        // as if it came from WeChat.
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            }
        }, args);
        // send starts the app's callback screen through the application; building the activity
        // from that intent runs its onCreate and so its handleIntent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void signInWithWeChatBindingAPhoneFirst() {
        loggedOut();
        // A code and a mobile that no earlier run has used.
        String code = "c" + newMobile(), mobile = newMobile();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.Image_WeChat).performClick();   // WeChat itself is not here

        // Reset before the reply, since the toast comes from the callback screen's asynchronous
        // calls rather than from a click.
        ShadowToast.reset();
        WXEntryActivity entry = weChatReplies(code);
        waitForToast("请先绑定手机号");
        // The binding intent is started from the callback screen, which then finishes.
        Intent bind = nextStarted(entry);
        assertEquals(BindingActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("2", bind.getStringExtra("is_type"));
        assertTrue(entry.isFinishing());

        BindingActivity binding = Robolectric.buildActivity(BindingActivity.class, bind).setup().get();
        type(binding, R.id.Text_Usermobile, mobile);
        // Without a code, the bind click only prompts for one.
        click(binding, R.id.Text_Register, "请输入验证码");
        click(binding, R.id.Text_Verification, "验证码已发送");
        String sent = SHOP.lastCode(mobile);
        // status "2": a wrong code binds nothing
        type(binding, R.id.Text_VerifyCode, sent.equals("000000") ? "111111" : "000000");
        click(binding, R.id.Text_Register, "验证码错误或已失效");
        assertFalse(loggedIn());
        type(binding, R.id.Text_VerifyCode, sent);
        click(binding, R.id.Text_Register, "绑定成功");
        assertTrue(loggedIn());
        // A bound WeChat account goes on to MainActivity, and both the binding and login screens
        // close.
        assertEquals(MainActivity.class.getName(), nextScreen(binding));
        assertTrue(binding.isFinishing());
        assertTrue(login.isFinishing());

        // bound now: the next WeChat sign-in logs straight in and closes the login screen
        loggedOut();
        // A new login screen, which the successful sign-in is expected to close.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowToast.reset();
        // Reuses the first code, so the sign-in is for the account bound above.
        WXEntryActivity second = weChatReplies(code);
        waitForToast("登录成功");
        assertTrue(loggedIn());
        assertTrue(again.isFinishing());
        // No binding screen is started this time.
        assertEquals(null, nextScreen(second));
    }
}
