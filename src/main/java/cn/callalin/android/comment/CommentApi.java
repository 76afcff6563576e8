package cn.callalin.android.comment;

/**
 * 与服务器通讯接口
 */
public class CommentApi {
    private static CommentApi instance;

    private final String recordCreatePath = "/api/open/dianping-record/create.htm"; //创建评论
    private final String recordListPath = "/api/open/dianping-record/list.htm"; //加载评论
    private final String replyCreatePath = "/api/open/reply/create.htm"; //发表回复
    private final String replyListPath = "/api/open/reply/list.htm"; //加载回复列表

    private CommentConfig config;
    private String baseUrl;
    private Class recordClass;
    private Class replyClass;

    private CommentApi() {
    }

    /**
     * The instance is created on first call, and every caller shares it afterwards.
     */
    public static CommentApi getInstance() {
        if (instance == null) {
            instance = new CommentApi();
        }
        return instance;
    }

    public void setConfig(CommentConfig options) {
        try {
            if (options == null) {
                // A null config fails with a plain java.lang.Exception that reaches the caller
                // unwrapped.
                throw new Exception("options must not be null");
            }
            this.config = options;
            // The base URL is copied once; setBaseUrl called later replaces it.
            this.baseUrl = options.getBaseUrl();
        } catch (Throwable e) {
            // rethrow infers RuntimeException here, so a checked exception passes without being
            // declared. The throw keyword is needed only for flow analysis.
            throw rethrow(e);
        }
    }

    /**
     * The comment row view the lists build (a BaseCommentItemView with a no-argument constructor);
     * null gives view.CommentItemView.
     */
    public void setRecordClass(Class recordClass) {
        this.recordClass = recordClass;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public Class getRecordClass() {
        return recordClass;
    }

    /**
     * The header CommentView shows above its list (a BaseCommentLayout with a no-argument
     * constructor, given the hot comments through setComments); null gives RecommendCommentView.
     */
    public void setReplyClass(Class replyClass) {
        this.replyClass = replyClass;
    }

    public Class getReplyClass() {
        return replyClass;
    }

    public CommentConfig getConfig() {
        return config;
    }

    /**
     * Paths are appended directly, so baseUrl must not end with "/". If no base URL was set, the
     * result begins with "null".
     */
    public String getRecordListUrl() {
        return baseUrl + recordListPath;
    }

    public String getRecordCreateUrl() {
        return baseUrl + recordCreatePath;
    }

    public String getReplyListUrl() {
        return baseUrl + replyListPath;
    }

    public String getReplyCreateUrl() {
        return baseUrl + replyCreatePath;
    }

    // Rethrows the caught exception unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
