/*
 * Backs the car list with CarModel rows and indexes them by category. The constructor collects
 * each distinct category, in first-seen order, as a section title. getView binds a row from its
 * CarModel and shows a letter header only at the first row of each section. Binding depends on
 * selectCar.step: step 1 shows a local logo drawable, while step 2 loads a bitmap through
 * selectCar.logoLoader and, when selectType is 1100, wires the add and result buttons to
 * showSelectPopup. The SectionIndexer methods map between section indices and positions by
 * comparing categories.
 */
package cn.callalin.android.select.car.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.select.car.DrawableIds;
import cn.callalin.android.select.car.LayoutIds;
import cn.callalin.android.select.car.ViewIds;
import cn.callalin.android.select.car.logo.LogoLoader;
import cn.callalin.android.select.car.model.CarModel;

import java.util.ArrayList;
import java.util.List;

class CarListAdapter extends ArrayAdapter implements SectionIndexer {
    final SelectCar selectCar;
    private LayoutInflater inflater;
    /**
     * Holds the distinct categories in the order they first appear, and an index into this list is
     * a section number. Headers assume rows of one category are adjacent: rows A, A, B give titles
     * [A, B] and headers at positions 0 and 2.
     */
    private List sectionTitles;
    /**
     * CarImageCallback searches this view with findViewWithTag to place bitmaps that arrive after
     * a row was bound.
     */
    ListView listView;

    public CarListAdapter(SelectCar selectCar, Context context, List list, ListView listView) {
        super(context, LayoutIds.select_car_item1, list);
        this.selectCar = selectCar;
        this.inflater = LayoutInflater.from(context);
        this.sectionTitles = new ArrayList();
        this.listView = listView;
        // Each new adapter replaces selectCar.logoLoader with a new LogoLoader.
        selectCar.logoLoader = new LogoLoader();
        for (Object obj : list) {
            CarModel item = (CarModel) obj;
            String category = item.getCategory();
            if (!sectionTitles.contains(category)) {
                sectionTitles.add(category);
            }
        }
    }

    @Override
    public int getPositionForSection(int section) {
        // A linear scan returns the first row whose category equals the section's title: section 1
        // with rows A, A, B returns 2. An out-of-range section, or a title with no matching row,
        // falls back to 0.
        for (int i = 0; i < getCount(); i++) {
            if (section < sectionTitles.size()
                    && ((String) sectionTitles.get(section)).equals(((CarModel) getItem(i))
                            .getCategory())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Gives the index of the row's category among the titles collected by the constructor, or
        // -1 if the category is not among them.
        return sectionTitles.indexOf(((CarModel) getItem(position)).getCategory());
    }

    @Override
    public Object[] getSections() {
        return sectionTitles.toArray();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        CarItemViewHolder holder;
        // With no recycled row, one is inflated and its views are cached in a holder stored as the
        // view's tag; a recycled row reuses that holder.
        if (convertView == null) {
            holder = new CarItemViewHolder();
            convertView = inflater.inflate(LayoutIds.select_car_item1, null);
            holder.arrowImage = (ImageView) convertView.findViewById(ViewIds.select_car_arrow);
            holder.letterBackground = convertView.findViewById(ViewIds.select_city_list_item_bg_letter);
            holder.letterText = (TextView) convertView.findViewById(ViewIds.select_city_list_item_letter);
            holder.brandText = (TextView) convertView.findViewById(ViewIds.select_car_brand);
            holder.logoImage = (ImageView) convertView.findViewById(ViewIds.select_car_logo);
            holder.addButton = (Button) convertView.findViewById(ViewIds.select_car_menu_add);
            holder.resultButton = (Button) convertView.findViewById(ViewIds.select_car_menu_result);
            convertView.setTag(holder);
        } else {
            holder = (CarItemViewHolder) convertView.getTag();
        }
        int section = getSectionForPosition(position);
        // Position 0 always gets a header; any later row gets one only when its section differs
        // from the previous row's.
        if (position == 0 || section != getSectionForPosition(position - 1)) {
            holder.letterBackground.setVisibility(View.VISIBLE);
            holder.letterText.setText((String) sectionTitles.get(section));
        } else {
            holder.letterBackground.setVisibility(View.GONE);
        }
        CarModel item = (CarModel) getItem(position);
        String brandName = item.getName();
        // Only the part after the first hyphen is shown, so "X-Y" becomes "Y" and "X-Y-Z" also
        // becomes "Y".
        if (brandName.contains("-")) {
            brandName = brandName.split("-")[1];
        }
        holder.brandText.setText(brandName);

        // Step 1 sizes the logo to 35x35 dp and falls back to the default car icon when the logo
        // path yields no drawable.
        if (selectCar.step == 1) {
            // 处理品牌
            ViewGroup.LayoutParams param = holder.logoImage.getLayoutParams();
            param.width = StringUtils.dip2px(35);
            param.height = StringUtils.dip2px(35);
            holder.logoImage.setLayoutParams(param);
            Drawable drawable = CoreContext.loadDrawable(item.getLogoPath());
            if (drawable != null) {
                holder.logoImage.setImageDrawable(drawable);
            } else {
                holder.logoImage.setImageResource(DrawableIds.default_car_icon);
            }
        } else if (selectCar.step == 2) {
            // 处理车型
            holder.brandText.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.dip2px(16));
            // The tag is set to the logo URL so CarImageCallback can find this ImageView later with
            // findViewWithTag. A recycled row takes the new item's tag.
            holder.logoImage.setTag(item.getLogoUrl());
            Bitmap bitmap = selectCar.logoLoader.loadBitmap(item.getLogoUrl(), new CarImageCallback(this));
            // A bitmap returned at once is shown at 60x40 dp, the same size CarImageCallback
            // applies to bitmaps it places later.
            if (bitmap != null) {
                ViewGroup.LayoutParams param = holder.logoImage.getLayoutParams();
                param.width = StringUtils.dip2px(60);
                param.height = StringUtils.dip2px(40);
                holder.logoImage.setLayoutParams(param);
                holder.logoImage.setImageBitmap(bitmap);
            } else {
                // With no bitmap yet, a non-empty defaultCarImagePath is drawn at 35x35 dp as a
                // placeholder.
                if (StringUtils.isNotEmpty(selectCar.defaultCarImagePath)) {
                    // imageToastShown makes the downloading or no-network toast appear once instead
                    // of on every row bind.
                    if (!selectCar.imageToastShown && StringUtils.isNetworkAvailable()) {
                        StringUtils.showToast("正在下载车辆图片，请稍后...");
                        selectCar.imageToastShown = true;
                    } else if (!selectCar.imageToastShown && !StringUtils.isNetworkAvailable()) {
                        StringUtils.showToast("当前无网络连接，无法获取车辆图片！");
                        selectCar.imageToastShown = true;
                    }
                    ViewGroup.LayoutParams param = holder.logoImage.getLayoutParams();
                    param.width = StringUtils.dip2px(35);
                    param.height = StringUtils.dip2px(35);
                    holder.logoImage.setLayoutParams(param);
                    holder.logoImage.setImageDrawable(CoreContext.loadDrawable(selectCar.defaultCarImagePath));
                } else {
                    // A recycled row drops the previous item's image until this one loads.
                    holder.logoImage.setImageDrawable(null);
                }
            }

            // Listeners are recreated on every bind, so a recycled row reports its current
            // position. A non-empty item tag shows the result button labelled with that tag;
            // otherwise the add button is shown.
            if (selectCar.selectType == 1100) {
                holder.addButton.setOnClickListener(new AddButtonClickListener(this, position, holder));
                holder.resultButton.setOnClickListener(new ResultButtonClickListener(this, position, holder));

                if (StringUtils.isNotEmpty(item.getTag())) {
                    holder.addButton.setVisibility(View.GONE);
                    holder.resultButton.setVisibility(View.VISIBLE);
                    holder.resultButton.setText(item.getTag());
                } else {
                    holder.addButton.setVisibility(View.VISIBLE);
                    holder.resultButton.setVisibility(View.GONE);
                }
            }
        }

        // arrowImage may be absent from the inflated layout. The arrow shows only for a selected
        // item while maxStep is greater than step, so with maxStep 2 it appears at step 1 but
        // never at step 2.
        if (holder.arrowImage != null) {
            if (item.isSelected() && selectCar.maxStep > selectCar.step) {
                holder.arrowImage.setVisibility(View.VISIBLE);
            } else {
                holder.arrowImage.setVisibility(View.GONE);
            }
        }

        return convertView;
    }
}
