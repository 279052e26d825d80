/*
 * Tests the anchor's side of a live room: going live, refusal without teacher approval, stopping,
 * sending and listing red packets, and releasing users from the room's manager, muted and black
 * lists. goLive logs in, lets SocketHost serve the socket service, starts the main screen and then
 * HnAnchorActivity for a product id, and waits for the online count. Viewers are Peers joining the
 * same room. Results are checked on screen, in the peers' frames and in server.store, and seeded
 * data is written under the store's lock before the room opens.
 */
package com.bradelin.live.ui.anchor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.ui.NewMainActivity;
import com.bradelin.edu.ui.PayDialogActivity;
import com.bradelin.live.LiveTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The anchor's live room. */
public class AnchorLiveTest extends LiveTestCase {

    HnAnchorActivity goLive(String phone, String room) {
        loginAs(phone);
        hostServices();
        start(NewMainActivity.class);
        HnAnchorActivity anchor = start(HnAnchorActivity.class, new Intent(RuntimeEnvironment.getApplication(), HnAnchorActivity.class).putExtra("product_id", room));
        // The count view can be missing while the layout is still built, hence the null check
        // before its text is read.
        waitFor("in the room", () -> anchor.findViewById(R.id.tv_online_num) != null && !text(anchor, R.id.tv_online_num).isEmpty());
        return anchor;
    }

    /**
     * This overload takes a View root and is used for dialog views such as the red-packet sheet.
     * Activities still go to the inherited helpers.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The anchor goes live with the pusher; a viewer joining is counted on the anchor's screen. */
    @Test
    public void goesLive() throws Exception {
        HnAnchorActivity anchor = goLive("13800000001", "15");
        // The product's live_status in the store is 2 after going live. It stays 1 when going live
        // is refused and becomes 3 after stopping.
        assertEquals(2, server.store.products.get(15).live_status);
        // The anchor counts as the first viewer. A Peer joining raises the count to 2, and that
        // peer's type 2 frame carries the same count.
        assertEquals("1人观看", text(anchor, R.id.tv_online_num));
        assertEquals("王老师", text(anchor, R.id.tv_name));
        Peer viewer = new Peer("15", 2);
        waitFor("viewer counted", () -> text(anchor, R.id.tv_online_num).equals("2人观看"));
        assertEquals(2, viewer.frame("2").get("count").getAsInt());
    }

    /** The gate to go live: a user who is not an approved teacher gets no push address. */
    @Test
    public void onlyApprovedTeachersPush() throws Exception {
        loginAs("13800000002");
        hostServices();
        start(NewMainActivity.class);
        start(HnAnchorActivity.class, new Intent(RuntimeEnvironment.getApplication(), HnAnchorActivity.class).putExtra("product_id", "15"));
        waitFor("refused", () -> "请先完成讲师认证".equals(lastToast()));
        // The refusal comes as a toast, and the product stays at live_status 1.
        assertEquals(1, server.store.products.get(15).live_status);
    }

    /** The stop button ends the live; the audience hears it and the anchor leaves the room. */
    @Test
    public void stopsTheLive() throws Exception {
        HnAnchorActivity anchor = goLive("13800000001", "15");
        Peer viewer = new Peer("15", 2);
        waitFor("viewer counted", () -> text(anchor, R.id.tv_online_num).equals("2人观看"));
        click(anchor.findViewById(R.id.tv_close));
        // isFinishing is asserted right after the click, so the screen finishes during the click
        // itself. The exit frame (type 5), live_status 3 and the leave frame (type 3) carrying the
        // anchor's id 1 are awaited afterwards.
        assertTrue(anchor.isFinishing());
        assertEquals("exit", viewer.frame("5").get("message").getAsString());
        assertEquals(3, server.store.products.get(15).live_status);
        assertEquals("1", viewer.frame("3").get("user_id").getAsString());
    }

    /** A red packet to the room: empty or too large amounts are refused, a good one is paid and announced. */
    @Test
    public void sendsARedPacket() throws Exception {
        HnAnchorActivity anchor = goLive("13800000001", "12");
        Peer viewer = new Peer("12", 2);
        click(anchor.findViewById(R.id.redEnvlope));
        clickText(dialogView(), "发红包");
        View sheet = dialogView();
        // The sheet shows the anchor's balance of 5000 once it has loaded. An empty amount is
        // refused. Then 6000 over 5 packets exceeds 5000, so the client toasts and opens
        // PayDialogActivity. Finally 100 passes, and the store balance drops to 4900.
        waitFor("balance", () -> text(sheet, R.id.tv_uton_amount).equals("5000"));
        click(sheet.findViewById(R.id.btn_submit));
        assertEquals("请输入金额", lastToast());
        type(sheet, R.id.et_input_num, "6000");
        type(sheet, R.id.et_red_num, "5");
        click(sheet.findViewById(R.id.btn_submit));
        assertEquals("U币不足，请充值", lastToast());
        assertEquals(PayDialogActivity.class.getName(), nextStarted().getComponent().getClassName());
        type(sheet, R.id.et_input_num, "100");
        click(sheet.findViewById(R.id.btn_submit));
        Store.User me = server.store.user("13800000001");
        waitFor("sent", () -> "红包发送成功".equals(lastToast()));
        assertEquals(4900, me.uton);
        // The store holds only the packet just sent. Its id reaches the viewer as the message of a
        // type 11 frame.
        Store.RedPacket packet = server.store.redPackets.values().iterator().next();
        assertEquals(5, packet.num);
        assertEquals(String.valueOf(packet.id), viewer.frame("11").get("message").getAsString());
    }

    /** The anchor's red-packet records, and who grabbed one. */
    @Test
    public void showsRedPacketRecords() throws Exception {
        Store.RedPacket packet = new Store.RedPacket();
        // Seeded before the room opens so the records list loads it: 100 in 5 shares, of which
        // user 2 grabbed 30, leaving 70.
        synchronized (server.store) {
            packet.id = 9001;
            packet.product_id = 12;
            packet.uid = 1;
            packet.total = 100;
            packet.num = 5;
            packet.left_uton = 70;
            packet.grabs.put(2, 30);
            packet.create_time = Store.now();
            server.store.redPackets.put(packet.id, packet);
        }
        HnAnchorActivity anchor = goLive("13800000001", "12");
        click(anchor.findViewById(R.id.redEnvlope));
        clickText(dialogView(), "红包记录");
        View records = dialogView();
        waitFor("record", () -> find(records, "1人参与") != null);
        assertTrue(find(records, "30U币") != null);
        clickText(records, "1人参与");
        View grabs = dialogView();
        waitFor("grabs", () -> find(grabs, "小林") != null);
        // The grab list reads 1 of 5, matching one entry in grabs against num 5.
        assertEquals("已领取1/5,", text(grabs, R.id.tv_already_get));
    }

    /** The room's managers, muted and blacklisted users, each released from its list. */
    @Test
    public void managesTheRoomsLists() throws Exception {
        Store.Room room;
        // Seeds room 12's lists under the lock: user 2 as manager, user 4 muted, user 3
        // blacklisted. The test keeps the room reference to watch those lists empty.
        synchronized (server.store) {
            room = new Store.Room();
            room.product_id = 12;
            room.managers.add(2);
            room.muted.add(4);
            room.black.add(3);
            server.store.rooms.put(12, room);
        }
        HnAnchorActivity anchor = goLive("13800000001", "12");
        Peer viewer = new Peer("12", 2);
        waitFor("viewer counted", () -> text(anchor, R.id.tv_online_num).equals("2人观看"));
        click(anchor.findViewById(R.id.manager));
        clickText(dialogView(), "管理");
        View lists = dialogView();

        clickText(lists, "管理员名单");
        View managers = dialogView();
        assertEquals("管理员", text(managers, R.id.tv_title));
        waitFor("managers", () -> find(managers, "小林") != null);
        clickText(managers, "撤销");
        waitFor("manager released", () -> room.managers.isEmpty() && find(managers, "小林") == null);
        // Releasing the manager is announced in the room as a type 7 frame addressed to user 2.
        assertEquals("2", viewer.frame("7").get("to_uid").getAsString());

        clickText(lists, "禁言名单");
        View muted = dialogView();
        waitFor("muted", () -> find(muted, "小周") != null);
        clickText(muted, "撤销");
        // the list reloads once the answer lands; only then is the next list opened, or its reload would reach that one too
        waitFor("unmuted", () -> room.muted.isEmpty() && find(muted, "小周") == null);

        clickText(lists, "黑名单");
        View black = dialogView();
        waitFor("blacklist", () -> find(black, "求知教育机构") != null);
        clickText(black, "撤销");
        // The blacklist release is checked only in the store, by waiting for black to empty.
        waitFor("released", room.black::isEmpty);
    }
}
