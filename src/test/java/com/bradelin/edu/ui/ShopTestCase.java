package com.bradelin.edu.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradelin.edu.AppTestCase;
import com.bradelin.edu.R;
import com.bradelin.edu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the purchase and order tests. */
abstract class ShopTestCase extends AppTestCase {

    /** The order confirmation the screen opened, once the wallet balance has come. */
    protected static NewOrderCommitActivity paying() {
        NewOrderCommitActivity commit = next(NewOrderCommitActivity.class);
        waitFor("balance", () -> ((TextView) commit.findViewById(R.id.tv_order_money)).getText().toString().startsWith("余额（"));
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

    /** The friends sheet, once the friends the server holds are listed (the button reads 确定 before they come). */
    protected static View friends(FragmentActivity a) {
        View sheet = sheet(a, "help_buy");
        waitFor("friends", () -> count(sheet.findViewById(R.id.mRecycler)) > 0);
        assertEquals("确定", ((TextView) sheet.findViewById(R.id.btn_submit)).getText().toString());
        return sheet;
    }

    /** The media file the server names can be played by the host's player, with this length. */
    protected void media(String file, int millis) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:" + server.port() + "/" + file),
                new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    /** Lets the given seconds of playback go by. */
    protected static void elapse(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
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
