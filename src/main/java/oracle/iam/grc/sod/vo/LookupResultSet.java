/*
 * A serializable holder for a metadata string array and a list of records that is also its own
 * iterator over those records. hasNext, next and remove all go through one lazily built cursor on
 * the records list.
 */
package oracle.iam.grc.sod.vo;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class LookupResultSet implements Iterator, Serializable
{
    private String[] metadata;
    private List records;
    // Cursor over the records, shared by hasNext/next/remove
    private transient Iterator cursor;

    public LookupResultSet() {
        
    }

    /**
     * Builds the cursor on first use, so setRecords must run before iterating or
     * records.iterator() throws NullPointerException; since the cursor is transient, a
     * deserialized copy starts iterating from the first record.
     */
    private Iterator cursor()
    {
        if (cursor == null) {
            cursor = records.iterator();
        }
        return cursor;
    }

    public void remove() 
    {
        cursor().remove();
    }
    
    public boolean hasNext()
    {
        return cursor().hasNext();
    }
    
    public Object next() 
    {
        return cursor().next();
    }

    public String[] getMetadata() {
        return metadata;
    }

    public void setMetadata(String[] metadata) {
        this.metadata = metadata;
    }

    public List getRecords() {
        return records;
    }

    public void setRecords(List records) {
        this.records = records;
        // Dropping the cursor makes the next hasNext or next start at the beginning of the new
        // list.
        this.cursor = null;
    }
}
