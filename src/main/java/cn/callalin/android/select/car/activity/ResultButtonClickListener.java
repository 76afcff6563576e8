/*
 * Sends a click on a row's result button to SelectCar.showSelectPopup with the bound position and
 * the row's buttons, opening the same popup as AddButtonClickListener.
 */
package cn.callalin.android.select.car.activity;

import android.view.View;

class ResultButtonClickListener implements View.OnClickListener {
    final CarListAdapter adapter;
    final int position;
    final CarItemViewHolder holder;

    ResultButtonClickListener(CarListAdapter adapter, int position, CarItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.selectCar.showSelectPopup(position, holder.resultButton, holder.addButton);
    }
}
