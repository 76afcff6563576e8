/*
 * Handles one gesture at a time. onInterceptTouchEvent watches moves until startPullIfDown decides
 * a pull has begun; the layout then takes the events, and onTouchEvent turns the finger's distance
 * into offset. Every offset change requests a layout, and onLayout places the header just above
 * the content, with both shifted down by offset. The open flag compares offset with the header
 * height and decides on release whether a refresh is asked for.
 */
package cn.callalin.android.qichetoutiao.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * Pull-to-refresh frame: its first child is the header, kept above the top edge, and its second the
 * content. Pulling down while the content is at its top draws the header into view. Past the
 * header's height the layout is open; releasing it open asks for a refresh through
 * OnActionPullListener.onRefresh. With stop-in-action-view set, the header then stays in view until
 * finishRefresh.
 */
public class PullRefreshLayout extends ViewGroup {

    private OnActionPullListener actionListener;
    private OnPullStateChangeListener stateListener;
    private boolean stopInActionView;
    private boolean open;
    /**
     * Set once a gesture qualifies as a pull; while it is true this layout, not the content,
     * receives the moves.
     */
    private boolean pulling;
    /**
     * The Y of the last ACTION_DOWN; all pull distances are measured from it.
     */
    private float downY;
    /**
     * How far the content is moved down, in pixels; 0 hides the header.
     */
    private int offset;
    private final int touchSlop;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnActionPullListener(OnActionPullListener listener) {
        actionListener = listener;
    }

    public void setOnPullStateChangeListener(OnPullStateChangeListener listener) {
        stateListener = listener;
    }

    public void setEnableStopInActionView(boolean enable) {
        stopInActionView = enable;
    }

    /**
     * True while the finger holds the header pulled past its full height.
     */
    public boolean isOpen() {
        return open;
    }

    /**
     * Hides the header again, unless the finger is still pulling it.
     */
    public void finishRefresh() {
        // During a pull this does nothing, because the release sets the offset itself.
        if (!pulling) {
            setOffset(0);
        }
    }

    private int headerHeight() {
        // The first child's measured height, which is 0 before the first measure pass.
        return getChildAt(0).getMeasuredHeight();
    }

    private void setOffset(int value) {
        offset = value;
        // requestLayout makes onLayout place both children at the new offset.
        requestLayout();
    }

    private boolean contentAtTop() {
        View content = getChildAt(1);
        if (content instanceof AbsListView) {
            AbsListView list = (AbsListView) content;
            // An empty list counts as at top. Otherwise the first item must be showing with its
            // top not above the top padding; a top of -10 with padding 0 means the list is
            // scrolled.
            return list.getChildCount() == 0 || (list.getFirstVisiblePosition() == 0
                    && list.getChildAt(0).getTop() >= list.getPaddingTop());
        }
        // Any other content is at top when it cannot scroll further up.
        return !content.canScrollVertically(-1);
    }

    private void startPullIfDown(MotionEvent ev) {
        // Only a downward move longer than the touch slop starts a pull: with slop 16 and the
        // finger down at 100, y must pass 116. onPullStart fires once per pull because pulling is
        // checked first.
        if (!pulling && ev.getY() - downY > touchSlop && contentAtTop()) {
            pulling = true;
            if (actionListener != null) {
                actionListener.onPullStart();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            // Each new gesture starts unpulled, even if the previous one ended without an UP.
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startPullIfDown(ev);
        }
        // Once this returns true, the content gets a cancel and the remaining events go to
        // onTouchEvent.
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startPullIfDown(ev);
                if (pulling) {
                    // The header follows the finger at half its speed.
                    setOffset(Math.max(0, (int) ((ev.getY() - downY) / 2)));
                    // With the finger down at 100 and now at 400, offset is 150, which opens a
                    // 120-high header; moving back below 340 closes it again.
                    boolean nowOpen = offset >= headerHeight();
                    // The listener hears only transitions, not every move.
                    if (nowOpen != open) {
                        open = nowOpen;
                        if (stateListener != null) {
                            if (open) {
                                stateListener.onOpen();
                            } else {
                                stateListener.onClose();
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // Only a release while open refreshes, and CANCEL is treated the same as UP.
                    boolean refresh = open;
                    open = false;
                    if (refresh && actionListener != null) {
                        // onRefresh runs before the header moves, and onEnd always runs last.
                        actionListener.onRefresh();
                    }
                    // With stop-in-action-view the header stays at exactly its full height until
                    // finishRefresh; otherwise it snaps back at once.
                    setOffset(refresh && stopInActionView ? headerHeight() : 0);
                    if (actionListener != null) {
                        actionListener.onEnd();
                    }
                }
                break;
            default:
                break;
        }
        // Always consuming keeps the gesture here when no child takes the down event.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size of both specs as given, whatever their mode; the layout needs exactly two
        // children.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // The header may be up to the full height, and the content always fills the whole layout,
        // so a pull pushes its lower part below the bottom edge.
        measureChild(getChildAt(0), widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        getChildAt(1).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // The header's bottom sits at offset: offset 0 keeps it fully above the top, and offset 60
        // with a 120-high header shows its lower half.
        getChildAt(0).layout(0, offset - headerHeight(), width, offset);
        getChildAt(1).layout(0, offset, width, offset + (b - t));
    }
}
