/*
 * Links an organization to a user through the two entity slots of RelationshipImpl: the
 * organization is the first entity and the user the second. The getters cast those slots back to
 * Organization and User. A relation type records whether the membership is HOME, the default, or
 * DYNAMIC.
 */
package oracle.iam.identity.orgmgmt.vo;

import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.vo.RelationshipImpl;

public class OrgUserRelationship
    extends RelationshipImpl {
    public static enum RelationType { HOME, DYNAMIC }
    private RelationType relationType = RelationType.HOME;
    
    public OrgUserRelationship(String orgEntityId, String userEntityId) {
        super(orgEntityId, userEntityId);
    }
    
    public void setOrganization(Organization org) {
        setId1Entity(org);
    }
    
    public void setUser(User user) {
        setId2Entity(user);
    }
    
    public Organization getOrganization() {
        return (Organization)getId1Entity();
    }
    
    public User getUser() {
        return (User)getId2Entity();
    }
    
    public RelationType getRelationType() {
        return relationType;
    }
    
    /**
     * Only the exact string "0" yields HOME; any other value, null included, switches the type to
     * DYNAMIC.
     */
    public void setRelationType(String rType) {
        if ("0".equals(rType)) {
            relationType = RelationType.HOME;
        } else {
            relationType = RelationType.DYNAMIC;
        }
    }
}
