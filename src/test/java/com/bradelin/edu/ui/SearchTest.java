/*
 * Drives the search screens against the server's store, checking free-text search and search by
 * kind. The first test goes from the main screen's search bar through hot words, suggestions,
 * submitted results and an empty result. It then reopens the screen to find the stored history and
 * clears it through the confirm dialog. history() reads that history straight from server.store so
 * the screens can be compared with what the server kept. The second test walks parallel per-kind
 * arrays and ends with a search that finds nothing.
 */
package com.bradelin.edu.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bradelin.edu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** Search with hot words, suggestions and a history that can be cleared; the search by kind. */
public class SearchTest extends BrowseTestCase {

    @Test
    public void searchesAndClearsHistory() {
        loginAs("13800000002");
        // Tapping the search bar only records an intent; the next line starts the search screen
        // with that same intent, so it gets whatever extras the main screen put in.
        click(start(NewMainActivity.class).findViewById(R.id.ll_search));
        SearchActivity s = start(SearchActivity.class, started(SearchActivity.class));
        View root = s.getWindow().getDecorView();
        // Hot words arrive asynchronously; five rows in the popular list mark them loaded. With no
        // history yet, the delete control stays hidden.
        waitFor("hot words", () -> count(root, R.id.rc_popularSearchList) == 5);
        assertEquals(View.GONE, s.findViewById(R.id.lin_delete).getVisibility());
        EditText et = s.findViewById(R.id.et_search);
        et.setText("区");
        // settle() lets pending work run first, so the hidden-suggestions check below cannot pass
        // just because nothing has answered yet.
        settle();
        assertEquals(View.GONE, s.findViewById(R.id.rc_searchResultList).getVisibility());
        et.setText("区块链");
        // A whole word, unlike the single character above, brings up the suggestion list with five
        // rows.
        waitFor("suggestions", () -> s.findViewById(R.id.rc_searchResultList).isShown() && count(root, R.id.rc_searchResultList) == 5);
        // The IME search action submits the word; the history assertion below shows it is
        // recorded.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = s.findViewById(R.id.mRecycler);
        waitFor("results", () -> s.findViewById(R.id.ll_searchResult).isShown() && count(root, R.id.mRecycler) == 5);
        click(row(results, 0));
        assertEquals("1", started(NewVideosDetailActivity.class).getStringExtra("goods_id"));
        // Changing the text after a submitted search runs a new search; it matches nothing, and it
        // too lands in history ahead of the older word.
        et.setText("没有这门课");
        waitFor("empty view", () -> s.findViewById(R.id.mEmptyLl).isShown());
        assertEquals(Arrays.asList("没有这门课", "区块链"), history());
        // Finishing lets the second instance load the history anew from the server.
        s.finish();

        SearchActivity s2 = start(SearchActivity.class);
        waitFor("history", () -> s2.findViewById(R.id.lin_delete).isShown());
        // The history rows must match the server's list in the same order.
        assertEquals(history(), texts(s2.findViewById(R.id.rc_historySearchList), R.id.tv_history));
        clickText(s2.findViewById(R.id.rc_popularSearchList), "财富密码");
        waitFor("hot word results", () -> texts(s2.findViewById(R.id.mRecycler), R.id.tv_title).equals(Arrays.asList("财富密码 第1集", "财富密码 第2集", "财富密码私享会")));

        click(s2.findViewById(R.id.lin_delete));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        settle();
        // Cancelling leaves all three entries: the two typed words plus the hot word searched
        // above.
        assertEquals(3, history().size());
        click(s2.findViewById(R.id.lin_delete));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor("history cleared", () -> history().isEmpty() && !s2.findViewById(R.id.lin_delete).isShown());
    }

    /** Each kind opens its own result screen; the live search lists the lives on air; nothing found gives the code's toast. */
    @Test
    public void searchesByKind() {
        // Parallel arrays, one index per kind: radio button, keyword, expected result screen, text
        // id read in its rows and expected first row. Extending a kind means extending all five in
        // step.
        int[] kinds = {R.id.rb_search_video, R.id.rb_search_book, R.id.rb_search_audio, R.id.rb_search_live, R.id.rb_search_teacher, R.id.rb_school};
        String[] words = {"Go语言", "白皮书", "财富", "区块链", "王", "学院"};
        Class<?>[] screens = {SearchVideosListActivity.class, SearchBookListActivity.class, SearchAudioListActivity.class,
                SearchLivesListActivity.class, SearchTeachersListActivity.class, SearchSchoolActivity.class};
        int[] shown = {R.id.tv_title, R.id.tv_title, R.id.tv_adio_title, R.id.tv_live_title, R.id.tv_name, R.id.tv_schoolName};
        String[] first = {"Go语言基础精讲", "区块链白皮书精读", "财富密码 第1集", "区块链技术公开课", "王明", "清华园学院"};
        for (int i = 0; i < kinds.length; i++) {
            // A fresh screen per kind, so no earlier selection or text carries over.
            SearchSortsActivity s = start(SearchSortsActivity.class);
            click(s.findViewById(kinds[i]));
            type(s, R.id.et_search_keyword, words[i]);
            click(s.findViewById(R.id.btn_search_submit));
            // A one-element array lets the lambda, which may capture only effectively final
            // locals, hand out the intent it polled.
            Intent[] next = new Intent[1];
            waitFor("search " + words[i], () -> (next[0] = nextStarted()) != null);
            assertEquals(screens[i].getName(), next[0].getComponent().getClassName());
            // The result screen is started with the intent the search screen sent, so it gets the
            // same extras.
            Activity list = start(screens[i].asSubclass(Activity.class), next[0]);
            RecyclerView rv = list.findViewById(R.id.mRecycler);
            // Effectively final copy of i for the lambda below.
            int f = i;
            waitFor("rows", () -> rv.getAdapter() != null && !texts(rv, shown[f]).isEmpty());
            assertEquals(first[i], texts(rv, shown[i]).get(0));
            // Index 3 is the live kind; only the one live expected there may be listed.
            if (i == 3) assertEquals(Collections.singletonList(first[i]), texts(rv, shown[i]));
        }
        SearchSortsActivity s = start(SearchSortsActivity.class);
        click(s.findViewById(R.id.rb_search_teacher));
        type(s, R.id.et_search_keyword, "没有这位老师");
        click(s.findViewById(R.id.btn_search_submit));
        waitFor("toast", () -> "未搜索到相关内容".equals(lastToast()));
        // A search with no match only toasts; no screen is started.
        assertEquals(null, nextStarted());
    }

    private ArrayList<String> history() {
        synchronized (server.store) {
            // Copies the searches of user key 2, the logged-in account by the assertions above,
            // under the store's lock, so callers get a snapshot rather than the live list.
            return new ArrayList<>(server.store.users.get(2).searches);
        }
    }
}
