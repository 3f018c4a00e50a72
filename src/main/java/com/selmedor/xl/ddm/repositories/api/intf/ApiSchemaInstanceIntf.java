package com.selmedor.xl.ddm.repositories.api.intf;

import com.selmedor.xl.ddm.engine.repository.intf.AttributeDataInstanceIntf;
import com.selmedor.xl.ddm.engine.repository.intf.SchemaInstanceIntf;

import java.util.List;
import java.util.Map;

/**
 * One entity of an import as the API handlers see it: its type, its attribute values by name
 * and the entities it belongs to.
 */
public interface ApiSchemaInstanceIntf extends SchemaInstanceIntf {
    public ApiSchemaMetaDataIntf getMetaData();

    /**
     * Keyed by attribute name. The key names the value only when its element is not an attribute
     * definition.
     */
    public Map<String, AttributeDataInstanceIntf> getAttributeValueMap();

    /**
     * A raw list, so its element type is not fixed here.
     */
    public List getParentList();
}
