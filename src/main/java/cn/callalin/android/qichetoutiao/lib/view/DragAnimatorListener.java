package cn.callalin.android.qichetoutiao.lib.view;

/**
 * a clears grid.enableSwap and b sets it again.
 */
class DragAnimatorListener extends com.a.a.c {
    final DragGridView grid;

    DragAnimatorListener(DragGridView view) {
        this.grid = view;
    }

    @Override
    public void a(com.a.a.a_2 animation) {
        grid.enableSwap = false;
    }

    @Override
    public void b(com.a.a.a_2 animation) {
        grid.enableSwap = true;
    }
}
