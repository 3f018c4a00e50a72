-- What the scheduled tasks of the identity, audit and database-utility packages need in the
-- database (this script's name sorts after schema.sql).

-- The time, in seconds since 1970, until which a user stays locked (User attribute
-- usr_lock_duration_insec); AutomaticallyUnlockSchedulerTask unlocks the users whose time has come.
ALTER TABLE USR ADD COLUMN IF NOT EXISTS USR_LOCK_DURATION_INSEC NUMBER(19);
