/*
 * Pins down the shared rules of the base and common modules and their woven aspects. Response
 * checks turn codes 200, 401 and 40021 into a pass, a relogin or the member center. LiveBus
 * delivers only posts made after observing. Requests get a sorted agent header and a signature,
 * and other tests cover dialogs, the launch helper, unit conversion and view detach. nextActivity
 * idles the main looper and takes the next started activity, so each check sees one start. The
 * @Before hook resets the static mLastTime field, so the login jump in one test is not treated as
 * a repeat of another test's.
 */
package com.dortetix.beautyface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.dortetix.base.bean.MaterialBean;
import com.dortetix.base.bean.UserInfo;
import com.dortetix.base.utils.AccountUtils;
import com.dortetix.base.utils.HawkManager;
import com.dortetix.base.utils.Md5Util;
import com.dortetix.beautyface.utils.ARouterUtils;
import com.dortetix.beautyface.utils.ParseJson;
import com.dortetix.beautyface.view.MemberCenterActivity;
import com.dortetix.beautyface.view.OneLoginActivity;
import com.dortetix.beautyface.view.test.AActivity;
import com.dortetix.beautyface.viewmodel.HomeViewModel;
import com.dortetix.common.basic.BaseViewModel;
import com.dortetix.common.constant.RouteUrl;
import com.dortetix.common.basic.OnHttpListener;
import com.dortetix.common.dialog.CancelSureTitleDialog;
import com.dortetix.common.extensions.UnitConvertExtsKt;
import com.dortetix.common.net.ApiException;
import com.dortetix.common.net.data.BaseResponse;
import com.dortetix.common.net.data.BaseResponseKtKt;
import com.dortetix.common.net.interceptor.HttpInterceptor;
import com.dortetix.common.utils.CommonUtil;
import com.dortetix.common.utils.livebus.LiveBus;
import com.dortetix.common.view.CodeEditText2;
import com.dortetix.common.view.ContinuousZoomImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The rules of base, common and the AOP cuts that every job rests on. */
public class RulesTest extends AppTest {

    @Before
    public void noRecentLoginJump() throws Exception {
        // Reflection sets the static field to 0 before every test.
        java.lang.reflect.Field last = BaseResponseKtKt.class.getDeclaredField("mLastTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    private static String nextActivity() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // Returns null when nothing was started, as in the plain 500-error case.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static BaseResponse<String> response(int code, String msg) {
        BaseResponse<String> response = new BaseResponse<>();
        response.setCode(code);
        response.setMsg(msg);
        response.setData("data");
        return response;
    }

    private static void login(String token) {
        UserInfo user = new UserInfo();
        user.setToken(token);
        AccountUtils.INSTANCE.saveUserInfo(user);
    }

    @Test
    public void agreementAndLoginStateAreKeptUntilCleared() {
        // A fresh install has not shown the agreement; setShowAgreement sets the flag until it is
        // cleared.
        assertFalse(HawkManager.INSTANCE.isShowAgreement());
        HawkManager.INSTANCE.setShowAgreement();
        assertTrue(HawkManager.INSTANCE.isShowAgreement());
        login("t-1");
        assertEquals("t-1", AccountUtils.INSTANCE.getToken());
        assertEquals("t-1", HawkManager.INSTANCE.getUserInfo().getToken());
        AccountUtils.INSTANCE.clearUserInfo();
        assertNull(AccountUtils.INSTANCE.getUserInfo());
        assertNull(HawkManager.INSTANCE.getUserInfo());
    }

    /** Values of a result (e.g. the one-key login's token) come URL-decoded; a text that isn't encoded comes as it is. */
    @Test
    public void jsonValuesAreUrlDecodedAndAPlainPercentSignStays() {
        // "%20" decodes to a space. "100% 完成" is not a valid escape, so it comes back unchanged
        // instead of failing.
        assertEquals("a b", ParseJson.getValue("{\"token\":\"a%20b\"}", "token"));
        assertEquals("100% 完成", ParseJson.getValue("{\"message\":\"100% 完成\"}", "message"));
    }

    @Test
    public void responseChecksPassSuccessAndTurnErrorsIntoTheirMessages() {
        BaseResponse<String> ok = response(200, "ok");
        // A 200 response is returned as the same object. Any other code throws with the message,
        // and the cause is an ApiException that keeps the code.
        assertSame(ok, BaseResponseKtKt.checkData(ok));
        try {
            BaseResponseKtKt.checkData(response(500, "服务器错误"));
            fail();
        } catch (Throwable t) {
            assertEquals("服务器错误", t.getMessage());
            assertEquals(500, ((ApiException) t.getCause()).getCode());
        }
        assertNull(nextActivity());
    }

    @Test
    public void anExpiredTokenClearsTheUserAndOpensTheLogin() {
        login("t-2");
        BaseResponse<String> expired = response(401, "expired");
        // checkDataNot401 lets a 401 through unchanged. checkData turns it into the relogin
        // message, clears the user and opens OneLoginActivity.
        assertSame(expired, BaseResponseKtKt.checkDataNot401(expired));
        try {
            BaseResponseKtKt.checkData(expired);
            fail();
        } catch (Throwable t) {
            assertEquals("登录失效，请重新登录", t.getMessage());
        }
        assertNull(AccountUtils.INSTANCE.getUserInfo());
        assertEquals(OneLoginActivity.class.getName(), nextActivity());
    }

    @Test
    public void theMembershipCodeOpensTheMemberCenter() {
        try {
            // Code 40021 throws its message and opens the member center.
            BaseResponseKtKt.checkDataNotPay(response(40021, "请先开通会员"));
            fail();
        } catch (Throwable t) {
            assertEquals("请先开通会员", t.getMessage());
        }
        assertEquals(MemberCenterActivity.class.getName(), nextActivity());
    }

    @Test
    public void liveBusDeliversAKeyToEveryObserverOfItAndOnlyAfterTheyObserve() {
        LifecycleOwner owner = new LifecycleOwner() {
            // createUnsafe skips the main-thread check. Being RESUMED makes both observers active
            // at once.
            final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

            { registry.setCurrentState(Lifecycle.State.RESUMED); }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        // This post comes before anyone observes, so after idling, seen must still be empty: the
        // earlier value is not replayed.
        LiveBus.get("rules_key").post(true);
        List<Object> seen = new ArrayList<>();
        LiveBus.get("rules_key", Boolean.class).observe(owner, seen::add);
        LiveBus.get("rules_key").observe(owner, seen::add);
        LiveBus.get("other_key", Boolean.class).observe(owner, v -> seen.add("other"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(seen.isEmpty());
        LiveBus.get("rules_key").post(false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Both observers of rules_key receive false, and the other_key observer receives nothing.
        assertEquals(List.of(false, false), seen);
    }

    @Test
    public void requestsCarryTheSortedAgentHeaderAndItsSignature() throws Exception {
        login("t-3");
        Request[] sent = new Request[1];
        // HttpInterceptor runs first, and the second interceptor records the request it produced
        // and answers 200 with no network call.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HttpInterceptor())
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create(null, "")).build();
                })
                .build();
        client.newCall(new Request.Builder().url("http://127.0.0.1/member/info").build()).execute();
        String agent = sent[0].header("Xxmy-Agent");
        // The agent header is name=value pairs joined by &. The check passes only if the pairs are
        // already in sorted order.
        String[] parts = agent.split("&");
        List<String> sorted = new ArrayList<>(List.of(parts));
        java.util.Collections.sort(sorted);
        assertEquals(sorted, List.of(parts));
        assertTrue(sorted.contains("token=t-3"));
        // sign must equal MD5 applied twice to the agent header, the constant shown, and the path
        // without its leading slash.
        assertEquals(Md5Util.INSTANCE.md5(Md5Util.INSTANCE.md5(agent + "<SIGN_SECRET>" + "member/info")), sent[0].header("sign"));
    }

    @Test
    public void theEnsureDialogReportsConfirmAndCancelThenCloses() {
        Activity activity = Robolectric.buildActivity(AActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        CancelSureTitleDialog.CommonEnsureListener listener = new CancelSureTitleDialog.CommonEnsureListener() {
            @Override
            public void onClickEnsure() {
                calls.add("ensure");
            }

            @Override
            public void onClickCancel() {
                calls.add("cancel");
            }
        };
        // A new builder is made for each button because each click closes the dialog. tv_save
        // reports ensure and tv_cancel reports cancel, in that order.
        for (int button : new int[]{R.id.tv_save, R.id.tv_cancel}) {
            CancelSureTitleDialog.Builder builder = new CancelSureTitleDialog.Builder(activity).setTitle("温馨提示")
                    .setContent("content").setCallback(listener);
            builder.show();
            View root = dialog().getWindow().getDecorView();
            assertEquals(View.VISIBLE, root.findViewById(R.id.iv_level_tip).getVisibility());
            click(root, button);
            assertFalse(dialog().isShowing());
        }
        assertEquals(List.of("ensure", "cancel"), calls);
    }

    @Test
    public void launchShowsTheLoadingStateAndReportsAnError() {
        List<String> calls = new ArrayList<>();
        BaseViewModel model = new BaseViewModel();
        model.setOnHttpListener(new OnHttpListener() {
            @Override
            public void onStartDialog(Boolean cancelable) {
                calls.add("start");
            }

            @Override
            public void onEndDialog() {
                calls.add("end");
            }

            @Override
            public void showMergeSuccess(MaterialBean materialBean) {
            }
        });
        // The block throws at once, so the listener sees start, the error callback, end and then
        // complete, and the error text is toasted.
        model.launch((scope, continuation) -> {
            throw new IllegalStateException("网络错误");
        }, error -> {
            calls.add("error " + error.getMessage());
            return Unit.INSTANCE;
        }, true, true, () -> {
            calls.add("complete");
            return Unit.INSTANCE;
        });
        waitFor(() -> calls.contains("complete"));
        assertEquals(List.of("start", "error 网络错误", "end", "complete"), calls);
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWovenSingleClickDropsAQuickRepeat() throws Exception {
        int before = server.state().count("/home/material");
        HomeViewModel model = new HomeViewModel();
        model.getTikTokList(false);
        model.getTikTokList(false);
        waitFor(() -> server.state().count("/home/material") > before);
        // Sleeping 300 ms gives a second request time to arrive; the count must still be one more
        // than before.
        Thread.sleep(300);
        assertEquals(before + 1, server.state().count("/home/material"));
    }

    @Test
    public void aWovenCheckLoginProceedsOnlyWithAToken() {
        // Without a token, the jump opens the login; once a token is saved, it reaches the member
        // center.
        ARouterUtils.INSTANCE.jumpToMemberCenter(0);
        assertEquals(OneLoginActivity.class.getName(), nextActivity());
        login("t-4");
        ARouterUtils.INSTANCE.jumpToMemberCenter(0);
        assertEquals(MemberCenterActivity.class.getName(), nextActivity());
    }

    @Test
    public void theSaveImageRouteIsItsOwnPath() {
        assertEquals("/app/SaveImgActivity", RouteUrl.Main.SaveImgActivity);
    }

    @Test
    public void pixelsConvertToDpAndSpExactly() {
        android.util.DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Converting 30 px must match 30 divided by density, or by scaledDensity for sp, within
        // 0.001.
        assertEquals(30f / metrics.density, UnitConvertExtsKt.getPxToDp(30f), 0.001f);
        assertEquals(30f / metrics.scaledDensity, UnitConvertExtsKt.getPxToSp(30f), 0.001f);
    }

    @Test
    public void theAgentTimeIsTodaysDate() {
        // The agent time is the yyMMdd digits with a dot after the third, so digits ABCDEF become
        // "ABC.DEF".
        String today = new SimpleDateFormat("yyMMdd").format(new Date());
        assertEquals(today.substring(0, 3) + "." + today.substring(3), CommonUtil.INSTANCE.getAgentTime());
    }

    @Test
    public void theWaitDialogClosesWhenItsScreenIsDestroyed() {
        ActivityController<AActivity> screen = Robolectric.buildActivity(AActivity.class).setup();
        screen.get().showDialog(false);
        // Idling 300 ms before reading dialog() lets the wait dialog appear.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Dialog wait = dialog();
        assertTrue(wait.isShowing());
        // Destroying the screen must close the dialog it showed.
        screen.pause().stop().destroy();
        assertFalse(wait.isShowing());
    }

    @Test
    public void aZoomImageTakenOffItsWindowNoLongerFollowsLayouts() {
        Activity activity = Robolectric.buildActivity(AActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        int[] calls = {0};
        ContinuousZoomImageView image = new ContinuousZoomImageView(activity) {
            @Override
            public int getVisibility() {
                calls[0]++;
                return super.getVisibility();
            }
        };
        content.addView(image);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        content.removeView(image);
        calls[0] = 0;
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(0, calls[0]);
    }

    @Test
    public void aCodeBoxWithoutAnErrorBackgroundDrawsItsError() {
        Activity activity = Robolectric.buildActivity(AActivity.class).setup().get();
        // The code box is given a stroke background. The test passes if drawing after setError
        // does not throw.
        CodeEditText2 code = new CodeEditText2(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.strokeBackground, "@drawable/bg_shape_fff_10dp").build());
        code.setError();
        code.draw(new Canvas(Bitmap.createBitmap(300, 60, Bitmap.Config.ARGB_8888)));
    }
}
