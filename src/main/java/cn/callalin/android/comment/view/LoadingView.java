/*
 * Shows a loading image that runs the circle_loading animation from the moment the view is built.
 * Every constructor inflates the same layout and fills this view with it.
 */
package cn.callalin.android.comment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.callalin.android.comment.AnimRes;
import cn.callalin.android.comment.LayoutIds;
import cn.callalin.android.comment.ViewIds;

public class LoadingView extends LinearLayout {

    private ImageView loadingImage;
    private AnimationSet animation;

    public LoadingView(Context context) {
        super(context);
        initView();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        initView();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), LayoutIds.cmt__view_loading, null);
        loadingImage = (ImageView) view.findViewById(ViewIds.loading);
        // The loaded animation must be an AnimationSet for this cast to hold.
        animation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), AnimRes.circle_loading);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Started once at construction; nothing in this class stops or restarts it.
        loadingImage.startAnimation(animation);
    }


}
