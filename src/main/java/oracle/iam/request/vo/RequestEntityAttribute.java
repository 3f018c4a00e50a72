/*
 * Holds one attribute of a request entity: a name, a declared TYPE, an ACTION, and either a single
 * value or, when multiValued, a list of values, plus child attributes that form a tree under a
 * parent. The entity, parent and children are kept in EclipseLink ValueHolder wrappers, which the
 * no-argument constructor creates. For storage, getValueHolder, getTypeHolder and getActionHolder
 * flatten fields to strings, and buildValue turns a database Record back into a typed value.
 * setValues fills internal lists in storage form, and getValues can rebuild values from them. The
 * masked and mls flags change how values are parsed and validated, so they need to be set before
 * buildValue, isValueValid or getValues run.
 */
package oracle.iam.request.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.ValueHolderInterface;
import org.eclipse.persistence.sessions.Record;

public class RequestEntityAttribute implements Serializable {
    public static final String DATE_TYPE = "Date";
    /**
     * Name of the attribute. This could be the attribute name or the field for
     * which the value data needs to be set.
     */
    private String name;

    /**
     * Single data value of the attribute. Its Java type is expected to match
     * the attribute's TYPE.
     */
    private Serializable value;
    
	/**
	 * The string getValueHolder returns in place of a String attribute whose value is a Map of
	 * localized values while mls is set.
	 */
	private String defaultMLSValue;
	private Map mlsMap;


    /**
     * The supported value types of an attribute value.
     */
    public static enum TYPE {
        Byte, Double, Integer, String, Short, Long, Date, Boolean, ByteArray, Clob
    }

    /**
     * Any action item that is possible on an attribute is mentioned in this enum
     * table.
     *
     */
    public static enum ACTION {
        Add, Modify, Delete
    }

    private boolean mls = false; // This flag indicates that the attr is supplied an map of localized values
    /**
     * When true, isValueValid and isLengthValid walk values instead of value, and getValues may
     * rebuild values from the internal lists; the list constructor sets it.
     */
    private boolean multiValued = false;
    private Long dataKey;

    /**
     * Set by the five-argument constructor and copied by cloneRequestEntityAttribute for
     * attributes that have children.
     */
    private String rowKey;

    /**
     * The action to be done on this attribute.
     */
    private ACTION action;

    /**
     * Holder for the owning RequestEntity, read and written only through getEntity and setEntity.
     */
    private ValueHolderInterface entity;
    /**
     * This flag indicates whether the attribute has any child or not.
     */
    private Boolean hasChild = false;

    /**
     * All the sub attributes would be stored as child attribute of this
     * attribute.
     */
    private ValueHolderInterface childAttributes;

    /**
     * The attribute this attribute is a child of, if any.
     */
    private ValueHolderInterface parentAttribute;
    /**
     * The caller-facing list; for types other than ByteArray and Date, setValues makes
     * internalValues this same list object.
     */
    private List<Serializable> values;
    /**
     * Storage form of values: for Date each element becomes its millisecond count as a string,
     * e.g. a Date 1000 ms after the epoch is kept as "1000".
     */
    private List<Serializable> internalValues;
    /**
     * Primitive byte arrays for ByteArray attributes; setValues unboxes any Byte[] element into
     * this form.
     */
    private List<byte[]> internalBlobValues;
    /**
     * Copied into clones of this attribute and of its direct children.
     */
    private boolean additional = false;

    /**
     * Creates the three holders so that getChildAttributes starts as an empty list and getEntity
     * and getParentAttribute return null instead of failing; each other constructor calls this
     * first.
     */
    public RequestEntityAttribute() {
        entity = new ValueHolder();
        childAttributes = new ValueHolder(new ArrayList());
        parentAttribute = new ValueHolder();
    }

    public void setDataKey(Long dataKey) {
        this.dataKey = dataKey;
    }

    public boolean hasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    /**
     * Returns the list held in the holder itself, so adding or removing through it changes this
     * attribute's children without touching hasChild or the children's parent links.
     */
    public List<RequestEntityAttribute> getChildAttributes() {
        return (List<RequestEntityAttribute>) childAttributes.getValue();
    }

    /**
     * hasChild ends true only for a non-empty list, and null or empty sets it false; the parent
     * links of the given children are not set here.
     */
    public void setChildAttributes(List<RequestEntityAttribute> entityAttributes) {
        this.childAttributes.setValue(entityAttributes);
        this.setHasChild(true);
        if (entityAttributes == null || entityAttributes.size() == 0) {
            this.setHasChild(false);
        }
    }

    /**
     * Removes the child by equality and clears its parent, so both sides of the link change
     * together.
     */
    public void removeEntityAttribute(RequestEntityAttribute attribute) {
        this.getChildAttributes().remove(attribute);
        attribute.setParentAttribute(null);
    }

    /**
     * Adds the child, points it back at this attribute and marks hasChild.
     */
    public void addEntityAttribute(RequestEntityAttribute attribute) {
        this.getChildAttributes().add(attribute);
        attribute.setParentAttribute(this);
        this.hasChild = true;
    }

    /**
     * Single-valued constructor; multiValued stays false and action stays null.
     */
    public RequestEntityAttribute(String name, Serializable value, TYPE type) {
        this();
        this.name = name;
        this.value = value;
        this.type = type;
    }

    /**
     * type is assigned before setValues because setValues picks the internal conversion from type;
     * with type still null a ByteArray or Date list would be stored unconverted.
     */
    public RequestEntityAttribute(String name, List<Serializable> values, TYPE type, ACTION action) {
        this();
        this.name = name;
        this.type = type;
        this.setValues(values);
        this.multiValued = true;
        this.action = action;
    }

    public RequestEntityAttribute(String name, Serializable value, TYPE type, ACTION action, String rowKey) {
        this();
        this.name = name;
        this.value = value;
        this.type = type;
        this.action = action;
        this.rowKey = rowKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String attrName) {
        this.name = attrName;
    }

    public Serializable getValue() {
        return value;
    }

    public void setValue(Serializable attrValue) {
        this.value = attrValue;
    }

    private TYPE type;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE attrType) {
        this.type = attrType;
    }

    /**
     * Storage form of the type, the constant name such as "Long", or null when unset; buildValue
     * reads the same name back through TYPE.valueOf.
     */
    public String getTypeHolder() {
        if (type != null) {
            return type.toString();
        }
        return null;
    }

    /**
     * Flattens the single value to a string for storage; null when type or value is unset.
     * ByteArray and Clob give null because their data is read through getValueHolderByteArray and
     * getValueHolderAsCharArray, and every other case not listed uses toString.
     */
    public String getValueHolder() {
        if (type != null && value != null) {
            if (type.equals(TYPE.Date)) {
                // A Date type requires a Date value, or the cast throws ClassCastException; e.g. a
                // Date 1500 ms after the epoch is stored as "1500".
                long time = ((Date) value).getTime();
                return String.valueOf(time);
            } else if (type.equals(TYPE.String) && value instanceof char[]) {
                return new String((char[])value);
            } else if (type.equals(TYPE.String) && mls && value instanceof Map) {
                return defaultMLSValue;
            } else if (type.equals(TYPE.ByteArray) || type.equals(TYPE.Clob)) {
                return null;
            }
            //The ByteArray/Clob value in string type will always be returned as null
            return value.toString();
        }
        return null;
    }

    /**
     * Reverses getValueHolder for one database row: reads the type name, stores it in type, then
     * picks the column by type. Returns null when the row has no type or, for scalar types, no
     * value. Masked attributes keep the raw string for every scalar type, so masked has to be set
     * before this runs.
     */
    public Object buildValue(Record row) {
        Object typeObject = row.get("ENTITY_FIELD_TYPE");

        if (typeObject == null) {
            return null;
        }

        // valueOf throws IllegalArgumentException for a name that is not a TYPE constant.
        this.type = RequestEntityAttribute.TYPE.valueOf((String)typeObject);

        if (type.equals(TYPE.ByteArray)) {
            Object val = row.get("ENTITY_FIELD_VALUE_BLOB");
            return val;
        }
        
        if (type.equals(TYPE.Clob)) {
            Object val = row.get("RED_ENTITY_FIELD_VALUE_CLOB"); 
            // Clob text delivered as a String is turned into char[], the form isValueValid and
            // getValueHolderAsCharArray expect for Clob.
            if (val instanceof String) {
                return ((String)val).toCharArray();
            }
            return val;
        }
        
        

        Object valueObject = row.get("ENTITY_FIELD_VALUE");
        if (valueObject == null) {
            return null;
        }

        // The scalar column is read as a string; a malformed number makes the wrapper constructors
        // below throw NumberFormatException.
        String valueHolder = (String)valueObject;
        Object value = null;
        switch (type) {
        case Byte:
            if (masked) {
                value = valueHolder;
            } else {
                value = new Byte(valueHolder);
            }
            break;

        case Double:
            if (masked) {
                value = valueHolder;
            } else {
                value = new Double(valueHolder);
            }
            break;

        case Integer:
            if (masked) {
                value = valueHolder;
            } else {
                value = new Integer(valueHolder);
            }
            break;
        case String:
            value = valueHolder;
            break;

        case Short:
            if (masked) {
                value = valueHolder;
            } else {
                value = new Short(valueHolder);
            }
            break;

        case Long:
            if (masked) {
                value = valueHolder;
            } else {
                value = new Long(valueHolder);
            }
            break;

        case Boolean:
            if (masked) {
                value = valueHolder;
            } else {
                // Gives true only for "true" in any case; every other string, including "1", gives
                // false.
                value = new Boolean(valueHolder);
            }
            break;

        case Date:
            if (masked) {
                value = valueHolder;
            } else {
                // The column holds milliseconds, e.g. "0" gives the epoch.
                value = new Date(Long.parseLong(valueHolder));
            }
            break;
        // ByteArray and Clob returned earlier, so this leaves value null.
        default:
            break;

        }

        return value;


    }

    /**
     * Returns ByteArray data as boxed Byte[], converting a primitive byte[] element by element;
     * null for any other type or a missing value.
     */
    public Byte[] getValueHolderByteArray() {
        if (type != null && value != null) {
            if (type.equals(TYPE.ByteArray)) {
                if (value instanceof Byte[]) {
                    return (Byte[])value;
                } else {
                    return convertToByteArray((byte[])value);
                }
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Clob values are held as char[], so the cast requires that form; null for other types or a
     * missing value.
     */
    public char[] getValueHolderAsCharArray() {
        if (type != null && value != null) {
            if (type.equals(TYPE.Clob)) {
                return (char[])value;
            } else {
                return null;
            }
        }
        return null;
    }


    public RequestEntity getEntity() {
        return (RequestEntity) entity.getValue();
    }

    public void setEntity(RequestEntity entity) {
        this.entity.setValue(entity);
    }

    public RequestEntityAttribute getParentAttribute() {
        return (RequestEntityAttribute) parentAttribute.getValue();
    }

    public void setParentAttribute(RequestEntityAttribute parentAttribute) {
        this.parentAttribute.setValue(parentAttribute);
    }

    public String getRowKey() {
        return rowKey;
    }

    public void setRowKey(String rowKey) {
        this.rowKey = rowKey;
    }

    public ACTION getAction() {
        return action;
    }

    public void setAction(ACTION action) {
        this.action = action;
    }

    /**
     * Storage form of the action, its constant name, or null when unset; setActionHolder reads it
     * back.
     */
    public String getActionHolder() {
        if (action != null) {
            return action.toString();
        }
        return null;
    }

    /**
     * Sets the action from its name; a null name leaves the action unchanged.
     *
     * @param action
     */
    public void setActionHolder(String action) {
        if (action != null) {
            this.action = ACTION.valueOf(action);
        }
    }

    /**
     * Checks every element of values when multiValued, stopping at the first failure, else the
     * single value. The loop reads the values field directly, so values must be set for a
     * multi-valued attribute.
     */
    public boolean isValueValid() {
        boolean valid = true;
        if (multiValued) {
            for (Serializable value : values) {
                valid = isValueValid(value);
                if (!valid) {
                    break;
                }
            }
        } else {
            valid = isValueValid(value);
        }
        return valid;
    }

    /**
     * Null always passes. Otherwise the value must be of the Java class that matches type, with
     * String also accepting a Map when mls is set and a char[] when masked. type must be set,
     * since the switch on null throws NullPointerException.
     */
    private boolean isValueValid(Serializable value) {
        if (value == null) {
            return true;
        }
        boolean valid = false;

        switch (type) {
        case Byte:
            if (value instanceof Byte) {
                valid = true;
            }

            break;

        case Double:
            if (value instanceof Double) {
                valid = true;
            }

            break;

        case Integer:
            if (value instanceof Integer) {
                valid = true;
            }

            break;

        case String:
            if (value instanceof String || (mls && (value instanceof Map)) || (isMasked() && (value instanceof char[]))) {
                valid = true;
            }

            break;

        case Short:
            if (value instanceof Short) {
                valid = true;
            }

            break;

        case Long:
            if (value instanceof Long) {
                valid = true;
            }

            break;

        case Boolean:
            if (value instanceof Boolean) {
                valid = true;
            }
            break;

        case Date:
            if (value instanceof Date) {
                valid = true;
            }

            break;
        case ByteArray:
            if (value instanceof Byte[]) {
                valid = true;
            } else if (value instanceof byte[]) {
                valid = true;
            }
            break;
        case Clob:
            if (value instanceof char[]) {
                valid = true;
            }
            break;
        default:
            break;
        }

        // A string value is accepted if it can be parsed as the declared type
        if (!valid && value instanceof String) {
            String strValue = (String)value;
            boolean found = false;
            try {
                // Only Integer, Double, Short, Long and Boolean have a string fallback; a String
                // "5" on a Byte or Date attribute stays invalid.
                if (type.equals(TYPE.Integer)) {
                    Integer.parseInt(strValue);
                    found = true;
                } else if (type.equals(TYPE.Double)) {
                    Double.parseDouble(strValue);
                    found = true;
                } else if (type.equals(TYPE.Short)) {
                    Short.parseShort(strValue);
                    found = true;
                } else if (type.equals(TYPE.Long)) {
                    Long.parseLong(strValue);
                    found = true;
                } else if (type.equals(TYPE.Boolean)) {
                    // For a single-valued attribute this also rewrites value: "TRUE" or "1"
                    // becomes Boolean.TRUE and "false" or "0" becomes Boolean.FALSE, so a
                    // validation call can change the stored value.
                    if (strValue.equalsIgnoreCase("true") || strValue.equalsIgnoreCase("false")) {
                        if (!multiValued) {
                            if (strValue.equalsIgnoreCase("true")) {
                                this.value = true;
                            } else if (strValue.equalsIgnoreCase("false")) {
                                this.value = false;
                            }
                        }
                        found = true;
                    } else if (strValue.equalsIgnoreCase("1") || strValue.equalsIgnoreCase("0")) {
                        if (!multiValued) {
                            if (strValue.equalsIgnoreCase("1")) {
                                this.value = true;
                            } else if (strValue.equalsIgnoreCase("0")) {
                                this.value = false;
                            }
                        }
                        found = true;
                    }
                }
            } catch (NumberFormatException e) {
            }
            // A parse failure leaves found false, so e.g. "abc" on an Integer attribute is
            // reported invalid instead of throwing.
            valid = found;
        }
        return valid;
    }

    /**
     * Same walk as isValueValid, stopping at the first value longer than maxLength; values must be
     * set when multiValued.
     */
    public boolean isLengthValid(int maxLength) {
        boolean valid = true;
        if (multiValued) {
            for (Serializable value : values) {
                valid = isLengthValid(maxLength, value);
                if (!valid) {
                    break;
                }
            }
        } else {
            valid = isLengthValid(maxLength, value);
        }
        return valid;
    }

    /**
     * Nulls, Dates and Booleans always pass. Length is the array size for ByteArray, the longest
     * non-null entry of an mls Map, and otherwise the toString length; e.g. maxLength 3 with
     * Integer 1234 gives length 4 and fails. An empty Map keeps length -1 and so passes any
     * maxLength of -1 or more.
     */
    private boolean isLengthValid(int maxLength, Serializable value) {
        if (value != null && !type.equals(TYPE.Date) && !type.equals(TYPE.Boolean)) {
            int attrLength = -1;
            if (type.equals(TYPE.ByteArray)) {
                if (value instanceof Byte[]) {
                    Byte[] val = (Byte[])value;
                    attrLength = val.length;
                } else {
                    byte[] val = (byte[])value;
                    attrLength = val.length;
                }
            } else if ( type.equals(TYPE.String) && mls && ( value instanceof Map )) {
            	for(Iterator it = ((Map)value).values().iterator(); it.hasNext();) {
            		Object objVal  = it.next();
            		if(objVal != null && objVal.toString().length() > attrLength) {
            			attrLength = objVal.toString().length();
            		}
            	}
            } else {
                attrLength = value.toString().length();
            }
            if (attrLength <= maxLength) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * When set, buildValue and constructValues keep scalar values as raw strings, and String
     * attributes accept char[] in isValueValid.
     */
    private boolean masked;

    public boolean isMasked() {
        return masked;
    }

    public void setMasked(boolean masked) {
        this.masked = masked;
    }

    public boolean isMLS() {
        return mls;
    }

    public void setMLS(boolean mls) {
        this.mls = mls;
    }
    
    public String getDefaultMLSValue() {
        return this.defaultMLSValue;
    }
    
    public void setDefaultMLSValue(String value) {
        this.defaultMLSValue = value;
    }    
    
    public Map getMlsMap() {
        return this.mlsMap;
    }
    
    public void setMlsMap(Map value) {
        this.mlsMap = value;
    }

    /**
     * Stores values and derives the storage form by type, so type has to be set first. Null clears
     * all three lists. ByteArray elements become primitive byte[], Date elements become
     * millisecond strings (each must be a Date or the cast throws), and other types share the same
     * list object.
     */
    public void setValues(List<Serializable> values) {
        if (values == null) {
            this.values = null;
            internalBlobValues = null;
            internalValues = null;
            return;
        }
        this.values = values;

        if (type != null && type == TYPE.ByteArray) {

            internalBlobValues = new ArrayList<byte[]>(values.size());

            for (Serializable value : values) {
                if (value instanceof Byte[]) {
                    internalBlobValues.add(convertTobyteArray((Byte[])value));
                    
                } else {
                    internalBlobValues.add((byte[])value);
                    
                }

            }
        } else if (type == TYPE.Date) {
            internalValues = new ArrayList<Serializable>(values.size());
            for (Serializable value : values) {
                long time = ((Date) value).getTime();
                internalValues.add(String.valueOf(time));
            }

        } else {
            this.internalValues = values;
        }
    }
    
    /**
     * Unboxes element by element; a null element throws NullPointerException.
     */
    private byte[] convertTobyteArray(Byte[] barr) {
        byte[] arr = new byte[barr.length];
        for (int i = 0; i < barr.length; i++) {
            arr[i] = barr[i].byteValue();
        }
        return arr;
    }

    /**
     * ByteArray attributes rebuild from the blob list and all others parse internalValues; once
     * built, the list stays in values and later calls return it as is.
     */
    public List<Serializable> getValues() {
        // The values are rebuilt from the internal values when not yet loaded
        if (multiValued && values == null) {
            if (type != null && type == TYPE.ByteArray && internalBlobValues != null) {
                constructBlobValues();
            } else if (internalValues != null) {
                constructValues();
            }
        }
        return values;
    }

    /**
     * Boxes each stored byte[] into a Byte[], the form getValues callers receive for ByteArray.
     */
    private void constructBlobValues() {
        values = new ArrayList<Serializable>(internalBlobValues.size());
        for (byte[] blobValue : internalBlobValues) {
            values.add(convertToByteArray(blobValue));
        }
    }

    private Byte[] convertToByteArray(byte[] arr) {
        Byte[] barr = new Byte[arr.length];
        for (int i = 0; i < arr.length; i++) {
            barr[i] = (Byte)arr[i];
        }
        return barr;

    }

    /**
     * Parses each stored string by type in the same way as buildValue, keeping raw strings when
     * masked. Entries that come out null, such as for ByteArray or Clob, are dropped, so the
     * rebuilt list can be shorter than internalValues.
     */
    private void constructValues() {
        values = new ArrayList<Serializable>(internalValues.size());
        Serializable value;
        for (Serializable internalValue : internalValues) {

            String stringValue = internalValue.toString();
            value = null;

            switch (type) {
            case Byte:
                if (masked) {
                    value = stringValue;
                } else {
                    value = new Byte(stringValue);
                }
                break;

            case Double:
                if (masked) {
                    value = stringValue;
                } else {
                    value = new Double(stringValue);
                }
                break;

            case Integer:
                if (masked) {
                    value = stringValue;
                } else {
                    value = new Integer(stringValue);
                }
                break;
            case String:
                value = stringValue;
                break;

            case Short:
                if (masked) {
                    value = stringValue;
                } else {
                    value = new Short(stringValue);
                }
                break;

            case Long:
                if (masked) {
                    value = stringValue;
                } else {
                    value = new Long(stringValue);
                }
                break;

            case Boolean:
                if (masked) {
                    value = stringValue;
                } else {
                    value = new Boolean(stringValue);
                }
                break;

            case Date:
                if (masked) {
                    value = stringValue;
                } else {
                    value = new Date(Long.parseLong(stringValue));
                }
                break;
            default:
                break;

            }

            if (value != null) {
                values.add(value);
            }
        }
    }

    public void setMultiValued(boolean multiValued) {
        this.multiValued = multiValued;
    }

    public boolean isMultiValued() {
        return multiValued;
    }

    /**
     * Copies name, value, type, additional and masked; values and action only for multi-valued
     * attributes, and action and rowKey when there are children. Children are copied one level
     * deep with name, value, type and additional only, and values are passed by reference.
     */
    public RequestEntityAttribute cloneRequestEntityAttribute() {
        RequestEntityAttribute clonedAttribute =
            new RequestEntityAttribute(this.getName(), this.getValue(), this.getType());
        clonedAttribute.setAdditional(this.isAdditional());

        // multiselections
        if (this.isMultiValued()) {
            clonedAttribute.setMultiValued(this.isMultiValued());
            // Uses getValues, not the field, so a list not yet rebuilt from internal storage is
            // built before copying.
            clonedAttribute.setValues(this.getValues());
            clonedAttribute.setAction(this.getAction());
        }

        clonedAttribute.setMasked(this.isMasked());

        if (this.hasChild()) {
            clonedAttribute.setAction(this.getAction());
            clonedAttribute.setRowKey(this.getRowKey());
            List<RequestEntityAttribute> toBeClonedChildAttributes = this.getChildAttributes();
            List<RequestEntityAttribute> clonedNewChildAttributes = new ArrayList<RequestEntityAttribute>();
            RequestEntityAttribute clonedNewChildAttribute;
            for (RequestEntityAttribute toBeClonedChildAttribute : toBeClonedChildAttributes) {
                clonedNewChildAttribute =
                        new RequestEntityAttribute(toBeClonedChildAttribute.getName(), toBeClonedChildAttribute.getValue(),
                                                   toBeClonedChildAttribute.getType());
                clonedNewChildAttribute.setAdditional(toBeClonedChildAttribute.isAdditional());
                clonedNewChildAttribute.setParentAttribute(clonedAttribute);
                clonedNewChildAttributes.add(clonedNewChildAttribute);
            }

            // Setting the list afterwards marks hasChild on the clone when at least one child was
            // copied.
            clonedAttribute.setChildAttributes(clonedNewChildAttributes);

        }
        return clonedAttribute;
    }

    public boolean isAdditional() {
        return additional;
    }

    public void setAdditional(boolean additional) {
        this.additional = additional;
    }
}
