/*
 * Value object for one named, typed attribute of a request-profile entity, holding a Serializable
 * value, child attributes, flags and ValueHolder links to its owning entity and parent attribute.
 * The TYPE enum drives both directions: getValueHolder and getValueHolderByteArray give the string
 * or byte form used for storage, and buildValue turns a stored Record row back into a typed
 * object. The type can be set from the enum directly or from a string matched against the enum
 * names without regard to case.
 */
package oracle.iam.requestprofile.vo;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.ValueHolderInterface;
import org.eclipse.persistence.sessions.Record;

public class RequestProfileEntityAttribute implements Serializable {

    private String name;
    private Serializable value;
    private TYPE type;
    /**
     * These constant names are the strings read from RPED_FIELD_TYPE, and buildValue maps them
     * with valueOf, which needs an exact-case match.
     */
    public enum TYPE {
        Byte,Double,Integer,String,Short,Long,Date,Boolean,ByteArray
    }
    /**
     * Starts empty, but setChildAttributes replaces the list reference itself, so a caller's list
     * is shared rather than copied.
     */
    private List<RequestProfileEntityAttribute> childAttributes = new ArrayList<RequestProfileEntityAttribute>();
    private Boolean hasChild;
    private Boolean ismasked;
    private Long key;
    private ValueHolderInterface profileEntity;
    /**
     * Created at field initialisation, while profileEntity gets its holder in the constructor; the
     * getters cast whatever the holders contain.
     */
    public ValueHolderInterface parentEntityAttribute = new ValueHolder();

    public RequestProfileEntityAttribute() {
        super();
        profileEntity = new ValueHolder();
    }

    public List<RequestProfileEntityAttribute> getChildAttributes() {
        return childAttributes;
    }

    public byte[] getEntityFieldValueBlob() {
        return getValueHolderByteArray();
    }

    public String getName() {
        return name;
    }

    public byte[] getValueHolderByteArray() {
        // Returns the value only when both type and value are set and the type is ByteArray; every
        // other case gives null.
        if(type != null&&value != null){
        if(type.equals(RequestProfileEntityAttribute.TYPE.ByteArray)){
            return (byte[]) value;
        }else return null;
        }else return null;
    }

    @Deprecated
    public String getType() {
        if (getTYPE() == null) {
            return null;
        }
        return getTYPE().toString();
    }

    public String getTypeHolder() {
        return getType();
    }


    public TYPE getTYPE() {
        return type;
    }

    public Serializable getValue() {
        return value;
    }

    // dates are rendered as epoch milliseconds, byte arrays have no string form
    public String getValueHolder() {
        // Null type or value gives null. ByteArray also gives null, and other types fall back to
        // toString.
        if(type != null&&value != null){
            if(type.equals(RequestProfileEntityAttribute.TYPE.Date)){
              long millis = 0L;
              try {
                // A Date value yields its epoch milliseconds, for example getTime 1000 gives
                // "1000". A String value is parsed as "dd-MMM-yy" instead, and an unparseable
                // string leaves millis at 0, returning "0".
                millis = ((Date) value).getTime();
              } catch (Exception e) {
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yy");
                    millis = formatter.parse((String) value).getTime();
                } catch (ParseException f) {
               }
              }
              return String.valueOf(millis);
            }else if(type.equals(RequestProfileEntityAttribute.TYPE.String) 
                     && value instanceof char[]){
              return new String((char[]) value);
            }else if(type.equals(RequestProfileEntityAttribute.TYPE.ByteArray)){
              return null;}
            else return value.toString();
        }else return null;
    }

    public Boolean hasChild() {
        return hasChild;
    }


    public Boolean isMasked() {
        return ismasked;
    }

    public Long getKey() {
        return key;
    }

    public void setChildAttributes(List<RequestProfileEntityAttribute> childAttributes) {
        this.childAttributes = childAttributes;
    }

    @Deprecated
    public void setEntityFieldValueBlob(byte[] entityFieldValueBlob) {
        setValue(entityFieldValueBlob);
    }

    public void setName(String fieldName) {
        this.name = fieldName;
    }

    @Deprecated
    public void setType(String fieldType) {
        setRequestProfileEntityAttributeTYPE(fieldType);
    }

    private void setRequestProfileEntityAttributeTYPE(String p_type) {
        TYPE fieldFORMType = null;
        if (p_type != null) {
            // Takes the first enum constant whose name matches ignoring case; a null or unmatched
            // string sets the type to null, clearing any earlier type.
            for (TYPE fieldType : RequestProfileEntityAttribute.TYPE.values()) {
                if (p_type.equalsIgnoreCase(fieldType.toString())) {
                    fieldFORMType = fieldType;
                    break;
                }
            }
        }
        setTYPE(fieldFORMType);
    }

    public void setTYPE(RequestProfileEntityAttribute.TYPE fieldType) {
        this.type = fieldType;
    }

    public void setValue(Serializable fieldValue) {
        this.value = fieldValue;
    }

    public void setHasChild(Boolean hasChild) {
        this.hasChild = hasChild;
    }


    public void setMasked(Boolean ismasked) {
        this.ismasked = ismasked;
    }

    private void setKey(Long key) {
        this.key = key;
    }


    public void setProfileEntity(RequestProfileEntity profileEntity) {
        // Stores into the existing holder rather than replacing the holder.
        this.profileEntity.setValue(profileEntity);
    }

    public RequestProfileEntity getProfileEntity() {
        return (RequestProfileEntity) this.profileEntity.getValue();
    }


    public void setParentEntityAttribute(RequestProfileEntityAttribute parentEntityAttribute) {
        this.parentEntityAttribute.setValue(parentEntityAttribute);
    }

    public RequestProfileEntityAttribute getParentEntityAttribute() {
        return (RequestProfileEntityAttribute) parentEntityAttribute.getValue();
    }

    public String toString() {
        return "Request Profile Entity Attribute[ Type : " + type + " Name : " + name + " Value : " + value +
            " Child Attribute : " + childAttributes + " ]";
    }

	// builds the typed value from the stored row; masked values stay as plain strings
	public Object buildValue(Record row) 
	{
		// A row without a type yields a null value; otherwise the type read here is also written
		// to this object's type field.
		Object typeObject =  row.get("RPED_FIELD_TYPE");
		if(typeObject == null)
			return null;
		// An unknown type name makes valueOf throw IllegalArgumentException.
		type = RequestProfileEntityAttribute.TYPE.valueOf((String)typeObject);
                // ByteArray values come from the blob column and are returned before
                // RPED_FIELD_VALUE is read.
                if(type.equals(RequestProfileEntityAttribute.TYPE.ByteArray)){
                    Object val = row.get("RPED_ENTITY_FIELD_VALUE_BLOB");
                    return val;
                }
		Object valueObject = row.get("RPED_FIELD_VALUE");
		if(valueObject == null)
			return null;
		String valueHolder = (String)row.get("RPED_FIELD_VALUE");
		Object value = null;
		// The local value shadows the field, so the field is never set here; the result is only
		// returned. Unmasked numeric text that does not parse throws NumberFormatException.
		switch(type)
		{
		case Byte:
			if(ismasked)
				value = valueHolder;
			else
				value = new Byte(valueHolder);
			break;
		case Double:
			if(ismasked)
				value = valueHolder;
			else
				value = new Double(valueHolder);
			break;
		case Integer:
			if(ismasked)
				value = valueHolder;
			else
				value = new Integer(valueHolder);
			break;
		case String:
			value = valueHolder;
			break;

		case Short:
			if(ismasked)
				value = valueHolder;
			else
				value = new Short(valueHolder);
			break;
		case Long:
			if(ismasked)
				value = valueHolder;
			else
				value = new Long(valueHolder);
			break;
		case Boolean:
			// An unmasked Boolean is true only for the text "true", ignoring case; any other text
			// gives false.
			if(ismasked)
				value = valueHolder;
			else
				value = new Boolean(valueHolder);
			break;
		case Date:
			if(ismasked)
				value = valueHolder;
			else
			{
				try
				{
					// The text is tried first as epoch milliseconds, for example "1000" gives
					// Date(1000), then as "dd-MMM-yy". If both fail, null is returned.
					value = new Date(Long.parseLong(valueHolder));
				}
				catch(Exception e)
				{
					try
					{
						SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy");
						value = sdf.parse((valueHolder));
					}
					catch(ParseException f)
					{

					}
				}
			}
		}
		return value;
	}

}
