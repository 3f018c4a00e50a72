/*
 * Holds mid-tier upgrade inputs as a settable bean on top of BaseVO: a domain patching metadata
 * file name, a list of Plugin objects and two schema version strings. Each setter just stores its
 * argument and the matching getter returns it, so nothing is validated or defaulted and unset
 * fields stay null.
 */
package oracle.iam.oimupgrade.onehop.vo;

import java.util.List;

import oracle.iam.upgrade.metadata.Plugin;

public class MidTierUpgradeVO extends BaseVO{
	private String domainPatchingMetadataFile;
	private List<Plugin> filteredPluginList;
	private String oimSchemaVersion;
	private String mdsSchemaVersion;
	
	public void setDomainPatchingMetadataFile( String domainPatching)
	{
		this.domainPatchingMetadataFile = domainPatching;
	}
	
	public String getDomainPatchingMetadataFile()
	{
		return this.domainPatchingMetadataFile;
	}
	public void setFilteredPluginList(List<Plugin> filteredPluginList) {
		this.filteredPluginList = filteredPluginList;
	}
	public List<Plugin> getFilteredPluginList() {
		return filteredPluginList;
	}
	public void setOimSchemaVersion(String oimSchemaVersion) {
		this.oimSchemaVersion = oimSchemaVersion;
	}
	public String getOimSchemaVersion() {
		return oimSchemaVersion;
	}
	public void setMdsSchemaVersion(String mdsSchemaVersion) {
		this.mdsSchemaVersion = mdsSchemaVersion;
	}
	public String getMdsSchemaVersion() {
		return mdsSchemaVersion;
	}
}
