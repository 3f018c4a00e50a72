/*
 * Reads the help-about map twice and checks three things: the database entry starts with "H2 ",
 * the organization count is at least one, and the count is the same on both reads.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Thor.API.tcUtilityFactory;

import java.util.Map;

import org.junit.Test;

public class tcHelpOperationsIntfTest {

    /** The help-about data names the database and counts the organizations it holds. */
    @Test
    public void helpAboutDescribesTheDatabase() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcHelpOperationsIntf help = (tcHelpOperationsIntf) factory.getUtility("Thor.API.Operations.tcHelpOperationsIntf");
            Map about = help.getHelpAbout();
            assertTrue(String.valueOf(about.get("Database")).startsWith("H2 "));
            // The count comes back as a String and is parsed, so a non-numeric value fails the
            // test with NumberFormatException.
            assertTrue(Integer.parseInt((String) about.get("Organizations")) >= 1);
            assertEquals(about.get("Organizations"), help.getHelpAbout().get("Organizations"));
        } finally {
            factory.close();
        }
    }
}
