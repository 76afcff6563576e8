package cn.callalin.android.qichetoutiao.lib.news;

import cn.callalin.android.core.utils.StringUtils;

import java.util.List;

class CategoryLoadRunnable implements Runnable {
    final CategorySelectFragment fragment;
    final List categories;

    CategoryLoadRunnable(CategorySelectFragment fragment, List categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void run() {
        // 列表为空时生成默认版块，并更新界面
        // Only when the list passed in is empty are default categories built and merged into it.
        if (StringUtils.isEmptyCollection(categories))
            fragment.mergeCategories(categories, fragment.buildDefaultCategories());
    }
}
