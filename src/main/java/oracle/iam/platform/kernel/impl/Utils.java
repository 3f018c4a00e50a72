/*
 * Shared kernel helpers. They generate ids, run a callback under a process's saved context, and
 * drive synchronous execution of a process, including any immediate child processes it raises.
 * Objects can be dumped as JSON for logging. The kernel configuration is loaded from the MDS
 * document at path, and a default one is written there when the document does not exist.
 */
package oracle.iam.platform.kernel.impl;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.Serializable;
import java.util.UUID;
import java.util.logging.Level;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;

import oracle.iam.platform.Platform;
import oracle.iam.platform.async.AsyncService;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.ImmediateChildException;
import oracle.iam.platform.kernel.Stage;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MetadataNotFoundException;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.SessionOptions;

import org.w3c.dom.Document;

public class Utils {

    /**
     * MDS location of the kernel configuration, shared by loading, saving and updating.
     */
    private static final String path = "/db/kernelconfig.xml";
    /**
     * Generate a unique number through the configured id generator.
     * @return Unique numeric value
     */
    static Long getUniqueNumber() {
        return KernelObjFactory.getInstance().getKernelConfig().getIdGenerator().getUniqueNumber();
    }

    /**
     * Generate universal unique value.
     * @return Unique string value
     */
    static String getUniqueString() {
        return UUID.randomUUID().toString();
    }
    
    /**
     * The process target must be an AbstractGenericOrchestration, or the cast throws
     * ClassCastException.
     */
    static <T> T executeInContext(ProcessImpl process, boolean sync, ContextCallback<T> contextCallback) {
        return executeInContext((AbstractGenericOrchestration)process.getTarget(), sync, contextCallback);
    }
    
    static <T> T executeInContext(AbstractGenericOrchestration orchestration, boolean sync, ContextCallback<T> contextCallback) {
        // The current context is captured so it can be restored. It stays "" if wrapping fails, so
        // the comparisons below still have a value to compare.
        String processContext = "";
        try {
            processContext = ContextManager.wrapContext();
        } catch(Exception ex) {
            __.LOGGER.log(Level.WARNING, "IAM-0089999", ex);
        }
        String context = orchestration.getContextVal();
        // The context is switched only when the stored one differs, and it is switched back in
        // finally even if the callback throws.
        if (!processContext.equals(context)) {
            ContextManager.loadWrappedContext(context, sync);
        }
        try {
            return contextCallback.execute();
        } finally {
            if (!processContext.equals(context)) {
                ContextManager.loadWrappedContext(processContext, sync);
            }
        }
    }
    
    /**
     * Returns true when the process is already complete or every raised child finished, and false
     * once any child is handed to the async service. On ImmediateChildException, sequential
     * children run inline and parallel ones are submitted. If all children completed, the parent
     * is resumed recursively with a null result. For example, two sequential children that both
     * complete lead to a rerun of the parent, while one async child returns false without resuming
     * it.
     */
    static boolean manageSyncProcessing(Serializable result, final ProcessImpl process, Stage stopStage) {
        boolean continueProcessing = true;
        if(process.getStatus().isCompleted()) {  
            return continueProcessing;
        }
        try {
            process.execute(result, stopStage);
        } catch(ImmediateChildException e) {
            for(final oracle.iam.platform.kernel.Process childProcess:e.getChildProcesses()) {
                if(e.shouldExecuteInSequence()) {
                    executeChildProcess((ProcessImpl) childProcess);
                } else {
                    Platform.getService(AsyncService.class).submit(new OrchestrationAsyncTask((ProcessImpl) childProcess, false));
                    continueProcessing = false;
                }
                // Once false, the flag stays false, but the remaining children are still run or
                // submitted.
                if(continueProcessing) {
                    continueProcessing = childProcess.getStatus().isCompleted();                        
                }
            }
            if(continueProcessing) {
                continueProcessing = manageSyncProcessing(null, process, stopStage);
            }
        }
        return continueProcessing;
    }
        
    /**
     * Exceptions are logged and swallowed, so the caller judges the outcome by the child's status
     * instead of catching an error.
     */
    static void executeChildProcess(final ProcessImpl process) {
        Utils.executeInContext(process, true, new ContextCallback<Object>() {        
            @Override
            public Object execute() {
                try {
                    manageSyncProcessing(null, process, null);
                } catch(Exception e) {
                    __.LOGGER.log(Level.SEVERE, "IAM-0089999", e);
                }
                return null;
            }
        });
    }
    
    /**
     * Returns null for null and toString when not detailed. Detailed output serializes fields of
     * any visibility and ignores getters. Any failure, such as a self reference, which is set to
     * fail, falls back to toString.
     */
    static String dump(Object obj, boolean formatted, boolean detailed) {
        if(obj == null) {
            return null;
        }
        if(!detailed) {
            return obj.toString();
        }
        try {
            ObjectMapper objectMapper = Platform.getBean(ObjectMapper.class).copy(); 
            // Settings are applied to a private copy of the shared bean, so other users of the
            // mapper are not affected.
            objectMapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
            objectMapper.configure(SerializationFeature.FAIL_ON_SELF_REFERENCES, true);
            objectMapper.configure(SerializationFeature.WRITE_NULL_MAP_VALUES, false);
            objectMapper.configure(SerializationFeature.INDENT_OUTPUT, formatted);
            objectMapper.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);   
            objectMapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            return objectMapper.writeValueAsString(obj);
        } catch(Throwable e) {
            __.LOGGER.log(Level.WARNING, "IAM-0089999", "dump() did not work : " + e.getMessage());
            return obj.toString();
        }
    }
    
    /**
     * Load kernelconfig.xml
     */
    static KernelConfig loadKernelConfig() {
        // Starts from a default KernelConfig. A missing document causes the defaults to be saved,
        // while any other error returns the defaults without saving. Schema validation is turned
        // off.
        MDSSession sess = Platform.getMDSInstance().createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
        KernelConfig kernelConfig = new KernelConfig();
        try{
            MetadataObject mobj = sess.getMetadataObject(path);    
            JAXBContext context = JAXBContext.newInstance(KernelConfig.class);
            Unmarshaller u = context.createUnmarshaller();
            u.setSchema(null);
            kernelConfig = (KernelConfig) u.unmarshal(new DOMSource(mobj.getDocument().getDocumentElement()));
        } catch(MetadataNotFoundException e) {
            __.LOGGER.log(Level.INFO, "IAM-0089999", "Going to load KernelConfig with default settings");
            saveKernelConfig(kernelConfig);
        } catch(Exception e) {
            __.LOGGER.log(Level.WARNING, "IAM-0089999", "Going to load KernelConfig with default settings");
            __.LOGGER.log(Level.INFO, "IAM-0089999", e);
        }
        return kernelConfig;
    }
    
    /**
     * Marshals into a document fragment, then appends the fragment's content as the document root
     * before storing it. Failures are only logged.
     */
    private static void saveKernelConfig(KernelConfig kernelConfig) {
        try {
            Document doc = Platform.getDocumentBuilderFactory().newDocumentBuilder().newDocument();
            DOMResult result = new DOMResult(doc.createDocumentFragment());
            JAXBContext context = JAXBContext.newInstance(KernelConfig.class);
            Marshaller m = context.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            m.setSchema(null);
            m.marshal(kernelConfig, result);
            doc.appendChild(result.getNode());
            updateDocInMDS(doc);
        } catch(Exception e) {
            __.LOGGER.log(Level.WARNING, "IAM-0089999", "Unable to to create/update metadataobject :: " + path);
            __.LOGGER.log(Level.INFO, "IAM-0089999", e);
        }
    }
    
    /**
     * Deletes any existing object and then creates the new one, flushing both in one step only if
     * the session has changes. A failed flush cancels the pending changes.
     */
    private static void updateDocInMDS(Document newDoc) {
        MDSSession session = Platform.getMDSInstance().createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
        try {
            MetadataObject mo = session.getMetadataObject(path);
            session.deleteMetadataObject(mo.getReference());
        } catch(MetadataNotFoundException e) {
            __.LOGGER.log(Level.INFO, "IAM-0089999", "Going to create metadataobject :: " + path);
        } catch(Exception e) {
            __.LOGGER.log(Level.INFO, "IAM-0089999", e);
        }
        
        try {
            session.createMetadataObject(path, newDoc);
        } catch(Exception e) {
            __.LOGGER.log(Level.WARNING, "IAM-0089999", "Unable to create metadataobject :: " + path);
            __.LOGGER.log(Level.INFO, "IAM-0089999", e);
        }

        try {
            if(session.hasChanges()) {
                session.flushChanges();
            }
        } catch(Exception e) {
            session.cancelChanges();
            __.LOGGER.log(Level.INFO, "IAM-0089999", e);
        }
    }
}
