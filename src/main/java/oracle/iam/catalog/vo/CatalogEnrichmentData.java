package oracle.iam.catalog.vo;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.charset.Charset;

import oracle.iam.platform.utils.vo.OIMType;

public class CatalogEnrichmentData implements Serializable {
	String entityKey=null;
	OIMType oimType = null;
	/**
	 * Stores the caller's array without copying it, so later changes made by the caller show
	 * through getData.
	 */
	byte[]  data ;
	String entityName;
	String parentKey=null;
	String parentEntityName=null;
	OIMType parentEntityType=null;
	
	
	/**
	 * @return the data
	 */
	public String getData() {
		// Decodes the stored bytes as UTF-8 on every call. The getter returns a String while the
		// setter takes bytes, so the two types do not match. If data was never set, the
		// constructor receives null and throws NullPointerException. Malformed byte sequences are
		// replaced with a substitute character and do not throw.
		String s=new String(data, Charset.forName("UTF-8"));
		return s;
	}
	/**
	 * @param data the data to set
	 */
	public void setData(byte[] data) {
		this.data = data;
	}
	/**
	 * @return the entityName
	 */
	public String getEntityName() {
		return entityName;
	}
	/**
	 * @param entityName the entityName to set
	 */
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
	/**
	 * @return the parentKey
	 */
	public String getParentKey() {
		return parentKey;
	}
	/**
	 * @param parentKey the parentKey to set
	 */
	public void setParentKey(String parentKey) {
		this.parentKey = parentKey;
	}
	
	/**
	 * @return the oimType
	 */
	public OIMType getOimType() {
		return oimType;
	}
	/**
	 * @param oimType the oimType to set
	 */
	public void setOimType(OIMType oimType) {
		this.oimType = oimType;
	}
	/**
	 * @return the entityKey
	 */
	public String getEntityKey() {
		return entityKey;
	}
	/**
	 * @param entityKey the entityKey to set
	 */
	public void setEntityKey(String entityKey) {
		this.entityKey = entityKey;
	}
	/**
	 * @return the parentEntityName
	 */
	public String getParentEntityName() {
		return parentEntityName;
	}
	/**
	 * @param parentEntityName the parentEntityName to set
	 */
	public void setParentEntityName(String parentEntityName) {
		this.parentEntityName = parentEntityName;
	}
	/**
	 * @return the parentEntityType
	 */
	public OIMType getParentEntityType() {
		return parentEntityType;
	}
	/**
	 * @param parentEntityType the parentEntityType to set
	 */
	public void setParentEntityType(OIMType parentEntityType) {
		this.parentEntityType = parentEntityType;
	}
	/**
	 * Reflective dump in the same form as Catalog.toString. The raw byte array prints as an array
	 * reference, not its text.
	 */
	@SuppressWarnings({ "unused", "rawtypes" })
    @Override
                public String toString() 
                {
                    StringBuffer buffer = new StringBuffer("{");
                    Field[] fields = getClass().getDeclaredFields();
                    for (Field field : fields) 
                    {
                        buffer.append(" ");
                        buffer.append(field.getName());
                        buffer.append(": ");
                        try 
                        {
                            buffer.append(field.get(this));
                        } 
                        catch (IllegalArgumentException iaEx) 
                        {
                            // do nothing
                        } 
                        catch (IllegalAccessException iaEx) 
                        {
                            // do nothing
                        }
                    }
                    buffer.append("}");
                    
                    return buffer.toString();
                }

}
