/*
 * Exercises teacher screens against server.store: profiles reached from the home screen or the
 * teacher list, following and unfollowing, a teacher's more-courses lists, rating and asking from
 * the audio player, and question threads seen by a student and by a teacher. Static helpers find a
 * fragment by class, build an intent from key/value string pairs, wait for a list to reach a row
 * count, read a row's text and fetch the latest popup. question() seeds a question or answer into
 * the store before login, and lastQuestion() reads the newest one after the app posts. Both take
 * server.store's lock.
 */
package com.bradelin.edu.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradelin.edu.AppTestCase;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.fragment.home.HumanitiesFragment;
import com.bradelin.edu.ui.fragment.home.NewHomeFragment;
import com.bradelin.edu.ui.login.LoginActivity;
import com.bradelin.edu.widget.ratingbar.BaseRatingBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Teacher jobs: a teacher's profile and follow, rating a teacher, asking and answering questions. */
public class TeacherTest extends AppTestCase {

    /**
     * Returns the first fragment of the class among those the manager holds; a test fails here
     * rather than getting null.
     */
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Extras are taken pairwise as key then value; intent(X, "type", "live", "teacher_id", "1")
     * puts two string extras.
     */
    static Intent intent(Class<?> cls, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return i;
    }

    static RecyclerView rows(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        // Both conditions are needed: the adapter count can match before any row is laid out, and
        // callers read rows with getChildAt.
        waitFor(count + " rows", () -> rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0);
        return rv;
    }

    static String rowText(View row, int id) {
        // The id is looked up inside the row, so the same id in other rows is not picked.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static PopupWindow popup() {
        // The latest popup window the shadow application has seen shown, whichever screen opened
        // it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A question or an answer as the server keeps it. */
    Store.Question question(int id, String asker, int teacherId, int productId, int parentId, boolean fromTeacher, String content) {
        Store.Question q = new Store.Question();
        q.id = id;
        // The asker is given by phone and stored by the store's user id.
        q.uid = server.store.user(asker).id;
        q.teacher_id = teacherId;
        q.product_id = productId;
        // parent_id 0 marks a thread's opening question; a non-zero value is the id of the
        // question an answer or follow-up belongs to, as the tests below use 9001.
        q.parent_id = parentId;
        // from_teacher sets a teacher's answer apart from a student's message in the same thread.
        q.from_teacher = fromTeacher;
        q.content = content;
        q.create_time = Store.now();
        // The add to the shared list is done under the store's lock.
        synchronized (server.store) {
            server.store.questions.add(q);
        }
        return q;
    }

    Store.Question lastQuestion() {
        synchronized (server.store) {
            // The newest question is the last one added; the list must not be empty here.
            return server.store.questions.get(server.store.questions.size() - 1);
        }
    }

    @Test
    public void teacherProfileFromFamousTeachersWithCoursesAndFollow() {
        loginAs("13800000002");
        NewMainActivity main = start(NewMainActivity.class);
        clickText(main.getWindow().getDecorView(), "名家");
        // The teacher list lives in HumanitiesFragment inside NewHomeFragment's child manager, so
        // two lookups are needed.
        NewHomeFragment home = fragment(main.getSupportFragmentManager(), NewHomeFragment.class);
        RecyclerView teachers = fragment(home.getChildFragmentManager(), HumanitiesFragment.class).getView().findViewById(R.id.mRecycler);
        waitFor("teachers", () -> teachers.getChildCount() > 0);
        click(teachers.getChildAt(0));
        // next() gives the screen the row tap started.
        NewTeacherInfoCenterActivity t = next(NewTeacherInfoCenterActivity.class);
        waitFor("profile", () -> "王明".equals(text(t, R.id.tv_teacher_name)));
        assertEquals("6", text(t, R.id.tv_teacher_course_num));
        assertEquals("120", text(t, R.id.tv_teacher_follow_num));
        assertEquals("区块链技术研究者，十年软件开发经验。", text(t, R.id.tv_teacher_introduce));
        // The profile lists three courses; the second one's tap must open the video detail for
        // goods_id "2".
        RecyclerView courses = rows(t, R.id.mRecycler, 3);
        assertEquals("区块链入门 第2讲", rowText(courses.getChildAt(1), R.id.tv_live_title));
        click(courses.getChildAt(1));
        assertEquals("2", next(NewVideosDetailActivity.class).getIntent().getStringExtra("goods_id"));

        // Following raises the count by one, 120 to 121, switches the label and adds teacher 1 to
        // the user's follows in the store. The second tap below reverses all three.
        click(t.findViewById(R.id.lin_attention));
        waitFor("followed", () -> "121".equals(text(t, R.id.tv_teacher_follow_num)));
        assertEquals(t.getString(R.string.followed), text(t, R.id.tv_attention));
        assertTrue(server.store.user("13800000002").follows.contains(1));
        click(t.findViewById(R.id.lin_attention));
        waitFor("unfollowed", () -> "120".equals(text(t, R.id.tv_teacher_follow_num)));
        assertEquals(t.getString(R.string.attention), text(t, R.id.tv_attention));
        assertFalse(server.store.user("13800000002").follows.contains(1));
    }

    @Test
    public void followNeedsLoginAndTheProfileATeacher() {
        // No login here; the profile loads from teacher_id alone.
        NewTeacherInfoCenterActivity t = start(NewTeacherInfoCenterActivity.class, intent(NewTeacherInfoCenterActivity.class, "teacher_id", "2"));
        waitFor("profile", () -> "李华".equals(text(t, R.id.tv_teacher_name)));
        // Loading the profile starts no other screen.
        assertNull(nextStarted());
        click(t.findViewById(R.id.lin_attention));
        // Following while logged out sends the user to LoginActivity; the label and every user's
        // follows stay unchanged.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(t.getString(R.string.attention), text(t, R.id.tv_attention));
        assertTrue(server.store.users.values().stream().allMatch(u -> u.follows.isEmpty()));

        // Started without a teacher_id, the profile toasts data_error.
        start(NewTeacherInfoCenterActivity.class);
        assertEquals(t.getString(R.string.data_error), lastToast());
    }

    @Test
    public void teacherListAndATeachersMoreCourses() {
        TeacherListActivity list = start(TeacherListActivity.class);
        RecyclerView teachers = rows(list, R.id.mRecycler, 3);
        // The follow count is shown with its suffix in list rows, unlike the bare number on the
        // profile.
        assertEquals("80人关注", rowText(teachers.getChildAt(1), R.id.tv_teacher_follow_num));
        click(teachers.getChildAt(1));
        assertEquals("2", next(NewTeacherInfoCenterActivity.class).getIntent().getStringExtra("teacher_id"));

        // The "type" extra chooses what the page lists and where rows lead: live rows open
        // LivesDetailActivity, audio rows open AudioDetailActivity.
        TeacherMoreCourseActivity lives = start(TeacherMoreCourseActivity.class, intent(TeacherMoreCourseActivity.class, "type", "live", "teacher_id", "1"));
        assertEquals(lives.getString(R.string.more_live_course), text(lives, R.id.tv_main_title));
        RecyclerView courses = rows(lives, R.id.mRecycler, 2);
        assertEquals("区块链技术公开课", rowText(courses.getChildAt(0), R.id.tv_live_title));
        click(courses.getChildAt(0));
        assertEquals("12", next(LivesDetailActivity.class).getIntent().getStringExtra("goods_id"));

        TeacherMoreCourseActivity audio = start(TeacherMoreCourseActivity.class, intent(TeacherMoreCourseActivity.class, "type", "audio", "teacher_id", "2"));
        courses = rows(audio, R.id.mRecycler, 2);
        click(courses.getChildAt(1));
        assertEquals("10", next(AudioDetailActivity.class).getIntent().getStringExtra("goods_id"));
    }

    @Test
    public void ratesTheTeacherFromTheAudioPlayer() {
        loginAs("13800000002");
        AudioPlayActivity a = start(AudioPlayActivity.class, intent(AudioPlayActivity.class, "goods_id", "9"));
        waitFor("detail", () -> "李华".equals(text(a, R.id.tv_course_anchor_name)));
        // Tapping the anchor name opens the rating dialog for that course's teacher, teacher 2
        // here.
        click(a.findViewById(R.id.tv_course_anchor_name));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("李华", rowText(d.findViewById(android.R.id.content), R.id.tv_teacher_name));
        // The dialog checks in order: a rating first, then a comment; neither refusal stores
        // anything.
        click(d.findViewById(R.id.btn_submit));
        assertEquals(a.getString(R.string.please_give_start), lastToast());
        ((BaseRatingBar) d.findViewById(R.id.rb_evaluate_level)).setRating(4);
        click(d.findViewById(R.id.btn_submit));
        assertEquals(a.getString(R.string.please_input_your_comment), lastToast());
        assertTrue(server.store.comments.isEmpty());

        ((TextView) d.findViewById(R.id.et_input_comment)).setText("讲得很清楚");
        // Only with both a rating and a comment is the comment sent and the dialog closed.
        click(d.findViewById(R.id.btn_submit));
        waitFor("comment sent", () -> a.getString(R.string.comment_sucess).equals(lastToast()));
        assertFalse(d.isShowing());
        // The store had no comments before, so the first one is the one just sent.
        Store.Comment c = server.store.comments.get(0);
        assertEquals(2, c.teacher_id);
        assertEquals(server.store.user("13800000002").id, c.uid);
        assertEquals(4, c.star);
        assertEquals("讲得很清楚", c.content);
    }

    @Test
    public void asksTheTeacherFromTheAudioPlayer() {
        loginAs("13800000002");
        AudioPlayActivity a = start(AudioPlayActivity.class, intent(AudioPlayActivity.class, "goods_id", "9"));
        waitFor("detail", () -> "李华".equals(text(a, R.id.tv_course_anchor_name)));
        // An empty question is refused with a toast and nothing is stored.
        click(a.findViewById(R.id.private_chat_send));
        assertEquals(a.getString(R.string.please_input_your_question), lastToast());
        assertTrue(server.store.questions.isEmpty());

        type(a, R.id.et_pri, "第二集什么时候更新？");
        click(a.findViewById(R.id.private_chat_send));
        waitFor("question sent", () -> a.getString(R.string.operate_success).equals(lastToast()));
        // After sending, the input is cleared.
        assertEquals("", text(a, R.id.et_pri));
        Store.Question q = lastQuestion();
        assertEquals(server.store.user("13800000002").id, q.uid);
        // Teacher 2 and product 9 come from the course being played; parent 0 makes it a new
        // thread.
        assertEquals(2, q.teacher_id);
        assertEquals(9, q.product_id);
        assertEquals(0, q.parent_id);
        assertEquals("第二集什么时候更新？", q.content);

        // The evaluation tab opens a popup that lists the course's questions, now the single one
        // just asked.
        click(a.findViewById(R.id.tv_evaluation));
        RecyclerView asked = popup().getContentView().findViewById(R.id.rc_list);
        waitFor("course questions", () -> asked.getAdapter().getItemCount() == 1 && asked.getChildCount() > 0);
        assertEquals("第二集什么时候更新？", rowText(asked.getChildAt(0), R.id.tv_content));
    }

    @Test
    public void myQuestionsShowTheTeachersRepliesAndTakeAFollowUp() {
        // Seeds a thread: 9001 asked by this user, 9002 the teacher's answer to it, 9003 another
        // user's question.
        question(9001, "13800000002", 2, 9, 0, false, "第二集什么时候更新？");
        question(9002, "13800000002", 2, 9, 9001, true, "下周一更新");
        question(9003, "13800000004", 2, 9, 0, false, "有讲义吗？");
        loginAs("13800000002");
        MyQuestionActivity my = start(MyQuestionActivity.class);
        // One row only: this user's thread, shown by the teacher's reply, while the other user's
        // question is not listed.
        View row = rows(my, R.id.mRecycler, 1).getChildAt(0);
        assertEquals("向你回复:下周一更新", rowText(row, R.id.tv_content));
        assertEquals("李华", rowText(row, R.id.tv_name));
        assertEquals("财富密码 第1集", rowText(row, R.id.tv_title));

        // Each refusal or send here goes through the reply popup opened from the row.
        click(row.findViewById(R.id.tv_reply));
        PopupWindow reply = popup();
        click(reply.getContentView().findViewById(R.id.btn_reply));
        assertEquals(my.getString(R.string.please_input_your_question), lastToast());
        ((TextView) reply.getContentView().findViewById(R.id.et_content)).setText("好的，谢谢老师");
        click(reply.getContentView().findViewById(R.id.btn_reply));
        waitFor("follow-up sent", () -> !reply.isShowing());
        Store.Question q = lastQuestion();
        // The follow-up points at the thread's first question, 9001, not at the answer 9002.
        assertEquals(9001, q.parent_id);
        assertEquals(2, q.teacher_id);
        assertEquals("好的，谢谢老师", q.content);

        // Tapping the row body opens the course's audio detail.
        click(row.findViewById(R.id.lin_item));
        assertEquals("9", next(AudioDetailActivity.class).getIntent().getStringExtra("goods_id"));
    }

    @Test
    public void teacherAnswersAStudentsQuestion() {
        // Two questions for different teachers, 2 and 1; only the one for teacher 2 is listed for
        // this account below.
        question(9001, "13800000002", 2, 9, 0, false, "第二集什么时候更新？");
        question(9003, "13800000004", 1, 1, 0, false, "区块链要先学什么？");
        loginAs("13800000005");
        StudentQuestionsActivity s = start(StudentQuestionsActivity.class);
        View row = rows(s, R.id.mRecycler, 1).getChildAt(0);
        assertEquals("向你提问:第二集什么时候更新？", rowText(row, R.id.tv_content));
        assertEquals("小林", rowText(row, R.id.tv_name));

        // The answer goes through the same reply popup as the student's follow-up.
        click(row.findViewById(R.id.tv_reply));
        PopupWindow reply = popup();
        click(reply.getContentView().findViewById(R.id.btn_reply));
        assertEquals(s.getString(R.string.please_input_your_question), lastToast());
        ((TextView) reply.getContentView().findViewById(R.id.et_content)).setText("下周一更新");
        click(reply.getContentView().findViewById(R.id.btn_reply));
        waitFor("answer sent", () -> !reply.isShowing());
        Store.Question a = lastQuestion();
        // Posted by the teacher, the answer is marked from_teacher and joins thread 9001.
        assertTrue(a.from_teacher);
        assertEquals(9001, a.parent_id);
        assertEquals("下周一更新", a.content);
        Store.User student = server.store.user("13800000002");
        // Answering also stores a message for the student carrying the answer text.
        assertTrue(server.store.messages.stream().anyMatch(m -> m.uid == student.id && m.content.equals("下周一更新")));

        click(row.findViewById(R.id.lin_item));
        assertEquals("9", next(AudioDetailActivity.class).getIntent().getStringExtra("goods_id"));
    }
}
