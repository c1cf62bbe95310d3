package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.nodes.SoNode;

import java.util.Vector;

/**
 * Searches a scene graph for nodes. An application can find nodes by pointer, by name or by type. 
 * The action can return the first one found, the last one found or all that meet the criteria. 
 * Found nodes are reported as paths.
 */
public class SoSearchAction extends SoAction {
  
  static native String getClassTypeId();
  
  
	/**
	 * Enum values come from native getters, so the integers always match what the native search
	 * action expects.
	 */
	public enum LookFors implements IntegerValuedEnum {
		NODE(getNODE()), // Look for this node. 
		TYPE(getTYPE()), // Look for a node of this type. 
		NAME(getNAME()); // Look for a node with this name. 

		private int value;

    private static native int getNAME();
    
		LookFors(int value) {
			this.value = value;
		}
		
	    private static native int getNODE();
	    private static native int getTYPE();

		/**
		 * Kept as an alias of valueOf(int).
		 */
		@Deprecated
		public static LookFors fromValue(int val) {
      return LookFors.valueOf(val);
		}
		public static LookFors valueOf(int val) {
      // Maps a native integer back to its constant through the shared helper, which handles a
      // value that matches no constant.
      return IntegerValuedEnumHelper.<LookFors>fromIntValue(LookFors.class, val);
		}
		public int getValue() {
			return value;
		}
	};

	
	
	/**
	 * FIRST, LAST and ALL choose which found paths the action keeps; values come from native code
	 * like LookFors.
	 */
	public enum Interests implements IntegerValuedEnum {
		FIRST(getFIRST()), // First instance found 
		LAST(getLAST()), // Last instance found 
		ALL(getALL()); // All instances found 

		private int value;
		Interests(int value) {
			this.value = value;
		}

    private static native int getALL();
    private static native int getFIRST();
    private static native int getLAST();

		@Deprecated
		public static Interests fromValue(int val) {
      return Interests.valueOf(val);
		}
		public static Interests valueOf(int val) {
      return IntegerValuedEnumHelper.<Interests>fromIntValue(Interests.class, val);
		}
		public int getValue() {
			return value;
		}
	};

	// Deprecated static constants
	@Deprecated public static final int NODE = LookFors.getNODE(); // Look for this node. 
	/**
	 * These integer constants equal the enum values and can be passed to setFind or compared with
	 * getFind.
	 */
	@Deprecated public static final int TYPE = LookFors.getTYPE(); // Look for a node of this type. 
	@Deprecated public static final int NAME = LookFors.getNAME(); // Look for a node with this name. 
	@Deprecated public static final int FIRST = Interests.getFIRST(); // First instance found 
	@Deprecated public static final int LAST = Interests.getLAST(); // Last instance found 
	@Deprecated public static final int ALL = Interests.getALL(); // All instances found 

	
	// ======================================================================================+
	// **************************************************************************************+
	// * def                               S E T T I N G S                                    +
	// **************************************************************************************+
	
  /**
	 * Sets the node to search for.
	 */
	public void setNode(SoNode node) {
		acquireLock(ObjectManager.globalLock);
		try {
      // A null node is sent as the zero handle rather than failing in Java.
      setNodeImpl(getNativeResourceHandle(), (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);			
		}
	}
	
	/**
	 * Returns the node to search for.
	 */
	public SoNode getNode() {
		acquireLock(ObjectManager.globalLock);
		try {
			// Returns the managed wrapper for the native node handle currently set on the action.
			return ObjectManager.getManagedObjectFor(SoNode.class, getNodeImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);			
		}
	}

	/**
	 * Sets the node type to search for, including derived types.
	 */
	public void setNodeClass(Class<? extends Inventor> type) {
	  // Derived types match by default; use the two-argument form to match the exact type only.
	  setNodeClass(type, true);
	}
	
	/**
	 * Sets the node type to search for and whether derived types match too.
	 * 
	 * @throws IllegalArgumentException if the class has no native type.
	 */
	public void setNodeClass(Class<? extends Inventor> type, boolean searchDerived) {
	  // The type is resolved to its native name before locking, so an unmapped class throws
	  // without changing the action.
	  String nativeName = NativeTypeMap.getNativeTypeName(type);
	  
	  if (nativeName == null) {
	    throw new IllegalArgumentException();
	  }
	  
    acquireLock(ObjectManager.globalLock);
    try {
      setNodeClassImpl(getNativeResourceHandle(), nativeName, searchDerived);
    } finally {
      releaseLock(ObjectManager.globalLock);      
    }
		
	}
	
	/**
	 * Returns the Java Class being searched for.
	 */
	public Class<? extends Inventor> getNodeClass()
	{
    acquireLock(ObjectManager.globalLock);
    try {
      String nativeName = getNodeClassImpl(getNativeResourceHandle());
      // The native type name is mapped back to the registered Java class.
      return NativeTypeMap.getJavaClass(nativeName);
    } finally {
      releaseLock(ObjectManager.globalLock);      
    }
	}
	
	
	/**
	 * Sets the name of the node to search for.
	 */
	public void setName(String name) {
		acquireLock(ObjectManager.globalLock);
		try {
      setNameImpl(getNativeResourceHandle(), name);
		} finally {
			releaseLock(ObjectManager.globalLock);			
		}
	}

	
	/**
	 * Returns the name of the node being searched for.
	 */
	public String getName() {
		acquireLock(ObjectManager.globalLock);
		try {
      return getNameImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);			
		}
	}
		
	/**
	 * Sets whether the action searches all nodes.
	 * @param flag
	 */
  public void setSearchingAll(boolean flag) {
    acquireLock(ObjectManager.globalLock);
    try {
      setSearchingAllImpl(this.getNativeResourceHandle(), flag);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Reports the flag set by setSearchingAll.
   */
  public boolean isSearchingAll() {
    acquireLock(ObjectManager.globalLock);
    try {
      return isSearchingAllImpl(this.getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
  
	/**
	 * Sets which instances found are of interest: the first, the last or all.
	 */
	public void setInterest(Interests interests) {
		acquireLock(ObjectManager.globalLock);
		try {
      // interests must not be null; only its integer value crosses to native code.
      setInterestImpl(this.getNativeResourceHandle(), interests.getValue());      
		} finally {
			releaseLock(ObjectManager.globalLock);			
    }
	}
	
  
  
	public Interests getInterest() {
		acquireLock(ObjectManager.globalLock);
		try {
      // The native integer is converted back to an Interests constant.
      return IntegerValuedEnumHelper.<Interests>fromIntValue(
          Interests.class, getInterestImpl(getNativeResourceHandle())
      );
		} finally {
			releaseLock(ObjectManager.globalLock);			
		}
	}
	
  /**
   * Reports whether derived types are searched.
   * @return true if the search item is expanded to find instances of derived items. 
   */
  public boolean isSearchingExtendedClass()
  {
    // The native call writes its result into this one-element array instead of returning it.
    boolean[] returnVal = new boolean[1];
    acquireLock(ObjectManager.globalLock);
    try {
      isSearchingExtendedClassImpl(this.getNativeResourceHandle(), returnVal);      
    } finally {
      releaseLock(ObjectManager.globalLock);      
    }    
    // Read after the lock is released; the array is local, so no other thread can change it.
    return returnVal[0];
  }

	
	
	// ======================================================================================+
	// **************************************************************************************+
	// * def                    D A T A   C O N S T R U C T I O N                             +
	// **************************************************************************************+
	
	/**
	* Creates a search action.
	*/
	public SoSearchAction() {
		// The native action is created under the global lock before its handle is wrapped.
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	* Adds a path to the list of found paths.
	*/
	public void addPath(SoPath path) {
		acquireLock(ObjectManager.globalLock);
		try {
      // A null path is passed as the zero handle.
      addPathImpl(getNativeResourceHandle(), (path != null) ? path.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);			
		}
	}

	/** 
	 * Returns the found paths.
	 */
	public Vector<SoPath> getPaths() {
		acquireLock(ObjectManager.globalLock);
		try {
			Vector<SoPath> returnSet = null;
      // Each native path handle in the returned array is wrapped as a managed SoPath, keeping the
      // native order.
      returnSet = toVector(SoPath.class, getPathsImpl(getNativeResourceHandle()));
			return returnSet;
		} finally {
			releaseLock(ObjectManager.globalLock);			
		}
	}
	
	
	/**
	* global command: enables the given element type for this action.
	* 
	* @throws IllegalArgumentException if the class has no native type.
	*/
	public static void enableElement(Class<? extends Inventor> type, int stateIndex) {
	  String nativeType = NativeTypeMap.getNativeTypeName(type);
	  
	  if (nativeType == null) {
	    throw new IllegalArgumentException();
	  }
	   
	  ObjectManager.globalLock.lock();
	  try {
	    // Static registration is global to the native action type, so it takes the global lock
	    // directly.
	    enableElementImpl(nativeType, stateIndex);      
	  } finally {
	    ObjectManager.globalLock.unlock();      
	  }
	}
	
	/**
	 * Returns the path to the node found.
	 */
	public SoPath getPath() {
		acquireLock(ObjectManager.globalLock);
		try {
			// Wraps the single found path handle.
			return ObjectManager.getManagedObjectFor(SoPath.class, getPathImpl(getNativeResourceHandle()));		
		} finally {
			releaseLock(ObjectManager.globalLock);			
		}
	}
	
	/** 
	 * Reports if the search was successful.
	 * @return TRUE if at least one instance of the node is found 
	 */
	public boolean isFound() {
		acquireLock(ObjectManager.globalLock);
		try {
	    return isFoundImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);			
		}
	}
	
	/**
	 * Marks the search as found on the native action.
	 */
	public void setFound() {
		acquireLock(ObjectManager.globalLock);
		try {
      setFoundImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);			
		}
	}
	
	/**
	 * Returns what the action looks for, as a LookFors value:
	 * 	NODE a node by pointer
	 *  TYPE nodes of a particular type  
	 *  NAME a named node  
	 */
	public int getFind() {
	  acquireLock(ObjectManager.globalLock);
	  try {
	    // Returns the raw integer; use LookFors.valueOf to get the enum constant.
	    return getFindImpl(getNativeResourceHandle());
	  } finally {
	    releaseLock(ObjectManager.globalLock);
	  }
	}

	/**
	 * Sets what the action looks for.
	 * @param find a LookFors value: NODE, TYPE or NAME.
	 */
	public void setFind(int find) {
	  acquireLock(ObjectManager.globalLock);
	  try {
	    // Takes a raw integer; pass LookFors.getValue() or one of the deprecated constants.
	    setFindImpl(getNativeResourceHandle(), find);
	  } finally {
	    releaseLock(ObjectManager.globalLock);
	  }
	}	
	
	
	
	/**
	 * Resets the search action to its default state. This is used to start a new search.
	 */
	public void reset() {
		acquireLock(ObjectManager.globalLock);
		try {
      // Call before reusing the action for a new search.
      resetImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);			
		}
	}
	
  //
  // Native implementations
  //
  private static native void setNodeImpl(long actionHandle, long nodeHandle);
  private static native long getNodeImpl(long actionHandle);
  private static native void setNodeClassImpl(long actionHandle, String nativeName, boolean searchDerived);
  private static native void setNameImpl(long actionHandle, String name);
  private static native String getNameImpl(long actionHandle);
  private static native void setInterestImpl(long actionHandle, int interest);
  private static native int getInterestImpl(long actionHandle);
  private static native void setFindImpl(long actionHandle, int nativeName);
  private static native int getFindImpl(long actionHandle);
  private static native void addPathImpl(long actionHandle, long pathHandle);
  private static native long[] getPathsImpl(long actionHandle);
  private static native long getPathImpl(long actionHandle);
  private static native void resetImpl(long actionHandle);
  private static native long ctorImpl();
  private static native void enableElementImpl(String className, int val);
  private static native void isSearchingExtendedClassImpl(long actionHandle, boolean[] result);
  private static native void setSearchingAllImpl(long actionHandle, boolean flag);
  private static native boolean isSearchingAllImpl(long actionHandle);
  private static native boolean isFoundImpl(long actionHandle);
  private static native void setFoundImpl(long actionHandle);
  private static native String getNodeClassImpl(long actionHandle);
  
  /**
   * Shared by all constructors, including subclasses, which pass their own native handle here.
   */
  protected SoSearchAction(ConstructorCommand command, long nativeResourceHandle) {
    super(command, nativeResourceHandle);
    initializeFields();
  }

  
  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();      
    }
  }
  
}
