-- The publications of entity types with a definition (EntityPublicationServiceImpl.listEntityPublications)
-- are those whose SCOPE_ID equals their ROOT_KEY: the root scope of the publication, its own scope
-- when no root scope is recorded.
ALTER TABLE ENTITY_PUBLICATION ADD COLUMN IF NOT EXISTS ROOT_KEY NUMBER(19)
    GENERATED ALWAYS AS (COALESCE(ROOT_SCOPE_ID, SCOPE_ID));
