package oracle.iam.request.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oracle.iam.platform.utils.vo.OIMType;

import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.ValueHolderInterface;

/**
 * This class encapsulates all the relevant request entity data.
 */
public class RequestEntity implements Serializable {
	
	/**
	 * Request Entity Types
	 */
	public static final String USER_ENTITY_TYPE = "User";
    public static final String ROLE_ENTITY_TYPE = "Role";

	/**
	 * Entity type
	 */
	private String entityType;
	
	/**
	 * EntitySubType
	 */
   	private String entitySubType;

	/**
	 * EntityKey
	 */
   	private String entityKey;   	
   	
   	/**
   	 * Request Entity Key
   	 */
   	private Long key;
   	
   	/**
   	 * Request entity attributes
   	 */
   	private List<RequestEntityAttribute> attributes;

   	/**
   	 * Sets the request entity key
   	 * @param key - The key
   	 */
   	public void setKey(Long key) {
		this.key = key;
	}
   	
   	/**
   	 * Request object for reference  
   	 */
   	private ValueHolderInterface request = new ValueHolder();
   	
   	/**
   	 * Entity Operation
   	 */
   	private String operation;
   	
   	
   	/**
   	 * Entity attributes
   	 */
   	private List<RequestEntityAttribute> entityAttributes;
   	
   	/**
   	 * Entity additional attributes
   	 */
   	private List<RequestEntityAttribute> additionalAttributes;
	/**
	 * Gets the request object.
	 * @return Request object
	 */
	public BasicRequest getRequest() {
		return (BasicRequest) request.getValue(); 
	}
	
    /**
     * Sets the request object
     * @param request
     */
	public void setRequest(BasicRequest request) {
		this.request.setValue(request);
	}
   	
	/**
	 * Sets the entity type.
	 * @deprecated
	 * @param entityType - The entity type
	 */
	@Deprecated
	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	/**
	 * Gets the entity type
	 * @deprecated
	 * @return String - The entity type
	 */
	@Deprecated	
	public String getEntityType() {
		return entityType;
	}
	
	/**
	 * Set the Request Entity Type
	 * @param entityType OIMType
	 */
	public void setRequestEntityType(OIMType entityType) {
		// Null leaves the current type unchanged instead of clearing it.
		if (entityType != null) {
			this.entityType = entityType.getValue();
		}
	}
	
	/**
	 * Get the Request Entity Type
	 * @return OIMType
	 */
	public OIMType getRequestEntityType() {
		if (entityType != null) {
			return OIMType.valueOf(entityType);
		} else {
			return null;
		}
	}
	
	/**
	 * Sets the entity data/ attributes to the list which is embedded in 
	 * this request
	 * @param entityAttributes - The list of attributes of the entity
	 */
	public void setEntityData(List<RequestEntityAttribute> entityAttributes) {
		// attributes is the combined list, and the entity and additional attributes are kept as
		// subsets of it. Only the entity subset, set earlier or rebuilt from the combined list, is
		// removed, so additional attributes survive. removeAll drops every element equal to one in that subset.
		if (attributes != null) {
			attributes.removeAll(getEntityData());
		} else if (attributes == null) {
			attributes = new ArrayList<RequestEntityAttribute>();			
		}
		// Null removes the old entity attributes without adding any. getEntityData then rebuilds
		// the subset from the combined list.
		if (entityAttributes != null) {
			this.entityAttributes = entityAttributes;	
			attributes.addAll(entityAttributes);
		} else {
			this.entityAttributes = null;
		}		
	}

	/**
	 * Gets the entity attributes
	 * @return List<RequestEntityAttribute> - The list of entity attributes
	 */	
	public List<RequestEntityAttribute> getEntityData() {
		// Rebuilt from the combined list when no subset is held, as after cloning or loading, and
		// attributes without the additional flag count as entity data. The list returned is the
		// held subset, so adding to it later does not reach the combined list.
		if (entityAttributes == null) {
			entityAttributes = new ArrayList<RequestEntityAttribute>();			
			if (attributes != null) {
				for (RequestEntityAttribute attr : attributes) {
					if (!attr.isAdditional()) {
						entityAttributes.add(attr);
					}
				}
			}
		}
		return entityAttributes;
	}

	/**
	 * Gets the entity sub type 
	 * @return String - the sub type 
	 */
	public String getEntitySubType() {
		return entitySubType;
	}

	/**
	 * Sets the entity sub type 
	 * @param entitySubType
	 */
	public void setEntitySubType(String entitySubType) {
		this.entitySubType = entitySubType;
	}

	/**
	 * Gets the entity key
	 * @return String - The key
	 */
	public String getEntityKey() {
		return entityKey;
	}

	/**
	 * Sets the entity key
	 * @param entityKey
	 */
	public void setEntityKey(String entityKey) {
		this.entityKey = entityKey;
	}
	
	/**
	 * Gets the Request Entity Attribute
	 * @param attributeName - The attribute name
	 * @return RequestEntityAttribute
	 */
	public RequestEntityAttribute getRequestEntityAttribute(String attributeName) {
		if (attributes == null) {
			return null;
		}
		for (RequestEntityAttribute reqEntAttribute : attributes) {
			// The first attribute whose name equals attributeName exactly is returned. Entries
			// with a null name are skipped, so a null attributeName matches nothing.
			if (reqEntAttribute.getName()!= null && reqEntAttribute.getName().equals(attributeName)) {
				return reqEntAttribute;
			}
		}
		return null;
	}
	
	
	/**
	 * Sets the operation
	 * @param operation
	 */
	public void setOperation(String operation) {
		this.operation = operation;
	}

	/**
	 * Gets the operation
	 * @return String
	 */
	public String getOperation() {
		return operation;
	}	
	

	/**
	 * Clone the request entity
	 * @return RequestEntity
	 */
	public RequestEntity cloneRequestEntity() {
		// The clone gets no key and no request reference. Its entity and additional subsets are
		// left unset and are rebuilt from the copied attributes' flags on first access.
		RequestEntity cloneRequestEntity = new RequestEntity();
		
		cloneRequestEntity.setEntitySubType(getEntitySubType());
		cloneRequestEntity.setEntityType(getEntityType());
		cloneRequestEntity.setOperation(getOperation());
		cloneRequestEntity.setEntityKey(getEntityKey());
		cloneRequestEntity.setAttributes(cloneRequestEntityAttributeLst(getAttributes()));	
		return cloneRequestEntity;
	}

	/**
	 * Clone the request entity attribute list
	 * @param toBeClonedAttributes - The list of attributes
	 * @return List<RequestEntityAttribute> 
	 */	
	public List<RequestEntityAttribute> cloneRequestEntityAttributeLst(
			List<RequestEntityAttribute> toBeClonedAttributes) {
		List<RequestEntityAttribute> clonedAttributes = new ArrayList<RequestEntityAttribute>();
		// Never returns null: null or empty input gives a new empty list, and null elements are
		// dropped from the copy.
		if (toBeClonedAttributes == null || toBeClonedAttributes.isEmpty()) {
			return clonedAttributes;
		}
		
		for (RequestEntityAttribute toBeClonedAttribute : toBeClonedAttributes) {
			if (toBeClonedAttribute != null) {
				clonedAttributes.add(toBeClonedAttribute.cloneRequestEntityAttribute());
			}
		}
		return clonedAttributes;
	}	

	/**
	 * Sets the list of request entity attributes
	 * @param attributes
	 */
	private void setAttributes(List<RequestEntityAttribute> attributes) {
		this.attributes = attributes;
	}

	/**
	 * Gets the list of request entity attributes
	 * @return List<RequestEntityAttribute>
	 */
	private List<RequestEntityAttribute> getAttributes() {
		// Created on first use so cloning always copies from a non-null list. The source entity
		// keeps that new empty list afterwards.
		if (attributes == null) {
			attributes = new ArrayList<RequestEntityAttribute>();			
		}
		return attributes;
	}
	
	
	/**
	 * Sets additional request entity attributes
	 * @param additionalAttributes - The additional request entity attribute list
	 */
	public void setAdditionalEntityData(List<RequestEntityAttribute> additionalAttributes) {
		if (attributes != null) {
			attributes.removeAll(getAdditionalEntityData());
		} else if (attributes == null) {
			attributes = new ArrayList<RequestEntityAttribute>();			
		}
		if (additionalAttributes != null) {
			for (RequestEntityAttribute attr : additionalAttributes) {
				// This flag is what lets getEntityData and getAdditionalEntityData split the
				// combined list after a rebuild. A null element in the list throws
				// NullPointerException here.
				attr.setAdditional(true);
			}
			this.additionalAttributes = additionalAttributes;			
			attributes.addAll(additionalAttributes);
		} else {
			this.additionalAttributes = null;
		}
	}
	
	/**
	 * Gets the additional request entity attributes
	 * @return List<RequestEntityAttribute> the additional attributes
	 */
	public List<RequestEntityAttribute> getAdditionalEntityData() {
		// Mirror of getEntityData, keeping only attributes flagged as additional.
		if (additionalAttributes == null) {
			additionalAttributes = new ArrayList<RequestEntityAttribute>();			
			if (attributes != null) {
				for (RequestEntityAttribute attr : attributes) {
					if (attr.isAdditional()) {
						additionalAttributes.add(attr);
					}
				}
			}
		}
		return additionalAttributes;
	}
}
