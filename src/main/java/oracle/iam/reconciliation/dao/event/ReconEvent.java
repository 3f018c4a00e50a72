/*
 * Maps one reconciliation event row together with its child match records, and links it to its
 * batch through EclipseLink indirection. Each addTo method appends a child to its collection and
 * points the child back at this event, while each removeFrom method takes the child out and nulls
 * a field on it that refers to this event. The no-argument constructor builds empty collections
 * and an empty ValueHolder, and the List getters return those same objects cast to List, so
 * callers read and change the live data rather than a copy.
 */
package oracle.iam.reconciliation.dao.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.ValueHolderInterface;

/**
 * 
 * This is ReconEvent Object of the Database entity table
 * 
 */
public class ReconEvent implements Serializable {
    
	/**
	 * A fixed value keeps serialized instances readable after the class is recompiled, as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = 4717686175596071815L;
	/**
	 * These six raw collections are filled with typed match objects only through the addTo
	 * methods; the protected getters and setters exist for the mapping layer.
	 */
	private Collection reconChildMatchCollection;
	private Collection reconOrgMatchCollection;
	private Collection reconHistoryCollection;
	private Collection reconUserMatchCollection;
	private Collection reconEventAssignmentCollection;
	private Collection reconAccountMatchCollection;
	/**
	 * The batch is reached through this holder, so getReconBatch goes through getValue, which
	 * under EclipseLink indirection can load the batch on first access.
	 */
	private ValueHolderInterface reconBatch;

	/**
	 * The Event key which represents this recon event
	 */
	private Long reKey;
	/**
	 * The recon job key associated with this event
	 */
	private Long rjKey;
	/**
	 * The Object key
	 */
	private Long objKey;
	/**
	 * The User key
	 */
	private Long usrKey;
	private Long actKey;
	private Long orcKey;
	/**
	 * The no of times this event has been attempted
	 */
	private Long reRetryCount;
	/**
	 * The entity type of this event
	 */
	private String reEntityType;
	/**
	 * The change event type
	 */
	private String reChangeType;
	/**
	 * The event status
	 */
	private String reStatus;
	/**
	 * The link source
	 */	
	private String reLinkSource;
	/**
	 * The reason recorded for this event
	 */
	private String reReason;
	/**
	 * The note associated with this event, truncated to 2000 characters
	 */
	private String reNote;
	/**
	 * The event create date
	 */
	private Date reCreate;
	/**
	 * The event creator
	 */
	private Long reCreator;
	/**
	 * The event modify date
	 */
	private Date reModify;
	/**
	 * The event modifier
	 */
	private Long reModifier;
	/**
	 * The row version of the recon event
	 */
	private Long reRowver;
	
	private Long ugpKey;
	
    /**
     * Only reconRoleMatchCollection is created by the no-argument constructor; the member and
     * hierarchy collections below stay null until their setters are called.
     */
    private Collection<ReconRoleMatch> reconRoleMatchCollection;
    private Collection<ReconRoleMemberMatch> reconRoleMemberMatchCollection;
    
    private Long parentUgpKey;
    
    private Collection<ReconRoleHierarchyMatch> reconRoleHierarchyMatchCollection;
    
    private String reKeyField;
    
    private Date reActionDate;
    
    /**
     * Kept as a nullable Boolean and returned unchanged by isAllMultiValAttrData, so callers must
     * handle null as well as true and false.
     */
    private Boolean multiValAllData;
	

	/**
	 * Creates seven empty ArrayLists (child, org, history, user, assignment, account and role
	 * match) and an empty holder, so the addTo methods and setReconBatch work straight away.
	 */
	public ReconEvent() {
		reconChildMatchCollection = new ArrayList();
		reconOrgMatchCollection = new ArrayList();
		reconHistoryCollection = new ArrayList();
		reconUserMatchCollection = new ArrayList();
		reconEventAssignmentCollection = new ArrayList();
		reconAccountMatchCollection = new ArrayList();
		reconRoleMatchCollection = new ArrayList();
		
		reconBatch = new ValueHolder();
	}

	/**
	 * Calls this() first so the collections and holder exist. Note the argument order: eventType
	 * goes into reChangeType and entityType into reEntityType. Only the job's key is copied, and
	 * job must not be null.
	 */
	public ReconEvent(String eventType, String entityType, ReconJob job) {
      this();
      this.reEntityType = entityType;
      this.reChangeType = eventType;
      this.rjKey = job.getRjKey();
	}

	/**
	 * Does not chain to this(), so every collection and the batch holder stay null here; only
	 * reKey is set.
	 */
	public ReconEvent(Long eventId) {
		reKey = eventId;
	}

	/**
	 * Keeps both sides in step: after this call the match is in the list and its setReconEvent has
	 * been given this event.
	 */
	public void addToReconAccountMatchCollection(ReconAccountMatch aReconAccountMatch)
	{
		reconAccountMatchCollection.add(aReconAccountMatch);
		aReconAccountMatch.setReconEvent(this);
	}

	public void addToReconChildMatchCollection(ReconChildMatch aReconChildMatch)
	{
		reconChildMatchCollection.add(aReconChildMatch);
		aReconChildMatch.setReconEvent(this);
	}

	public void addToReconEventAssignmentCollection(ReconEventAssignment aReconEventAssignment)
	{
		reconEventAssignmentCollection.add(aReconEventAssignment);
		aReconEventAssignment.setReconEvent(this);
	}

	public void addToReconHistoryCollection(ReconHistory aReconHistory)
	{
		reconHistoryCollection.add(aReconHistory);
		aReconHistory.setReconEvent(this);
	}

	public void addToReconOrgMatchCollection(ReconOrgMatch aReconOrgMatch)
	{
		reconOrgMatchCollection.add(aReconOrgMatch);
		aReconOrgMatch.setReconEvent(this);
	}

	public void addToReconUserMatchCollection(ReconUserMatch aReconUserMatch)
	{
		reconUserMatchCollection.add(aReconUserMatch);
		aReconUserMatch.setReconEvent(this);
	}

	public Long getActKey()
	{
		return actKey;
	}

	public Long getObjKey()
	{
		return objKey;
	}

	public Long getOrcKey()
	{
		return orcKey;
	}

	public String getReChangeType()
	{
		return reChangeType;
	}

	public Date getReCreate()
	{
		return reCreate;
	}

	public Long getReCreator()
	{
		return reCreator;
	}

	public String getReEntityType()
	{
		return reEntityType;
	}

	public Long getReKey()
	{
		return reKey;
	}

	public Long getReModifier()
	{
		return reModifier;
	}

	public Date getReModify()
	{
		return reModify;
	}

	public Long getReRowver()
	{
		return reRowver;
	}

	public String getReStatus()
	{
		return reStatus;
	}
	public String getReNote(){
		return reNote;
	}

	/**
	 * Returns the backing collection itself, not a copy, so changes made through it bypass the
	 * back-link that addTo sets.
	 */
	protected Collection getReconAccountMatchCollection()
	{
		return reconAccountMatchCollection;
	}

	protected Collection getReconChildMatchCollection()
	{
		return reconChildMatchCollection;
	}

	public Collection getReconEventAssignmentCollection()
	{
		return reconEventAssignmentCollection;
	}

	protected Collection getReconHistoryCollection()
	{
		return reconHistoryCollection;
	}

	protected Collection getReconOrgMatchCollection()
	{
		return reconOrgMatchCollection;
	}

	protected Collection getReconUserMatchCollection()
	{
		return reconUserMatchCollection;
	}

	/**
	 * Cast of whatever the holder yields; for a fresh event from the no-argument constructor
	 * nothing has been set, so this returns null until setReconBatch is called.
	 */
	public ReconBatch getReconBatch()
	{
		return (ReconBatch) reconBatch.getValue();
	}

	/**
	 * Exposes the holder itself rather than its value; paired with setRbKeyHolder so the mapping
	 * layer can install its own indirection holder.
	 */
	protected ValueHolderInterface getRbKeyHolder()
	{
		return reconBatch;
	}

	public Long getUsrKey()
	{
		return usrKey;
	}

	/**
	 * Unlike the other remove methods, this one clears the match's reKey instead of calling
	 * setReconEvent(null).
	 */
	public void removeFromReconAccountMatchCollection(ReconAccountMatch aReconAccountMatch)
	{
		reconAccountMatchCollection.remove(aReconAccountMatch);
		aReconAccountMatch.setReKey(null);
	}

	public void removeFromReconChildMatchCollection(ReconChildMatch aReconChildMatch)
	{
		reconChildMatchCollection.remove(aReconChildMatch);
		aReconChildMatch.setReconEvent(null);
	}

	public void removeFromReconEventAssignmentCollection(ReconEventAssignment aReconEventAssignment)
	{
		reconEventAssignmentCollection.remove(aReconEventAssignment);
		aReconEventAssignment.setReconEvent(null);
	}

	public void removeFromReconHistoryCollection(ReconHistory aReconHistory)
	{
		reconHistoryCollection.remove(aReconHistory);
		aReconHistory.setReconEvent(null);
	}

	public void removeFromReconOrgMatchCollection(ReconOrgMatch aReconOrgMatch)
	{
		reconOrgMatchCollection.remove(aReconOrgMatch);
		aReconOrgMatch.setReconEvent(null);
	}

	public void removeFromReconUserMatchCollection(ReconUserMatch aReconUserMatch)
	{
		reconUserMatchCollection.remove(aReconUserMatch);
		aReconUserMatch.setReconEvent(null);
	}

	public void setActKey(Long actKey)
	{
		this.actKey = actKey;
	}

	public void setObjKey(Long objKey)
	{
		this.objKey = objKey;
	}

	public void setOrcKey(Long orcKey)
	{
		this.orcKey = orcKey;
	}

	public void setReChangeType(String reChangeType)
	{
		this.reChangeType = reChangeType;
	}

	public void setReCreate(Date reCreate)
	{
		this.reCreate = reCreate;
	}

	public void setReCreator(Long reCreator)
	{
		this.reCreator = reCreator;
	}

	public void setReEntityType(String reEntityType)
	{
		this.reEntityType = reEntityType;
	}

	public void setReKey(Long reKey)
	{
		this.reKey = reKey;
	}

	public void setReModifier(Long reModifier)
	{
		this.reModifier = reModifier;
	}

	public void setReModify(Date reModify)
	{
		this.reModify = reModify;
	}

	public void setReRowver(Long reRowver)
	{
		this.reRowver = reRowver;
	}

	public void setReStatus(String reStatus)
	{
		this.reStatus = reStatus;
	}
	
	/**
	 * Caps the note at 2000 characters: a 2500-character note keeps its first 2000, an exactly
	 * 2000-character note is stored as is, and null is stored as null.
	 */
	public void setReNote(String note){
		if(note != null && note.length() > 2000){
			note = note.substring(0, 2000);
		}
		this.reNote = note;
	}

	protected void setReconAccountMatchCollection(Collection reconAccountMatchCollection)
	{
		this.reconAccountMatchCollection = reconAccountMatchCollection;
	}

	protected void setReconChildMatchCollection(Collection reconChildMatchCollection)
	{
		this.reconChildMatchCollection = reconChildMatchCollection;
	}

	protected void setReconEventAssignmentCollection(Collection reconEventAssignmentCollection)
	{
		this.reconEventAssignmentCollection = reconEventAssignmentCollection;
	}

	protected void setReconHistoryCollection(Collection reconHistoryCollection)
	{
		this.reconHistoryCollection = reconHistoryCollection;
	}

	protected void setReconOrgMatchCollection(Collection reconOrgMatchCollection)
	{
		this.reconOrgMatchCollection = reconOrgMatchCollection;
	}

	protected void setReconUserMatchCollection(Collection reconUserMatchCollection)
	{
		this.reconUserMatchCollection = reconUserMatchCollection;
	}

	/**
	 * Puts the batch into the existing holder rather than replacing the holder, so a holder
	 * installed by setRbKeyHolder is kept.
	 */
	public void setReconBatch(ReconBatch reconBatch)
	{
		this.reconBatch.setValue(reconBatch);
	}

	protected void setRbKeyHolder(ValueHolderInterface rbKeyHolder)
	{
		this.reconBatch = rbKeyHolder;
	}

	public void setUsrKey(Long usrKey)
	{
		this.usrKey = usrKey;
	}

	/**
	 * Cast of the live collection; if the protected setter installed a Collection that is not a
	 * List, this cast throws ClassCastException.
	 */
	public List<ReconAccountMatch> getReconAccountMatchList(){
		return (List) reconAccountMatchCollection;
	}
	
	public List<ReconUserMatch> getReconUserMatchList(){
		return (List) reconUserMatchCollection; 
	}
	
	public List<ReconOrgMatch> getReconOrgMatchList(){
		return (List) reconOrgMatchCollection;
	}
	
	public List<ReconChildMatch> getReconChildMatchList(){
		return (List) reconChildMatchCollection;
	}

	/**
	 * @return the reRetryCount
	 */
	public Long getReRetryCount() {
	
		return reRetryCount;
	}

	/**
	 * @param reRetryCount the reRetryCount to set
	 */
	public void setReRetryCount(Long reRetryCount) {
	
		this.reRetryCount = reRetryCount;
	}

	/**
	 * @return the reLinkSource
	 */
	public String getReLinkSource() {
	
		return reLinkSource;
	}

	/**
	 * @param reLinkSource the reLinkSource to set
	 */
	public void setReLinkSource(String reLinkSource) {
	
		this.reLinkSource = reLinkSource;
	}

	/**
	 * @return the reReason
	 */
	public String getReReason() {
	
		return reReason;
	}

	/**
	 * @param reReason the reReason to set
	 */
	public void setReReason(String reReason) {
	
		this.reReason = reReason;
	}

	public Long getRjKey() {
		return rjKey;
	}

	public void setRjKey(Long newrjKey) {
		this.rjKey = newrjKey;
	}
	/**
	 * @return the ugpKey
	 */
	public Long getUgpKey() {
	
		return ugpKey;
	}

	/**
	 * @param ugpKey the ugpKey to set
	 */
	public void setUgpKey(Long ugpKey) {
	
		this.ugpKey = ugpKey;
	}

    
    
	public List<ReconRoleMatch> getReconRoleMatchList(){
		return (List) reconRoleMatchCollection;
	}
	
    /**
     * Stores the caller's list by reference, so later changes to that list show up in this event.
     */
    public void setReconRoleMatchList(List<ReconRoleMatch> reconRoleMatchCollection){
        this.reconRoleMatchCollection = reconRoleMatchCollection;
    }
	
	public List<ReconRoleMemberMatch> getReconRoleMemberMatchList(){
		return (List) reconRoleMemberMatchCollection;
	}
	
    public void setReconRoleMemberMatchList(List<ReconRoleMemberMatch> reconRoleMemberMatchList){
        this.reconRoleMemberMatchCollection = reconRoleMemberMatchList;
    }

	/**
	 * @return the parentUgpKey
	 */
	public Long getParentUgpKey() {
	
		return parentUgpKey;
	}

	
	/**
	 * @param parentUgpKey the parentUgpKey to set
	 */
	public void setParentUgpKey(Long parentUgpKey) {
	
		this.parentUgpKey = parentUgpKey;
	}
	
	public List<ReconRoleHierarchyMatch> getReconRoleHierMatchList(){
		return (List) reconRoleHierarchyMatchCollection;
	}
	
    public void setReconRoleHierMatchList(List<ReconRoleHierarchyMatch> reconRoleHierarchyMatchList){
        this.reconRoleHierarchyMatchCollection = reconRoleHierarchyMatchList;
    }
    
    public void setReKeyField(String reKeyField) {
        this.reKeyField = reKeyField;
      }

      public String getReKeyField() {
        return this.reKeyField;
      }

      public void setReActionDate(Date reActionDate) {
        this.reActionDate = reActionDate;
      }

      public Date getReActionDate() {
        return this.reActionDate;
      }
	  
      /**
       * May return null when the flag was never set.
       */
      public Boolean isAllMultiValAttrData() {
        return multiValAllData;
      }

      public void setAllMultiValAttrData(Boolean multiValAllData) {
        this.multiValAllData = multiValAllData;
      }
}
