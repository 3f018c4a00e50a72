/*
 * Represents one attribute value on a single endpoint within a certification. It adds ids and
 * resolved objects for the value's namespace, endpoint and attribute, plus audit fields, data
 * owner details and a list of IDCEndPointUser entries. getStatus works out the review state from
 * belongsToMe and from the certified value of each user in that list, so the status is computed at
 * call time and not stored. Equality and hash code depend only on the endpoint, attribute, IAM
 * attribute value and data owner ids. isSnapshotEquivalent compares two instances through IDCUtil,
 * passing it the fixed name list in SNAPSHOT_IGNORE_PROPERTIES.
 */
package oracle.iam.certification.vo;

import java.util.Date;
import java.util.List;

import oracle.iam.certification.vo.util.IDCUtil;
import oracle.iam.oimcommon.vo.AttributeDefinition;
import oracle.iam.oimcommon.vo.Resource;
import oracle.iam.oimcommon.vo.ResourceType;

public class IDCEndPointAttributeValue extends IDCAttributeValue implements Certifiable,
                                                                            Snapshot<IDCEndPointAttributeValue> {

  /**
   * The entries are JavaBeans property names from this class, IDCAttributeValue and Object
   * ("class" comes from getClass). They are passed unchanged to IDCUtil.areSnapshotsEquivalent, so
   * adding a bean property to this class or its superclass means deciding whether its name belongs
   * here.
   */
  protected static final String[] SNAPSHOT_IGNORE_PROPERTIES =
  {"certificationId", "glossaryDefinition", "technicalDescription", "highPrivileged",
   "belongsToMe", "createDate", "updateDate", "createUser", "updateUser", "dataOwnerId", "users",
   "namespace", "endPoint", "attribute", "status", "dataOwner", "entityDisplayName",
   "entityDescription", "certified", "certificationComments", "certificationDate",
   "certifiedBy", "statusEndDate", "remediationStatus", "remediationDate",
   "remediationComments", "attributes", "provisioningMethod", "summaryRisk", "openSodViolations",
   "lastCertificationDecision", "accessPolicyName", "requesterLogin", "requestKey", "requestDate",
   "id", "srmCreateDate", "srmUpdateDate", "extendedProperties",
   "new", "originalState", "lastAction", "lastReviewerId", "lastReviewerTaskUid", "entityId",
   "parentEntityId", "recipientId", "taskActions", "class"};

  private static final long serialVersionUID = 1L;
  private Long certificationId;
  private Long namespaceId;
  private Long endPointId;
  private Long attributeId;
  private String technicalDescription;
  private Integer belongsToMe;
  private Date createDate;
  private Date updateDate;
  private String createUser;
  private String updateUser;
  /**
   * Separate from the inherited dataOwner. Only this id takes part in equals and hashCode.
   */
  private Long dataOwnerId;
  private String dataOwnerLogin;
  private String dataOwnerDisplayName;
  /**
   * Held by reference. getStatus reads this list every time it runs, so adding users or changing
   * their certified values changes the next status returned.
   */
  private List<IDCEndPointUser> users;

  /**
   * The namespace, endPoint and attribute objects are set separately from namespaceId, endPointId
   * and attributeId. Nothing here keeps each object in step with its id, and equals compares only
   * the ids.
   */
  private ResourceType namespace;
  private Resource endPoint;
  private AttributeDefinition attribute;
  private EntitlementCertificationStats certificationStats;
  /**
   * These four names are plain strings set by callers; they are not read from the attribute,
   * endPoint or namespace objects.
   */
  private String attributeName;
  private String attributeLabel; 
  private String appInstanceDisplayName;
  private String namespaceName;

  public Long getCertificationId() {
    return certificationId;
  }

  public void setCertificationId(Long certificationId) {
    this.certificationId = certificationId;
  }

  public Long getNamespaceId() {
    return namespaceId;
  }

  public void setNamespaceId(Long namespaceId) {
    this.namespaceId = namespaceId;
  }

  public Long getEndPointId() {
    return endPointId;
  }

  public void setEndPointId(Long endPointId) {
    this.endPointId = endPointId;
  }

  public Long getAttributeId() {
    return attributeId;
  }

  public void setAttributeId(Long attributeId) {
    this.attributeId = attributeId;
  }

  public String getTechnicalDescription() {
    return technicalDescription;
  }

  public void setTechnicalDescription(String technicalDescription) {
    this.technicalDescription = technicalDescription;
  }

  public Integer getBelongsToMe() {
    return belongsToMe;
  }

  public void setBelongsToMe(Integer belongsToMe) {
    this.belongsToMe = belongsToMe;
  }

  public Date getCreateDate() {
    return createDate;
  }

  public void setCreateDate(Date createDate) {
    this.createDate = createDate;
  }

  public Date getUpdateDate() {
    return updateDate;
  }

  public void setUpdateDate(Date updateDate) {
    this.updateDate = updateDate;
  }

  public String getCreateUser() {
    return createUser;
  }

  public void setCreateUser(String createUser) {
    this.createUser = createUser;
  }

  public String getUpdateUser() {
    return updateUser;
  }

  public void setUpdateUser(String updateUser) {
    this.updateUser = updateUser;
  }

  public Long getDataOwnerId() {
    return dataOwnerId;
  }

  public void setDataOwnerId(Long dataOwnerId) {
    this.dataOwnerId = dataOwnerId;
  }

  public List<IDCEndPointUser> getUsers() {
    return users;
  }

  public void setUsers(List<IDCEndPointUser> users) {
    this.users = users;
  }

  @Override
  public Status getStatus() {
    // A null belongsToMe returns NEW before the users list is looked at.
    if (belongsToMe == null) {
      return Certifiable.Status.NEW;
    } else if (belongsToMe.equals(ATTRIBUTE_VALUE_DOES_NOT_BELONG_TO_ME))
      return Certifiable.Status.CERTIFIED;
    else {
      // Reached only when belongsToMe is set and differs from
      // ATTRIBUTE_VALUE_DOES_NOT_BELONG_TO_ME. An absent or empty users list then gives CERTIFIED,
      // not NEW.
      if (users == null || users.size() == 0)
        return Certifiable.Status.CERTIFIED;
      int totalUsers = users.size();
      int totalCertifiedUsers = 0;
      int totalNewUsers = 0;
      // Each user lands in exactly one counter: a null getCertified counts as new, and any other
      // value counts as certified. Every element must be non-null, because getCertified is called
      // on each one.
      for (IDCEndPointUser user : users) {
        if (user.getCertified() == null)
          totalNewUsers++;
        else
          totalCertifiedUsers++;
      }
      // Example: three users with certified values null, 1 and null give totalNewUsers 2 and
      // totalCertifiedUsers 1. Neither count equals 3, and 3 is greater than 1, so the result is
      // PARTIAL_CERTIFIED. The two counters always add up to totalUsers, so any mix of new and
      // certified users reaches that branch.
      if (totalUsers == totalNewUsers)
        return Certifiable.Status.NEW;
      else if (totalUsers == totalCertifiedUsers)
        return Certifiable.Status.CERTIFIED;

      else if (totalUsers > totalCertifiedUsers)
        return Certifiable.Status.PARTIAL_CERTIFIED;
      return Certifiable.Status.NEW;
    }
  }

  public ResourceType getNamespace() {
    return namespace;
  }

  public void setNamespace(ResourceType namespace) {
    this.namespace = namespace;
  }

  public Resource getEndPoint() {
    return endPoint;
  }

  public void setEndPoint(Resource endPoint) {
    this.endPoint = endPoint;
  }

  public AttributeDefinition getAttribute() {
    return attribute;
  }

  public void setAttribute(AttributeDefinition attribute) {
    this.attribute = attribute;
  }

  /**
   * Only the four id fields decide equality; value, users, certification data and every other
   * property are ignored. Two instances with the same ids are therefore equal even if their review
   * data differs, and a null id matches only another null id.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    // Because this compares getClass rather than using instanceof, objects of different runtime
    // classes are never equal, even when their ids match.
    if (o == null || getClass() != o.getClass())
      return false;

    IDCEndPointAttributeValue that = (IDCEndPointAttributeValue) o;

    if (attributeId != null ? !attributeId.equals(that.attributeId) : that.attributeId != null)
      return false;
    if (dataOwnerId != null ? !dataOwnerId.equals(that.dataOwnerId) : that.dataOwnerId != null)
      return false;
    if (endPointId != null ? !endPointId.equals(that.endPointId) : that.endPointId != null)
      return false;
    if (getIamAttributeValueId() != null ? !getIamAttributeValueId().equals(that.getIamAttributeValueId()) :
        that.getIamAttributeValueId() != null)
      return false;

    return true;
  }

  /**
   * Combines the same four ids as equals, so equal objects get equal hashes, and a null id adds 0.
   * Example: endPointId 1, attributeId 2, IAM attribute value id 3 and dataOwnerId 4 give 1, then
   * 31*1+2=33, then 31*33+3=1026, then 31*1026+4=31810.
   */
  @Override
  public int hashCode() {
    int result = endPointId != null ? endPointId.hashCode() : 0;
    result = 31 * result + (attributeId != null ? attributeId.hashCode() : 0);
    result = 31 * result + (getIamAttributeValueId() != null ? getIamAttributeValueId().hashCode() : 0);
    result = 31 * result + (dataOwnerId != null ? dataOwnerId.hashCode() : 0);
    return result;
  }

  /**
   * This check is separate from equals: IDCUtil decides which properties count, using
   * SNAPSHOT_IGNORE_PROPERTIES, and the four id fields play no special part in it.
   */
  @Override
  public boolean isSnapshotEquivalent(IDCEndPointAttributeValue idcEndPointAttrValue) {
    return IDCUtil.areSnapshotsEquivalent(this, idcEndPointAttrValue, SNAPSHOT_IGNORE_PROPERTIES);
  }

  public void setDataOwnerLogin(String dataOwnerLogin) {
    this.dataOwnerLogin = dataOwnerLogin;
  }

  public String getDataOwnerLogin() {
    return dataOwnerLogin;
  }

  public void setDataOwnerDisplayName(String dataOwnerDisplayName) {
    this.dataOwnerDisplayName = dataOwnerDisplayName;
  }

  public String getDataOwnerDisplayName() {
    return dataOwnerDisplayName;
  }
  
   public void setCertificationStats(EntitlementCertificationStats certificationStats) {
     this.certificationStats = certificationStats;
  }

  public EntitlementCertificationStats getCertificationStats() {
    return certificationStats;
  }
  
  public void setAttributeName(String attributeName) {
    this.attributeName = attributeName;
  }

  public String getAttributeName() {
    return attributeName;
  }

  public void setAttributeLabel(String attributeLabel) {
    this.attributeLabel = attributeLabel;
  }

  public String getAttributeLabel() {
    return attributeLabel;
  }

  public void setAppInstanceDisplayName(String appInstanceDisplayName) {
    this.appInstanceDisplayName = appInstanceDisplayName;
  }

  public String getAppInstanceDisplayName() {
    return appInstanceDisplayName;
  }

  public void setNamespaceName(String namespaceName) {
    this.namespaceName = namespaceName;
  }

  public String getNamespaceName() {
    return namespaceName;
  }
}
