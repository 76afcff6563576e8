/*
 * Runnable that, when run, switches the owning CommentView's switcher to the child at the stored
 * index.
 */
package cn.callalin.android.comment.view;

class DisplayChildTask implements Runnable {
    final CommentView owner;
    final int index;

    DisplayChildTask(CommentView commentView, int index) {
        this.owner = commentView;
        this.index = index;
    }

    public void run() {
        this.owner.switcher.setDisplayedChild(this.index);
    }
}
