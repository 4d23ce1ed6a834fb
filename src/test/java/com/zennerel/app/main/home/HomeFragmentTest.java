/*
 * Tests the home tab of the main screen: the banner pager, the variety grid, the choice dialog for
 * a variety, the search box and the chart link. @Before builds the main screen and waits for the
 * grid's adapter, so each test starts with the varieties loaded. cell reads the first text of a
 * grid cell. pick clicks the cell with a given text, answers the dialog titled with that variety
 * and returns the intent the main screen starts.
 */
package com.zennerel.app.main.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.WebActivity;
import com.zennerel.app.common.Constants;
import com.zennerel.app.main.MainActivity;
import com.zennerel.app.product.ui.BuyerActivity;
import com.zennerel.app.product.ui.ProductListActivity;
import com.zennerel.app.product.ui.SellerActivity;
import com.zennerel.app.widgets.LoopViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTestSupport {

    private MainActivity main;
    private RecyclerView grid;

    @Before
    public void openHomeTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = (RecyclerView) main.findViewById(R.id.fg_main_recycleview);
        waitFor("varieties", () -> grid.getAdapter() != null);
    }

    private String cell(int pos) {
        // findViewHolderForAdapterPosition gives null for positions not laid out, so cell works
        // only on cells that are bound.
        return texts(grid.findViewHolderForAdapterPosition(pos).itemView).get(0);
    }

    private Intent pick(String variety, int choice) {
        // Every cell whose text matches is clicked, not just the first; with unique names that is
        // one click.
        for (int pos = 0; pos < grid.getAdapter().getItemCount(); pos++) {
            if (cell(pos).equals(variety)) {
                click(grid.findViewHolderForAdapterPosition(pos).itemView);
            }
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title is checked so the dialog answered is the one for the variety clicked.
        assertEquals(variety, shadowOf(dialog).getTitle().toString());
        // Choice 0 leads to the buyer home and choice 1 to the seller home, as the variety test
        // shows.
        shadowOf(dialog).clickOnItem(choice);
        return nextStarted(main);
    }

    @Test
    public void bannersFromTheBackendScrollByThemselves() {
        LoopViewPager banner = (LoopViewPager) main.findViewById(R.id.fg_main_head_viewpager);
        waitFor("banners", () -> banner.getAdapter() != null);
        // The banner count must equal the backend's banners rows with BannerType 4.
        assertEquals(rows("banners", row -> row.get("BannerType").getAsInt() == 4).size(), banner.getAdapter().getCount());
        assertEquals(0, banner.getCurrentItem());
        // Idling the main looper for 3 seconds moves the pager from page 0 to page 1, so it
        // scrolls by itself within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, banner.getCurrentItem());
    }

    @Test
    public void varietyGridExpandsAndCollapses() {
        // Collapsed, the grid holds 8 cells: seven varieties and the toggle cell at position 7.
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals("香樟", cell(0));
        assertEquals("更多", cell(7));

        click(grid.findViewHolderForAdapterPosition(7).itemView);
        // Expanded, it holds every variety plus the toggle, which stays at position 7; with 12
        // variety rows the count is 13, and position 10 is still a variety.
        assertEquals(rows("varieties", row -> true).size() + 1, grid.getAdapter().getItemCount());
        assertEquals("收起", cell(7));
        assertEquals("国槐", cell(10));

        // A second click on the same position collapses back to 8 cells.
        click(grid.findViewHolderForAdapterPosition(7).itemView);
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals("更多", cell(7));
    }

    @Test
    public void aVarietyOpensItsBuyerHomeAndItsSellerHome() {
        Intent buyer = pick("桂花", 0);
        assertEquals(BuyerActivity.class.getName(), buyer.getComponent().getClassName());
        // The buyer intent carries the variety under SellerActivity's keys, id 102 and its name.
        assertEquals(102, buyer.getIntExtra(SellerActivity.VARIETY_ID_KEY, 0));
        assertEquals("桂花", buyer.getStringExtra(SellerActivity.VARIETY_NAME_KEY));

        Intent seller = pick("桂花", 1);
        assertEquals(SellerActivity.class.getName(), seller.getComponent().getClassName());
        assertEquals(102, seller.getIntExtra(SellerActivity.VARIETY_ID_KEY, 0));
        assertEquals("桂花", seller.getStringExtra(SellerActivity.VARIETY_NAME_KEY));
    }

    @Test
    public void searchOpensTheProductListAndTheChartOpensItsPage() {
        EditText search = (EditText) main.findViewById(R.id.fg_main_head_et);
        // The search text is padded with spaces; the extra "search_tree_key" must hold it trimmed.
        search.setText(" 香樟 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent list = nextStarted(main);
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("香樟", list.getStringExtra("search_tree_key"));

        click(main.findViewById(R.id.rlHomedown));
        Intent chart = nextStarted(main);
        assertEquals(WebActivity.class.getName(), chart.getComponent().getClassName());
        // The chart link opens the web screen with WEBLINK_HOST plus "/Public/ChartIndex" in the
        // "url" extra.
        assertEquals(Constants.WEBLINK_HOST + "/Public/ChartIndex", chart.getStringExtra("url"));
    }
}
