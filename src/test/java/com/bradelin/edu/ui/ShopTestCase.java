package com.bradelin.edu.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradelin.edu.AppTestCase;
import com.bradelin.edu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the purchase and order tests. */
abstract class ShopTestCase extends AppTestCase {

    /** Waits for the screen to start the given activity and starts it with that intent, as the host would. */
    protected static <T extends Activity> T follow(Class<T> cls) {
        Intent[] next = new Intent[1];
        waitFor("start of " + cls.getSimpleName(), () -> (next[0] = nextStarted()) != null);
        if (!next[0].getComponent().getClassName().equals(cls.getName())) throw new AssertionError("started " + next[0]);
        return start(cls, next[0]);
    }

    /** The order confirmation the screen opened, once the wallet balance has come. */
    protected static NewOrderCommitActivity paying() {
        NewOrderCommitActivity commit = follow(NewOrderCommitActivity.class);
        waitFor("balance", () -> ((TextView) commit.findViewById(com.bradelin.edu.R.id.tv_order_money)).getText().toString().startsWith("余额（"));
        return commit;
    }

    /** A course detail page, once it shows the course the server holds. */
    protected <T extends Activity> T detail(Class<T> cls, String goodsId) {
        T a = start(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("goods_id", goodsId));
        String name = server.store.products.get(Integer.parseInt(goodsId)).name;
        waitFor("detail " + name, () -> shows(a.getWindow().getDecorView(), name));
        return a;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The view of a shown DialogFragment. */
    protected static View sheet(FragmentActivity a, String tag) {
        waitFor("dialog " + tag, () -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    protected static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view that shows the text (dialogs without ids). */
    protected static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        click(v);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The row at the adapter position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the row that shows the text. */
    protected static void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (find(row(list, i), text) != null) {
                click(row(list, i));
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The first view of the type under root. */
    protected static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T f = first(((ViewGroup) root).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** An order of the user as the server keeps it (unpaid). */
    protected Store.Order order(String phone, int kind, double price, int... products) {
        synchronized (server.store) {
            Store.Order o = new Store.Order();
            o.id = 9000 + server.store.orders.size();
            o.uid = o.for_uid = server.store.user(phone).id;
            o.kind = kind;
            o.price = price;
            o.order_time = Store.now();
            o.order_sn = "2025" + o.id;
            for (int p : products) o.items.add(p);
            server.store.orders.add(0, o);
            return o;
        }
    }

    /** WeChat pays the order the app was given by its prepayid, and the SDK answers through WXPayEntryActivity. */
    protected void wechatPays(String prepayId, int errCode) {
        synchronized (server.store) {
            if (errCode == 0) {
                for (Store.Order o : server.store.orders) if (prepayId.equals(o.prepayid)) server.store.settle(o, "2");
            }
        }
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        entry.onResp(resp);
    }

    protected String lastPrepayId() {
        synchronized (server.store) {
            for (Store.Order o : server.store.orders) if (!o.prepayid.isEmpty()) return o.prepayid;
        }
        throw new AssertionError("no WeChat prepay order");
    }
}
