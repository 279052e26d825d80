/*
 * Tests of a logged-in user's own lists: favourites, followed teachers, learning history and
 * purchased content. Each test seeds user 13800000002 in server.store under its lock and then logs
 * in. It opens the screen, finds rows by their visible text with row, taps them, and checks the
 * started Intent's class and id extra with opened. To remove an entry, a test taps its icon,
 * confirms through confirmPopup on the latest popup window, then waits for the row to go and
 * checks the user's collection in the store.
 */
package com.bradelin.edu.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bradelin.edu.AppTestCase;
import com.bradelin.edu.R;
import com.bradelin.edu.server.DownLoadService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

import static com.bradelin.edu.ui.MyPageTest.myPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourites, followed teachers, learning history, purchased content. */
public class MyContentTest extends AppTestCase {

    /** The list row holding the view with this text; waits until the row is shown. */
    public static View row(View root, String text) {
        // Waits until the text appears, then searches again, because the lambda's result is not
        // kept.
        waitFor(text, () -> find(root, text) != null);
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The detail screen the last tap started must be cls for this product/teacher id. */
    static void opened(Class<?> cls, String key, String id) {
        // The last tap must have started exactly this detail screen. Its id extra is compared as a
        // string, for example "7" under "goods_id".
        Intent i = nextStarted();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getStringExtra(key));
    }

    /** Taps the action of the CancelPopupWindow just shown. */
    static void confirmPopup(String action) {
        // Robolectric's shadow application keeps the popup window shown last; the action is found
        // by its text inside that popup's content view.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickText(popup.getContentView(), action);
    }

    Store.User me() {
        return server.store.user("13800000002");
    }

    @Test
    public void favouritesByKindWithRemoval() {
        synchronized (server.store) {
            // Product ids 1 and 7 are favourited, so the count reads "2". Id 7 is a book and id 1
            // is a video, which the opened checks below confirm.
            me().stores.add(1);
            me().stores.add(7);
        }
        loginAs("13800000002");
        NewMainActivity main = myPage();
        waitFor("count", () -> text(main, R.id.tv_favoritesNumber).equals("2"));
        click(main.findViewById(R.id.tv_favorites));
        MyCollectListActivity collect = next(MyCollectListActivity.class);
        View pager = collect.findViewById(R.id.viewPager);
        row(pager, "区块链白皮书精读").performClick();
        opened(BooksDetailActivity.class, "goods_id", "7");
        View video = row(pager, "区块链入门 第1讲");
        video.performClick();
        opened(NewVideosDetailActivity.class, "goods_id", "1");

        // After confirming, only id 7 is left, so the set prints as "[7]".
        click(video.findViewById(R.id.lin_collect));
        confirmPopup("取消收藏");
        waitFor("removed", () -> find(pager, "区块链入门 第1讲") == null);
        assertEquals("[7]", me().stores.toString());
    }

    @Test
    public void followedTeachersWithUnfollow() {
        synchronized (server.store) {
            // Teacher 1 is 王明, as the opened check shows. Unfollowing 陈静 must leave only 1 in
            // follows.
            me().follows.add(1);
            me().follows.add(3);
        }
        loginAs("13800000002");
        click(myPage().findViewById(R.id.tv_attention));
        MyFollowsListAcitivity follows = next(MyFollowsListAcitivity.class);
        View list = follows.findViewById(R.id.mRecycler);
        View wang = row(list, "王明");
        assertEquals("区块链", ((TextView) wang.findViewById(R.id.tv_introduction)).getText().toString());
        wang.performClick();
        opened(NewTeacherInfoCenterActivity.class, "teacher_id", "1");

        click(row(list, "陈静").findViewById(R.id.tv_attention));
        confirmPopup("取消关注");
        waitFor("unfollowed", () -> find(list, "陈静") == null);
        assertEquals("[1]", me().follows.toString());
    }

    @Test
    public void learningHistoryByType() {
        synchronized (server.store) {
            // Each record is inserted at index 0, so product 9 goes in first and product 1 ends up
            // in front. Two records of 7 minutes at the current time give a history count of 2 and
            // 14 minutes for today.
            for (int id : new int[]{9, 1}) {
                Store.ReadRecord r = new Store.ReadRecord();
                r.uid = 2;
                r.product_id = id;
                r.minute = 7;
                r.time = Store.now();
                server.store.reads.add(0, r);
            }
        }
        loginAs("13800000002");
        click(myPage().findViewById(R.id.tv_learn));
        StudentLearnCourseActivity learn = next(StudentLearnCourseActivity.class);
        waitFor("history", () -> text(learn, R.id.tv_allHistoryCount).equals("2"));
        assertEquals("14", text(learn, R.id.tv_todayAllMinute));
        assertEquals("小林", text(learn, R.id.tv_nickName));
        View tabs = learn.findViewById(R.id.customSlidingTablayout);
        // One tab appears for each product's category.
        assertNotNull(find(tabs, "区块链技术"));
        assertNotNull(find(tabs, "财富密码"));

        View pager = learn.findViewById(R.id.viewPager);
        View course = row(pager, "区块链入门 第1讲");
        // The last-study time starts with a four-digit year beginning "20".
        assertTrue(((TextView) course.findViewById(R.id.tv_time)).getText().toString().startsWith("最近学习时间：20"));
        course.performClick();
        opened(NewVideosDetailActivity.class, "goods_id", "1");
        row(pager, "财富密码 第1集").performClick();
        opened(AudioDetailActivity.class, "goods_id", "9");
        // rc_learned is a second list that also shows the course, and it opens the same video
        // screen.
        row(learn.findViewById(R.id.rc_learned), "区块链入门 第1讲").performClick();
        opened(NewVideosDetailActivity.class, "goods_id", "1");
    }

    @Test
    public void purchasedCoursesAudioAndBooks() {
        synchronized (server.store) {
            // Bought ids: 13 is a live course and 1 a video (both on the courses pager), 9 is
            // audio and 7 is a book.
            for (int id : new int[]{1, 13, 9, 7}) me().bought.add(id);
        }
        loginAs("13800000002");
        MyCourseListActivity courses = start(MyCourseListActivity.class);
        View pager = courses.findViewById(R.id.view_pager);
        row(pager, "Go语言实战训练营").performClick();
        opened(LivesDetailActivity.class, "goods_id", "13");
        row(pager, "区块链入门 第1讲").performClick();
        opened(NewVideosDetailActivity.class, "goods_id", "1");

        MyAudioListActivity audio = start(MyAudioListActivity.class);
        row(audio.findViewById(R.id.mRecycler), "财富密码 第1集").performClick();
        opened(AudioPlayActivity.class, "goods_id", "9");

        MyBooksListActivity books = start(MyBooksListActivity.class);
        View book = row(books.findViewById(R.id.mRecycler), "区块链白皮书精读");
        click(book.findViewById(R.id.tv_book_download));
        Intent[] service = new Intent[1];
        // Polls the shadow application until a started service Intent shows up, and keeps it in
        // the one-element array.
        waitFor("download", () -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        assertEquals(DownLoadService.class.getName(), service[0].getComponent().getClassName());
        // The book URL is built from the local test server's port plus the path /files/book7.pdf.
        assertEquals("http://127.0.0.1:" + server.port() + "/files/book7.pdf", service[0].getStringExtra("book_url"));
        assertEquals("区块链白皮书精读", service[0].getStringExtra("book_name"));

        // The rating dialog checks in order: no rating gives "请评分", no text gives "请输入评论内容", and
        // both present dismiss the dialog and send the comment.
        click(book.findViewById(R.id.tv_book_evaluate));
        Dialog rate = ShadowDialog.getLatestDialog();
        clickText(rate.getWindow().getDecorView(), "确定");
        assertEquals("请评分", lastToast());
        first(rate.getWindow().getDecorView(), RatingBar.class).setRating(4);
        clickText(rate.getWindow().getDecorView(), "确定");
        assertEquals("请输入评论内容", lastToast());
        first(rate.getWindow().getDecorView(), EditText.class).setText("讲得清楚");
        clickText(rate.getWindow().getDecorView(), "确定");
        assertFalse(rate.isShowing());
        waitFor("rated", () -> "评论成功！".equals(lastToast()));
        synchronized (server.store) {
            // Index 0 is read because the test expects this to be the only comment in the store.
            Store.Comment c = server.store.comments.get(0);
            assertEquals(7, c.product_id);
            assertEquals(4, c.star);
            assertEquals("讲得清楚", c.content);
        }
    }
}
