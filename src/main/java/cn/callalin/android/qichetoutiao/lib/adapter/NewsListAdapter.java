/*
 * Backs a news list. items holds the article entities, and getView binds each to one of three row
 * layouts chosen by display type, with a title colour from read state and night mode and a stats
 * bar of likes, comments, source and time. loadList hands new data to a RefreshTask posted through
 * CoreContext, which fills items and shows tips through the host fragment. One PopupWindow is
 * built at construction and reused: a row's extra icon opens it through showPopup, which rebinds
 * the like, dislike and close listeners, and those listeners work through the package-private
 * fields.
 */
package cn.callalin.android.qichetoutiao.lib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.ColorRes;
import cn.callalin.android.qichetoutiao.lib.DrawableRes;
import cn.callalin.android.qichetoutiao.lib.LayoutRes;
import cn.callalin.android.qichetoutiao.lib.StyleRes;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;
import cn.callalin.android.qichetoutiao.lib.data.OfflineManager;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.ArticleListEntity;
import cn.callalin.android.qichetoutiao.lib.news.NewsListFragment;
import cn.callalin.android.comment.view.ViewSwitcher;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends BaseAdapter {

    private ImageLoader imageLoader = ImageLoader.getInstance();

    // 列表项数据
    List items = new ArrayList();

    Context context;

    /**
     * Single popup for all rows; its button listeners are replaced on every showPopup, so they
     * refer to the last row that opened it.
     */
    PopupWindow popupWindow;

    /**
     * Holds like state, receives like and dislike events, and parses thumbnail strings for
     * getView.
     */
    OfflineManager actionStore;

    NewsListFragment host;

    private ImageView closeButton;

    private View likeButton;

    private View dislikeButton;

    /**
     * Label inside the popup, not a row's like count; bindStats declares a local of the same name.
     */
    TextView likeText;

    /**
     * One listener for all rows, so the first-display check applies per URI, not per row.
     */
    private FadeImageListener imageListener = new FadeImageListener();

    /**
     * Each image view shows the default picture while loading, for a null or empty URI and on
     * failure, so a row reused for another article shows it until its own image arrives.
     */
    private final DisplayImageOptions displayOptions;

    /**
     * context comes from the host's activity and serves inflation, resources and statistics;
     * initPopup runs here so showPopup always finds the popup views.
     */
    public NewsListAdapter(NewsListFragment host, OfflineManager actionStore) {
        this.host = host;
        this.actionStore = actionStore;
        this.context = host.getActivity();

        initPopup();

        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(DrawableRes.toutiao__image_default)
                .showImageForEmptyUri(DrawableRes.toutiao__image_default)
                .showImageOnFail(DrawableRes.toutiao__image_default)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
    }

    /**
     * Sets the popup label and heart from the stored like state of the article at position, shows
     * the popup at x, y, then binds new listeners that capture this article, position and liked
     * flag. Example: a liked article shows 取消喜欢 with the checked heart, and its LikeClickListener
     * will un-like it.
     */
    void showPopup(View anchor, int x, int y, int position) {
        final ArticleListEntity article = (ArticleListEntity) items.get(position);
        final boolean liked = actionStore.isArticleLiked(article.getArticleId());
        if (liked) {
            likeText.setText("取消喜欢");
            setLeftDrawable(likeText, DrawableRes.toutiao__ic_heart_pop_checked);
        } else {
            likeText.setText("喜欢");
            setLeftDrawable(likeText, DrawableRes.toutiao__ic_heart_pop);
        }

        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        // Focus and outside touch are set after showing; update() applies them to the window
        // already on screen.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        closeButton.setOnClickListener(new DismissListener(this));
        likeButton.setOnClickListener(new LikeClickListener(this, liked, article));
        dislikeButton.setOnClickListener(new DislikeClickListener(this, position, article));
    }

    /**
     * Fills the stats bar of the visible layout child; view is tool1, tool2 or tool3 from getView.
     * It also gives the extra icon a PopupMenuClickListener for this position, so the popup opens
     * for the row as last bound.
     */
    private void bindStats(View view, final ArticleListEntity article, final int position) {
        TextView likeText = (TextView) view
                .findViewById(ViewIds.item_list_news_like_count);
        TextView commentText = (TextView) view
                .findViewById(ViewIds.item_list_news_comment_count);
        TextView timeText = (TextView) view
                .findViewById(ViewIds.item_list_news_time);
        ImageView popMenu = (ImageView) view.findViewById(ViewIds.item_list_news_extra);
        TextView sourceText = (TextView) view
                .findViewById(ViewIds.item_list_news_source);
        boolean isNightMode = UserConfig.getDetailsNightMode();
        if (isNightMode) {
            popMenu.setImageResource(DrawableRes.toutiao__ic_extra_night);
        } else {
            popMenu.setImageResource(DrawableRes.toutiao__ic_extra);
        }
        popMenu.setOnClickListener(new PopupMenuClickListener(this, position));

        int likeCount = article.getUpCount();
        int commentCount = article.getCommentCount();
        final boolean liked = actionStore.isArticleLiked(article.getArticleId());
        // A liked article with a stored count of zero or less still shows 1, so the checked heart
        // never sits beside a hidden count. Example: upCount 0 and liked gives 1; upCount 3 and
        // liked stays 3.
        if (liked && likeCount <= 0) {
            likeCount += 1;
        }
        // A count of zero or less hides the label.
        if (likeCount > 0) {
            likeText.setText(NewsUtils.formatCount(likeCount));
            likeText.setVisibility(View.VISIBLE);
            if (liked) {
                setLeftDrawable(likeText, DrawableRes.toutiao__ic_heart_checked);
            } else {
                setLeftDrawable(likeText, DrawableRes.toutiao__ic_heart_default);
            }
        } else {
            likeText.setVisibility(View.GONE);
        }
        if (commentCount > 0) {
            commentText.setText(NewsUtils.formatCount(commentCount));
            commentText.setVisibility(View.VISIBLE);
        } else {
            commentText.setVisibility(View.GONE);
        }
        sourceText.setText(article.getSource());
        // Image rows of type 1 and 2 hide the time; other types show the formatted publish time.
        if (article.getDisplayType() == 1 || article.getDisplayType() == 2) {
            timeText.setVisibility(View.GONE);
        } else {
            timeText.setText(NewsUtils.formatTime(article.getPublishTime()));
            timeText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A read article gets the read colour in both themes; only unread titles follow night mode.
     * The read flag comes from QicheDao on each bind.
     */
    private void applyTitleColor(TextView view, long articleId) {
        boolean isArticleRead = QicheDao.getInstance().isArticleRead(articleId);
        if (isArticleRead) {
            view.setTextColor(context.getResources().getColor(ColorRes.article_read));
        } else {
            boolean isNightMode = UserConfig.getDetailsNightMode();
            if (isNightMode) {
                view.setTextColor(context.getResources().getColor(ColorRes.news_list_title_text_color_night));
            } else {
                view.setTextColor(context.getResources().getColor(ColorRes.news_list_title_text_color_day));
            }
        }
    }

    /**
     * Adds at the tail, in the batch's order, the entries not already in items. Example: items
     * [A,B] and batch [B,C,D] give [A,B,C,D].
     */
    void appendItems(List newItems) {
        List tempItems = new ArrayList();
        for (Object e : newItems) {
            if (!items.contains(e)) {
                tempItems.add(e);
            }
        }
        items.addAll(tempItems);
    }

    /**
     * Walks the batch backwards and inserts each new entry at the front of tempItems, which keeps
     * the batch's order at the head. Example: items [C,D] and batch [A,B,C] give tempItems [A,B]
     * and items [A,B,C,D].
     */
    void prependItems(List newItems) {
        List tempItems = new ArrayList();
        for (int i = newItems.size() - 1; i >= 0; i--) {
            if (!items.contains(newItems.get(i))) {
                tempItems.add(0, newItems.get(i));
            }
        }
        items.addAll(0, tempItems);
    }

    /**
     * Builds the single popup once and keeps its close, like and dislike views and like label for
     * showPopup and the listeners.
     */
    private void initPopup() {
        View popupView = View.inflate(context, LayoutRes.toutiao__pop_window_item_news, null);
        popupWindow = new PopupWindow(popupView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A transparent background gives the window a background without hiding the layout's own
        // look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(StyleRes.PopMenuAnimation);

        closeButton = (ImageView) popupView.findViewById(ViewIds.btn_pop_close);
        likeButton = popupView.findViewById(ViewIds.ll_pop_like);
        dislikeButton = popupView.findViewById(ViewIds.ll_pop_dislike);
        likeText = (TextView) popupView.findViewById(ViewIds.tv_pop_like);
    }

    /**
     * Returns 0L for a position outside items, and for any position when items is empty.
     */
    public long getArticleIdAt(int position) {
        if (position >= 0 && position < items.size()) {
            return ((ArticleListEntity) items.get(position)).getArticleId();
        }
        return 0L;
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to its
     * minimum size first.
     */
    public void setLeftDrawable(TextView textView, int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Does no work itself: it posts a RefreshTask, so items changes only when that task runs.
     * Arguments map force to refresh, toBottom to loadMore and manual to silent, so toBottom true
     * inserts at the head of a non-empty list, and manual true suppresses tips.
     */
    public void loadList(List newItems, boolean force,
                         boolean toBottom, boolean manual) {
        CoreContext.post(new RefreshTask(this, force, newItems, toBottom, manual));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns null for any position; row data is read through getArticleIdAt, getCommentCountAt
     * and the first and last accessors.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * convertView is reused with a ViewHolder in its tag, so the findViewById lookups run once per
     * inflated row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, LayoutRes.toutiao__item_list_news, null);
            holder = new ViewHolder(this);
            holder.switcher = (ViewSwitcher) convertView
                    .findViewById(ViewIds.item_list_news_switcher);
            holder.rightImage = (ImageView) convertView
                    .findViewById(ViewIds.item_list_news_right_image);
            holder.image1 = (ImageView) convertView
                    .findViewById(ViewIds.item_list_news_image1);
            holder.image2 = (ImageView) convertView
                    .findViewById(ViewIds.item_list_news_image2);
            holder.image3 = (ImageView) convertView
                    .findViewById(ViewIds.item_list_news_image3);
            holder.title0 = (TextView) convertView
                    .findViewById(ViewIds.item_list_news_title0);
            holder.title1 = (TextView) convertView
                    .findViewById(ViewIds.item_list_news_title1);
            holder.title2 = (TextView) convertView
                    .findViewById(ViewIds.item_list_news_title2);
            holder.tool1 = convertView.findViewById(ViewIds.item_list_news_tool1);
            holder.tool2 = convertView.findViewById(ViewIds.item_list_news_tool2);
            holder.tool3 = convertView.findViewById(ViewIds.item_list_news_tool3);
            holder.divider = (ImageView) convertView
                    .findViewById(ViewIds.item_list_news_divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Theme resources are set on every bind, so a reused row picks up a night mode change
        // after notifyDataSetChanged.
        boolean isNightMode = UserConfig.getDetailsNightMode();
        if (isNightMode) {
            convertView.setBackgroundResource(DrawableRes.toutiao__bg_item_list_night);
            holder.divider.setImageResource(DrawableRes.toutiao__list_divider_night);
        } else {
            convertView.setBackgroundResource(DrawableRes.toutiao__bg_item_list_day);
            holder.divider.setImageResource(DrawableRes.toutiao__list_divider);
        }

        ArticleListEntity article = (ArticleListEntity) items.get(position);
        int displayType = article.getDisplayType();
        // The image cases below handle a null or too short array.
        String[] images = actionStore.parseStringArray(article.getThumbnails());
        // The display type picks the switcher child: 0 for text only, 1 and 2 for one right image,
        // 3 for three images, each with its own title and stats bar.
        switch (displayType) {
            case 0: // 无图
                applyTitleColor(holder.title0, article.getArticleId());
                holder.switcher.setDisplayedChild(0);
                holder.title0.setText(article.getTitle());
                bindStats(holder.tool1, article, position);
                break;
            case 1: // 有图
            case 2:
                applyTitleColor(holder.title1, article.getArticleId());
                holder.switcher.setDisplayedChild(1);
                holder.title1.setText(article.getTitle());
                holder.rightImage.setVisibility(View.VISIBLE);
                // At least one thumbnail is needed, otherwise the right image shows the empty-uri
                // placeholder instead of a recycled row's picture.
                if (images != null && images.length > 0) {
                    imageLoader.displayImage(images[0], holder.rightImage,
                            displayOptions, imageListener);
                } else {
                    imageLoader.displayImage(null, holder.rightImage, displayOptions, imageListener);
                }
                bindStats(holder.tool2, article, position);
                break;
            case 3: // 多图
                applyTitleColor(holder.title2, article.getArticleId());
                holder.switcher.setDisplayedChild(2);
                holder.title2.setText(article.getTitle());
                // All three images load only when there are at least three thumbnails. With fewer,
                // all three show the empty-uri placeholder.
                if (images != null && images.length > 2) {
                    imageLoader.displayImage(images[0], holder.image1,
                            displayOptions, imageListener);
                    imageLoader.displayImage(images[1], holder.image2,
                            displayOptions, imageListener);
                    imageLoader.displayImage(images[2], holder.image3,
                            displayOptions, imageListener);
                } else {
                    imageLoader.displayImage(null, holder.image1, displayOptions, imageListener);
                    imageLoader.displayImage(null, holder.image2, displayOptions, imageListener);
                    imageLoader.displayImage(null, holder.image3, displayOptions, imageListener);
                }
                bindStats(holder.tool3, article, position);
                break;
            case 4:
                break;
            case 5:
                break;
            // Unknown types use the text-only child without binding stats, and hide rightImage,
            // which types 1 and 2 set visible again.
            default:
                applyTitleColor(holder.title0, article.getArticleId());
                holder.switcher.setDisplayedChild(0);
                holder.title0.setText(article.getTitle());
                holder.rightImage.setVisibility(View.GONE);
                break;
        }

        return convertView;
    }

    /**
     * AdapterView consults this to decide whether to show its empty view.
     */
    @Override
    public boolean isEmpty() {
        return StringUtils.isEmptyCollection(items);
    }

    public boolean isEmptyList() {
        return getCount() <= 0;
    }

    public int getCommentCountAt(int position) {
        if (position >= 0 && position < items.size()) {
            return ((ArticleListEntity) items.get(position)).getCommentCount();
        }
        return 0;
    }

    /**
     * Id of the head entry, where prependItems inserts, or 0 when the list is empty.
     */
    public long getFirstArticleId() {
        if (!StringUtils.isEmptyCollection(items)) {
            return ((ArticleListEntity) items.get(0)).getArticleId();
        }
        return 0;
    }

    /**
     * Id of the tail entry, where appendItems adds, or 0 when the list is empty.
     */
    public long getLastArticleId() {
        if (!StringUtils.isEmptyCollection(items)) {
            return ((ArticleListEntity) items.get(items.size() - 1)).getArticleId();
        }
        return 0;
    }

    /**
     * Publish time of the tail entry, or 0 when the list is empty.
     */
    public long getLastPublishTime() {
        if (!StringUtils.isEmptyCollection(items)) {
            return ((ArticleListEntity) items.get(items.size() - 1)).getPublishTime();
        }
        return 0;
    }

    /**
     * Publish time of the head entry, or 0 when the list is empty.
     */
    public long getFirstPublishTime() {
        if (!StringUtils.isEmptyCollection(items)) {
            return ((ArticleListEntity) items.get(0)).getPublishTime();
        }
        return 0;
    }

}
