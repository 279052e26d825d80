package com.bradelin.edu.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradelin.edu.AppTestCase;
import com.bradelin.edu.R;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Helpers of the browsing tests (home, search, news): list rows, the home pager, started screens. */
public abstract class BrowseTestCase extends AppTestCase {

    /** Lays the screen out on a tall window so that the rows of the lists exist. */
    protected static void layout(Activity a) {
        layout(a.getWindow().getDecorView());
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
    }

    /** The laid-out row at an adapter position (scrolled into view), null if there is none. */
    protected static View rowOrNull(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        layout(rv.getRootView());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    protected static View row(RecyclerView rv, int position) {
        View v = rowOrNull(rv, position);
        if (v == null) throw new AssertionError("no row " + position);
        return v;
    }

    /** The text the view with this id shows in each row. */
    protected static List<String> texts(RecyclerView rv, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View r = rowOrNull(rv, i);
            TextView t = r == null ? null : r.findViewById(id);
            if (t != null) l.add(t.getText().toString());
        }
        return l;
    }

    protected static int count(View root, int listId) {
        RecyclerView rv = root.findViewById(listId);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Page i of the home pager (0 推荐, 2 课程, 3 名家, 4 新闻, 5 直播), selected and laid out. */
    protected static View homePage(NewMainActivity a, int i) {
        ViewPager vp = a.findViewById(R.id.viewPager);
        vp.setCurrentItem(i, false);
        layout(a);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
    }

    /** Asserts the screen asked the host to start that activity, and returns the intent. */
    protected static Intent started(Class<? extends Activity> cls) {
        Intent next = nextStarted();
        assertEquals(cls.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }
}
