/*
 * Changes access-policy resource-object links whose revoke action is "0", taking them either from
 * a database scan or from a prepared file. findRNLAUncheckedPolicies joins pol, pop and obj for
 * such links and formats each as polkey:objkey:polname:objname:2, logging at FINEST when the
 * object lacks conditional enable, disable or undo tasks. findRNLAUncheckedPoliciesReport writes
 * that list to a file that can be edited and passed back as AccessPolicy.FileName. doUpgrade feeds
 * either source line by line to upgradeRN, which updates pop_revoke_object and, for retrofit
 * policies, sets usr_policy_update on the policy's group members; each line commits on its own.
 */
package oracle.iam.accesspolicy.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

//Upgrade related.
public class RNLAUncheckedAccessPolicyUpgrade {
   public static String POLNLA_PROPERTY = "Access Policy-Resource Objects.Revoke Objects";
   private Connection con;

   /**
    * A failing entry is logged as a warning and skipped, so one bad line never stops the rest, and
    * updates already committed stay in place.
    */
   public void doUpgrade(Connection con, Map<String, String> params,Logger logger)
            throws Exception {
	   
      Vector rnlaPops = null;

      // When this parameter is absent the database is scanned, so every link found gets the action
      // "2".
      String inpFileName = params.get("AccessPolicy.FileName");
      if (inpFileName == null) {
        rnlaPops = findRNLAUncheckedPolicies(con);
        for (int i = 0; i < rnlaPops.size(); i++) {
            String rnlaPop = (String) rnlaPops.elementAt(i);
            try {
               upgradeRN(con,rnlaPop);
            }catch(Exception e){
               __.LOGGER.log(Level.WARNING,"Unable to upgrade policy object:" + rnlaPop +":Cause:" + e.toString());
            }
         }
      } else {
         // Lines starting with "#" are skipped; a blank line yields zero tokens and is rejected
         // and logged by upgradeRN.
         BufferedReader buf = new BufferedReader(new FileReader(inpFileName));
         String line = null;
         while ((line = buf.readLine()) != null) {
            //Ignore if # found
            if (!line.startsWith("#")) {
               try{
                  upgradeRN(con,line);
               }catch(Exception e){
                  __.LOGGER.log(Level.WARNING,"Unable to upgrade policy object:" + line +":Cause:" + e.toString());
               }
            }
         }
      }
   }

   /**
    * Expects exactly five colon-separated tokens. StringTokenizer merges adjacent delimiters, so
    * an empty name or a name containing ":" changes the count and the entry is refused. For
    * example, "101:202:Pol A:Res B:2" gives pol_key 101, obj_key 202 and action "2".
    */
   private void upgradeRN(Connection con, String popInfo)
            throws  Exception {

      PreparedStatement updatePopPstmt = null;
      PreparedStatement polRetrofitPolicyPstmt = null;
      PreparedStatement usrPolicyUpdatePstmt = null;
      ResultSet rs = null;

      try {

         StringTokenizer st = new StringTokenizer(popInfo, ":");
         if (st.countTokens() != 5) {
            throw new Exception("Not enough tokens as part of the policy object");
         }
         // The strings in the list have - polkey:objkey:polname:objname:revokeaction
         long pol_key = new Long(st.nextToken()).longValue();
         long obj_key = new Long(st.nextToken()).longValue();
         // policy and object names are skipped
         st.nextToken();
         st.nextToken();
         // The policy and object names only keep positions; the fifth token is stored as the new
         // revoke action.
         String rnla = st.nextToken();

         // An action of "0" leaves the link unchanged, so a "0" typed into the file is a way to
         // skip an entry.
         if(!rnla.equals("0")) {
            String updatePop = "update pop set pop_revoke_object= ? " +
                               "where pop.pol_key= ? and pop.obj_key=?";
            updatePopPstmt = con.prepareStatement(updatePop);
            updatePopPstmt.setString(1, rnla);
            updatePopPstmt.setLong(2, pol_key);
            updatePopPstmt.setLong(3, obj_key);

            updatePopPstmt.executeUpdate();
            // Committed before the retrofit check, so the new revoke action persists even if the
            // steps below fail.
            con.commit();

            //Update usr policy update to '1' if the associated
            //policy has pol_retrofit_policy to '1' in pol table
            String selectPolRetrofitPolicy = "select pol_retrofit_policy from pol"
                                           + " where pol_key = ?";
            polRetrofitPolicyPstmt = con.prepareStatement(selectPolRetrofitPolicy);
            polRetrofitPolicyPstmt.setLong(1, pol_key);
            rs = polRetrofitPolicyPstmt.executeQuery();

            // Defaults to "0" when no pol row exists, so a missing policy skips the user update; a
            // NULL column value makes trim throw NullPointerException.
            String retrofit_policy = "0";
            if (rs.next()) {
                retrofit_policy = (String) rs.getObject(1);
            }

            if (retrofit_policy.trim().equals("1")) {
                // Marks every user who belongs, through usg, to a group linked by pog to this
                // policy; a user in several such groups matches once because the outer update
                // filters by key.
                String usrPolicyUpdate = "update usr set usr_policy_update = '1' "
                                       + "where usr_key in "
                                       + "(select usr.usr_key from usr usr, usg usg, pog pog where usr.usr_key=usg.usr_key "
                                       + "and usg.ugp_key=pog.ugp_key and pog.pol_key = ?)";
                usrPolicyUpdatePstmt = con.prepareStatement(usrPolicyUpdate);
                usrPolicyUpdatePstmt.setLong(1, pol_key);
                usrPolicyUpdatePstmt.executeUpdate();
                con.commit();            
            }
         } else {
             __.LOGGER.log(Level.FINEST,"Do NOT handle deletion of a resource object from access policy");
         }
      }catch(Exception e) {
         // Printed and rethrown, so doUpgrade can log the entry and move on.
         e.printStackTrace();
         throw e;
      }finally {
         if(updatePopPstmt != null) {
            updatePopPstmt.close();
         }
         if(polRetrofitPolicyPstmt != null) {
            polRetrofitPolicyPstmt.close();
         }
         if(usrPolicyUpdatePstmt != null) {
            usrPolicyUpdatePstmt.close();
         }         
         if(rs != null) {
            rs.close();
         }
      }
   }

   /**
    * Writes one scan entry per line in the format upgradeRN parses; exceptions are only printed,
    * so a failure can leave a partial or empty file.
    */
   public void findRNLAUncheckedPoliciesReport(Connection con,String fname)
            throws Exception {
      System.out.println("fname:" + fname);
      FileWriter fw = null;
      try {
         File outFile = new File(fname);
         fw = new FileWriter(outFile);

         Vector pols = findRNLAUncheckedPolicies(con);
         for (int i = 0; i < pols.size(); i++) {
            fw.write((String) pols.elementAt(i));
            fw.write("\n");
         }
      }catch (Exception e) {
         e.printStackTrace();
      } finally {
         if (fw != null) {
            fw.close();
         }
      }
   }

   /**
    * Each found link is returned with the action "2". The three task queries per row only drive
    * FINEST log messages and never change the result.
    */
   private Vector findRNLAUncheckedPolicies(Connection con) {
      PreparedStatement enableAdapterPstmnt = null;
      PreparedStatement disableAdapterPstmnt = null;
      PreparedStatement revokeAdapterPstmnt = null;
      PreparedStatement pstmt = null;
      ResultSet rs1 = null;
      ResultSet rs2 = null;
      ResultSet rs3 = null;
      ResultSet rs = null;
      Vector results = null;
      try {
         String query = "select pol.pol_key, pol.pol_name, pop.obj_key, obj.obj_name " +
                         " from pol, pop, obj" +
                         " where pol.pol_key=pop.pol_key" +
                         " and pop.obj_key=obj.obj_key" +
                         " and pop.pop_revoke_object='0'";

         pstmt = con.prepareStatement(query);
         rs = pstmt.executeQuery();
         results = new Vector();
         while (rs.next()) {
            // Assumes the driver returns these numeric columns as BigDecimal; any other type
            // throws ClassCastException, which is wrapped below.
            long pol_key = ((BigDecimal) rs.getObject(1)).longValue();
            String pol_name = (String) rs.getObject(2);
            long obj_key = ((BigDecimal) rs.getObject(3)).longValue();
            String obj_name = (String) rs.getObject(4);
            // For pol_key 101, obj_key 202, "Pol A" and "Res B" this adds "101:202:Pol A:Res B:2",
            // the order upgradeRN reads.
            results.add(pol_key +":"+obj_key +":" + pol_name + ":" + obj_name + ":2");

            //Log when the resource object has no enable, disable or revoke task
            String enableAdapterQuery = "select mil.mil_key, mil.mil_name, evt_key from mil, tos, pkg, obj " +
                                         "where mil.tos_key=tos.tos_key " +
                                         "and mil_app_effect='ENABLE' " +
                                         "and mil.mil_conditional='1' " +
                                         "and tos.pkg_key=pkg.pkg_key " +
                                         "and pkg.obj_key=obj.obj_key " +
                                         "and obj.obj_key = ?";

            // Statements are re-prepared for every row; the previous row's ones are closed first
            // and the last ones are closed in finally.
            if (enableAdapterPstmnt != null) {
               enableAdapterPstmnt.close();
            }
            enableAdapterPstmnt = con.prepareStatement(enableAdapterQuery);
            enableAdapterPstmnt.setLong(1, obj_key);
            // Under JDBC, closing the previous statement also closes its open ResultSet, so
            // reassigning rs1 here leaves no result set open.
            rs1 = enableAdapterPstmnt.executeQuery();
            if(!rs1.next()) {
               __.LOGGER.log(Level.FINEST,"No enable task defined for resource object:" + obj_name);
            }

            String disableAdapterQuery = "select mil.mil_key, mil.mil_name, evt_key from mil, tos, pkg, obj " +
                              "where mil.tos_key=tos.tos_key " +
                              "and mil_app_effect='DISABLE' " +
                              "and mil.mil_conditional='1' " +
                              "and tos.pkg_key=pkg.pkg_key " +
                              "and pkg.obj_key=obj.obj_key " +
                              "and obj.obj_key = ?";

            if (disableAdapterPstmnt != null) {
               disableAdapterPstmnt.close();
            }
            disableAdapterPstmnt = con.prepareStatement(disableAdapterQuery);
            disableAdapterPstmnt.setLong(1, obj_key);
            rs2 = disableAdapterPstmnt.executeQuery();
            if(!rs2.next()) {
               __.LOGGER.log(Level.FINEST,"No disable task defined for resource object:" + obj_name);
            }

            // Unlike the enable and disable checks, this one looks for conditional tasks that unm
            // records as undo tasks, not for an app-effect value.
            String revokeAdapterQuery = "select mil.mil_key, mil.mil_name, evt_key from mil, tos, pkg, obj, unm " +
                                         "where mil.tos_key=tos.tos_key " +
                                         "and mil.mil_key=unm.unm_undo_mil_key " +
                                         "and mil.mil_conditional='1' " +
                                         "and tos.pkg_key=pkg.pkg_key " +
                                         "and pkg.obj_key=obj.obj_key " +
                                         "and obj.obj_key = ?";

            if (revokeAdapterPstmnt != null) {
               revokeAdapterPstmnt.close();
            }
            revokeAdapterPstmnt = con.prepareStatement(revokeAdapterQuery);
            revokeAdapterPstmnt.setLong(1, obj_key);
            rs3 = revokeAdapterPstmnt.executeQuery();
            if(!rs3.next()) {
               __.LOGGER.log(Level.FINEST,"No revoke task defined for resource object:" + obj_name);
            }

         }
      } catch (Exception e) {
         // Errors are printed and rethrown, so callers never receive a null or partial list.
         e.printStackTrace();
         throw new RuntimeException(e);
      } finally {
         // A failure while closing is only printed and never replaces the list already built.
         try {
            if (enableAdapterPstmnt != null) {
                enableAdapterPstmnt.close();
            }
            if (disableAdapterPstmnt != null) {
                disableAdapterPstmnt.close();
            }
            if (revokeAdapterPstmnt != null) {
                revokeAdapterPstmnt.close();
            }
            if (pstmt != null) {
                pstmt.close();
            }
            if (rs1 != null) {
                rs1.close();
            }
            if (rs2 != null) {
                rs2.close();
            }
            if (rs3 != null) {
                rs3.close();
            }
            if (rs != null) {
                rs.close();
            }
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
      }
      return results;
   }
}
