package com.selmedor.xl.ddm.repositories.api.intf;

/**
 * The definition of one attribute of an imported entity. An old-value attribute is read from the
 * entity's current value, any other from its new value.
 */
public interface ApiAttributesMetaDataIntf {
    /**
     * Compared, ignoring case, with the value object's property names.
     */
    public String getName();

    public boolean isOldValueType();
}
