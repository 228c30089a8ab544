/*
 * Filter action that merges configured values into the exParams query parameter. It parses the
 * current exParams JSON, or starts an empty object, adds each configured key that is still absent,
 * and writes the JSON back. Each value comes from one of three sources: the c_2.h constant, a
 * context parameter with LoginConfigs.defaultISVCode as fallback, or an expression resolved by
 * ELResolver.
 */
package com.alibaba.sdk.android.login.a;

import android.text.TextUtils;

import com.alibaba.sdk.android.el.ELResolver;
import com.alibaba.sdk.android.login.LoginConfigs;
import com.alibaba.sdk.android.login.impl.c_2;
import com.alibaba.sdk.android.trace.AliSDKLogger;
import com.alibaba.sdk.android.ui.bus.filter.FilterAction;
import com.alibaba.sdk.android.ui.bus.filter.FilterContext;
import com.alibaba.sdk.android.ui.bus.filter.FilterInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

//注入exParams公参，如注入loginChannel
public class a_2 implements FilterAction {

    private FilterInfo.ActionInfo actionInfo;

    public a_2(FilterInfo.ActionInfo actionInfo) {
        this.actionInfo = actionInfo;
    }

    @Override
    public boolean execute(FilterContext filterContext) {
        String exParamsUrlValue = filterContext.getQueryParameter("exParams");
        try {
            JSONObject jsonExparams = null;
            if (exParamsUrlValue == null) {
                jsonExparams = new JSONObject();
            } else {
                jsonExparams = new JSONObject(exParamsUrlValue);
            }
            // Example: exParams {"a":"1"} with configured keys a and b keeps a unchanged and adds
            // b, if b's value resolves to non-null.
            for (Map.Entry<String, String> param : actionInfo.parameters.entrySet()) {
                String key = param.getKey();
                String valueExpression = param.getValue();

                if (jsonExparams.has(key)) {
                    continue;  //当前 exParams参数已指定，不进行覆盖操作.
                }
                String value = null;
                if ("loginChannel".equals(valueExpression)) {
                    value = c_2.h;
                } else if ("".equals(valueExpression)) {//代表直接取魔板中传递进来的isvcode值
                    value = filterContext.getContextParameter("");
                    // 当魔板中isvcode为空,取LoginConfigs中默认配置的isvcode值
                    if (TextUtils.isEmpty(value) && LoginConfigs.defaultISVCode != null) {
                        value = LoginConfigs.defaultISVCode;
                    }
                } else {//表达式形式，解析获取
                    Map<String, String> originMap = new HashMap<String, String>();
                    originMap.putAll(filterContext.getContextParameters());
                    // Action parameters are added second, so they override context parameters with
                    // the same key when the expression is resolved.
                    originMap.putAll(actionInfo.parameters);
                    value = ELResolver.resolve(valueExpression, originMap);
                }
                // A null value skips the put, so the key stays absent.
                if (value != null) {
                    jsonExparams.put(key, value);
                }

            }
            filterContext.updateQueryParameter("exParams", jsonExparams.toString());
        } catch (Exception e) {
            AliSDKLogger.e("", "fail to update trade channel exparams", e);
        }
        // Returns true even on failure; malformed exParams JSON is only logged, and a failure
        // before the write leaves the query as it was.
        return true;
    }

}
