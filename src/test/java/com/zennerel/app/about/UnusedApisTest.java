package com.zennerel.app.about;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.about.bean.AboutReq;
import com.zennerel.app.about.bean.HelpDetailReq;
import com.zennerel.app.about.bean.HelpListReq;
import com.zennerel.app.broker.bean.BrokerVipReq;
import com.zennerel.app.common.Constants;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.http.api.MddApi;
import com.zennerel.app.login.bean.IsRegisterReq;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The MddApi calls that no screen makes. Their beans have no accessors the code calls, so requests
 * are built and responses read through Gson, as Retrofit does.
 */
public class UnusedApisTest extends AppTestSupport {

    private static final Gson GSON = new Gson();

    private static <T> T request(Class<T> type, String json) {
        return GSON.fromJson("{\"Token\":\"" + Constants.TEST_TOKEN + "\"" + (json.isEmpty() ? "" : "," + json) + "}", type);
    }

    private static JsonObject parsed(Object bean) {
        return GSON.toJsonTree(bean).getAsJsonObject();
    }

    @Test
    public void aboutHelpVersionBrokersAndPhoneCheckAnswerIntoTheirBeans() {
        MddApi api = RetrofitHelper.getInstance().getDefaultRxApi();

        JsonObject about = parsed(api.getAbout(request(AboutReq.class, "")).toBlocking().first());
        assertEquals("关于我们", about.getAsJsonObject("data").get("Title").getAsString());

        JsonObject helps = parsed(api.getHelpList(request(HelpListReq.class, "\"Page\":0,\"PageSize\":2")).toBlocking().first());
        assertEquals(2, helps.getAsJsonArray("data").size());
        assertTrue(helps.get("hasMore").getAsBoolean());
        JsonObject help = parsed(api.getHelpDetail(request(HelpDetailReq.class, "\"HelpId\":2")).toBlocking().first());
        assertEquals("如何认证会员？", help.getAsJsonObject("data").get("Title").getAsString());

        JsonObject version = api.getAndroidNewVersion(Constants.TEST_TOKEN).toBlocking().first();
        assertEquals("1.0.0", version.getAsJsonObject("data").get("VersionName").getAsString());

        JsonObject brokers = parsed(api.getBrokerList(request(BrokerVipReq.class, "\"Page\":0,\"PageSize\":10")).toBlocking().first());
        assertTrue(brokers.get("success").getAsBoolean());
        assertEquals(0, brokers.getAsJsonArray("data").size());

        assertTrue(api.isPhoneResister(new IsRegisterReq(Constants.TEST_TOKEN, DEMO_PHONE)).toBlocking().first().isData());
        assertFalse(api.isPhoneResister(new IsRegisterReq(Constants.TEST_TOKEN, "13700000003")).toBlocking().first().isData());
    }
}
