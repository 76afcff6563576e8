/*
 * Handles taps on the category grid. It toggles the tapped item through the adapter and, when the
 * item ends up checked, stamps it with the fragment's next sort number.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import android.view.View;
import android.widget.AdapterView;

import cn.callalin.android.qichetoutiao.lib.model.StatusInfo;

class CategoryGridClickListener implements AdapterView.OnItemClickListener {
    final CategorySelectFragment fragment;

    CategoryGridClickListener(CategorySelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.adapter.toggleItem(position);
        // toggleItem runs first, so enabled is the state after the tap. With sortCounter at 1,
        // checking A and then B gives A count 1 and B count 2. saveMineCategories later stores
        // that click order as each category's sort.
        if (((StatusInfo) fragment.categories.get(position)).enabled) {
            ((StatusInfo) fragment.categories.get(position)).count = fragment.sortCounter;
            fragment.sortCounter++;
        }
    }
}
