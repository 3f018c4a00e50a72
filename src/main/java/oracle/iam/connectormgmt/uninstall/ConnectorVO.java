/*
 * Collects names in four mutable lists that start empty, so a fresh object never returns null from
 * its getters. Getters hand out the live lists, so callers add names by calling add on them
 * directly.
 */
package oracle.iam.connectormgmt.uninstall;

import java.util.ArrayList;
import java.util.List;

/**
 * The objects a connector installed, read from its connector XML: resource objects, scheduled
 * tasks, lookups and adapters, by name.
 */
public class ConnectorVO {

	private List<String> resourceList = new ArrayList<String>();

	private List<String> scheduleTaskList = new ArrayList<String>();

	private List<String> lookupList = new ArrayList<String>();

	private List<String> adapterList = new ArrayList<String>();

	public List<String> getResourceList() {
		return resourceList;
	}

	/**
	 * The given list is stored as is, not copied, and a null argument makes the getter return
	 * null.
	 */
	public void setResourceList(List<String> resourceList) {
		this.resourceList = resourceList;
	}

	public List<String> getScheduleTaskList() {
		return scheduleTaskList;
	}

	public void setScheduleTaskList(List<String> scheduleTaskList) {
		this.scheduleTaskList = scheduleTaskList;
	}

	public List<String> getLookupList() {
		return lookupList;
	}

	public void setLookupList(List<String> lookupList) {
		this.lookupList = lookupList;
	}

	public List<String> getAdapterList() {
		return adapterList;
	}

	public void setAdapterList(List<String> adapterList) {
		this.adapterList = adapterList;
	}

	/**
	 * Empties all four lists.
	 */
	public void reset() {
		// New lists replace the old ones instead of clearing them, so any list a caller got
		// earlier keeps its names.
		resourceList = new ArrayList<String>();
		scheduleTaskList = new ArrayList<String>();
		lookupList = new ArrayList<String>();
		adapterList = new ArrayList<String>();
	}
}
