/*
 * A RecommendCommentView that is always built on the application context, so code holding no
 * activity can create it through the no-argument constructor.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import cn.callalin.android.comment.view.RecommendCommentView;
import cn.callalin.android.core.app.CoreContext;

/**
 * The comment list's header of recommended comments, as the comment module builds it from the
 * class registered with CommentApi: through a no-argument constructor, on the application context,
 * like CommentItemView.
 */
public class CommentHeaderView extends RecommendCommentView {

    public CommentHeaderView() {
        super(CoreContext.getApplication());
    }
}
