-- agri_sample_db: districts and their taluks, read by the community forms (app.ui.DatabaseHelper variant 1).
PRAGMA user_version = 1;

CREATE TABLE district_list_table (id INTEGER PRIMARY KEY, district_name TEXT);
CREATE TABLE taluk_list_table (id INTEGER PRIMARY KEY, district_id INTEGER, taluk_name TEXT);

INSERT INTO district_list_table (id, district_name) VALUES
 (1, 'சென்னை'), (2, 'கோயம்புத்தூர்'), (3, 'மதுரை'), (4, 'திருச்சிராப்பள்ளி'), (5, 'சேலம்');

INSERT INTO taluk_list_table (id, district_id, taluk_name) VALUES
 (1, 1, 'எழும்பூர்'), (2, 1, 'மயிலாப்பூர்'),
 (3, 2, 'பொள்ளாச்சி'), (4, 2, 'மேட்டுப்பாளையம்'),
 (5, 3, 'மேலூர்'), (6, 3, 'திருமங்கலம்'),
 (7, 4, 'ஸ்ரீரங்கம்'), (8, 4, 'மணப்பாறை'),
 (9, 5, 'ஆத்தூர்'), (10, 5, 'ஓமலூர்');
