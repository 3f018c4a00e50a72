/*
 * Declares the migration operations: listing a directory's files, exporting plug-ins, jars and
 * resource bundles selected by a search criterion to a report directory, importing each kind from
 * a raw map, listing the exportable names per kind, and printing an error report.
 */
package oracle.iam.OIMMigration.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.annotations.Service;

/**
 * Migrates objects between environments.
 */
@Service
public interface OIMMigrationService {

    public ArrayList listData(String dir);

    public void importPlugins(HashMap expPluginsList);

    public List exportResourceBundles(SearchCriteria criteria , String exreportdir);

    public List exportJars(SearchCriteria criteria , String exreportdir);

    public List exportPlugins(SearchCriteria criteria , String exreportdir);

    public void importResourceBundles(HashMap expResbundleList);

    public void importPackage(HashMap expPackageList);

    public HashMap getExportList(HashMap exportRequest);

    public void printErrorReport();
}
