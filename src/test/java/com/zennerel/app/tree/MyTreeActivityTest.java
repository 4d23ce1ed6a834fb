/*
 * Tests the member's tree list, MyTreeActivity, for variety 101: paging under tabs, the reload on
 * resume, row content, the editor and drafts shortcuts, a rebind to a tree without specs, and a
 * load-more without network. addNineteen saves seeds straight through the API before the screen
 * opens, so the first tab holds 21 rows for the other member. selectTab taps a tab and waits until
 * the list shows the expected row count.
 */
package com.zennerel.app.tree;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.CommonTabLayout;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.common.Config;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.product.bean.SaveTreeReq;
import com.zennerel.app.product.bean.SaveTreeReqCompat;
import com.zennerel.app.product.bean.TreeListResp;
import com.zennerel.app.tree.adapter.MyTreeRvAdapter;
import com.zennerel.app.tree.ui.EditTreeActivity2;
import com.zennerel.app.tree.ui.MyTreeActivity;
import com.zennerel.app.tree.ui.SynchroTreeActivity;
import com.zennerel.app.widgets.HeadBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyTreeActivityTest extends AppTestSupport {

    /** Nineteen more unaudited 香樟 of the other member, who has two audited ones: 21 in all, one more than a page. */
    private static void addNineteen() {
        // n runs from 10 to 28: 19 seeds with QR codes 1010000110 to 1010000128 and quantities 10
        // to 28.
        for (int n = 10; n < 29; n++) {
            SaveTreeReq req = new SaveTreeReq();
            req.setToken(Config.TOKEN);
            req.setMemberId(2);
            SaveTreeReq.SeedBean seed = new SaveTreeReq.SeedBean();
            seed.setVarietyId(101);
            seed.setGardenId(1);
            seed.setFormId(1);
            seed.setQRCode("10100001" + n);
            seed.setQuantity(n);
            req.setSeed(seed);
            req.setSpec(new ArrayList<>(Arrays.asList(spec(1, 12), spec(2, 400))));
            // Each save blocks on its first answer, so all 19 seeds exist before the screen loads.
            RetrofitHelper.getInstance().getDefaultRxApi().saveTree(SaveTreeReqCompat.build(req)).toBlocking().first();
        }
    }

    private static SaveTreeReq.SpecBean spec(int propertyId, int value) {
        SaveTreeReq.SpecBean spec = new SaveTreeReq.SpecBean();
        spec.setPropertyId(propertyId);
        spec.setValue(value);
        return spec;
    }

    private static void selectTab(MyTreeActivity activity, int position, int rows) {
        CommonTabLayout tabs = activity.findViewById(R.id.common_tab_layout);
        // The tab views are the children of the layout's first child, in tab order.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(position));
        PullLoadMoreRecyclerView list = activity.findViewById(R.id.pull_load_more_recyclerView);
        waitFor(rows + " rows", () -> count(list) == rows);
    }

    @Test
    public void myTreesByTabAndPageOpenTheEditorAndTheDrafts() {
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        addNineteen();
        ActivityController<MyTreeActivity> controller = Robolectric.buildActivity(MyTreeActivity.class,
                new Intent().putExtra("id", 101).putExtra("vname", "香樟")).setup();
        MyTreeActivity activity = controller.get();
        PullLoadMoreRecyclerView list = activity.findViewById(R.id.pull_load_more_recyclerView);
        // With 20 rows per page: 20 on the first page, 21 after one load-more, and no change after
        // a further one.
        waitFor("the first page", () -> count(list) == 20);
        list.loadMore();
        waitFor("the second page", () -> count(list) == 21);
        list.loadMore();
        settle();
        assertEquals("the last page turned load-more off", 21, count(list));

        // Tab 2 lists only the two audited trees; switching back to tab 0 reloads its 20 rows, and
        // the load-more that follows must work again, so a tab switch clears the end-of-list
        // state.
        selectTab(activity, 2, 2);
        selectTab(activity, 0, 20);
        list.loadMore();
        waitFor("load-more on again under another tab", () -> count(list) == 21);

        selectTab(activity, 2, 2);
        MyTreeRvAdapter adapter = (MyTreeRvAdapter) list.getRecyclerView().getAdapter();
        Object shown = adapter.getData().get(0);
        // A full pause-to-resume cycle must reload the selected tab; new item objects, compared by
        // reference, show the reload took place.
        controller.pause().stop().restart().start().resume();
        waitFor("the reload on resume", () -> adapter.getData().get(0) != shown);
        settle();
        assertEquals("the selected tab is reloaded", 2, count(list));
        View row = row(list, 0);
        assertEquals(Arrays.asList("香樟", "审核通过", "二维码：", "1010000002", "形态：", "丛生", "种植方式：", "地栽", "数量：", "20棵",
                "杆数: 5根", "总杆径: 40cm"), texts(row));

        click(row);
        Intent edit = nextStarted(activity);
        assertEquals(EditTreeActivity2.class.getName(), edit.getComponent().getClassName());
        assertEquals(2, edit.getIntExtra(EditTreeActivity2.TREE_ID_KEY, 0));
        assertEquals(101, edit.getIntExtra("vid", 0));
        assertEquals("香樟", edit.getStringExtra("vname"));
        // Row 1 holds the member's other audited tree, seed 1 with QR code 1010000001.
        assertTrue(((TreeListResp.DataBean) adapter.getData().get(1)).getQRCode().equals("1010000001"));

        click(((HeadBar) activity.findViewById(R.id.headbar)).getLlRight());
        assertEquals(SynchroTreeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    private static PullLoadMoreRecyclerView openMyTrees() {
        MyTreeActivity activity = Robolectric.buildActivity(MyTreeActivity.class, new Intent().putExtra("id", 101).putExtra("vname", "香樟")).setup().get();
        return activity.findViewById(R.id.pull_load_more_recyclerView);
    }

    @Test
    public void aRowBoundAgainToATreeWithoutSpecsShowsNoSpecs() {
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        PullLoadMoreRecyclerView list = openMyTrees();
        waitFor("the trees", () -> count(list) == 2);
        settle();
        RecyclerView.ViewHolder holder = list.getRecyclerView().findViewHolderForAdapterPosition(0);
        // Row 0 has been bound to a tree with specs, so ll_spec starts with children.
        ViewGroup specs = holder.itemView.findViewById(R.id.ll_spec);
        assertTrue(specs.getChildCount() > 0);
        MyTreeRvAdapter adapter = (MyTreeRvAdapter) list.getRecyclerView().getAdapter();
        ((TreeListResp.DataBean) adapter.getData().get(1)).setData(null);
        ((RecyclerView.Adapter) adapter).onBindViewHolder(holder, 1);
        assertEquals(0, specs.getChildCount());
    }

    @Test
    public void aLoadMoreWithoutNetworkEndsAndTheNextOneFetchesThatPage() throws Exception {
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        addNineteen();
        PullLoadMoreRecyclerView list = openMyTrees();
        waitFor("the first page", () -> count(list) == 20);
        // Starts from the 20-row first page; 21 is the count expected once the missing page is
        // fetched.
        loadMoreWithoutNetworkThenAgain(list, 21);
    }
}
