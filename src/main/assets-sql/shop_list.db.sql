-- The grocery catalogue the shopping list picks from (ShopDatabaseHelper, schema version 3).
PRAGMA user_version = 3;
CREATE TABLE shop_list (id INTEGER PRIMARY KEY AUTOINCREMENT, cat_eng VARCHAR, cat_tam VARCHAR, item_eng VARCHAR, item_tam VARCHAR, item_tng VARCHAR);
INSERT INTO shop_list (cat_eng, cat_tam, item_eng, item_tam, item_tng) VALUES
 ('Vegetables', 'காய்கறிகள்', 'Tomato', 'தக்காளி', 'Thakkali'),
 ('Vegetables', 'காய்கறிகள்', 'Onion', 'வெங்காயம்', 'Vengayam'),
 ('Vegetables', 'காய்கறிகள்', 'Potato', 'உருளைக்கிழங்கு', 'Urulaikizhangu'),
 ('Grains', 'தானியங்கள்', 'Rice', 'அரிசி', 'Arisi'),
 ('Grains', 'தானியங்கள்', 'Wheat', 'கோதுமை', 'Kothumai'),
 ('Pulses', 'பருப்பு வகைகள்', 'Toor dal', 'துவரம் பருப்பு', 'Thuvaram paruppu'),
 ('Oils', 'எண்ணெய்', 'Gingelly oil', 'நல்லெண்ணெய்', 'Nallennai'),
 ('Spices', 'மசாலா பொருட்கள்', 'Turmeric', 'மஞ்சள்', 'Manjal');
