-- qiche.db version 1: tables of QicheDao's entities (core.db maps FooBarEntity to t_foo_bar).
create table t_category (_id integer primary key autoincrement, category_id integer, category_name text,
    mine integer default 0, sort integer default 0);
create table t_article_list (_id integer primary key autoincrement, update_time integer, article_id integer,
    category_id integer, type integer, publish_time integer, title text, source text, author text,
    comment_count integer, up_count integer, display_type integer, thumbnails text, content text,
    recommend_hot integer);
create index article_list_category_idx on t_article_list(category_id);
create table t_article (_id integer primary key autoincrement, article_id integer, category_id integer,
    publish_time integer, author text, content text, images text, media_id integer, media_name text,
    source_url text, title text);
create table t_user_article (_id integer primary key autoincrement, action_type integer, article_id integer,
    update_time integer);
create table t_event (_id integer primary key autoincrement, action_type integer, article_id integer,
    timestamp integer, duration integer);
create table t_config (_id integer primary key autoincrement, config_group text, config text,
    update_time integer, upload_time integer);
-- The recommend (-1) and hot (-2) channels lead the subscribed ones. Their _id is below 1, so the
-- "_id>0" deletes that replace the channel list keep them.
insert into t_category (_id, category_id, category_name, mine, sort) values (-2, -1, '推荐', 1, -2);
insert into t_category (_id, category_id, category_name, mine, sort) values (-1, -2, '热门', 1, -1);
