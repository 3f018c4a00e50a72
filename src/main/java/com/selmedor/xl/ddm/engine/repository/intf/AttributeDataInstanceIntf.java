package com.selmedor.xl.ddm.engine.repository.intf;

/**
 * One attribute value of an imported entity: the attribute's definition, the value the entity
 * has and the value the import brings.
 */
public interface AttributeDataInstanceIntf {
    public Object getAttributeElement();

    /**
     * In ApiHandlerRepository, null when the imported entity does not exist yet.
     */
    public Object getValue();

    public Object getNewValue();
}
