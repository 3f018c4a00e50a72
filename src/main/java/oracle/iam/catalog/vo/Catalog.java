/*
 * Holds one catalog item as a serializable value object: the entity and its parent, category,
 * tags, flags, audit and risk data, and approver, certifier and fulfillment users and roles, each
 * with plain getters and setters. A static read-only table pairs 24 field names with labels. Two
 * static lookups translate between field names and labels in either direction, and throw
 * CatalogRunTimeException when the input is not in the table. toString reads the declared fields
 * by reflection and prints them as name/value pairs. Several fields can be reached through two
 * accessor names; because both names share one field, a write through either is seen by both.
 */
package oracle.iam.catalog.vo;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import oracle.iam.catalog.exception.CatalogRunTimeException;
import oracle.iam.catalog.resources.LRB;
import oracle.iam.platform.utils.vo.OIMType;

/**
 * Represent the catalog domain object.
 */
public class Catalog implements Serializable {
    
    /**
     * Read and written through getUpdateDate and setUpdateDate, not through accessors named after
     * this field. It has no entry in the label table, so the static lookups reject "updateTime".
     */
    private Date updateTime = null;
    /**
     * Name, display-name and email copies for the approver, certifier and fulfillment users. None
     * of them is in the label table, so the static lookups throw for these names.
     */
    private String approverUserFirstName;
    private String approverUserLastName;
    private String approverUserDisplayName;
    private String approverUserEmail;
    private String certifierUserFirstName;
    private String certifierUserLastName;
    private String certifierUserDisplayName;
    private String certifierUserEmail;
    private String fulFillMentUserFirstName;
    private String fulFillMentUserLastName;
    private String fulFillMentUserDisplayName;
    private String fulFillMentUserEmail;
    /**
     * The label table's keys spell field names exactly as declared here, including certfierRole.
     * Renaming a field without changing its key leaves the two out of step.
     */
    private String approverUser;
    /**
     * Login and role display-name fields. Like the name and email fields above, they have no
     * label-table entry.
     */
    private String approverUserLogin;
    private String approverRoleDisplayName;
    private String certifierUserLogin;
    private String certifierRoleDisplayName;
    private String fulFillMentUserLogin;
    private String fulFillMentRoleDisplayName;
    
    
    /**
     * Reverse lookup from label to field name. containsValue first checks that the label is
     * present, then a linear scan returns the first entry whose value is equal. Labels in the
     * table are distinct, so the match is unique: "Category" gives "categoryName". Matching is
     * case-sensitive, so "category" throws.
     */
    public static String getAttributeNameForMetadata(String value){
		if (attributeAndMetadataMappaing.containsValue(value)){
			Set<Entry<String,String>>entries = attributeAndMetadataMappaing.entrySet();
			for(Entry<String,String>entry:entries){
				if(entry.getValue().equals(value)){
					String attributeName = entry.getKey();
					return attributeName;
				}
			}
			 // Reached only when the scan ends without a match; it raises the same error as the
			 // miss branch below.
			 throw new CatalogRunTimeException(LRB.DEFAULT.getString("IAM-7130428"),"IAM-7130428");
			
		}else{
		 // Unknown label, including null: throws with the localized text for IAM-7130428, and
		 // passes the code itself as the second argument.
		 throw new CatalogRunTimeException(LRB.DEFAULT.getString("IAM-7130428"),"IAM-7130428");
		}
	}
	/**
	 * Forward lookup from field name to label. It scans the entries for an equal key rather than
	 * calling get: "certfierRole" gives "Certifier Role". Fields outside the table, such as
	 * createBy or approverUserLogin, throw.
	 */
	public static String getMetadataForAttributeName(String key){
		if(attributeAndMetadataMappaing.containsKey(key)){
			Set<Entry<String,String>>entries = attributeAndMetadataMappaing.entrySet();
			for(Entry<String,String>entry:entries){
				if(entry.getKey().equals(key)){
					String value = entry.getValue();
					return value;
				}
			}
			 // Reached only when the scan ends without a match; it raises the same error as the
			 // miss branch below.
			 throw new CatalogRunTimeException(LRB.DEFAULT.getString("IAM-7130427"),"IAM-7130427");
		}else{
		 // Unknown or null field name: throws with code IAM-7130427, which differs from the
		 // reverse lookup's IAM-7130428.
		 throw new CatalogRunTimeException(LRB.DEFAULT.getString("IAM-7130427"),"IAM-7130427");
		}
	}
    
   	public Long getId() {
       return id;
   }
   public void setId(Long id) {
       this.id = id;
   }
   /**
    * Labelled "CATALOG PRIMARY KEY" in the table; stays null until setId is called.
    */
   private Long id;
   private String entityKey = null;
   private OIMType entityType=null;
   private String parentEntityKey = null;
   private OIMType parentEntityType=null;
   private String categoryName=null;
   /**
    * Defaults to true, so a new item is requestable unless setRequestable(false) is called.
    * deleted, two lines below, defaults to false.
    */
   private boolean requestable=true;
   private String userDefinedTags=null;
   private String tags=null;
   private boolean deleted=false;
   private String entityName=null;
   private String entityDisplayName=null;
   private String entityDescription=null;
   private String auditObjectives=null;
   /**
    * setMetadata stores the caller's list as given, without copying it, and getMetadata returns
    * that same reference. It is null until set.
    */
   private List<MetaData> metadata=null;
   /**
    * Boxed values that stay null until set. Neither has a label-table entry.
    */
   private Long createBy=null;
   private Long updateBy=null;
   /**
    * Primitive flags that default to false. hierachicalDataAvailable has no label entry, while
    * auditable maps to "Is Auditable".
    */
   private boolean hierachicalDataAvailable;
   private boolean auditable;

    /**
     * Shared by two accessor pairs, getRiskUpdateTime/setRiskUpdateTime and
     * getRiskScoreUpdateTime/setRiskScoreUpdateTime. Only "riskScoreUpdateTime" is a key in the
     * label table.
     */
    private Date riskScoreUpdateTime = null;
    /**
     * Boxed, so it stays null rather than 0 until setItemRisk is called.
     */
    private Integer itemRisk = null;
   
   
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
	 * @return the entityType
	 */
	public OIMType getEntityType() {
		return entityType;
	}
	/**
	 * @param entityType the entityType to set
	 */
	public void setEntityType(OIMType entityType) {
		this.entityType = entityType;
	}
	/**
	 * @return the parentEntityKey
	 */
	public String getParentEntityKey() {
		return parentEntityKey;
	}
	/**
	 * @param parentEntityKey the parentEntityKey to set
	 */
	public void setParentEntityKey(String parentEntityKey) {
		this.parentEntityKey = parentEntityKey;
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
	 * @return the categoryName
	 */
	public String getCategoryName() {
		return categoryName;
	}
	/**
	 * @param categoryName the categoryName to set
	 */
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	/**
	 * @return the requestable
	 */
	public boolean isRequestable() {
		return requestable;
	}
	/**
	 * @param requestable the requestable to set
	 */
	public void setRequestable(boolean requestable) {
		this.requestable = requestable;
	}
	/**
	 * @return the deleted
	 */
	public boolean isDeleted() {
		return deleted;
	}
	/**
	 * @param deleted the deleted to set
	 */
	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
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
	 * @return the entityDisplayName
	 */
	public String getEntityDisplayName() {
		return entityDisplayName;
	}
	/**
	 * @param entityDisplayName the entityDisplayName to set
	 */
	public void setEntityDisplayName(String entityDisplayName) {
		this.entityDisplayName = entityDisplayName;
	}
	/**
	 * @return the entityDescription
	 */
	public String getEntityDescription() {
		return entityDescription;
	}
	/**
	 * @param entityDescription the entityDescription to set
	 */
	public void setEntityDescription(String entityDescription) {
		this.entityDescription = entityDescription;
	}
	/**
	 * @return the userDefinedTags
	 */
	public String getUserDefinedTags() {
		return userDefinedTags;
	}
	/**
	 * @param userDefinedTags the userDefinedTags to set
	 */
	public void setUserDefinedTags(String userDefinedTags) {
		this.userDefinedTags = userDefinedTags;
	}
	/**
	 * @return the tags
	 */
	public String getTags() {
		return tags;
	}
	/**
	 * @param tags the tags to set
	 */
	public void setTags(String tags) {
		this.tags = tags;
	}
	/**
	 * @return the auditObjectives
	 */
	public String getAuditObjectives() {
		return auditObjectives;
	}
	/**
	 * @param auditObjectives the auditObjectives to set
	 */
	public void setAuditObjectives(String auditObjectives) {
		this.auditObjectives = auditObjectives;
	}
	/**
	 * @return the metadata
	 */
	public List<MetaData> getMetadata() {
		return metadata;
	}
	/**
	 * @param metadata the metadata to set
	 */
	public void setMetadata(List<MetaData> metadata) {
		this.metadata = metadata;
	}
	/**
	 * @return the updateBy
	 */
	public Long getUpdateBy() {
		return updateBy;
	}
	
	/**
	 * @return the createBy
	 */
	public Long getCreateBy() {
		return createBy;
	}
	/**
	 * @param createBy the createBy to set
	 */
	public void setCreateBy(Long createBy) {
		this.createBy = createBy;
	}
	/**
	 * @param updateBy the updateBy to set
	 */
	public void setUpdateBy(Long updateBy) {
		this.updateBy = updateBy;
	}
	
	/**
	 * Accessor pair for updateTime. Under JavaBeans naming it exposes a property called
	 * updateDate, not updateTime.
	 */
	public Date getUpdateDate() {
		return updateTime;
	}
	public void setUpdateDate(Date updateTime) {
		this.updateTime = updateTime;
	}

	    public String getApproverUser() {
        return approverUser;
    }

    public void setApproverUser(String approverUser) {
        this.approverUser = approverUser;
    }
    private String approverRole;
    private String certifierUser;
    /**
     * Written by both setCertifierRole and setCertfierRole, and read only through getCertfierRole.
     */
    private String certfierRole;
    private String fulFillMentUser;
    private String fulFillMentRole;
     private boolean certifiable;
    public String getApproverRole() {
        return approverRole;
    }

    public void setApproverRole(String apporverRole) {
        this.approverRole = apporverRole;
    }

    public String getFulFillMentUser() {
        return fulFillMentUser;
    }

    public void setFulFillMentUser(String fullFillMentUser) {
        this.fulFillMentUser = fullFillMentUser;
    }

    public String getFulFillMentRole() {
        return fulFillMentRole;
    }

    public void setFulFillMentRole(String fulFillMentRole) {
        this.fulFillMentRole = fulFillMentRole;
    }

    public boolean isCertifiable() {
        return certifiable;
    }

    public void setCertifiable(boolean certifiable) {
        this.certifiable = certifiable;
    }

    public Date getRiskUpdateTime() {
        return riskScoreUpdateTime;
    }

    public void setRiskUpdateTime(Date riskUpdateTime) {
        this.riskScoreUpdateTime = riskUpdateTime;
    }

    public void setCertifierUser(String certifierUser) {
        this.certifierUser = certifierUser;
    }

    public String getCertfierRole() {
        return certfierRole;
    }

    public void setCertifierRole(String certfierRole) {
        this.certfierRole = certfierRole;
    }

    public Date getRiskScoreUpdateTime() {
        return riskScoreUpdateTime;
    }

    public void setRiskScoreUpdateTime(Date riskScoreUpdateTime) {
        this.riskScoreUpdateTime = riskScoreUpdateTime;
    }

    public String getCertifierUser() {
        return certifierUser;
    }

    public Integer getItemRisk() {
        return itemRisk;
    }

    public void setItemRisk(Integer itemRisk) {
        this.itemRisk = itemRisk;
    }

    public String getApproverUserLogin() {
        return approverUserLogin;
    }

    public void setApproverUserLogin(String approverUserLogin) {
        this.approverUserLogin = approverUserLogin;
    }

    public String getApproverRoleDisplayName() {
        return approverRoleDisplayName;
    }

    public void setApproverRoleDisplayName(String approverRoleDisplayName) {
        this.approverRoleDisplayName = approverRoleDisplayName;
    }

    public String getCertifierUserLogin() {
        return certifierUserLogin;
    }

    public void setCertifierUserLogin(String certifierUserLogin) {
        this.certifierUserLogin = certifierUserLogin;
    }

    public String getCertifierRoleDisplayName() {
        return certifierRoleDisplayName;
    }

    public void setCertifierRoleDisplayName(String certifierRoleDisplayName) {
        this.certifierRoleDisplayName = certifierRoleDisplayName;
    }

    /**
     * Returns the same field as getFulFillMentUserLogin, whose only writer is
     * setFulFillMentUserLogin.
     */
    public String getFullFillmentUserLogin() {
        return fulFillMentUserLogin;
    }

    public void setFulFillMentUserLogin(String fulFillMentUserLogin) {
        this.fulFillMentUserLogin = fulFillMentUserLogin;
    }

    public String getFulFillMentRoleDisplayName() {
        return fulFillMentRoleDisplayName;
    }

    /**
     * This setter and setFulFillMentRoleDisplayName, which differ only in capitalization, write
     * the same field with the same effect.
     */
    public void setFulFillmentRoleDisplayName(String fulFillmentRoleDisplayName) {
        this.fulFillMentRoleDisplayName = fulFillmentRoleDisplayName;
    }

    public void setFulFillMentRoleDisplayName(String fulFillMentRoleDisplayName) {
        this.fulFillMentRoleDisplayName = fulFillMentRoleDisplayName;
    }

    public void setCertfierRole(String certfierRole) {
        this.certfierRole = certfierRole;
    }

    public String getApproverUserFirstName() {
        return approverUserFirstName;
    }

    public void setApproverUserFirstName(String approverUserFirstName) {
        this.approverUserFirstName = approverUserFirstName;
    }

    public String getApproverUserLastName() {
        return approverUserLastName;
    }

    public void setApproverUserLastName(String approverUserLastName) {
        this.approverUserLastName = approverUserLastName;
    }

    public String getApproverUserDisplayName() {
        return approverUserDisplayName;
    }

    public void setApproverUserDisplayName(String approverUserDisplayName) {
        this.approverUserDisplayName = approverUserDisplayName;
    }

    public String getApproverUserEmail() {
        return approverUserEmail;
    }

    public void setApproverUserEmail(String approverUserEmail) {
        this.approverUserEmail = approverUserEmail;
    }

    public String getCertifierUserFirstName() {
        return certifierUserFirstName;
    }

    public void setCertifierUserFirstName(String certifierUserFirstName) {
        this.certifierUserFirstName = certifierUserFirstName;
    }

    public String getCertifierUserLastName() {
        return certifierUserLastName;
    }

    public void setCertifierUserLastName(String certifierUserLastName) {
        this.certifierUserLastName = certifierUserLastName;
    }

    public String getCertifierUserDisplayName() {
        return certifierUserDisplayName;
    }

    public void setCertifierUserDisplayName(String certifierUserDisplayName) {
        this.certifierUserDisplayName = certifierUserDisplayName;
    }

    public String getCertifierUserEmail() {
        return certifierUserEmail;
    }

    public void setCertifierUserEmail(String certifierUserEmail) {
        this.certifierUserEmail = certifierUserEmail;
    }

    public String getFulFillMentUserFirstName() {
        return fulFillMentUserFirstName;
    }

    public void setFulFillMentUserFirstName(String fulFillMentUserFirstName) {
        this.fulFillMentUserFirstName = fulFillMentUserFirstName;
    }

    public String getFulFillMentUserLastName() {
        return fulFillMentUserLastName;
    }

    public void setFulFillMentUserLastName(String fulFillMentUserLastName) {
        this.fulFillMentUserLastName = fulFillMentUserLastName;
    }

    public String getFulFillMentUserDisplayName() {
        return fulFillMentUserDisplayName;
    }

    public void setFulFillMentUserDisplayName(String fulFillMentUserDisplayName) {
        this.fulFillMentUserDisplayName = fulFillMentUserDisplayName;
    }

    public String getFulFillMentUserEmail() {
        return fulFillMentUserEmail;
    }

    public void setFulFillMentUserEmail(String fulFillMentUserEmail) {
        this.fulFillMentUserEmail = fulFillMentUserEmail;
    }

    public String getFulFillMentUserLogin() {
        return fulFillMentUserLogin;
    }

    public boolean isHierachicalDataAvailable() {
        return hierachicalDataAvailable;
    }

    public void setHierachicalDataAvailable(boolean hierachicalDataAvailable) {
        this.hierachicalDataAvailable = hierachicalDataAvailable;
    }

    public boolean isAuditable() {
        return auditable;
    }

    public void setAuditable(boolean auditable) {
        this.auditable = auditable;
    }
    
    /**
     * Built once when the class loads, before either static lookup can run, so its position after
     * those methods does not matter. The double-brace initializer creates an anonymous HashMap
     * subclass; the unmodifiable wrapper makes any later put or remove throw
     * UnsupportedOperationException. For a new field to be found by the lookups, it needs an entry
     * here.
     */
    private static Map<String,String>attributeAndMetadataMappaing = Collections.unmodifiableMap(new HashMap<String,String>(){{
       put("auditable", "Is Auditable");
       put("id", "CATALOG PRIMARY KEY");
        put("entityType", "Type");
        put("entityKey", "OIM Entity Key");
        put("parentEntityType", "OIM Parent Entity Type");
        put("parentEntityKey", "Parent Entity key");
        put("entityDisplayName", "Display Name");
        put("entityName", "OIM Entity Name");
        put("entityDescription", "OIM Entity Description");
        put("requestable", "Is requestable");
        put("deleted", "Delete Catalog Item");
        put("userDefinedTags", "User Defined Tags");
        put("tags", "Tags");
        put("categoryName", "Category");
        put("auditObjectives", "Audit Objective");
        put("approverUser", "Approver User");
        put("approverRole", "Approver Role");
        put("fulFillMentUser", "Fulfillment User");
        put("fulFillMentRole", "Fulfillment Role");
        put("certifierUser", "Certifier User");
        put("certfierRole", "Certifier Role");
        put("itemRisk", "Item Risk");
        put("certifiable", "Certifiable");
        put("riskScoreUpdateTime", "Risk update Date");
    }});
 
    /**
     * Builds "{ name: value ...}" by reflection over getDeclaredFields, so new fields show up
     * without edits. The reflection API fixes no order for these fields. Because the static label
     * table is a declared field, it is printed too.
     */
    @Override
    @SuppressWarnings({ "rawtypes", "unused" })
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
                // For a static field, get ignores the instance argument. If a value cannot be
                // read, the catches leave only "name: " and the loop moves on.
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
