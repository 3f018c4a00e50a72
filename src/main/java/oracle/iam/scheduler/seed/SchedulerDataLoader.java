package oracle.iam.scheduler.seed;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.iam.scheduler.api.SchedulerService;

import org.springframework.core.io.Resource;
import org.w3c.dom.Document;

/**
 * Gives the scheduler service, at start, the scheduled task definitions and the jobs of the
 * documents that ship with the server (META-INF/scheduler/*.xml), each read as
 * SeedSchedulerData reads a jobs file.
 */
public class SchedulerDataLoader {

    private final SchedulerService scheduler;
    private final Resource[] documents;

    public SchedulerDataLoader(SchedulerService scheduler, Resource[] documents) {
        this.scheduler = scheduler;
        this.documents = documents;
    }

    public void load() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // seed matches elements by local name in any namespace, and a parser without namespace
        // awareness leaves local names null.
        factory.setNamespaceAware(true);
        for (Resource resource : documents) {
            Document doc;
            // The stream is closed before seeding; a parse or seed failure ends the loop, so later
            // documents are not seeded.
            try (InputStream in = resource.getInputStream()) {
                doc = factory.newDocumentBuilder().parse(in);
            }
            SeedSchedulerData.seed(scheduler, doc, resource.getFilename(), null);
        }
    }
}
