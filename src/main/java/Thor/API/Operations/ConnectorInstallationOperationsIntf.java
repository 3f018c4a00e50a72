/*
 * Declares connector-installation operations on top of tcUtilityOperationsIntf. History records
 * are created and searched with raw Maps. Connector XML is handled as org.w3c.dom Document
 * objects. collectObjectsFromXML returns an ArrayList, and the cloning and upgrade methods take an
 * ArrayList parameter.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.tcResultSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

/**
 * The operations that ConnectorInstallationOperationsIntfDelegate serves, with the delegate's
 * signatures and throws clauses.
 */
public abstract interface ConnectorInstallationOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * Returns a long key and declares tcInvalidAttributeException for the attribute Map.
   */
  public abstract long createConnectorInstallationHistory(Map att)
    throws tcAPIException, tcInvalidAttributeException, tcAPIException;

  /**
   * Takes a long key and an attribute Map.
   */
  public abstract void updateConnectorInstallationHistory(long key, Map att)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getConnectorInstallationHistory(Map searchCriteria)
    throws tcAPIException, tcAPIException;

  /**
   * Reads a DOM Document with four String qualifiers and returns an ArrayList.
   */
  public abstract ArrayList collectObjectsFromXML(Document doc, String connectorName, String connVer, String ITResName, String objectType)
    throws tcAPIException, tcAPIException;

  /**
   * Works on the passed DOM Document and returns nothing.
   */
  public abstract void updateXMLforCloningOperation(Document doc, ArrayList oimObjects, String cloneConnectorName)
    throws tcAPIException, tcAPIException;

  /**
   * Takes two Documents and returns nothing.
   */
  public abstract void mergeXMLforUpgradeOperation(Document doc, Document existingDoc, ArrayList oimObjects, String cloneConnectorName)
    throws tcAPIException, tcAPIException;

  /**
   * Declares tcAPIException only once, unlike the other methods here.
   */
  public abstract void softDeleteITResInstanceParameter(String ITResName, String parameterName)
    throws tcAPIException;

  /**
   * Takes a List and returns a Map.
   */
  public abstract Map validateConnectorBeforeUpgrade(List oimObjects)
    throws tcAPIException, tcAPIException;
}
