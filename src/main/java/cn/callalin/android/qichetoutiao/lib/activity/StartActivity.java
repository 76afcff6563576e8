/*
 * Guide flow shown while no user config exists. onCreate sends users who have a saved config on to
 * SplashActivity; otherwise it sets the layout and starts a thread that writes default categories
 * if none are stored. The pager starts with only the user role page. refreshFragments adds the
 * pages for the chosen mode, and nextPage moves forward from currentPage, which onPageSelected
 * keeps in step. recordStat collects the answers both as a JSONObject and as a text string.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.AppConfig;
import cn.callalin.android.qichetoutiao.lib.R;
import cn.callalin.android.qichetoutiao.lib.adapter.FragmentListAdapter;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;
import cn.callalin.android.qichetoutiao.lib.news.BudgetFragment;
import cn.callalin.android.qichetoutiao.lib.news.CarInfoFragment;
import cn.callalin.android.qichetoutiao.lib.news.CarUsageFragment;
import cn.callalin.android.qichetoutiao.lib.news.CategorySelectFragment;
import cn.callalin.android.qichetoutiao.lib.news.UserRoleFragment;
import cn.callalin.android.qichetoutiao.lib.view.NonTouchViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 还没有用户配置时显示的引导页
 */
public class StartActivity extends BaseTitleActivity implements ViewPager.OnPageChangeListener {
    private NonTouchViewPager viewPager;
    private UserRoleFragment userRoleFragment;
    private CarInfoFragment carInfoFragment;
    private CarUsageFragment carUsageFragment;
    private BudgetFragment      budgetFragment;
    private CategorySelectFragment categorySelectFragment;
    private FragmentListAdapter pagerAdapter;
    /**
     * Pages shown by the pager, in order. The user role page is added first and refreshFragments
     * never removes index 0, so it stays the first page.
     */
    private List    fragments = new ArrayList();
    /**
     * Index of the page in view, set by onPageSelected and advanced by nextPage.
     */
    private int     currentPage;
    /**
     * Chosen flow: 0 adds the car info page, 1 adds the car usage and budget pages, and any other
     * value adds none.
     */
    private int     mode;
    /**
     * Answers keyed by method name; each value is a string, or a JSONArray for several values or
     * for the carUsages and categories keys.
     */
    private JSONObject  statJson = new JSONObject();
    /**
     * Text copy of the answers, opened with "{" in onCreate. Each entry with values ends in a
     * comma, and no closing brace is added here.
     */
    private StringBuilder   statBuilder = new StringBuilder();

    /**
     * Only stores the mode; refreshFragments must be called to rebuild the pages for it.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void initData() {
        initViews();
    }

    @Override
    public String getStatName() {
        return "启屏页";
    }

    @Override
    public void initListeners() {
        // viewPager is looked up here, so this must run after setContentView. It also needs
        // pagerAdapter, which initViews creates, so initData must have run first.
        viewPager = (NonTouchViewPager) findViewById(R.id.start_view_pager);
        viewPager.setOnPageChangeListener(this);
        viewPager.setOnTouchListener(new StartTouchListener(this));
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void releaseResources() {

    }

    /**
     * Runs on the thread started in onCreate. getCategoriesByMine(2) decides whether categories
     * exist. When none do, one mine entity is saved per entry of AppConfig.categoryIds, named from
     * categoryTitles at the same index, so categoryTitles must be at least as long.
     */
    final void loadCategories() {
        List category = QicheDao.getInstance().getCategoriesByMine(2);
        // 没有分类数据时写入默认分类
        if (StringUtils.isEmptyCollection(category)) {
            List<CategoryEntity> list = new ArrayList<CategoryEntity>();
            for (int i = 0; i < AppConfig.categoryIds.length; i++) {
                CategoryEntity entity = new CategoryEntity();
                entity.setCategoryId(AppConfig.categoryIds[i]);
                entity.setCategoryName(AppConfig.categoryTitles[i]);
                entity.setMine(1);
                list.add(entity);
            }
            QicheDao.getInstance().saveCategories(list);
        }
    }

    /**
     * All five pages are created once here, but only the user role page is added; refreshFragments
     * reuses the others once the mode is known.
     */
    public void initViews() {
        userRoleFragment = new UserRoleFragment();
        carInfoFragment = new CarInfoFragment();
        carUsageFragment = new CarUsageFragment();
        budgetFragment = new BudgetFragment();
        categorySelectFragment = new CategorySelectFragment();

        fragments.add(userRoleFragment);
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
    }

    public void refreshFragments() {
        // 从后向前移除第一页之后的所有页面
        for (int i = fragments.size() - 1; i > 0; i--) {
            fragments.remove(i);
            pagerAdapter.notifyDataSetChanged();
        }
        // Mode 0 gives two pages in total and mode 1 gives three; any other mode leaves only the
        // first page.
        if (getMode() == 0) {
            fragments.add(carInfoFragment);
        } else if (getMode() == 1) {
            fragments.add(carUsageFragment);
            fragments.add(budgetFragment);
        }
        // notifyDataSetChanged is called after each removal and once more after the pages are added.
        pagerAdapter.notifyDataSetChanged();
    }

    public int getMode() {
        return mode;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pageNumber) {
        // currentPage follows the pager, so nextPage counts from the page in view even after a
        // programmatic move.
        this.currentPage = pageNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored user config skips the guide: the splash screen opens and this activity
        // finishes, so none of the setup below runs.
        if (QicheDao.getInstance().getUserConfig() != null) {
            startActivity(new Intent(this, SplashActivity.class));
            this.finish();
        } else {
            setUseBaseLayout(false);
            setContentView(R.layout.toutiao__activity_start_main);
            // Default categories are written on a plain new thread, and the layout shows without
            // waiting for it.
            new Thread(new StartDataLoader(this)).start();
            statBuilder.append("{");
        }
    }

    public void nextPage() {
        // Moves forward one page only while a later page exists; for example, with 3 pages and
        // currentPage 2, nothing happens.
        if (currentPage < fragments.size() - 1) {
            this.viewPager.setCurrentItem(++currentPage);
        }
    }

    /**
     * Stores one answer under method. With no values it stores an empty string and appends
     * "method:" without a comma. A single value is stored as itself, unless method is carUsages or
     * categories; those, like two or more values, become a JSONArray. For example,
     * recordStat("carUsages", "a") stores ["a"] and appends carUsages:["a"],.
     */
    public void recordStat(String method, String... value) {
        JSONArray array = new JSONArray();
        int length = value.length;
        try {
            if (length <= 0) {
                statJson.put(method, "");
                statBuilder.append(method).append(":");
            } else {
                if ((length > 1) || ("carUsages".equals(method)) || ("categories".equals(method))) {
                    for (int i = 0; i < length; i++) {
                        array.put(value[i]);
                    }
                    statJson.put(method, array);
                    statBuilder.append(method).append(":").append(array);
                } else {
                    statJson.put(method, value[0]);
                    statBuilder.append(method).append(":").append(value[0]);
                }
                statBuilder.append(",");
                // The whole JSON gathered so far is logged after each answer that has values; the
                // no-value case logs nothing.
                Logger.info("Sevn", statJson.toString());
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and the call returns normally.
            e.printStackTrace();
        }
    }

    /**
     * Returns the field itself, so later recordStat calls change the object the caller holds.
     */
    public JSONObject getStatJson() {
        return this.statJson;
    }
}
