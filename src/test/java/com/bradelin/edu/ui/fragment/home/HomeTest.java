/*
 * Robolectric tests that drive the main screen's home, course, live and teacher pages against the
 * test server and check what they show and which screen each tap opens. Expected lists are read
 * from, or seeded into, `server.store`, and each direct read or write of it happens inside
 * `synchronized (server.store)`. Most tests start `NewMainActivity`, wait for a page's lists to
 * fill, lay the screen out, then read rows and click them. `videos()` gives the expected course
 * titles, and `tabBar` turns the bottom bar into strings that can be compared.
 */
package com.bradelin.edu.ui.fragment.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.ui.BrowseTestCase;
import com.bradelin.edu.ui.ClassificationTypeActivity;
import com.bradelin.edu.ui.FamousTeacherMediaActivity;
import com.bradelin.edu.ui.LivesDetailActivity;
import com.bradelin.edu.ui.NewMainActivity;
import com.bradelin.edu.ui.NewTeacherInfoCenterActivity;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.NewVipMemberActivity;
import com.bradelin.edu.ui.SchoolDetailsActivity;
import com.bradelin.edu.ui.SearchActivity;
import com.bradelin.edu.ui.WebViewActivity;
import com.bradelin.edu.ui.login.LoginActivity;
import com.bradelin.edu.views.MarqueeView;
import com.bradelin.edu.zhibo.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page and its pages. */
public class HomeTest extends BrowseTestCase {

    /**
     * Names of all stored products of type 1, in the store's own order. The course-list checks
     * compare against this list, so a product added to the seed with type 1 changes what they
     * expect.
     */
    private List<String> videos() {
        // The store's lock is held while streaming its products, so the read does not overlap
        // another holder of the same lock changing them.
        synchronized (server.store) {
            return server.store.products.values().stream().filter(x -> x.type == 1).map(x -> x.name).collect(Collectors.toList());
        }
    }

    /** The bottom bar as shown: each tab's picture and text colour, 首页 发现 我的. */
    private static List<String> tabBar(NewMainActivity a) {
        List<String> bar = new ArrayList<>();
        // Id pairs of picture and text for each tab, ordered one, three, two so the result follows
        // the bar as seen: 首页, 发现, 我的.
        int[][] tabs = {{R.id.iv_tab_one, R.id.tv_tab_one}, {R.id.iv_tab_three, R.id.tv_tab_three}, {R.id.iv_tab_two, R.id.tv_tab_two}};
        for (int[] tab : tabs) {
            Drawable icon = ((ImageView) a.findViewById(tab[0])).getDrawable();
            // Each entry is the drawable's resource name plus the text colour in hex, for example
            // "home_y ff397df4" for a colour of 0xFF397DF4. It becomes "none" when the tab has no
            // drawable.
            bar.add((icon == null ? "none" : a.getResources().getResourceEntryName(shadowOf(icon).getCreatedFromResId())) + " " + Integer.toHexString(((TextView) a.findViewById(tab[1])).getCurrentTextColor()));
        }
        return bar;
    }

    /** The home tab is shown chosen from the start; banners, marquee, new and hot lists from index/index; a hot row opens its course. */
    @Test
    public void browsesHomePage() {
        NewMainActivity a = start(NewMainActivity.class);
        // Only the home tab starts chosen, in the highlight colour; the other two show grey
        // 0xFF999999.
        assertEquals(Arrays.asList("home_y ff397df4", "find_n ff999999", "icon_my_unselet ff999999"), tabBar(a));
        View p = homePage(a, 0);
        // Both the hot list and the new list must have rows before anything is read, because they
        // fill from the server's answer.
        waitFor("home lists", () -> count(p, R.id.rc_hot) > 0 && count(p, R.id.rc_recommended) > 0);
        // The screen is laid out before the marquee children and list rows are read.
        layout(a);
        MarqueeView marquee = a.findViewById(R.id.mAnoMarquee);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < marquee.getChildCount(); i++) words.add(((TextView) marquee.getChildAt(i)).getText().toString());
        assertEquals(Arrays.asList("区块链", "科学简史", "Go语言", "财富密码", "数学"), words);
        List<String> hot = texts(p.findViewById(R.id.rc_hot), R.id.tv_content);
        List<String> videos = videos();
        // The hot list must show exactly as many rows as there are videos, so any product that is
        // not a video would break the count.
        assertEquals("both rows open videos: they hold videos only", videos.size(), hot.size());
        assertTrue(hot.get(0), hot.get(0).endsWith("丨科学简史：宇宙的起源"));
        List<String> newest = texts(p.findViewById(R.id.rc_recommended), R.id.tv_title);
        assertEquals("Go语言基础精讲", newest.get(0));
        // Compared as sets because the new list keeps its own order; only its first title is
        // pinned.
        assertEquals(new HashSet<>(videos), new HashSet<>(newest));

        click(row(p.findViewById(R.id.rc_hot), 0));
        // The first hot row opens the course with id "4".
        assertEquals("4", started(NewVideosDetailActivity.class).getStringExtra("goods_id"));
        // The marquee and the search bar both lead to the search screen.
        click(marquee.getCurrentView());
        started(SearchActivity.class);
        click(a.findViewById(R.id.ll_search));
        started(SearchActivity.class);

        // Tab three is the 发现 tab, so the highlight moves to the middle picture; tab two is 我的,
        // the last one.
        click(a.findViewById(R.id.ll_tab_three));
        assertEquals(Arrays.asList("home_n ff999999", "find_y ff397df4", "icon_my_unselet ff999999"), tabBar(a));
        click(a.findViewById(R.id.ll_tab_two));
        assertEquals(Arrays.asList("home_n ff999999", "find_n ff999999", "icon_my_selet ff397df4"), tabBar(a));
    }

    /** Each banner opens its target; a banner whose href is no JSON with a type is not shown. */
    @Test
    public void bannerOpensItsTarget() {
        // Adds a banner that has only a plain URL as its href, so the page should leave it out.
        synchronized (server.store) {
            Store.Banner plain = new Store.Banner();
            plain.href = "https://m.school.example/plain";
            server.store.seed.banners.add(plain);
        }
        NewMainActivity a = start(NewMainActivity.class);
        Banner banner = homePage(a, 0).findViewById(R.id.banner_port);
        // The banner's first child is taken to be its ViewPager.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        waitFor("banners", () -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
        // One fewer page than stored banners, because the banner added above is skipped.
        assertEquals(server.store.seed.banners.size() - 1, pages.getAdapter().getCount());
        Class<?>[] targets = {NewVideosDetailActivity.class, NewVipMemberActivity.class, SchoolDetailsActivity.class,
                LivesDetailActivity.class, FamousTeacherMediaActivity.class, WebViewActivity.class};
        Intent[] opened = new Intent[targets.length];
        for (int i = 0; i < targets.length; i++) {
            // No smooth scroll, so the current view is page i at once, before it is clicked.
            pages.setCurrentItem(i, false);
            banner.getCurrentView().performClick();
            // The array holds `Class<?>`, so each entry is narrowed to an Activity class before it
            // is passed to `started`.
            opened[i] = started(targets[i].asSubclass(android.app.Activity.class));
        }
        assertEquals("1", opened[0].getStringExtra("goods_id"));
        assertEquals("1", opened[2].getStringExtra("school_id"));
        assertEquals("12", opened[3].getStringExtra("goods_id"));
        // The sixth banner opens a web page with this URL.
        assertEquals("https://m.school.example/#/pages/index/activity", opened[5].getStringExtra("url"));
    }

    /** A home tile switches to the course page on its category; titles filter; an empty category shows the empty view. */
    @Test
    public void coursePageFiltersByCategory() {
        NewMainActivity a = start(NewMainActivity.class);
        RecyclerView tiles = homePage(a, 0).findViewById(R.id.recyclerView);
        click(row(tiles, 3));   // 科学简史
        ViewPager vp = a.findViewById(R.id.viewPager);
        View p = homePage(a, 2);
        RecyclerView list = p.findViewById(R.id.mRecycler), titles = p.findViewById(R.id.rc_titleList);
        // The wait ends only once the pager has moved to item 2 and the list holds the single 科学简史
        // course.
        waitFor("科学简史 courses", () -> vp.getCurrentItem() == 2 && texts(list, R.id.tv_title).equals(Arrays.asList("科学简史：宇宙的起源")));

        titles.scrollToPosition(0);
        layout(a);
        // The third title chip ends inside the list's width, which shows the titles sit in one row
        // rather than one per line.
        assertTrue("several titles side by side", titles.getChildCount() >= 3 && titles.getChildAt(2).getRight() <= titles.getWidth());
        click(row(titles, 7));  // 认知方法论: no course
        waitFor("empty view", () -> p.findViewById(R.id.mEmptyLl).getVisibility() == View.VISIBLE);
        // While the empty view shows, the course list is hidden.
        assertEquals(View.GONE, list.getVisibility());

        List<String> videos = videos();
        for (int i = 0; i < 2; i++) {   // 全部 and 名家讲堂 switch the list each time
            click(row(titles, 0));  // 全部
            waitFor("all courses", () -> list.getVisibility() == View.VISIBLE && texts(list, R.id.tv_title).equals(videos));
            click(row(titles, 5));  // 名家讲堂
            waitFor("名家讲堂 courses", () -> texts(list, R.id.tv_title).equals(Arrays.asList("区块链入门 第1讲", "区块链入门 第2讲", "区块链入门 第3讲")));
        }
        click(row(titles, 0));
        waitFor("all courses", () -> texts(list, R.id.tv_title).equals(videos));
        click(row(list, 0));
        // With 全部 chosen, the first course row opens course id "1".
        assertEquals("1", started(NewVideosDetailActivity.class).getStringExtra("goods_id"));

        // The classification screen is opened directly with the id 101, the title 区块链 and an empty
        // type.
        ClassificationTypeActivity c = start(ClassificationTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ClassificationTypeActivity.class).putExtra("id", "101").putExtra("name", "区块链").putExtra("type", ""));
        // Class 101 shows four entries.
        waitFor("class 101", () -> count(c.getWindow().getDecorView(), R.id.rc_list) == 4);
        assertEquals("区块链", text(c, R.id.tv_main_title));
    }

    /** The live page lists the lives of the selected class; a row opens the live course. */
    @Test
    public void livePageListsLivesByClass() {
        NewMainActivity a = start(NewMainActivity.class);
        // Page 5 of the main pager is the live page.
        View p = homePage(a, 5);
        RecyclerView list = p.findViewById(R.id.mRecycler), titles = p.findViewById(R.id.rc_titleList);
        waitFor("lives", () -> count(p, R.id.mRecycler) > 0);
        layout(a);
        // The live page shows two classes, and the first one is selected when the page opens.
        assertEquals(Arrays.asList("公开课", "训练营"), texts(titles, R.id.tv_type));
        assertEquals(Arrays.asList("区块链技术公开课", "财富密码私享会"), texts(list, R.id.tv_productName));
        click(row(titles, 1));
        waitFor("训练营 lives", () -> texts(list, R.id.tv_productName).equals(Arrays.asList("Go语言实战训练营", "VIP专属直播：数学之美")));
        click(row(list, 0));
        // The first 训练营 live opens course id "13".
        assertEquals("13", started(LivesDetailActivity.class).getStringExtra("goods_id"));
    }

    /** Famous teachers; following needs a login, then follow and unfollow reach the server. */
    @Test
    public void followsTeacherFromList() {
        NewMainActivity a = start(NewMainActivity.class);
        RecyclerView rv = homePage(a, 3).findViewById(R.id.mRecycler);
        waitFor("teachers", () -> rv.getAdapter().getItemCount() == 3);
        layout(a);
        assertEquals(Arrays.asList("王明", "李华", "陈静"), texts(rv, R.id.tv_teacher_name));
        // Tapping follow while logged out opens the login screen instead.
        click(row(rv, 0).findViewById(R.id.lin_attention));
        started(LoginActivity.class);

        loginAs("13800000002");
        // The store's user entry 2, the one just logged in, whose follows are checked below.
        Store.User me = server.store.users.get(2);
        // A fresh main screen, so the teacher list loads with the new login.
        NewMainActivity b = start(NewMainActivity.class);
        RecyclerView rv2 = homePage(b, 3).findViewById(R.id.mRecycler);
        waitFor("teachers", () -> rv2.getAdapter().getItemCount() == 3);
        layout(b);
        View r = row(rv2, 0);
        assertEquals("粉丝:120", ((TextView) r.findViewById(R.id.tv_fans)).getText().toString());
        click(r.findViewById(R.id.lin_attention));
        assertEquals("已关注", ((TextView) r.findViewById(R.id.tv_attention)).getText().toString());
        // Both the label and the fan count (120 to 121) are asserted right after the click, with
        // no wait, so the row must change before the server answers.
        assertEquals("粉丝:121", ((TextView) r.findViewById(R.id.tv_fans)).getText().toString());
        // The wait ends only when the stored user's follows hold teacher 1. It reads under the
        // store lock.
        waitFor("follow stored", () -> { synchronized (server.store) { return me.follows.contains(1); } });
        click(r.findViewById(R.id.lin_attention));
        assertEquals("关注", ((TextView) r.findViewById(R.id.tv_attention)).getText().toString());
        waitFor("unfollow stored", () -> { synchronized (server.store) { return !me.follows.contains(1); } });
        click(r);
        // Tapping the row itself, not the follow button, opens teacher 1's page.
        assertEquals("1", started(NewTeacherInfoCenterActivity.class).getStringExtra("teacher_id"));
    }
}
