/*
 * Robolectric UI tests for the message centre. Each test puts messages into the shared
 * server.store under its lock, logs in, starts MessageCenterActivity and polls with waitFor until
 * the fragments and rows exist. tab finds a MessageListFragment by its "type" argument and returns
 * its list only after the rows are bound. The test expands a row to mark it read, then checks the
 * row's unread dot, the store record and the read tab.
 */
package com.bradelin.edu.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradelin.edu.AppTestCase;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.fragment.message.MessageListFragment;

import org.junit.Test;

import backend.Store;

import static com.bradelin.edu.ui.TeacherTest.rowText;
import static org.junit.Assert.assertEquals;

/** The system messages, all, unread and read, and reading one. */
public class MessageTest extends AppTestCase {

    /**
     * Adds one message owned by the user with this phone, with a fixed update time. The list is
     * changed under the store's lock, the same lock the test uses for every other store access.
     */
    void message(int id, String phone, String title, String content) {
        Store.Message m = new Store.Message();
        m.id = id;
        // The phone must belong to a user who is already in the store.
        m.uid = server.store.user(phone).id;
        m.title = title;
        m.content = content;
        m.update_time = "2024-05-01 10:00";
        synchronized (server.store) {
            server.store.messages.add(m);
        }
    }

    /** The list of the message tab whose type is given ("1" all, "3" unread, "2" read). */
    static RecyclerView tab(MessageCenterActivity center, String type, int count) {
        // A one-element array lets the lambda keep the fragment it finds, because a lambda can
        // only capture effectively final locals.
        MessageListFragment[] f = new MessageListFragment[1];
        // The instanceof check runs before getArguments, so fragments of other kinds are skipped,
        // not cast.
        waitFor("tab " + type, () -> (f[0] = (MessageListFragment) center.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof MessageListFragment && type.equals(x.getArguments().getString("type"))).findFirst().orElse(null)) != null);
        RecyclerView list = f[0].getView().findViewById(R.id.mRecycler);
        // Both the adapter count and the child count must match, so callers can use getChildAt at
        // once.
        waitFor(count + " messages", () -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list;
    }

    @Test
    public void readsSystemMessages() {
        // The second message belongs to another user, so the all tab of 13800000002 must show
        // exactly one row.
        message(9101, "13800000002", "课程已开通", "订单 E2024 的课程已开通");
        message(9102, "13800000004", "欢迎", "欢迎加入，祝你学习愉快！");
        loginAs("13800000002");
        MessageCenterActivity center = start(MessageCenterActivity.class);
        View row = tab(center, "1", 1).getChildAt(0);
        assertEquals("课程已开通", rowText(row, R.id.tv_message_title));
        assertEquals("订单 E2024 的课程已开通", rowText(row, R.id.tv_message_content));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_message_unread_point).getVisibility());
        tab(center, "3", 1);

        // Expanding the row is what marks the message read; the success toast shows that the
        // server has answered.
        click(row.findViewById(R.id.cb_message_expand));
        waitFor("read", () -> center.getString(R.string.handle_sucess).equals(lastToast()));
        assertEquals(View.GONE, row.findViewById(R.id.iv_message_unread_point).getVisibility());
        synchronized (server.store) {
            assertEquals(1, server.store.messages.stream().filter(m -> m.id == 9101).findFirst().get().is_read);
        }
        clickText(center.findViewById(R.id.mSlidingTab), center.getString(R.string.read));
        assertEquals("课程已开通", rowText(tab(center, "2", 1).getChildAt(0), R.id.tv_message_title));
    }
}
