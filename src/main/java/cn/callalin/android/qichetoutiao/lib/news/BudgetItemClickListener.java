/*
 * Moves the single enabled StatusInfo in BudgetFragment's budget list to the tapped row; the
 * fragment keeps the chosen index, and the CheckBoxListAdapter is redrawn after each change.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import android.view.View;
import android.widget.AdapterView;

import cn.callalin.android.qichetoutiao.lib.adapter.CheckBoxListAdapter;
import cn.callalin.android.qichetoutiao.lib.model.StatusInfo;

class BudgetItemClickListener implements AdapterView.OnItemClickListener {
    final BudgetFragment fragment;
    final CheckBoxListAdapter adapter;

    BudgetItemClickListener(BudgetFragment fragment, CheckBoxListAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    /**
     * Single-choice selection: the flag on the old entry is cleared, the clicked entry is set, and
     * then selectedIndex moves. selectedIndex must already point at a valid entry, because it is
     * read before it is updated.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((StatusInfo) fragment.budgetList.get(fragment.selectedIndex)).enabled = false;
        ((StatusInfo) fragment.budgetList.get(position)).enabled = true;
        // Tapping the row that is already selected clears and then sets the same flag, so it stays
        // selected and nothing else changes.
        fragment.selectedIndex = position;
        adapter.notifyDataSetChanged();
    }
}
