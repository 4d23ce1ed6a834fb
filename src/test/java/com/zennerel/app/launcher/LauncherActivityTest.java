/*
 * Tests the launcher. It starts the next screen only after a delay and then finishes. It goes to
 * the main shell, or to the ground promotion shell when the local-data flag is on. It keeps a
 * stored login across a restart, and imports the offline base data once per local version.
 * launchAndWait checks that nothing starts at once, advances the main looper one second, and
 * returns the intent started then.
 */
package com.zennerel.app.launcher;

import android.content.Intent;
import android.os.Looper;

import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.common.App;
import com.zennerel.app.common.Constants;
import com.zennerel.app.main.MainActivity;
import com.zennerel.app.mainditui.DtMainActivity;
import com.zennerel.app.model.daos.FormDao;
import com.zennerel.app.model.daos.PlantWayDao;
import com.zennerel.app.model.daos.SpecDao;
import com.zennerel.app.model.daos.TwoVarietyDao;
import com.zennerel.app.utils.SPDataUtil;
import com.zennerel.app.widgets.LoopViewPager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LauncherActivityTest extends AppTestSupport {

    @After
    public void mainShell() {
        // The local-data flag is a static field, so it is reset after each test to keep it from
        // leaking into the next.
        Constants.IS_USE_LOACL_DATA = false;
    }

    private Intent launchAndWait(LauncherActivity launcher) {
        assertNull(nextStarted(launcher));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(launcher.isFinishing());
        return nextStarted(launcher);
    }

    @Test
    public void launcherReachesTheHomeTabFilledFromTheBackend() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = launchAndWait(launcher);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        LoopViewPager banner = (LoopViewPager) main.findViewById(R.id.fg_main_head_viewpager);
        // The banner adapter is set only once the backend answers, so both a null adapter and an
        // empty one are waited out.
        waitFor("banners", () -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0);
        waitFor("varieties", () -> texts(main.getWindow().getDecorView()).contains("香樟"));
    }

    @Test
    public void aLoggedInMemberSurvivesARestart() {
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        App.getInstance().setUser(null); // the process ends: only the stored member is left
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launchAndWait(launcher)).setup().get();
        click(mainTab(main, 3));
        // The me tab shows the member's name and status, rebuilt from the stored member.
        waitFor("member", () -> texts(main.findViewById(R.id.member_info_ll)).containsAll(Arrays.asList("李明", "已认证")));
    }

    @Test
    public void localDataSettingOpensTheGroundPromotionShell() {
        Constants.IS_USE_LOACL_DATA = true;
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(DtMainActivity.class.getName(), launchAndWait(launcher).getComponent().getClassName());
    }

    @Test
    public void theOfflineBaseDataIsImportedOncePerVersion() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Local version 2 is written once the import ends.
        waitFor("import", () -> SPDataUtil.getLocalVersion(launcher) == 2);
        // Each variety row in the backend has one entry in each of the three local tables.
        int varieties = rows("varieties", row -> true).size();
        assertEquals(varieties, TwoVarietyDao.getAll().size());
        assertEquals(varieties, FormDao.getAll().size());
        assertEquals(varieties, PlantWayDao.getAll().size());
        assertTrue(TwoVarietyDao.getFromId(101).getDataJson().contains("小叶香樟"));
        assertNotNull(SpecDao.getFromId(101, 1));

        // After the specs are cleared, a second launch must not import them again, because the
        // stored version already matches.
        SpecDao.cleanAll();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        settle();
        assertEquals(0, SpecDao.getAll().size());
    }
}
