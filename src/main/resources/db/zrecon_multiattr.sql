-- For a reconciliation event, the child forms whose data was all given
-- (ReconOperationsService.providingAllMultiAttributeData): by child form name, under a staged row of
-- the parent form (RMA_PARENT_KEY, null: the event's own row); MULTI_ATTR_ALL_DATA 1 when the rows of
-- the account's child form that were not given are to be removed.
CREATE TABLE IF NOT EXISTS RECON_MULTI_ATTR_ALL_DATA (
    RE_KEY              NUMBER(19) NOT NULL,
    RMA_FORM_NAME       VARCHAR2(256) NOT NULL,
    RMA_PARENT_KEY      NUMBER(19),
    MULTI_ATTR_ALL_DATA NUMBER(1)
);
