package com.selmedor.xl.adapterfactory.events;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.cache.CacheUtil;
import com.selmedor.xl.client.events.tcBaseEvent;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcScheduleItem;
import com.selmedor.xl.dataobj.util.tcAdapterTaskException;
import com.selmedor.xl.util.logging.LoggerMessages;
import java.util.Hashtable;
import java.util.Vector;

public abstract class tcAdpEvent extends tcBaseEvent {

    private static Logger logger = Logger.getLogger("Xellerate.Adapters");

    public String isAdpKey = "";
    public String isAdpName = "";

    private String isAdpType = "";
    private String isMilKey = "";

    private Hashtable ihRunTimeVariables;

    private int VAR_KEY_IDX = 0;
    private int VAR_MAPTO_IDX = 1;
    private int VAR_MAPQUALIFIER_IDX = 2;
    private int VAR_MAPVALUE_IDX = 3;
    private int VAR_TYPE_IDX = 4;
    private int VAR_SVRKEY_IDX = 5;
    private int VAR_SVDKEY_IDX = 6;
    private int VAR_SPDKEY_IDX = 7;
    private int VAR_MAP_OLD_VALUE_IDX = 8;
    private int VAR_MAP_CHILD_TABLE_NAME_IDX = 9;
    private int VAR_MAX_IDX = 10;


    private Vector getRunTimeVariableMappings(String psAdvName)
            throws Exception, tcAdapterTaskException {
        logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/getRunTimeVariableMappings"));
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "adv name", psAdvName));
        try {
            if (ihRunTimeVariables == null) {
                ihRunTimeVariables = new Hashtable();
                // Load and cache the mappings of all variables of this adapter
                String sAdpType = getAdpType();
                String sQuery = "";
                logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "Getting runtime variables", ""));
                if (sAdpType.equals("A")) {
                    tcScheduleItem tc = (tcScheduleItem) getDataObject();
                    String rul_key = tc.isRuleKey;
                    sQuery = "select adv.adv_key, adv.adv_data_type, adv.adv_name, adv.svd_key as adv_svd_key, mav_map_to \"map_to\", mav_map_qualifier \"map_qualifier\", mav_map_value \"map_value\", mav_map_old_value \"map_old_value\", mav_map_child_table_name \"map_child_table_name\", mav.spd_key, mav.svr_key from mil mil, mav mav, adv adv "
                            + " where mil.mil_key = mav.mil_key and mav.adv_key = adv.adv_key and adv.adp_key = "
                            + isAdpKey + " and mil.mil_key = " + isMilKey + " and mav.rml_key IN (select rml_key from rml where rul_key = " + rul_key + " and mil_key = " + isMilKey + ")";
                } else if (sAdpType.equals("T")) {
                    sQuery = "select adv.adv_key, adv.adv_data_type, adv.adv_name, adv.svd_key as adv_svd_key, mav_map_to \"map_to\", mav_map_qualifier \"map_qualifier\", mav_map_value \"map_value\", mav_map_old_value \"map_old_value\", mav_map_child_table_name \"map_child_table_name\", mav.spd_key, mav.svr_key from mil mil, mav mav, adv adv "
                            + " where mil.mil_key = mav.mil_key and mav.adv_key = adv.adv_key and adv.adp_key = "
                            + isAdpKey + " and mil.mil_key = " + isMilKey;

                } else if (sAdpType.equals("E") ||
                        sAdpType.equals("R")) {
                    sQuery = "select adv.adv_key, adv.adv_data_type, adv.adv_name, adv.svd_key as adv_svd_key, dav_map_to \"map_to\", dav_map_qualifier \"map_qualifier\", dav_map_value \"map_value\" from dob dob, dav dav, adv adv "
                            + " where dob.dob_key = dav.dob_key and dav.adv_key = adv.adv_key and adv.adp_key = "
                            + isAdpKey + " and dob.dob_name = '" + getDobName() + "'";
                }
                tcDataSet moVARs = CacheUtil.getSetCachedQuery(getDataBase(),
                        sQuery, sQuery, "AdapterInformation");
                boolean isAdpterProcessType = sAdpType.equals("T");
                boolean isAdpterTaskAssignmentType = sAdpType.equals("A");

                for (int i = 0; i < moVARs.getRowCount(); i++) {
                    moVARs.goToRow(i);
                    String sVarKey = "" + moVARs.getString("adv_key");
                    String sVarType = moVARs.getString("adv_data_type").trim();
                    String sVarName = moVARs.getString("adv_name").trim();
                    String sMapTo = moVARs.getString("map_to").trim();

                    String sMapQualifier = moVARs.getString("map_qualifier").trim();
                    String sMapValue = moVARs.getString("map_value").trim();
                    String sSvdKey = moVARs.getString("adv_svd_key");
                    String sSvrKey = "";
                    String sSpdKey = "";
                    String sMapOldValue = "";
                    String sMapChildTableName = "";

                    if (isAdpterProcessType || isAdpterTaskAssignmentType) {
                        sSvrKey = moVARs.getString("svr_key");
                        sSpdKey = moVARs.getString("spd_key");
                        if (sSpdKey == null ||
                                sSpdKey.equals("0")) {
                            sSpdKey = "";
                        }
                        sMapOldValue = moVARs.getString("map_old_value");
                        if (sMapOldValue == null) {
                            sMapOldValue = "";
                        }
                        sMapChildTableName = moVARs.getString("map_child_table_name");
                        if (sMapChildTableName == null) {
                            sMapChildTableName = "";
                        }
                    }

                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "Var Key", sVarKey));
                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "Var Name", sVarName));
                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "MapTo", sMapTo));
                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "qualifier", sMapQualifier));
                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "value", sMapValue));
                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "vartype", sVarType));
                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "Map Old Value", sMapOldValue));
                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "Map Child Table Name", sMapChildTableName));
                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "SvrKey", sSvrKey));
                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "SvdKey", sSvdKey));
                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "SpdKey", sSpdKey));

                    if (sMapTo.equals("") || (sMapTo == null)) {
                        /*
                        * Reject or alert that some mappings were not made for this adapter
                        */
                        if (isAdpType.equals("T") || isAdpType.equals("A")) {
                            PreparedStatementUtil stment = new PreparedStatementUtil();
                            String milQry = "select mil_name, pkg.pkg_type, pkg.pkg_name from mil, pkg, tos where mil.mil_is_soft_delete is null and mil.mil_key=? and mil.tos_key=tos.tos_key and tos.pkg_key=pkg.pkg_key";
                            stment.setStatement(getDataBase(), milQry);
                            stment.setLong(1, getDataObject().getLong("mil_key"));
                            stment.execute();
                            if (stment.getDataSet().getRowCount() > 0) {
                                String milName = stment.getDataSet().getString("mil_name");
                                String pkgType = stment.getDataSet().getString("pkg_type");
                                String pkgName = stment.getDataSet().getString("pkg_name");
                                if (pkgType.equals("Provisioning")) {
                                    handleError("ADP.INCOMPLETE_MAPPING_FOR_PROV_TASK", new String[]{isAdpName, milName}, new String[]{});
                                }
                                else if (pkgType.equals("Approval")) {
                                    String reqKey = getDataObject().getString("req_key");
                                    handleError("ADP.INCOMPLETE_MAPPING_FOR_APP_TASK", new String[]{isAdpName, milName, pkgName, reqKey}, new String[]{});
                                }
                                else {
                                    handleError("ADP.INCOMPLETE_MAPPING", new String[]{isAdpName}, new String[]{});
                                }
                            }
                        } else {
                            handleError("ADP.INCOMPLETE_MAPPING", new String[]{isAdpName}, new String[]{});
                        }
                        String sReason = "Runtime Variable " + sVarName + " in adapter " + isAdpName + " was not mapped";
                        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "ADP.INCOMPLETE_MAPPING", sReason));
                        rejectMilestone(sReason);
                        return null;
                    } else {
                        Vector v = new Vector();
                        v.setSize(VAR_MAX_IDX);
                        v.setElementAt(sVarKey, VAR_KEY_IDX);
                        v.setElementAt(sMapTo, VAR_MAPTO_IDX);
                        v.setElementAt(sMapQualifier, VAR_MAPQUALIFIER_IDX);
                        v.setElementAt(sMapValue, VAR_MAPVALUE_IDX);
                        v.setElementAt(sVarType, VAR_TYPE_IDX);
                        v.setElementAt(sSvdKey, VAR_SVDKEY_IDX);
                        v.setElementAt(sSvrKey, VAR_SVRKEY_IDX);
                        v.setElementAt(sSpdKey, VAR_SPDKEY_IDX);
                        v.setElementAt(sMapOldValue, VAR_MAP_OLD_VALUE_IDX);
                        v.setElementAt(sMapChildTableName, VAR_MAP_CHILD_TABLE_NAME_IDX);
                        ihRunTimeVariables.put(sVarName, v);
                    }
                }
                logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "all mappings", ihRunTimeVariables.toString()));
            }
            Vector v = (Vector) ihRunTimeVariables.get(psAdvName);
            if (v == null) {
                logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "No data available for variable " + psAdvName));
                throw new tcAdapterTaskException(isAdpKey, "", "INTERNAL_ERROR",
                        "No data available for variable " + psAdvName, "");
            }
            logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "returning", v.toString()));
            logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "adv name", psAdvName));
            logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/getRunTimeVariableMappings"));
            return v;
        } catch (tcAdapterTaskException e) {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", e.getMessage()), e);
            throw e;
        } catch (Exception e) {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", e.getMessage()), e);
            throw new tcAdapterTaskException(isAdpName, "", e.getMessage(),
                    "Error getting run-time variables.", "");
        }
    }

    public Object getRunTimeValue(String psVarName) throws
            Exception, tcAdapterTaskException {
        Vector v = getRunTimeVariableMappings(psVarName);
        String msAdvKey = (String) v.elementAt(VAR_KEY_IDX);
        int mnAdvKey = Integer.parseInt(msAdvKey);
        return getRunTimeValue(mnAdvKey, psVarName);
    }


}
