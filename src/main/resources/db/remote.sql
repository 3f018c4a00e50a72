-- The key sequence of the row object that the remote side's stateful calls are tested with (the
-- row-object tables' file, db/dataobj.sql, makes the same).
CREATE SEQUENCE IF NOT EXISTS LKU_SEQ START WITH 1000;
