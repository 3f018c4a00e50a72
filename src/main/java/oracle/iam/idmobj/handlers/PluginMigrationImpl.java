/*
 * Provides migration of plugins. Export first trims the given list in place to Plugin entries. For
 * each remaining identifier it gathers matching zip files from the file store (configured
 * directories plus the plugins folder under XL.HomeDir, searched recursively) and matching records
 * from the database store through OIMMigrationService. Each match is wrapped as a PluginObject and
 * exported. Import runs importObj on a new PluginObject for each Plugin entry and records the
 * success flag on the entry. Entries of other types are only logged, and the first exception is
 * logged and rethrown, which stops the loop.
 */
package oracle.iam.idmobj.handlers;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.OIMMigration.api.OIMMigrationService;
import oracle.iam.OIMMigration.vo.MigrationDO;
import oracle.iam.idmobj.api.MigrationProvider;
import oracle.iam.idmobj.impl.__;
import oracle.iam.idmobj.utils.MigrationUtils;
import oracle.iam.idmobj.vo.IDMRootObject;
import oracle.iam.idmobj.vo.MigrationConstants;
import oracle.iam.idmobj.vo.MigrationVO;
import oracle.iam.idmobj.vo.ObjectType;
import oracle.iam.idmobj.vo.PluginObject;
import oracle.iam.platform.Platform;
import oracle.iam.platform.config.PluginConfig;
import oracle.iam.platform.config.PluginStoreConfig;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.Configuration;

public class PluginMigrationImpl implements MigrationProvider {

	/**
	 * Used only by the database-store search.
	 */
	OIMMigrationService hmService = Platform.getService(OIMMigrationService.class);
	
	public PluginMigrationImpl() {
	}

	@Override
	public List<MigrationVO> exportOperation(List<MigrationVO> migrationVO) throws Exception {

		List<MigrationVO> exportableObjects = new ArrayList<MigrationVO>();
		// A null list produces a warning and a null result, not an empty list.
		if (migrationVO!=null)
		{
			// Removing through the iterator changes the caller's list, which must therefore
			// support removal.
			for (Iterator<MigrationVO> iterator = migrationVO.iterator(); iterator.hasNext();) {
				MigrationVO obj = iterator.next();
				if (!obj.getObjectType().equals(ObjectType.Plugin))
					iterator.remove();
			}
			// Each identifier can expand to zero or more plugins, and exportObj turns each one
			// back into a MigrationVO.
			List<IDMRootObject> idmObjects = listObjects(migrationVO);
			for (IDMRootObject idmObject : idmObjects) {
				exportableObjects.add(idmObject.exportObj());
			}
			return exportableObjects;
		}
		 else
		{	 Object[] args = new Object[1];
		 	   args[0]=ObjectType.Plugin;
			   __.LOGGER.log(Level.WARNING, "IAM-7860005", args);
		 	
		}
		return null;
	}

	private List<IDMRootObject> listObjects(List<MigrationVO> migrationVO) throws Exception {
		List<IDMRootObject> listOfObjects = new ArrayList<IDMRootObject>();
		// A failure on any identifier logs its type and the exception, then rethrows, so no
		// partial list is returned.
		for (MigrationVO obj : migrationVO) {
			try {
				listOfObjects.addAll(searchPlugins(obj.getIdentifierString()));
			} catch (Exception e) {
				Object[] args = new Object[1];
				args[0] = obj.getObjectType();
				__.LOGGER.log(Level.SEVERE, "IAM-7860004", args);
				__.LOGGER.log(Level.SEVERE, "IAM-7860010", e);
				throw e;
			}
		}
		return listOfObjects;
	}

	/*
	 * Search plug-ins from plug-in store(s) like DB store and file store
	 */
	private List<IDMRootObject> searchPlugins(String searchString) throws Exception {

		// File-store matches come before database matches, and nothing removes entries that appear
		// in both stores.
		List<IDMRootObject> collection = new ArrayList<IDMRootObject>();

		// Search from file store
		collection.addAll(searchPluginsFromFileStore(searchString));
		// Search from DB store
		collection.addAll(searchPluginsFromDBStore(searchString));

		return collection;

	}

	/*
	 * Search plug-ins from DB store
	 */
	private List<IDMRootObject> searchPluginsFromDBStore(String searchString) {
		// Replacing the <id> and <version> placeholders with ".*" turns the constant into a
		// regular expression that tests only the shape of the search string.
		String idVersionIdentifierStringPattern = MigrationConstants.idVersionIdentifierStringPattern;
		idVersionIdentifierStringPattern = idVersionIdentifierStringPattern.replace("<id>", ".*");
		idVersionIdentifierStringPattern = idVersionIdentifierStringPattern.replace("<version>", ".*");
		SearchCriteria sc = null;
		if(searchString.matches(idVersionIdentifierStringPattern)) {
			// Takes the text from index 5 up to ", Version : ", so the search uses the id alone.
			// For example, "abcdeMyPlugin, Version : 1.0" has the separator at index 13, which
			// gives "MyPlugin".
			int indexOfVersion = searchString.indexOf(", Version : ");
			String name = searchString.substring(5, indexOfVersion);
			sc = new SearchCriteria(MigrationConstants.plugin_id_value, name, SearchCriteria.Operator.EQUAL);
		} else {
			sc = new SearchCriteria(MigrationConstants.plugin_id_value, searchString, SearchCriteria.Operator.EQUAL);
		}
		
		// Searches by exact equality on the plugin id attribute.
		List<MigrationDO> hmObjects = hmService.exportPlugins(sc, null);
		List<IDMRootObject> pluginObjects = new ArrayList<IDMRootObject>();
		for (MigrationDO hmObject : hmObjects) {
			PluginObject plugin = new PluginObject();

			String fullPathFromHM = hmObject.getFileName();
			// Splits the path on "/": the last segment is the file name and the one before it is
			// the version. For example, "a/b/1.0/p.zip" gives name "p.zip" and version "1.0".
			// Paths therefore need at least two segments.
			String[] pathCrumbs = fullPathFromHM.split("/");
			int size = pathCrumbs.length;
			String nameWithExtension = pathCrumbs[size - 1];
			// Strip the plugin extension from the pluginName
			String pluginName = nameWithExtension;
			// Cuts everything from the last occurrence of PluginExtension onward. A name without
			// the extension is kept whole.
			int index = nameWithExtension.lastIndexOf(MigrationConstants.PluginExtension);
			if (index != -1) {
				pluginName = pluginName.substring(0, index);
			}

			plugin.setPluginName(pluginName);
			plugin.setPluginVersion(pathCrumbs[size - 2]);
			plugin.setFileContents(hmObject.getFileContent());
			plugin.setPluginStore(PluginObject.pluginStoreEnum.DB);
			pluginObjects.add(plugin);
		}
		return pluginObjects;

	}

	/*
	 * Search plug-ins from file store
	 */
	private List<IDMRootObject> searchPluginsFromFileStore(String searchString) throws Exception {
		String idVersionIdentifierStringPattern = MigrationConstants.idVersionIdentifierStringPattern;
		idVersionIdentifierStringPattern = idVersionIdentifierStringPattern.replace("<id>", ".*");
		idVersionIdentifierStringPattern = idVersionIdentifierStringPattern.replace("<version>", ".*");
		// Defaults to the whole search string unless it has the id-and-version shape.
		String searchPattern = searchString;
		if(searchString.matches(idVersionIdentifierStringPattern)) {
			int indexOfVersion = searchString.indexOf(", Version : ");
			String name = searchString.substring(5, indexOfVersion);
			searchPattern = name;
		}
		Configuration config = Platform.getConfiguration();
		PluginConfig pluginConfig = config.getPluginConfig();
		PluginStoreConfig pluginStoreConfig = pluginConfig.getStoreConfig();
		List<String> regDirList = pluginStoreConfig.getRegisteredDirs();
		List<IDMRootObject> pluginObjectsFromFileStore = new ArrayList<IDMRootObject>();
		String oimHomeDir = System.getProperty("XL.HomeDir");
		// The plugins folder is added only when XL.HomeDir is set and the exact path string is not
		// already listed.
		if (oimHomeDir != null) {
			String pluginHomeDir = oimHomeDir + File.separator + "plugins";
			if (!regDirList.contains(pluginHomeDir))
				regDirList.add(pluginHomeDir);
		}

		for (String pluginDir : regDirList) {
			File pluginDirFile = new File(pluginDir);
			List<File> pluginFileList = loadRelevantPluginFilesFromDirectory(pluginDirFile);
			// A missing directory yields null and is skipped.
			if (pluginFileList != null) {
				for (File pluginFile : pluginFileList) {
					// Matching is done on the file name alone, against the id or the raw search
					// string.
					if (MigrationUtils.isStringMatchingPattern(pluginFile.getName(), searchPattern)) {
						FileInputStream input = new FileInputStream(pluginFile);
						long len = pluginFile.length();
						if (len > Integer.MAX_VALUE) {
							Object[] fLen = new Object[1];
							fLen[0] = len;
							__.LOGGER.log(Level.SEVERE, "IAM-7860101", fLen);
						}
						byte[] fileData = new byte[input.available()];
						input.read(fileData);
						input.close();
						// Unlike database results, file-store plugins keep their full file name,
						// extension included.
						PluginObject pluginObject = new PluginObject(pluginFile.getName(), fileData,
								PluginObject.pluginStoreEnum.FILE);
						pluginObjectsFromFileStore.add(pluginObject);
					}
				}
			}
		}
		return pluginObjectsFromFileStore;
	}

	/**
	 * Loads a list of files from the given directory with zip extension.
	 * 
	 * @param pluginDirFile
	 *            plugin directory
	 * @return list of files with zip extension in the given directory
	 */
	private List<File> loadRelevantPluginFilesFromDirectory(File pluginDirFile) {
		// Returns null for a null or missing path. A directory contributes its own zip files plus
		// those of all subdirectories. A plain file counts only if its lower-cased name ends in
		// "zip", which also accepts "FOO.ZIP" and "foozip".
		List<File> files = new ArrayList<File>();

		if (pluginDirFile == null || !pluginDirFile.exists())
			return null;

		if (pluginDirFile.isDirectory()) {
			File[] currentDirFiles = pluginDirFile.listFiles();

			for (File file : currentDirFiles) {

				if (file.isDirectory()) {
					files.addAll(loadRelevantPluginFilesFromDirectory(file));
				} else {
					if (file.getName().toLowerCase().endsWith("zip")) {
						files.add(file);
					}
				}
			}
		} else {
			if (pluginDirFile.getName().toLowerCase().endsWith("zip")) {
				files.add(pluginDirFile);
			}
		}

		return files;
	}

	@Override
	public List<MigrationVO> importOperation(List<MigrationVO> migrationVO) throws Exception {

		IDMRootObject rootObj = null;
		for (MigrationVO obj : migrationVO) {
			try {
				boolean importSucceded = false;
				// The result of importObj is stored on the entry itself, so the returned list
				// carries the outcome of each import.
				if (obj.getObjectType().equals(ObjectType.Plugin)) {
					rootObj = new PluginObject();
					importSucceded = rootObj.importObj(obj);
					obj.setImportSuccessfull(importSucceded);
					Object[] args = new Object[2];
					args[0] = obj.getObjectName();
					args[1] = obj.getObjectType();
					__.LOGGER.log(Level.INFO, "IAM-7860001", args);
				} else {

					// Entries of other types are skipped with a warning naming the Plugin type and
					// the entry's own type, and their success flag is left unset.
					Object[] args = new Object[3];
					args[0] = ObjectType.Plugin;

					args[1] = obj.getObjectName();
					args[2] = obj.getObjectType();
					__.LOGGER.log(Level.WARNING, "IAM-7860002", args);
				}
			} catch (Exception e) {
				Object[] args = new Object[2];
				args[0] = obj.getObjectName();
				args[1] = obj.getObjectType();
				__.LOGGER.log(Level.SEVERE, "IAM-7860003", args);
				__.LOGGER.log(Level.SEVERE, "IAM-7860010", e);
				throw e;
			}
		}
		// Returns the same list object that was passed in.
		return migrationVO;
	}

}
