package oracle.iam.catalog.scheduledTask;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.catalog.harvest.api.HarvestCatalog;
import oracle.iam.catalog.resources.LRB;
import oracle.iam.catalog.util.Utility;
import oracle.iam.catalog.util.__;
import oracle.iam.catalog.vo.Mode;
import oracle.iam.catalog.vo.Result;
import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.OIMEnv;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.scheduler.vo.TaskSupport;

/**
 * The Class Catalog Synchronization.
 *
 */
public class CatalogSynchronization extends TaskSupport {


    /**
     * Returns null, so no attributes are offered through this accessor.
     */
    @Override
    public HashMap getAttributes() {

        return null;
    }

    /**
     * Sets the attributes.
     */
    @Override
    public void setAttributes() {


    }

    /**
     * Execution of scheduled job to harvest/ recalculate tags.
     * <p>
     * Parameters:<br>
     * Mode (Incremental, Full, Recalculate Tags, Metadata,Technical Glossary) <br>
     * Updated Date (Optional) <br>
     * Process Roles - Parameter relevant for Incremental, Full and Recalculate Tags mode <br>
     * Process Entitlements - Parameter relevant for Incremental, Full and Recalculate Tags mode <br>
     * Process Application Instances - Parameter relevant for Incremental, Full and Recalculate Tags mode <br>
     * File Path - Parameter relevant for Technical Glossary and Metadata Mode <br>
     *
     * @param params the params
     * @throws Exception the exception
     */
    @Override
    public void execute(HashMap params) throws Exception {
        // Logs entry with the raw parameter map, so any parameter value passed in is written to
        // the log.
        __.LOGGER.entering(CatalogSynchronization.class.getSimpleName(), "execute", params);
        __.LOGGER.fine("CatalogSynchronization OIM Ldap provider is " + OIMEnv.isLDAPDataProvider());
        // The job does nothing, without error, when the data provider is LDAP or provisioning is
        // off.
        if (!OIMEnv.isLDAPDataProvider() && OIMEnv.isProvisioningEnable()) {
            List<Result> resultList = new ArrayList<Result>();

            // Mode is required because every branch below depends on it; a missing Mode fails the
            // job at once.
            if (params.get("Mode") == null) {
                throw new Exception("Mode cannot be passed as null");
            }
            String mode = params.get("Mode").toString();
            HarvestCatalog harvestCatalog = Platform.getService(HarvestCatalog.class);
            String updateDate = null;
            String filePath = null;

            // Mode is matched ignoring case; a value matching neither Metadata nor Technical
            // Glossary falls to the harvest branch.
            if (mode.equalsIgnoreCase(Mode.Metadata.getValue())) {
                processMetadata(params, filePath, harvestCatalog, resultList);
            } else if (mode.equalsIgnoreCase(Mode.TechnicalGlossary.getValue())) {
                processTechnicalGlossary(params, filePath, harvestCatalog, resultList);
            } else {
                // Taken before any harvesting, so the next incremental run starts from the moment
                // this run began and skips nothing changed during it.
                Date jobStartTime = new Date(System.currentTimeMillis());
                Boolean harvestRole = false;
                // Each flag must be a Boolean if present; another type makes the cast throw
                // ClassCastException.
                if (params.get("Process Roles") != null)
                    harvestRole = (Boolean) params.get("Process Roles");

                Boolean harvestEntitlement = false;
                if (params.get("Process Entitlements") != null)
                    harvestEntitlement = (Boolean) params.get("Process Entitlements");

                Boolean harvestAppInstance = false;
                if (params.get("Process Application Instances") != null)
                    harvestAppInstance = (Boolean) params.get("Process Application Instances");

                // Types are added in the order Role, ApplicationInstance, Entitlement; with no
                // flag set the list is empty and an empty array is passed on.
                List<OIMType> oimTypeList = new ArrayList<OIMType>();
                if (harvestRole)
                    oimTypeList.add(OIMType.Role);
                if (harvestAppInstance)
                    oimTypeList.add(OIMType.ApplicationInstance);
                if (harvestEntitlement)
                    oimTypeList.add(OIMType.Entitlement);
                if (mode.equalsIgnoreCase(Mode.Recalculate_Tags.getValue())) {
                    __.LOGGER.info("Recalculating Tags");
                    // This assignment replaces the list, so failures are read from the list
                    // returned by recalculateTags.
                    resultList = harvestCatalog.recalculateTags(oimTypeList.toArray(new OIMType[0]));
                } else
                    processIncrementalAndFullMode(params, harvestCatalog, resultList, mode, updateDate, oimTypeList, jobStartTime);
            }
            // The first failed Result stops the job with its exception; null Results are skipped.
            for (Result result : resultList) {
                if (result != null && !result.isStatusFlag()) {
                    throw new Exception(result.getException());
                }
            }
        }
    }


    /**
     * Process incremental and full mode.
     *
     * @param params            the params
     * @param harvestCatalog    the harvest catalog
     * @param resultList        the result list
     * @param mode              the mode
     * @param updateDate        the update date
     * @param oimTypeList       the oim type list
     * @param jobStartTime      the job start time
     * @throws ParseException    the parse exception
     * @throws Exception         the exception
     */
    private void processIncrementalAndFullMode(HashMap params, HarvestCatalog harvestCatalog, List<Result> resultList, String mode, String updateDate, List<OIMType> oimTypeList, Date jobStartTime) throws ParseException, Exception {
        __.LOGGER.info("Harvesting data from base entity");
        if (mode.equalsIgnoreCase(Mode.Full.getValue())) {
            // Full mode uses the epoch as the start date, so every entity counts as updated.
            updateDate = "01/01/1970 00:00:00";
        } else if (mode.equalsIgnoreCase(Mode.Incremental.getValue())) {
            updateDate = (String) params.get("Updated Date");
            // A missing or blank Updated Date in Incremental mode falls back to the epoch, which
            // makes the run behave like Full.
            if (updateDate == null || updateDate.trim().equals("")) {
                updateDate = "01/01/1970 00:00:00";
            }
        } else {
            // Reached for any Mode other than Full or Incremental, including unknown values.
            throw new Exception("Incorrect value for Mode. Expected values are " + Mode.Full + ", " + Mode.Incremental + ", " + Mode.Recalculate_Tags.getValue() + ", " + Mode.TechnicalGlossary.getValue() + " or " + Mode.Metadata);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("MMM dd, yyyy");

        Date updateD = null;
        try {
            // Tries the "MMM dd, yyyy" form first, e.g. "Jan 05, 2024", and falls back to
            // "MM/dd/yyyy HH:mm:ss" only if that fails.
            updateD = sdf1.parse(updateDate);
        } catch (ParseException e) {
            try {
                // The length check needs exactly 19 characters, so "1/5/2024 00:00:00" is rejected
                // here even though the lenient parser might accept it.
                if (updateDate.length() != ("MM/dd/yyyy HH:mm:ss").length()) {
                    __.LOGGER.log(Level.SEVERE, "Incorrect format of Updated Date parameter. Updated Date is expected in format MM/dd/yyyy HH:mm:ss .");
                    throw new Exception("Incorrect format of Updated Date parameter. Updated Date is expected in format MM/dd/yyyy HH:mm:ss .");
                }
                updateD = sdf.parse(updateDate);
            } catch (ParseException e1) {
                Object[] param = {e1.getMessage(), e1};
                __.LOGGER.log(Level.SEVERE, "IAM-1020062", param);
                throw e1;
            }
        }
        // Always true at this point, since other modes were rejected above.
        if (mode.equalsIgnoreCase(Mode.Full.getValue()) || mode.equalsIgnoreCase(Mode.Incremental.getValue())) {
            // Full mode also harvests in incremental mode, starting from the epoch date set above
            List<Result> harvestResults = harvestCatalog.harvestCatalogData(Mode.Incremental, updateD, oimTypeList.toArray(new OIMType[0]));
            if (harvestResults != null) {
                resultList.addAll(harvestResults);
            }
        }
        //Setting last updated to the job start time for both full and incremental mode, only when no result failed
        for (Result result : resultList) {
            if (result != null && !result.isStatusFlag()) {
                return;
            }
        }
        Utility.updateJobWithDate(jobStartTime);
    }


    /**
     * Process technical glossary.
     *
     * @param params         the params
     * @param filePath       the file path
     * @param harvestCatalog the harvest catalog
     * @param resultList     the result list
     * @throws Exception the exception
     */
    private void processTechnicalGlossary(HashMap params, String filePath, HarvestCatalog harvestCatalog, List<Result> resultList) throws Exception {
        // File Path must be present and non-empty; otherwise the job fails with the localized
        // message.
        if (params.get("File Path") != null && params.get("File Path").toString() != null && !params.get("File Path").toString().equals("")) {
            filePath = params.get("File Path").toString();
        } else {
            throw new Exception(LRB.DEFAULT.getString("IAM-7130323"));
        }
        // Always true here, because the branch above either sets filePath or throws.
        if (filePath != null) {
            __.LOGGER.info("Seeding Technical Glossary from file: " + filePath);
            Result result = harvestCatalog.seedTechincalGlossary(filePath);
            resultList.add(result);
        } else {
            throw new Exception("Invalid File path");
        }
    }


    /**
     * Process metadata.
     *
     * @param params         the params
     * @param filePath       the file path
     * @param harvestCatalog the harvest catalog
     * @param resultList     the result list
     * @throws Exception the exception
     */
    private void processMetadata(HashMap params, String filePath, HarvestCatalog harvestCatalog, List<Result> resultList) throws Exception {
        // Same File Path rule as the technical glossary step, but with its own message key.
        if (params.get("File Path") != null && params.get("File Path").toString() != null && !params.get("File Path").toString().equals("")) {
            filePath = params.get("File Path").toString();
        } else {
            throw new Exception(LRB.DEFAULT.getString("IAM-7130313"));
        }
        // Always true here, for the same reason as in processTechnicalGlossary.
        if (filePath != null) {
            __.LOGGER.info("Seeding Metadata from file: " + filePath);
            Result result = harvestCatalog.seedCatalogMetadata(Mode.Metadata, filePath);
            resultList.add(result);
        } else {
            throw new Exception("Invalid File path");
        }
    }
}
