/*
 * Result of a scan definition operation; the constructors forward a status, with or without an
 * entity id, to the base result class.
 */
package oracle.iam.ida.vo;

import java.io.Serializable;

import oracle.iam.platform.entitymgr.vo.AbstractEntityTypeManagerResult;

public class ScanDefinitionManagerResult extends AbstractEntityTypeManagerResult implements Serializable {

	public ScanDefinitionManagerResult(String status) {
		super(status);
	}

	public ScanDefinitionManagerResult(String entityId, String status) {
		super(entityId, status);
	}
	
	private static final long serialVersionUID = -6527674659715159934L;
}
