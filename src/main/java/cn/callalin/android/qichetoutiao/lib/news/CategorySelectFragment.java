/*
 * Runs the first-run category picker: a grid of checkable categories, the order in which items are
 * checked, and a Next step that saves the choice and starts the main screen. categories is the
 * StatusInfo list shared by the adapter, the grid click listener and the save step, while
 * sortCounter hands out the check order. Stored categories are read on the calling thread; if
 * there are none, defaults from AppConfig are built and saved by a background task, and the grid
 * is filled through a posted refresh. openMain starts MainActivity, saves the chosen categories
 * and a user config built from the host StartActivity's stat JSON, uploads that config on a new
 * thread and finishes the activity.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.AppConfig;
import cn.callalin.android.qichetoutiao.lib.LayoutRes;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.activity.MainActivity;
import cn.callalin.android.qichetoutiao.lib.activity.StartActivity;
import cn.callalin.android.qichetoutiao.lib.adapter.CheckBoxListAdapter;
import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;
import cn.callalin.android.qichetoutiao.lib.model.StatusInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 首次结束，选择版块
 */
public class CategorySelectFragment extends BaseFragment {

    /**
     * Built in onCreateView over the same categories list, so anything appended to that list
     * appears after notifyDataSetChanged.
     */
    CheckBoxListAdapter adapter;
    private GridView gridView;
    /**
     * Grid items as StatusInfo. fillSelection appends to it, the grid listener sets enabled and
     * count, and saveMineCategories reads it.
     */
    List categories;
    /**
     * Next sort number for a newly checked item. It starts at 1 and only grows.
     */
    int sortCounter;

    public CategorySelectFragment() {
        categories = new ArrayList();
        sortCounter = 1;
    }

    @Override
    public String getStatName() {
        return null;
    }

    /**
     * Order matters: saveUserConfig records the categories stat before it builds the config from
     * getStatJson, and the activity is finished only after both. The host must be a StartActivity
     * or the cast throws.
     */
    final void openMain() {
        startActivity(new Intent(getActivity(), MainActivity.class));
        StartActivity activity = (StartActivity) getActivity();
        saveUserConfig(activity);
        Logger.debug("NewsLog", activity.getStatJson().toString());
        activity.finish();
    }

    private void loadCategories() {
        List list = QicheDao.getInstance().getCategoriesByMine(2);
        // An empty result goes to a background CategoryLoadRunnable, which merges defaults into
        // this same list and posts the refresh. A non-empty result fills the grid right here.
        if (StringUtils.isEmptyCollection(list))
            CoreContext.execute(new CategoryLoadRunnable(this, list));
        else {
            fillSelection(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Pairs AppConfig.categoryIds[i] with AppConfig.categoryTitles[i]. The titles array must be at
     * least as long as the ids array.
     */
    final List buildDefaultCategories() {
        ArrayList arraylist = new ArrayList();
        for (int i = 0; i < AppConfig.categoryIds.length; i++) {
            CategoryEntity categoryentity = new CategoryEntity();
            categoryentity.setCategoryId(AppConfig.categoryIds[i]);
            categoryentity.setCategoryName(AppConfig.categoryTitles[i]);
            arraylist.add(categoryentity);
        }
        return arraylist;
    }

    /**
     * Marks the checked categories as mine in the stored list, matching them by name, saves the
     * list, then reads the mine categories back and returns their ids as strings.
     */
    private String[] saveMineCategories() {
        String ids[];
        int i = 0;
        boolean anyChecked = false;
        List list = QicheDao.getInstance().getCategoriesByMine(2);
        for (Iterator iterator = categories.iterator(); iterator.hasNext(); ) {
            StatusInfo info = (StatusInfo) iterator.next();
            if (info.enabled) {
                anyChecked = true;
                Logger.debug("NewsLog", "check-name:" + info.name);
                // Linear search by name. Only the first stored category with an equal name is
                // updated, because of the break.
                for (int j = 0; j < list.size(); j++) {
                    CategoryEntity entity = (CategoryEntity) list.get(j);
                    if (entity.getCategoryName().equals(info.name)) {
                        entity.setMine(1);
                        entity.setSort(info.count);
                        break;
                    }
                }

                // One click stat is sent per checked category.
                NewsUtils.sendToutiaoClick(getActivity(), "首次流程订阅版块是-" + info.name);
            }
        }
        // Nothing checked means every stored category is marked as mine.
        if (!anyChecked) {
            for (int k = 0; k < list.size(); k++)
                ((CategoryEntity) list.get(k)).setMine(1);

        }
        QicheDao.getInstance().saveCategories(list);
        List list1 = QicheDao.getInstance().getMineCategories();
        ids = new String[list1.size()];
        while (i < list1.size()) {
            // The array has one slot per mine category, but a slot is filled only for a positive
            // id. Ids 5, 0, 7 give {"5", null, "7"}.
            if (((CategoryEntity) list1.get(i)).getCategoryId() > 0L)
                ids[i] = (new StringBuilder()).append("").append(((CategoryEntity) list1.get(i)).getCategoryId()).toString();
            i++;
        }
        return ids;
    }

    /**
     * recordStat must run first so that the stat JSON saved into the config below already holds
     * the categories.
     */
    private void saveUserConfig(StartActivity startActivity) {
        startActivity.recordStat("categories", saveMineCategories());

        ConfigEntity configEntity = new ConfigEntity();
        configEntity.setConfigGroup("user");
        // The config body is the whole stat JSON text of the host activity.
        configEntity.setConfig(startActivity.getStatJson().toString());
        configEntity.setUpdateTime(System.currentTimeMillis());
        QicheDao.getInstance().saveConfig(configEntity);
        // The config is saved locally first, then uploaded on a new thread so the UI thread does
        // not wait on the network.
        new Thread(new ConfigSyncRunnable(this, configEntity)).start();
    }

    /**
     * Appends without clearing, so every call adds items again. Entries with an id of zero or less
     * are skipped, and only the name is copied.
     */
    void fillSelection(List<CategoryEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            StatusInfo statusInfo = new StatusInfo();
            CategoryEntity categoryEntity = list.get(i);
            if (categoryEntity.getCategoryId() > 0L) {
                statusInfo.name = categoryEntity.getCategoryName();
                categories.add(statusInfo);
            }
        }
    }

    /**
     * Called from CategoryLoadRunnable. It saves the defaults and adds them to the list. Filling the
     * selection and the adapter refresh are then posted through CoreContext.post.
     */
    void mergeCategories(List source, List extra) {
        // The defaults are saved before they join the list, so the next launch finds them in the
        // database.
        QicheDao.getInstance().saveCategories(extra);
        source.addAll(extra);
        CoreContext.post(new CategoryRefreshRunnable(this, source));
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(LayoutRes.toutiao__fragment_start5, null);
        gridView = (GridView) view.findViewById(ViewIds.start4_grid);
        adapter = new CheckBoxListAdapter(getActivity(), categories);
        gridView.setAdapter(adapter);
        view.findViewById(ViewIds.btn_next).setOnClickListener(new NextClickListener(this));
        gridView.setOnItemClickListener(new CategoryGridClickListener(this));
        // Must come after the adapter is created, because a non-empty load calls
        // adapter.notifyDataSetChanged directly.
        loadCategories();
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
