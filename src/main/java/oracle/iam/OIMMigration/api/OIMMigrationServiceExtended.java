/*
 * Defines the contract the delegate calls. Each method mirrors a delegate method and adds a
 * trailing String holding the caller's wrapped context.
 */
package oracle.iam.OIMMigration.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Implementations receive the context as a string, which is null when wrapping failed on the
 * client side.
 */
public abstract interface OIMMigrationServiceExtended {
  public abstract ArrayList listDatax(String dir , String context);
  public abstract void importPluginsx(HashMap expPluginsList,String context);
  public abstract List exportResourceBundlesx(SearchCriteria criteria , String exreportdir,String context);
  public abstract List exportJarsx(SearchCriteria criteria , String exreportdir,String context);
  public abstract List exportPluginsx(SearchCriteria criteria , String exreportdir,String context);
  public abstract void importResourceBundlesx(HashMap expResbundleList,String context);
  public abstract void importPackagex(HashMap expPackageList,String context);
  public abstract HashMap getExportListx(HashMap exportRequest,String context);
  public abstract void printErrorReportx(String context);
}
