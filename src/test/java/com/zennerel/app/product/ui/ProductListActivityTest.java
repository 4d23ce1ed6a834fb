/*
 * Tests ProductListActivity through its three entry extras: a keyword, a variety id with its name,
 * and a serialized advanced-search request. Each test opens the activity with one of these, reads
 * the shown QR-code texts through codes, then taps, sorts, filters or pages and reads them again.
 * The expected strings give both which rows must appear and their order, so a change in the
 * backing data or in the sort shows up as a changed list.
 */
package com.zennerel.app.product.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.common.Config;
import com.zennerel.app.product.bean.TreeListReq;
import com.zennerel.app.widgets.HeadBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ProductListActivityTest extends AppTestSupport {

    private static ProductListActivity open(Intent intent) {
        return open(ProductListActivity.class, intent);
    }

    /** The QR codes of the rows shown, in order. */
    private static List<String> codes(ProductListActivity activity) {
        // Measuring and laying out the inner RecyclerView binds its rows to views before they are
        // read; the very tall height lets every row of these short lists be laid out at once.
        PullLoadMoreRecyclerView list = activity.findViewById(R.id.pull_load_more_recyclerView);
        list.getRecyclerView().measure(0, 0);
        list.getRecyclerView().layout(0, 0, 1080, 100000);
        List<String> codes = new ArrayList<>();
        // Each entry is the full text of the row's qrcode_tv, label prefix included, as the
        // expected strings show.
        for (int i = 0; i < count(list); i++) {
            codes.add(((TextView) row(list, i).findViewById(R.id.qrcode_tv)).getText().toString());
        }
        return codes;
    }

    @Test
    public void keywordSearchListsAuditedTreesAndARowOpensItsDetail() {
        ProductListActivity activity = open(new Intent().putExtra("search_tree_key", "香樟"));
        assertEquals("[二维码：1010000007, 二维码：1010000002, 二维码：1010000001]", codes(activity).toString());
        // Row 1 is the second one shown, 二维码：1010000002, so the detail screen must receive tree id
        // 2.
        click(row((PullLoadMoreRecyclerView) activity.findViewById(R.id.pull_load_more_recyclerView), 1));
        Intent detail = nextStarted(activity);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra(ProductDetailActivity.TREE_ID_KEY, 0));
    }

    @Test
    public void noMatchShowsTheEmptyNotice() {
        ProductListActivity activity = open(new Intent().putExtra("search_tree_key", "红豆杉"));
        // A keyword that matches nothing leaves the list empty and must make tv_empty visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void varietyListResortsByPriceBothWays() {
        ProductListActivity activity = open(new Intent().putExtra("variety_id_key", 102).putExtra("varietyName", "桂花"));
        assertEquals("[二维码：1020000004, 二维码：1020000003]", codes(activity).toString());
        // The first tap marks the price sort ascending but leaves the order as it was, so the
        // initial order already counts as ascending here; only the second tap reverses it.
        click(activity.findViewById(R.id.tv_sort_price));
        settle();
        assertEquals("价格↑", text(activity, R.id.tv_sort_price));
        assertEquals("[二维码：1020000004, 二维码：1020000003]", codes(activity).toString());
        click(activity.findViewById(R.id.tv_sort_price));
        settle();
        assertEquals("[二维码：1020000003, 二维码：1020000004]", codes(activity).toString());
        // Sorting by quantity brings back the first order.
        click(activity.findViewById(R.id.tv_sort_quantity));
        settle();
        assertEquals("[二维码：1020000004, 二维码：1020000003]", codes(activity).toString());
    }

    @Test
    public void advancedSearchPagesWithLoadMoreUntilTheLastPage() {
        TreeListReq req = new TreeListReq();
        req.setToken(Config.TOKEN);
        req.setPageSize(5);
        req.setAuthStatus(1);
        // The request asks for pages of five audited trees, so the first page holds exactly five
        // rows.
        ProductListActivity activity = open(new Intent().putExtra("advance_search_key", req));
        assertEquals(5, codes(activity).size());
        PullLoadMoreRecyclerView pull = activity.findViewById(R.id.pull_load_more_recyclerView);
        // The second page adds three rows, eight in all; fewer than five means this is the last
        // page.
        pull.loadMore();
        settle();
        assertEquals("[二维码：1070000009, 二维码：1070000008, 二维码：1010000007, 二维码：1030000005, 二维码：1020000004, 二维码：1020000003, 二维码：1010000002, 二维码：1010000001]",
                codes(activity).toString());
        // Another loadMore after the short page must not start a request, which the test sees as
        // the pull view's second child staying GONE.
        pull.loadMore();
        assertEquals("no request after the last page", View.GONE, ((ViewGroup) pull).getChildAt(1).getVisibility());
    }

    @Test
    public void filterDialogSearchesAgainWithThePickedForm() {
        ProductListActivity activity = open(new Intent().putExtra("variety_id_key", 101).putExtra("varietyName", "香樟"));
        click(((HeadBar) activity.findViewById(R.id.headbar)).getLlRight());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is given window focus before its views are used, as a shown dialog would
        // have.
        dialog.onWindowFocusChanged(true);
        // Choosing 丛生 and committing searches variety 101 again with that form, which leaves only
        // tree 1010000002.
        pick(dialog.findViewById(R.id.spForm), "丛生");
        click(dialog.findViewById(R.id.btn_commit));
        settle();
        assertEquals("[二维码：1010000002]", codes(activity).toString());
    }
}
