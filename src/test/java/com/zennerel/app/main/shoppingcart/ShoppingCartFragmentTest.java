/*
 * Tests the main screen's tab 2. Cart rows for member 1 are added with blocking API calls before
 * the screen opens on that tab through SELECTED_KEY. Tests cover the logged-out toast and empty
 * view, the list, selection and totals, quantity changes, deletion and ordering checked against
 * the backend's carts and orders tables, refusals made before any request, and a stock limit
 * refused by the backend.
 */
package com.zennerel.app.main.shoppingcart;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.common.Constants;
import com.zennerel.app.http.RetrofitHelper;
import com.zennerel.app.main.MainActivity;
import com.zennerel.app.order.ui.MyOrderActivity;
import com.zennerel.app.product.adapter.AddShopCartReq;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShoppingCartFragmentTest extends AppTestSupport {

    private static void addToCart(int seedId, int quantity) {
        // The member id is fixed at 1, the demo member that each logged-in test signs in as.
        RetrofitHelper.getInstance().getDefaultRxApi().addShopCart(new AddShopCartReq(Constants.TEST_TOKEN, seedId, 1, quantity)).toBlocking().first();
    }

    private static MainActivity openCart() {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(MainActivity.SELECTED_KEY, 2)).setup().get();
    }

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.shopcart_rv);
    }

    private static View row(MainActivity main, int position) {
        return row(list(main), position);
    }

    private static String total(MainActivity main) {
        return texts(main.findViewById(R.id.shopcart_total)).get(0);
    }

    private static int quantityInCart(int seedId) {
        // Looks up by SeedId alone and takes the first row, so it expects one cart row per seed.
        return rows("carts", cart -> cart.get("SeedId").getAsInt() == seedId).get(0).get("Quantity").getAsInt();
    }

    @Test
    public void loggedOutTheCartToasts() {
        MainActivity main = openCart();
        settle();
        assertEquals("登陆之后享受更多功能", lastToast());
        assertTrue(main.findViewById(R.id.shopcart_empty).isShown());
    }

    @Test
    public void cartListedSelectedChangedDeletedAndOrdered() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        addToCart(1, 1);
        addToCart(3, 1);
        addToCart(5, 1);
        MainActivity main = openCart();
        waitFor("the cart", () -> list(main).getAdapter().getItemCount() == 3);
        // Once the list holds 3 rows, the latest dialog exists but is no longer showing, so the
        // loading dialog was dismissed.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading != null && !loading.isShowing());
        // Row 0 is seed 5, the last one added, since the increment on row 0 below changes seed 5;
        // rows appear newest first.
        assertTrue(texts(row(main, 0)).containsAll(Arrays.asList("栾树", "800", "1")));

        click(row(main, 0));
        assertTrue(row(main, 0).findViewById(R.id.rb).isSelected());
        // One selected row gives 800, all three give 2900, so the other two prices add up to 2100;
        // a second select-all clears the total to 0.
        assertEquals("合计：¥800", total(main));
        click(main.findViewById(R.id.shopcart_select_all));
        assertEquals("合计：¥2900", total(main));
        click(main.findViewById(R.id.shopcart_select_all));
        assertEquals("合计：¥0", total(main));

        click(row(main, 0).findViewById(R.id.iv_acc));
        // The increment must reach the backend, seed 5 now at 2, and the row's counter.
        waitFor("the new quantity", () -> quantityInCart(5) == 2 && texts(row(main, 0).findViewById(R.id.tv_counter)).contains("2"));
        // Row 1 is seed 3 at quantity 1; the decrement is refused with a toast and the backend
        // keeps 1.
        click(row(main, 1).findViewById(R.id.iv_dec));
        assertEquals("不能在减了", lastToast());
        assertEquals(1, quantityInCart(3));

        // Only row 1 is selected, so deletion removes seed 3's cart row alone and leaves 2 rows.
        click(row(main, 1));
        click(main.findViewById(R.id.shopcart_delete));
        waitFor("the removal", () -> "删除成功".equals(lastToast()) && list(main).getAdapter().getItemCount() == 2);
        assertTrue(rows("carts", cart -> cart.get("SeedId").getAsInt() == 3).isEmpty());

        // Selecting all and ordering turns both remaining rows into orders for buyer 1, empties
        // the carts table and shows the empty view.
        click(main.findViewById(R.id.shopcart_select_all));
        click(main.findViewById(R.id.shopcart_order));
        waitFor("the order", () -> "下单成功".equals(lastToast()) && main.findViewById(R.id.shopcart_empty).isShown());
        assertTrue(rows("carts", cart -> true).isEmpty());
        assertEquals(2, rows("orders", order -> order.get("BuyerId").getAsInt() == 1).size());

        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // The orders screen must report 2 orders.
        waitFor("my orders", () -> texts(orders.findViewById(R.id.tv_order_quantity)).contains("订单共2个"));
    }

    @Test
    public void nothingSelectedSendsNothingAndAFailedChangeShowsItsMessage() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        // Forty units of seed 5 are added; the next increment must be refused by the backend as
        // over stock.
        addToCart(5, 40);
        MainActivity main = openCart();
        waitFor("the cart", () -> list(main).getAdapter().getItemCount() == 1);
        // With nothing selected, delete and order each toast at once, and no order rows appear.
        click(main.findViewById(R.id.shopcart_delete));
        assertEquals("请选择商品", lastToast());
        click(main.findViewById(R.id.shopcart_order));
        assertEquals("请选择商品", lastToast());

        click(row(main, 0).findViewById(R.id.iv_acc));
        waitFor("the message", () -> "不能大于库存数量".equals(lastToast()));
        // After the refusal the counter returns to the stored 40, and the backend still holds 40.
        waitFor("the stored quantity again", () -> texts(row(main, 0).findViewById(R.id.tv_counter)).contains("40"));
        assertEquals(40, quantityInCart(5));
        assertTrue(rows("orders", order -> true).isEmpty());
    }
}
