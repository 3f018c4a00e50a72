package oracle.iam.oimupgrade.standalone.feature.request;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;

/**
 * Upgrade step that rewrites the old Manage Request link inside the long message of the request
 * notification templates. Only doUpgrade does work; the report hooks are empty and examine always
 * passes.
 */
public class RequestNotificationUpgrade implements OIMUpgradable
  {

   private Logger logger = null;
   private Connection connection = null;

   @Override
   /* Main interface method invoked from core framework */
   public void doUpgrade(Connection connection, Map<String, String> params, Logger logger) throws OIMUpgradeException
   {
    // Both fields must be set before upgradeNotificationTemplates runs, since the helpers read
    // them instead of taking parameters.
    this.connection = connection;
    this.logger = logger;

    upgradeNotificationTemplates();

   }

   /*
    * Core logic of updating the notification tempaltes
    */
   public void upgradeNotificationTemplates() throws OIMUpgradeException
   {
    List<String> requestNotificationTemplateNames = new ArrayList<String>();
    requestNotificationTemplateNames.add("RequestStatusChange");
    requestNotificationTemplateNames.add("RequestCreation");
    requestNotificationTemplateNames.add("BulkRequestCreation");
    requestNotificationTemplateNames.add("RequestIdentityCreation");
    // If none of these names exist, there is no template to update and the step ends here.
    List<Integer> notificationTemplateIDs = getNotificaitonTempalteIDs(requestNotificationTemplateNames);
    if (notificationTemplateIDs.isEmpty())
      return;

    updateNotificationTempaltes(notificationTemplateIDs);
   }

   /*
    * Update the old URL with new URL of all the notification
    * template referring to old Manage Request URL
    */
   private void updateNotificationTempaltes(List<Integer> notificationTemplateIDs) throws OIMUpgradeException
   {

    // Build the query to get the notification tempaltes
    StringBuffer templateIDs = new StringBuffer();
    int count = 0;
    for (int templateID : notificationTemplateIDs)
      {
        // IDs are quoted as string literals, so the database compares them by implicit conversion.
        // For IDs 3 and 7 the list reads '3', '7'.
        templateIDs.append("'").append(templateID).append("'");
        count++;
        if (count < notificationTemplateIDs.size())
          {
           templateIDs.append(", ");
          }
      }
    String query = "select LONGMESSAGE, ID from LOCALTEMPLATE where templateid in (" + templateIDs + ")";
    logger.log(Level.FINE, "Get notification templates using query: " + query);

    PreparedStatement stmt = null;
    try
      {
         // Start transaction
       connection.setAutoCommit(false);
       // The result set must be updatable so rows can be changed in place with updateRow; a
       // read-only result set would make updateRow fail.
       stmt = connection.prepareStatement(query, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE);

       // Scroll through the result set
       ResultSet resultSet = stmt.executeQuery();
       int rowCount = 0, updatedRowCount = 0, failedRowCount = 0, alreadyUpdatedRowCount = 0;

       // Create a list of all possible valid old URL
       // which needs to be replaced with the new URL.
       List<String> oldURLs = new ArrayList<String>();
       // Each variant is matched as a literal substring, including the ''||CHR(38)|| pieces, so
       // only template text stored in exactly one of these forms is rewritten.
       oldURLs.add("<a href=$baseUrl/oim/faces/pages/Self.jspx?OP_TYPE=LOOKUP''||CHR(38)||''E_TYPE=MY_REQUEST''||CHR(38)||''T_ID==$requestId>=$requestId<a>");
       oldURLs.add("<a href=$baseUrl/oim/faces/pages/Self.jspx?OP_TYPE=LOOKUP''||CHR(38)||''E_TYPE=MY_REQUEST''||CHR(38)||''T_ID==$requestId>=$requestId</a>");
       oldURLs.add("<a href=$baseUrl/oim/faces/pages/Self.jspx?OP_TYPE=LOOKUP ''||CHR(38)||''E_TYPE=MY_REQUEST''||CHR(38)||''T_ID=$requestId>$requestId</a>");
       oldURLs.add("<a href=$baseUrl/oim/faces/pages/Self.jspx?OP_TYPE=LOOKUP''||CHR(38)||''E_TYPE=MY_REQUEST''||CHR(38)||''T_ID=$requestId>$requestId<a>");
       oldURLs.add("<ahref=$baseUrl/oim/faces/pages/Self.jspx?OP_TYPE=LOOKUP''||CHR(38)||''E_TYPE=MY_REQUEST''||CHR(38)||''T_ID=$requestId>$requestId<a>");
       oldURLs.add("<<ahref=$baseUrl/oim/faces/pages/Self.jspx?OP_TYPE=LOOKUP''||CHR(38)||''E_TYPE=MY_REQUEST''||CHR(38)||''T_ID==$requestId>=$requestId<a>");
       oldURLs.add("<ahref=$baseUrl/oim/faces/pages/Self.jspx?OP_TYPE=LOOKUP''||CHR(38)||''E_TYPE=MY_REQUEST''||CHR(38)||''T_ID==$requestId>=$requestId<a>");
       oldURLs.add("<a href=$baseUrl/iam-consoles-faces/faces/pages/Self.jspx?OP_TYPE=LOOKUP ''||CHR(38)||''E_TYPE=MY_REQUEST''||CHR(38)||''T_ID=$requestId>$requestId</a>");

       oldURLs.add("<a href=$baseUrl/iam-consoles-faces/faces/pages/Self.jspx?OP_TYPE=LOOKUP''||CHR(38)||''E_TYPE=MY_REQUEST''||CHR(38)||''T_ID=$requestId>$requestId<a>");
       String newURL = "<a href=$baseUrl/identity/faces/home?tf=request_details&requestId=$requestId>$requestId</a>";
       // Only the first matching variant per row is replaced, though every occurrence of it is. A
       // second, different variant in the same message stays as it is.
       while (resultSet.next())
         {
            // Get notification template text
          String oldMessage = resultSet.getString("LONGMESSAGE");
          int templateID = resultSet.getInt("ID");
          String oldMatchedURL = null;

            // If the old Manage Request URL is present
            // in the tempalte message, then store the
            // matched URL.
          for (String oldURL : oldURLs)
            {
             // A null LONGMESSAGE throws NullPointerException here. It is not a SQLException, so
             // it escapes the catch below and leaves auto-commit off.
             if (oldMessage.contains(oldURL))
               {
                oldMatchedURL = oldURL;
                break;
               }
            }

         logger.log(Level.FINE, "Existing message in template with id " +templateID + " is: " + oldMessage );
         // If existing Manage Request URL is found,
         // then update the same with new Manage Request URL
         if(oldMatchedURL != null)
            {

            String newMessage = oldMessage.replace(oldMatchedURL, newURL);
            resultSet.updateString("LONGMESSAGE", newMessage);
            logger.log(Level.FINE, "Template with id " +templateID + " is updated with : " + newMessage );
            resultSet.updateRow();
            // The value logged is the count before the increment, so the first updated row logs 0.
            logger.log(Level.FINE, "Updating row: " + updatedRowCount++);
            }
         // If old Manage Request URL is not present
         // and still message has old URL reference
         // unable to update it programatically.
         else if (oldMessage.contains("Self.jspx"))
            {
             logger.log(Level.WARNING, "Can not update Template with id " +templateID + ". This is still referring to old URL");
           failedRowCount++;
            }
         // If the message is not containing old Manage Request
         // URL reference - treat it as already updated and
         // ignore it.
         else
             {
             logger.log(Level.INFO, "Template with id " +templateID + " is already updated");
             alreadyUpdatedRowCount++;
             }
          rowCount++;
         }
       // Commit happens once, after every row, so the rows are written together. A SQLException
       // rolls the changes back and stops the upgrade.
       connection.commit();
       connection.setAutoCommit(true);

       // The statement is closed again in finally. Closing it a second time is expected to do
       // nothing.
       stmt.close();

       logger.log(Level.INFO, "Total number of request notification tempaltes: " + rowCount);
       logger.log(Level.INFO, "Number of notification tempaltes updated with new URL: " + updatedRowCount);
       if (failedRowCount > 0)
         {
            logger.log(Level.WARNING, "Number of notification tempaltes failed to be updated with new URL: " + failedRowCount);
         }
       if (alreadyUpdatedRowCount > 0)
        {
           logger.log(Level.INFO, "Number of notification tempaltes that were already updated with new URL:"+ alreadyUpdatedRowCount);
        }
     }
    catch (SQLException e)
     {
      logger.log(Level.SEVERE, "Error while updating notification templates ", e);
      try
       {
        connection.rollback();
        connection.setAutoCommit(true);
       }
      catch (SQLException rollbackError)
       {
        logger.log(Level.SEVERE, "Error while rolling back notification template updates", rollbackError);
       }
      throw new OIMUpgradeException("Error while updating notification templates", e);
     }
    finally
     {
      try
       {
        if (stmt != null)
          {
            stmt.close();
          }

       }
      catch (SQLException e)
       {
        String errorMsg = "Error while closing DB connection";
        logger.log(Level.SEVERE, errorMsg, e);
        // A failure to close the statement is also raised to the caller.
        throw new OIMUpgradeException(errorMsg, e);
       }
     }
   }

   /*
    * Method to get the IDs of all Request notification templates
    *
    */
   private List<Integer> getNotificaitonTempalteIDs(List<String> requestNotificationTemplateNames) throws OIMUpgradeException
   {
    // Build the template name query
    StringBuffer templateNames = new StringBuffer();
    int count = 0;
    for (String templateName : requestNotificationTemplateNames)
      {
        // Names are quoted by hand, not bound, so they must not contain a single quote.
        templateNames.append("'").append(templateName).append("'");
        count++;
        if (count < requestNotificationTemplateNames.size())
          {
           templateNames.append(", ");
          }
      }
    String query = "select ID from NOTIFICATIONTEMPLATE where TEMPLATENAME in (" + templateNames + ")";
    logger.log(Level.FINE, "Get notification template ids using query: " + query);

    // Execute query and get the IDs of Request notification tempaltes
    PreparedStatement stmt = null;
    try
      {
       stmt = connection.prepareStatement(query);
       ResultSet resultSet = stmt.executeQuery();

       List<Integer> notificationTemplateIDs = new ArrayList<Integer>();
       while (resultSet.next())
         {
          notificationTemplateIDs.add(resultSet.getInt("ID"));
         }
       logger.log(Level.FINE, "Notification template IDs" + notificationTemplateIDs.toString());
       return notificationTemplateIDs;
     }
    catch (SQLException e)
     {
      String errorMsg = "Error while getting notification template ids";
      logger.log(Level.SEVERE, errorMsg, e);
      // As in the update step, a failed lookup stops the upgrade.
      throw new OIMUpgradeException(errorMsg, e);
     }
    finally
     {
      try
       {
        if (stmt != null)
          {
            stmt.close();
          }
       }
      catch (SQLException e)
       {
         String errorMsg = "Error while closing prepared statement";
         logger.log(Level.SEVERE, errorMsg, e);
        throw new OIMUpgradeException(errorMsg, e);
       }
     }
   }

   @Override
   public void preUpgradeReport(Connection connection,
      Map<String, String> params, Logger logger)
   {
   }

   @Override
   public boolean examine(Connection connection, Map<String, String> params,
      Logger logger)
   {
      return true;
   }

   @Override
   public void postUpgradeReport(Connection connection,
      Map<String, String> params, Logger logger)
   {
   }

  }
