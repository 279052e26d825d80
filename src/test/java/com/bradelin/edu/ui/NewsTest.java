/*
 * UI tests for news, built on BrowseTestCase helpers. The first test opens the news page of the
 * home screen and checks the category titles and the articles of the first category. It then
 * switches category and opens an article, then loads NewsTypeActivity and NewsActivity. The second
 * test opens article 2 by its "newId" extra and checks the title, date, WebView HTML and the
 * server's view count. It then shares the article through the WeChat and copy-link entries of the
 * share sheet.
 */
package com.bradelin.edu.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.bradelin.edu.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News by category, reading and sharing an article. */
public class NewsTest extends BrowseTestCase {

    @Test
    public void browsesNewsByCategory() {
        NewMainActivity a = start(NewMainActivity.class);
        View p = homePage(a, 4);
        RecyclerView titles = p.findViewById(R.id.rc_titleList), list = p.findViewById(R.id.mRecycler);
        waitFor("news", () -> list.getAdapter().getItemCount() > 0);
        layout(a);
        assertEquals(Arrays.asList("行业动态", "平台公告"), texts(titles, R.id.tv_type));
        assertEquals(Arrays.asList("区块链技术的新进展", "在线教育的未来"), texts(list, R.id.tv_title));
        assertEquals("阅读数 12", texts(list, R.id.tv_viewers).get(0));
        // Tapping the second category, 平台公告, must replace the article list with that category's
        // two titles.
        click(row(titles, 1));
        waitFor("平台公告", () -> texts(list, R.id.tv_title).equals(Arrays.asList("春节期间直播安排", "会员权益升级")));
        click(row(list, 1));
        // The second article of 平台公告 opens the detail screen with newId "4".
        assertEquals("4", started(NewsDetailsActivity.class).getStringExtra("newId"));

        NewsTypeActivity t = start(NewsTypeActivity.class);
        waitFor("news of the first tab", () -> texts(t.findViewById(R.id.rc_list), R.id.tv_title).equals(Arrays.asList("区块链技术的新进展", "在线教育的未来")));
        NewsActivity all = start(NewsActivity.class);
        // Waits until count reports at least four.
        waitFor("all news", () -> count(all.getWindow().getDecorView(), R.id.rc_list) >= 4);
    }

    @Test
    public void readsAndSharesArticle() {
        NewsDetailsActivity d = start(NewsDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class).putExtra("newId", "2"));
        waitFor("article", () -> "在线教育的未来".equals(text(d, R.id.tv_title)));
        assertEquals("2025-01-05", text(d, R.id.tv_date));
        assertTrue(shadowOf((WebView) d.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("在线教育正在改变学习方式。"));
        synchronized (server.store) {
            // Opening the article must leave the server's seed article at index 1 with a view
            // count of 31.
            assertEquals(31, server.store.seed.news.get(1).view_num);
        }

        click(d.findViewById(R.id.ll_right_image));
        // WeChat is not installed under Robolectric, so sharing to it only shows a toast.
        click(sheet(d, "share").findViewById(R.id.ll_share_wechat));
        assertEquals("未安装微信", lastToast());
        settle();
        click(d.findViewById(R.id.ll_right_image));
        click(sheet(d, "share").findViewById(R.id.ll_share_url));
        assertEquals("链接已复制", lastToast());
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with the article id, here "?id=2".
        assertEquals("http://news.example/index.html?id=2", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
