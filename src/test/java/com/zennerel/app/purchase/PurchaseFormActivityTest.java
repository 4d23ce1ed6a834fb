/*
 * Checks the purchase detail screen as seen by a stranger, the owner, a member who already quoted,
 * and a visitor who is not logged in. Intents are shaped the way the purchase centre row builds
 * them. The screen's tabs swap the contents of one recycler view, so tab() clicks a tab and reads
 * that view's texts again. Buttons are checked through the intents they start or the toasts they
 * show, and two cases use a purchase id the server does not know.
 */
package com.zennerel.app.purchase;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.CommonTabLayout;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.common.Config;
import com.zennerel.app.common.Constants;
import com.zennerel.app.enterprise.ui.EnterpriseActivity;
import com.zennerel.app.enterprise.ui.PurchaseFragment;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.login.ui.LoginActivity;
import com.zennerel.app.main.member.bean.MemberInfoReq;
import com.zennerel.app.purchase.ui.AddMyTreeActivity;
import com.zennerel.app.purchase.ui.PurchaseFormActivity;
import com.zennerel.app.purchase.ui.QuoteListActivity;
import com.zennerel.app.utils.thirdutils.ShareMainActivity;
import com.zennerel.app.widgets.HeadBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PurchaseFormActivityTest extends AppTestSupport {

    /** As the purchase centre's row opens it. */
    private static PurchaseFormActivity open(Intent intent) {
        return open(PurchaseFormActivity.class, intent);
    }

    private static Intent fromCentre(int purchaseId, int memberId, int myBidId) {
        // Extras as the centre row sends them: the purchase id, the owner's member id, and the
        // viewer's bid id, which is 0 if he has not quoted.
        return new Intent().putExtra("purchase_id_key", purchaseId).putExtra("MemberId", memberId).putExtra("MyBidId", myBidId);
    }

    private static List<String> tab(PurchaseFormActivity activity, int position) {
        CommonTabLayout tabs = activity.findViewById(R.id.common_tab_layout);
        // The tab layout's first child holds the tab views, so its child at the given position is
        // the tab to click.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(position));
        settle();
        return texts(activity.findViewById(R.id.recyclerView));
    }

    private static View phoneRow(PurchaseFormActivity activity) {
        tab(activity, 3);
        // Tab 3 lists the contact details, and its row at position 1 is the phone row that either
        // masks or dials the number.
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView;
    }

    @Test
    public void anotherMemberSeesTheDetailWithAMaskedPhoneAndAddsTreesToQuote() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        PurchaseFormActivity activity = open(fromCentre(1, 2, 0));
        assertEquals("求购香樟胸径15-18公分", text(activity, R.id.tv_variety_name));
        assertEquals("李明", text(activity, R.id.tv_publish_value));
        assertEquals("已报价:0人", text(activity, R.id.tv_quote_quantity));
        assertTrue(texts(activity.findViewById(R.id.recyclerView)).containsAll(Arrays.asList("货源要求", "浙江省,江苏省",
                "苗木品种", "小叶香樟", "苗木形态", "单杆")));
        assertTrue(tab(activity, 1).containsAll(Arrays.asList("胸径", "15至18cm", "高度", "400至600cm")));
        assertTrue(tab(activity, 2).containsAll(Arrays.asList("不包杆", "草绳土球", "否", "要求全冠，树形端正")));
        View phone = phoneRow(activity);
        // A member who is not certified sees the phone masked, and tapping it asks him to apply
        // for certification.
        assertTrue(texts(activity.findViewById(R.id.recyclerView)).containsAll(Arrays.asList("李明", "139******** 认证会员可以查看", "10002")));
        click(phone);
        assertEquals("请先申请认证会员", lastToast());

        // With no trees added, the commit button only shows a toast.
        click(activity.findViewById(R.id.btn_commit));
        assertEquals("请先添加报价！", lastToast());
        click(activity.findViewById(R.id.btn_add_tree));
        Intent quote = nextStarted(activity);
        assertEquals(AddMyTreeActivity.class.getName(), quote.getComponent().getClassName());
        assertEquals(0, quote.getIntExtra("OFFER_TYPE", -1));
        // Adding trees starts a new quote (OFFER_TYPE 0) with both spec ranges of the purchase.
        assertEquals(2, ((List<?>) quote.getSerializableExtra("SpecData")).size());

        click(((HeadBar) activity.findViewById(R.id.headbar)).getLlRight());
        Intent share = nextStarted(activity);
        assertEquals(ShareMainActivity.class.getName(), share.getComponent().getClassName());
        // The share screen gets the public purchase link built from WEBLINK_HOST and the purchase
        // id.
        assertEquals(Constants.WEBLINK_HOST + "/Public/Purchase?PurchaseId=1", share.getStringExtra("address"));
    }

    @Test
    public void theOwnerOpensAllQuotesAndACertifiedMemberDialsThePhone() {
        loginAs(OTHER_PHONE, OTHER_PASSWORD);
        // Member 2's profile is fetched with a blocking call and saved locally before the screen
        // opens. With it, the full number shows and tapping it dials.
        RetrofitHelper.getInstance().getDefaultRxApi().getMemberInfo(new MemberInfoReq(Config.TOKEN, null, 2))
                .toBlocking().first().saveToStorage(RuntimeEnvironment.getApplication());
        PurchaseFormActivity activity = open(fromCentre(1, 2, 0));
        // The owner cannot quote on his own purchase, so add-tree is hidden and commit lists all
        // quotes.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_add_tree).getVisibility());
        assertEquals("查看全部报价", text(activity, R.id.btn_commit));
        click(activity.findViewById(R.id.btn_commit));
        Intent quotes = nextStarted(activity);
        assertEquals(QuoteListActivity.class.getName(), quotes.getComponent().getClassName());
        assertEquals(1, quotes.getIntExtra("purchase_id_key", 0));

        // CALL_PHONE is granted first so the tap starts the dial intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        View phone = phoneRow(activity);
        assertTrue(texts(phone).contains("13900000002"));
        click(phone);
        Intent dial = nextStarted(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    @Test
    public void aMemberWhoQuotedEditsTheQuote() {
        TradeFixtures.quote(1, 1, 7, 1500);
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        int bidId = rows("bids", bid -> true).get(0).get("BidId").getAsInt();
        // A non-zero bid id from the centre turns commit into editing that quote, with OFFER_TYPE
        // 1.
        PurchaseFormActivity activity = open(fromCentre(1, 2, bidId));
        assertEquals("已报价:1人", text(activity, R.id.tv_quote_quantity));
        click(activity.findViewById(R.id.btn_commit));
        Intent quote = nextStarted(activity);
        assertEquals(AddMyTreeActivity.class.getName(), quote.getComponent().getClassName());
        assertEquals(1, quote.getIntExtra("OFFER_TYPE", -1));
        assertEquals(bidId, quote.getIntExtra("MyBidId", 0));
    }

    @Test
    public void aVisitorOpensItFromTheEnterprisePageWithoutLoggingIn() {
        // No login here: the enterprise page for garden 1 hosts its member's purchase list.
        EnterpriseActivity enterprise = Robolectric.buildActivity(EnterpriseActivity.class,
                new Intent().putExtra(EnterpriseActivity.GARDEN_ID_KEY, 1)).setup().get();
        // The purchase fragment's view exists only once it is attached, so purchaseList may return
        // null until then.
        waitFor("the purchases of the garden's member", () -> purchaseList(enterprise) != null
                && count(purchaseList(enterprise)) == 2);
        settle();
        View row = row(purchaseList(enterprise), 0);
        // Quoting while logged out sends the visitor to the login screen, while tapping the row
        // still opens the detail.
        click(row.findViewById(R.id.tv_quote_commit));
        assertEquals(LoginActivity.class.getName(), nextStarted(enterprise).getComponent().getClassName());
        click(row);
        PurchaseFormActivity activity = open(nextStarted(enterprise));
        assertEquals("求购桂花球冠幅150-200", text(activity, R.id.tv_variety_name));
        assertTrue(texts(phoneRow(activity)).contains("139******** 认证会员可以查看"));
    }

    @Test
    public void aMissingPurchaseShowsTheServerMessage() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        // Purchase 99 does not exist, so the server's message is shown as a toast.
        open(fromCentre(99, 2, 0));
        assertEquals("采购单不存在", lastToast());
    }

    @Test
    public void addingTreesToAMissingPurchaseStartsNothing() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        PurchaseFormActivity activity = open(fromCentre(99, 2, 0));
        click(activity.findViewById(R.id.btn_add_tree));
        // With no purchase loaded, add-tree starts no screen at all.
        assertNull(nextStarted(activity));
    }

    /**
     * Finds the purchase fragment among the page's fragments and returns its root view as the
     * list. Returns null when none is attached yet.
     */
    private static PullLoadMoreRecyclerView purchaseList(EnterpriseActivity enterprise) {
        for (Fragment fragment : enterprise.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PurchaseFragment) {
                return (PullLoadMoreRecyclerView) fragment.getView();
            }
        }
        return null;
    }
}
