/*
 * Tests the CSV attribute map reader, which reads lines of pipe-separated key:value pairs into a
 * status, a set of attributes per entity type and a list of errors. Each test writes its lines to
 * a temporary file and reads it back, checking that bad pairs or bad entity types are reported
 * while the rest of the line is kept. One test feeds the reader a map written by the matching
 * generator, and another expects a missing file to throw rather than report a failure status.
 */
package oracle.iam.platform.utils.ldapconfig.handler.customoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import oracle.iam.platform.utils.ldapconfig.exception.AttributeMapReaderException;
import oracle.iam.platform.utils.ldapconfig.handler.customoc.AttributeMapReaderResult.Status;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CSVAttributeMapReaderTest {

    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Joins the lines with newlines into a UTF-8 file; newFile throws if the name already exists,
     * so each test calls read only once.
     */
    private AttributeMapReaderResult read(String... lines) throws Exception {
        File file = tmp.newFile("AttributeMap");
        Files.write(file.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        return new CSVAttributeMapReader().readAttributeMap(file.getPath());
    }

    @Test
    public void readsUserAndGroupAttributesWithTheirProperties() throws Exception {
        // The blank middle line causes no error, and upper-case GROUP is filed under "group".
        AttributeMapReaderResult result = read(
                "entity-type:user|physical-name:givenName|logical-name:FirstName|datatype:string|searchable:true",
                "",
                "entity-type:GROUP|physical-name:cn|description:Group name");

        assertEquals(Status.SUCCESS, result.getStatus());
        Set<AttributeInfo> users = result.getResult().get("user");
        assertEquals(1, users.size());
        AttributeInfo first = users.iterator().next();
        assertEquals("givenName", first.getPhysicalName());
        assertEquals("FirstName", first.getLogicalName());
        assertEquals("string", first.getDataType());
        // Properties beyond the named fields are kept as strings and read through getProperty.
        assertEquals("true", first.getProperty("searchable"));
        AttributeInfo group = result.getResult().get("group").iterator().next();
        assertEquals("cn", group.getPhysicalName());
        assertEquals("Group name", group.getDescription());
    }

    @Test
    public void badLinesAreReportedAndOnlyTheirBadPairsOrEntityAreDropped() throws Exception {
        // Four lines produce six errors, and only the first four messages are checked here.
        AttributeMapReaderResult result = read(
                "entity-type:device|physical-name:serial",
                "entity-type:user|colour:red|physical-name:sn",
                "entity-type:user|physical-name:mail|visible:null",
                "entity-type:user|physical-name");

        assertEquals(Status.FAILURE, result.getStatus());
        List<String> errors = result.getErrors();
        assertEquals(errors.toString(), 6, errors.size());
        assertTrue(errors.get(0), errors.get(0).startsWith("The entity-type device is not valid"));
        assertTrue(errors.get(1), errors.get(1).startsWith("Attribute property 'colour' is not valid"));
        assertTrue(errors.get(2), errors.get(2).startsWith("Attribute property value cannot be null or  empty for property visible"));
        assertTrue(errors.get(3), errors.get(3).contains("Missing delimiter ':'"));
        Set<AttributeInfo> users = result.getResult().get("user");
        // Three user entries survive: sn without its colour pair, mail without its visible pair,
        // and the line whose physical-name has no colon; only the device line is lost.
        assertEquals(3, users.size());
        // group maps to an empty set rather than being absent, even though no line names it.
        assertTrue(result.getResult().get("group").isEmpty());
    }

    @Test
    public void aGeneratedMapWithNullFieldsReadsBack() throws Exception {
        // Only the physical name is set, so the generator has to write the other fields while they
        // are null.
        AttributeInfo info = new AttributeInfo();
        info.setPhysicalName("acmeBadge");
        File file = tmp.newFile("generated");
        CSVAttributeMapGenerator generator = new CSVAttributeMapGenerator(file.getPath());
        generator.generateAttributeMap(Collections.singletonMap("user", Collections.singleton(info)));
        // The generator is closed before reading so that its output is on disk.
        generator.close();

        AttributeMapReaderResult result = new CSVAttributeMapReader().readAttributeMap(file.getPath());
        // Any errors serve as the failure message.
        assertEquals(String.valueOf(result.getErrors()), Status.SUCCESS, result.getStatus());
        assertEquals("acmeBadge", result.getResult().get("user").iterator().next().getPhysicalName());
    }

    @Test(expected = AttributeMapReaderException.class)
    public void missingFileFails() throws Exception {
        // A missing file throws AttributeMapReaderException instead of returning a FAILURE result.
        new CSVAttributeMapReader().readAttributeMap(new File(tmp.getRoot(), "none.csv").getPath());
    }

    @Test
    public void aPairWithoutValueIsReportedAsAnError() throws Exception {
        // datatype has an empty value and the last pair is a bare colon; the first error names
        // datatype, and the line's sn entry is still kept.
        AttributeMapReaderResult result = read("entity-type:user|physical-name:sn|datatype:|:");

        assertEquals(Status.FAILURE, result.getStatus());
        assertTrue(result.getErrors().toString(), result.getErrors().get(0).contains("for property datatype"));
        assertEquals("sn", result.getResult().get("user").iterator().next().getPhysicalName());
    }
}
