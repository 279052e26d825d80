/*
 * Opens screens by explicit intent with the extras a caller would pass. Each test then checks the
 * screen's title, its server-backed rows and where a row leads. open builds the intent from
 * alternating key and value strings, and lists checks a title and follows one product row to its
 * detail screen.
 */
package com.bradelin.edu.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.bradelin.edu.AppTestCase;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.login.CodeLoginActivity;
import com.bradelin.edu.ui.login.LoginActivity;
import com.bradelin.edu.ui.login.ModifyPswActivity;
import com.bradelin.edu.ui.login.NewRegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.bradelin.edu.ui.MyContentTest.opened;
import static com.bradelin.edu.ui.MyContentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens nothing in the app opens, started by intent as the host would: each lists what the server holds. */
public class OtherScreensTest extends AppTestCase {

    static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Extras come as key, value pairs, so ("type", "6") puts type=6; a trailing key with no
        // value is skipped because k + 1 must stay inside the array.
        for (int k = 0; k + 1 < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return start(cls, i);
    }

    /** Title, then a row of the server's products that opens its detail screen. */
    static void lists(Activity a, String title, String product, Class<?> detail, String id) {
        assertEquals(title, text(a, R.id.tv_main_title));
        // The product row is found by its text inside the base content, and opened checks the
        // detail screen was started with that goods_id.
        row(a.findViewById(R.id.fl_base_content), product).performClick();
        opened(detail, "goods_id", id);
    }

    /** One title bar a screen: the main screen wants none; a screen with its own back header shows only that one. */
    @Test
    public void oneTitleBarPerScreen() {
        // The main screen keeps the shared base title bar hidden.
        assertFalse(start(NewMainActivity.class).findViewById(R.id.ll_base_title).isShown());
        Class<?>[] screens = {LoginActivity.class, CodeLoginActivity.class, ModifyPswActivity.class, NewRegisterActivity.class,
                LiveApplicationActivity.class, PopularListActivity.class, AudioPlayActivity.class};
        // back runs parallel to screens: entry i is the back view id of screen i, so both arrays
        // must keep the same order and length.
        int[] back = {R.id.ll_back, R.id.ll_back, R.id.ll_back, R.id.tv_back, R.id.iv_back, R.id.ib_back, R.id.btn_back};
        for (int i = 0; i < screens.length; i++) {
            // goods_id 9 is passed to every screen, even those that take no goods id.
            Activity a = open(screens[i].asSubclass(Activity.class), "goods_id", "9");
            assertTrue(screens[i].getSimpleName(), a.findViewById(back[i]).isShown());
            assertFalse(screens[i].getSimpleName(), a.findViewById(R.id.ll_base_title).isShown());
        }
    }

    @Test
    public void courseListScreens() {
        lists(open(StudyAndTrainingActivity.class, "type", "6"), "数学通识", "数学通识：从零开始", NewVideosDetailActivity.class, "5");
        lists(open(BlockchainTechnologyActivity.class), "区块链技术", "区块链技术公开课", LivesDetailActivity.class, "12");
        lists(open(IndustrialRevolutionActivity.class), "科学简史", "科学简史：宇宙的起源", NewVideosDetailActivity.class, "4");
        lists(open(ClassificationTypeActivity.class, "type", "2", "id", "201", "name", "经典阅读"), "经典阅读", "区块链白皮书精读", BooksDetailActivity.class, "7");
        lists(open(DataActivity.class), "资料", "科普读物合集", BooksDetailActivity.class, "8");
        TechnologyHumanitiesActivity tech = open(TechnologyHumanitiesActivity.class, "channel", "1");
        lists(tech, "科技", "区块链入门 第2讲", NewVideosDetailActivity.class, "2");
        // The technology screen also holds a pager, whose audio row opens the audio detail with
        // goods id 10.
        row(tech.findViewById(R.id.viewPager), "财富密码 第2集").performClick();
        opened(AudioDetailActivity.class, "goods_id", "10");
    }

    @Test
    public void webAndImageScreens() {
        WebActivity web = open(WebActivity.class, "title", "春季学习活动", "url", "https://m.school.example/#/pages/index/activity");
        assertEquals("春季学习活动", text(web, R.id.tv_main_title));
        // The first WebView under the decor view must have been asked to load the url extra.
        assertEquals("https://m.school.example/#/pages/index/activity", shadowOf(first(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        click(web.findViewById(R.id.ll_return));
        assertTrue(web.isFinishing());

        Intent i = new Intent(RuntimeEnvironment.getApplication(), BigImageActivity.class)
                .putExtra("images", new String[]{"http://127.0.0.1/img/a.png", "http://127.0.0.1/img/b.png"}).putExtra("page", 1);
        BigImageActivity big = start(BigImageActivity.class, i);
        ViewPager pager = big.findViewById(R.id.vp_big_image);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The pager's last child is taken as the page on screen, and tapping it closes the viewer.
        View shown = pager.getChildAt(pager.getChildCount() - 1);
        click(shown);
        assertTrue(big.isFinishing());
    }
}
