package oracle.iam.request.vo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.persistence.indirection.ValueHolderInterface;

/**
 * This Class represents the details of a particular entity for a beneficiary
 *      (identity)
 **/


public class RequestBeneficiaryEntity implements java.io.Serializable {

    private String entityType;
    private String entitySubType;
    private String entityKey;
    /**
     * Identifier of this row, separate from entityKey, which names the target entity. The clone
     * methods do not copy it.
     */
    private Long key;
    /**
     * Combined list holding both entity attributes and additional attributes. entityAttributes and
     * additionalAttributes are the views of it that the setters add and remove.
     */
    private List<RequestBeneficiaryEntityAttribute> attributes;
    /**
     * Value holder for the owning beneficiary, set in the constructor so it is never null.
     */
    private ValueHolderInterface beneficiary;
    private RequestBeneficiaryEntity dependsOnEntity;
    private String operation;
    private List<RequestBeneficiaryEntityAttribute> entityAttributes;
    private List<RequestBeneficiaryEntityAttribute> additionalAttributes;

    /**
     * Construct a new instance.
     */
    public RequestBeneficiaryEntity() {
        this.beneficiary = new org.eclipse.persistence.indirection.ValueHolder();
    }

    /**
     * Gets the key value of the Request Beneficiary Entity.
     *
     * @return Value of the key
     *
     **/
    public Long getKey() {
        return this.key;
    }

    /**
     * Sets the key value of the Request Beneficiary Entity.
     *
     * @param key Value of the key
     *
     **/
    public void setKey(Long key) {
        this.key = key;
    }


    /**
     * Gets the RequestBeneficiary object this entity applies to
     *
     * @return RequestBeneficiary
     **/
    public Beneficiary getBeneficiary() {
        return (oracle.iam.request.vo.Beneficiary)this.beneficiary.getValue();
    }

    /**
     * Sets the RequestBeneficiary object this entity applies to
     *
     * @param beneficiary Parent beneficiary object
     **/
    public void setBeneficiary(Beneficiary beneficiary) {
        this.beneficiary.setValue(beneficiary);
    }

    /**
     * Sets the type of the Beneficiary Entity
     *
     * @param type EntityType
     *
     * @deprecated
     **/
    @Deprecated
    public void setEntityType(String type) {
        this.entityType = type;
    }
    /**
     * Gets the type of the Beneficiary Entity
     *
     * @return EntityType
     *
     * @deprecated
     **/
    @Deprecated
    public String getEntityType() {
        return this.entityType;
    }

    /**
     * Sets the type of the Beneficiary Entity
     *
     * @param requesttype EntityType
     *
     **/
    public void setRequestEntityType(oracle.iam.platform.utils.vo.OIMType requesttype) {
        if(requesttype != null){
            // A null argument leaves the current type unchanged rather than clearing it.
            this.entityType = requesttype.getValue();
        }
    }
    /**
     * Gets the type of the Beneficiary Entity
     *
     * @return type EntityType
     *
     **/
    public oracle.iam.platform.utils.vo.OIMType getRequestEntityType() {
        if(this.entityType != null){
            // Throws if the stored type string does not match a constant of OIMType, for example
            // one set through the deprecated setEntityType.
            return oracle.iam.platform.utils.vo.OIMType.valueOf(this.entityType);
        }

        return null;
    }
    /**
     * Sets this request beneficiary entity data.
     *
     * @param entityData List of RequestBeneficiaryEntityAttribute objects containing
     *      data that matches the request model definition
     *
     **/
    public void setEntityData(List<RequestBeneficiaryEntityAttribute> entityData) {
        // Removes the previous entity attributes from the combined list before adding the new
        // ones, so repeated calls do not pile up copies. Additional attributes already there are
        // kept.
        if(this.attributes != null){
            this.attributes.removeAll(this.getEntityData());
        }else if(this.attributes == null){
            this.attributes = new ArrayList<RequestBeneficiaryEntityAttribute>();
        }

        if(entityData != null){
            // The caller's list becomes the view itself, so later changes to it show in
            // getEntityData but not in the combined list.
            this.entityAttributes = entityData;
            attributes.addAll(this.entityAttributes);
        }else{
            this.entityAttributes = null;
        }
    }

    /**
     * Gets this request beneficiary entity data.
     *
     * @return List of RequestBeneficiaryEntityAttribute objects containing
     *      data that matches the request model definition
     *
     **/
    public List<RequestBeneficiaryEntityAttribute> getEntityData() {
        // Builds the view once, from combined attributes not flagged as additional, and caches it,
        // so later changes to the combined list do not show here.
        if(this.entityAttributes == null){
            this.entityAttributes = new ArrayList<RequestBeneficiaryEntityAttribute>();

            if(this.attributes!=null)
                for(RequestBeneficiaryEntityAttribute entityAttr : this.attributes){
                    if(!entityAttr.isAdditional()){
                        this.entityAttributes.add(entityAttr);
                    }
                }
        }

        return this.entityAttributes;
    }

    /**
     * Get the entity sub type associated with this beneficairy entity
     *
     * @return entitySubType
     *
     **/
    public String getEntitySubType() {
        return this.entitySubType;
    }

    /**
     * Set the entity sub type associated with this beneficairy entity
     *
     * @param entitySubType
     *
     **/
    public void setEntitySubType(String entitySubType) {
        this.entitySubType = entitySubType;
    }

    /**
     * Get the entity key associated with this beneficairy entity
     *
     * @return entityKey
     *
     **/
    public String getEntityKey() {
        return this.entityKey;
    }

    /**
     * Set the entity key associated with this beneficairy entity
     *
     * @param entityKey
     *
     **/
    public void setEntityKey(String entityKey) {
        this.entityKey = entityKey;
    }


    /**
     * Set the entity operation associated with this beneficairy entity
     *
     * @param operation
     *
     **/
    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * Get the entity operation associated with this beneficairy entity
     *
     * @return operation
     *
     **/
    public String getOperation() {
        return this.operation;
    }

    /**
     * Copies type, subtype, operation, entity key and a deep copy of the combined attributes. Key,
     * beneficiary and dependsOnEntity are not copied; Beneficiary.cloneBeneficiaryEntities
     * restores the dependency link.
     */
    public RequestBeneficiaryEntity cloneBeneficiaryEntity() {
        RequestBeneficiaryEntity clonedEntity = new RequestBeneficiaryEntity();
        clonedEntity.setEntitySubType(this.getEntitySubType());
        clonedEntity.setEntityType(this.getEntityType());
        clonedEntity.setOperation(this.getOperation());
        clonedEntity.setEntityKey(this.getEntityKey());
        // Only the combined list is copied, so the clone's entity and additional views are rebuilt
        // from the isAdditional flag on first access.
        clonedEntity.setAttributes(this.cloneBeneficiaryEntityAttributeList(this.getAttributes()));

        return clonedEntity;
    }

    /**
     * Returns a new list, empty for null or empty input. Null elements are skipped, so the result
     * may be shorter than the input.
     */
    public List<RequestBeneficiaryEntityAttribute> cloneBeneficiaryEntityAttributeList(List<RequestBeneficiaryEntityAttribute> toBeClonedAttributes) {
        List<RequestBeneficiaryEntityAttribute> clonedAttributes = new ArrayList<RequestBeneficiaryEntityAttribute> ();
        if(toBeClonedAttributes == null || toBeClonedAttributes.isEmpty()){
            return clonedAttributes;
        }

        for(RequestBeneficiaryEntityAttribute toBeClonedAttribute : toBeClonedAttributes){
            if(toBeClonedAttribute == null){
                continue;
            }

            clonedAttributes.add(toBeClonedAttribute.cloneBeneficiaryEntityAttribute());
        }

        return clonedAttributes;
    }

    // Set a collection of RequestBeneficiaryEntityAttribute's. This setter is private just for cloning.
    private void setAttributes(List<RequestBeneficiaryEntityAttribute> attributes) {
        this.attributes = attributes;
    }

    //Return a collection of RequestBeneficiaryEntityAttribute's. This getter is private just for cloning.
    private List<RequestBeneficiaryEntityAttribute> getAttributes() {
        // When the combined list is missing, it is built from entityAttributes only. Additional
        // attributes held only in their own view are not included.
        if(this.attributes == null){
            this.attributes = new ArrayList<RequestBeneficiaryEntityAttribute>();
            if(this.entityAttributes != null){
                this.attributes.addAll(this.entityAttributes);
            }
        }
        return this.attributes;
    }

    // Set/add the Additional RequestBeneficiaryEntityAttribute values.
    public void setAdditionalEntityData(List<RequestBeneficiaryEntityAttribute> additional) {
        // Mirrors setEntityData: the previous additional attributes are removed from the combined
        // list before the new ones are added.
        if(this.attributes != null){
            this.attributes.removeAll(this.getAdditionalEntityData());
        }else if(this.attributes == null){
            this.attributes = new ArrayList<RequestBeneficiaryEntityAttribute>();
        }

        if(additional != null){
            for(RequestBeneficiaryEntityAttribute additionalAttr: additional){
                // Marks each attribute as additional so that getEntityData and
                // getAdditionalEntityData can tell the two groups apart once they share the
                // combined list. This changes the caller's objects. A null element here throws a
                // NullPointerException.
                additionalAttr.setAdditional(true);
            }

            this.additionalAttributes = additional;
            attributes.addAll(this.additionalAttributes);
        }else{
            this.additionalAttributes = null;
        }
    }

    // Returns the collection of additional RequestBeneficiaryEntityAttribute
    public List<RequestBeneficiaryEntityAttribute> getAdditionalEntityData() {
        // Built once from attributes flagged additional and then cached, the same way as
        // getEntityData.
        if(this.additionalAttributes == null){
            this.additionalAttributes = new ArrayList<RequestBeneficiaryEntityAttribute>();
            if(this.attributes!=null)
                for(RequestBeneficiaryEntityAttribute additionalAttr : this.attributes){
                    if(additionalAttr.isAdditional()){
                        this.additionalAttributes.add(additionalAttr);
                    }
                }
        }
        return this.additionalAttributes;
    }

    // Set the depended on entity
    public void setDependsOnEntity(RequestBeneficiaryEntity dependsOnEntity){
        this.dependsOnEntity = dependsOnEntity;
    }

    // returns the depended on entity
    public RequestBeneficiaryEntity getDependsOnEntity() {
        return this.dependsOnEntity;
    }

}
