/*
 * Declares export operations as abstract methods, built on tcUtilityOperationsIntf. Nearly every
 * argument and result is a raw Collection, so element types are not fixed by these signatures.
 * Each method declares only tcAPIException.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;

import java.util.Collection;

/**
 * The operations that tcExportOperationsIntfDelegate serves, with the delegate's signatures and
 * throws clauses.
 */
public abstract interface tcExportOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * Takes two Strings and returns a Collection.
   */
  public abstract Collection findObjects(String searchType, String searchKey)
    throws tcAPIException;

  /**
   * Takes and returns a Collection.
   */
  public abstract Collection getDependencies(Collection exportObjectsDetails)
    throws tcAPIException, tcAPIException;

  public abstract Collection getExportView()
    throws tcAPIException, tcAPIException;

  /**
   * Takes a Collection and a String and returns a String.
   */
  public abstract String getExportXML(Collection attrs, String serControlInfo)
    throws tcAPIException, tcAPIException;

  /**
   * Takes no argument.
   */
  public abstract Collection retrieveCategories()
    throws tcAPIException;

  public abstract Collection retrieveChildren(Collection exportObjectDetails)
    throws tcAPIException;

  /**
   * Takes and returns a Collection.
   */
  public abstract Collection retrieveDependencyTree(Collection exportObjectsDetails)
    throws tcAPIException, tcAPIException;

  /**
   * Takes and returns a Collection.
   */
  public abstract Collection arrangeSelectionAsATree(Collection exportObjectDetails)
    throws tcAPIException;
}
