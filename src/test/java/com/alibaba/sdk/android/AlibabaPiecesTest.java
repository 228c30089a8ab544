/*
 * Exercises parts of the Alibaba SDK under Robolectric: the global item service, the login page
 * and a login URL filter. The shared callback only records the failure codes it receives, so tests
 * assert on that list after their calls. Started activities and shown dialogs are read back
 * through Robolectric shadows.
 */
package com.alibaba.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.sdk.android.globaltrade.GlobalItemService;
import com.alibaba.sdk.android.login.LoginConfigs;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.ui.bus.filter.FilterContext;
import com.alibaba.sdk.android.ui.bus.filter.FilterInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AlibabaPiecesTest {
    /**
     * Filled by the callback in call order; JUnit creates a new instance for each test, so each
     * test starts with an empty list.
     */
    final List<Integer> failures = new ArrayList<Integer>();
    final TradeProcessCallback callback = new TradeProcessCallback() {
        public void onPaySuccess(TradeResult result) {
        }

        public void onFailure(int code, String message) {
            failures.add(code);
        }
    };

    @Test
    public void itemServiceChecksArgumentsAndOpensItemPages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GlobalItemService items = AlibabaSDK.getService(GlobalItemService.class);
        assertTrue(items instanceof com.alibaba.sdk.android.globaltrade.b.a_2);
        TaokeParams taoke = new TaokeParams();
        taoke.pid = "mm_1";

        // Each of these three calls lacks something it needs (an empty open item id, Taoke params
        // without a pid, null Taoke params), and each is expected to report code 14 through
        // onFailure instead of opening a page.
        items.showItemDetailByOpenItemId(activity, callback, null, "", 0, null);
        items.showTaokeItemDetailByItemId(activity, callback, null, 5L, 0, null, new TaokeParams());
        items.showTaokeItemDetailByOpenItemId(activity, callback, null, "x", 0, null, null);
        assertEquals(Collections.nCopies(3, 14), failures);
        // Cleared so the final assertion counts only the outcomes of the four pages that do open.
        failures.clear();

        items.showItemDetailByItemId(activity, callback, null, 42L, 0, Collections.singletonMap("k", "v"));
        // getNextStartedActivity removes the intent it returns, so each check reads the page
        // started by the call just before it; the extra-parameters map shows up in the URL as
        // exParams.
        assertEquals("https://item.shop.example/item.htm?id=42&exParams=k=v", shadowOf(activity).getNextStartedActivity().getDataString());
        items.showItemDetailByOpenItemId(activity, callback, null, "AbC", 0, null);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("open_id=AbC&"));
        items.showTaokeItemDetailByItemId(activity, callback, null, 7L, 0, null, taoke);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("id=7&pid=mm_1"));
        items.showTaokeItemDetailByOpenItemId(activity, callback, null, "Q", 0, null, taoke);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("open_id=Q&pid=mm_1"));
        // no payment can be made here: each page reports unpaid
        assertEquals(Collections.nCopies(4, ResultCode.UNPAID), failures);
    }

    @Test
    public void loginPageGetsTheChannelInItsExParams() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlibabaSDK.getService(LoginService.class).showLogin(activity, null);
        // The login page does not open as an activity here: the test reads its URL from the
        // message of the latest alert dialog and parses the exParams query parameter as JSON.
        String shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        JSONObject exParams = new JSONObject(android.net.Uri.parse(shown).getQueryParameter("exParams"));
        assertEquals("guanfang", exParams.getString("loginChannel"));
    }

    @Test
    public void filterKeepsGivenValuesAndResolvesTheOthers() throws Exception {
        FilterInfo.ActionInfo info = new FilterInfo.ActionInfo();
        info.parameters = new LinkedHashMap<String, String>();
        // Three parameter cases: loginChannel already has a value in the URL's exParams, isvCode
        // is empty and should be filled from LoginConfigs.defaultISVCode, and from holds a ${page}
        // placeholder that the context map fills.
        info.parameters.put("loginChannel", "loginChannel");
        info.parameters.put("isvCode", "");
        info.parameters.put("from", "app-${page}");
        Map<String, String> context = new HashMap<String, String>();
        context.put("page", "cart");
        LoginConfigs.defaultISVCode = "isv9";
        try {
            FilterContext filter = new FilterContext("https://login.shop.example/l?a=1&exParams=%7B%22loginChannel%22%3A%22mine%22%7D", context);
            assertTrue(new com.alibaba.sdk.android.login.a.a_2(info).execute(filter));
            JSONObject exParams = new JSONObject(filter.getQueryParameter("exParams"));
            // The value already in the URL wins over the filter's own parameter, and the unrelated
            // query parameter a survives the rewrite.
            assertEquals("mine", exParams.getString("loginChannel"));
            assertEquals("isv9", exParams.getString("isvCode"));
            assertEquals("app-cart", exParams.getString("from"));
            assertEquals("1", filter.getQueryParameter("a"));
        } finally {
            // defaultISVCode is static, so it is reset even when an assertion fails, which keeps
            // it out of other tests.
            LoginConfigs.defaultISVCode = null;
        }
    }
}
