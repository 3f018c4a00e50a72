/*
 * Reads and updates IT resource types held in svd and the parameters in spd that belong to each
 * type. Both methods that take a type key first confirm through checkDefinition that the svd_key
 * exists, so an unknown type raises tcITResourceDefinitionNotFoundException rather than giving an
 * empty result or saving nothing.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcITResourceDefinitionNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Operations.tcITResourceDefinitionOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcTableDataObj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Server-side IT resource type operations on svd (the type) and spd (its parameters).
 */
public class tcITResourceDefinitionOperationsBean extends tcTableOperationsBase
        implements tcITResourceDefinitionOperationsIntf {

    public tcITResourceDefinitionOperationsBean() {
        super("tcITResourceDefinitionOperations");
    }

    public tcResultSet getITResourceDefinition(Map searchCriteria) throws tcAPIException {
        List<Object> params = new ArrayList<Object>();
        // The constant condition 1 = 1 lets the text that filter builds from the map be appended
        // as further and-clauses, while the values it binds are gathered in params and passed in
        // the same order.
        return result("select svd.* from svd svd where 1 = 1" + filter(searchCriteria, params)
                + " order by svd.svd_svr_type", params.toArray());
    }

    public tcResultSet getITResourceDefinitionParameters(long definitionKey)
            throws tcITResourceDefinitionNotFoundException, tcAPIException {
        checkDefinition(definitionKey);
        return result("select spd.* from spd spd where spd.svd_key = ? order by spd.spd_field_name", definitionKey);
    }

    public void updateITResourceDefinitionName(long definitionKey, Map attributes)
            throws tcITResourceDefinitionNotFoundException, tcAPIException, tcInvalidAttributeException {
        checkDefinition(definitionKey);
        tcTableDataObj row = openRow("svd", definitionKey);
        setColumns(row, attributes);
        save(row);
    }

    private void checkDefinition(long definitionKey) throws tcITResourceDefinitionNotFoundException, tcAPIException {
        if (!exists("select svd_key from svd where svd_key = ?", definitionKey)) {
            throw new tcITResourceDefinitionNotFoundException("IT resource type " + definitionKey + " not found");
        }
    }
}
