/*
 * Reads cached list rows for a category id from QicheDao, passing 10 as the page argument.
 */
package cn.callalin.android.qichetoutiao.lib.api;

import cn.callalin.android.qichetoutiao.lib.db.QicheDao;

import java.util.List;

public class ArticleLoader {

	//======================读缓存==================
	public static List getCachedArticles(long categoryId) {
		return QicheDao.getInstance().getArticleListPage(categoryId, 10);
	}
	
}
