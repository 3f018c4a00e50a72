/*
 * Collects named stop watches for many threads and renders text timing reports. Each thread gets
 * its own name-to-watch map inside threadWatchMap, created on first use by getWatchMap. Because of
 * that, getStopWatch and clear touch only the calling thread's watches, while allSRMStopWatchNames
 * records every name handed out on any thread. The two per-thread reports read only the caller's
 * map. preetyPrintAllThreadsStopWatches walks the global name set and gathers each name's watch
 * from every thread's map.
 */
package oracle.iam.oimcommon.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;

public class MTSRMStopWatches implements Serializable {
	private final static long serialVersionUID = 1L;

	private String name;
	Map<Thread, Map<String, SRMStopWatch>>  threadWatchMap = 
	   new ConcurrentHashMap<Thread, Map<String, SRMStopWatch>>();
	Set<String>  allSRMStopWatchNames = 
	   Collections.synchronizedSet(new HashSet<String>());
	
	/**
	 * Shared start point for the Total Time line; clear() from any thread resets it for all
	 * threads.
	 */
	long startTime = System.currentTimeMillis();

	private static String format = "%1$-30s : %2$8.2f [sec] %3$12s [obj/min]\n";

	private static final String FORMAT2H = "%-55s:%18s %18s %24s\n";
	private static final String FORMAT2 = "%-55s:%18d %18.2f %24d\n";
	private static final int SEP_LEN = 120;

	public MTSRMStopWatches(String name) {
		this.name = name;
	}
	
	/**
	 * The get-then-put needs no lock because the key is the current thread, so only that thread
	 * ever inserts its own entry.
	 */
	private Map<String, SRMStopWatch> getWatchMap() {
		Map<String, SRMStopWatch>  watchMap = threadWatchMap.get(Thread.currentThread());
		if (watchMap == null) {
			watchMap =  new ConcurrentHashMap<String, SRMStopWatch>();
			threadWatchMap.put(Thread.currentThread(), watchMap);
		}
		return watchMap;
	}
	
	
	public String preetyPrintStopWatches(long count) {
		StringBuffer sb = new StringBuffer();
		sb.append(getName() + "\n (" + Thread.currentThread() + "), Count:"+count+"\n");
		sb.append(StringUtils.repeat("=", 70) + "\n");
		
		
		Map<String, SRMStopWatch>  watchMap = getWatchMap();
		
		List<String> watchNames =  new ArrayList<String>(watchMap.keySet());
		java.util.Collections.sort(watchNames);

		for (String watchName : watchNames) {
			SRMStopWatch srmSW = watchMap.get(watchName);
			
			if (srmSW == null)
				continue;
				
			// Uses the caller's count, not the watch's own count, as objects per minute. For
			// example, count 300 over 120000 ms gives 60000 * 300 / 120000 = 150. A zero time
			// leaves the rate at 0 instead of dividing by zero.
			long objRate = 0;
			if (srmSW.getTime() > 0)
				objRate = 60000 * count / srmSW.getTime() ;
			
			
			sb.append(String.format(format, watchName, 0.001 * srmSW.getTime(), objRate));
			
		}
		sb.append(StringUtils.repeat("=", 70) + "\n");
		return sb.toString();
	}
	
	
	
	public String formattedThreadStats() {
		Map<String, SRMStopWatch>  watchMap = getWatchMap();
		
		List<String> watchNames =  new ArrayList<String>(watchMap.keySet());
		java.util.Collections.sort(watchNames);

		StringBuilder sb = new StringBuilder();
		sb.append(getName() + "\n (" + Thread.currentThread() + ")\n" );
		sb.append(StringUtils.repeat("=", SEP_LEN) + "\n");
		sb.append(String.format(FORMAT2H, "StopWatch", "Count", "Elapsed [secs]", "Objects/Sec"));
		sb.append(StringUtils.repeat("=", SEP_LEN) + "\n");
		
		for (String watchName : watchNames) {
			SRMStopWatch srmSW = watchMap.get(watchName);

			if (srmSW == null)
				continue;

			double elapsedSecs = 0.001 * srmSW.getTime();

			// -1 marks a watch with zero elapsed time. Otherwise the rate is the watch's own count
			// per second, e.g. 500 objects in 2000 ms gives 1000 * 500 / 2000 = 250.
			long objRate = -1;
			if (srmSW.getTime() > 0)
				objRate = 1000 * (long)srmSW.getCount() / srmSW.getTime();

			sb.append(String.format(FORMAT2, watchName, srmSW.getCount(), elapsedSecs, objRate));
		}
		sb.append(StringUtils.repeat("=", SEP_LEN) + "\n");
		return sb.toString();
	}
	
	
	
	public String preetyPrintAllThreadsStopWatches() {
		StringBuffer sb = new StringBuffer();
		sb.append(getName() + "\n Thread (" + Thread.currentThread() + ")\n" );

		List<String> watchNames =  new ArrayList<String>(allSRMStopWatchNames);
		java.util.Collections.sort(watchNames);

		// The name column is as wide as the longest name, but never narrower than 40 nor wider
		// than 100. The rule line is that width plus 52.
		int maxWatchNameLength = 40;
		for (String watchName : watchNames) {
			if (watchName.length() > maxWatchNameLength)
				maxWatchNameLength = watchName.length();			
		}
		if (maxWatchNameLength > 100)
			maxWatchNameLength = 100;
		
		sb.append(StringUtils.repeat("=", maxWatchNameLength + 52) + "\n");
		
		
		
		for (String watchName : watchNames) {
			List<SRMStopWatch>  srmSW = getStopWatchList(watchName);
			
			long time = 0;  //in millisec
			long objCount = 0;
			int threadCount = 0;
			
			for (SRMStopWatch sw : srmSW) {
				time += sw.getTime();
				objCount += sw.getCount();
				
				threadCount++;
			}
			
			// a name may outlive its stop watches after clear()
			if (threadCount == 0)
				continue;
			
			// Time is averaged over the threads that have this watch, while objects are summed.
			// For example, 4000 ms and 6000 ms with counts 100 and 200 give time 5000, objCount
			// 300, and 60000 * 300 / 5000 = 3600 obj/min.
			time = time/threadCount;
			
			// Built per name from the computed width, e.g. %1$-40s at the minimum, so a name
			// longer than 100 prints in full past the column.
			String format = "%1$-" + String.valueOf(maxWatchNameLength).trim() + "s : %2$9.3f [sec] %3$9d %4$12s [obj/min]\n";
				
			
			long performance = 0;
			if (time > 0)
				performance = 60000 * objCount / time;
			
			sb.append(String.format(format, watchName, 0.001 * time, objCount, performance));
		}
		sb.append(StringUtils.repeat("=", maxWatchNameLength + 52) + "\n");

		sb.append("Total Time:" + (System.currentTimeMillis() - startTime)/1000  +" sec\n");
		
		return sb.toString();
	}
	
	
	
	private List<SRMStopWatch> getStopWatchList(String watchName) {
		List<SRMStopWatch>  stopWatches = new ArrayList<SRMStopWatch>();
		
		for (Map<String, SRMStopWatch> stopWatcheMap : threadWatchMap.values() ) {
			SRMStopWatch sw = stopWatcheMap.get(watchName);
			if (sw != null)
				stopWatches.add(sw);
		}
		
		return stopWatches;
	}
	
	public String getName() {
		return name;
	}
	
	
	/**
	 * Lazily creates the watch in the calling thread's map and records the name globally. The same
	 * name used on another thread yields a separate watch.
	 */
	public SRMStopWatch    getStopWatch(String watchName) {
		Map<String, SRMStopWatch>  watchMap = getWatchMap();
		
		SRMStopWatch sw = watchMap.get(watchName);
		if (sw == null) {
			sw = new SRMStopWatch();
			watchMap.put(watchName, sw);
			allSRMStopWatchNames.add(watchName);
		}
		return sw;
	}
	
	/**
	 * objectName is used only when the watch is first created. If this thread already has a watch
	 * under watchName, that watch is returned and objectName is ignored.
	 */
	public SRMStopWatch    getStopWatch(String watchName, String objectName) {
		Map<String, SRMStopWatch>  watchMap = getWatchMap();
		
		SRMStopWatch sw = watchMap.get(watchName);
		if (sw == null) {
			sw = new SRMStopWatch(objectName);
			watchMap.put(watchName, sw);
			allSRMStopWatchNames.add(watchName);
		}
		return sw;
	}

	/**
	 * Empties only the calling thread's map; other threads keep their watches and the global name
	 * set is left as it was.
	 */
	public void clear() {
		Map<String, SRMStopWatch>  watchMap = getWatchMap();
		watchMap.clear();
		startTime = System.currentTimeMillis();
	}
}
