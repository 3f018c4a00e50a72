/*
 * When its data object is being inserted, this defines the standard columns of a new table.
 * implementation builds each column name from sdk_name and passes it to addColumn, which saves one
 * tcSDC record per column under the parent's sdk_key. Each save, whether it succeeds or fails, is
 * followed by a package recompile.
 */
package com.selmedor.xl.client.events;

import com.oracle.iam.platform.utils.dbschema.RecompilePackages;
import com.selmedor.xl.dataaccess.tcVariantTypes;
import com.selmedor.xl.dataobj.tcSDC;

public class tcSDKPrimaryColumns extends tcBaseEvent
{
  public tcSDKPrimaryColumns()
  {
    setEventName("Creating Primary Columns Metadata");
  }

  protected void implementation() throws Exception {
    // Runs only on insert, so updates and deletes add no columns.
    if (getDataObject().isInserting()) {
      String msTableName = getDataObject().getString("sdk_name");
      

      addColumn(msTableName + "_key", 8, 19);

      // The link column depends on sdk_type: P adds orc_key, O adds obi_key, and any other type
      // adds neither.
      if (getDataObject().getString("sdk_type").equals("P")) {
        addColumn("orc_key", 8, 19);
      } else if (getDataObject().getString("sdk_type").equals("O")) {
        addColumn("obi_key", 8, 19);
      }
      
      addColumn("pol_key", 8, 19);

      addColumn(msTableName + "_updateby", 8, 19);
      addColumn(msTableName + "_update", 4, 8);
      addColumn(msTableName + "_createby", 8, 19);
      addColumn(msTableName + "_create", 4, 8);
      addColumn(msTableName + "_note", 10, 5000);
      addColumn(msTableName + "_rowver", 12, 8);
      addColumn(msTableName + "_data_level", 9, 1);
      addColumn(msTableName + "_version", 7, 10);
      addColumn("request_key", 8, 19);


      addColumn(msTableName + "_revoke", 10, 1);
    }
  }

  protected void addColumn(String psColumnName, int pnSqlType, int pnSqlLength) throws Exception
  {
    // The new column record is tied to its parent through sdk_key.
    tcSDC moSDC = new tcSDC(getDataObject(), "", getDataObject().getString("sdk_key"), new byte[0]);
    try
    {
      // Registering the parent as error receiver lets errors raised during save reach it.
      moSDC.addErrorReceiver(getDataObject());
      
      moSDC.setString("sdc_name", psColumnName);
      moSDC.setString("sdc_variant_type", tcVariantTypes.getVariantTypeName(pnSqlType));
      moSDC.setInt("sdc_sql_length", pnSqlLength);
      moSDC.setString("sdc_default", "1");
      moSDC.save();
      
      moSDC.removeErrorReceiver(getDataObject());
    }
    catch (Exception e) {
      // The error is reported by code and not rethrown, so implementation goes on adding the
      // remaining columns.
      moSDC.removeErrorReceiver(getDataObject());
      handleError("SDK.FAIL_ADD_PRIMARY_COLS");
      return;
    } finally {
      // Runs after every column attempt, so one insert triggers one recompile per column.
      RecompilePackages.recompilePackages("PrimaryColumns");
    }
  }
}
