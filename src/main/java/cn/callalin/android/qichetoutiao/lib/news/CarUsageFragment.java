/*
 * Shows a grid of ten car-usage options, of which several can be checked, and reports the checked
 * ones. usageList is built in onCreate and handed to a CheckBoxListAdapter in onCreateView.
 * UsageItemClickListener toggles items through that adapter. The next button's listener reads the
 * result through getSelectedUsages.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.qichetoutiao.lib.LayoutRes;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.adapter.CheckBoxListAdapter;
import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;
import cn.callalin.android.qichetoutiao.lib.model.StatusInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CarUsageFragment extends BaseFragment {
    private static final String usageOptions[] = {
        "\u4E0A\u4E0B\u73ED", "\u8D2D\u7269", "\u63A5\u9001\u5C0F\u5B69", "\u81EA\u9A7E\u6E38", "\u8DD1\u957F\u9014", "\u5546\u52A1\u63A5\u9001", "\u8D8A\u91CE", "\u6CE1\u599E", "\u8D5B\u8F66", "\u62C9\u8D27"
    };
    /**
     * One StatusInfo per option; getSelectedUsages reads their enabled flags.
     */
    private List usageList;

    public CarUsageFragment() {
        usageList = new ArrayList();
    }

    /**
     * Must run before onCreateView builds the adapter; a second run would duplicate every entry.
     */
    private void initUsages() {
        for (int i = 0; i < usageOptions.length; i++) {
            StatusInfo statusinfo = new StatusInfo();
            statusinfo.name = usageOptions[i];
            usageList.add(statusinfo);
        }

    }

    /**
     * Walks the list in display order, collects each enabled name and sends one click event per
     * name, so every call sends those events again. For example, if options two and five are
     * enabled, it returns a two-element array in that order. If none are enabled, the array is
     * empty.
     */
    final String[] getSelectedUsages() {
        ArrayList arraylist = new ArrayList();
        for (Iterator iterator = usageList.iterator(); iterator.hasNext();) {
            StatusInfo statusinfo = (StatusInfo) iterator.next();
            if (statusinfo.enabled) {
                arraylist.add(statusinfo.name);
                NewsUtils.sendToutiaoClick(getActivity(), (new StringBuilder()).append("\u9996\u6b21\u6d41\u7a0b-\u70b9\u51fb\u6211\u7684\u8f66\u7684\u7528\u9014-").append(statusinfo.name).toString());
                Logger.debug("Marlo", (new StringBuilder()).append("check-name:").append(statusinfo.name).toString());
            }
        }

        // Copies element by element because the raw list yields Object elements.
        String usages[] = new String[arraylist.size()];
        for (int i = 0; i < arraylist.size(); i++) {
            usages[i] = (String) arraylist.get(i);
        }

        return usages;
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(LayoutRes.toutiao__fragment_start3, null);
        GridView gridview = (GridView) view.findViewById(ViewIds.start3_grid);
        CheckBoxListAdapter checkboxlistadapter = new CheckBoxListAdapter(getActivity(), usageList);
        gridview.setAdapter(checkboxlistadapter);
        view.findViewById(ViewIds.btn_next).setOnClickListener(new UsageNextListener(this));
        gridview.setOnItemClickListener(new UsageItemClickListener(this, checkboxlistadapter));
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initUsages();
    }

    @Override
    public String getStatName() {
        return null;
    }
}
