/*
 * Singleton data access for the local qiche.db database, built by DatabaseBuilder at version 1
 * from a bundled SQL file, with an empty upgrade hook. It caches categories, per-category article
 * lists, articles, user article actions, config and events. Its queries return entities, counts or
 * comma-joined id strings, using the cursor mappers in this package for single columns. Saving
 * events can fire a content change notification on a fixed URI. Saving article lists trims each
 * category to its 200 newest rows.
 */
package cn.callalin.android.qichetoutiao.lib.db;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.core.db.DatabaseBuilder;
import cn.callalin.android.core.db.DatabaseManager;
import cn.callalin.android.core.db.DbUpgradeListener;
import cn.callalin.android.core.db.SqlQuery;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.qichetoutiao.lib.entity.ArticleEntity;
import cn.callalin.android.qichetoutiao.lib.entity.ArticleListEntity;
import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;
import cn.callalin.android.qichetoutiao.lib.entity.EventEntity;
import cn.callalin.android.qichetoutiao.lib.entity.UserArticleEntity;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class QicheDao implements DbUpgradeListener {
    private static QicheDao instance;
    private DatabaseManager database;

    private QicheDao() {
        this.database = new DatabaseBuilder().setDbName("qiche.db").setVersion(1).setCreateSqlFile("db" + File.separator + "qiche.sql").setUpgradeListener(this).build();
    }

    /**
     * Creates the single instance on the first call; later calls return that same object and its
     * database manager.
     */
    public static QicheDao getInstance() {
        if (instance == null) {
            instance = new QicheDao();
        }
        return instance;
    }

    /**
     * Deletes a category's rows with _id strictly below maxId, so the row at maxId itself is kept;
     * saveArticleList calls it with getMaxArticleListId's result.
     */
    private void deleteOldArticleList(long categoryId, long maxId) {
        this.database.deleteByClass(ArticleListEntity.class, "category_id=? and _id<?", new String[]{String.valueOf(categoryId), String.valueOf(maxId)});
    }

    /**
     * Counts every row of t_event through EventCountMapper, reading the aliased count column.
     */
    private int countEvents() {
        return ((Integer) this.database.queryOne(new EventCountMapper(this), SqlQuery.create("select count(_id) as fuck from t_event", new String[0]))).intValue();
    }

    private int countArticleList(long categoryId) {
        Integer count = (Integer) this.database.queryOne(new ArticleCountMapper(this), SqlQuery.create("select count(_id) as fuck from t_article_list where category_id=?", String.valueOf(categoryId)));
        // A null result from queryOne is treated as 0 rows.
        return count != null ? count.intValue() : 0;
    }

    private long getMaxArticleListId(long categoryId) {
        List ids = this.database.queryList(new IdMapper(this), SqlQuery.create("select _id from t_article_list where category_id=? order by _id desc limit 200", String.valueOf(categoryId)));
        // The 200th newest id, below which rows are trimmed; no rows give 0.
        return ids.isEmpty() ? 0 : ((Long) ids.get(ids.size() - 1)).longValue();
    }

    /**
     * Returns an empty string rather than null when no category row has this category_id.
     */
    public String getCategoryName(long categoryId) {
        CategoryEntity c = this.database.queryFirst(CategoryEntity.class, SqlQuery.create("select * from t_category where category_id=?", String.valueOf(categoryId)));
        return c != null ? c.getCategoryName() : "";
    }

    public List getCategoriesByMine(int mine) {
        // The argument picks the query. 0 returns the user's channels (mine=1) ordered by sort,
        // and 1 returns the channels not chosen (mine=0). Any other value returns every category
        // with a positive category_id.
        return mine == 0 ? this.database.queryEntities(CategoryEntity.class, SqlQuery.create("select * from t_category where mine=1 order by sort asc", new String[0])) : mine == 1 ? this.database.queryEntities(CategoryEntity.class, SqlQuery.create("select * from t_category where mine=0", new String[0])) : this.database.queryEntities(CategoryEntity.class, SqlQuery.create("select * from t_category where category_id>0", new String[0]));
    }

    public List getArticleListPage(long categoryId, int pageSize) {
        // Rows come newest first by _id, and pageSize bounds the count through the LIMIT
        // parameter.
        return this.database.queryEntities(ArticleListEntity.class, SqlQuery.create("select * from t_article_list where category_id=? order by _id desc limit ?", String.valueOf(categoryId), String.valueOf(pageSize)));
    }

    public void updateCategory(long id, int mine, int sort) {
        // The id is the row key passed to findById; when it finds no category, nothing is changed.
        CategoryEntity c = (CategoryEntity) this.database.findById(CategoryEntity.class, id);
        if (c != null) {
            c.setMine(mine);
            c.setSort(sort);
            this.database.update(c);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    public void saveArticle(ArticleEntity article) {
        // Copies the primary key of a stored row with the same article_id onto the argument before
        // save, so the stored row is the one written; the passed entity is changed in place.
        ArticleEntity existing = this.database.queryFirst(ArticleEntity.class, SqlQuery.create("select * from t_article where article_id=?", String.valueOf(article.getArticleId())));
        if (existing != null) {
            article.setId(existing.getId());
        }
        this.database.save(article);
    }

    public void saveConfig(ConfigEntity config) {
        // Removes every row in the user config group before the insert, so repeated calls do not
        // pile up user rows as long as the inserted config belongs to that group.
        this.database.deleteByClass(ConfigEntity.class, "config_group=?", new String[]{"user"});
        this.database.insert(config);
    }

    public void saveEvent(EventEntity event) {
        this.database.insert(event);
        // Always inserts first. The notification fires for action type 2 or 3 without counting, or
        // once more than 3 events are stored; the fourth type-1 event, for example, triggers it.
        if (event.getActionType() == 3 || event.getActionType() == 2 || countEvents() > 3) {
            // Passing null as the observer means no observer is excluded from the notification.
            CoreContext.getApplication().getContentResolver().notifyChange(Uri.parse("content://cn.callalin.android.qichetoutiao.event"), null);
        }
    }

    public void saveUserArticle(UserArticleEntity entity) {
        // Inserts only when no row has the same article_id and action_type, so marking an article
        // with the same action twice keeps one row.
        if (this.database.queryFirst(UserArticleEntity.class, SqlQuery.create("select * from t_user_article where article_id=? and action_type=?", String.valueOf(entity.getArticleId()), String.valueOf(entity.getActionType()))) == null) {
            this.database.insert(entity);
        }
    }

    public void saveCategories(List data) {
        // An empty list leaves the category table as it is.
        if (!StringUtils.isEmptyCollection(data)) {
            // The user's channels must be read before the delete below removes every row, or their
            // mine flag and sort order would be lost.
            List myCate = this.database.queryEntities(CategoryEntity.class, SqlQuery.create("select * from t_category where mine=1 and category_id>0", new String[0]));
            this.database.deleteByClass(CategoryEntity.class, "_id>0", null);
            // carry the user's own channels and their order over to the new list
            for (CategoryEntity e : (List<CategoryEntity>) myCate) {
                Iterator it = data.iterator();
                while (it.hasNext()) {
                    CategoryEntity e2 = (CategoryEntity) it.next();
                    if (e2.getCategoryId() == e.getCategoryId()) {
                        e2.setMine(1);
                        e2.setSort(e.getSort());
                        break;
                    }
                }
            }
            // Entries of data with no match keep whatever mine and sort values they arrived with.
            this.database.saveAll(data);
        }
    }

    /**
     * Stores a fetched page of list rows for one category. It optionally clears the category,
     * drops cached rows whose article_id appears in the new list, saves the list and then trims
     * old rows.
     */
    public void saveArticleList(boolean isDrop, long categoryId, List list) {
        if (!StringUtils.isEmptyCollection(list)) {
            long start = System.currentTimeMillis();
            // isDrop is the response's clearUp flag: the new list replaces the cached one.
            if (isDrop) {
                this.database.deleteByClass(ArticleListEntity.class, "category_id=?", new String[]{String.valueOf(categoryId)});
            }
            // Cached rows sharing an article_id with the new list are deleted so saveAll does not
            // leave two rows for one article; the check is a nested loop over both lists.
            List aList = this.database.queryEntities(ArticleListEntity.class, SqlQuery.create("select * from t_article_list where category_id=?", String.valueOf(categoryId)));
            if (!StringUtils.isEmptyCollection(aList)) {
                Iterator it = aList.iterator();
                while (it.hasNext()) {
                    ArticleListEntity entity = (ArticleListEntity) it.next();
                    for (int i = 0; i < list.size(); i++) {
                        if (((ArticleListEntity) list.get(i)).getArticleId() == entity.getArticleId()) {
                            this.database.deleteById(ArticleListEntity.class, entity.getId().longValue());
                        }
                    }
                }
            }
            this.database.saveAll(list);
            // trim older rows once the category holds more than 200
            if (countArticleList(categoryId) > 200) {
                deleteOldArticleList(categoryId, getMaxArticleListId(categoryId));
            }
            Logger.debug("rsmith", "save article list time used -- " + (System.currentTimeMillis() - start));
        }
    }

    public ArticleEntity getArticle(long articleId) {
        // Looks up by article_id, not by primary key, matching how saveArticle finds existing
        // rows.
        return this.database.queryFirst(ArticleEntity.class, SqlQuery.create("select * from t_article where article_id=?", String.valueOf(articleId)));
    }

    public ConfigEntity getUserConfig() {
        // Reads the row in the user config group, the same group saveConfig clears and writes.
        return this.database.queryFirst(ConfigEntity.class, SqlQuery.create("select * from t_config where config_group=?", "user"));
    }

    public void updateConfig(ConfigEntity config) {
        // Updates the config by its own key; unlike saveConfig, it does not remove other user
        // rows.
        this.database.update(config);
    }

    public void replaceCategories(List list) {
        if (!StringUtils.isEmptyCollection(list)) {
            // Replaces the whole category table with the given list and, unlike saveCategories,
            // keeps none of the user's channel choices; an empty list changes nothing.
            this.database.deleteByClass(CategoryEntity.class, "_id>0", null);
            this.database.saveAll(list);
        }
    }

    public List getMineCategories() {
        // Same rows as getCategoriesByMine(0), except that categories with category_id 0 or below
        // are left out.
        return this.database.queryEntities(CategoryEntity.class, SqlQuery.create("select * from t_category where mine=1 and category_id>0 order by sort asc", new String[0]));
    }

    public boolean hasArticleList(long categoryId) {
        // Returns true only when the count query gives a positive number; a null result or 0 gives
        // false.
        boolean result = true;
        Integer count = (Integer) this.database.queryOne(new ArticleCountCheckMapper(this), SqlQuery.create("select count(_id) as fuck from t_article_list where category_id=?", String.valueOf(categoryId)));
        if (count == null) {
            return false;
        }
        if (count.intValue() <= 0) {
            result = false;
        }
        return result;
    }

    public String getArticleListIdsString(long categoryId) {
        // Selects all columns of the 200 newest list rows, and ArticleIdMapper keeps only
        // article_id.
        List<Integer> ids = this.database.queryList(new ArticleIdMapper(this), SqlQuery.create("select * from t_article_list where category_id=? order by _id desc limit 200", String.valueOf(categoryId)));
        if (!StringUtils.isEmptyCollection(ids)) {
            StringBuilder sb = new StringBuilder();
            for (Integer id : ids) {
                sb.append(id);
                sb.append(",");
            }
            // Drops the trailing comma, so ids 5, 3 and 2 become "5,3,2"; no rows give null
            // instead of an empty string.
            return sb.substring(0, sb.length() - 1);
        }
        return null;
    }

    public void clearArticles() {
        this.database.deleteByClass(ArticleEntity.class, "_id>0", null);
    }

    public String getReadArticleIds() {
        // Joins up to 100 ids of articles marked read (action_type 1), most recently updated
        // first, in the same comma format; null when there are none.
        List ids = this.database.queryList(new UserArticleIdMapper(this), SqlQuery.create("select * from t_user_article where action_type=1 order by update_time desc limit 100", new String[0]));
        if (!StringUtils.isEmptyCollection(ids)) {
            StringBuilder b = new StringBuilder();
            Iterator it = ids.iterator();
            while (it.hasNext()) {
                b.append(((Long) it.next()).longValue());
                b.append(",");
            }
            return b.substring(0, b.length() - 1);
        }
        return null;
    }

    public List getThumbnails(long categoryId) {
        // Returns the thumbnails column of up to 10 rows; with no ORDER BY, SQLite decides which
        // rows come back.
        return this.database.queryList(new ThumbnailMapper(this), SqlQuery.create("select thumbnails from t_article_list where category_id=? limit 10", String.valueOf(categoryId)));
    }

    public String getDislikedArticleIds() {
        // Same comma join for dislike rows (action_type 3), reading article_id from full entities
        // instead of a mapper; null when there are none.
        List<UserArticleEntity> dislikedList = this.database.queryEntities(UserArticleEntity.class, SqlQuery.create("select * from t_user_article where action_type=3 order by update_time desc limit 100", new String[0]));
        if (!StringUtils.isEmptyCollection(dislikedList)) {
            StringBuilder sb = new StringBuilder();
            for (UserArticleEntity entity : dislikedList) {
                sb.append(entity.getArticleId());
                sb.append(",");
            }
            return sb.substring(0, sb.length() - 1);
        }
        return null;
    }

    public List getArticleIdsOfCategory(long categoryId) {
        // Returns up to 10 of the category's newest article ids, as Integers.
        return this.database.queryList(new ArticleIdListMapper(this), SqlQuery.create("select article_id from t_article_list where category_id=? order by _id desc limit 10", String.valueOf(categoryId)));
    }

    public List getEvents() {
        // Returns every stored event, with no limit or order.
        return this.database.queryEntities(EventEntity.class, SqlQuery.create("select * from t_event", new String[0]));
    }

    public boolean isArticleRead(long articleId) {
        // Action type 1 marks a read article, the same value getReadArticleIds filters on.
        if (this.database.queryFirst(UserArticleEntity.class, SqlQuery.create("select * from t_user_article where article_id=? and action_type=?", String.valueOf(articleId), String.valueOf(1))) != null) {
            return true;
        }
        return false;
    }

    public void clearEvents() {
        this.database.deleteByClass(EventEntity.class, "_id>0", null);
    }

    public void removeArticleLike(long articleId) {
        // Deletes only the like row (action_type 2) for the article; its read and dislike rows
        // stay.
        this.database.deleteByClass(UserArticleEntity.class, "article_id=? and action_type=?", new String[]{String.valueOf(articleId), String.valueOf(2)});
    }

    public boolean isArticleLiked(long articleId) {
        // True when a like row with action_type 2 exists, the same rows removeArticleLike deletes.
        if (this.database.queryFirst(UserArticleEntity.class, SqlQuery.create("select * from t_user_article where article_id=? and action_type=?", String.valueOf(articleId), String.valueOf(2))) != null) {
            return true;
        }
        return false;
    }
}
