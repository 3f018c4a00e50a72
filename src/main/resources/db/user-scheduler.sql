-- The user column that the scheduler's unlock task reads, added to USR of schema.sql (this
-- script's name sorts after it; db/scheduler.sql would run before it).

-- The time, in seconds since 1970, until which a user stays locked (User attribute
-- usr_lock_duration_insec); AutomaticallyUnlockSchedulerTask unlocks the users whose time has come.
ALTER TABLE USR ADD COLUMN IF NOT EXISTS USR_LOCK_DURATION_INSEC NUMBER(19);
