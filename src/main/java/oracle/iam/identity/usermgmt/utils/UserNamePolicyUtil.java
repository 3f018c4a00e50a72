package oracle.iam.identity.usermgmt.utils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.identity.exception.UserNameGenerationException;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Static lookups against user entities and reservations, used to decide whether a user login is
 * taken.
 */
public class UserNamePolicyUtil {

    /**
     * This method sees if User exists based upon User Login passed into the
     * method. It returns true if a matching user exists that is not deleted, or
     * a deleted one whose user ID may not be reused.
     * 
     * @param userName
     *                -{@link String} UserName as string
     * @return - {@link Boolean} - Boolean value.
     * @throws UserNameGenerationException if the search fails
     */
    public static boolean isUserExists(String userName) throws UserNameGenerationException {
        
        
        boolean result = false;
        try {
            
            EntityManager ENTITY_MANAGER = Platform
            .getService(EntityManager.class);
            
            Set retAttrs = new HashSet();
            retAttrs.add("usr_key");
            retAttrs.add("Status");
            
            // The login is upper-cased before an EQUAL match on User Login. Only the first 100
            // matching users (range 1 to 100) are examined.
            List<Entity> matchedUsers = ENTITY_MANAGER.findEntities(
                    "User", new SearchCriteria(
                            "User Login", userName
                            .toUpperCase(), SearchCriteria.Operator.EQUAL), retAttrs,
                            1L, 100L, null, null);
            // With no match the login is free. The reuse property is read only when at least one
            // user matched.
            if ((matchedUsers != null) && (matchedUsers.size() > 0)) {
                
                SystemConfigurationService scs = Platform
                .getService(SystemConfigurationService.class);

                SystemProperty prop = scs
                .getSystemProperty("XL.UserIDReuse");
                // Any match that is not Deleted makes the login taken. A deleted match blocks the
                // login unless XL.UserIDReuse is true. The result is false only when every match
                // is deleted and reuse is enabled.
                for(Entity entity : matchedUsers) {
                    
                    if(!entity.getAttribute("Status").equals("Deleted")){
                        result = true;
                        break;
                    }
                    // The property value is lower-cased, and Boolean.valueOf treats anything but
                    // "true" as false, so an unrecognized value forbids reuse.
                    String value = prop.getPtyValue().toLowerCase();
                    if (!Boolean.valueOf(value)) {
                        result = true;
                        break;
                    }
                    result = false;
                }

            } else {
                result = false;
            }

        } catch (Exception e) {
            // Any failure, including a missing Status or property, is raised as IAM-3050154 with
            // the extracted message as its parameter.
            UserNameGenerationException exp = new UserNameGenerationException(e
                    .getMessage(), "IAM-3050154");
            exp.setParameters(new String[] { UserManagerUtils
                    .extractErrorMessage(e.getMessage()) });
            throw exp;

        }

        return result;
    }

    /**
     * This method get the Number of Users having Same firstName and LastName
     * 
     * @param userAttributes -{@link Map<String,String>} User Attributes passed through the map.
     * @return - {@link int} - Number of users matching the given criteria.
     * @throws UserNameGenerationException 
     */
    public static int getUsersCount(Map<String, String> userAttributes) throws UserNameGenerationException {

        EntityManager ENTITY_MANAGER = Platform.getService(EntityManager.class);

        // First Name may be absent and is then searched as null. Last Name is required: a missing
        // value fails here, outside the try, instead of returning 0.
        SearchCriteria criteria1 = new SearchCriteria("First Name",userAttributes.get("First Name")!=null?userAttributes.get("First Name").toUpperCase():null, SearchCriteria.Operator.EQUAL);
        SearchCriteria criteria2 = new SearchCriteria("Last Name", userAttributes.get("Last Name").toUpperCase(), SearchCriteria.Operator.EQUAL);

        Set retAttrs= new HashSet();
        retAttrs.add("usr_key");
        retAttrs.add("Status");
        
        int result = 0;
        try {
            // The range 1 to -1 is passed so that all matches are counted rather than one page.
            List<Entity> matchedUsers = ENTITY_MANAGER.findEntities(
                    "User", new SearchCriteria(criteria1, criteria2,
                    SearchCriteria.Operator.AND), retAttrs, 1L, -1L,
                    null, null);

            // A failed search is indistinguishable from zero matches.
            result = matchedUsers.size();
        } catch (Exception e) {
            // A failed search leaves the count at 0.
        }
        
        return result;
    }

    public static boolean isUserNameReserved(String userName) throws UserNameGenerationException {

        UserAttributeReservationUtil uarUtil;
        boolean result = false;
        
        try{
            uarUtil = UserAttributeReservationUtil.getInstance();
            
            // The reservation is checked against the User Login attribute; failures are raised as
            // IAM-3050155.
            result = uarUtil.isUserNameReserved("User Login",
                    userName);
        }catch (Exception e){
            UserNameGenerationException exp = new UserNameGenerationException(e
                    .getMessage(), "IAM-3050155");
            exp.setParameters(new String[] { UserManagerUtils
                    .extractErrorMessage(e.getMessage()) });
            throw exp;

        }
       
        return result;
    }
}
