/*
 * Exposes the orchestration kernel to JMX clients as a dynamic open MBean with nine operations and
 * no attributes. The constructor builds the four composite types first and then the MBeanInfo that
 * refers to them. invoke picks a private method by operation name and casts the positional params
 * in the order declared in loadMbeanInfo. Those methods query the process engine, the handler
 * configuration or the orchestration service, and turn the results into string arrays or
 * CompositeData whose items are all strings. Most failures are flattened by processFailure into a
 * RuntimeException carrying the root cause's message and frames, while dump and upgrade return
 * stack traces as text.
 */
package oracle.iam.platform.kernel.impl;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.ReflectionException;
import javax.management.openmbean.ArrayType;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenDataException;
import javax.management.openmbean.OpenMBeanAttributeInfoSupport;
import javax.management.openmbean.OpenMBeanConstructorInfoSupport;
import javax.management.openmbean.OpenMBeanInfoSupport;
import javax.management.openmbean.OpenMBeanOperationInfo;
import javax.management.openmbean.OpenMBeanOperationInfoSupport;
import javax.management.openmbean.OpenMBeanParameterInfo;
import javax.management.openmbean.OpenMBeanParameterInfoSupport;
import javax.management.openmbean.OpenType;
import javax.management.openmbean.SimpleType;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.Event;
import oracle.iam.platform.kernel.Id;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.spi.ConditionalEventHandler;
import oracle.iam.platform.kernel.spi.EventHandler;
import oracle.iam.platform.kernel.vo.OrchestrationResult;

public class OrchestrationEngineMXBean implements DynamicMBean {
	/**
	 * ObjectName in domain:key=value form; nothing in this class reads it.
	 */
	public static final String beanName = "oracle.iam:type=Kernel,name=OrchestrationEngine";
	private CompositeType orchestrationResultType;
	private CompositeType eventHandlerType;
	private MBeanInfo mbeanInfo;
	private CompositeType processType;
	/**
	 * Shared by every getTime call; the pattern matches the "Date(MM-dd-yyyy HH:mm:ss)" hint shown
	 * to clients, and parsing uses the JVM default time zone.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
	private CompositeType eventType;

	/**
	 * The composite types must exist before loadMbeanInfo runs, because the operation descriptors
	 * use them as return types and would otherwise receive null.
	 */
	public OrchestrationEngineMXBean() throws Exception {
		orchestrationResultType = getOrchestrationResultType();
		eventHandlerType = getEventHandlerType();
		processType = getProcessType();
		eventType = getEventType();
		mbeanInfo = loadMbeanInfo();
	}

	@Override
	public MBeanInfo getMBeanInfo() {
		return mbeanInfo;
	}

	/**
	 * Parameter descriptors are built once and reused across operations; the order inside each
	 * array is the positional contract that invoke's casts depend on. Also assigns the mbeanInfo
	 * field as it returns.
	 */
	private MBeanInfo loadMbeanInfo() throws Exception {
		// This id-plus-name pair is the full signature of retry and findEventsForProcess, and its
		// elements lead the longer parameter lists.
		OpenMBeanParameterInfo[] processId = new OpenMBeanParameterInfo[2];
		processId[0] = new OpenMBeanParameterInfoSupport("processId", "Process Id", SimpleType.LONG);
		processId[1] = new OpenMBeanParameterInfoSupport("processName", "Process Name(case sensitive)", SimpleType.STRING);

		OpenMBeanParameterInfo entityType = new OpenMBeanParameterInfoSupport("entityType", "Entity Type(case sensitive)", SimpleType.STRING);
		OpenMBeanParameterInfo operation = new OpenMBeanParameterInfoSupport("operation", "Operation(case sensitive)", SimpleType.STRING);
		// Legal values come from the enum's toString, while getProcessList maps them back with
		// valueOf, which matches constant names; the round trip holds while toString returns the
		// name, the enum default.
		String[] legalValues = getStringListFromEnumList(oracle.iam.platform.kernel.Process.Status.values());
		OpenMBeanParameterInfo status = new OpenMBeanParameterInfoSupport("status", "Status", SimpleType.STRING, null, legalValues);

		legalValues = getStringListFromEnumList(ContextManager.ContextTypes.values());
		OpenMBeanParameterInfo context = new OpenMBeanParameterInfoSupport("contextType", "Context Type", SimpleType.STRING, null, legalValues);

		OpenMBeanParameterInfo createdOn = new OpenMBeanParameterInfoSupport("createdAfter", "Date(MM-dd-yyyy HH:mm:ss)", SimpleType.STRING);
		OpenMBeanParameterInfo modifiedOn = new OpenMBeanParameterInfoSupport("modifiedBefore", "Date(MM-dd-yyyy HH:mm:ss)", SimpleType.STRING);
		OpenMBeanParameterInfo detailed = new OpenMBeanParameterInfoSupport("detailed", "Detailed or summary info", SimpleType.BOOLEAN, Boolean.valueOf(false));
		OpenMBeanParameterInfo pageSize = new OpenMBeanParameterInfoSupport("pageSize", "Number of records per page", SimpleType.INTEGER);
		OpenMBeanParameterInfo pageNumber = new OpenMBeanParameterInfoSupport("pageNumber", "Page number", SimpleType.INTEGER);

		OpenMBeanParameterInfo fileLoc = new OpenMBeanParameterInfoSupport("file", "File path to writable location on file system", SimpleType.STRING);
		OpenMBeanParameterInfo appendFile = new OpenMBeanParameterInfoSupport("appendFile", "Append to existing file", SimpleType.BOOLEAN, Boolean.valueOf(false));

		// Nine slots, one per operation; slot order does not affect dispatch, since invoke matches
		// by name.
		OpenMBeanOperationInfo[] operations = new OpenMBeanOperationInfo[9];
		// Twelve entries in the order invoke casts them, params[0] through params[11]; dump takes
		// no detailed flag because it always asks for detailed processes.
		OpenMBeanParameterInfo[] dumpParams = { processId[0], processId[1], entityType, operation, status, createdOn, modifiedOn, context, pageSize, pageNumber, fileLoc, appendFile };
		operations[0] = new OpenMBeanOperationInfoSupport("dump", "Dump Orchestration/s to console or file", dumpParams, SimpleType.STRING, OpenMBeanOperationInfoSupport.INFO);

		operations[1] = new OpenMBeanOperationInfoSupport("retry", "Retries Orchestration", processId, orchestrationResultType, OpenMBeanOperationInfoSupport.ACTION);

		OpenMBeanParameterInfo[] handlerParams = { entityType, operation };
		operations[2] = new OpenMBeanOperationInfoSupport("findEventHandlers", "Eventhandlers for an Orchestration", handlerParams, new ArrayType(1, eventHandlerType), OpenMBeanOperationInfoSupport.INFO);

		operations[3] = new OpenMBeanOperationInfoSupport("listEntityTypes", "List of supported entity types", null, new ArrayType(1, SimpleType.STRING), OpenMBeanOperationInfoSupport.INFO);

		OpenMBeanParameterInfo[] operationParams = { entityType };
		operations[4] = new OpenMBeanOperationInfoSupport("findOperations", "Configured Operations for an entity type", operationParams, new ArrayType(1, SimpleType.STRING), OpenMBeanOperationInfoSupport.INFO);

		// Eleven entries with detailed at index 8, before the paging pair; this differs from
		// dump's layout, so the two invoke branches cast different slots.
		OpenMBeanParameterInfo[] findProcessParams = { processId[0], processId[1], entityType, operation, status, createdOn, modifiedOn, context, detailed, pageSize, pageNumber };
		operations[5] = new OpenMBeanOperationInfoSupport("findProcess", "Searches on persisted processes", findProcessParams, new ArrayType(1, processType), OpenMBeanOperationInfoSupport.INFO);

		operations[6] = new OpenMBeanOperationInfoSupport("upgrade", "Upgrades Orchestration", new OpenMBeanParameterInfo[] { processId[0] }, SimpleType.STRING, OpenMBeanOperationInfoSupport.ACTION);

		OpenMBeanParameterInfo[] familyParams = { processId[0], processId[1], detailed };
		operations[7] = new OpenMBeanOperationInfoSupport("familyTree", "Returns family tree of a process", familyParams, new ArrayType(1, processType), OpenMBeanOperationInfoSupport.INFO);
		
		operations[8] = new OpenMBeanOperationInfoSupport("findEventsForProcess", "Returns all the events for a process in order of execution", processId , new ArrayType(1, eventType), OpenMBeanOperationInfoSupport.INFO);

		// No attributes, constructors or notifications are declared, which is why the attribute
		// accessors below are stubs.
		mbeanInfo = new OpenMBeanInfoSupport(getClass().getName(), "Manages Orchestration Engine", new OpenMBeanAttributeInfoSupport[0], new OpenMBeanConstructorInfoSupport[0], operations, new MBeanNotificationInfo[0]);

		return mbeanInfo;
	}

	/**
	 * Converts any array through toString, preserving order; an empty array gives an empty result.
	 */
	private String[] getStringListFromEnumList(Object[] objList) {
		int count = objList.length;
		String[] legalValues = new String[count];
		for (int i = 0; i < count; i++) {
			legalValues[i] = objList[i].toString();
		}

		return legalValues;
	}

	/**
	 * The bean declares no attributes, so every lookup returns null.
	 */
	@Override
	public Object getAttribute(String attribute) throws AttributeNotFoundException, MBeanException, ReflectionException {
		return null;
	}

	@Override
	public void setAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
		return;
	}

	@Override
	public AttributeList getAttributes(String[] attributes) {
		return null;
	}

	@Override
	public AttributeList setAttributes(AttributeList attributes) {
		return null;
	}

	@Override
	public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException {

		if (("retry".equals(actionName))) {
			return retry((Long) params[0], (String) params[1]);
		}

		if ("dump".equals(actionName)) {
			return dump((Long) params[0], (String) params[1], (String) params[2], (String) params[3], (String) params[4], (String) params[5], (String) params[6], (String) params[7], (Integer) params[8], (Integer) params[9], (String) params[10], (Boolean) params[11]);
		}

		if ("findEventHandlers".equals(actionName)) {
			return findEventHandlers((String) params[0], (String) params[1]);
		}

		if ("listEntityTypes".equals(actionName)) {
			return listEntityTypes();
		}

		if ("findOperations".equals(actionName)) {
			return findOperations((String) params[0]);
		}

		if ("findProcess".equals(actionName)) {
			return findProcess((Long) params[0], (String) params[1], (String) params[2], (String) params[3], (String) params[4], (String) params[5], (String) params[6], (String) params[7], (Boolean) params[8], (Integer) params[9], (Integer) params[10]);
		}

		if ("upgrade".equals(actionName)) {
			return upgrade((Long) params[0]);
		}

		if ("familyTree".equals(actionName)) {
			return familyTree((Long) params[0], (String) params[1], (Boolean) params[2]);
		}
		
		if ("findEventsForProcess".equals(actionName)) {
			return findEventsForProcess((Long) params[0], (String) params[1]);
		}
		
		// For example, an unknown name "foo" with signature {"java.lang.Long"} gives "Unknown
		// operation: foo signature: [java.lang.Long]".
		throw new RuntimeException("Unknown operation: " + actionName + " signature: " + Arrays.toString(signature));
	}

	@SuppressWarnings("unchecked")
	private CompositeData[] familyTree(Long processId, String processName, boolean detailed) {
		oracle.iam.platform.kernel.Process[] processList = null;
		try {
			processList = ProcessEngineImpl.getInstance().getProcessFamily(new Id(processId, processName), detailed);
		} catch (Throwable t) {
			throw processFailure(t);
		}

		return getProcessTabularData(processList);

	}

	/**
	 * Collects distinct entity types across all configured handlers; the HashSet collapses
	 * duplicates, so the returned order is unspecified.
	 */
	private String[] listEntityTypes() {
		HashSet<String> entityTypes = new HashSet<String>();
		HashMap<String, EventHandlerProxy> allhandlers = KernelObjFactory.getInstance().getOrchConfig().getAllHandlers();

		for (EventHandlerProxy handler : allhandlers.values()) {
			entityTypes.add(handler.getEntityType());
		}

		return entityTypes.toArray(new String[0]);
	}

	private String upgrade(Long processId) {
		// The service is cast to the implementation class because upgrade(Long) is called on it; a
		// non-upgraded environment returns early without touching the engine.
		OrchestrationEngineImpl engine = (OrchestrationEngineImpl) Platform.getService(OrchestrationEngine.class);
		StringWriter strWriter = null;

		try {
			if (!UpgradeEngine.instance.isUpgradedEnv()) {
				return "Not an upgraded environment";
			}

			Id id = engine.upgrade(processId);

			// A null Id from the engine means the process could not be upgraded, and the message
			// quotes the id that was passed in.
			if (null != id) {
				return "Successfully upgraded process " + id;
			} else {
				return "Cannot upgrade process " + processId;
			}
		} catch (Throwable e) {
			strWriter = new StringWriter();
			e.printStackTrace(new PrintWriter(strWriter, true));

			return strWriter.toString();
		}
	}

	/**
	 * A null entityType matches every handler; otherwise the match is exact and case sensitive, so
	 * handlers registered under another value such as "ANY" are skipped.
	 */
	private String[] findOperations(String entityType) {
		HashSet<String> operations = new HashSet<String>();
		HashMap<String, EventHandlerProxy> allhandlers = KernelObjFactory.getInstance().getOrchConfig().getAllHandlers();

		for (EventHandlerProxy handler : allhandlers.values()) {
			if (null != entityType && (!entityType.equals(handler.getEntityType()))) {
				continue;
			}

			operations.add(handler.getOperation());
		}

		return operations.toArray(new String[0]);
	}

	@SuppressWarnings("unchecked")
	private CompositeData[] findProcess(Long processId, String processName, String entityType, String operation, String status, String createdAfter, String modifiedBefore, String contextType,
			Boolean detailed, Integer pageSize, Integer pageNumber) {
		oracle.iam.platform.kernel.Process[] processList = null;
		try {
			processList = getProcessList(processId, processName, entityType, operation, status, createdAfter, modifiedBefore, contextType, detailed, pageSize, pageNumber);
		} catch (Throwable t) {
			throw processFailure(t);
		}

		return getProcessTabularData(processList);

	}

	/**
	 * Turns the string filters into a query-by-example BasicProcess. Null filters stay null,
	 * status and context names go through valueOf, which throws IllegalArgumentException on an
	 * unknown name, and the dates become epoch milliseconds.
	 */
	private oracle.iam.platform.kernel.Process[] getProcessList(Long processId, String processName, String entityType, String operation, String status, String createdAfter, String modifiedBefore,
			String contextType, Boolean detailed, Integer pageSize, Integer pageNumber) {
		oracle.iam.platform.kernel.Process.Status st = null != status ? oracle.iam.platform.kernel.Process.Status.valueOf(status) : null;
		ContextManager.ContextTypes ctxType = null != contextType ? ContextManager.ContextTypes.valueOf(contextType) : null;
		Long createdOn = getTime(createdAfter);
		Long modifiedOn = getTime(modifiedBefore);

		// The parsed creation and modification times fill the last two constructor positions.
		oracle.iam.platform.kernel.Process basicProcess = new BasicProcess(new Id(processId, processName), entityType, operation, st, null, null, null, null, 0, createdOn, modifiedOn);

		// A missing page size or page number is passed to the engine as 0.
		int pgSize = null == pageSize ? 0 : pageSize.intValue();
		int pgNumber = null == pageNumber ? 0 : pageNumber.intValue();
		return ProcessEngineImpl.getInstance().findProcess(basicProcess, ctxType, detailed, pgSize, pgNumber);
	}

	/**
	 * Null passes through as null. SimpleDateFormat.parse reads from the start of the text, and a
	 * ParseException is rethrown unchecked so callers need no checked handling.
	 */
	private Long getTime(String strDate) {
		if (null == strDate) {
			return null;
		}

		try {
			return dateFormat.parse(strDate).getTime();
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private String dump(Long processId, String processName, String entityType, String operation, String status, String createdAfter, String modifiedBefore, String contextType, Integer pageSize,
			Integer pageNumber, String fileLoc, Boolean append) {
		StringBuilder response = new StringBuilder();
		BufferedWriter writer = null;

		try {
			oracle.iam.platform.kernel.Process[] processList = getProcessList(processId, processName, entityType, operation, status, createdAfter, modifiedBefore, contextType, true, pageSize, pageNumber);
			int processCount = processList.length;

			if (null == fileLoc || (fileLoc.trim().equals(""))) {
				// For example, 10 matches produce a header naming 10, followed by dumps of only
				// the first 3.
				int consoleLimit = 3;

				// The header appears whenever there is more than one match, so it is added even
				// for 2 matches that all fit under the limit.
				if (processCount > 1) {
					response.append("Can dump maximum").append(consoleLimit).append(" out of ").append(processCount).append(" on Console.\n\n\n");
				}

				for (int i = 0; i < processCount && i < consoleLimit; i++) {
					response.append(((ProcessImpl) processList[i]).dump(true, true));
					response.append("\n==========================================\n");
				}
			} else {
				// A null append flag becomes false, so the file is overwritten.
				writer = new BufferedWriter(new FileWriter(fileLoc, null == append ? false : append.booleanValue()));

				for (oracle.iam.platform.kernel.Process process : processList) {
					writer.write(((ProcessImpl) process).dump(true, true));
					writer.write("\n==========================================\n");
				}

				// The data is flushed before the success message is built; closing happens in
				// finally, whether or not the write succeeded.
				writer.flush();

				response.append("Successfully written ").append(processCount).append(" process to file ").append(fileLoc);
			}
		} catch (Exception e) {
			StringWriter strWriter = new StringWriter();
			e.printStackTrace(new PrintWriter(strWriter, true));
			response = new StringBuilder(strWriter.toString());
		} finally {
			if (null != writer) {
				try {
					writer.close();
				} catch (IOException e) {
				}
			}
		}

		return response.toString();
	}

	/**
	 * Retries through the orchestration service and packs the process status and the result into
	 * the two string items of orchestrationResultType. String.valueOf turns a null result into
	 * "null". Exceptions are logged, then flattened by processFailure.
	 */
	private CompositeData retry(Long processId, String processName) {
		Id id = new Id(processId, processName);
		try {
			OrchestrationResult orchResult = Platform.getService(OrchestrationEngine.class).retry(id);

			Map<String, String> data = new HashMap<String, String>();
			data.put("status", orchResult.getProcessStatus().toString());
			data.put("result", String.valueOf(orchResult.getResult()));

			return new CompositeDataSupport(orchestrationResultType, data);
		} catch (Exception e) {
			__.LOGGER.log(Level.WARNING, "IAM-0089999", e);
			throw processFailure(e);
		}
	}

	// Unwraps to the root cause and rethrows it as a plain RuntimeException with the same message and stack trace
	private <T extends Throwable> RuntimeException processFailure(T e) {
		// Walks getCause until it returns null. The new exception gets no cause, so only the
		// root's message and frames survive and its type is lost; for example, a wrapper around a
		// ParseException becomes a RuntimeException carrying the ParseException's message.
		for (; null != e.getCause(); e = (T) e.getCause()) {
		}

		RuntimeException failure = new RuntimeException(e.getMessage());
		failure.setStackTrace(e.getStackTrace());

		return failure;
	}

	private CompositeType getOrchestrationResultType() throws Exception {
		// Item names must match the keys retry puts into its map, or CompositeDataSupport rejects
		// the data.
		return new CompositeType("OrchestrationResult", "Orchestration Result", new String[] { "status", "result" }, new String[] { "Status", "Result" }, new OpenType[] { SimpleType.STRING,
				SimpleType.STRING });
	}

	/**
	 * A handler matches when its entity type equals the argument or "ANY", and the same for its
	 * operation. For a null filter the handler value is replaced with null, and the candidate list
	 * {null, "ANY"} contains null, so that filter matches every handler. The TreeSet orders
	 * handlers by their natural ordering and drops any that compare equal.
	 */
	private CompositeData[] findEventHandlers(String entityType, String operation) {
		List<String> supportedEntityTypes = Arrays.asList(new String[] { entityType, "ANY" });
		List<String> supportedOperationTypes = Arrays.asList(new String[] { operation, "ANY" });
		Set<EventHandlerProxy> validhandlerList = new TreeSet<EventHandlerProxy>();
		HashMap<String, EventHandlerProxy> allhandlers = KernelObjFactory.getInstance().getOrchConfig().getAllHandlers();

		for (EventHandlerProxy handler : allhandlers.values()) {
			String handlerEntityType = null == entityType ? null : handler.getEntityType();
			String handlerOperation = null == operation ? null : handler.getOperation();

			if (supportedEntityTypes.contains(handlerEntityType) && supportedOperationTypes.contains(handlerOperation)) {
				validhandlerList.add(handler);
			}
		}

		try {
			return populateHandlerData(validhandlerList).toArray(new CompositeData[0]);
		} catch (Exception e) {
			__.LOGGER.log(Level.WARNING, "IAM-0089999", e);
			throw processFailure(e);
		}
	}

	/**
	 * Builds one CompositeData per handler, keyed exactly by getEventHandlerType's item names; a
	 * missing or extra key makes CompositeDataSupport throw OpenDataException.
	 */
	private ArrayList<CompositeData> populateHandlerData(Set<EventHandlerProxy> validhandlerList) throws OpenDataException {
		ArrayList<CompositeData> handlerList = new ArrayList<CompositeData>();

		for (EventHandlerProxy handlerProxy : validhandlerList) {
			Map<String, String> handlerData = new HashMap<String, String>();

			handlerData.put("class", handlerProxy.getClassName());
			handlerData.put("entityType", handlerProxy.getEntityType());
			handlerData.put("name", handlerProxy.getName());
			handlerData.put("operation", handlerProxy.getOperation());
			// A handler with no recorded exception shows an empty string rather than null.
			handlerData.put("exception", null == handlerProxy.getException() ? "" : handlerProxy.getException().getMessage());
			handlerData.put("order", String.valueOf(handlerProxy.getOrder()));
			handlerData.put("stage", String.valueOf(handlerProxy.getStage()));
			handlerData.put("sync", String.valueOf(handlerProxy.isSync()));
			handlerData.put("transactional", String.valueOf(handlerProxy.isTransactional()));

			EventHandler handler = handlerProxy.getHandler();
			// An empty string marks a proxy with no handler instance, which keeps that case
			// distinct from "false".
			handlerData.put("conditional", (null != handler) ? String.valueOf(handler instanceof ConditionalEventHandler) : "");

			handlerList.add(new CompositeDataSupport(eventHandlerType, handlerData));
		}

		return handlerList;
	}

	/**
	 * Item names double as descriptions, and every item is a string.
	 */
	private CompositeType getEventHandlerType() throws Exception {

		String[] handlerFieldNames = { "class", "entityType", "name", "operation", "exception", "order", "stage", "sync", "transactional", "conditional" };
		@SuppressWarnings("unchecked")
		OpenType<String>[] handlerFieldTypes = new OpenType[handlerFieldNames.length];
		// Filling from the names array keeps the type array the same length as the names, a
		// requirement of CompositeType.
		Arrays.fill(handlerFieldTypes, SimpleType.STRING);

		return new CompositeType("eventHandler", "Event Handler", handlerFieldNames, handlerFieldNames, handlerFieldTypes);
	}

	/**
	 * Names and descriptions are paired by position and share one string type, so both lists must
	 * keep the same length and order.
	 */
	private CompositeType getProcessType() throws OpenDataException {

		String[] processFieldNames = getProcessFieldNames();
		@SuppressWarnings("unchecked")
		OpenType<String>[] processFieldTypes = new OpenType[processFieldNames.length];
		Arrays.fill(processFieldTypes, SimpleType.STRING);

		String[] processFieldDescriptions = getProcessFieldDesc();

		return new CompositeType("process", "Process", processFieldNames, processFieldDescriptions, processFieldTypes);
	}
	
	/**
	 * Same pattern as getProcessType, over the event item names.
	 */
	private CompositeType getEventType() throws OpenDataException {
		String[] eventFieldNames = getEventFieldNames();
		@SuppressWarnings("unchecked")
		OpenType<String>[] eventFieldTypes = new OpenType[eventFieldNames.length];
		Arrays.fill(eventFieldTypes, SimpleType.STRING);

		String[] eventFieldDesc = getEventFieldDesc();
		return new CompositeType("event", "Event", eventFieldNames, eventFieldDesc, eventFieldTypes);
		
	}

	/**
	 * Order matters: getProcessTabularData fills values by walking this array with index++, so
	 * reordering entries would silently attach values to the wrong keys. It has 15 entries.
	 */
	private String[] getProcessFieldNames() {
		return new String[] { 
				"processId", 
				"entityType", 
				"operation",
				"status", 
				"startStage", 
				"stage",
				"changeType", 
				"parentId", 
				"bulkParentId", 
				"retryCount", 
				"createdOn",
				"modifiedOn", 
				"events", 
				"outOfBandEvents", 
				"target" 
				};
	}

	/**
	 * Must match getProcessFieldNames entry for entry; CompositeType pairs names with descriptions
	 * by index.
	 */
	private String[] getProcessFieldDesc() {
		return new String[] { 
				"Process Id", 
				"Entity Type", 
				"Operation", 
				"Status", 
				"Start Stage", 
				"Stage", 
				"Change Type", 
				"Parent Id", 
				"BulkParent Id", 
				"Retry Count", 
				"Created On",
				"Modified On", 
				"Events",
				"Out Of Band Events", 
				"Target" 
				};
	}
	
	/**
	 * findEventsForProcess fills values in this order with index++, so these 9 entries must keep
	 * their order.
	 */
	private String[] getEventFieldNames() {
		return new String[] { 
				"eventId", 
				"operation", 
				"status", 
				"stage", 
				"sync", 
				"order", 
				"handlerClass", 
				"result",
				"execTimeMillis"};
	}
	
	private String[] getEventFieldDesc() {
		return new String[] { 
				"Event Id", 
				"Operation", 
				"Status", 
				"Stage", 
				"Sync", 
				"Order", 
				"Handler Class", 
				"Result",
				"Execution Time(msec)"};
	}

	/**
	 * Returns null for a null array and an empty array for an empty one. One Calendar is reused
	 * for every conversion. Times are shown with Date.toString in the default time zone, not in
	 * dateFormat's pattern. Processes that are not ProcessImpl get empty strings for startStage,
	 * events, outOfBandEvents and target.
	 */
	private CompositeData[] getProcessTabularData(oracle.iam.platform.kernel.Process[] processList) {
		if (null == processList) {
			return null;
		}

		Calendar calender = Calendar.getInstance();
		ArrayList<CompositeData> processTable = new ArrayList<CompositeData>();
		String[] keys = getProcessFieldNames();

		for (oracle.iam.platform.kernel.Process p : processList) {
			Map<String, String> processDataMap = new HashMap<String, String>();
			// index steps through the 15 keys in order; for example, position 10 is createdOn and
			// position 14 is target.
			int index = 0;

			processDataMap.put(keys[index++], p.getProcessId().toString());
			// The entityType item is filled from the process's target type.
			processDataMap.put(keys[index++], p.getTargetType());
			processDataMap.put(keys[index++], p.getOperation());
			processDataMap.put(keys[index++], (null != p.getStatus()) ? p.getStatus().toString() : "");
			processDataMap.put(keys[index++], (p instanceof ProcessImpl && null != p.getStartStage()) ? p.getStartStage().toString() : "");
			processDataMap.put(keys[index++], (null != p.getStage()) ? p.getStage().toString() : "");
			processDataMap.put(keys[index++], (null != p.getChangeType()) ? p.getChangeType().toString() : "");
			processDataMap.put(keys[index++], (null != p.getParentId()) ? p.getParentId().toString() : "");
			processDataMap.put(keys[index++], (null != p.getBulkParentId()) ? p.getBulkParentId().toString() : "");
			processDataMap.put(keys[index++], "" + p.getRetryCount());

			// Null timestamps become empty strings, so every key still gets a value and index
			// stays in step.
			if (null != p.getCreatedOn()) {
				calender.setTimeInMillis(p.getCreatedOn().longValue());
				processDataMap.put(keys[index++], calender.getTime().toString());
			} else {
				processDataMap.put(keys[index++], "");
			}

			if (null != p.getModifiedOn()) {
				calender.setTimeInMillis(p.getModifiedOn().longValue());
				processDataMap.put(keys[index++], calender.getTime().toString());
			} else {
				processDataMap.put(keys[index++], "");
			}

			if (p instanceof ProcessImpl) {
				processDataMap.put(keys[index++], Arrays.asList(p.getEvents()).toString());
				processDataMap.put(keys[index++], Arrays.asList(p.getOutOfBandEvents()).toString());
				processDataMap.put(keys[index++], Utils.dump(((ProcessImpl) p).getTarget(), false, true));
			} else {
				processDataMap.put(keys[index++], "");
				processDataMap.put(keys[index++], "");
				processDataMap.put(keys[index++], "");
			}

			// CompositeDataSupport checks that the map's keys equal the type's item names; a
			// mismatch is flattened by processFailure and aborts the whole listing.
			try {
				CompositeData processData = new CompositeDataSupport(processType, processDataMap);
				processTable.add(processData);
			} catch (Exception e) {
				throw processFailure(e);
			}
		}

		return processTable.toArray(new CompositeData[0]);
	}
	
	/**
	 * Loads one process by id and name and lists its regular events, then its out-of-band events.
	 * Each event becomes a row keyed by getEventFieldNames; a null result shows as an empty
	 * string, and execution time comes from a cast to BasicEvent.
	 */
	private CompositeData[] findEventsForProcess(Long processId, String processName) {
		Id pid = new Id (processId, processName);
		ProcessImpl process = ProcessEngineImpl.getInstance().loadProcess(pid);
		// Copying into a new list means the addAll below does not change the process's own event
		// collection.
		ArrayList<Event> eventList = new ArrayList<Event>(process.getEvents());
		eventList.addAll(process.getOutOfBandEvents());
		ArrayList<CompositeData> eventTable = new ArrayList<CompositeData>();

		String[] keys = getEventFieldNames();
		for (Event event : eventList) {
			int index = 0;
			Map<String, String> items = new HashMap<String, String>();
			items.put(keys[index++], event.getEventId().toString());
			items.put(keys[index++], event.getOperation());
			items.put(keys[index++], event.getStatus().toString());
			items.put(keys[index++], event.getStage().toString());
			items.put(keys[index++], String.valueOf(event.isSync()));
			items.put(keys[index++], String.valueOf(event.getOrder()));
			items.put(keys[index++], event.getHandlerClass());
			items.put(keys[index++], (null != event.getResult()) ? Utils.dump(event.getResult(), false, true) : "");
			items.put(keys[index++], String.valueOf(((BasicEvent) event).getExecutionTimeInMillis()));

			try {
				CompositeData eventData = new CompositeDataSupport(eventType, items);
				eventTable.add(eventData);
			} catch (Exception e) {
				throw processFailure(e);
			}
		}

		return eventTable.toArray(new CompositeData[0]);		
	}
}
