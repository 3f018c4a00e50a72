/*
 * Sends a modify for each user matched by a search. Each request is rebuilt from the user's own
 * attributes with the organization set to null, plus a display name taken from the common name
 * when the user has none. execute runs inside a pushed RECON context that the finally block pops,
 * pages through users with 1-based start and end indexes, and calls the user service once per
 * user. Which users are searched depends on the Reset Home Organization parameter and the data
 * provider, through getCriteria and the two common-criteria builders. Failed modifies are logged
 * and gathered in errors, and one exception listing them is thrown after all pages are done.
 */
package oracle.iam.identity.scheduledtasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.configservice.api.Constants;
import oracle.iam.configservice.api.LocaleUtil;
import oracle.iam.configservice.internal.api.ConfigManagerInternal;
import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.identity.exception.UserSearchException;
import oracle.iam.identity.resources.LRB;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.impl.UserMgrUtil;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.vo.Identity;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.OIMEnv;
import oracle.iam.scheduler.vo.TaskSupport;

public class SetOrganizationKeySchedulerTask extends TaskSupport {

    private static final String BATCH_SIZE = "Batch Size";
    private static final String RESET_HOME_ORG = "Reset Home Organization";
    private static final int DEFAULT_BATCH_SIZE = 500;
    /**
     * Collects one message per failed modify, each followed by the platform line separator; the
     * whole text goes into the exception thrown at the end of execute.
     */
    private StringBuilder errors = new StringBuilder();

    /**
     * Attributes that are not copied from the fetched user into the modify request, even when they
     * hold a value.
     */
    private static final List<String> EXCLUDE_ATTRS = Arrays.asList(
            UserManagerConstants.AttributeName.USER_KEY.getId(),
            UserManagerConstants.AttributeName.STATUS.getId(),
            UserManagerConstants.AttributeName.PASSWORD.getId(),
            UserManagerConstants.AttributeName.ACCOUNT_STATUS.getId(),
            UserManagerConstants.AttributeName.IS_USER_DISABLED.getId(),
            UserManagerConstants.AttributeName.LDAP_DN.getId(),
            UserManagerConstants.AttributeName.COMMONNAME.getId());

    @Override
    public void execute(HashMap attributes) throws Exception {
    	// Pushed before any other work, so the early DB-mode return and any thrown exception still
    	// reach the popContext in the finally block.
    	ContextManager.pushContext(null, ContextManager.ContextTypes.RECON, null);
    	try {
        String resetHomeOrg = (attributes.get(RESET_HOME_ORG)) == null ? null : attributes.get(
                RESET_HOME_ORG).toString();
        // Only an explicit false value, compared ignoring case, stops the job in DB mode; a
        // missing parameter or any other value lets it run.
        if (OIMEnv.isDBDataProvider()
                && Boolean.FALSE.toString().equalsIgnoreCase(resetHomeOrg)) {
            __.LOGGER.logp(Level.WARNING, this.getClass().getName(), "execute",
                    "Schedule task in not applicable in DB mode.", new Object[0]);
            return;
        }
        boolean dataErrorDetected = false;
        int startIndex = 0;
        int endIndex = 0;
        int currentPage = 0;
        // Built once and reused for every page.
        SearchCriteria criteria = getCriteria(resetHomeOrg);
        int batchSize = DEFAULT_BATCH_SIZE;
        if (null != attributes.get(BATCH_SIZE)) {
            batchSize = Integer.valueOf(attributes.get(BATCH_SIZE).toString());
            if (batchSize <= 0) {
                batchSize = DEFAULT_BATCH_SIZE;
            }
        }

        UserManagerInternal userMgr = Platform.getService(UserManagerInternal.class);
        ConfigManagerInternal configManager = Platform.getService(ConfigManagerInternal.class);
        boolean hasData = true;
        // The attribute definitions the config service returns for the user entity with these
        // arguments. Their names become the set of attributes fetched for each user.
        Map<String, AttributeDefinition> userAttrs = configManager
                .getAttributes(Constants.Entity.USER,
                        Constants.Properties.SYSTEM_CONTROLLED, false);
        Set<String> attrs = userAttrs.keySet();
        while (hasData) {
            Identity entity;
            List<Identity> entities = new ArrayList<Identity>();
            // Pages are 1-based and inclusive: with batch size 500, page 0 covers 1 to 500 and
            // page 1 covers 501 to 1000.
            startIndex = (currentPage * batchSize) + 1;
            endIndex = (currentPage * batchSize) + batchSize;
            currentPage++;
            try {
                entities = UserMgrUtil.findUsers(criteria,
                    attrs, startIndex, endIndex);
                // Another page is read only when this one came back full. For example, 320 users
                // on a page of 500 ends the loop after this batch.
                hasData = entities == null ? false : entities.size() >= batchSize;
            } catch (UserSearchException e) {
                __.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "execute",
                        LRB.DEFAULT.getString("IAM-3053012"), e);
                // A search failure is logged and rethrown at once, which stops the job before
                // later pages; messages already collected in errors are not reported.
                throw e;
            }
            // A null or empty page has already set hasData to false, so continue ends the loop.
            if (entities == null || entities.isEmpty()) {
                continue;
            }
            HashMap<String, Object> modifyAttrs = null;
            String error = null;
            for (final Iterator<Identity> t = entities.iterator(); t.hasNext();) {
                entity = t.next();
                modifyAttrs = new HashMap<String, Object>();

                // Copies every non-null attribute not in EXCLUDE_ATTRS, so the modify carries the
                // user's current values.
                for (String attributeName : entity.getAttributes().keySet()) {
                    if (entity.getAttributes().get(attributeName) != null
                            && (EXCLUDE_ATTRS.contains(attributeName) == false)) {
                        modifyAttrs.put(attributeName, entity
                                .getAttributes().get(attributeName));
                    }
                }
                // Put after the copy, so the organization is sent as null whatever value the user
                // had.
                modifyAttrs.put(
                        UserManagerConstants.AttributeName.USER_ORGANIZATION
                                .getId(), null);
                String displayName = LocaleUtil.getStringValue(entity.getAttribute(UserManagerConstants.AttributeName.DISPLAYNAME.getId()));
                // A null or empty display name is replaced by a map whose base entry is the common
                // name. The common name is read from the fetched user even though EXCLUDE_ATTRS
                // keeps it out of the copy.
                if (displayName == null || displayName.isEmpty()) {
                    Map<String, Object> userDisplayNameMap = new HashMap<>();
                    userDisplayNameMap.put(
                            "base",
                            entity.getAttribute(UserManagerConstants.AttributeName.COMMONNAME.getId()));
                    modifyAttrs.put(
                            UserManagerConstants.AttributeName.DISPLAYNAME
                                    .getId(), userDisplayNameMap);
                }
                User modifyUserVO = new User(entity.getEntityId(), modifyAttrs);
                try {
                    // Each user is modified separately. A failure is logged and recorded, and the
                    // loop goes on to the next user and page.
                    userMgr.modify(modifyUserVO);
                } catch (Exception e) {
                    error = LRB.DEFAULT.getString("IAM-3053013",
                            entity.getEntityId(), e.getMessage());
                    __.LOGGER.logp(Level.SEVERE, this.getClass().getName(),
                            "execute", error, e);
                    errors.append(error);
                    errors.append(System.getProperty("line.separator"));
                    dataErrorDetected = true;
                }
            }
        }
        // Thrown only after every page has been processed, with all collected messages in one
        // text.
        if (dataErrorDetected) {
            throw new Exception(LRB.DEFAULT.getString("IAM-3053014", errors));
        }
    	} finally {
    	    ContextManager.popContext();
    	}
    }

    /**
     * Matches users whose data level is null, or is neither 1 nor 2.
     */
    private SearchCriteria getCommonCriteria() {
        SearchCriteria commonCriteria = null;

        SearchCriteria dataLvlCriteria1 = new SearchCriteria(
                UserManagerConstants.AttributeName.USR_DATA_LEVEL.getId(), "1",
                SearchCriteria.Operator.NOT_EQUAL);
        SearchCriteria dataLvlCriteria2 = new SearchCriteria(
                UserManagerConstants.AttributeName.USR_DATA_LEVEL.getId(), "2",
                SearchCriteria.Operator.NOT_EQUAL);
        SearchCriteria dataLevelCriteria = new SearchCriteria(dataLvlCriteria1,
                dataLvlCriteria2, SearchCriteria.Operator.AND);
        SearchCriteria dataLevelNull = new SearchCriteria(
                UserManagerConstants.AttributeName.USR_DATA_LEVEL.getId(), null,
                SearchCriteria.Operator.EQUAL);
        commonCriteria = new SearchCriteria(dataLevelNull, dataLevelCriteria,
                SearchCriteria.Operator.OR);
        return commonCriteria;
    }

    /**
     * Adds to the common criteria the condition that the user status is not the deleted status;
     * getCriteria uses this form only for the DB data provider.
     */
    private SearchCriteria getCommonDBCriteria() {
        SearchCriteria nonDelCriteria = new SearchCriteria(
                UserManagerConstants.AttributeName.STATUS.getId(),
                UserManagerConstants.AttributeValues.USER_STATUS_DELETED
                        .getId(), SearchCriteria.Operator.NOT_EQUAL);
        return new SearchCriteria(getCommonCriteria(), nonDelCriteria,
                SearchCriteria.Operator.AND);
    }

    /**
     * With a true parameter, compared ignoring case, every user passing the common criteria is
     * selected. Otherwise only users whose organization is null and who also pass the common
     * criteria are selected.
     */
    private SearchCriteria getCriteria(String resetHomeOrg) {
        SearchCriteria criteria = null;
        SearchCriteria commonCriteria = OIMEnv.isDBDataProvider() ? getCommonDBCriteria()
                : getCommonCriteria();
        if (resetHomeOrg != null
                && Boolean.TRUE.toString().equalsIgnoreCase(resetHomeOrg)) {
            criteria = commonCriteria;
        } else {
            SearchCriteria criteria1 = new SearchCriteria(
                    UserManagerConstants.AttributeName.USER_ORGANIZATION
                            .getId(), null, SearchCriteria.Operator.EQUAL);
            criteria = new SearchCriteria(criteria1, commonCriteria,
                    SearchCriteria.Operator.AND);
        }

        return criteria;
    }

    @Override
    public HashMap getAttributes() {
        return null;
    }

    @Override
    public void setAttributes() {

    }
}
