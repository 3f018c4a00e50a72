package com.selmedor.xl.adapterfactory.events;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.cache.CacheUtil;
import com.selmedor.xl.client.events.tcBaseEvent;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.tcAdapterDataMap;
import com.selmedor.xl.dataobj.util.tcAdapterTaskException;
import com.selmedor.xl.util.logging.LoggerMessages;
import java.sql.Date;
import java.util.Vector;

import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.OIMInternalClient;

public abstract class tcAdpEvent extends tcBaseEvent
{
   private static Logger logger = Logger.getLogger("Xellerate.Adapters");
   public String isAdpKey                 = "";
   public String isAdpName                = "";
   private String isAdpType               = "";
   private Object sAdpRetValUpg;
   private String sAdpRetVal              = "";
   private String isProcessTable          = "";
   private String sOutColName             = "";
   private boolean ibHasProcessForm       = false;
   private tcAdapterDataMap ioDataMap;
   private boolean ibDebug                = false;

   /**
    * Applies the adapter return value to every target mapped for the current milestone, in row
    * order, and sets the milestone status.
    */
   private void finalizeProcessAdapter()
   throws Exception, tcAdapterTaskException
   {
      logger.debug(LoggerMessages.getMessage("EnteredMethodDebug","tcAdpEvent/finalizeProcessAdapter"));

      boolean bResponseCodeUsed = false;
      String sQuery =
         "select mav.spd_key,mav.mav_map_child_table_name, mav.mav_map_to, mav.mav_map_qualifier, "+
            "mav.mav_map_value, mav.mav_field_length "+
         "from mav mav, mil mil, adv adv "+
         "where mav.mil_key = mil.mil_key and "+
            "mil.mil_key = "+getDataObject().getString("mil_key")+" and "+
            "mav.adv_key = adv.adv_key and "+
            "adv.adv_name = 'Adapter return value' and "+
            "adv.adp_key = "+isAdpKey;

      try
      {
         // The query text doubles as the cache key, so each milestone and adapter pair has its own
         // cached entry.
         tcDataSet moDS = CacheUtil.getSetCachedQuery(getDataBase(), sQuery, sQuery, "AdapterInformation");

         for(int i= 0; i < moDS.getRowCount(); i++)
         {
            moDS.goToRow(i);
            String sMapTo        = moDS.getString("mav_map_to").trim();
            String sMapQualifier = moDS.getString("mav_map_qualifier").trim();
            String sMapValue     = moDS.getString("mav_map_value").trim();
            String sSpdKey      = moDS.getString("spd_key");
            String mav_child_table    = moDS.getString("mav_map_child_table_name");
            int nFieldLength     = moDS.getInt("mav_field_length");

            // The last row with a non-empty child table name decides isProcessTable; rows with an
            // empty name keep the earlier value.
            if (mav_child_table.length() > 0) {
               isProcessTable = mav_child_table;
            }

            if (nFieldLength > 0)
            {
               logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/finalizeProcessAdapter","Truncating "+sMapValue+" to "+nFieldLength+" characters",""));
               // The truncation overwrites sAdpRetVal itself, so every later row in this loop sees
               // the shortened value. With "abcdefgh" and a field length of 5 the value becomes
               // "abcde", and a later row with length 0 or 10 does not restore it.
               if (sAdpRetVal.length() > nFieldLength)
               {
                  sAdpRetVal = sAdpRetVal.substring(0,nFieldLength);
               }
            }

            if(sMapTo.equals("Organization Definition"))
            {
               updateOrganizationInfo(sMapQualifier);
            }
            else if(sMapTo.equals("User Definition"))
            {
               updateUserInfo(sMapQualifier);
            }
            else if(sMapTo.equals("Process Data"))
            {
               updateProcessFormFieldValue(sMapValue, sAdpRetVal);
            }
            else if(sMapTo.equals("Object Data"))
            {
               updateObjectFormFieldValue(sMapValue, sAdpRetVal);
            }
            else if(sMapTo.equals("Task Information"))
            {
               updateTaskInfo(sMapQualifier);
            }
            else if(sMapTo.equals("IT Resources"))
            {
               updateITResource(sSpdKey, sMapValue);
            }
            else if(sMapTo.equals("Response Code"))
            {
               logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/finalizeProcessAdapter","Mapped to Response Code",""));
               // An empty return value is sent as the literal text "null", so the response code
               // passed on is never an empty string.
               if (sAdpRetVal.equals(""))
               {
                  sAdpRetVal = "null";
               }
               updateSchItem("",sAdpRetVal,"");
               bResponseCodeUsed = true;
            }
            else
            {
               logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/finalizeProcessAdapter","Adapter Execution Error: Invalid value for Map To: "+sMapTo));
               throw new tcAdapterTaskException(isAdpName, "","INTERNAL_ERROR", "Adapter Execution Error::finalizeProcessAdapter: Invalid value for Map To: "+sMapTo,"");
            }
         }

         // When no row maps to Response Code, the milestone is marked "C" here, except for type
         // "A" adapters, which leave the status as it is.
         if (!bResponseCodeUsed)
         {
            logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/finalizeProcessAdapter","No Response Code specified. Updating milestone status to Completed",""));
            if (!isAdpType.equals("A"))
            {
               updateSchItem("C","","");
            }
         }
      }
      catch(tcAdapterTaskException e)
      {
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/finalizeProcessAdapter",e.getMessage()),e);
         throw e;
      }
      catch (Exception e)
      {
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/finalizeProcessAdapter",e.getMessage()),e);

         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/finalizeProcessAdapter","Adapter Execution Error: No additional information is available."));
         throw new tcAdapterTaskException(isAdpName, "",e.getMessage(),"Adapter Execution Error::finalizeProcessAdapter: No additional information is available.","");
      }
      logger.debug(LoggerMessages.getMessage("LeftMethodDebug","tcAdpEvent/finalizeProcessAdapter"));
   }

   private String getOutColumn()
   throws Exception, tcAdapterTaskException
   {
      logger.debug(LoggerMessages.getMessage("EnteredMethodDebug","tcAdpEvent/getOutColumn"));

      // The column name is looked up once and kept in sOutColName; an empty string means it has
      // not been resolved yet.
      if (!sOutColName.equals(""))
      {
         return sOutColName;
      }

      String sQuery =
         "select dav.dav_map_to, dav.dav_map_qualifier, dav.dav_map_value "+
         "from dav dav, dob dob, adv adv "+
         "where dav.dav_map_to = 'Entity Field' and "+
            "dav.dob_key = dob.dob_key and "+
            "dob.dob_name = '"+getDobName()+"' and "+
            "dav.adv_key = adv.adv_key and "+
            "adv.adv_name = 'Adapter return value' and "+
            "adv.adp_key = "+isAdpKey;

      try
      {
         tcDataSet moDS = new tcDataSet();
         moDS.setQuery(getDataBase(),sQuery);
         moDS.executeQuery();

         int nRowCount = moDS.getRowCount();
         if (nRowCount == 0)
         {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/getOutColumn","Adapter Execution Error: no output column found"));
            throw new tcAdapterTaskException(isAdpName, "","INTERNAL_ERROR", "Adapter Execution Error:: getOutColumn: no output column found","");
         }
         else if (nRowCount!=1)
         {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/getOutColumn","Adapter Execution Error: too many output columns found"));
            throw new tcAdapterTaskException(isAdpName, "","INTERNAL_ERROR", "Adapter Execution Error:: getOutColumn: too many output columns found","");
         }
         moDS.goToRow(0);
         String sMapQualifier = moDS.getString("dav_map_qualifier").trim();
         String sMapValue     = moDS.getString("dav_map_value");

         sOutColName = sMapQualifier;
      }
      catch(Exception e)
      {
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/getOutColumn",e.getMessage()),e);
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/getOutColumn","Unknown Adapter Execution Error in finalizeEntityAdapter."));
         throw new tcAdapterTaskException(isAdpName, "",e.getMessage(),"Unknown Adapter Execution Error in finalizeEntityAdapter.","");
      }
      logger.debug(LoggerMessages.getMessage("LeftMethodDebug","tcAdpEvent/getOutColumn"));
      return sOutColName;
   }

   /**
    * Applies the adapter return value to every mapping defined for the current data object name,
    * in row order.
    */
   private void finalizeEntityAdapter()
   throws Exception, tcAdapterTaskException
   {
      logger.debug(LoggerMessages.getMessage("EnteredMethodDebug","tcAdpEvent/finalizeEntityAdapter"));

      String sQuery =
         "select dav.dav_map_to, dav.dav_map_qualifier, dav.dav_map_value, dav.dav_field_length "+
         "from dav dav, dob dob, adv adv "+
         "where dav.dob_key = dob.dob_key and "+
            "dob.dob_name = '"+getDobName()+"' and "+
            "adv.adp_key = "+isAdpKey+" and "+
            "dav.adv_key = adv.adv_key and "+
            "adv.adv_name = 'Adapter return value'";

      String cacheKey = isAdpName + ".EntityAdapterReturnMapping";

      try
      {
         tcDataSet moDS = CacheUtil.getSetCachedQuery(getDataBase(), sQuery, cacheKey, "AdapterInformation");
         // With no return-value mapping the method ends here; no field is updated and no error is
         // raised.
         if (moDS.getRowCount() == 0)
         {
            logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/finalizeEntityAdapter","No Return Value mapping defined",""));
            logger.debug(LoggerMessages.getMessage("LeftMethodDebug","tcAdpEvent/finalizeEntityAdapter"));
            return;
         }
         for (int i=0; i < moDS.getRowCount(); i++)
         {
            moDS.goToRow(i);
            String sMapTo        = moDS.getString("dav_map_to").trim();
            String sMapQualifier = moDS.getString("dav_map_qualifier").trim();
            String sMapValue     = moDS.getString("dav_map_value").trim();
            int nFieldLength     = moDS.getInt("dav_field_length");

            if (nFieldLength > 0)
            {
               logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/finalizeEntityAdapter","Truncating "+sMapValue+" to "+nFieldLength+" characters",""));
               // As above, the cut is kept in sAdpRetVal, so later mappings in this loop get the
               // shortened value.
               if (sAdpRetVal.length() > nFieldLength)
               {
                  sAdpRetVal = sAdpRetVal.substring(0,nFieldLength);
               }
            }


            if (sMapTo.equals("Entity Field"))
            {
               String sFieldName;
               sFieldName = sMapQualifier;
               updateDataObjectFieldValue(sFieldName);
            }
            else if (sMapTo.equals("Organization Definition"))
            {
               updateOrganizationInfo(sMapQualifier);
            }
            else if (sMapTo.equals("User Definition"))
            {
               updateUserInfo(sMapQualifier);
            }
            else
            {
               logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/finalizeEntityAdapter","Adapter Execution Error: Invalid Map To value: "+sMapTo));
               throw new tcAdapterTaskException(isAdpName, "","INTERNAL_ERROR", "Adapter Execution Error:: finalizeEntityAdapter: Invalid Map To value: "+sMapTo,"");
            }
         }
      }
      catch(Exception e)
      {
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/finalizeEntityAdapter",e.getMessage()),e);
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/finalizeEntityAdapter","Unknown error in finalizeEntityAdapter"));
         throw new tcAdapterTaskException(isAdpName, "",e.getMessage(),"Unknown error in finalizeEntityAdapter","");
      }
      logger.debug(LoggerMessages.getMessage("LeftMethodDebug","tcAdpEvent/finalizeEntityAdapter"));
   }


   public void finalizeAdapter()
   throws Exception, tcAdapterTaskException
   {
      // Types "T" and "A" take the process path and "E" and "R" the entity path; any other type
      // returns without applying the return value.
      if (isAdpType.equals("T") || isAdpType.equals("A"))
      {
         finalizeProcessAdapter();
      }
      else if (isAdpType.equals("E") || isAdpType.equals("R"))
      {
         finalizeEntityAdapter();
      }
   }

   public void setAdpRetVal(Object poValue, String psTaskDataType)
   {
      logger.debug(LoggerMessages.getMessage("EnteredMethodDebug","tcAdpEvent/setAdpRetVal"));
      sAdpRetVal=getRetValString(poValue);
      sAdpRetValUpg=poValue;
      // sAdpRetValUpg keeps the raw object for typed targets. For a data type whose name does not
      // end in "String", a null or empty-string value is stored as null instead.
      if(!psTaskDataType.endsWith("String") && (poValue == null || poValue.equals("")))
      {
         sAdpRetValUpg = null;
      }

      DEBUG("Setting Adapter Return Value to " + sAdpRetVal);
      logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/setAdpRetVal","Setting Adapter Return Value to " + sAdpRetVal,""));
      logger.debug(LoggerMessages.getMessage("LeftMethodDebug","tcAdpEvent/setAdpRetVal"));
   }

   /**
    * A failed lookup is logged and returns null rather than throwing.
    */
   private String getObjectTable(String psTosKey)
   {
      String msTable = null;
      try
      {
         tcDataSet mqDS =  new tcDataSet();
         mqDS.setQuery(getDataBase(),"select sdk.sdk_name, sdk.sdk_type from sdk sdk, obj obj, pkg pkg, tos tos "+
            "where tos.pkg_key=pkg.pkg_key and "+
               "pkg.obj_key=obj.obj_key and "+
               "obj.sdk_key=sdk.sdk_key and "+
               "tos_key="+psTosKey);
         mqDS.executeQuery();
         msTable = mqDS.getString("sdk_name");
      }
      catch(Exception e)
      {
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/getObjectTable",e.getMessage()),e);
      }
      return msTable;
   }

   private String getProcessTable(String psTosKey)
   throws Exception, tcAdapterTaskException
   {
      String sTableName = "";
      try
      {
         tcDataSet moDS = new tcDataSet();
         String msSdkKey = getSdkKey(psTosKey);

         // This call also sets ibHasProcessForm; with no sdk key it is false and the returned
         // table name stays empty.
         if(msSdkKey == null)
         {
            ibHasProcessForm = false;
         }
         else
         {
            ibHasProcessForm = true;
            String sQuery = "select sdk_name from sdk where sdk_key = "+msSdkKey;
            moDS = CacheUtil.getSetCachedQuery(getDataBase(), sQuery, sQuery, "AdapterInformation");
            moDS.goToRow(0);
            sTableName = moDS.getString("sdk_name").trim();
         }
         return sTableName;
      }
      catch(Exception e)
      {
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/getProcessTable",e.getMessage()),e);
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/getProcessTable","Adapter Execution Error: error while retrieving process table"));
         throw new tcAdapterTaskException(isAdpName, "",e.getMessage(),"Adapter Execution Error:: getProcessTable: error while retrieving process table","");
      }
   }
   /**
    * Returns null when sdk_key is null or blank; a failed lookup is logged only and also yields
    * null.
    */
   private String getSdkKey(String psTosKey)
   {
      String msSdkKey = null;
      try
      {
         String query = "SELECT sdk_key, pkg_key FROM tos WHERE tos_key='" + psTosKey + "'";

         tcDataSet qDS = CacheUtil.getSetCachedQuery(getDataBase(), query, query, "AdapterInformation");
         msSdkKey = qDS.getString("sdk_key");
         if (   msSdkKey == null
             || msSdkKey.trim().equals(""))
         {
            return null;
         }
      }
      catch(Exception e)
      {
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/getSdkKey",e.getMessage()),e);
      }
      return msSdkKey;
   }

   private void DEBUG(String s)
   {
      // Output appears only while ibDebug is true.
      if (ibDebug)
      {
         logger.debug("DEBUG: " + s);
      }
   }

   /**
    * A null reason is replaced by a fixed message, and the milestone status is set to "R".
    */
   public void rejectMilestone(String psReason)
   throws Exception, tcAdapterTaskException
   {
      String sReason = "";
      if(psReason != null)
      {
         sReason = psReason;
      }
      else
      {
         sReason = "Exception encountered while running adapter. No additional information available.";
      }
      updateSchItem("R","",sReason);
   }

   private void updateOrganizationInfo(String psFieldQualifier)
   throws Exception, tcAdapterTaskException
   {
      String msObjectClass = getDataObject().getClass().getName().trim();
      // Returns without any update unless the data object is an SDK data object or a
      // tcScheduleItem, so other event sources skip this mapping silently.
      if (!isSDKDataObject() && !msObjectClass.equals("com.selmedor.xl.dataobj.tcScheduleItem"))
      {
         return;
      }
      try
      {
         String sTableName = "ACT";

         tcDataSet moACT = new tcDataSet();
         // The organisation row is found through the orc_key of the current data object; only the
         // first row is used.
         String sQuery =
            "select * from act act, orc orc "+
            "where act.act_key = orc.act_key and "+
               "orc.orc_key = "+getDataObject().getSqlText("orc_key");
         moACT.setQuery(getDataBase(),sQuery);
         moACT.executeQuery();
         moACT.goToRow(0);

         Vector vKeys = new Vector();
         vKeys.addElement("act_key");

         String sFieldName = ioDataMap.getOrganizationColumn(psFieldQualifier);
         updateDataSetValuePost(moACT, "ACT", vKeys, sFieldName, sAdpRetVal);
      }
      catch(Exception e)
      {
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/updateOrganizationInfo",e.getMessage()),e);
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/updateOrganizationInfo","Adapter Execution Error: error updating "+psFieldQualifier));
         throw new tcAdapterTaskException(isAdpName, "",e.getMessage(),"Adapter Execution Error:: updateOrganizationInfo: error updating "+psFieldQualifier,"");
      }
   }

   private void updateUserInfo(String psFieldQualifier)
   throws Exception, tcAdapterTaskException
   {
      String msObjectClass = getDataObject().getClass().getName().trim();
      // Same guard as for organisations: other data objects return without updating the user.
      if (!isSDKDataObject() && !msObjectClass.equals("com.selmedor.xl.dataobj.tcScheduleItem"))
      {
         return;
      }
      try
      {
         String sTableName = "USR";

         tcDataSet moUSR = new tcDataSet();
         String sQuery =
            "select * from usr usr, orc orc "+
            "where usr.usr_key = orc.usr_key and "+
               "orc.orc_key = "+getDataObject().getSqlText("orc_key");
         // The USR row is read only to get usr_key for the User value object.
         moUSR.setQuery(getDataBase(),sQuery);
         moUSR.executeQuery();
         moUSR.goToRow(0);

         Vector vKeys = new Vector();
         vKeys.addElement("usr_key");

         String sFieldName = ioDataMap.getUserColumn(psFieldQualifier);

         // The user is updated through the UserManager service rather than directly in USR
         User user= new User(moUSR.getString("usr_key"));
         // Only a java.sql.Date keeps its type here; every other value is written as the string
         // form set in setAdpRetVal.
         if(sAdpRetValUpg instanceof Date){
             user.setAttribute(psFieldQualifier, (Date)sAdpRetValUpg);
         }else{
             user.setAttribute(psFieldQualifier, sAdpRetVal);
         }

         // Each call logs in a new internal client as administrator before modifying the user.
         OIMInternalClient oimClient=new OIMInternalClient();
         oimClient.loginAsAdmin();

         UserManager userManager=oimClient.getService(UserManager.class);
         userManager.modify(user);
      }
      catch(Exception e)
      {
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/updateUserInfo",e.getMessage()),e);
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/updateUserInfo","Adapter Execution Error: error updating "+psFieldQualifier));
         throw new tcAdapterTaskException(isAdpName, "",e.getMessage(),"Adapter Execution Error:: updateUserInfo: error updating "+psFieldQualifier,"");
      }
   }


   private void updateITAssetParam(long plSvrKey, String psSpdKey, String psServerColumn)
   throws Exception, tcAdapterTaskException
   {
      logger.debug(LoggerMessages.getMessage("EnteredMethodDebug","tcAdpEvent/updateITAssetParam"));
      try
      {
         logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/updateITAssetParam","plSvrKey",""+plSvrKey));
         logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/updateITAssetParam","psSpdKey",psSpdKey));
         tcDataSet moSVP = new tcDataSet();
         // Soft-deleted parameter rows and definitions are excluded; only the first matching row
         // gets its SVP_FIELD_VALUE written.
         String sQuery =
            "select * from svp svp, spd spd "+
            "where svp.svp_is_soft_delete is null and "+
               "svp.svr_key = "+plSvrKey+" and "+
               "spd.spd_is_soft_delete is null and "+
               "svp.spd_key = "+psSpdKey+" and "+
               "spd.spd_key = svp.spd_key";
         moSVP.setQuery(getDataBase(), sQuery);
         moSVP.executeQuery();
         moSVP.goToRow(0);

         String sSpdFieldName = moSVP.getString("spd_field_name").trim();
         logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/updateITAssetParam","SPD FIELD NAME",sSpdFieldName));

         Vector vKeys = new Vector();
         vKeys.addElement("svp_key");

         updateDataSetValuePost(moSVP, "SVP", vKeys , "SVP_FIELD_VALUE", sAdpRetVal);
      }
      catch(Exception e)
      {
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/updateITAssetParam",e.getMessage()),e);
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/updateITAssetParam","Error encountered while updating IT Asset Parameter"));
         throw new tcAdapterTaskException(isAdpName, "",e.getMessage(),"Error encountered while updating IT Asset Parameter","");
      }
      logger.debug(LoggerMessages.getMessage("LeftMethodDebug","tcAdpEvent/updateITAssetParam"));
   }

}
