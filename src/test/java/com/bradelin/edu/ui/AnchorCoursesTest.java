/*
 * Walks the teacher side of the app against the test backend: applying with ID card photos, the
 * entry screen that follows the approval status, deleting and starting an anchor's lives, creating
 * and editing a live, and taking one off sale. Tests reach screens through openTeachEntry or by
 * starting them directly. They then check both the views and the backend Store, and change the
 * Store under its lock to set a user's approval state. pick and pickDate complete the image picker
 * and calendar round trips by running those screens on the intent for result and passing their
 * result back.
 */
package com.bradelin.edu.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bradelin.edu.AppTestCase;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.fragment.home.NewHomeUserFragment;
import com.bradelin.edu.widget.picker.date_picker.view.WheelView;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Apply to teach, manage and create live courses. */
public class AnchorCoursesTest extends AppTestCase {

    /** A photo in the device's Pictures folder, as the picker lists it. */
    private static void photoOnDevice() throws Exception {
        // mkdirs because the Pictures folder may not exist yet; the file is a 400x250 solid blue
        // PNG.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(400, 250, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "idcard.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the image button, picks the photo in the picker it opened and hands the result back. */
    private static void pick(Activity screen, int button) {
        click(screen.findViewById(button));
        ShadowActivity.IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
        // The picker is built from the very intent the screen launched for a result, so it sees
        // the same extras.
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, forResult.intent).setup().get();
        // The list is reached by position, as the second child of the content view's first child,
        // so a change to the picker's layout breaks this line.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        list.performItemClick(null, list.getCount() - 1, 0);
        // Hands the picker's result code and intent to the screen as if the picker had returned,
        // which drives the screen's onActivityResult.
        shadowOf(screen).receiveResult(forResult.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
    }

    /** Opens the my page's "我要开课" entry once the review status has arrived; returns what it started. */
    static Intent openTeachEntry(String phone) throws Exception {
        loginAs(phone);
        NewMainActivity main = start(NewMainActivity.class);
        click(main.findViewById(R.id.ll_tab_two));
        // The my page is found among the main activity's fragments so its examineStatus field can
        // be read; the entry is clicked only once that field is no longer empty.
        Object page = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NewHomeUserFragment).findFirst().get();
        waitFor("review status", () -> !"".equals(field(page, "examineStatus")));
        click(main.findViewById(R.id.tv_contact));
        // The intent is returned without being started, so each caller can check which screen the
        // approval state led to and then start it.
        return nextStarted();
    }

    /** A student applies from the my page; the application waits for review. */
    @Test
    public void appliesToTeach() throws Exception {
        // The photo must exist before the picker opens, so the picker has an entry to pick.
        photoOnDevice();
        Intent next = openTeachEntry("13800000002");
        // For this student the entry leads to the application screen, whose submit opens the
        // upload form with the application panel visible.
        assertEquals(LiveApplicationActivity.class.getName(), next.getComponent().getClassName());
        LiveApplicationActivity apply = start(LiveApplicationActivity.class, next);
        click(apply.findViewById(R.id.btn_submit));
        UploadInformationActivity upload = start(UploadInformationActivity.class, nextStarted());
        assertEquals(View.VISIBLE, upload.findViewById(R.id.lin_application).getVisibility());

        type(upload, R.id.et_name, "林小");
        type(upload, R.id.et_idcard, "110101199001010033");
        // The form checks the agreement box before the photos. With name and ID number typed,
        // submit first asks for agreement, then for the front photo.
        click(upload.findViewById(R.id.btn_submit));
        assertEquals("请同意用户协议", lastToast());
        ((CheckBox) upload.findViewById(R.id.cb_isAgree)).setChecked(true);
        click(upload.findViewById(R.id.btn_submit));
        assertEquals("请上传身份证正面照片", lastToast());

        pick(upload, R.id.iv_cardFront);
        pick(upload, R.id.iv_cardBack);
        Store.User me = server.store.user("13800000002");
        // Submit is pressed again only once both photo fields are set. The backend then records
        // status 0 (pending) and the form gives way to the pending panel.
        waitFor("uploaded", () -> field(upload, "idCardPositivePhone") != null && field(upload, "idCardNegativePhone") != null);
        click(upload.findViewById(R.id.btn_submit));
        waitFor("submitted", () -> me.idcard_status == 0);
        waitFor("review panel", () -> upload.findViewById(R.id.lin_underReview).getVisibility() == View.VISIBLE);
        assertEquals("林小", me.turename);
        // Both ID card images the user now points to must be among the backend's stored uploads.
        assertTrue(server.store.uploads.containsKey(me.idcard_front) && server.store.uploads.containsKey(me.idcard_back));
        assertEquals(View.GONE, upload.findViewById(R.id.lin_application).getVisibility());
    }

    /** The teach entry follows the review: under review; rejected with the reason, then the form again. */
    @Test
    public void teachEntryFollowsTheReview() throws Exception {
        Store.User me = server.store.user("13800000002");
        // Status 0 must open the upload screen on the pending panel with the form hidden; the
        // change is made under the store's lock.
        synchronized (server.store) {
            me.idcard_status = 0;
        }
        UploadInformationActivity review = start(UploadInformationActivity.class, openTeachEntry("13800000002"));
        assertEquals(View.VISIBLE, review.findViewById(R.id.lin_underReview).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.lin_application).getVisibility());
        synchronized (server.store) {
            me.idcard_status = -1;
            me.remark = "照片不清晰";
        }
        UploadInformationActivity rejected = start(UploadInformationActivity.class, openTeachEntry("13800000002"));
        // The rejection line wraps the stored remark in parentheses after a fixed prefix, so
        // remark 照片不清晰 gives the text asserted here.
        assertEquals("审核未通过，请重新提交(照片不清晰)", text(rejected, R.id.tv_reason));
        // Resubmit swaps the failure panel for the form again.
        click(rejected.findViewById(R.id.btn_resubmit));
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.lin_application).getVisibility());
        assertEquals(View.GONE, rejected.findViewById(R.id.lin_auditFailure).getVisibility());
    }

    /** The anchor's live card from the my page: delete it, start the next one. */
    @Test
    public void managesMyLives() throws Exception {
        NewAnchorLiveListActivity list = start(NewAnchorLiveListActivity.class, openTeachEntry("13800000001"));
        waitFor("card", () -> text(list, R.id.tv_live_title).equals("区块链技术公开课"));
        click(list.findViewById(R.id.btn_delete));
        // Confirming the delete dialog marks product 12's is_sell as "-1" on the backend; the list
        // then moves to the next card.
        clickText(dialogView(), "确定");
        waitFor("deleted", () -> "-1".equals(server.store.products.get(12).is_sell));
        waitFor("next card", () -> text(list, R.id.tv_live_title).equals("VIP专属直播：数学之美"));
        click(list.findViewById(R.id.btn_start_live));
        // Starting the live opens the anchor room and passes the shown product's id as a String
        // extra, here "15".
        Intent room = nextStarted();
        assertEquals(com.bradelin.live.ui.anchor.activity.HnAnchorActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("15", room.getStringExtra("product_id"));
    }

    /** Picks a day of next month in the calendar screen the create screen opened. */
    private static String pickDate(AnchorCreateLiveActivity create, int row, String day) {
        // Clicks the date row, runs the calendar on the intent for result, moves one month ahead
        // with '>' and taps the day. The calendar finishes itself, its result is handed back to
        // the create screen, and its msg extra is returned.
        click(create.findViewById(row));
        ShadowActivity.IntentForResult forResult = shadowOf(create).getNextStartedActivityForResult();
        com.bradelin.live.ui.CalenderSelecteActivity calendar = start(com.bradelin.live.ui.CalenderSelecteActivity.class, forResult.intent);
        View grid = calendar.findViewById(R.id.cv_top_calendar_main);
        clickText(grid, ">");
        clickText(grid, day);
        assertTrue(calendar.isFinishing());
        shadowOf(create).receiveResult(forResult.intent, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        return shadowOf(calendar).getResultIntent().getStringExtra("msg");
    }

    /** A newly approved teacher creates a paid live, then edits it. */
    @Test
    public void createsAndEditsALive() throws Exception {
        Store.User me = server.store.user("13800000004");
        synchronized (server.store) {
            // Setting status 1 makes the teach entry open the anchor list, which is empty for this
            // user.
            me.idcard_status = 1; // 平台审核通过
        }
        NewAnchorLiveListActivity list = start(NewAnchorLiveListActivity.class, openTeachEntry("13800000004"));
        waitFor("empty list", () -> list.findViewById(R.id.lin_liveAdd).getVisibility() == View.VISIBLE);
        click(list.findViewById(R.id.ll_liveAdd));
        AnchorCreateLiveActivity create = start(AnchorCreateLiveActivity.class, nextStarted());
        // An empty form is refused with the name prompt first.
        click(create.findViewById(R.id.btn_to_submit));
        assertEquals("请输入名称", lastToast());

        type(create, R.id.et_live_head_input, "区块链夜谈");
        type(create, R.id.et_live_desc_input, "每周一次的区块链答疑");
        type(create, R.id.et_live_artle_input, "答疑直播，欢迎提问");
        click(create.findViewById(R.id.iv_upload_img));
        clickText(dialogView(), "拍照");
        // The camera request is answered directly with a 320x180 red bitmap in the data extra. The
        // delete icon showing marks the cover as set, and the backend later holds it among its
        // uploads.
        ShadowActivity.IntentForResult camera = shadowOf(create).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        shadowOf(create).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitFor("cover", () -> create.findViewById(R.id.iv_upload_img_delete).getVisibility() == View.VISIBLE);

        click(create.findViewById(R.id.ll_live_head_sort));
        View sorts = dialogView();
        clickText(sorts, "训练营");
        clickText(sorts, "确定");
        assertEquals("训练营", text(create, R.id.tv_live_head_sort));
        click(create.findViewById(R.id.ll_live_school));
        View schools = dialogView();
        clickText(schools, "未来科技大学");
        clickText(schools, "确定");
        assertEquals("未来科技大学", text(create, R.id.tv_live_school));
        String start = pickDate(create, R.id.ll_live_start_time, "10");
        pickDate(create, R.id.ll_live_end_time, "20");
        // The start row shows the calendar's msg with 年 and 月 turned into '-' and 日 dropped, so a
        // msg of Y年M月D日 reads Y-M-D.
        assertEquals(start.replace("年", "-").replace("月", "-").replace("日", ""), text(create, R.id.tv_live_head_start_time));

        // A price of 0 is refused. 39.9 is accepted and stored as "39.90", with is_sell "1" and an
        // end after the start.
        type(create, R.id.tv_live_price, "0");
        click(create.findViewById(R.id.btn_to_submit));
        assertEquals("价格必须大于0", lastToast());
        type(create, R.id.tv_live_price, "39.9");
        click(create.findViewById(R.id.btn_to_submit));
        waitFor("created", create::isFinishing);
        // The new live is found on the backend by name; its teacher, price, sale flag and uploaded
        // cover are checked against what the form sent.
        Store.Product live = server.store.products.values().stream().filter(p -> p.name.equals("区块链夜谈")).findFirst().get();
        assertEquals(me.teacher_id, live.teacher_id);
        assertEquals(302, live.class_id);
        assertEquals("39.90", live.price);
        assertEquals("1", live.is_sell);
        assertTrue(server.store.uploads.containsKey(live.cover));
        assertTrue(live.end_time > live.start_time);

        // 回到列表编辑：改为密码直播、固定时间
        NewAnchorLiveListActivity again = start(NewAnchorLiveListActivity.class, new Intent(list, NewAnchorLiveListActivity.class));
        waitFor("card", () -> text(again, R.id.tv_live_title).equals("区块链夜谈"));
        click(again.findViewById(R.id.btn_edit_live));
        AnchorCreateLiveActivity edit = start(AnchorCreateLiveActivity.class, nextStarted());
        waitFor("loaded", () -> text(edit, R.id.et_live_head_input).equals("区块链夜谈"));
        assertEquals("训练营", text(edit, R.id.tv_live_head_sort));
        click(edit.findViewById(R.id.ll_live_attr));
        View attrs = dialogView();
        // With 密码 chosen the price field takes the password, which must be 6 characters: 1234 is
        // refused and 123456 kept.
        clickText(attrs, "密码");
        clickText(attrs, "确定");
        type(edit, R.id.tv_live_price, "1234");
        click(edit.findViewById(R.id.btn_to_save));
        assertEquals("密码必须为6位", lastToast());
        type(edit, R.id.tv_live_price, "123456");
        click(edit.findViewById(R.id.ll_live_time_model));
        View models = dialogView();
        clickText(models, "固定时间");
        clickText(models, "确定");
        View times = edit.findViewById(R.id.rc_list);
        // Choosing 固定时间 reveals the time list. Adding a row and setting the minute wheel to 30
        // yields a weekly entry matching 每周, a day, a space, the hour, ":30" and a comma.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rl_list).getVisibility());
        clickText(times, "添加时间");
        click(((ViewGroup) times).getChildAt(0));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) picker.getContentView().findViewById(R.id.minute)).setCurrentItem(30);
        click(picker.getContentView().findViewById(R.id.tv_confirm));
        click(edit.findViewById(R.id.btn_to_save));
        waitFor("saved", edit::isFinishing);
        // Editing keeps is_sell at "1" and leaves the detail text and introduction as they were
        // created.
        assertEquals(4, live.attr);
        assertEquals("123456", live.password);
        assertEquals("1", live.is_sell);
        assertEquals(1, live.time_type);
        assertTrue(live.fixed_time, live.fixed_time.matches("每周. \\d{1,2}:30,"));
        assertEquals("the detail text is kept", "答疑直播，欢迎提问", live.content);
        assertEquals("每周一次的区块链答疑", live.introduction);
    }

    /** The screens nothing opens: the full live list takes a live off sale; my own lives list. */
    @Test
    public void listsAndUnlistsLives() throws Exception {
        loginAs("13800000001");
        // This screen and MyOwnLivesActivity are started directly rather than reached from another
        // screen.
        AnchorLiveListActivity lists = start(AnchorLiveListActivity.class);
        waitFor("on sale", () -> find(lists.getWindow().getDecorView(), "VIP专属直播：数学之美") != null);
        clickText(lists.getWindow().getDecorView(), "区块链技术公开课");
        AnchorLiveDetailActivity detail = start(AnchorLiveDetailActivity.class, nextStarted());
        waitFor("detail", () -> text(detail, R.id.tv_course_title).equals("区块链技术公开课"));
        // Taking a live off sale sets is_sell to "0", unlike deleting, which sets "-1", and closes
        // the detail screen.
        click(detail.findViewById(R.id.btn_down_live));
        waitFor("off sale", detail::isFinishing);
        assertEquals("0", server.store.products.get(12).is_sell);

        MyOwnLivesActivity mine = start(MyOwnLivesActivity.class);
        // The own-lives list must contain one text made of the title followed by 课程简介.
        waitFor("my lives", () -> find(mine.getWindow().getDecorView(), "VIP专属直播：数学之美 课程简介") != null);
    }
}
