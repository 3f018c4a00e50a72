/*
 * Reads the upgrade metadata XML file through JAXB when the object is built and hands out its
 * sections: current release, schema upgrade, middle-tier upgrade, upgrade trains and pre-upgrade
 * report. The constructor throws if the file cannot be loaded, so every getter works on a loaded
 * metadata object.
 */
package oracle.iam.oimupgrade.onehop.util;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.onehop.logging.UpgradeLogger;
import oracle.iam.upgrade.metadata.CurrentRelease;
import oracle.iam.upgrade.metadata.MiddleTierUpgrade;
import oracle.iam.upgrade.metadata.PreUpgradeReport;
import oracle.iam.upgrade.metadata.SchemaUpgrade;
import oracle.iam.upgrade.metadata.UpgradeMetadata;
import oracle.iam.upgrade.metadata.UpgradeTrains;

public class UpgradeMetadataUtil {
	UpgradeMetadata upgradeMetadata = null;
	String metadataLocation = null;

	public UpgradeMetadataUtil(String metadataLocation)throws OIMUpgradeException {
		this.metadataLocation = metadataLocation;
		loadMetada();
	}

	public UpgradeMetadata getUpgradeMetadata() {
		return upgradeMetadata;
	}

	public CurrentRelease getCurrentReleaseMetadata() {
		return upgradeMetadata.getCurrentRelease();
	}

	public SchemaUpgrade getSchemaUpgadeMetadata() {
		return upgradeMetadata.getSchemaUpgrade();
	}

	public MiddleTierUpgrade getMiddleTierUpgradeMetadata() {
		return upgradeMetadata.getMiddleTierUpgrade();
	}

	public UpgradeTrains getUpgradeTrainMetadata() {
		return upgradeMetadata.getUpgradeTrains();		
	}

	/**
	 * A null location is refused before JAXB is touched; any parse or file error is logged and
	 * wrapped in OIMUpgradeException.
	 */
	private void loadMetada()throws OIMUpgradeException {
		if (null != metadataLocation) {
			try {
				// The context is built from the metadata package name, so the generated classes in
				// that package decide which XML can be read.
				JAXBContext jc = JAXBContext
						.newInstance("oracle.iam.upgrade.metadata");
				Unmarshaller u = jc.createUnmarshaller();
				this.upgradeMetadata = (UpgradeMetadata) u
						.unmarshal(new File(metadataLocation));
			} catch (Exception e) {
				UpgradeLogger.severe("problem in loading upgrade metadatra", e);
				throw new OIMUpgradeException(e);
			}
		} else {
			String msg = "Metadata Location not initialized";
			throw new OIMUpgradeException(msg);
		}
	}
	
	public PreUpgradeReport getPreUpgradeReportMetadata(){
		return upgradeMetadata.getPreUpgradeReport();
	}
}
