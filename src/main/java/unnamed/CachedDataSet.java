/*
 * Keeps a named array of double values with a data binding, and two separate lazy flags that gate
 * the subclass hooks compute() and prepare(). ensureReady and ensureComputed each run their hook
 * at most once until allocate, reset or invalidate clears both flags and takes a fresh time stamp
 * from MxTimeStamp. setRange and matchesRange store a pair of longs that callers can compare to
 * decide whether cached contents are current. toString builds its text from the name plus the
 * abstract stats, description and value-table appenders.
 */
package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.meshextracted.data.MeEmptyDataSetException;

import java.util.Arrays;

public abstract class CachedDataSet<DataT> implements MiDataSet {
    public String              name;
    public DataT                      data;
    public DataT                      auxData;
    public DataT                      scratchData;

    /**
     * Stays null until a size is known; the constructors leave it null for a negative size
     * estimate, and reset sets it back to null.
     */
    public double[]          values;
    /**
     * Set only by ensureComputed after prepare() returns, and cleared by invalidate; it is
     * independent of ready.
     */
    public boolean           computed;
    public DataBinding       binding;
    /**
     * Refreshed by invalidate and setRange but not by fillValues, so writing values in place does
     * not change the reported time stamp.
     */
    public long timeStamp;
    
    public DataT                      derivedData;
    public boolean           ready;
    /**
     * Both bounds start at -1, meaning no range has been assigned yet, so a new set matches only
     * the pair (-1, -1).
     */
    public long				rangeStart;
    public long 				rangeEnd;
    

    /**
     * Called by {@link #ensureReady()} when the values are present.
     */
    public abstract void compute();

    @Override
    public String toString() {
        StringBuffer builder = new StringBuffer();

        builder.append(TimeStampCache.decryptString(""));
        builder.append('\n');

        // Print name
        builder.append(getName());
        builder.append('\n');

        // Stats and the value table are appended only for a non-empty array, so a null or
        // zero-length set prints just the name and the description.
        if (values != null && values.length > 0) {
            appendStats(builder);
        }
        builder.append(DataSetRegistry.decodeText(""));
        builder.append('\n');
        appendDescription(builder);
        builder.append('\n');

        // Data cached:
        if (values != null && values.length > 0) {
            appendValueTable(builder);
            
        }
        return builder.toString();
    }

    /**
     * Append the descriptive section for the data set.
     */
    public abstract void appendDescription(StringBuffer builder);

    /**
     * Append summary statistics for the data values.
     */
    public abstract void appendStats(StringBuffer builder);

    /**
     * Append the listing of cached values.
     */
    public abstract void appendValueTable(StringBuffer builder);

    @Override
    public String getName() {
        return name;
    }

    /**
     * Runs {@link #compute()} once until the next invalidation; throws when
     * there are no values.
     */
    public void ensureReady() {
        // ready becomes true only after compute() returns normally; if compute throws, the flag
        // stays false and the next call runs compute again.
        if (!ready) {
            // A set that is already ready skips this check, so the empty-data exception is thrown
            // only when a computation is actually needed.
            if (values != null && values.length >= 1) {
                compute();
                ready = true;
            } else {
                throw new MeEmptyDataSetException(TimeStampCache.decryptString(""));
            }
        }
    }

    public void ensureComputed() {
        if (!computed) {
            if (values != null && values.length >= 1) {
                prepare();
                computed = true;
            } else {
                throw new MeEmptyDataSetException(DataSetRegistry.decodeText(""));
            }
        }
    }

    /**
     * Called by {@link #ensureComputed()} when the values are present.
     */
    public abstract void prepare();

    /**
     * Fill every entry in {@link #values} with {@code filler}.
     */
    public void fillValues(double filler) {
        // Arrays.fill throws NullPointerException if values has not been allocated yet.
        Arrays.fill(values, filler);
    }

    public void allocate(long count) {
        // An array of the same length is reused with its old contents; for example, allocate(10)
        // twice keeps the first array.
        if (values == null || count != values.length) {
            values = new double[(int) count];
        }
        // Invalidation runs even when the array was reused, so both hooks rerun on their next
        // ensure call.
        invalidate();
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    public void invalidate() {
        ready = false;
        computed = false;
        timeStamp = MxTimeStamp.getTimeStamp();
    }

    @Override
    public DataBinding getBinding() {
        return binding;
    }

    public CachedDataSet(String dataName, DataBinding dataBinding, long estSize) {
        if (estSize >= 0) {
            // An estimate of 0 yields a zero-length array, which ensureReady and ensureComputed
            // still reject as empty.
            values = new double[(int) estSize];
        } else {
            // We don't have size information yet
            values = null;
        }
        scratchData = null;
        auxData = null;
        ready = false;
        computed = false;
        derivedData = null;
        data = null;
        binding = dataBinding;
        name = dataName;
        timeStamp = MxTimeStamp.getTimeStamp();
        // No range assigned yet.
        rangeStart = -1;
        rangeEnd = -1;

    }

    public CachedDataSet(String dataName, DataBinding dataBinding) {
        // Passing -1 leaves values null until allocate is called.
        this(dataName, dataBinding, -1);
    }

    public CachedDataSet() {
        this("", DataBinding.PER_NODE);
    }

    public CachedDataSet(String dataName) {
        this(dataName, DataBinding.PER_NODE);
    }

    
    
    
    public boolean matchesRange(long start, long end) {
		return (start == rangeStart && end == rangeEnd);
	}
	
    public void setRange(long start, long end) {
		rangeStart = start;
		rangeEnd = end;
    	// Only the time stamp is refreshed here; ready and computed keep their current values.
    	this.timeStamp = MxTimeStamp.getTimeStamp();
	}
	  /**
	   * Clearing values makes both ensure methods throw until allocate is called again.
	   */
	  public void reset() {
	        // Disconnect from any old data:
	        values = null;
	        invalidate();
	    }

	  
	  
}
