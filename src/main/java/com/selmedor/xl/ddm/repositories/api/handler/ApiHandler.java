/*
 * Declares the operations that a per-type handler offers for deployment import and export. It
 * creates or updates an entity from an imported instance, searches by metadata and a search
 * string, and lists children by key column, values and parent tag. It also reads a named attribute
 * from an object it returned.
 */
package com.selmedor.xl.ddm.repositories.api.handler;

import com.selmedor.xl.ddm.repositories.api.intf.ApiSchemaInstanceIntf;
import com.selmedor.xl.ddm.repositories.api.intf.ApiSchemaMetaDataIntf;

/**
 * Imports and exports the entities of one type through the services that own them.
 */
public interface ApiHandler {
    public void createObject(ApiSchemaInstanceIntf poInstance) throws Exception;

    public void updateObject(ApiSchemaInstanceIntf poInstance) throws Exception;

    public Object searchObject(ApiSchemaMetaDataIntf poMetaData, String psSearchString) throws Exception;

    public Object reteriveChildren(ApiSchemaMetaDataIntf poMetaData, String psKeyColumn, String psValues,
            String psParentXmlTag) throws Exception;

    public Object getAttributeValue(String psName, Object poObject) throws Exception;
}
