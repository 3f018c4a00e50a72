package oracle.iam.request.vo;

import java.util.HashMap;

import org.eclipse.persistence.indirection.ValueHolderInterface;

/**
 * This Class represents the details of a beneficiary and the entities
 *      requested against it.
 **/
public class Beneficiary implements java.io.Serializable{

/**
 * Holds a free-form type string; only the two constants below are named for it, and no check
 * limits it to them.
 */
private String beneficiaryType;
//  Use the constants USER_BENEFICIARY & ORG_BENEFICIARY defined below

    /** Constant used to define a User beneficiary */
    public static final String USER_BENEFICIARY = "User";
    /** Constant used to define an Organization beneficiary */
    public static final String ORG_BENEFICIARY = "Organization";

    private String beneficiaryKey;
    private java.util.List<RequestBeneficiaryEntity> targetEntities;
    private ValueHolderInterface request;
    /**
     * Starts as an empty map, so getAttributes returns non-null until setAttributes replaces it,
     * possibly with null.
     */
    private HashMap<String,Object> attributess = new HashMap<>();


    /**
     * Construct a new instance.
     */
    public Beneficiary() {
        // The request is held in a value holder, so getRequest and setRequest go through it and
        // the field itself is never null.
        this.request = new org.eclipse.persistence.indirection.ValueHolder();
    }

    /**
     * Construct a new instance.
     */
    public Beneficiary(String beneficiaryType, String beneficiaryKey) {
        // Chaining to the no-argument constructor gives this instance its own empty request holder
        // before the fields are set.
        this();

        this.beneficiaryType = beneficiaryType;
        this.beneficiaryKey = beneficiaryKey;
    }

    /**
     * Sets the beneficiary type.  Use the constants USER_BENEFICIARY or
     *      ORG_BENEFICIARY
     *
     * @param beneficiaryType  String representation of the beneficiary
     **/
    public void setBeneficiaryType(String beneficiaryType){
        this.beneficiaryType = beneficiaryType;
    }

    /**
     * Returns the beneficiary Type
     *
     * @return Beneficiary Type - User or Organization
     **/
    public String getBeneficiaryType(){
        return this.beneficiaryType;
    }

    /**
     * Returns the Request Object (Value Holder)
     *
     * @return BasicRequest instance
     **/
    public BasicRequest getRequest() {
        return (oracle.iam.request.vo.BasicRequest)this.request.getValue();
    }

    /**
     * Sets the request Object (value holder) into the current object
     *
     * @param request   BasicRequest object
     **/
    public void setRequest(BasicRequest request) {
        this.request.setValue(request);
    }

    /**
     * Returns the beneficiary key
     *
     * @return Beneficiary Key
     **/
    public String getBeneficiaryKey() {
        return beneficiaryKey;
    }

    /**
     * Sets the key of the beneficiary
     *
     * @param beneficiaryKey   String representation of the beneficiary
     **/
    public void setBeneficiaryKey(String beneficiaryKey) {
        this.beneficiaryKey = beneficiaryKey;
    }

    /**
     * Gets the target entities of this beneficiary
     *
     * @return List of RequestBeneficiaryEntity
     **/
    public java.util.List<RequestBeneficiaryEntity> getTargetEntities() {
        return this.targetEntities;
    }

    /**
     * Sets the target entities of this beneficiary
     *
     * @param beneficiarytEntities list of target entities of this beneficiary
     **/
    public void setTargetEntities(java.util.List<RequestBeneficiaryEntity> beneficiarytEntities){
        this.targetEntities = beneficiarytEntities;
    }

    public HashMap<String,Object> getAttributes() {
        return this.attributess;
    }

    public void setAttributes(HashMap<String,Object> attributes) {
        this.attributess = attributes;
    }

    /**
     * Copies key, type, attributes and target entities, but not the request, so the copy's request
     * holder starts empty.
     */
    public Beneficiary cloneRequestBeneficiary() {
        Beneficiary clonedBeneficiary = new Beneficiary();
        clonedBeneficiary.setBeneficiaryKey(this.getBeneficiaryKey());
        clonedBeneficiary.setBeneficiaryType(this.getBeneficiaryType());
        // Passes the same map object, so changes to attributes on either beneficiary show up on
        // the other.
        clonedBeneficiary.setAttributes(this.getAttributes());
        clonedBeneficiary.setTargetEntities(cloneBeneficiaryEntities(this.getTargetEntities()));
        return clonedBeneficiary;
    }

    /**
     * Returns a new list of cloned entities, with dependsOnEntity links pointing at the clones
     * instead of the originals. A null or empty input gives an empty list, never null, and null
     * elements are skipped.
     */
    public java.util.List<RequestBeneficiaryEntity> cloneBeneficiaryEntities(java.util.List<RequestBeneficiaryEntity> toBeClonedEntitiesLst) {
        java.util.List<RequestBeneficiaryEntity> clonedEntitiesLst = new java.util.ArrayList<RequestBeneficiaryEntity>();
        if(toBeClonedEntitiesLst == null || toBeClonedEntitiesLst.isEmpty()){
            return clonedEntitiesLst;
        }

        // Dependencies are resolved after all entities are cloned, keyed by "entityKey*entityType"
        java.util.Map<String,String> entityDependsOnAnotherEntityMap = new java.util.HashMap<String,String>();
        // Maps "entityKey*entityType" to the clone. Two entities with the same key and type leave
        // only the later clone here, though both are still added to the result list.
        java.util.Map<String,RequestBeneficiaryEntity> entityKeyAndEntityMap = new java.util.HashMap<String,RequestBeneficiaryEntity>();
        for(RequestBeneficiaryEntity toBeClonedEntity : toBeClonedEntitiesLst){
            if(toBeClonedEntity == null){
                continue;
            }

            RequestBeneficiaryEntity newEntity = toBeClonedEntity.cloneBeneficiaryEntity();
            entityKeyAndEntityMap.put(toBeClonedEntity.getEntityKey() + "*" + toBeClonedEntity.getEntityType(), newEntity);

            // Only dependencies whose target has a non-null entity key are recorded; any other
            // dependency is dropped from the clone.
            if(toBeClonedEntity.getDependsOnEntity() != null && toBeClonedEntity.getDependsOnEntity().getEntityKey() != null){
                // Keys are built the same way as in entityKeyAndEntityMap, e.g. key "42" with type
                // "Role" gives "42*Role", so the second pass can find both ends.
                entityDependsOnAnotherEntityMap.put(newEntity.getEntityKey() + "*" + newEntity.getEntityType(),
                        toBeClonedEntity.getDependsOnEntity().getEntityKey() + "*" + toBeClonedEntity.getDependsOnEntity().getEntityType());
            }
            clonedEntitiesLst.add(newEntity);
        }

        // Links are set only after every entity is cloned, so a dependency on an entity later in
        // the list still finds its clone. If the target is not in the list, get returns null and
        // the clone ends up with no dependency.
        for(java.util.Map.Entry<String, String> entityKeyAndDependsOnEntityKey : entityDependsOnAnotherEntityMap.entrySet()){
            entityKeyAndEntityMap.get(entityKeyAndDependsOnEntityKey.getKey()).setDependsOnEntity(entityKeyAndEntityMap.get(entityKeyAndDependsOnEntityKey.getValue()));
        }
        entityKeyAndEntityMap = null;
        return clonedEntitiesLst;
    }

}
