/*
 * Checks the paged list of tag members for a variety. With the presenter's page size cut to 1, it
 * loads one member per page and sends no request after the last page. A row opens that member's
 * garden with the variety as vid. A variety with no members shows the empty notice.
 */
package com.zennerel.app.product.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.enterprise.ui.EnterpriseActivity;
import com.zennerel.app.product.presenter.KaweiRecommendPresenter;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class KaweiRecommendActivityTest extends AppTestSupport {

    /**
     * PAGE_SIZE is a static field shared by every test in the JVM, so it is reset to 20 after each
     * test.
     */
    @After
    public void defaultPageSize() {
        KaweiRecommendPresenter.PAGE_SIZE = 20;
    }

    /** As the buyer and seller homes' prompt starts it. */
    private static KaweiRecommendActivity open(int varietyId, String varietyName) {
        return open(KaweiRecommendActivity.class, new Intent()
                .putExtra("varietyId", varietyId).putExtra("varietyName", varietyName));
    }

    @Test
    public void pagesThroughTheTagMembersAndARowOpensTheGarden() {
        // The page size is set before the activity opens, so the first request already asks for
        // one member. Variety 103 has two members, which gives two pages.
        KaweiRecommendPresenter.PAGE_SIZE = 1;
        KaweiRecommendActivity activity = open(103, "栾树");
        PullLoadMoreRecyclerView pull = activity.findViewById(R.id.pull_load_more_recyclerView);
        RecyclerView list = pull.getRecyclerView();
        assertEquals(1, count(pull));
        assertTrue(texts(list).contains("绿源二号苗圃"));

        pull.loadMore();
        settle();
        assertTrue(texts(list).toString(), texts(list).contains("演示苗圃"));
        pull.loadMore();
        // Child 1 of the pull view is read as the load-more footer. It must stay gone when
        // loadMore is called past the last page.
        assertEquals("no request after the last page", View.GONE, ((ViewGroup) pull).getChildAt(1).getVisibility());
        assertEquals(2, count(pull));

        // Row 1 is the second page's member, garden 3.
        click(row(pull, 1));
        Intent garden = nextStarted(activity);
        assertEquals(EnterpriseActivity.class.getName(), garden.getComponent().getClassName());
        assertEquals(3, garden.getIntExtra(EnterpriseActivity.GARDEN_ID_KEY, 0));
        assertEquals(103, garden.getIntExtra("vid", 0));
    }

    @Test
    public void aVarietyWithoutTagMembersShowsTheEmptyNotice() {
        assertEquals(View.VISIBLE, open(105, "樱花").findViewById(R.id.tv_empty).getVisibility());
    }
}
