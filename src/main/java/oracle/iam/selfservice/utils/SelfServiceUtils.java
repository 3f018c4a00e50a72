/*
 * Converts dates between String, Long and Date forms, and in multitenant mode checks whether a
 * user's tenant is disabled in the directory. The parse helpers try a style-based or caller-given
 * format first and fall back to the fixed yyyy-MM-dd pattern. The tenant check reads the search
 * base from the Directory Server IT resource and builds an escaped orclmtuid filter. It then reads
 * the tenant state over a repository LDAP connection, which it hands back afterwards. The LDAP
 * helpers log their failures and return a fallback value instead of throwing.
 */
package oracle.iam.selfservice.utils;

import Thor.API.Operations.tcITResourceInstanceOperationsIntf;
import Thor.API.tcResultSet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.logging.Level;

import javax.naming.NamingEnumeration;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.LdapContext;

import oracle.iam.identity.utils.Utils;
import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.NoSuchRepositoryException;
import oracle.iam.platform.entitymgr.spi.entity.Repository;
import oracle.iam.platform.entitymgr.vo.ConnectivityException;
import oracle.iam.platform.utils.I18nUtils;
import oracle.iam.platformservice.utils.PlatformDateTimeUtil;

public class SelfServiceUtils {

    /**
     * Formats a date object into the string based on the locale
     *
     * @param val       Date or Long to be formatted
     * @param style     specified style pattern
     * @param isDateOnly only the date part formated
     * @return formated date object
     */
    public static String formatDate(Object val, int style, boolean isDateOnly) {
        // Strings are read with the fixed yyyy-MM-dd pattern, Longs as milliseconds since the
        // epoch, and Dates as they are. A null, an empty string or any other type leaves date
        // null, so the method returns null.
        Date date = null;
        String formatedDate = null;
        if (val instanceof String) {
            try {
                if (val != null && !val.toString().isEmpty()) {
                    date = I18nUtils.getDateObject((String) val, "yyyy-MM-dd");
                }
            } catch (ParseException pe) {
                // A string that does not match yyyy-MM-dd is returned unchanged, so callers may
                // get their input back instead of a formatted date.
                return (String) val;
            }
        } else if (val instanceof Long) {
            date = new Date((Long) val);
        } else if (val instanceof Date) {
            date = (Date) val;
        }
        if (date != null) {
            formatedDate = PlatformDateTimeUtil.formatDate(date, style, isDateOnly);
        }

        return formatedDate;
    }

    public static Date parseDate(Object val, int style, boolean isDateOnly) throws ParseException {
        // Unlike formatDate, a string is first parsed with the platform style and date-only
        // setting, and only if that fails with yyyy-MM-dd. If the fallback also fails, its
        // ParseException reaches the caller. Empty strings and unsupported types give null.
        Date date = null;
        if (val instanceof String) {
            try {
                if (val != null && !val.toString().isEmpty()) {
                    date = PlatformDateTimeUtil.parseDate((String) val, style, isDateOnly);
                }
            } catch (ParseException pe) {
                date = I18nUtils.getDateObject((String) val, "yyyy-MM-dd");
            }
        } else if (val instanceof Long) {
            date = new Date((Long) val);
        } else if (val instanceof Date) {
            date = (Date) val;
        }
        return date;
    }

    /**
     * Parse the date string into Date
     *
     * @param val Date or String or Long to be parsed
     * @param sdf Date format, if val is String
     * @return Date object
     * @throws ParseException if val is invalid date
     */
    public static Date parseDate(Object val, SimpleDateFormat sdf) throws ParseException {
        // Follows the same order as the style-based overload, but the first attempt uses the given
        // format. sdf is used only for non-empty strings, so it may be null when val is a Long or
        // a Date.
        Date date = null;
        if (val instanceof String) {
            try {
                if (val != null && !val.toString().isEmpty()) {
                    date = sdf.parse(val.toString());
                }
            } catch (ParseException pe) {
                date = I18nUtils.getDateObject((String) val, "yyyy-MM-dd");
            }
        } else if (val instanceof Long) {
            date = new Date((Long) val);
        } else if (val instanceof Date) {
            date = (Date) val;
        }
        return date;
    }

    public static boolean isUserInDisabledTenant(String userLogin){
        
        // Outside multitenant mode this returns false without touching LDAP. Otherwise a missing
        // repository or a failed connection is logged and also gives false. A failed tenant lookup
        // (null state), or a state equal to disabled in any letter case, gives true.
        boolean retVal = false;
        String attributeFilter = "orclmtuid=";
        EntityManager entMgr = Platform.getService(EntityManager.class);
        if(Utils.isMTFriendly()){
            Repository repos =null;
            LdapContext ctx = null;
            try {
                repos = entMgr.getRepository("Directory Server");
                // The connection must be handed back to the repository. The finally block does
                // this only when ctx was obtained.
                ctx = (LdapContext)repos.getConnection();
                String searchBase = getSearchBase();
                // Example: login a*b gives the filter orclmtuid=a\2ab, so the asterisk is matched
                // literally instead of acting as a wildcard.
                String filter = attributeFilter + escapeFilterValue(userLogin);
                String tenantState = getTenantState(ctx , searchBase , filter);
                // A login with no matching entry keeps the default state enabled, so it counts as
                // not disabled.
                if(null == tenantState || tenantState.equalsIgnoreCase("disabled")){
                    retVal = true;
                }
            } catch (NoSuchRepositoryException e1) {
                Log.LOGGER.log(Level.SEVERE , "LDAP repository is not available");
            } catch (ConnectivityException e) {
                Log.LOGGER.log(Level.SEVERE , "Could not connect to LDAP repository ");
            }finally{
                try {
                    if(ctx != null){
                        repos.returnConnection(ctx, true);
                    }
                } catch (ConnectivityException e) {
                    Log.LOGGER.log(Level.SEVERE , "Could not connect to LDAP repository ");
                }
            }
          }
          return retVal;
    }

    /**
     * Escapes the characters that have a special meaning in an LDAP search filter value.
     */
    private static String escapeFilterValue(String value) {
        // Null is returned as it is; the caller's string concatenation then writes it as the text
        // null.
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        // Each special character becomes a backslash plus its two-digit hex code, and backslash
        // itself is escaped first-class so that existing backslashes cannot form escapes. Example:
        // a*(b) becomes a\2a\28b\29; all other characters are copied unchanged.
        for (char ch : value.toCharArray()) {
            switch (ch) {
            case '\\':
                sb.append("\\5c");
                break;
            case '*':
                sb.append("\\2a");
                break;
            case '(':
                sb.append("\\28");
                break;
            case ')':
                sb.append("\\29");
                break;
            case '\0':
                sb.append("\\00");
                break;
            default:
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    private static String getTenantState(LdapContext ctx , String searchContext ,String filter){

        NamingEnumeration results = null;
        // Starts at enabled, so a search with no match reports enabled. If several entries match,
        // the state of the last one read wins.
        String tenantState = "enabled";
        boolean tenantFound=false;

        try {
            SearchControls controls = new SearchControls();
            // Searches the whole subtree under the search base and asks only for
            // orclmttenantstate.
            controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
            controls.setReturningAttributes(new String[] { "orclmttenantstate" });
            results = ctx.search(searchContext, filter, controls);
            while (results.hasMore()) {
                tenantFound = true;
                SearchResult searchResult = (SearchResult) results.next();
                Attributes attributes = searchResult.getAttributes();
                tenantState = (String) attributes.get("orclmttenantstate").get();                                                           
            }

            if(!tenantFound){
                Log.LOGGER.logp(Level.INFO, "SelfServiceUtils", "getTenantState", "No tenant information found ");
            }
        }
        catch (Exception e) {
            // Any exception sets the result to null, which the caller treats as disabled. This
            // includes a matched entry that lacks the attribute, where attributes.get returns
            // null.
            tenantState = null;
            Log.LOGGER.log(Level.SEVERE , "Exception occured while fetching tenant Data" + e.getMessage());
        }
        finally{
            // The enumeration is closed even after a failure. A close error is only logged and
            // does not change the returned state.
            if(results != null){
                try {
                    results.close();
                }
                catch( Exception exp ) {
                    Log.LOGGER.log(Level.SEVERE , "Exception occured while fetching tenant Data" + exp.getMessage());
                }
            }
        }
        return tenantState;
    }

  /**
   * Fetches the searchbase configured on the directory server IT Resource
   *
   * @return Searchbase configured on the directory server IT resource. Blank if it could not be fetched
   */
    private static String getSearchBase(){
        final String DIRECTORY_SERVER = "Directory Server";
        final String IT_RES_NAME_KEY  = "IT Resources.Name";
        final String IT_RES_KEY       = "IT Resources.Key";
        tcITResourceInstanceOperationsIntf itRes = null;
        // Stays empty if any step below throws, because the exception is logged and not rethrown.
        String searchBase = "";
        long itResInstkey = -1;

        OIMInternalClient clienPtfm = new OIMInternalClient();

        try {

            clienPtfm.loginAsAdmin();
            itRes = clienPtfm.getService(tcITResourceInstanceOperationsIntf.class);
            HashMap<String, String> resInstNameMap = new HashMap<String, String>();
            resInstNameMap.put(IT_RES_NAME_KEY, DIRECTORY_SERVER);
            tcResultSet res = itRes.findITResourceInstances(resInstNameMap);
            // Reads the instance key from the result set's current row without moving it, then
            // fetches that instance's parameters.
            itResInstkey = res.getLongValue(IT_RES_KEY);
            tcResultSet paramsRS = itRes.getITResourceInstanceParameters(itResInstkey);
            int paramsCount = paramsRS.getRowCount();
            Hashtable<String,String> itResDataMap=new Hashtable<String,String>();
            // Copies each parameter row's field name and value into a map, then picks Search Base
            // from that map.
            for(int i = 0; i < paramsCount; i++)
            {
                paramsRS.goToRow(i);
                String itResAttrName = null;
                String itResAttrValue = null;
                itResAttrName = paramsRS.getStringValue("spd_field_name");
                itResAttrValue = paramsRS.getStringValue("svp_field_value");

                // Hashtable rejects null keys and values with NullPointerException, so rows with
                // either one missing are skipped.
                if (itResAttrName != null && itResAttrValue != null)	        	    
                    itResDataMap.put(itResAttrName, itResAttrValue);
            }
            // If there is no Search Base parameter, String.valueOf turns the null into the text
            // null, not an empty string.
            searchBase = String.valueOf(itResDataMap.get("Search Base"));

        }
        catch(Exception cnfe){
            Log.LOGGER.log(Level.SEVERE , "Error occured while fetching the SearchBase "+ cnfe.getMessage());
        }finally{
            try{
                // Runs even when login or lookup failed. A RuntimeException from logout is logged
                // and swallowed, so the search base computed so far is still returned.
                clienPtfm.logout();
            }catch( RuntimeException rex ){
                Log.LOGGER.log(Level.SEVERE , "Could not log out .");
            }
        }

        return searchBase;
    }
}
