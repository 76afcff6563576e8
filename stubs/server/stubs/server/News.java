/*
 * Part of the stand-in server (see StandInServer): the news host's articles, lists and uploads,
 * and the comment hosts' comments and replies, over the seed articles and comments.
 */
package stubs.server;

import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.map;
import static stubs.server.StandInServer.num;
import static stubs.server.StandInServer.ok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class News {
    static final int PAGE = 10;
    /** Likes from which an article counts as hot (recommendHot 1). */
    static final int HOT = 50;
    static final int HOT_COMMENTS = 2, REPLY_PREVIEW = 2;

    private final Accounts accounts;
    private final List<Map<String, Object>> articles = new ArrayList<>();
    private final List<Map<String, Object>> comments = new ArrayList<>();
    private final List<Map<String, Object>> replies = new ArrayList<>();
    final List<Map<String, Object>> actions = new ArrayList<>();
    final List<String> profiles = new ArrayList<>();

    @SuppressWarnings("unchecked")
    News(Map<String, Object> seed, Accounts accounts) {
        this.accounts = accounts;
        long now = System.currentTimeMillis();
        for (Map<String, Object> channel : (List<Map<String, Object>>) seed.get("channels")) {
            List<Map<String, Object>> list = (List<Map<String, Object>>) channel.get("articles");
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> a = new LinkedHashMap<>(list.get(i));
                long id = (Long) a.get("id");
                List<String> images = new ArrayList<>();
                for (int n = 1; n <= (Long) a.get("images"); n++) images.add("http://images.example/news/" + id + "-" + n + ".png");
                a.put("images", images);
                a.put("categoryId", channel.get("id"));
                a.put("author", channel.get("author"));
                a.put("time", now - i * 3 * 3600_000L - (Long) channel.get("id") * 420_000L);
                articles.add(a);
            }
        }
        articles.sort(Comparator.comparing((Map<String, Object> a) -> (Long) a.get("id")).reversed());
        List<Map<String, Object>> seeded = (List<Map<String, Object>>) seed.get("comments");
        for (Map<String, Object> c : seeded) {
            Map<String, Object> comment = comment(Map.of("topic", (String) c.get("topic"), "content", (String) c.get("content")), null);
            comment.put("nickname", c.get("nickname"));
            comment.put("zanCount", c.get("zan"));
            comment.put("createTime", now - (seeded.size() - comments.size() + 1) * 600_000L);
            for (Map<String, Object> r : (List<Map<String, Object>>) c.get("replies")) {
                reply(Map.of("dianpingId", String.valueOf(comment.get("id")), "replyContent", (String) r.get("content")), null)
                        .put("nickname", r.get("nickname"));
            }
        }
    }

    Object article(String path, Map<String, String> p, String body) {
        switch (path) {
            case "/api/open/article/list.htm": {
                long category = num(p, "categoryId"), from = num(p, "articleId");
                List<Map<String, Object>> all = articles.stream()
                        .filter(a -> (Long) a.get("categoryId") == category).collect(Collectors.toList());
                List<Map<String, Object>> page;
                boolean clearUp = false;
                if (from <= 0) {
                    page = all;
                    clearUp = true;
                } else if (Boolean.parseBoolean(p.get("isLatest"))) {
                    page = all.stream().filter(a -> (Long) a.get("id") > from).collect(Collectors.toList());
                    clearUp = page.size() > PAGE;
                } else {
                    page = all.stream().filter(a -> (Long) a.get("id") < from).collect(Collectors.toList());
                }
                page = page.subList(0, Math.min(PAGE, page.size()));
                int number = page.isEmpty() ? 0 : all.indexOf(page.get(0)) / PAGE + 1;
                return ok(list(page, clearUp), number, all.size());
            }
            case "/api/open/article/hotList.htm":
            case "/api/open/article/recommendList.htm": {
                boolean hot = path.contains("hot");
                Set<Long> skip = ids(p.get("articleReadIdList"));
                skip.addAll(ids(p.get("articleIgnoreIdList")));
                skip.addAll(ids(p.get(hot ? "articleHotIdList" : "articleRecommendIdList")));
                long time = num(p, "articleTime");
                boolean latest = Boolean.parseBoolean(p.get("isLatest"));
                List<Map<String, Object>> picked = articles.stream()
                        .filter(a -> !skip.contains((Long) a.get("id")))
                        // A refresh (isLatest) picks from all that the id lists leave out, as the app
                        // asks with the current time for its offline copy; a next page only older ones.
                        .filter(a -> time <= 0 || latest || (Long) a.get("time") < time)
                        .sorted(hot ? Comparator.comparing(this::likes).reversed()
                                : Comparator.comparing((Map<String, Object> a) -> (Long) a.get("time")).reversed())
                        .collect(Collectors.toList());
                return ok(list(picked.subList(0, Math.min(PAGE, picked.size())), time <= 0), 1, picked.size());
            }
            case "/api/open/article/detail.htm": {
                Map<String, Object> a = find(num(p, "articleId"));
                if (a == null) return fail("文章不存在");
                return ok(map("categoryId", a.get("categoryId"), "publishTime", a.get("time"), "articleId", a.get("id"),
                        "author", a.get("author"), "content", html(a), "images", Json.write(a.get("images")),
                        "mediaId", Math.abs(a.get("source").hashCode() % 10000), "mediaName", a.get("source"),
                        "sourceUrl", "http://news.example/a/" + a.get("id") + ".html", "title", a.get("title")));
            }
            case "/api/open/user/upload/profile.htm":
                try {
                    if (!(Json.parse(body) instanceof Map)) return fail("profile must be a JSON object");
                } catch (IllegalArgumentException e) {
                    return fail("profile is not JSON");
                }
                profiles.add(body);
                return ok(profiles.size());
            case "/api/open/user/upload/action.htm": {
                List<Map<String, Object>> uploaded = new ArrayList<>();
                try {
                    for (Object o : (List<?>) Json.parse(body)) {
                        Map<?, ?> m = (Map<?, ?>) o;
                        if (!(m.get("articleId") instanceof Long) || !(m.get("actionType") instanceof Long)) return fail("bad action");
                        uploaded.add(map("articleId", m.get("articleId"), "actionType", m.get("actionType"),
                                "duration", m.get("duration"), "timestamp", m.get("timestamp")));
                    }
                } catch (RuntimeException e) {
                    return fail("actions must be a JSON array of objects");
                }
                actions.addAll(uploaded);
                return ok(uploaded.size());
            }
            default:
                if (!path.matches("/a/\\d+\\.html")) return null;
                Map<String, Object> a = find(Long.parseLong(path.replaceAll("\\D", "")));
                return a == null ? null : "<html><head><title>" + a.get("title") + "</title></head><body><h1>"
                        + a.get("title") + "</h1>" + html(a).replace("src=\"../../css/images/loading.png\" data-", "") + "</body></html>";
        }
    }

    Object comment(String path, Map<String, String> p) {
        switch (path) {
            case "/api/open/dianping-record/list.htm": {
                String topic = p.getOrDefault("topic", "");
                if (topic.isEmpty()) return fail("缺少topic");
                long last = num(p, "id"), limit = num(p, "limit") > 0 ? num(p, "limit") : PAGE;
                List<Map<String, Object>> all = comments.stream().filter(c -> topic.equals(c.get("topic")))
                        .sorted(Comparator.comparing((Map<String, Object> c) -> (Long) c.get("id")).reversed())
                        .collect(Collectors.toList());
                List<Map<String, Object>> hot = hot(all);
                List<Map<String, Object>> page = all.stream().filter(c -> last <= 0 || (Long) c.get("id") < last)
                        .limit(limit).map(c -> commentJson(c, hot)).collect(Collectors.toList());
                List<Map<String, Object>> recommend = last > 0 ? List.of()
                        : hot.stream().map(c -> commentJson(c, hot)).collect(Collectors.toList());
                long skipped = last <= 0 ? 0 : all.stream().filter(c -> (Long) c.get("id") >= last).count();
                return ok(map("dianpingList", map("total", all.size(), "data", page), "recommendList", recommend),
                        (int) (skipped / limit + 1), all.size());
            }
            case "/api/open/dianping-record/create.htm": {
                if (p.getOrDefault("topic", "").isEmpty()) return fail("缺少topic");
                if (p.getOrDefault("content", "").trim().isEmpty()) return fail("请输入评论内容");
                Map<String, Object> c = comment(p, p.get("authToken"));
                return ok(commentJson(c, List.of()));
            }
            case "/api/open/reply/list.htm": {
                long dianping = num(p, "dianpingId"), last = num(p, "id"), limit = num(p, "limit") > 0 ? num(p, "limit") : PAGE;
                List<Map<String, Object>> all = repliesOf(dianping);
                List<Map<String, Object>> page = all.stream().filter(r -> (Long) r.get("id") > last)
                        .limit(limit).collect(Collectors.toList());
                return ok(map("total", all.size(), "itemList", page),
                        page.isEmpty() ? 0 : (int) (all.indexOf(page.get(0)) / limit + 1), all.size());
            }
            case "/api/open/reply/create.htm": {
                if (p.getOrDefault("replyContent", "").trim().isEmpty()) return fail("请输入回复内容");
                if (comments.stream().noneMatch(c -> c.get("id").equals(num(p, "dianpingId")))) return fail("评论不存在");
                return ok(reply(p, p.get("authToken")));
            }
            default:
                return null;
        }
    }

    private Map<String, Object> find(long id) {
        return articles.stream().filter(a -> (Long) a.get("id") == id).findFirst().orElse(null);
    }

    private Map<String, Object> list(List<Map<String, Object>> page, boolean clearUp) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> a : page) {
            @SuppressWarnings("unchecked")
            List<String> images = (List<String>) a.get("images");
            int displayType = Math.min(images.size(), 3);
            List<String> thumbnails = images.subList(0, displayType == 3 ? 3 : Math.min(1, displayType));
            long likes = likes(a);
            items.add(map("articleId", a.get("id"), "categoryId", a.get("categoryId"),
                    "content", map("title", a.get("title"), "author", a.get("author"), "source", a.get("source"),
                            "thumbnails", Json.write(thumbnails), "publishTime", a.get("time"), "upCount", likes,
                            "displayType", displayType, "commentCount",
                            comments.stream().filter(c -> String.valueOf(a.get("id")).equals(c.get("topic"))).count(),
                            "recommendHot", likes >= HOT ? 1 : 0),
                    "action", map("type", 1, "content", String.valueOf(a.get("id")))));
        }
        return map("clearUp", clearUp, "articles", items);
    }

    /** The seed likes plus every uploaded like (actionType 2) of the article. */
    private long likes(Map<String, Object> a) {
        return (Long) a.get("up") + actions.stream()
                .filter(x -> a.get("id").equals(x.get("articleId")) && Long.valueOf(2).equals(x.get("actionType"))).count();
    }

    private static String html(Map<String, Object> a) {
        StringBuilder b = new StringBuilder("<p>").append(a.get("source")).append("讯 ").append(a.get("title")).append("。</p>");
        for (Object url : (List<?>) a.get("images")) {
            b.append("<p><img src=\"../../css/images/loading.png\" data-src=\"").append(url).append("\" width=\"100%\" onclick=\"\" /></p>");
        }
        return b.toString();
    }

    private static Set<Long> ids(String joined) {
        Set<Long> ids = new HashSet<>();
        for (String s : String.valueOf(joined).split(",")) {
            if (s.trim().matches("-?\\d+")) ids.add(Long.parseLong(s.trim()));
        }
        return ids;
    }

    private Map<String, Object> comment(Map<String, String> p, String token) {
        Map<String, Object> author = accounts.byToken(token);
        boolean anonymous = Boolean.parseBoolean(p.get("anonymity"));
        Map<String, Object> c = map("id", (long) comments.size() + 1, "topic", p.get("topic"), "placeToken", p.getOrDefault("placeToken", ""),
                "content", p.get("content"), "caiCount", 0L, "zanCount", 0L,
                "avatar", author == null || anonymous ? "" : author.get("avatar"),
                "gender", author != null && "Male".equals(author.get("gender")) ? 1 : 0,
                "nickname", anonymous ? "匿名用户" : author == null ? "游客" : author.get("nickname"),
                "createTime", System.currentTimeMillis(), "authToken", token == null ? "" : token);
        for (int i = 1; i <= 10; i++) c.put("score" + i, num(p, "score" + i));
        comments.add(c);
        return c;
    }

    private Map<String, Object> reply(Map<String, String> p, String token) {
        Map<String, Object> author = accounts.byToken(token);
        Map<String, Object> r = map("id", (long) replies.size() + 1, "dianpingId", num(p, "dianpingId"),
                "replyContent", p.get("replyContent"), "createTime", System.currentTimeMillis(),
                "userId", author == null ? "" : author.get("callalinId"), "nickname", author == null ? "游客" : author.get("nickname"));
        replies.add(r);
        return r;
    }

    private List<Map<String, Object>> repliesOf(long commentId) {
        return replies.stream().filter(r -> r.get("dianpingId").equals(commentId)).collect(Collectors.toList());
    }

    /** Hot comments: the ones with most replies, then most likes, among those with any. */
    private List<Map<String, Object>> hot(List<Map<String, Object>> all) {
        return all.stream().filter(c -> !repliesOf((Long) c.get("id")).isEmpty())
                .sorted(Comparator.comparing((Map<String, Object> c) -> repliesOf((Long) c.get("id")).size())
                        .thenComparing(c -> (Long) c.get("zanCount")).reversed())
                .limit(HOT_COMMENTS).collect(Collectors.toList());
    }

    private Map<String, Object> commentJson(Map<String, Object> c, List<Map<String, Object>> hot) {
        Map<String, Object> json = new LinkedHashMap<>(c);
        List<Map<String, Object>> own = repliesOf((Long) c.get("id"));
        json.put("recommend", hot.contains(c));
        json.put("replyCount", own.size());
        json.put("quoteCount", 0);
        json.put("replyList", own.subList(0, Math.min(REPLY_PREVIEW, own.size())));
        return json;
    }
}
