/*
 * Builds the requests for article lists, article detail, remote settings and user uploads, and
 * parses the JSON replies into entities. Each list loader can first pass cached rows from
 * ArticleLoader to onListUpdated and stop if the first cached row is not expired. Otherwise it
 * sends a request whose callback parses the reply, calls onListLoaded or onArticleLoaded, and
 * saves to QicheDao. Category, recommend and hot lists share one cache, keyed by the category id,
 * by -1 and by -2.
 */
package cn.callalin.android.qichetoutiao.lib.api;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;
import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.ArticleEntity;
import cn.callalin.android.qichetoutiao.lib.entity.ArticleListEntity;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleApi {

    /**
     * SlideMenuCallback stores the slide-menu entry of the reply through UserConfig; failures are
     * ignored.
     */
    public static void loadConfig() {
        HttpUtils.get("http://settings.example/api/open/config/check.htm?format=json", new SlideMenuCallback());
    }

    /**
     * With useCache, cached rows reach onListUpdated and the request is skipped unless the first
     * row is expired. An empty cache always falls through to the request, whose reply later
     * reaches onListLoaded.
     */
    public static void loadArticleList(long categoryId, long articleId, boolean isLatest, boolean useCache, ListCallback listener) {
        if (useCache) {
            List list = ArticleLoader.getCachedArticles(categoryId);
            if (!StringUtils.isEmptyCollection(list)) {
                if (listener != null) {
                    listener.onListUpdated(list);
                }
                //缓存未过期时不再请求
                boolean needUpdate = NewsUtils.isExpired(((ArticleListEntity) list.get(0)).getUpdateTime());
                if (!needUpdate) {
                    return;
                }
            }
        }

        Logger.debug("NewsLog", "categoryId--" + categoryId);
        StringBuilder sb = new StringBuilder("http://news.example/api/open/article/list.htm");
        sb.append("?").append("categoryId=").append(categoryId);
        // articleId and isLatest are sent only for a positive articleId; e.g. categoryId 5 with
        // articleId 0 sends just categoryId=5.
        if (articleId > 0) {
            sb.append("&").append("articleId=").append(articleId).append("&").append("isLatest=").append(isLatest);
        }
        HttpUtils.get(sb.toString(), new CategoryListCallback(listener));
    }

    /**
     * Cache handling matches loadArticleList but uses key -2, the category HotListCallback gives
     * every saved row, so the cached and saved lists line up.
     */
    public static void loadHotList(String readIds, String recommendIds, String hotIds, String ignoreIds, long time, boolean isLatest, boolean useCache, ListCallback listener) {
        // Ids that StringUtils.isEmpty reports as empty become an empty string, so each of the
        // four id parameters is posted with a value.
        if (StringUtils.isEmpty(readIds)) {
            readIds = "";
        }
        if (StringUtils.isEmpty(recommendIds)) {
            recommendIds = "";
        }
        if (StringUtils.isEmpty(hotIds)) {
            hotIds = "";
        }
        if (StringUtils.isEmpty(ignoreIds)) {
            ignoreIds = "";
        }

        if (useCache) {
            List list = ArticleLoader.getCachedArticles(-2L);
            if (!StringUtils.isEmptyCollection(list)) {
                if (listener != null) {
                    listener.onListUpdated(list);
                }
                //缓存未过期时不再请求
                boolean needUpdate = NewsUtils.isExpired(((ArticleListEntity) list.get(0)).getUpdateTime());
                if (!needUpdate) {
                    return;
                }
            }
        }

        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("articleReadIdList", readIds));
        params.add(new BasicNameValuePair("articleIgnoreIdList", ignoreIds));
        params.add(new BasicNameValuePair("articleRecommendIdList", recommendIds));
        params.add(new BasicNameValuePair("articleHotIdList", hotIds));
        // articleTime is posted only for a positive time, while isLatest is posted in every case.
        if (time > 0) {
            params.add(new BasicNameValuePair("articleTime", String.valueOf(time)));
        }
        params.add(new BasicNameValuePair("isLatest", String.valueOf(isLatest)));
        HttpUtils.postWithParams("http://news.example/api/open/article/hotList.htm", params, new HotListCallback(listener));
    }

    /**
     * Same flow as loadHotList, with cache key -1, which RecommendListCallback writes into every
     * saved row.
     */
    public static void loadRecommendList(String readIds, String recommendIds, String hotIds, String ignoreIds, long time, boolean isLatest, boolean useCache, ListCallback listener) {
        if (StringUtils.isEmpty(readIds)) {
            readIds = "";
        }
        if (StringUtils.isEmpty(recommendIds)) {
            recommendIds = "";
        }
        if (StringUtils.isEmpty(hotIds)) {
            hotIds = "";
        }
        if (StringUtils.isEmpty(ignoreIds)) {
            ignoreIds = "";
        }

        if (useCache) {
            List list = ArticleLoader.getCachedArticles(-1L);
            if (!StringUtils.isEmptyCollection(list)) {
                if (listener != null) {
                    listener.onListUpdated(list);
                }
                //缓存未过期时不再请求
                boolean needUpdate = NewsUtils.isExpired(((ArticleListEntity) list.get(0)).getUpdateTime());
                if (!needUpdate) {
                    return;
                }
            }
        }

        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("articleReadIdList", readIds));
        params.add(new BasicNameValuePair("articleIgnoreIdList", ignoreIds));
        params.add(new BasicNameValuePair("articleRecommendIdList", recommendIds));
        params.add(new BasicNameValuePair("articleHotIdList", hotIds));
        if (time > 0) {
            params.add(new BasicNameValuePair("articleTime", String.valueOf(time)));
        }
        params.add(new BasicNameValuePair("isLatest", String.valueOf(isLatest)));
        HttpUtils.postWithParams("http://news.example/api/open/article/recommendList.htm", params, new RecommendListCallback(listener));
    }

    /**
     * A stored article is returned with no request. Otherwise ArticleDetailCallback fetches it and
     * saves the parsed result, so later calls are served from QicheDao.
     */
    public static void loadArticleDetail(long articleId, ArticleCallback listener) {
        ArticleEntity article = QicheDao.getInstance().getArticle(articleId);
        if (article != null) {
            if (listener != null) {
                listener.onArticleLoaded(article);
            }
        } else {
            StringBuilder sb = new StringBuilder("http://news.example/api/open/article/detail.htm");
            sb.append("?").append("articleId=").append(articleId);
            HttpUtils.get(sb.toString(), new ArticleDetailCallback(listener));
        }
    }

    /**
     * A null config or empty config text is logged and not sent; ConfigUploadCallback sets
     * uploadTime only after the post succeeds.
     */
    public static void uploadConfig(ConfigEntity config) {
        if (config == null || StringUtils.isEmpty(config.getConfig())) {
            Logger.warn("NewsLog", "config is null");
            return;
        }

        HttpUtils.post("http://news.example/api/open/user/upload/profile.htm", config.getConfig(), "content-type:application/json", new ConfigUploadCallback(config));
    }

    /**
     * Empty action text is not sent; ActionUploadCallback clears the stored events once the server
     * accepts the upload.
     */
    public static void uploadAction(String actions) {
        if (!StringUtils.isEmpty(actions)) {
            HttpUtils.post("http://news.example/api/open/user/upload/action.htm", actions, "content-type:application/json", new ActionUploadCallback());
        }
    }

//======================parse
    protected static void parseArticleDetail(String rawResult, ArticleEntity article) {
        // An empty reply leaves the article untouched, and malformed JSON is printed with no field
        // set. Missing keys give 0 or empty text through the opt calls, so a partial reply still
        // fills the entity.
        if (!StringUtils.isNotEmpty(rawResult)) {
            return;
        }

        try {
            JSONObject rst = new JSONObject(rawResult);
            article.setCategoryId(rst.optInt("categoryId"));
            article.setPublishTime(rst.optLong("publishTime"));
            article.setArticleId(rst.optInt("articleId"));
            article.setAuthor(optString(rst, "author"));
            article.setContent(optString(rst, "content"));
            article.setImages(optString(rst, "images"));
            article.setMediaId(rst.optInt("mediaId"));
            // mediaName passes through NewsUtils.stripSuffix, as the list's source field does.
            article.setMediaName(NewsUtils.stripSuffix(optString(rst, "mediaName")));
            article.setSourceUrl(optString(rst, "sourceUrl"));
            article.setTitle(optString(rst, "title"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one entity per element of articles to the caller's list. clearUp, articles, and each
     * element's content and action objects are required: a missing one ends parsing, and rows
     * added before that stay in the list.
     */
    protected static void parseArticleList(String rawResult, List entities) {
        if (!StringUtils.isNotEmpty(rawResult)) {
            return;
        }

        try {
            JSONObject rst = new JSONObject(rawResult);
            boolean clearUp = rst.getBoolean("clearUp");
            JSONArray array = rst.getJSONArray("articles");
            if (array != null) {
                JSONObject obj;
                JSONObject content;
                JSONObject action;
                ArticleListEntity entity;

                int size = array.length();
                for (int i = 0; i < size; i++) {
                    obj = array.getJSONObject(i);
                    entity = new ArticleListEntity();
                    // clearUp is static and set per row, so an empty articles array keeps the
                    // previous reply's value. Callbacks read it right after parsing and save only
                    // non-empty lists.
                    ArticleListEntity.clearUp = clearUp;

                    entity.setArticleId(obj.optInt("articleId"));
                    entity.setCategoryId(obj.optInt("categoryId"));

                    content = obj.getJSONObject("content");
                    if (content != null) {
                        entity.setTitle(optString(content, "title"));
                        entity.setAuthor(optString(content, "author"));
                        entity.setSource(NewsUtils.stripSuffix(optString(content, "source")));
                        entity.setThumbnails(optString(content, "thumbnails"));
                        entity.setPublishTime(content.optLong("publishTime"));
                        entity.setUpCount(content.optInt("upCount"));
                        entity.setDisplayType(content.optInt("displayType"));
                        entity.setCommentCount(content.optInt("commentCount"));
                        entity.setRecommendHot(content.optInt("recommendHot"));

                        // Records the parse time as updateTime, the value NewsUtils.isExpired
                        // checks when this row is later read from the cache.
                        entity.setUpdateTime(System.currentTimeMillis());
                    }

                    action = obj.getJSONObject("action");
                    if (action != null) {
                        entity.setType(action.optInt("type"));
                        entity.setContent(optString(action, "content"));
                    }

                    entities.add(entity);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Absent text fields come back as empty strings rather than null.
     */
    private static String optString(JSONObject obj, String key) {
        return StringUtils.optString(obj, key, "");
    }
}
