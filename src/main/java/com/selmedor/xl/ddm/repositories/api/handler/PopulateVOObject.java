package com.selmedor.xl.ddm.repositories.api.handler;

import com.selmedor.xl.ddm.engine.repository.intf.AttributeDataInstanceIntf;
import com.selmedor.xl.ddm.repositories.api.intf.ApiAttributesMetaDataIntf;
import com.selmedor.xl.ddm.repositories.api.intf.ApiSchemaInstanceIntf;
import com.selmedor.xl.ddm.repositories.api.intf.ApiSchemaMetaDataIntf;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Copies the attribute values of an imported entity into a value object: each attribute is
 * written through the object's setter of the same (case-insensitive) property name. Old-value
 * attributes take the entity's current value, the others the imported value; null values and
 * attributes without a setter are skipped. Text is converted to the setter's primitive, wrapper
 * or enum type. For export, the value object's readable properties are read into a map.
 */
public class PopulateVOObject {

    /**
     * Properties are read once per call. Each attribute writes at most one property: the first
     * whose setter matches its name, ignoring case.
     */
    public void populateVoObject(Object poVO, ApiSchemaInstanceIntf poInstance) throws Exception {
        PropertyDescriptor[] properties = Introspector.getBeanInfo(poVO.getClass()).getPropertyDescriptors();
        for (Map.Entry<String, AttributeDataInstanceIntf> entry : poInstance.getAttributeValueMap().entrySet()) {
            AttributeDataInstanceIntf data = entry.getValue();
            Object element = data.getAttributeElement();
            // An element that is not an attribute definition is read as a new-value attribute
            // named by its map key.
            boolean old = element instanceof ApiAttributesMetaDataIntf && ((ApiAttributesMetaDataIntf) element).isOldValueType();
            String name = element instanceof ApiAttributesMetaDataIntf ? ((ApiAttributesMetaDataIntf) element).getName()
                    : entry.getKey();
            Object value = old ? data.getValue() : data.getNewValue();
            // A null value leaves the property as it is instead of clearing it.
            if (value == null) {
                continue;
            }
            for (PropertyDescriptor property : properties) {
                Method setter = property.getWriteMethod();
                if (setter != null && property.getName().equalsIgnoreCase(name)) {
                    // Text that does not parse for the setter's type throws out of the whole call,
                    // and properties already written stay written.
                    setter.invoke(poVO, convert(value, setter.getParameterTypes()[0]));
                    break;
                }
            }
        }
    }

    /**
     * The readable properties of a value object by name, for export of an entity of the given
     * type.
     */
    public Map<String, Object> populateVoObject(Object poVO, ApiSchemaMetaDataIntf poMetaData) throws Exception {
        Map<String, Object> out = new HashMap<String, Object>();
        for (PropertyDescriptor property : Introspector.getBeanInfo(poVO.getClass()).getPropertyDescriptors()) {
            Method getter = property.getReadMethod();
            // Every bean has a readable getClass, so it is skipped to keep the class out of the
            // map.
            if (getter != null && !"class".equals(property.getName())) {
                out.put(property.getName(), getter.invoke(poVO));
            }
        }
        return out;
    }

    /**
     * A value already of the target type passes unchanged. Any other value goes through its
     * trimmed text, e.g. " 42 " for a long setter gives 42L. For a primitive type isInstance is
     * always false, so even a wrapper is parsed again from text. An unmatched enum name or other
     * type returns the value unchanged, and the setter's invoke then throws
     * IllegalArgumentException.
     */
    private static Object convert(Object poValue, Class<?> poType) {
        if (poType.isInstance(poValue)) {
            return poValue;
        }
        String text = String.valueOf(poValue).trim();
        if (poType == String.class) {
            return text;
        }
        if (poType == long.class || poType == Long.class) {
            return Long.valueOf(text);
        }
        if (poType == int.class || poType == Integer.class) {
            return Integer.valueOf(text);
        }
        if (poType == short.class || poType == Short.class) {
            return Short.valueOf(text);
        }
        if (poType == boolean.class || poType == Boolean.class) {
            // "1" and "true" in any case give true. Any other text, e.g. "yes", gives false
            // instead of failing.
            return Boolean.valueOf(text.equals("1") || Boolean.parseBoolean(text));
        }
        if (poType == double.class || poType == Double.class) {
            return Double.valueOf(text);
        }
        if (poType == float.class || poType == Float.class) {
            return Float.valueOf(text);
        }
        if (poType.isEnum()) {
            for (Object constant : poType.getEnumConstants()) {
                if (((Enum<?>) constant).name().equalsIgnoreCase(text)) {
                    return constant;
                }
            }
        }
        return poValue;
    }
}
