package com.selmedor.xl.ddm.engine.repository.intf;

/**
 * One entity of an import, named by its display value.
 */
public interface SchemaInstanceIntf {
    /**
     * For imports through API handlers, the entity's exported name.
     */
    public String getDisplayValue();
}
