-- The car database that CarInfoDatabase copies from data/carinfo.mp3 to databases/carinfo.db.
-- Made from this file (from the repository root):
--   rm -f src/main/assets/data/carinfo.mp3 && sqlite3 src/main/assets/data/carinfo.mp3 < src/main/assets/data/carinfo.sql
-- Brand logo_url "/brand_logo/<name>.png" loses its first 11 characters and is read from assets
-- data/brand_images/<name>.png (hot brands: data/hot_brand_images); series images
-- "/serial_logo/<serial_id>.png" are fetched from images.example.
create table t_version (version integer);
insert into t_version values (14);

create table t_car (type text, brand_id integer, brand_name text, first_letter text, hot text,
    logo_url text, factory_name text, serial_id integer, serial_name text);

insert into t_car (type, brand_id, brand_name, first_letter, hot, logo_url) values
    ('brand', 1, '奥迪', 'A', 'True', '/brand_logo/audi.png'),
    ('brand', 2, '宝马', 'B', 'True', '/brand_logo/bmw.png'),
    ('brand', 3, '本田', 'B', 'False', '/brand_logo/honda.png'),
    ('brand', 4, '大众', 'D', 'True', '/brand_logo/vw.png'),
    ('brand', 5, '丰田', 'F', 'False', '/brand_logo/toyota.png');

insert into t_car (type, brand_id, brand_name, factory_name, serial_id, serial_name, logo_url) values
    ('serial', 1, '奥迪', '一汽-大众奥迪', 101, '奥迪A4L', '/serial_logo/101.png'),
    ('serial', 1, '奥迪', '一汽-大众奥迪', 102, '奥迪A6L', '/serial_logo/102.png'),
    ('serial', 1, '奥迪', '奥迪(进口)', 103, '奥迪Q7', '/serial_logo/103.png'),
    ('serial', 2, '宝马', '华晨宝马', 201, '宝马3系', '/serial_logo/201.png'),
    ('serial', 2, '宝马', '宝马(进口)', 202, '宝马X5', '/serial_logo/202.png'),
    ('serial', 3, '本田', '广汽本田', 301, '雅阁', '/serial_logo/301.png'),
    ('serial', 3, '本田', '东风本田', 302, '思域', '/serial_logo/302.png'),
    ('serial', 4, '大众', '一汽-大众', 401, '速腾', '/serial_logo/401.png'),
    ('serial', 4, '大众', '上汽大众', 402, '帕萨特', '/serial_logo/402.png'),
    ('serial', 5, '丰田', '一汽丰田', 501, '卡罗拉', '/serial_logo/501.png'),
    ('serial', 5, '丰田', '', 502, '普拉多', '/serial_logo/502.png');
