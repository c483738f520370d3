-- galtara.db: beauty tips (beauty_tips/Beauty_tips_list -> Final_Activity), read as beautycare1.
PRAGMA user_version = 2;

CREATE TABLE beautycare1 (id INTEGER PRIMARY KEY AUTOINCREMENT, human_parts TEXT, problems TEXT,
    ingredient TEXT, body_parts TEXT, title TEXT, description TEXT, ingredient_meterials TEXT);
INSERT INTO beautycare1 (human_parts, problems, ingredient, body_parts, title, description, ingredient_meterials) VALUES
 ('முகம்', 'முகப்பரு', 'கற்றாழை', 'முகம்', 'முகப்பரு நீங்க', 'கற்றாழை சாற்றை இரவில் பூசவும்.', 'கற்றாழை'),
 ('முகம்', 'கருவளையம்', 'வெள்ளரி', 'கண்', 'கண் கருவளையம் மறைய', 'வெள்ளரித் துண்டுகளை கண்களில் வைக்கவும்.', 'வெள்ளரி'),
 ('கூந்தல்', 'முடி உதிர்தல்', 'தேங்காய் எண்ணெய்', 'தலை', 'முடி உதிர்வு குறைய', 'வாரம் இருமுறை எண்ணெய் தேய்த்து குளிக்கவும்.', 'தேங்காய் எண்ணெய்'),
 ('கை', 'வறண்ட சருமம்', 'தேன்', 'கை', 'கை மென்மையாக', 'தேனை பூசி பத்து நிமிடம் கழித்து கழுவவும்.', 'தேன்');
