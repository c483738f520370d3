-- Womens.db: the content screens' asset database (MainActivity copies it to the app's databases).
-- Tables and columns are the ones the code reads; a few rows each so every list shows something.
PRAGMA user_version = 1;

-- Article categories with sub-categories (LIst_activit_content / LIst_main_cat_content):
-- cat 3 self defence, cat 5 home maintenance, cat 6 home decorations, cat 4 beauty care.
CREATE TABLE txt_table (id INTEGER PRIMARY KEY AUTOINCREMENT, cat_id INTEGER, cat_name TEXT,
    sub_id INTEGER, sub_cat_name TEXT, discription TEXT);
INSERT INTO txt_table (cat_id, cat_name, sub_id, sub_cat_name, discription) VALUES
 (3, 'தற்காப்பு கலைகள்', 1, 'அடிப்படை பயிற்சி', '<p>கைகளை முன்னால் வைத்து நிற்கவும்.</p>'),
 (3, 'தற்காப்பு கலைகள்', 1, 'அடிப்படை பயிற்சி', '<p>பின்னால் நகர்ந்து பாதுகாப்பாக இருக்கவும்.</p>'),
 (3, 'தற்காப்பு கலைகள்', 2, 'பிடியில் இருந்து விடுபடுதல்', '<p>மணிக்கட்டை கட்டைவிரல் பக்கம் திருப்பவும்.</p>'),
 (5, 'வீடு பராமரிப்பு', 1, 'சமையலறை', '<p>அடுப்பை தினமும் துடைக்கவும்.</p>'),
 (5, 'வீடு பராமரிப்பு', 2, 'குளியலறை', '<p>வாரம் ஒருமுறை சுத்தம் செய்யவும்.</p>'),
 (6, 'விழாக்கால அலங்காரம்', 1, 'தீபாவளி', '<p>வீட்டை விளக்குகளால் அலங்கரிக்கவும்.</p>'),
 (6, 'பூஜை அறை', 1, 'பூஜை பொருட்கள்', '<p>பித்தளை பொருட்களை புளி கொண்டு துலக்கவும்.</p>'),
 (4, 'முக அழகு', 1, 'முகப்பொலிவு', '<p>கடலை மாவு பூசி கழுவவும்.</p>');

-- Reading content for the category tiles (types 9 to 17; 12 is the quotes pager).
-- Title '-' marks a sub-category read directly; other titles open a title list.
CREATE TABLE txt_table_2 (id INTEGER PRIMARY KEY AUTOINCREMENT, cat_id INTEGER, sub_cat_name TEXT,
    Title TEXT, description TEXT);
INSERT INTO txt_table_2 (cat_id, sub_cat_name, Title, description) VALUES
 (9, 'வீட்டில் செய்யும் தொழில்கள்', '-', '<p>ஊறுகாய் தயாரித்து விற்கலாம்.</p>'),
 (9, 'தையல் தொழில்', 'ஆரம்பிக்கும் முறை', '<p>ஒரு தையல் இயந்திரம் போதும்.</p>'),
 (9, 'தையல் தொழில்', 'விற்பனை', '<p>அருகிலுள்ள கடைகளில் கொடுக்கலாம்.</p>'),
 (10, 'இணைய பாதுகாப்பு', '-', '<p>கடவுச்சொல்லை யாருடனும் பகிர வேண்டாம்.</p>'),
 (11, 'உணவு', '-', '<p>தினமும் காய்கறிகள் சாப்பிடவும்.</p>'),
 (12, 'தன்னம்பிக்கை', '-', '<p>முயற்சி திருவினையாக்கும்.</p>'),
 (12, 'தன்னம்பிக்கை', '-', '<p>உன்னால் முடியும்.</p>'),
 (12, 'அன்பு', '-', '<p>அன்பே சிவம்.</p>'),
 (13, 'சேமிப்பு', '-', '<p>மாதம் ஒரு தொகையை சேமிக்கவும்.</p>'),
 (14, 'உணவு பழக்கம்', '-', '<p>குழந்தைகளுக்கு பழங்கள் கொடுக்கவும்.</p>'),
 (15, 'விளையாட்டு', '-', '<p>சாதனை பெண்களின் வரலாறு.</p>'),
 (16, 'குடும்ப சட்டங்கள்', '-', '<p>வரதட்சணை தடைச் சட்டம் 1961.</p>'),
 (17, 'அரசு திட்டங்கள்', '-', '<p>பெண் குழந்தை பாதுகாப்பு திட்டம்.</p>'),
 (1, 'கோலத்தின் வரலாறு', 'வாசல் கோலம்', '<p>அதிகாலையில் வாசலில் கோலமிடுவது தமிழர் மரபு.</p>'),
 (1, 'அறிவியல் காரணங்கள்', 'அரிசி மாவு கோலம்', '<p>அரிசி மாவு எறும்புகளுக்கு உணவாகிறது.</p>'),
 (1, 'மார்கழி கோலம்', 'மார்கழி மாதம்', '<p>மார்கழி மாதம் முழுவதும் பெரிய கோலங்கள் இடப்படுகின்றன.</p>'),
 (1, 'கோல வகைகள்', 'புள்ளி கோலம்', '<p>புள்ளிகளை இணைத்து வரையப்படும் கோலம்.</p>'),
 (1, 'கோலமாவு', 'அரிசி மாவு', '<p>அரிசி மாவில் கோலமிடுவது வழக்கம்.</p>'),
 (1, 'பண்டிகை கோலங்கள்', 'பொங்கல் கோலம்', '<p>பொங்கல் அன்று பானை கோலம் இடப்படுகிறது.</p>');

-- Image galleries: cat 1 kolam, 2 mehendi, 3 blouse; data is the image name under files/MMO/<data>.webp.
CREATE TABLE img_video_table (id INTEGER PRIMARY KEY AUTOINCREMENT, cat_id INTEGER, cat_name TEXT,
    sub_cat_name TEXT, data TEXT);
INSERT INTO img_video_table (cat_id, cat_name, sub_cat_name, data) VALUES
 (2, 'மெகந்தி டிசைன்கள்', 'கை மெகந்தி', 'm1'),
 (2, 'மெகந்தி டிசைன்கள்', 'கை மெகந்தி', 'm2'),
 (2, 'மெகந்தி டிசைன்கள்', 'கால் மெகந்தி', 'm3'),
 (3, 'ஃப்ளவுஸ் டிசைன்கள்', 'பின் கழுத்து', 'b1'),
 (3, 'ஃப்ளவுஸ் டிசைன்கள்', 'பின் கழுத்து', 'b2'),
 (1, 'கோலங்கள்', 'புள்ளி கோலம்', 'k1'),
 (1, 'கோலங்கள்', 'புள்ளி கோலம்', 'k2');

-- Helplines (HelpLine): one group per district, the last district shown first as "general".
CREATE TABLE district_master (dist_id INTEGER PRIMARY KEY, dist_name TEXT);
INSERT INTO district_master VALUES (1, 'சென்னை'), (2, 'மதுரை'), (3, 'பொது');
CREATE TABLE helpline (id INTEGER PRIMARY KEY AUTOINCREMENT, dis_id INTEGER, Name TEXT, Number TEXT);
INSERT INTO helpline (dis_id, Name, Number) VALUES
 (3, 'பெண்கள் உதவி எண்', '181'), (3, 'காவல்துறை', '100'),
 (1, 'சென்னை மகளிர் காவல்', '5550100001'), (2, 'மதுரை மகளிர் காவல்', '5550100002');

-- Call taxi numbers (call_taxi/SubActivty).
CREATE TABLE calltaxi_dist (Districtid TEXT, district TEXT);
INSERT INTO calltaxi_dist VALUES ('1', 'சென்னை'), ('2', 'கோவை');
CREATE TABLE calltaxi (id INTEGER PRIMARY KEY AUTOINCREMENT, did TEXT, taxiname TEXT, ph_no TEXT);
INSERT INTO calltaxi (did, taxiname, ph_no) VALUES
 ('1', 'சென்னை டாக்ஸி', '5550100011'), ('1', 'மெட்ரோ கேப்ஸ்', '5550100012'), ('2', 'கோவை கால் டாக்ஸி', '5550100013');

-- Hospital and police station addresses (address_showing/Address_showing, table named by "type"):
-- area is the place's name, address its e-mail (may be empty), phone its number.
CREATE TABLE hospital_address (id INTEGER PRIMARY KEY AUTOINCREMENT, dis_name TEXT, area TEXT, address TEXT, phone TEXT);
INSERT INTO hospital_address (dis_name, area, address, phone) VALUES
 ('சென்னை', 'அரசு மகப்பேறு மருத்துவமனை, எழும்பூர்', 'egmore@hospital.example', '5550100021'),
 ('மதுரை', 'அரசு ராஜாஜி மருத்துவமனை, பனகல் சாலை', '', '5550100022');
CREATE TABLE police_station (id INTEGER PRIMARY KEY AUTOINCREMENT, dis_name TEXT, area TEXT, address TEXT, phone TEXT);
INSERT INTO police_station (dis_name, area, address, phone) VALUES
 ('சென்னை', 'மகளிர் காவல் நிலையம், மயிலாப்பூர்', 'mylapore@police.example', '5550100031'),
 ('மதுரை', 'மகளிர் காவல் நிலையம், தல்லாகுளம்', '', '5550100032');

-- Media programmes (handcraft screen, second tab): type is the spinner position; logo is a drawable name.
CREATE TABLE oodagam_table (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, cat TEXT, event TEXT, time TEXT, logo TEXT);
INSERT INTO oodagam_table (type, cat, event, time, logo) VALUES
 ('1', 'பொதிகை', 'மகளிர் நேரம்', 'காலை 10.00', 'content_icon'),
 ('1', 'சன் டிவி', 'சமையல் நிகழ்ச்சி', '-', 'content_icon'),
 ('2', 'வானொலி', 'பெண்கள் பகுதி', 'மாலை 5.30', 'content_icon');

-- Reminder date pager (reminder/Temp_date_2): one row per day, date as "d/M/yyyy" unpadded.
CREATE TABLE main_table (date TEXT, year TEXT);
WITH RECURSIVE days(d) AS (SELECT date('2024-01-01') UNION ALL SELECT date(d, '+1 day') FROM days WHERE d < '2030-12-31')
INSERT INTO main_table (date, year)
SELECT CAST(strftime('%d', d) AS INTEGER) || '/' || CAST(strftime('%m', d) AS INTEGER) || '/' || strftime('%Y', d), strftime('%Y', d) FROM days;
