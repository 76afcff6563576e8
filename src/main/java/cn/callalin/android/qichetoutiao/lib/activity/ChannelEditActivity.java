/*
 * Lets the user reorder subscribed channels and move channels between the shown and not-added
 * grids. loadChannels fills two lists from the DAO, using flag 0 for shown channels and 1 for
 * not-added ones. The adapters are built on those same list objects, so their edits land in the
 * lists that saveChannels writes. Edit mode is kept in selectedAdapter, and refresh reveals the
 * "done" button. saveChannels runs from that button, or from back while editing. It renumbers the
 * order, persists both lists, broadcasts the change and leaves edit mode.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.qichetoutiao.lib.LayoutRes;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.adapter.AllChannelAdapter;
import cn.callalin.android.qichetoutiao.lib.adapter.ChannelAdapter;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;
import cn.callalin.android.qichetoutiao.lib.view.DragGridView;

import java.util.ArrayList;
import java.util.List;

public class ChannelEditActivity extends BaseTitleActivity {
    private TextView tipsView;
    private DragGridView dragGrid;
    private GridView allGrid;
    /**
     * Positions 0 and 1 of the drag grid are special. This same array is handed to the drag grid
     * and returned by getSpecialItemPositions.
     */
    private int[] specialItemPositions = {0, 1};

    List<CategoryEntity> selectedChannels =  new ArrayList<CategoryEntity>();   //当前展示的频道
    List<CategoryEntity> allChannels = new ArrayList<CategoryEntity>();         //未添加的频道
    ChannelAdapter selectedAdapter;             //当前展示适配器
    AllChannelAdapter allAdapter;               //未添加的适配器

    private void saveChannels() {
        updateTips(false);
        hideRightButton();

        // Sort values are 1-based positions: the first shown channel gets 1 and the third gets 3.
        // This runs even outside edit mode, but then it only changes the in-memory objects.
        for (int i = 0; i < selectedChannels.size(); i++) {
            CategoryEntity category = selectedChannels.get(i);
            category.setSort(i+1);
            Logger.debug("ChannelEdit",category.getCategoryName());
        }

        // Storage is written only in edit mode. The shown channels come first in the combined
        // list, followed by the not-added ones.
        if (selectedAdapter.isEditMode()) {
            List categories = new ArrayList();
            categories.addAll(selectedChannels);
            categories.addAll(allChannels);
            QicheDao.getInstance().replaceCategories(categories);

            Intent it = new Intent("cn.callalin.android.qichetoutiao.EDIT_CHANNEL");
            // Operation code 3 goes with the edit-channel action so receivers can tell what kind
            // of change was made.
            it.putExtra("qc_extra_channel_operation", 3);
            sendBroadcast(it);
        }

        // The adapter and the grid each keep their own edit flag, so both are reset together to
        // stay in step.
        selectedAdapter.setEditMode(false);
        dragGrid.setEditModel(false);
    }

    private void loadChannels() {
        // addAll appends, so calling this a second time would duplicate every channel.
        selectedChannels.addAll(QicheDao.getInstance().getCategoriesByMine(0));
        allChannels.addAll(QicheDao.getInstance().getCategoriesByMine(1));
    }

    /**
     * Linear scan that returns true when the position appears in the array. For example, 1 gives
     * true and 2 gives false.
     */
    public boolean isSpecialItem(int position) {
        boolean flag = false;
        for (int i = 0; i < specialItemPositions.length; i++) {
            if (specialItemPositions[i] == position) {
                flag = true;
                break;
            }
        }

        return flag;
    }

    public void updateTips(boolean editMode) {
        if (tipsView != null) {
            if (editMode) {
                tipsView.setText("拖动排序，单击删除");
            } else {
                tipsView.setText("点击进入，长按编辑");
            }
        }
    }

	@Override
	public void initData() {
        loadChannels();
        super.setTitleText("订阅管理");
        super.setRightButtonText("完成");
        hideRightButton();
	}

	@Override
	public String getStatName() {
		return "频道编辑";
	}

	@Override
	public void initListeners() {
        tipsView = (TextView) this.findViewById(ViewIds.channel_edit_tips);
        dragGrid = (DragGridView) this.findViewById(ViewIds.channel_edit_drag_grid);
        allGrid = (GridView) this.findViewById(ViewIds.channel_edit_grid_all);

        selectedAdapter = new ChannelAdapter(this, selectedChannels);
        allAdapter = new AllChannelAdapter(this, allChannels);
        dragGrid.setAdapter(selectedAdapter);
        allGrid.setAdapter(allAdapter);

        //设置条目监听器
        dragGrid.setOnItemClickListener(new ChannelItemClickListener(this));
        allGrid.setOnItemClickListener(new ChannelAddClickListener(this));

        dragGrid.setSpecialItemPosition(specialItemPositions);
	}

	@Override
	public void releaseResources() {
        // Guards against releaseResources running before initListeners has assigned the grid.
        if (dragGrid != null) {
            dragGrid.recycleDragBitmap();
        }
	}

    /**
     * 特殊条目的位置
     */
    public int[] getSpecialItemPositions() {
        return specialItemPositions;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes.toutiao__activity_channel_edit);
	}

    /**
     * Refresh only shows the "done" button, which is hidden again by initData and saveChannels.
     */
    public void refresh() {
        showRightButton();
    }

    @Override
    public void onBackPressed() {
        // While editing, back saves and stays on the page. A second back, now out of edit mode,
        // closes it.
        if (selectedAdapter.isEditMode()) {
            saveChannels();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == this.rightButton) {
            saveChannels();
        } else {
            super.onClick(view);
        }
    }
}
