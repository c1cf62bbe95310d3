/*
 * Java peer of a native volume converter. Construction creates the native object under
 * ObjectManager.globalLock and records this instance in a static table keyed by its native handle.
 * Native code calls the static notify methods with that handle; each looks up the instance and
 * dispatches to sampleTile, progress, getXmlTags or the attached reader. An exception in a
 * callback is printed and replaced by a fallback return value.
 */
package com.calnedor.volumeviz.converters;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.ldm.converters.SoBaseLDMConverter;
import com.calnedor.ldm.readers.SoVolumeReader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Hashtable;

public class SoVolumeConverter extends SoBaseLDMConverter {


	/**
	 * Static so it can run inside the this(...) argument before the object exists; the lock
	 * brackets native creation.
	 */
	static private long ctorImplSync(boolean lock) {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl(lock);
        } finally {
            ObjectManager.globalLock.unlock();
        }
	}
	static private native long ctorImpl(boolean lock);
	/**
	 * Creates new object attached to existing native resource, zeroHandle or custom implementation handle (a subclass calls this constructor).
	 *
	 * Use only in ObjectManager or custom implementations. Avoid if possible.
	 * @param command Specifies the intent of the caller of this constructor.
	 * @param nativeHandle Native resource handle.
	 */
	protected SoVolumeConverter(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	public SoVolumeConverter() {
		this(false);
	}

	public SoVolumeConverter(boolean lock) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(lock));
	    // The put runs only after construction, once the native handle exists. Until then, a
	    // callback for this handle finds no entry in the table.
	    ConvertersTable.put(getNativeResourceHandle(), this);
	}

	@Override
	protected void finalize() {
	    ConvertersTable.remove(getNativeResourceHandle());
	}

	//------------

	private SoVolumeReader m_reader;


	public void setReader(SoVolumeReader reader) {
		m_reader = reader;
	}

	//---------------------------------------------------------

	static private native void sampleTileNativ(long handle, int[] origin, int size, int nbDims, ByteBuffer[] input, ByteBuffer output);

	// Callbacks below are invoked from native code.
	static private void notifySampleTile(long handle, int x, int y, int z, int size, int nbDims, ByteBuffer[] inputbuffers, ByteBuffer output) {
		// A ByteBuffer defaults to big-endian order. Switching every non-null input buffer and the
		// output to native order makes multi-byte reads and writes match the native memory layout.
		for(ByteBuffer bb : inputbuffers) {
			if(bb!=null) {
				bb.order(ByteOrder.nativeOrder());
			}
		}
		output.order(ByteOrder.nativeOrder());

		// An unregistered handle yields null here, and the resulting NullPointerException is
		// caught and printed like any other failure.
		SoVolumeConverter converter = ConvertersTable.get(new Long(handle));
		try {
			converter.sampleTile(new SbVec3i32(x, y, z), size, nbDims, inputbuffers, output);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * By default this passes the tile straight back to native code under the global lock; a
	 * subclass that overrides it replaces that call.
	 */
	public void sampleTile(SbVec3i32 origin, int size, int nbDims, ByteBuffer[] inputbuffers, ByteBuffer output) {
        ObjectManager.globalLock.lock();
        try {
			sampleTileNativ(getNativeResourceHandle(), origin.array, size, nbDims, inputbuffers, output);
        } finally {
        	ObjectManager.globalLock.unlock();
        }
    }

	//---------------------------------------------------------

	public boolean progress(int pos, int size) {
		return true;
	}

	/**
	 * Returns false when the lookup or progress throws, whereas the default progress returns true.
	 */
	static private boolean notifyProgress(long handle, int pos, int size) {
		SoVolumeConverter converter = ConvertersTable.get(new Long(handle));
		try {
			return converter.progress(pos, size);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	//--------------

	public String getXmlTags() {
		return null;
	}

	static private String notifyGetXmlTags(long handle) {
		SoVolumeConverter converter = ConvertersTable.get(new Long(handle));
		try {
			return converter.getXmlTags();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	//--------------

	private long getNativReader() {
		// With no reader set, ZeroHandle goes to native code in place of a reader handle.
		if ( m_reader == null ) return ZeroHandle;
		return m_reader.getNativeResourceHandle();
	}

	static private long notifyGetReader(long handle) {
		SoVolumeConverter converter = ConvertersTable.get(new Long(handle));
		try {
			return converter.getNativReader();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	private static Hashtable<Long, SoVolumeConverter> ConvertersTable = new Hashtable<Long, SoVolumeConverter>();

}
