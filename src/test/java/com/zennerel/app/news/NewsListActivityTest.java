/*
 * Pages through the news list with a small page size and opens the first article. PAGE_SIZE is a
 * static field, so the test lowers it and the @After method sets it back to 20 for the tests that
 * follow.
 */
package com.zennerel.app.news;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NewsListActivityTest extends AppTestSupport {

    @After
    public void defaultPageSize() {
        // Runs even when the test fails, so a failed run does not leave the size at 2.
        NewsListPresenter.PAGE_SIZE = 20;
    }

    @Test
    public void newsListPagesInAndARowOpensTheArticle() {
        NewsListPresenter.PAGE_SIZE = 2;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class).putExtra(NewsListActivity.VARIETY_ID_KEY, 0);
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
        PullLoadMoreRecyclerView pull = (PullLoadMoreRecyclerView) list.findViewById(R.id.pull_load_more_rv);
        RecyclerView rows = pull.getRecyclerView();
        // With 2 per page the counts go 2, 4 and then 5, so five stored news items are expected;
        // the last page holds one, fewer than PAGE_SIZE.
        waitFor("first page", () -> count(pull) == 2 && rows.getChildCount() > 0);
        assertTrue(texts(rows).contains("香樟春季行情稳中有升"));
        pull.loadMore();
        waitFor("second page", () -> count(pull) == 4);
        pull.loadMore();
        waitFor("last page", () -> count(pull) == 5);
        pull.loadMore();
        // The fourth loadMore follows a short page, and the view's second child is then expected
        // to be gone.
        assertEquals("the last page turned load-more off", View.GONE, pull.getChildAt(1).getVisibility());

        click(row(pull, 0));
        Intent next = nextStarted(list);
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(NewsDetailActivity.NEWS_ID_KEY, 0));
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        waitFor("article", () -> "香樟春季行情稳中有升".equals(text(detail, R.id.tv_new_title)));
        assertTrue(text(detail, R.id.tv_content).startsWith("今年春季，胸径15公分左右的全冠香樟成交活跃"));
        assertEquals("121", text(detail, R.id.tv_read_quantity));
        // The read count shown must match the stored Counter, read after the article has opened.
        assertEquals(121, rows("news", n -> n.get("NewsId").getAsInt() == 1).get(0).get("Counter").getAsInt());
    }
}
