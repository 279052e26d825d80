/*
 * Robolectric tests of the browsing screens: the discover tab's tag cloud and category tiles, the
 * search entry and result screens, the ranked list and the famous-teacher lectures list. List rows
 * are reached through BrowseTestCase helpers, which scroll to a position and lay the window out on
 * a 720 by 4000 frame, because RecyclerView rows exist only after layout. A screen that another
 * screen asks to open is started by hand from the intent Robolectric recorded, after its target
 * class is checked.
 */
package com.bradelin.edu.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.SoulPlanetsView;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The discover tab, the top-ten list and the famous-teacher lectures. */
public class BrowseTest extends BrowseTestCase {

    /** The tag cloud shows the server's categories; a tile opens the course page on its category; the orphan search pair. */
    @Test
    public void discoverTab() {
        NewMainActivity a = start(NewMainActivity.class);
        click(a.findViewById(R.id.ll_tab_three));
        SoulPlanetsView cloud = a.findViewById(R.id.soulPlanetView);
        // Nine tags appear for the seeded categories; the count drops to eight once one is removed
        // further down.
        waitFor("tag cloud", () -> cloud.getChildCount() == 9);
        View find = null;
        // The discover fragment's view is looked up among the fragment manager's fragments because
        // the tile list sits inside that view, not directly on the activity.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof FindFragment) find = f.getView();
        layout(a);
        click(row(find.findViewById(R.id.recyclerView), 3));   // 科学简史
        ViewPager vp = a.findViewById(R.id.viewPager);
        RecyclerView courses = homePage(a, 2).findViewById(R.id.mRecycler);
        // A tile switches the home pager to page 2 and filters its list down to the single course
        // of that category.
        waitFor("科学简史 courses", () -> vp.isShown() && vp.getCurrentItem() == 2
                && texts(courses, R.id.tv_title).equals(Arrays.asList("科学简史：宇宙的起源")));

        click(start(FindSearchActivity.class).findViewById(R.id.search));
        // The search screen only asks to open the result screen, so the test starts it from that
        // recorded intent.
        FindSearchResultActivity s = start(FindSearchResultActivity.class, started(FindSearchResultActivity.class));
        RecyclerView hot = s.findViewById(R.id.rc_popularSearchList);
        waitFor("hot words", () -> hot.getAdapter().getItemCount() == 5);
        ((EditText) s.findViewById(R.id.et_search)).setText("财富");
        // Typing a word fills the suggestion list, whose adapter count is read with count.
        waitFor("suggestions", () -> count(s.getWindow().getDecorView(), R.id.rc_searchResultList) == 3);
        click(row(hot, 2).findViewById(R.id.tv_searchName));   // Go语言
        RecyclerView results = s.findViewById(R.id.mRecycler);
        waitFor("results", () -> s.findViewById(R.id.ll_searchResult).getVisibility() == View.VISIBLE
                && texts(results, R.id.tv_title).equals(Arrays.asList("Go语言基础精讲", "Go语言实战训练营")));

        // a server with a category fewer than the tiles: the last tile has no name and stays put
        synchronized (server.store) {
            server.store.seed.course_titles.remove(server.store.seed.course_titles.size() - 1);
        }
        NewMainActivity b = start(NewMainActivity.class);
        click(b.findViewById(R.id.ll_tab_three));
        SoulPlanetsView fewer = b.findViewById(R.id.soulPlanetView);
        waitFor("fewer tags", () -> fewer.getChildCount() == 8);
        for (Fragment f : b.getSupportFragmentManager().getFragments()) if (f instanceof FindFragment) find = f.getView();
        layout(b);
        // Row 8 is the ninth tile, which now has no category, so clicking it must leave the tag
        // cloud on screen.
        click(row(find.findViewById(R.id.recyclerView), 8));
        assertTrue(fewer.isShown());
    }

    /** The top ten videos by views (the rows open videos), medals for the first three, a row opens its course. */
    @Test
    public void topTenList() {
        NewMainActivity a = start(NewMainActivity.class);
        click(homePage(a, 0).findViewById(R.id.tv_hotMore));
        PopularListActivity p = start(PopularListActivity.class, started(PopularListActivity.class));
        RecyclerView rv = p.findViewById(R.id.recyclerView);
        // Six items reach the list, ordered by views.
        waitFor("top ten", () -> rv.getAdapter().getItemCount() == 6);
        layout(p);
        List<String> names = texts(rv, R.id.tv_title);
        assertEquals(Arrays.asList("科学简史：宇宙的起源", "区块链入门 第1讲", "数学通识：从零开始", "区块链入门 第2讲", "Go语言基础精讲", "区块链入门 第3讲"), names);
        // The first three ranks show no number text, and the fourth shows 4.
        assertEquals(Arrays.asList("", "", "", "4"), texts(rv, R.id.tv_rank).subList(0, 4));
        assertEquals(Arrays.asList("限时免费", "¥ 99.00", "VIP免费", "¥ 99.00"), texts(rv, R.id.tv_attr).subList(0, 4));
        click(row(rv, 1));
        // Row 1 is the second item, the first blockchain lesson, and its page is requested with
        // goods_id 1.
        assertEquals("1", started(NewVideosDetailActivity.class).getStringExtra("goods_id"));
    }

    /** The lectures list; a row opens the detail screen of its kind. */
    @Test
    public void famousTeacherLectures() {
        FamousTeacherMediaActivity a = start(FamousTeacherMediaActivity.class);
        RecyclerView rv = a.findViewById(R.id.rc_list);
        // The list is expected to hold every product in the store.
        waitFor("lectures", () -> rv.getAdapter().getItemCount() == server.store.products.size());
        layout(a);
        assertEquals("名家讲堂", text(a, R.id.tv_main_title));
        assertEquals("区块链白皮书精读", texts(rv, R.id.tv_title).get(6));
        click(row(rv, 6));
        // Here each row opens the goods id one higher: row 6 opens the e-book page for 7, and row
        // 8 the audio page for 9.
        assertEquals("7", started(BooksDetailActivity.class).getStringExtra("goods_id"));
        click(row(rv, 8));
        assertEquals("9", started(AudioDetailActivity.class).getStringExtra("goods_id"));
    }
}
