/*
 * Tests the list of open grab orders: paging, grabbing from a row, opening a row, and what happens
 * when the network drops. Before each test, moreOpenGrabOrders writes an enlarged copy of the data
 * file to a temp file, points a system property at it and resets the backend, so each test starts
 * from 25 open orders; after each test the property is cleared. The checks expect pages of 20: the
 * first page holds 20 rows, one load-more adds 5, and a further load-more adds nothing.
 */
package com.zennerel.app.shop;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NewOrdersActivityTest extends AppTestSupport {

    /**
     * System property that names the data file the backend loads; it is set before each test and
     * cleared after it.
     */
    private static final String DATA_FILE = "zennerel.stub.data";

    /** The stand-in's data with 22 more open grab orders, older than those of the file: 25 open in all. */
    @Before
    public void moreOpenGrabOrders() throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), UTF_8)).getAsJsonObject();
        JsonArray grabs = data.getAsJsonArray("grabOrders");
        // Each extra order is a deep copy of the file's first order, so it carries every field the
        // list needs; only the id, the title and the creation time differ.
        JsonObject first = grabs.get(0).getAsJsonObject();
        for (int n = 1; n <= 22; n++) {
            JsonObject grab = first.deepCopy();
            // With n running from 1 to 22, the ids run from 101 to 122.
            grab.addProperty("GrabOrderId", 100 + n);
            grab.addProperty("Title", "求购紫薇" + n);
            // Days are padded to two digits, from 2023-01-01 for n = 1 to 2023-01-22 for n = 22.
            grab.addProperty("CreateTime", String.format("2023-01-%02dT09:00:00", n));
            grabs.add(grab);
        }
        Path file = Files.createTempFile("grab-orders", ".json");
        // deleteOnExit removes the file only when the JVM ends, not after each test.
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(UTF_8));
        System.setProperty(DATA_FILE, file.toString());
        // The reset comes after the property is set, so the reload can pick up the new file.
        backend.reset();
    }

    @After
    public void dataFileAgain() {
        // Clearing the property lets later tests fall back to the default data.
        System.clearProperty(DATA_FILE);
    }

    @Test
    public void allOpenGrabOrdersPagedGrabbedAndOpened() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        NewOrdersActivity activity = Robolectric.buildActivity(NewOrdersActivity.class).setup().get();
        PullLoadMoreRecyclerView list = activity.findViewById(R.id.pull_load_more_recyclerView);
        waitFor("the first page", () -> count(list) == 20);
        list.loadMore();
        waitFor("the second page", () -> count(list) == 25);
        // Row 24, the last of 25, holds the copy dated 2023-01-01, the earliest of all, so the
        // list is expected newest first.
        assertTrue(texts(row(list, 24)).contains("求购紫薇1"));
        list.loadMore();
        // After the short page (5 rows, fewer than 20) a further load-more must fetch nothing, so
        // settling and then counting 25 shows that load-more is off.
        settle();
        assertEquals("the short page turned load-more off", 25, count(list));

        click(row(list, 0).findViewById(R.id.tv_grab));
        Intent result = waitForStarted("the result", activity);
        assertEquals(GrabOrderResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra(GrabOrderResultActivity.GRAB_ORDER_RESULT_KEY, false));
        // One open order (OrderStatus 1) now belongs to member 1, the member that grabbed it.
        assertEquals(1, rows("grabOrders", grab -> grab.get("OrderStatus").getAsInt() == 1 && grab.get("MemberId").getAsInt() == 1).size());
        // The grab makes the list reload from its first page: 20 rows again, with 苏州小区绿化求购桂花球 at
        // the top.
        waitFor("the reloaded first page", () -> count(list) == 20 && texts(row(list, 0)).contains("苏州小区绿化求购桂花球"));

        // Tapping the row body, not its grab button, opens the detail screen with that row's id
        // and status as int extras.
        click(row(list, 1));
        Intent detail = nextStarted(activity);
        assertEquals(GrabOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra(GrabOrderDetailActivity.GRAB_ID_KEY, 0));
        assertEquals(1, detail.getIntExtra(GrabOrderDetailActivity.GRAB_STATUS_KEY, 0));
    }

    @Test
    public void withoutNetworkALoadMoreIsAskedAgainAndAGrabShowsAFailure() throws Exception {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        NewOrdersActivity activity = Robolectric.buildActivity(NewOrdersActivity.class).setup().get();
        PullLoadMoreRecyclerView list = activity.findViewById(R.id.pull_load_more_recyclerView);
        waitFor("the first page", () -> count(list) == 20);
        // Run from the 20-row first page; 25 is the count expected once the second page finally
        // arrives.
        loadMoreWithoutNetworkThenAgain(list, 25);

        // The network is down only while the grab is sent and comes back before the wait, so the
        // request fails while the later steps run normally.
        loseNetwork();
        click(row(list, 0).findViewById(R.id.tv_grab));
        networkBack();
        Intent result = waitForStarted("the result", activity);
        // The default passed here is true, so the assertion holds only if the screen really put
        // false in the extra.
        assertFalse(result.getBooleanExtra(GrabOrderResultActivity.GRAB_ORDER_RESULT_KEY, true));
        // No order reached status 1, so the failed grab changed nothing on the backend.
        assertTrue(rows("grabOrders", grab -> grab.get("OrderStatus").getAsInt() == 1).isEmpty());
    }
}
