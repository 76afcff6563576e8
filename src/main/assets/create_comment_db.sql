-- comment.db version 2 (CommentDatabase): comments, their replies and each topic's comment count.
-- Version 1 had t_comment without the remark column and topic_idx; CommentDatabase.onUpgrade adds
-- both to a version 1 database.
create table t_comment (_id integer primary key autoincrement, comment_id integer, content text,
    nick_name text, head_url text, gender integer, cream integer, send_time integer,
    remark_count integer, quote_count integer, zan_count integer, cai_count integer,
    score1 integer, score2 integer, score3 integer, score4 integer, score5 integer,
    score6 integer, score7 integer, score8 integer, score9 integer, score10 integer,
    send_success integer, token text, topic text, auth_token text, remark text);
create index topic_idx on t_comment(topic,token);
create table t_remark (_id integer primary key autoincrement, remark_id integer, user_id text,
    nickname text, remark text, comment_id integer, update_time integer);
create table t_topic_count (_id integer primary key autoincrement, token text, topic text,
    comment_count integer, create_time integer);
