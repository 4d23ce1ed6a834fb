/*
 * Opens the message manager from a tree's detail screen. When logged in, the tap on tv_msg starts
 * MsgManageActivity, whose tab bar has three titled tabs over a list with no rows. When logged
 * out, the same tap shows a login prompt, finishes the detail and starts LoginActivity.
 */
package com.zennerel.app.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.message.ui.MsgManageActivity;
import com.zennerel.app.product.ui.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MsgManageActivityTest extends AppTestSupport {

    /**
     * Builds the detail for tree 1 and waits for a non-empty nursery name, so the tap lands on a
     * loaded screen; the caller decides whether a user is logged in first.
     */
    private static ProductDetailActivity clickMessagesOnATree() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("tree_id_key", 1);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        waitFor("tree detail", () -> text(detail, R.id.tv_nursery_name).length() > 0);
        click(detail.findViewById(R.id.tv_msg));
        return detail;
    }

    /** No endpoint or bean delivers messages, so the list has no rows to open MsgReplyActivity with. */
    @Test
    public void messagesFromATreeShowTheThreeTabsOverAnEmptyList() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        // nextStarted on the returned detail gives the intent that the tap started.
        Intent next = nextStarted(clickMessagesOnATree());
        assertEquals(MsgManageActivity.class.getName(), next.getComponent().getClassName());
        MsgManageActivity messages = Robolectric.buildActivity(MsgManageActivity.class, next).setup().get();
        CommonTabLayout tabs = (CommonTabLayout) messages.findViewById(R.id.common_tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("全部消息", tabs.getTitleView(0).getText().toString());
        assertEquals("已读消息", tabs.getTitleView(1).getText().toString());
        assertEquals("未读消息", tabs.getTitleView(2).getText().toString());
        assertEquals(0, ((RecyclerView) messages.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void messagesNeedALogin() {
        ProductDetailActivity detail = clickMessagesOnATree();
        assertEquals("请先登录", lastToast());
        // Without a login, the detail screen itself is finished, not just left behind
        // LoginActivity.
        assertTrue(detail.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }
}
