/*
 * Reaches the school screens from home-page banners, the famous-school list and the school search,
 * and checks the titles, majors and courses they show. tapBanner looks a banner up by title in the
 * server's seed list and pages the home banner to that index. addBanner appends a banner to that
 * list before the main screen starts, so the index found matches the page shown. Lists are read
 * through TeacherTest's rows and rowText helpers, with the expected row count passed to rows.
 */
package com.bradelin.edu.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.bradelin.edu.AppTestCase;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.fragment.home.NewHomeFragment;
import com.bradelin.edu.ui.fragment.home.RecommendFragment;
import com.bradelin.edu.zhibo.Banner;

import org.junit.Test;

import java.util.List;

import backend.Store;

import static com.bradelin.edu.ui.TeacherTest.fragment;
import static com.bradelin.edu.ui.TeacherTest.rows;
import static com.bradelin.edu.ui.TeacherTest.rowText;
import static org.junit.Assert.assertEquals;

/** School jobs: a school with its majors and admissions, famous schools, school search, certification. */
public class SchoolTest extends AppTestCase {

    /** Taps the home page's banner with the title, as the user does after it has scrolled there. */
    void tapBanner(NewMainActivity main, String title) {
        // When several banners share the title the last one wins; with no match the index stays
        // -1.
        int last = -1;
        synchronized (server.store) {
            List<Store.Banner> all = server.store.seed.banners;
            for (int i = 0; i < all.size(); i++) if (all.get(i).title.equals(title)) last = i;
        }
        // An effectively final copy, so the lambda below can read it.
        int index = last;
        // The banner lives in the recommend fragment, nested inside the home fragment.
        RecommendFragment recommend = fragment(fragment(main.getSupportFragmentManager(), NewHomeFragment.class).getChildFragmentManager(), RecommendFragment.class);
        Banner banner = recommend.getView().findViewById(R.id.banner_port);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // The adapter is set once the banners load; a count above the index means the page exists
        // before it is selected.
        waitFor("banners", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > index);
        // Selecting without a smooth scroll makes the page current at once, so the banner's
        // current view is the one tapped.
        pager.setCurrentItem(index, false);
        click(banner.getCurrentView());
    }

    void addBanner(String title, String href) {
        Store.Banner b = new Store.Banner();
        b.title = title;
        b.img = "img/banner1.png";
        // The href is a JSON object whose type field picks the screen a tap opens, as the
        // certification test shows.
        b.href = href;
        // Added under the store lock and before the main screen starts, so the home page receives
        // it.
        synchronized (server.store) {
            server.store.seed.banners.add(b);
        }
    }

    @Test
    public void schoolFromTheHomeBannerWithMajorsAndAdmissions() {
        NewMainActivity main = start(NewMainActivity.class);
        tapBanner(main, "清华园学院");
        SchoolDetailsActivity school = next(SchoolDetailsActivity.class);
        waitFor("school", () -> "清华园学院".equals(text(school, R.id.tv_main_title)));
        assertEquals("一所注重通识教育的在线学院。", text(school, R.id.tv_introduce));
        RecyclerView majors = rows(school, R.id.rc_list, 2);
        assertEquals("经济学", rowText(majors.getChildAt(1), R.id.tv_name));

        // The first major opens its own screen, titled with that major's name.
        click(majors.getChildAt(0));
        SchoolPerfessionActivity major = next(SchoolPerfessionActivity.class);
        assertEquals("计算机科学", text(major, R.id.tv_main_title));
        RecyclerView courses = rows(major, R.id.rc_list, 4);
        assertEquals("区块链入门 第1讲", rowText(courses.getChildAt(1), R.id.tv_title));

        // Tapping the school image opens the admissions screen.
        click(school.findViewById(R.id.iv_image));
        assertEquals(main.getString(R.string.admissions_information), text(next(SchoolEnrollmentEcoActivity.class), R.id.tv_main_title));
    }

    @Test
    public void famousSchoolsAndSchoolSearch() {
        FamousSchoolListActivity famous = start(FamousSchoolListActivity.class);
        RecyclerView schools = rows(famous, R.id.rc_list, 2);
        click(schools.getChildAt(1));
        SchoolDetailsActivity school = next(SchoolDetailsActivity.class);
        waitFor("school", () -> "未来科技大学".equals(text(school, R.id.tv_main_title)));
        rows(school, R.id.rc_list, 1);

        SearchSortsActivity search = start(SearchSortsActivity.class);
        ((RadioButton) search.findViewById(R.id.rb_school)).setChecked(true);
        type(search, R.id.et_search_keyword, "学院");
        click(search.findViewById(R.id.btn_search_submit));
        SearchSchoolActivity found = next(SearchSchoolActivity.class);
        assertEquals("1", text(found, R.id.tv_search_result_num));
        RecyclerView result = rows(found, R.id.mRecycler, 1);
        assertEquals("清华园学院", rowText(result.getChildAt(0), R.id.tv_schoolName));
        click(result.getChildAt(0));
        // The result row passes the school id on as a string extra.
        assertEquals("1", next(SchoolDetailsActivity.class).getIntent().getStringExtra("school_id"));
    }

    @Test
    public void certificationFromTheHomeBanners() {
        // Type b opens the certification training screen, and type cert2 opens the certificate
        // image screen with type extra 2.
        addBanner("认证培训", "{\"type\": \"b\"}");
        addBanner("证书样本", "{\"type\": \"cert2\"}");
        NewMainActivity main = start(NewMainActivity.class);
        tapBanner(main, "认证培训");
        SchoolCertificationActivity cert = next(SchoolCertificationActivity.class);
        assertEquals(main.getString(R.string.certifivation_train), text(cert, R.id.tv_main_title));
        RecyclerView majors = rows(cert, R.id.rc_list, 4);
        assertEquals("人工智能", rowText(majors.getChildAt(3), R.id.tv_name));
        click(majors.getChildAt(3));
        SchoolPerfessionActivity major = next(SchoolPerfessionActivity.class);
        // The fourth major lists three courses, and the third of them is course 6.
        assertEquals("Go语言基础精讲", rowText(rows(major, R.id.rc_list, 3).getChildAt(2), R.id.tv_title));

        tapBanner(main, "证书样本");
        SchoolCertifiActivity image = next(SchoolCertifiActivity.class);
        assertEquals("2", image.getIntent().getStringExtra("type"));
        assertEquals("图片详情", text(image, R.id.tv_main_title));
    }
}
