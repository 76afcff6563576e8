/*
 * Shows a grid of eleven budget ranges the user can check, and ends the start flow when asked.
 * onCreate fills budgetList before onCreateView wraps it in a CheckBoxListAdapter, so the list
 * must exist before the view is built. Item clicks and the next button are handled by separate
 * listener objects that hold this fragment. openMainActivity starts the main screen, saves the
 * collected stats as a "user" config locally and then remotely on a new thread, and finishes the
 * hosting StartActivity.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.qichetoutiao.lib.LayoutRes;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.activity.MainActivity;
import cn.callalin.android.qichetoutiao.lib.activity.StartActivity;
import cn.callalin.android.qichetoutiao.lib.adapter.CheckBoxListAdapter;
import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;
import cn.callalin.android.qichetoutiao.lib.model.StatusInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BudgetFragment extends BaseFragment {
    /**
     * Labels in display order; initBudgets wraps each one in a StatusInfo.
     */
    private static final String budgetOptions[] = {
        "5\u4E07\u4EE5\u4E0B", "5-8\u4E07", " 8-10\u4E07", "10-15\u4E07", "15-20\u4E07", "20-25\u4E07", "25-35\u4E07", "35-50\u4E07", "50-70\u4E07", "70-100\u4E07", "100\u4E07\u4EE5\u4E0A"
    };
    /**
     * Passed to the adapter, and getSelectedBudget reads the enabled flag of each entry.
     */
    List budgetList;
    int selectedIndex;

    public BudgetFragment() {
        budgetList = new ArrayList();
    }

    /**
     * Called from onCreate; a second run would append another copy of all eleven entries.
     */
    private void initBudgets() {
        for (int i = 0; i < budgetOptions.length; i++) {
            StatusInfo statusinfo = new StatusInfo();
            statusinfo.name = budgetOptions[i];
            budgetList.add(statusinfo);
        }

    }

    /**
     * Requires the host activity to be a StartActivity, or the cast fails. The config is saved
     * from the stat JSON before the activity is finished.
     */
    final void openMainActivity() {
        startActivity(new Intent(getActivity(), MainActivity.class));
        StartActivity startactivity = (StartActivity) getActivity();
        saveUserConfig(startactivity);
        Logger.debug("Marlo", startactivity.getStatJson().toString());
        startactivity.finish();
    }

    /**
     * Returns the name of the first enabled entry in display order and sends one click event for
     * it. If nothing is enabled, it returns an empty string and sends no event.
     */
    final String getSelectedBudget() {
        for (Iterator iterator = budgetList.iterator(); iterator.hasNext();) {
            StatusInfo statusinfo = (StatusInfo) iterator.next();
            if (statusinfo.enabled) {
                Logger.debug("Marlo", (new StringBuilder()).append("check-name:").append(statusinfo.name).toString());
                NewsUtils.sendToutiaoClick(getActivity(), (new StringBuilder()).append("\u6211\u7684\u9884\u7B97\u662F-").append(statusinfo.name).toString());
                return statusinfo.name;
            }
        }

        return "";
    }

    /**
     * Writes the entity through QicheDao on the calling thread, then starts a new thread that runs
     * ConfigSaveRunnable with the same entity.
     */
    private void saveUserConfig(StartActivity startactivity) {
        final ConfigEntity entity = new ConfigEntity();
        entity.setConfigGroup("user");
        entity.setConfig(startactivity.getStatJson().toString());
        entity.setUpdateTime(System.currentTimeMillis());
        QicheDao.getInstance().saveConfig(entity);
        (new Thread(new ConfigSaveRunnable(this, entity))).start();
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // Inflated without a parent view group.
        View view = layoutinflater.inflate(LayoutRes.toutiao__fragment_start4, null);
        GridView gridview = (GridView) view.findViewById(ViewIds.start4_grid);
        CheckBoxListAdapter checkboxlistadapter = new CheckBoxListAdapter(getActivity(), budgetList);
        gridview.setAdapter(checkboxlistadapter);
        view.findViewById(ViewIds.btn_next).setOnClickListener(new BudgetClickListener(this));
        gridview.setOnItemClickListener(new BudgetItemClickListener(this, checkboxlistadapter));
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initBudgets();
    }

    @Override
    public String getStatName() {
        return null;
    }
}
