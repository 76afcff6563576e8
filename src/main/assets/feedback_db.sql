-- feedback.db (FeedbackDbManager): the user's feedback and the replies to it
CREATE TABLE t_feedback (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    feedback_id INTEGER,
    content TEXT,
    user_id TEXT,
    category TEXT,
    create_time INTEGER,
    admin_reply_status INTEGER,
    admin_date INTEGER,
    app_user TEXT,
    admin_name TEXT,
    admin_content TEXT
);
CREATE TABLE t_replys (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    reply_id INTEGER,
    feedback_id INTEGER,
    content TEXT,
    user_id TEXT,
    nick_name TEXT,
    admin_reply INTEGER,
    create_time INTEGER,
    app_user TEXT
);
