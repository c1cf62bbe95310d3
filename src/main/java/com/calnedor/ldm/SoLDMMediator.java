package com.calnedor.ldm;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * The mediator is the object that controls large data management activity in the view.
 */
public class SoLDMMediator extends Inventor {

	/**
	 * Accessor class for a LDM manager.
	 */
	public static class LDMManagerAccess extends Inventor {

		/**
		 * Owns a native object created by this class's own native constructor and frees it through
		 * the matching native delete.
		 */
		private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
			private static native void deleteNativeHandleImpl(long handle);

			@Override
			protected void deleteNativeHandle(long handle) {
				// Deletion holds the global lock so freeing the native object never overlaps other
				// native calls made under the same lock.
				ObjectManager.globalLock.lock();
				try {
					deleteNativeHandleImpl(handle);
				}
				finally {
					ObjectManager.globalLock.unlock();
				}
			}

			public NativeResourceHandle(Inventor instance, long handle, ConstructorCommand ctorCmd) {
				super(instance, handle, ctorCmd);
			}
		}

		private native static void setMediatorImpl(long handle, long mediator);

		private native static void setNodeFrontManagerImpl(long handle, long nodeFrontManager);

		private native static void setTileManagerImpl(long handle, long tileManager, boolean manageReference);

		private native static long ctorImpl();

		private native static long getVVizGeometryImpl(long handle);

		private native static boolean isTileVisitorOwnedByUserImpl(long handle);

		private native static void setValueImpl(long handle, long valueHandle);

		private native static long getNodeFrontManagerImpl(long handle);

		private native static long getTileVisitorImpl(long handle);

		private native static void setTileVisitorImpl(long handle, long tileVisitor, boolean manageReference);

		private native static void toArrayImpl(long handle, long[] output);

		private native static long getResourceManagerImpl(long handle, int index);

		private native static long getTileManagerImpl(long handle);

		@Override
		protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCmd, long nativeResourceHandle) {
			// Only instances made with CreateInstance get the deleting handle; handles wrapped
			// from an existing native object use the plain handle, so this wrapper never frees
			// memory it did not allocate.
			if (ctorCmd != ConstructorCommand.CreateInstance) {
				return new com.calnedor.internal.NativeResourceHandle(this,nativeResourceHandle, ctorCmd);
			}
			return new NativeResourceHandle(this, nativeResourceHandle, ctorCmd);
		}

		protected LDMManagerAccess(ConstructorCommand cmd, long nativeResourceHandle) {
			super(cmd, nativeResourceHandle);
			// Must run after super() so the fields are set up once the native handle is attached.
			initializeFields();
		}

		/**
		 * Java-side references keep the Java wrappers reachable while the native accessor points
		 * at their native objects; clearing them could let a wrapper be collected while still in
		 * use natively.
		 */
		private SoLDMTileManager tileManager;

		// Java-side references to the objects handed to the native accessor.
		private SoLDMMediator mediator;
		private SoLDMNodeFrontManager nodeFrontManager;
		private SoLDMTileVisitor tileVisitor;

		/**
		 * Sets the tile manager.  This is the same as the other version of the function called
		 * with a setReference of true.
		 * @param tileManager - the tile manager instance.
		 */
		public void setTileManager(SoLDMTileManager tileManager) {
			// Delegates with setReference true.
			setTileManager(tileManager, true);
		}

		/**
		 * Retrieves the resource manager for the default index (-1).
		 * @return the resource manager.
		 */
		public SoLDMResourceManager getResourceManager() {
			// -1 is passed straight through as the resolution argument of the other overload.
			return getResourceManager(-1);
		}

		/**
		 * Sets the tile visitor.  The manageReference of the other version of the function is defaulted
		 * to true via this call.
		 * @param tileVisitor - the visitor
		 */
		@Deprecated
		public void setTileVisitor(SoLDMTileVisitor tileVisitor) {
			setTileVisitor(tileVisitor, true);
		}

		/**
		 * The copy constructor.
		 * @param valueHandle - the handle to copy from
		 */
		public LDMManagerAccess(LDMManagerAccess valueHandle) {
			// A new native accessor is created first, then its contents are overwritten from the
			// source accessor.
			this();
			setValue(valueHandle);
		}

		/**
		 * Sets the tile visitor used by the LDM manager.
		 * @param tileVisitor - the visitor
		 * @param manageReference - reference maintenance mode for the visitor
		 */
		@Deprecated
		public void setTileVisitor(SoLDMTileVisitor tileVisitor, boolean manageReference) {
			// The Java reference is stored before the native call so the visitor stays reachable
			// for as long as the native side may hold it.
			this.tileVisitor = tileVisitor;
			// A null visitor is sent as the zero handle, which clears the visitor on the native
			// side.
			setTileVisitorImpl(getNativeResourceHandle(), tileVisitor == null ? Inventor.ZeroHandle : tileVisitor.getNativeResourceHandle(), manageReference);
		}

		/**
		 * Retrieves the node front manager.
		 * @return - the node front manager.
		 */
		public SoLDMNodeFrontManager getNodeFrontManager() {
			// Maps the returned native pointer back to its managed Java wrapper rather than
			// building a new one each call.
			return ObjectManager.getManagedObjectFor(SoLDMNodeFrontManager.class, getNodeFrontManagerImpl(getNativeResourceHandle()));
		}

		/**
		 * Converts a native array of managers into a java array.
		 * @param arrayHandle - native handle to the array.
		 * @param length - length of the array
		 * @return the converted array.
		 */
		public static LDMManagerAccess[] toArray(long arrayHandle, long length) {
			// length is cast to int, so a length above Integer.MAX_VALUE wraps around; a zero
			// length gives an empty array and toArrayImpl is still called.
			LDMManagerAccess[] resources = new LDMManagerAccess[(int) length];
			long[] resourceHandles = new long[(int) length];
			for (int i=0; i<length; i++) {
				// Each element gets its own freshly allocated native accessor, which the native
				// fill then writes into, e.g. length 3 makes three accessors and passes their
				// three handles.
				resources[i] = new LDMManagerAccess();
				resourceHandles[i] = resources[i].getNativeResourceHandle();
			}
			// The native side copies array entries into the handles in order, so
			// resourceHandles[i] must match resources[i].
			toArrayImpl(arrayHandle, resourceHandles);
			return resources;
		}

		/**
		 * Gets the current tile visitor for this manager.
		 * @return the tile visitor
		 */
		@Deprecated
		public SoLDMTileVisitor getTileVisitor() {
			return ObjectManager.getManagedObjectFor(SoLDMTileVisitor.class, getTileVisitorImpl(getNativeResourceHandle()));
		}

		/**
		 * Sets the contents of this accessor with the contents of the other one.
		 * @param value - the other accessor instance.
		 */
		public void setValue(LDMManagerAccess value) {
			// value must not be null; its handle is read unconditionally.
			setValueImpl(getNativeResourceHandle(), value.getNativeResourceHandle());
		}

		/**
		 * Sets the tile manager for the accessor.
		 * @param tileManager - the tile manager instance
		 * @param setReference - specifies the reference mode for the tile manager
		 */
		public void setTileManager(SoLDMTileManager tileManager, boolean setReference) {
			// Keeps the tile manager wrapper alive on the Java side while the native accessor
			// refers to it.
			this.tileManager = tileManager;
			// A null tile manager is sent as the zero handle; setReference is passed through
			// unchanged.
			setTileManagerImpl(getNativeResourceHandle(), tileManager == null ? Inventor.ZeroHandle : tileManager.getNativeResourceHandle(), setReference);
		}

		/**
		 * Sets the mediator for this accessor instance.
		 * @param mediator -  the mediator instance
		 */
		public void setMediator(SoLDMMediator mediator) {
			// Holds the mediator wrapper so it is not collected while the native accessor still
			// points at it.
			this.mediator = mediator;
			setMediatorImpl(getNativeResourceHandle(), mediator == null ? Inventor.ZeroHandle : mediator.getNativeResourceHandle());
		}

		/**
		 * Gets the VViz geometry.
		 * @return the geometry instance.
		 */
		@Deprecated
		public SoLDMGeometry getVVizGeometry() {
			return ObjectManager.getManagedObjectFor(SoLDMGeometry.class,getVVizGeometryImpl(getNativeResourceHandle()));
		}

		/**
		 * Sets the node front manager.
		 * @param nodeFrontManager the manager instance.
		 */
		public void setNodeFrontManager(SoLDMNodeFrontManager nodeFrontManager) {
			// Holds the front manager wrapper reachable for the lifetime of the native reference.
			this.nodeFrontManager = nodeFrontManager;
			setNodeFrontManagerImpl(getNativeResourceHandle(), nodeFrontManager == null ? Inventor.ZeroHandle : nodeFrontManager.getNativeResourceHandle());
		}

		/**
		 * Gets a specific resource manager.
		 * @param resolution - resolution with which to retrieve the manager.
		 * @return the manager
		 */
		public SoLDMResourceManager getResourceManager(int resolution) {
			return ObjectManager.getManagedObjectFor(SoLDMResourceManager.class, getResourceManagerImpl(getNativeResourceHandle(), resolution));
		}

		/**
		 * Is the visitor owned by the user?
		 * @return true if the visitor is owned by the user.
		 */
		@Deprecated
		public boolean isTileVisitorOwnedByUser() {
			return isTileVisitorOwnedByUserImpl(getNativeResourceHandle());
		}

		/**
		 * Constructs a default accessor instance.
		 */
		public LDMManagerAccess() {
			// ctorImpl is called here without taking the global lock, unlike the outer class
			// constructor.
			this(ConstructorCommand.CreateInstance, ctorImpl());
		}

		/**
		 * Gets the tile manager for this accessor.
		 * @return the tile manager
		 */
		public SoLDMTileManager getTileManager() {
			return ObjectManager.getManagedObjectFor(SoLDMTileManager.class, getTileManagerImpl(getNativeResourceHandle()));
		}


	}

    /**
     * Same ownership rule as the accessor handle: frees only native objects this class created.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        private static native void deleteNativeHandleImpl(long handle);

        @Override
        protected void deleteNativeHandle(long handle) {
            // Freeing happens under the global lock to serialise with other native work.
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(handle);
            }
            finally {
                ObjectManager.globalLock.unlock();
            }
        }

        public NativeResourceHandle(Inventor instance, long handle, ConstructorCommand ctorCmd) {
            super(instance, handle, ctorCmd);
        }
    }


    private static native long ctorImpl();

    /**
     * Native construction is wrapped in the global lock; the lock is released even if ctorImpl
     * throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCmd, long nativeResourceHandle) {
        // Wrapped existing objects get a non-deleting handle, so only CreateInstance instances
        // free their native object.
        if (ctorCmd != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this,nativeResourceHandle, ctorCmd);
        }
        return new NativeResourceHandle(this, nativeResourceHandle, ctorCmd);
    }

    protected SoLDMMediator(ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);
        initializeFields();
    }

    /**
     * Constructs a default instance.
     */
    public SoLDMMediator() {
        // The native object is created under the lock before the wrapper is bound to it.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
