-- The tables of the legacy API's group operations (tcGroupOperationsIntf): what groups are given
-- (forms with their version, priority and access rights; forms shown as menu items; data-level
-- permissions on data objects).
--
-- The forms of a group: FUG links a group (UGP) to a form definition (SDK) and its version (SDL).
ALTER TABLE FUG ADD COLUMN IF NOT EXISTS SDK_KEY NUMBER(19);
ALTER TABLE FUG ADD COLUMN IF NOT EXISTS SDL_KEY NUMBER(19);
ALTER TABLE FUG ADD COLUMN IF NOT EXISTS FUG_PRIORITY NUMBER(10);
ALTER TABLE FUG ADD COLUMN IF NOT EXISTS FUG_ACCESS_RIGHTS NUMBER(10);

-- The forms (SDK) a group has as menu items.
CREATE TABLE IF NOT EXISTS GROUP_MENU_ITEM (
    UGP_KEY         NUMBER(19),
    SDK_KEY         NUMBER(19)
);

-- What a group may do on the rows of a data object (DOB): each flag '1' or '0'.
CREATE TABLE IF NOT EXISTS GROUP_DATA_OBJECT_PERMISSION (
    UGP_KEY         NUMBER(19),
    DOB_KEY         NUMBER(19),
    INSERT_ALLOWED  VARCHAR2(1),
    UPDATE_ALLOWED  VARCHAR2(1),
    DELETE_ALLOWED  VARCHAR2(1)
);
