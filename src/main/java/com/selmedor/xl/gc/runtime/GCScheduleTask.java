/*
 * Runs one page-by-page reconciliation pass for a connector named by the scheduled task's
 * "Connector Name" attribute. It reads the IT resource's parameters, including the stored
 * timestamp, and gets a transport provider for pages and a format provider for parsing. Each
 * parsed record is validated, transformed and, when the reconciliation API does not say to ignore
 * it, turned into a reconciliation event with any multi-valued child data. A shared
 * success/failure tally can abort the run once a failure percentage is passed. The transport's
 * end() result is written back as the new timestamp for the next run.
 */
package com.selmedor.xl.gc.runtime;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Operations.GCOperationsIntf;
import Thor.API.Operations.tcITResourceInstanceOperationsIntf;
import Thor.API.Operations.tcReconciliationOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.gc.GCConstants;
import com.selmedor.xl.gc.exception.ProviderException;
import com.selmedor.xl.gc.exception.ReconciliationTransportException;
import com.selmedor.xl.gc.spi.ReconFormatProvider;
import com.selmedor.xl.gc.spi.ReconTransportProvider;
import com.selmedor.xl.gc.util.GCUtilities;
import com.selmedor.xl.gc.util.HashMapOIMRecord;
import com.selmedor.xl.gc.util.ProviderFacade;
import com.selmedor.xl.gc.util.TransformationEngine;
import com.selmedor.xl.gc.util.TransformationSource;
import com.selmedor.xl.gc.util.ValidationEngine;
import com.selmedor.xl.gc.vo.designtime.GenericAdapter;
import com.selmedor.xl.gc.vo.runtime.OIMRecord;
import com.selmedor.xl.gc.vo.runtime.TargetRecord;
import com.selmedor.xl.scheduler.tasks.SchedulerBaseTask;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.SuperRuntimeException;

public class GCScheduleTask extends SchedulerBaseTask {
	private static Logger logger = com.selmedor.util.logging.Logger.getLogger("Xellerate.GC.FrameworkReconciliation");
	
	/**
	 * Inner (non-static) class handing one parsed record to the validation and transformation
	 * engines, together with the IT resource parameters as a second named record; utility lookups
	 * go through the enclosing task.
	 */
	public class ReconRecordSource implements TransformationSource {
		private OIMRecord source;
		private OIMRecord itres;
		
		public ReconRecordSource (OIMRecord record, OIMRecord itresource){
			this.source = record;
			this.itres =  itresource;
		}
		
		public OIMRecord getSourceRecord() {
			return source;
		}
		
		public tcUtilityOperationsIntf getUtility(String utilityclass) throws tcAPIException {
			return GCScheduleTask.this.getUtility(utilityclass);
		}
		
		/**
		 * Only the name "ITResource" resolves, to the IT resource parameter record; any other name
		 * yields null, and a null name throws NullPointerException.
		 */
		public OIMRecord getOIMRecord(String recordName){
			if(recordName.equals("ITResource"))
				return this.itres;
				
			return null;
		}

	}
	protected void execute() {
		// Set only after transport.end() returns normally, so the finally block ends the transport
		// exactly when the main path did not.
		boolean alreadyEnded = false;
		ReconTransportProvider transport = null;
		try {
			String name = this.getAttribute("Connector Name");
			String itresource = this.getAttribute("ITResource");
			
			// Selects getFirstPage for the first iteration and getNextPage afterwards.
			boolean firstpass = true;
			ProviderFacade facade = ProviderFacade.getInstance();
			String timestamp = null;

			HashMap itmap = new HashMap();
			long itreskey = 0l;
			// Running totals used by every threshold check below; validation failures and API
			// failures both count as failures.
			int failures = 0;
			int success = 0;
			
			GCOperationsIntf gcops =  (GCOperationsIntf)this.getUtility(GCOperationsIntf.class.getName());
			tcITResourceInstanceOperationsIntf itresops = (tcITResourceInstanceOperationsIntf)this.getUtility(tcITResourceInstanceOperationsIntf.class.getName());
			tcReconciliationOperationsIntf reconops = (tcReconciliationOperationsIntf)this.getUtility(tcReconciliationOperationsIntf.class.getName());
			
			GenericAdapter adapterDef = gcops.lookup(name);

			boolean isTrusted = adapterDef.getTrustedSourceReconciliation();
			// "Full" recon lets the reconciliation API skip unchanged records through ignoreEvent;
			// any other type reconciles every childless record.
			boolean fullrecon =  adapterDef.getReconType().equals("Full");

			
			HashMap searchcriteria = new HashMap();
			searchcriteria.put("IT Resource.Name",itresource);
			tcResultSet result = itresops.findITResourceInstances(searchcriteria);
			// The IT resource key is attached to each record's parent data and used to update the
			// timestamp parameter at the end.
			itreskey  = result.getLongValue("IT Resource.Key");
			
			tcResultSet itrs = itresops.getITResourceInstanceParameters(itreskey);
			
			// Copies every IT resource parameter into itmap and picks out the stored timestamp,
			// which stays null if that parameter is absent.
			for(int i=0;i< itrs.getRowCount();i++){
				itrs.goToRow(i);
				if(itrs.getStringValue("IT Resources Type Parameter.Name").equals(GCConstants.TIMESTAMP_ITPARAM))
					timestamp = itrs.getStringValue("IT Resource.Parameter.Value");
				itmap.put(itrs.getStringValue("IT Resources Type Parameter.Name"), itrs.getStringValue("IT Resource.Parameter.Value"));
			}
			HashMapOIMRecord record = new HashMapOIMRecord(itmap);
			
			
			// Both providers are resolved from the adapter definition by kind; the transport is
			// kept outside the try so the finally block can end it.
			transport = (ReconTransportProvider)facade.getProvider(name, adapterDef.getReconTransport(),"ReconTransportProvider");
			ReconFormatProvider format = (ReconFormatProvider)facade.getProvider(name, adapterDef.getReconFormat(), "ReconFormatProvider");
			
            String roName = itresource;
            // Looks up the name of the form field of type "IT Resource" for the object named like
            // the IT resource; null means no such field, and the key is then not added.
            String orfName=getORF(itresource,itreskey);
			String sourceDateFormat = adapterDef.getSourceDateFormat();
			// Target format comes from the reconciliation API; together with the adapter's source
			// format it is passed to every date conversion below.
			String targetDateFormat = this.getDefaultDateFormat(reconops);
			
            
			// Loops until a page comes back null or empty, or the task is stopped; only these
			// exits reach the timestamp update after the loop.
			do {
				TargetRecord[] targetrecords = null;
				if (firstpass){
					targetrecords = transport.getFirstPage(adapterDef.getPageSize(),timestamp);
					firstpass = false;
				} else {
					targetrecords = transport.getNextPage(adapterDef.getPageSize());
				}

				if (targetrecords != null && targetrecords.length != 0) {
					OIMRecord[] oimrecords = format.parseRecords(targetrecords);
					for (int i = 0; i < oimrecords.length; i++) {
						
						// Pairs each parsed record with the IT resource parameters so validation
						// and transformation rules can read both.
						ReconRecordSource source = new ReconRecordSource(oimrecords[i], record);
						
						if(ValidationEngine.validate(source, adapterDef.getTargetField())){

							OIMRecord reconRecord;
							// Produces the parent data map and the named child data sets used for
							// event creation.
							reconRecord = TransformationEngine.transform(source, "Reconciliation",adapterDef.getReconFields());
							long eventID = -1; 
							Map parentData = reconRecord.getParentData();
							
                            if(null != orfName) {
                            	parentData.put(orfName, itreskey);	
                            }
                            
                            //Modify date format of all date type fields for Account if source & target date format does not match
                            GCUtilities gcUtilitiesObj = new GCUtilities();
                            
                            // The empty child name with false selects the parent-level date
                            // fields; the same call with a child name and true is used per child
                            // set below.
                            ArrayList dateTypeFields = gcUtilitiesObj.getDateTypeFields(adapterDef.getReconFields(),"",false);
                            gcUtilitiesObj.modifyDateFormat(dateTypeFields,parentData,sourceDateFormat,targetDateFormat);
                            
							boolean needToCreateRecon = false;
							
							// Decides reconciliation only for records without child data: full
							// recon asks ignoreEvent, other recon types always reconcile; records
							// with children keep false here and are decided per child below.
							if(fullrecon && ((reconRecord.getChildDataNames()==null)|| reconRecord.getChildDataNames().isEmpty())){ //Account has no child/MultiValue data
							
								// the if it's full recon, ask the api if we have to continue
								if(!reconops.ignoreEvent(roName, parentData)){
									needToCreateRecon = true;
								} 
							}else if(reconRecord.getChildDataNames()==null || reconRecord.getChildDataNames().isEmpty()){ //Account has no child/MultiValue data and should be reconciled
								
								needToCreateRecon = true;
							}
								
							// Trusted-source records get an event created with the flag true and
							// count as a success at once; this branch does not call
							// finishReconciliationEvent.
							if(needToCreateRecon && isTrusted){
								//in case of a trusted source... make sure you have to create this user...
								try {
									eventID = reconops.createReconciliationEvent(roName,parentData,true);
									success++;
								} catch(tcAPIException ex){
									logger.warn("Reconciliation Encountered error: ",ex);
									logger.warn("Parent Data -->"+source.getSourceRecord().getParentData());
									failures++;
									// The check runs only when both a threshold and a minimum
									// event count are set; e.g. with minimum 5 and threshold 25.0,
									// 3 failures and 7 successes give total 10 > 5 and 3*100/10 =
									// 30 > 25, so the run stops. Integer division truncates, so 1
									// of 3 gives 33.
									if((adapterDef.getValidationThreshold() > 0.0) && (adapterDef.getMinReconEvent() > 0)){
										if((success + failures) > adapterDef.getMinReconEvent()){
											if(((failures*100)/(success + failures)) > adapterDef.getValidationThreshold())
												throw new Exception("Stopping Reconciliation because too many validation failures are encountered: " + failures + " out of " + (success + failures) + " : Stop Reconciliation threshold: " + adapterDef.getValidationThreshold() + "% reached" );
										}
									}
								}
							} else {
								// Non-trusted path: a childless record creates its event here;
								// records with children only create one if a child set below is
								// not ignored.
								if(needToCreateRecon){
									try {
										eventID = reconops.createReconciliationEvent(roName,parentData,false);
									} catch(tcAPIException ex){
										logger.warn("Reconciliation Encountered error: ",ex);
										logger.warn("Parent Data -->"+source.getSourceRecord().getParentData());
										failures++;
										if((adapterDef.getValidationThreshold() > 0.0) && (adapterDef.getMinReconEvent() > 0)){
											if((success + failures) > adapterDef.getMinReconEvent()){
												if(((failures*100)/(success + failures)) > adapterDef.getValidationThreshold())
													throw new Exception("Stopping Reconciliation because too many validation failures are encountered: " + failures + " out of " + (success + failures) + " : Stop Reconciliation threshold: " + adapterDef.getValidationThreshold() + "% reached" );
											}
										}
										// A failed event creation skips the rest of this record,
										// so no child data is added and no finish is attempted.
										continue;
									}
								}
								Collection<String> childs = reconRecord.getChildDataNames();
								// Child sets are checked in turn; the first one
								// ignoreEventAttributeData does not ignore is enough to reconcile
								// the whole record.
								if(childs!=null && !childs.isEmpty()){
									if(childs.size() > 0){
										Iterator iter = childs.iterator();
											
										while(iter.hasNext()){
											String child = (String) iter.next();
												
											List childrecords = reconRecord.getChildDataSet(child);
											
											int size = 0;
											if(childrecords != null && (childrecords.size() > 0) ){
												size = childrecords.size();
											}
											// Sized from the child list, so an empty or null set
											// becomes a zero-length array still passed to
											// ignoreEventAttributeData.
											Map[] childMapArray = new Map[size];
											int x = 0;
											
											if(size > 0){
												Iterator iterator = childrecords.iterator();
												while(iterator.hasNext()){
													childMapArray[x++] = (Map)iterator.next();
		                                            //Modify date format of all date type multiattributedata readfields if source & target date format does not match
		                                            ArrayList childDateTypeFields = gcUtilitiesObj.getDateTypeFields(adapterDef.getReconFields(),child,true);
		                                            // x was already advanced, so x-1 is the map just
		                                            // stored; each child row gets the date conversion
		                                            // for that child's date fields.
		                                            gcUtilitiesObj.modifyDateFormat(childDateTypeFields,childMapArray[x-1],sourceDateFormat,targetDateFormat);
												}										
											}
											needToCreateRecon = !(reconops.ignoreEventAttributeData(roName,parentData,child,childMapArray));
											if(needToCreateRecon) break;
										}
									}								
									// When the event is created, every child set is added in bulk,
									// not only the one that triggered it; a failure on one child
									// is counted and the loop goes on with the next.
									if(needToCreateRecon) {
										eventID = reconops.createReconciliationEvent(roName,parentData,false);
										for (String child : childs) {
											try {
												List childrecords = reconRecord.getChildDataSet(child);
												reconops.addDirectBulkMultiAttributeData(eventID,child,childrecords);
												reconops.providingAllMultiAttributeData(eventID, child,adapterDef.isAllMultiAttributeData());
											} catch(tcAPIException ex){
												logger.warn("Reconciliation Encountered error: ",ex);
												logger.warn("Parent Data -->"+source.getSourceRecord().getParentData());
												failures++;
												if((adapterDef.getValidationThreshold() > 0.0) && (adapterDef.getMinReconEvent() > 0)){
													if((success + failures) > adapterDef.getMinReconEvent()){
														if(((failures*100)/(success + failures)) > adapterDef.getValidationThreshold())
															throw new Exception("Stopping Reconciliation because too many validation failures are encountered: " + failures + " out of " + (success + failures) + " : Stop Reconciliation threshold: " + adapterDef.getValidationThreshold() + "% reached" );
													}
												}
											}
										}
									
									}
								}
								
								// eventID stays -1 unless an event was created, so only created
								// events are finished and counted as successes here.
								if(eventID > 0) {
									reconops.finishReconciliationEvent(eventID);
									success ++;
								}
							}
						} 
						else {
							logger.warn("Record failed on Validation and therefore would not be Reconciled");
							logger.warn("Parent Data -->"+source.getSourceRecord().getParentData());
							failures++;
							if((adapterDef.getValidationThreshold() > 0.0) && (adapterDef.getMinReconEvent() > 0)){
								if((success + failures) > adapterDef.getMinReconEvent()){
									if(((failures*100)/(success + failures)) > adapterDef.getValidationThreshold())
										throw new Exception("Stopping Reconciliation because too many validation failures are encountered: " + failures + " out of " + (success + failures) + " : Stop Reconciliation threshold: " + adapterDef.getValidationThreshold() + "% reached" );
								}
							}
						}
					}
					
					// check if stop has been set ...
					if(this.isStopped()){
						// The stop flag is checked only after a whole page, so a stop request
						// takes effect at a page boundary.
						break;
					}
				} else {
					break;
				}
			} while(true);
			// The value returned by end() becomes the timestamp passed to getFirstPage on the next
			// run.
			timestamp = transport.end();
			alreadyEnded = true;
			searchcriteria.clear();
			searchcriteria.put(GCConstants.TIMESTAMP_ITPARAM,timestamp);
			itresops.updateITResourceInstanceParameters(itreskey,searchcriteria);
		} catch (Exception ex) {
			logger.error("Reconciliation Encountered error: ",ex);
			boolean failStatus = true;
			// A ProviderException whose cause is a ReconciliationTransportException with the "no
			// parent files" message (case-insensitive) is logged but does not mark the task as
			// failed; every other exception sets the result and success false.
			if((Object)ex instanceof ProviderException)
			{
				//Check For No .PARENT file Found in Recon Staging directory 
				Throwable exception = ex.getCause();
				if(exception!=null && (Object)exception instanceof ReconciliationTransportException)
				{
					String errMsg  =((ReconciliationTransportException)exception).getMessage();
					if(errMsg.equalsIgnoreCase("No Parent files in staging directory or necassary access(READ) permissions are missing"))
					{
						failStatus = false;
					}
				}
			}
			if(failStatus)
			{
				this.setResult(ex);
				this.setSuccess(false);
			}
			
			logger.warn("Though Reconciliation Scheduled task has encountered an error, " +
					"Reconciliation Transport providers have been \"ended\" smoothly. Any provider " +
					"operation that occurs during that \"end\" or \"clean-up\" phase would have been " +
					"executed e.g. Data archival. In case you want that data to be a part of next " +
					"Reconciliation execution, restore it from Staging. " +
					"Provider logs must be containing details about storage entities that would have " +
					"been archived");
		} finally {
			// Ends the transport after any exception, including one thrown by end() itself; a
			// ProviderException here is only logged, so it cannot replace the earlier outcome.
			if(!alreadyEnded){
				try {
					if(transport != null) transport.end();
				} catch(ProviderException pe){
					logger.error("Reconciliation Transport provider could not be ended finally: ",pe);
				}
			}			
		}

	}
	
    /**
     * Returns the field name from the first matching row, or null if none; the itreskey argument
     * does not enter the query.
     */
    private String getORF(String roName,long itreskey){
        String orfName = null;
        Connection con = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            con = Platform.getOperationalDS().getConnection();
            pstmt = con.prepareStatement("select orf_fieldname from orf where obj_key= (select obj_key from obj where obj_name = ? ) and orf_fieldType=?");
            pstmt.setString(1,roName);
            pstmt.setString(2,"IT Resource");
            rs = pstmt.executeQuery();
            if(rs.next()) {
                orfName = rs.getString(1);
            } 
        }
        catch (Exception e) {
            // Any failure, including getting a connection, surfaces as SuperRuntimeException and
            // aborts execute through its catch block.
            throw new SuperRuntimeException();
        }
        finally {
            // Result set, statement and connection are closed in reverse order of opening, each in
            // its own try so one failed close does not skip the others.
            if(null != rs) {
                try {
                    rs.close();
                }
                catch(SQLException exc) {}
            }
            if(null != pstmt) {
                try {
                    pstmt.close();
                }
                catch(SQLException exc) {}
            }
            if(null != con) {
                try {
                    con.close();
                }
                catch(SQLException exc) {}
            }
        }
        return orfName;
    }

    /**
     * Runs the same lookup as getORF but writes the IT resource key straight into the given parent
     * data map under the found field name.
     */
    private void populateITRes(Map parentData, String roName,long itreskey){
        Connection con = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            con = Platform.getOperationalDS().getConnection();
            pstmt = con.prepareStatement("select orf_fieldname from orf where obj_key= (select obj_key from obj where obj_name = ? ) and orf_fieldType=?");
            pstmt.setString(1,roName);
            pstmt.setString(2,"IT Resource");
            rs = pstmt.executeQuery();
            if(rs.next()) {
                String orfName = rs.getString(1);
                parentData.put(orfName, itreskey);
            }
        }
        catch (Exception e) {
            throw new SuperRuntimeException();
        }
        finally {
            if(null != rs) {
                try {
                    rs.close();
                }
                catch(SQLException exc) {}
            }
            if(null != pstmt) {
                try {
                    pstmt.close();
                }
                catch(SQLException exc) {}
            }
            if(null != con) {
                try {
                    con.close();
                }
                catch(SQLException exc) {}
            }
        }
    }

    /**
     * Rethrows a lookup failure as a new tcAPIException carrying a fixed message and the original
     * as its cause.
     */
    private String getDefaultDateFormat(tcReconciliationOperationsIntf reconops) throws tcAPIException {
        String dateFormat = "";
        try {
            dateFormat = reconops.getDefaultDateFormat();            
        }catch (tcAPIException ex) {
            throw new tcAPIException("Unable to retrieve default date format" , ex);
        }
        return dateFormat;
    }
    
}
