/*
 * Holds the pool settings for one connector bundle as a serializable value object: an id plus
 * idle, size, wait and eviction limits. The ATTRIBUTE enum pairs each field with its attribute
 * name, and ENTITY_NAME names the entity, so callers can address fields by string. The id can only
 * be given through a constructor, while the five limits also have setters.
 */
package oracle.iam.provisioning.vo;

import java.io.Serializable;

public class ConnectorBundlePoolConfig implements Serializable{

	private static final long serialVersionUID = 1L;
	
	public static String ENTITY_NAME = "ConnectorBundlePoolConfiguration";

	public enum ATTRIBUTE {   

		ID("id"),
		MAXIDLE("maxIdle"),
		MAXOBJECTS("maxObjects"),
		MAXWAIT("maxWait"),
		MINEVICTABLEIDLETIME("minEvictableIdleTime"),
		MINIDLE("minIdle");

		private String id;
		ATTRIBUTE(String id){this.id = id;}

		public String getId() { return id;}

	}	


	
	    private String id;
		private int maxIdle; 
	    private int maxObjects; 
	    private long maxWait; 
	    private long minEvictableIdleTime; 
	    private int minIdle; 
	    
	    /**
	     * Sets every limit to zero; the other constructors call this first, so any limit they are
	     * not given stays zero.
	     */
	    public ConnectorBundlePoolConfig() {
	    	maxIdle = 0;
	    	maxObjects = 0;
	    	maxWait = 0;
	    	minEvictableIdleTime = 0;
	    	minIdle = 0;
	    }
	    
	    public ConnectorBundlePoolConfig(String id) {
	    	this();
	    	this.id = id;
	    }
	    
	    /**
	     * Values are stored as given, with no range checks, so negative or zero limits pass
	     * through unchanged.
	     */
	    public ConnectorBundlePoolConfig(String id, int maxIdle, int maxObjects, long maxWait, long minEvictableIdleTime, int minIdle) {
	    	this();
	    	this.id = id;
	    	this.maxIdle = maxIdle;
	    	this.maxObjects = maxObjects;
	    	this.maxWait = maxWait;
	    	this.minEvictableIdleTime = minEvictableIdleTime;
	    	this.minIdle = minIdle;	    	
	    }

		public String getId() {
			return id;
		}


		public int getMaxIdle() {
			return maxIdle;
		}


		public void setMaxIdle(int maxIdle) {
			this.maxIdle = maxIdle;
		}


		public int getMaxObjects() {
			return maxObjects;
		}


		public void setMaxObjects(int maxObjects) {
			this.maxObjects = maxObjects;
		}


		public long getMaxWait() {
			return maxWait;
		}


		public void setMaxWait(long maxWait) {
			this.maxWait = maxWait;
		}


		public long getMinEvictableIdleTime() {
			return minEvictableIdleTime;
		}


		public void setMinEvictableIdleTime(long minEvictableIdleTime) {
			this.minEvictableIdleTime = minEvictableIdleTime;
		}


		public int getMinIdle() {
			return minIdle;
		}


		public void setMinIdle(int minIdle) {
			this.minIdle = minIdle;
		}

	

}
