package com.selmedor.xl.ddm.repositories.api.intf;

/**
 * The definition of an entity type that deployment import and export handle.
 */
public interface ApiSchemaMetaDataIntf {
    /**
     * The name of the entity type.
     */
    public String getName();
}
