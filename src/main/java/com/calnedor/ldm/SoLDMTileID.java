/*
 * Wraps a native LDM tile identifier so Java code can create, copy, compare, hash and step tile
 * IDs. Each instance holds a native handle. The public constructors call one of the static
 * ctorImpl variants with CreateInstance, so createHandleForNativeResource attaches a handle that
 * frees the native object under ObjectManager.globalLock. The protected constructor can instead
 * wrap an existing object with a plain handle. getID, setValue and the increment and decrement
 * methods pass that handle to static native methods, and the mutating ones change the native
 * object in place.
 */
package com.calnedor.ldm;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Identifies a tile in SoLDMTileManager.
 *
 * @see SoLDMTileManager
 */
public class SoLDMTileID extends Inventor implements Comparable
{
	/**
	 * Handle for IDs allocated by this class; freeing happens while ObjectManager.globalLock is
	 * held, so it cannot overlap any other native call made under that lock.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle
	{
		public NativeResourceHandle (Inventor inventorObject, long nativeHandle, ConstructorCommand constructorCommand)
		{
			super (inventorObject, nativeHandle, constructorCommand);
		}
		
		static private native void deleteNativeHandleImpl (long nativeHandle);
		
		@Override
		protected void deleteNativeHandle (long nativeHandle)
		{
			ObjectManager.globalLock.lock ();
			try {
				deleteNativeHandleImpl (nativeHandle);
			}
			finally {
				ObjectManager.globalLock.unlock ();
			}
		}
	}

	// Only instances created on the Java side own and delete the native object.
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource (ConstructorCommand constructorCommand, long nativeHandle)
	{
		if (constructorCommand != ConstructorCommand.CreateInstance) return new com.calnedor.internal.NativeResourceHandle (this, nativeHandle, constructorCommand);
		else return new NativeResourceHandle (this, nativeHandle, constructorCommand);
	}
	
    static private native long ctorImpl ();
    static private native long ctorImpl1 (long nativeHandle);
    static private native long ctorImpl2 (long nativeHandle, boolean isHashed);
    static private native long ctorImpl3 (long nativeHandle, short timeStep);

    /**
     * Every other constructor ends here: Inventor registers the command and handle first, and
     * initializeFields runs only after the handle exists.
     */
    protected SoLDMTileID (ConstructorCommand constructorCommand, long nativeHandle)
    {
        super (constructorCommand, nativeHandle);
        initializeFields ();
    }

	/**
	 * Allocates a fresh default native ID through this() and then copies tileID's value into it,
	 * so the copy owns a separate native object; a null tileID throws NullPointerException inside
	 * setValue.
	 */
	public SoLDMTileID (SoLDMTileID tileID)
	{
		this ();
		setValue (tileID);
	}

	@Override
	public int compareTo (Object arg)
	{
		// An argument of any other type throws ClassCastException here, while null passes the cast
		// and reaches native code as ZeroHandle.
		return compareToInternal ((SoLDMTileID)arg);
	}
	
	static private native int compareToInternalImpl (long thisHandle, long arg);
	
	private int compareToInternal (SoLDMTileID arg)
	{
		return compareToInternalImpl (this.getNativeResourceHandle(), (arg != null) ? arg.getNativeResourceHandle () : ZeroHandle);
	}

	public SoLDMTileID (long value)
	{
		this (ConstructorCommand.CreateInstance, ctorImpl1(value));
	}

	@Deprecated
	public SoLDMTileID (long value, boolean isHashed)
	{
		this (ConstructorCommand.CreateInstance, ctorImpl2(value, isHashed));
	}

	@Deprecated
	public SoLDMTileID (long value, short timeStep)
	{
		this (ConstructorCommand.CreateInstance, ctorImpl3(value, timeStep));
	}

	@Override
	public boolean equals (Object obj)
	{
		if (obj == this) return true;
		if (obj instanceof SoLDMTileID) {
			SoLDMTileID that = (SoLDMTileID) obj;
			// Equality is decided natively from the two handles rather than from getID; null and
			// non-SoLDMTileID arguments fall through to false.
			return equalsImpl (this.getNativeResourceHandle(), that.getNativeResourceHandle());
		}
		return false;
	}
	static private native boolean equalsImpl (long thisHandle, long that);

	@Override
	public int hashCode ()
	{
		// Folds the 64-bit ID into an int by XORing its high and low halves: id 0x100000002 XOR
		// 0x1 gives 0x100000003, which truncates to 3.
		long id = getID ();
		return (int)(id ^ (id >>> 32));
	}

	static private native void toArrayImpl (long nativeHandle, long[] buffer);
	/**
	 * Creates count Java-owned IDs, each with its own native object, collects their handles, and
	 * then lets toArrayImpl fill them from the native array at nativeHandle; the objects must
	 * exist before that call because native code writes into them.
	 */
	public static SoLDMTileID[] toArray (long nativeHandle, long count)
	{
		SoLDMTileID[] array = new SoLDMTileID[(int)count];
		long[] nativeHandleArray = new long[(int) count];
		for (int i = 0; i < count; ++ i) {
			array[i] = new SoLDMTileID();
			nativeHandleArray[i] = array[i].getNativeResourceHandle ();
		}
		toArrayImpl (nativeHandle, nativeHandleArray);
		return array;
	}

	public SoLDMTileID() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	static private native long getIDImpl (long thisHandle);
	public long getID()
	{
		return getIDImpl (this.getNativeResourceHandle ());
	}
	
	static private native short getTimeStepImpl (long thisHandle);
	@Deprecated
	public short getTimeStep()
	{
		return getTimeStepImpl (this.getNativeResourceHandle ());
	}

	static private native void incrementAndGetImpl (long thisHandle);
	/**
	 * Changes this ID in place and returns this, so calls can be chained; the other increment and
	 * decrement methods behave the same way.
	 */
	public SoLDMTileID incrementAndGet()
	{
		incrementAndGetImpl (this.getNativeResourceHandle ());
		return this;
	}

	static private native void decrementAndGetImpl (long thisHandle);
	public SoLDMTileID decrementAndGet()
	{
		decrementAndGetImpl (this.getNativeResourceHandle ());
		return this;
	}

	static private native void incrementAndGetImpl1 (long thisHandle, int delta);
	public SoLDMTileID incrementAndGet(int delta)
	{
		incrementAndGetImpl1 (this.getNativeResourceHandle (), delta);
		return this;
	}

	static private native void decrementAndGetImpl1 (long thisHandle, int delta);
	public SoLDMTileID decrementAndGet(int delta)
	{
		decrementAndGetImpl1 (this.getNativeResourceHandle (), delta);
		return this;
	}

	static private native void setValueImpl (long thisHandle, long that);
	public void setValue(SoLDMTileID that)
	{
		setValueImpl (this.getNativeResourceHandle (), that.getNativeResourceHandle ());
	}

	static private native void setCurrentTimeStepImpl (short value);
	@Deprecated
	public static void setCurrentTimeStep(short time)
	{
		setCurrentTimeStepImpl (time);
	}
}
