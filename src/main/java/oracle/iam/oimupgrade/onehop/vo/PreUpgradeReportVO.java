/*
 * Carries pre-upgrade report inputs on top of BaseVO: an input file name, a log level string and a
 * Plugin list, each stored and returned as given, and null until set.
 */
package oracle.iam.oimupgrade.onehop.vo;

import java.util.List;

import oracle.iam.upgrade.metadata.Plugin;

public class PreUpgradeReportVO extends BaseVO {

	private String inputFile;
	private List<Plugin> filteredPluginList;
	private String logLevel;
	
	
	public void setInputFile( String inputFile)
	{
		this.inputFile = inputFile;
	}
	
	public String getInputFile()
	{
		return this.inputFile;
	}

	public void setLogLevel(String logLevel) {
		this.logLevel = logLevel;
	}

	public String getLogLevel() {
		return logLevel;
	}

	public void setFilteredPluginList(List<Plugin> filteredPluginList) {
		this.filteredPluginList = filteredPluginList;
	}
	public List<Plugin> getFilteredPluginList() {
		return filteredPluginList;
	}
}
