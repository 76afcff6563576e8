/*
 * Robolectric tests check QicheDao's per-channel row cap and clear-up replace, and how categories
 * are ordered after a channel list change; each test starts from a fresh DAO through
 * ArticleApiTest.resetDao.
 */
package cn.callalin.android.qichetoutiao.lib.db;

import static org.junit.Assert.assertEquals;

import cn.callalin.android.qichetoutiao.lib.api.ArticleApiTest;
import cn.callalin.android.qichetoutiao.lib.entity.ArticleListEntity;
import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QicheDaoTest {

    @Before
    public void setUp() throws Exception {
        ArticleApiTest.resetDao();
    }

    /**
     * Builds rows with consecutive ids starting at from, all in channel 9.
     */
    private static List<ArticleListEntity> rows(int from, int count) {
        List<ArticleListEntity> list = new ArrayList<>();
        for (int id = from; id < from + count; id++) {
            ArticleListEntity e = new ArticleListEntity();
            e.setArticleId(id);
            e.setCategoryId(9);
            list.add(e);
        }
        return list;
    }

    @Test
    public void aChannelKeepsItsNewest200RowsAndAClearUpListReplacesThem() {
        QicheDao dao = QicheDao.getInstance();
        for (int batch = 0; batch < 3; batch++) {
            // Three batches store ids 1 to 210 in channel 9.
            dao.saveArticleList(false, 9, rows(1 + batch * 70, 70));
        }
        List kept = dao.getArticleListPage(9, 500);
        assertEquals(200, kept.size());
        // 210 rows are cut to 200, and with the highest id first, row 199 is 11, so ids 1 to 10
        // were dropped.
        assertEquals(11, ((ArticleListEntity) kept.get(199)).getArticleId());

        // A clear-up save replaces all 200 rows with just ids 500 and 501.
        dao.saveArticleList(true, 9, rows(500, 2));
        assertEquals(2, dao.getArticleListPage(9, 500).size());
    }

    @Test
    public void theRecommendAndHotChannelsLeadAndOutliveAChannelListChange() {
        QicheDao dao = QicheDao.getInstance();
        CategoryEntity mine = new CategoryEntity();
        mine.setCategoryId(4);
        mine.setMine(1);
        mine.setSort(1);
        List<CategoryEntity> channels = new ArrayList<>();
        channels.add(mine);
        dao.saveCategories(channels);
        // Writes the shown categories back as the channel list.
        dao.replaceCategories(dao.getCategoriesByMine(0));

        List shown = dao.getCategoriesByMine(0);
        // The two built-in channels lead, then channel 4, while the user's own list starts with 4.
        assertEquals(3, shown.size());
        assertEquals("推荐", ((CategoryEntity) shown.get(0)).getCategoryName());
        assertEquals(-2, ((CategoryEntity) shown.get(1)).getCategoryId());
        assertEquals(4L, ((CategoryEntity) dao.getMineCategories().get(0)).getCategoryId());
    }
}
