package com.zennerel.app;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.common.App;
import com.zennerel.app.common.Constants;
import com.zennerel.app.entity.User;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.login.bean.LoginReq;
import com.zennerel.app.login.bean.LoginResp;
import com.zennerel.app.widgets.MySpinner;
import com.zennerel.app.widgets.NavigatorLayout;
import com.zennerel.stub.server.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, started in-process on a free port
 * (one per Robolectric sandbox) and reset to its data file before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    public static final String DEMO_PHONE = "13800000001";
    public static final String DEMO_PASSWORD = "123456";
    public static final String OTHER_PHONE = "13900000002";
    public static final String OTHER_PASSWORD = "654321";

    protected static Backend backend;

    private static String onlineApi;

    @BeforeClass
    public static void startBackend() throws IOException {
        if (backend == null) {
            backend = new Backend().start(0);
            System.setProperty("zennerel.host", backend.url());
        }
    }

    @Before
    public void resetBackend() throws ReflectiveOperationException {
        backend.reset();
        networkBack();
        // A load that a former test left unfinished lost its delivery with that test's looper; a new
        // Glide drops it, so a load of the same picture doesn't wait on it.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    /** Runs the main looper until the condition holds, while the requests run on their own threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** API requests made from now on go to a closed port and fail as with no network, until networkBack. */
    protected static void loseNetwork() throws IOException, ReflectiveOperationException {
        onlineApi = Constants.BASE_URL;
        try (ServerSocket closed = new ServerSocket(0)) {
            Constants.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        newRetrofit();
    }

    protected static void networkBack() throws ReflectiveOperationException {
        if (onlineApi != null) {
            Constants.BASE_URL = onlineApi;
            onlineApi = null;
            newRetrofit();
        }
    }

    /** A load-more that fails for want of network, then load-mores until the list holds the rows. */
    protected static void loadMoreWithoutNetworkThenAgain(PullLoadMoreRecyclerView list, int rows) throws Exception {
        loseNetwork();
        list.loadMore();
        networkBack();
        waitFor(rows + " rows", () -> {
            list.loadMore();
            return count(list) == rows;
        });
    }

    /** RetrofitHelper reads the base URL once, when it is made. */
    private static void newRetrofit() throws ReflectiveOperationException {
        Field instance = RetrofitHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Lets the looper and the requests run until nothing changes for a moment. */
    protected static void settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 10000;
        while (System.currentTimeMillis() - quietSince < 300 && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits until the activity starts a screen, and returns it. */
    protected static Intent waitForStarted(String what, Activity activity) {
        Intent[] started = new Intent[1];
        waitFor(what, () -> (started[0] = nextStarted(activity)) != null);
        return started[0];
    }

    /** A tab of the main screen's bottom bar. */
    protected static View mainTab(Activity main, int position) {
        return ((NavigatorLayout) main.findViewById(R.id.main_navigator)).getChildAt(position);
    }

    /** Starts the screen with the intent's extras and lets its first requests finish. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens a widgets.MySpinner and clicks the item shown as the text in its popup. */
    protected static void pick(View spinner, String text) {
        click(spinner);
        PopupWindow popup = latestPopup();
        assertTrue("no list for " + text, popup != null && popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (((MySpinner.Bean) row.getTag()).dspText.equals(text)) {
                list.performItemClick(row, i, i);
                settle();
                return;
            }
        }
        fail("no item " + text);
    }

    /** Opens the multiple-choice dialog from its button, ticks the rows with these names and confirms. */
    protected static void chooseInDialog(View button, String... names) {
        click(button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listview);
        List<String> wanted = Arrays.asList(names);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (wanted.contains(((TextView) row.findViewById(R.id.item_txt)).getText().toString())) {
                click(row);
            }
        }
        click(dialog.findViewById(R.id.confirm_btn));
    }

    /** Clicks a row of a RecyclerView and returns the screen it starts. */
    protected static Intent clickRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        click(list.findViewHolderForAdapterPosition(position).itemView);
        return nextStarted(activity);
    }

    protected static int count(PullLoadMoreRecyclerView list) {
        return list.getRecyclerView().getAdapter().getItemCount();
    }

    /** A row of a paged list, scrolled into view. */
    protected static View row(PullLoadMoreRecyclerView list, int position) {
        list.getRecyclerView().scrollToPosition(position);
        return row(list.getRecyclerView(), position);
    }

    /** A row of a list, once the list has settled. */
    protected static View row(RecyclerView list, int position) {
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A small real picture, as the camera or the album would hand over. */
    protected static File picture(File file) throws IOException {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** What the URL serves. */
    protected static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Logs in through the stand-in and keeps the member as LoginPresenter does. */
    protected static User loginAs(String phone, String password) {
        LoginResp resp = RetrofitHelper.getInstance().getDefaultRxApi()
                .login(new LoginReq(Constants.TEST_TOKEN, phone, password)).toBlocking().first();
        User user = new User();
        user.setMemberId(resp.getData().getMemberId());
        user.setMemberName(resp.getData().getMemberName());
        user.setMemberPhone(resp.getData().getMemberPhone());
        user.setMemberType(resp.getData().getMemberType());
        App.getInstance().setUser(user);
        user.saveToStorage(App.getInstance());
        return user;
    }

    /** The rows of a stand-in table that match. */
    protected static List<JsonObject> rows(String table, Predicate<JsonObject> match) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray rows = backend.table(table);
        for (JsonElement row : rows) {
            if (match.test(row.getAsJsonObject())) {
                out.add(row.getAsJsonObject());
            }
        }
        return out;
    }

    /** The object with only these keys, as JSON. */
    protected static String pick(JsonObject object, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) {
            picked.add(key, object.get(key));
        }
        return picked.toString();
    }

    /** Every visible text under a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collectTexts(root, out);
        return out;
    }

    private static void collectTexts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
