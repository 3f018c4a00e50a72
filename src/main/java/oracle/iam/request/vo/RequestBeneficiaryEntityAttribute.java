/*
 * Holds one attribute of a beneficiary entity: a name, a typed value, flags for masking and
 * multi-language (MLS) values, and an optional action and row key. Attributes can form a
 * parent/child tree through EclipseLink value holders. getTypeHolder, getValueHolder and
 * getActionHolder turn the fields into strings for storage. buildValue rebuilds a typed value from
 * a database Record using its stored type column. isValueValid and isLengthValid check the value
 * against the declared type and a maximum length, and cloneBeneficiaryEntityAttribute copies an
 * attribute with one level of children.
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

/**
 * <p>
 * Bean class representing a generic Beneficiary Entity attribute. <br>
 * </p>
 */
public class RequestBeneficiaryEntityAttribute implements Serializable {

	public static enum TYPE {
		Byte, Double, Integer, String, Short, Long, Date, Boolean, ByteArray;

		/**
		 * Matches enum names ignoring case and falls back to String for unknown or null input,
		 * e.g. "integer" gives Integer while "Float" gives String.
		 */
		public static TYPE getEvaluatedDataType(String type) {
			for (TYPE dataType : TYPE.values()) {
				if (dataType.name().equalsIgnoreCase(type)) {
					return dataType;
				}
			}
			return String;
		}
	}
	
	public static enum ACTION {
		Add, Modify, Delete
	}

	private String name;
	private Serializable value;
	private String defaultMLSValue;

	private TYPE type;

	private boolean masked;
	
	private boolean mls = false;
	private Map mlsMap;

	private Long dataKey;
	private String rowKey;
	private ACTION action;

	/**
	 * These three links are wrapped in ValueHolderInterface so EclipseLink indirection can fill
	 * them lazily; the accessors below unwrap them with getValue.
	 */
	private ValueHolderInterface entity;
	/**
	 * setChildAttributes and addEntityAttribute keep this in step with the child list;
	 * removeEntityAttribute leaves it unchanged, so it stays true after the last child is removed.
	 */
	private Boolean hasChild = false;
	private ValueHolderInterface childAttributes;
	private ValueHolderInterface parentAttribute;
	
	private boolean additional = false;
	
	public static final String DATE_TYPE = "Date";
	
	/**
	 * Default constructor.
	 */
	public RequestBeneficiaryEntityAttribute() {
		super();
		this.entity = new ValueHolder();

		// The child list starts as an empty ArrayList so addEntityAttribute can append without a
		// null check; entity and parent start as empty holders that return null.
		this.childAttributes = new ValueHolder(new ArrayList());
		this.parentAttribute = new ValueHolder();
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

	public List<RequestBeneficiaryEntityAttribute> getChildAttributes() {
		// Returns the holder's live list, so callers that change it change this attribute's
		// children.
		return (List<RequestBeneficiaryEntityAttribute>) this.childAttributes.getValue();
	}
	public void setChildAttributes(List<RequestBeneficiaryEntityAttribute> entityAttributes) {
		this.childAttributes.setValue(entityAttributes);		
		// hasChild becomes true only for a non-null, non-empty list; the children's parent links
		// are not set here, unlike in addEntityAttribute.
		if ((entityAttributes != null) && (entityAttributes.size() != 0)) {
			this.hasChild = true;			
		} else {
			this.hasChild = false;
		}
	}
	public void removeEntityAttribute(RequestBeneficiaryEntityAttribute attribute) {
		this.getChildAttributes().remove(attribute);
		attribute.setParentAttribute(null);
	}
	public void addEntityAttribute(RequestBeneficiaryEntityAttribute attribute) {
		// Both sides of the link are set, so getParentAttribute on the child returns this
		// attribute.
		this.getChildAttributes().add(attribute);
		attribute.setParentAttribute(this);
		this.hasChild = true;
	}
		
    /**
     * Constructor setting the attribute name, value and type.
     * 
     * @param name		- entity attribute name
     * @param value		- attribute value
     * @param type		- attribute type
     */
    public RequestBeneficiaryEntityAttribute(String name, Serializable value, RequestBeneficiaryEntityAttribute.TYPE type) {
    	// Calling this() first creates the value holders; without it the child and parent
    	// accessors would dereference null.
    	this();
    	
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public RequestBeneficiaryEntityAttribute(String name, Serializable value, RequestBeneficiaryEntityAttribute.TYPE type, ACTION action, String rowKey) {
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

	public TYPE getType() {
		return type;
	}
	public void setType(TYPE attrType) {
		this.type = attrType;
	}

	public String getTypeHolder() {
		if (type == null) {
			return null;
		} else {
			return this.type.toString();
		}
	}

	/**
	 * Gives the string stored for the value: a Date becomes its epoch milliseconds (a Date one
	 * second after the epoch gives "1000"), a masked char[] becomes a String, an MLS map gives
	 * defaultMLSValue, and ByteArray gives null because its bytes go through
	 * getValueHolderByteArray.
	 */
	public String getValueHolder() {
		if ((type != null) && (value != null)) {
			if (type.equals(RequestBeneficiaryEntityAttribute.TYPE.Date)) {
				long time = ((Date)value).getTime();
				return String.valueOf(time);
			} else if (type.equals(RequestBeneficiaryEntityAttribute.TYPE.String) && value instanceof char[]) {
				return new String((char[])value);
			} else if (type.equals(RequestBeneficiaryEntityAttribute.TYPE.String) && mls && value instanceof Map) {
				return defaultMLSValue;
			} else if(type.equals(RequestBeneficiaryEntityAttribute.TYPE.ByteArray)) {
            	return null;
            } else {
            	return value.toString();
            }
        } else {
        	return null;
        }
	}
	
	/**
	 * Reads the type column, sets this.type from it as a side effect, and converts the text column
	 * back to that type; it returns null when the type column is null or, for non-byte types, when
	 * the value column is null.
	 */
	public Object buildValue(Record row){
		Object value = null;
		
    	Object typeObject = row.get("RBED_ENTITY_FIELD_TYPE");
    	
		if (typeObject == null)
			return null;
    	// Unlike getEvaluatedDataType, valueOf is case-sensitive and throws
    	// IllegalArgumentException for a name that is not a TYPE constant.
    	type = RequestBeneficiaryEntityAttribute.TYPE.valueOf((String)typeObject);

		if (type.equals(RequestBeneficiaryEntityAttribute.TYPE.ByteArray)){
			value = row.get("RBED_ENTITY_FIELD_VALUE_BLOB");

		} else {
	    	Object valueObject = row.get("RBED_ENTITY_FIELD_VALUE");
	    	
	    	if (valueObject == null)
	    		return null;

	    	String valueHolder = (String)row.get("RBED_ENTITY_FIELD_VALUE");

			switch (type) {
			case String:
				value = valueHolder;
				break;
			case Integer:
				// When masked is set, this and every numeric, boolean and date case below return
				// the stored string unconverted; otherwise a malformed number throws
				// NumberFormatException.
				if (masked)
					value = valueHolder;
				else
					value = new Integer(valueHolder);
				break;
			case Short:
				if (masked)
					value = valueHolder;
				else
					value = new Short(valueHolder);
				break;
			case Double:
				if (masked)
					value = valueHolder;
				else
					value = new Double(valueHolder);
				break;
			case Long:
				if (masked)
					value = valueHolder;
				else
					value = new Long(valueHolder);
				break;
			case Boolean:
				if (masked)
					value = valueHolder;
				else
					value = new Boolean(valueHolder);
				break;
			case Byte:
				if (masked)
					value = valueHolder;
				else
					value = new Byte(valueHolder);	
				break;
			case Date:
				if (masked)
					value = valueHolder;
				else{
					// stored as epoch milliseconds
					long epoch = Long.parseLong(valueHolder);
					Date dateValue = new Date(epoch);
					value = dateValue;
				}
				break;
			default:
				value = null;
				break;
			}
		}
		return value;
	}
	
	/**
	 * Returns the value cast to a boxed Byte[] only when the type is ByteArray; every other case
	 * gives null.
	 */
	public Byte[] getValueHolderByteArray(){
		if ((type != null) && (value != null)) {
			if(type.equals(RequestBeneficiaryEntityAttribute.TYPE.ByteArray)) {
            	return (Byte[])value;
            } else {
            	return null;
            }
        } else {
        	return null;
        }
	}

	public RequestBeneficiaryEntity getEntity() {
		return (RequestBeneficiaryEntity)this.entity.getValue();
	}
	public void setEntity(RequestBeneficiaryEntity entity) {
		this.entity.setValue(entity);
	}

	public RequestBeneficiaryEntityAttribute getParentAttribute() {
		return (RequestBeneficiaryEntityAttribute)this.parentAttribute.getValue();
	}
	public void setParentAttribute(RequestBeneficiaryEntityAttribute parentAttribute) {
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
	public String getActionHolder() {
		if (action != null) {
			return action.toString();
		} else {
			return null;
		}
	}
	/**
	 * A null argument leaves the action unchanged; valueOf is case-sensitive, so "add" throws
	 * IllegalArgumentException while "Add" works.
	 */
	public void setActionHolder(String action) {
		if (action != null) {
			this.action = ACTION.valueOf(action);
		}
	}
	
	/**
	 * First checks that the value's class matches the type; if not, a String value is accepted
	 * when it parses as that type. Example: type Integer with "42" is valid, while "4.2" throws
	 * NumberFormatException, which is caught, so it is invalid.
	 */
	public boolean isValueValid() {
		// If null, consider valid
		if (value == null)
			return true;
		
		// Based on the type, check for the values
		boolean valid = false;
		
		switch (type) {
		case String:
			if ((value instanceof String)
				||
				(mls && (value instanceof Map))
				||
				(isMasked() && (value instanceof char[])))
				valid = true;
			break;
		case Integer:
			if (value instanceof Integer)
				valid = true;
			break;
		case Short:
			if (value instanceof Short)
				valid = true;
			break;
		case Double:
			if (value instanceof Double)
				valid = true;
			break;
		case Long:
			if (value instanceof Long)
				valid = true;
			break;
		case Boolean:
			if (value instanceof Boolean)
				valid = true;
			break;
		case Byte:
			if (value instanceof Byte)
				valid = true;
			break;
		case Date:
			if (value instanceof Date)
				valid = true;
			break;
		case ByteArray:
			if (value instanceof Byte[])
				valid = true;
			break;
		}
		
		// If it looks like the value is invalid, check if it is still valid as a string
		if (! valid) {
			// Only Integer, Double, Short, Long and Boolean have this string fallback; a String
			// value for Date, Byte or ByteArray stays invalid.
			if (value instanceof String) {
				String strValue = (String)value;
				
				boolean found = false;
				
				try {
					if (type.equals(RequestBeneficiaryEntityAttribute.TYPE.Integer)) {
						Integer.parseInt(strValue);
						found = true;
					} else if (type.equals(RequestBeneficiaryEntityAttribute.TYPE.Double)) {
						Double.parseDouble(strValue);
						found = true;
					} else if (type.equals(RequestBeneficiaryEntityAttribute.TYPE.Short)) {
						Short.parseShort(strValue);
						found = true;
					} else if (type.equals(RequestBeneficiaryEntityAttribute.TYPE.Long)) {
						Long.parseLong(strValue);
						found = true;
					} else if (type.equals(RequestBeneficiaryEntityAttribute.TYPE.Boolean)) {
						if (strValue.equalsIgnoreCase("true")
							||
							strValue.equalsIgnoreCase("false"))
							found = true;
					}
				} catch (NumberFormatException e) {
				}
				valid = found;
			}
		}
		
		return valid;
	}
	
	/**
	 * Measures the array length for ByteArray, the longest non-null entry for an MLS map, and
	 * otherwise the toString length. Example: maxLength 5 with Integer 123456 gives "123456",
	 * length 6, so false. An empty map leaves the length at -1, which passes.
	 */
	public boolean isLengthValid(int maxLength) {
		if (value == null || type.equals(RequestBeneficiaryEntityAttribute.TYPE.Date) || type.equals(RequestBeneficiaryEntityAttribute.TYPE.Boolean)) { //Date and boolean are not length-validated
			return true;
		}
		
		int attrLength = -1;
		
		if (type.equals(RequestBeneficiaryEntityAttribute.TYPE.ByteArray)) {
			Byte[] val = (Byte[])value;
			attrLength = val.length;
		} else if (type.equals(RequestBeneficiaryEntityAttribute.TYPE.String) && mls && value instanceof Map) {
			Iterator it = ((Map)value).values().iterator();
			while (it.hasNext()) {
				Object objVal = it.next();
				if (objVal != null && objVal.toString().length() > attrLength)
					attrLength = objVal.toString().length();
			}
		} else {
			attrLength = (value.toString()).length();
		}
		
		if (attrLength <= maxLength)
			return true;
		
		return false;
	}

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
		return defaultMLSValue;
	}

	public void setDefaultMLSValue(String value) {
		defaultMLSValue = value;
	}
    
    public Map getMlsMap() {
		return mlsMap;
	}
    
    public void setMlsMap(Map value) {
    	mlsMap = value;
    }

	/**
	 * Copies name, value reference, type, additional, hasChild and masked; action and row key are
	 * copied only when hasChild is set. Children are copied one level deep with name, value, type,
	 * additional and a parent link to the clone, but not their masked flag, action, row key or
	 * grandchildren. MLS fields, dataKey and entity are not copied.
	 */
	public RequestBeneficiaryEntityAttribute cloneBeneficiaryEntityAttribute(){
		RequestBeneficiaryEntityAttribute clonedAttribute = new  RequestBeneficiaryEntityAttribute(this.getName(),this.getValue(),this.getType());
		clonedAttribute.setAdditional(this.isAdditional());
		clonedAttribute.setHasChild(this.hasChild);
		clonedAttribute.setMasked(this.isMasked());

		if(this.hasChild){
			clonedAttribute.setAction(this.getAction());
			clonedAttribute.setRowKey(this.getRowKey());
				
			List<RequestBeneficiaryEntityAttribute> toBeClonedChildAttributes = this.getChildAttributes();
			List<RequestBeneficiaryEntityAttribute> clonedNewChildAttributes = new ArrayList<RequestBeneficiaryEntityAttribute>();

			for(RequestBeneficiaryEntityAttribute toBeClonedChildAttribute:toBeClonedChildAttributes){
				RequestBeneficiaryEntityAttribute clonedNewChildAttribute = new  RequestBeneficiaryEntityAttribute(toBeClonedChildAttribute.getName(),toBeClonedChildAttribute.getValue(),toBeClonedChildAttribute.getType());
				clonedNewChildAttribute.setAdditional(toBeClonedChildAttribute.isAdditional());
				clonedNewChildAttribute.setParentAttribute(clonedAttribute);
				clonedNewChildAttributes.add(clonedNewChildAttribute);
			}
			// setChildAttributes recomputes hasChild, so a source with hasChild true but an empty
			// child list yields a clone with hasChild false.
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
