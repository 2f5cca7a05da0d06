-- Tables of the inventory database that the report screen reads and writes.
-- Dates are yyyy-MM-dd text, and quantities, prices, ratios and batch sizes are REAL.
create table if not exists RawMaterials (itemName TEXT, itemAlias TEXT, cost REAL, openingStock REAL, initialStock REAL, reorder REAL);
create table if not exists FinishedGoods (itemName TEXT, itemAlias TEXT, cost REAL, openingStock REAL, initialStock REAL, reorder REAL);
create table if not exists transactionsIN (tdate TEXT, item TEXT, quantity REAL, price REAL, party TEXT, packingType TEXT, noOfPacking REAL, narration TEXT);
create table if not exists transactionsOut (tdate TEXT, item TEXT, quantity REAL, price REAL, party TEXT, packingType TEXT, noOfPacking REAL, narration TEXT);
-- typeofdifference is 'Short' or 'Excess'
create table if not exists ShortAndExcess (date TEXT, itemName TEXT, quantity REAL, typeofdifference TEXT);
create table if not exists Production (date TEXT, recipename TEXT, quantity REAL, cost REAL);
create table if not exists Recipe (recipeeName TEXT, item1 TEXT, item2 TEXT, item3 TEXT, item4 TEXT, item5 TEXT, item6 TEXT, item7 TEXT, item8 TEXT, item9 TEXT, item10 TEXT, item11 TEXT, item12 TEXT, item13 TEXT, item14 TEXT, item15 TEXT, item16 TEXT, item17 TEXT, item18 TEXT, item19 TEXT, item20 TEXT, ratio1 REAL, ratio2 REAL, ratio3 REAL, ratio4 REAL, ratio5 REAL, ratio6 REAL, ratio7 REAL, ratio8 REAL, ratio9 REAL, ratio10 REAL, ratio11 REAL, ratio12 REAL, ratio13 REAL, ratio14 REAL, ratio15 REAL, ratio16 REAL, ratio17 REAL, ratio18 REAL, ratio19 REAL, ratio20 REAL, batch REAL);
-- a production run's own recipe, named "recipename@date..."
create table if not exists CustomRecipee (recipeeName TEXT, item1 TEXT, item2 TEXT, item3 TEXT, item4 TEXT, item5 TEXT, item6 TEXT, item7 TEXT, item8 TEXT, item9 TEXT, item10 TEXT, item11 TEXT, item12 TEXT, item13 TEXT, item14 TEXT, item15 TEXT, item16 TEXT, item17 TEXT, item18 TEXT, item19 TEXT, item20 TEXT, ratio1 REAL, ratio2 REAL, ratio3 REAL, ratio4 REAL, ratio5 REAL, ratio6 REAL, ratio7 REAL, ratio8 REAL, ratio9 REAL, ratio10 REAL, ratio11 REAL, ratio12 REAL, ratio13 REAL, ratio14 REAL, ratio15 REAL, ratio16 REAL, ratio17 REAL, ratio18 REAL, ratio19 REAL, ratio20 REAL);
create table if not exists ProdTemp (date TEXT, itemName TEXT, qty REAL);
create table if not exists TEMP (item TEXT, price REAL, quantity REAL, amount REAL);
create table if not exists Customers (name TEXT, address TEXT, phone TEXT);
create table if not exists Suppliers (name TEXT, address TEXT, phone TEXT);
create table if not exists Packing (packingType TEXT, capacity REAL);
