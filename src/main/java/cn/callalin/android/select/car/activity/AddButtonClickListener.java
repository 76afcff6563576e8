/*
 * Forwards a click on a row's add button to SelectCar.showSelectPopup, passing the row position
 * captured at bind time and that row's result and add buttons.
 */
package cn.callalin.android.select.car.activity;

import android.view.View;

class AddButtonClickListener implements View.OnClickListener {
    final CarListAdapter adapter;
    final int position;
    final CarItemViewHolder holder;

    AddButtonClickListener(CarListAdapter adapter, int position, CarItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.selectCar.showSelectPopup(position, holder.resultButton, holder.addButton);
    }
}
