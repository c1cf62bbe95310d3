/*
 * Mirrors a model matrix element held by native code. Each mutator (set, multiply, translate,
 * rotate, scale, identity, matrix push and pop) hands its argument's backing float array to a
 * native call made while ObjectManager.globalLock is held. pushMatrixElt is the one method that
 * carries data back, letting native code fill a new SbMatrix. The single-argument setElt routes
 * into the two-argument form, so both share setEltImpl. Construction allocates the native object,
 * links the wrapper, then registers the runtime class and saves the stack index returned.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.misc.SoState;

public class SoGLModelMatrixElement extends
	SoModelMatrixElement
{

	
	/**
	 * Runs once at class initialization, before any instance or static call on this class, so the
	 * native hook precedes every ctorImpl.
	 */
	static
	{
		nativeDerivedClassInit();
	}
	private static native void updateShaderStateMatrixImpl(
		final long nativePtr,
		final long statePtr
		);

	private static native void setEltImpl(
		final long nativePtr,
		final float[] array,
		final boolean sendToGL
		);

	private static native void scaleEltByImpl(
		final long nativePtr,
		final float[] array
		);

	private static native void makeEltIdentityImpl(
		final long nativePtr
		);

	private static native void multEltImpl(
		final long nativePtr,
		final float[] array
		);

	private static native void rotateEltByImpl(
		final long nativePtr,
		final float[] array
		);

	private static native void pushMatrixEltImpl(
		final long nativePtr,
		final float[] array
		);

	private static native void translateEltByImpl(
		final long nativePtr,
		final float[] array
		);

	private static native void popMatrixEltImpl(
		final long nativePtr,
		final float[] array
		);

	private static native void initImpl(
		final long nativePtr,
		final long statePtr
		);

	private static native int getClassStackIndexImpl();

	private static native int initCustomClass(
		final long instancePtr,
		final Inventor instanceObj,
		final boolean isCustom,
		final String className,
		final int parentDepth
		);
	/**
	 * Static because it supplies the handle argument to this(...) in the no-argument constructor,
	 * where instance members cannot yet be touched.
	 */
	private static long ctorImplSync()
	{
		ObjectManager.globalLock.lock();
		try
		{
			return ctorImpl();
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}

	private static native void nativeDerivedClassInit();
	private static native long ctorImpl(
		);

	private static native void popImpl(
		final long nativePtr,
		final long statePtr,
		final long fromPtr
		);

	private static native void pushImpl(
		final long nativePtr,
		final long statePtr
		);

	@Override
	protected void setElt(
		final SbMatrix matrix
		)
	{
		// Always passes sendToGL as true; the two-argument overload is the only path that can send
		// false.
		setElt( matrix, true );
	}
	protected SoGLModelMatrixElement(ConstructorCommand cmd, String className, Object... args)
	{
		super( cmd,className,args );
		initializeFields();
	}

	protected SoGLModelMatrixElement(ConstructorCommand cmd, long nativePtr )
	{
		super( cmd,nativePtr );
		initializeFields();
	}
	static native String getClassTypeId();
	/**
	 * The native object is allocated before registration so initCustomClass receives a live
	 * handle; the stack index previously saved for the runtime class is passed in and replaced by
	 * the one returned.
	 */
	protected SoGLModelMatrixElement()
	{
		this( ConstructorCommand.CreateFromInstance,ctorImplSync() );
		final Class self = this.getClass();
		ElementManager.saveClassStackIndex(
			self,
			initCustomClass(
				getNativeResourceHandle(),
				this,
				NativeTypeMap.processCustomClass( self ),
				NativeTypeMap.getNativeTypeName( self ),
				ElementManager.getSavedClassStackIndex( self )
				));

	}
	@Override
	protected SbMatrix pushMatrixElt(
		)
	{
		// A new SbMatrix is allocated per call and its array is filled by the native side, so each
		// call returns an independent matrix owned by the caller.
		SbMatrix _result = new SbMatrix( );
		acquireLock( ObjectManager.globalLock );
		try
		{
			pushMatrixEltImpl(
				getNativeResourceHandle(),
				_result.array
				);
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
		// Returned after the lock is released in finally, so the caller never holds the global
		// lock while using the result.
		return _result;
	}

	@Override
	protected void updateShaderStateMatrix(
		final SoState statePtr
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			updateShaderStateMatrixImpl(
				getNativeResourceHandle(),
				( statePtr != null ? statePtr.getNativeResourceHandle() : Inventor.ZeroHandle )
				);
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}

	@Override
	protected void popMatrixElt(
		final SbMatrix matrixPtr
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			// Matrices travel as their float arrays rather than as native handles, so a null
			// matrixPtr reaches the native call as a null array, not as Inventor.ZeroHandle.
			popMatrixEltImpl(
				getNativeResourceHandle(),
				( matrixPtr != null ? matrixPtr.array : null )
				);
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}

	@Override
	protected void multElt(
		final SbMatrix matrixPtr
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			// The multiplier matrix is passed by its array; null is forwarded as null.
			multEltImpl(
				getNativeResourceHandle(),
				( matrixPtr != null ? matrixPtr.array : null )
				);
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}

	@Override
	protected void rotateEltBy(
		final SbRotation rotationPtr
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			// The rotation is passed as its backing array; a null rotationPtr becomes a null
			// array.
			rotateEltByImpl(
				getNativeResourceHandle(),
				( rotationPtr != null ? rotationPtr.array : null )
				);
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}

	@Override
	protected void translateEltBy(
		final SbVec3f scaleVectorPtr
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			// The vector parameter's components are sent through its array field; a null argument
			// arrives in native code as null.
			translateEltByImpl(
				getNativeResourceHandle(),
				( scaleVectorPtr != null ? scaleVectorPtr.array : null )
				);
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}

	@Override
	protected void init(
		final SoState statePtr
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			initImpl(
				getNativeResourceHandle(),
				( statePtr != null ? statePtr.getNativeResourceHandle() : Inventor.ZeroHandle )
				);
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}

	@Override
	protected void scaleEltBy(
		final SbVec3f scaleVectorPtr
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			scaleEltByImpl(
				getNativeResourceHandle(),
				( scaleVectorPtr != null ? scaleVectorPtr.array : null )
				);
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}

	/**
	 * Both setElt overloads end here; the matrix array and the sendToGL flag are passed to
	 * setEltImpl unchanged.
	 */
	@Override
	protected void setElt(
		final SbMatrix matrix,
		final boolean sendToGL
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			setEltImpl(
				getNativeResourceHandle(),
				( matrix != null ?  matrix.array : null ),
				sendToGL
				);
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}

	@Override
	protected void makeEltIdentity(
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			// Only the element's own handle is sent; no state or matrix argument is involved.
			makeEltIdentityImpl(
				getNativeResourceHandle()
			);
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}

	@Override
	public void push(
		final SoState statePtr
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			// A null statePtr is forwarded as Inventor.ZeroHandle.
			pushImpl(
				getNativeResourceHandle(),
				( statePtr != null ? statePtr.getNativeResourceHandle() : Inventor.ZeroHandle )
				);
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}
	@Override
	public void pop(
		final SoState statePtr,
		final SoElement fromPtr
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			// Both the state and the element being popped from are resolved to native handles;
			// null for either becomes Inventor.ZeroHandle.
			popImpl(
				getNativeResourceHandle(),
				( statePtr != null ? statePtr.getNativeResourceHandle() : Inventor.ZeroHandle ),
				( fromPtr != null ? fromPtr.getNativeResourceHandle() : Inventor.ZeroHandle )
				);
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}
	/**
	 * Static, so it locks ObjectManager.globalLock directly rather than through acquireLock.
	 */
	@Deprecated
	static public int getClassStackIndex()
	{
		ObjectManager.globalLock.lock();
		try
		{
			return getClassStackIndexImpl();
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}

}
