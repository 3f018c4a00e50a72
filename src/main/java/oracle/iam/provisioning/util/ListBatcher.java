package oracle.iam.provisioning.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p>
 * This utility class is used to split collections of items that need be batched at some specific size
 * </p>
 * 
 * @param <T> type of the items being batched
 */
public class ListBatcher<T> {

	/**
	 * The batches are built once in the constructor. pos is the zero-based cursor that next
	 * advances.
	 */
	List<List<T>> batches;
	int           batchSize;
	int           pos = 0;

	/**
	 * Construct the ListBatcher with the collection and desired batch size
	 * @param items Collection of items to be batched
	 * @param batchSize desired maximum size of the batches
	 */
	public ListBatcher(Collection<T> items, int batchSize){
		this.batchSize = batchSize;
		batches = new ArrayList<>();
		// Null until the first item arrives, so an empty collection produces zero batches.
		List<T> currentList = null;
		
		for (T item : items) {
			// A new batch starts once the current one reaches batchSize. For example, 2500 items
			// at size 1000 give batches of 1000, 1000 and 500. With a batchSize of 0 or less,
			// every item gets its own batch.
			if ( currentList == null || currentList.size() >= batchSize ) {
				currentList = new ArrayList<>();
				batches.add(currentList);
			}
			currentList.add(item);
		}
	}

	/**
	 * Returns whether there are values in the current batch
	 * @return true if there are values in the current batch
	 */
	public boolean hasValues() {
		// No batch can ever be empty, so in practice this returns false only after the cursor
		// moves past the last batch.
		if ( pos < batches.size() ){
			return batches.get(pos).size() > 0;
		}
		return false;
	}
	
	/**
	 * instruct the ListBatcher to advance
	 */
	public void next() {
		pos++;
	}
	
	/**
	 * Get values for the current batch
	 * @return list containing the current batch, or null past the last batch
	 */
	public List<T> getValues(){
		if ( pos < batches.size() ){
			return batches.get(pos);
		}
		return null;
	}
	
	/**
	 * Get the number of batches present in the ListBatcher
	 * @return number of batches
	 */
	public int getNumberOfBatches() {
		return batches.size();
	}

	/**
	 * Get the number of the current batch ( starting at 1 )
	 * @return the number of the current batch
	 */
	public int getCurrentBatchNumber() {
		// One-based for display. After the final next call it returns getNumberOfBatches()+1.
		return pos+1;
	}

}
