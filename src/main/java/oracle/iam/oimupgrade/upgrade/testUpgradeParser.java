/*
 * Unmarshals the upgrade metadata XML with a JAXB context built from the
 * oracle.iam.upgrade.metadata package, then passes its current release to
 * OimUpgradeParse.getCurrentSchemaVersion and checks that the returned map has four entries, one
 * of them keyed "OIM".
 */
package oracle.iam.oimupgrade.upgrade;

import java.io.File;
import java.util.HashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import junit.framework.Assert;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.upgrade.metadata.CurrentRelease;
import oracle.iam.upgrade.metadata.UpgradeMetadata;

import org.junit.Test;

public class testUpgradeParser {
	/**
	 * Given to java.io.File, so the leading slash makes this an absolute filesystem path, not a
	 * classpath resource.
	 */
	static String upgradeMetadataXml = "/metadata/UpgradeMetadata.xml";

	@Test
	public void testJaxB()  {
		try {
			JAXBContext jc = JAXBContext.newInstance("oracle.iam.upgrade.metadata");
			Unmarshaller u = jc.createUnmarshaller();
			UpgradeMetadata po = (UpgradeMetadata) u.unmarshal(new File(upgradeMetadataXml));


			CurrentRelease currentrelease = po.getCurrentRelease();
			
			HashMap<String,String> map = OimUpgradeParse.getCurrentSchemaVersion(currentrelease);
			
			Assert.assertNotNull(map);
			Assert.assertEquals(4, map.size());
			Assert.assertTrue(map.containsKey("OIM"));
						
		} catch (JAXBException e) {
			e.printStackTrace();
			// Both checked exceptions become test failures that carry the exception text, so they
			// do not escape the method.
			Assert.fail(e.toString());
		} catch (OIMUpgradeException e) {
			e.printStackTrace();
			Assert.fail(e.toString());
		}
	}

}
