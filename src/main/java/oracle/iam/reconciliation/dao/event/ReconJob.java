package oracle.iam.reconciliation.dao.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Holds a recon job row and its batches. Every constructor creates the batch
 * collection.
 */
public class ReconJob implements Serializable {
    
	private static final long serialVersionUID = 8887417261364989692L;
	private Collection reconBatchCollection;
	/**
	 * The Job key 
	 */
	private Long rjKey;
    /**
     * The Job name
     */
	private String rjName;
	/**
	 * The recon job status
	 */	
	private String rjJobStatus;

	/**
	 * The number of events associated with this job
	 */
	private Long rjEventCnt;

	/**
	 * The job start time
	 */
	private Date rjStartTime;
	/**
	 * The job end time
	 */
	private Date rjEndTime;
	/**
	 * The total time for which the job ran
	 */
	private Long rjTotalTime;
	/**
	 * The row version
	 */
	private Long rjRowver;

	public ReconJob(){
		reconBatchCollection = new ArrayList();
	}

	/**
	 * Creates an empty reconBatchCollection, so addToReconBatchCollection and getReconBatchList
	 * work on an instance built this way.
	 */
	public ReconJob(Long jobId, String jobName){
      reconBatchCollection = new ArrayList();
      this.rjKey = jobId;
	  this.rjName = jobName;
	}

    /**
     * Like the two-argument constructor, this creates an empty reconBatchCollection.
     */
    public ReconJob(Long jobId){
        reconBatchCollection = new ArrayList();
        this.rjKey = jobId;
    }  
	
	/**
	 * Copies the job's current rjKey into the batch. If rjKey is set or changed later, batches
	 * already added keep the old value.
	 */
	public void addToReconBatchCollection(ReconBatch aReconBatch)
	{
		reconBatchCollection.add(aReconBatch);
		aReconBatch.setRjKey(rjKey);
	}

	protected Collection getReconBatchCollection()
	{
		return reconBatchCollection;
	}

	public Date getRjEndTime()
	{
		return rjEndTime;
	}

	public String getRjJobStatus()
	{
		return rjJobStatus;
	}

	public Long getRjKey()
	{
		return rjKey;
	}

	public Long getRjRowver()
	{
		return rjRowver;
	}

	public Date getRjStartTime()
	{
		return rjStartTime;
	}

	public Long getRjTotalTime()
	{
		return rjTotalTime;
	}

	public String getRjName(){
		return rjName;
	}
	
	public Long getRjEventCnt(){
		return rjEventCnt;
	}

	protected void setReconBatchCollection(Collection reconBatchCollection)
	{
		this.reconBatchCollection = reconBatchCollection;
	}

	public void setRjEndTime(Date rjEndTime)
	{
		this.rjEndTime = rjEndTime;
	}

	public void setRjJobStatus(String rjJobStatus)
	{
		this.rjJobStatus = rjJobStatus;
	}

	public void setRjKey(Long rjKey)
	{
		this.rjKey = rjKey;
	}

	public void setRjRowver(Long rjRowver)
	{
		this.rjRowver = rjRowver;
	}

	public void setRjStartTime(Date rjStartTime)
	{
		this.rjStartTime = rjStartTime;
	}

	public void setRjTotalTime(Long rjTotalTime)
	{
		this.rjTotalTime = rjTotalTime;
	}

	public void setRjName(String newrjName){
		this.rjName = newrjName;
	}
	
	public void setRjEventCnt(Long newrjEventCnt){
		this.rjEventCnt = newrjEventCnt;
	}
	
	/**
	 * Returns the live collection cast to List, not a copy.
	 */
	public List<ReconBatch> getReconBatchList(){
		return (List) reconBatchCollection; 
	}
}
