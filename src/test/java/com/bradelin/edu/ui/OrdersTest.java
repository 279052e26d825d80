/*
 * Drives the order screens against the test server. Each test logs in, writes orders or cart items
 * into server.store under its lock, opens a screen and waits for the asynchronous list to fill.
 * The store objects returned by order() are then read after a UI action to see what the server
 * changed. WeChat payment stops at the missing-WeChat toast and is completed through wechatPays
 * with the prepay id the app last requested.
 */
package com.bradelin.edu.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders, pending orders, the shopping cart. */
public class OrdersTest extends ShopTestCase {

    /** The paid orders from the my page, and copying an order number. */
    @Test
    public void listsPaidOrdersAndCopiesNumber() {
        // Before loginAs runs, the orders entry on the my tab must lead to the login screen
        // instead of the order list.
        NewMainActivity main = start(NewMainActivity.class);
        click(main.findViewById(R.id.ll_tab_two));
        click(main.findViewById(R.id.tv_order));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        loginAs("13800000002");
        Store.Order paid = order("13800000002", 3, 99, 1);
        // The store is shared with the server thread, so it is changed only under its lock;
        // settling one order leaves the second unpaid.
        synchronized (server.store) {
            server.store.settle(paid, "4");
        }
        order("13800000002", 3, 19.9, 9);
        main = start(NewMainActivity.class);
        click(main.findViewById(R.id.ll_tab_two));
        click(main.findViewById(R.id.tv_order));
        NewMyOrderActivity orders = next(NewMyOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.rc_list);
        // Only the settled order is listed, so the count stops at one although two orders exist.
        waitFor("orders", () -> count(list) == 1);
        View row = row(list, 0);
        assertEquals(paid.order_sn, ((TextView) row.findViewById(R.id.tv_orderNumber)).getText().toString());
        assertEquals("区块链入门 第1讲", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("¥99.00", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.ll_to_pay).getVisibility());
        click(row.findViewById(R.id.tv_copy));
        assertTrue(toasted("复制成功"));
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(paid.order_sn, cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Pending orders are cancelled or paid from their detail; a paid order shows its detail. */
    @Test
    public void cancelsOrPaysPendingOrders() {
        loginAs("13800000002");
        Store.Order a = order("13800000002", 3, 99, 1);
        Store.Order b = order("13800000002", 3, 19.9, 9);
        MyOrderActivity my = start(MyOrderActivity.class);
        // Fragment index 1 is taken as the pending tab, and its list is read from that fragment's
        // own view.
        Fragment pending = my.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = pending.getView().findViewById(R.id.rc_list);
        waitFor("pending orders", () -> count(list) == 2);
        // The later order b is listed first, which puts order a at row 1.
        View rowA = row(list, 1);
        assertEquals(a.order_sn, ((TextView) rowA.findViewById(R.id.tv_orderNumber)).getText().toString());
        click(rowA.findViewById(R.id.tv_cancel));
        clickText(dialogView(), "确定");
        waitFor("cancelled", () -> count(list) == 1);
        // Cancelling through the confirm dialog makes the server set a's status to -1 and removes
        // a from the pending list.
        assertEquals(-1, a.status);

        click(row(list, 0).findViewById(R.id.tv_toPay));
        OrderDetailsActivity details = next(OrderDetailsActivity.class);
        waitFor("detail", () -> "未支付".equals(text(details, R.id.tv_type)));
        assertEquals(b.order_sn, text(details, R.id.tv_orderNumber));
        assertEquals("¥19.90", text(details, R.id.total_price));
        click(details.findViewById(R.id.tv_toPay));
        OrderPayActivity pay = next(OrderPayActivity.class);
        click(pay.findViewById(R.id.tv_confirm));
        // With no WeChat installed the app only toasts; answer code 0 then finishes the detail
        // screen and sets b's status to 1.
        waitFor("WeChat answer", () -> toasted("未安装微信"));
        wechatPays(lastPrepayId(), 0);
        assertTrue(details.isFinishing());
        assertEquals(1, b.status);

        OrderCompletedActivity done = start(OrderCompletedActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderCompletedActivity.class).putExtra("id", String.valueOf(b.id)));
        waitFor("detail", () -> "交易成功".equals(text(done, R.id.tv_type)));
        assertEquals("微信", text(done, R.id.tv_payType));
        assertEquals("¥19.90", done.tv_price.getText().toString());
    }

    /** The cart shows what the server holds; chosen items are deleted, the rest checked out. */
    @Test
    public void deletesAndChecksOutCart() {
        loginAs("13800000002");
        synchronized (server.store) {
            // Two cart rows for products 6 and 9 get cart ids 106 and 109 and belong to the
            // logged-in user.
            for (int p : new int[]{6, 9}) {
                Store.CartItem c = new Store.CartItem();
                c.cart_id = 100 + p;
                c.uid = server.store.user("13800000002").id;
                c.product_id = p;
                server.store.cart.add(c);
            }
        }
        ShoppingCatActivity cart = start(ShoppingCatActivity.class);
        RecyclerView list = cart.findViewById(R.id.rc_list);
        waitFor("cart", () -> count(list) == 2);
        // Both products are summed: 199.00 for product 6 plus 19.90 for product 9 gives 218.90.
        assertEquals("¥218.90", text(cart, R.id.total_price));
        click(cart.findViewById(R.id.tv_right_more));
        // With nothing ticked, delete only toasts and removes nothing.
        click(cart.findViewById(R.id.tv_delete));
        assertTrue(toasted("请选择要删除的商品"));
        // Row 1 holds product 9, so deleting it leaves one server cart entry and a total of
        // 199.00.
        click(row(list, 1).findViewById(R.id.cb_selected));
        click(cart.findViewById(R.id.tv_delete));
        clickText(dialogView(), "确定");
        waitFor("deleted", () -> count(list) == 1);
        assertEquals(1, server.store.cart.size());
        assertEquals("¥199.00", text(cart, R.id.total_price));

        // The right title action is tapped again before checkout; the remaining row becomes an
        // order whose first item is product 6.
        click(cart.findViewById(R.id.tv_right_more));
        click(cart.findViewById(R.id.tv_toPay));
        OrderPayActivity pay = next(OrderPayActivity.class);
        assertEquals("¥199.00", text(pay, R.id.tv_orderAmount));
        assertEquals(6, (int) server.store.orders.get(0).items.get(0));
    }
}
