// Stands in for the backend's content calls: banners, news, help, about us and the app version.
package com.zennerel.stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.zennerel.stub.server.Backend.fail;
import static com.zennerel.stub.server.Backend.i;
import static com.zennerel.stub.server.Backend.ok;
import static com.zennerel.stub.server.Backend.paged;
import static com.zennerel.stub.server.Backend.pick;
import static com.zennerel.stub.server.Backend.s;

class ContentApi {

    private final Store store;

    ContentApi(Backend backend) {
        store = backend.store;
        backend.api("Banner/GetList", this::banners);
        backend.api("News/GetList", this::news);
        backend.api("News/GetDetail", this::newsDetail);
        backend.api("Help/GetList", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject help : store.rows("helps")) {
                rows.add(pick(help, "HelpId", "Title"));
            }
            return paged(rows, request);
        });
        backend.api("Help/GetDetail", request -> {
            JsonObject help = store.find("helps", "HelpId", i(request, "HelpId"));
            return help == null ? fail("帮助不存在") : ok("", help);
        });
        backend.api("About/GetDetail", request -> ok("", store.data.get("about")));
        backend.api("App/GetAndroidNewVersion", request -> ok("", store.data.get("app")));
    }

    /** Banners of the type for the variety (VarietyId 0 = the general ones), in display order. */
    private JsonObject banners(JsonObject request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject banner : store.rows("banners")) {
            if (i(banner, "BannerType") == i(request, "BannerType") && i(banner, "VarietyId") == i(request, "VarietyId")) {
                rows.add(banner);
            }
        }
        rows.sort(Comparator.comparingInt(banner -> i(banner, "order_index")));
        return ok("", rows);
    }

    private JsonObject newsRow(JsonObject news) {
        JsonObject row = news.deepCopy();
        String varietyName = store.varietyName(i(news, "VarietyId"));
        row.addProperty("VarietyName", varietyName.isEmpty() ? null : varietyName);
        return row;
    }

    /** Newest first; VarietyId 0 lists all. */
    private JsonObject news(JsonObject request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject news : store.rows("news")) {
            if (i(request, "VarietyId") == 0 || i(request, "VarietyId") == i(news, "VarietyId")) {
                JsonObject row = newsRow(news);
                row.remove("NewsContent");
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> s(row, "CreateTime")).reversed());
        return paged(rows, request);
    }

    /** JSON NewsDetailReq or form Token+NewsId; each read counts. */
    private JsonObject newsDetail(JsonObject request) {
        JsonObject news = store.find("news", "NewsId", i(request, "NewsId"));
        if (news == null) {
            return fail("资讯不存在");
        }
        news.addProperty("Counter", i(news, "Counter") + 1);
        return ok("", newsRow(news));
    }
}
