package com.calnedor.ldm.xml;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/***
 * Exposes an XML tag.
 * The SbXmlTag class gives access to child tags in the XML document.
 *
 * Example: get the second father tag subtag
 * <pre>
 *    SbXmlTag tag1 = root.getFirstChildTag();
 *    if(tag1!=null) {
 *       SbXmlTag tag2 = tag1.getFirstChildTag();
 *       if(tag2!=null) {
 *          SbXmlTag t = tag2.getNextSiblingTag();
 *          if(t!=null) {
 *         // t points to the second child tag
 *          }
 *       }
 *    }
 * </pre>
 */
public class SbXmlTag extends Inventor {

	/**
	 * Owns the native tag for wrappers built with CreateInstance; any other wrapper gets a handle
	 * that is not of this deleting type.
	 */
	private final static class NativeResourceHandle extends DeletableNativeResourceHandle {
	
	
		private static native void deleteNativeHandleImpl(long nativeHandle);
	
	
		public NativeResourceHandle(Inventor object, long nativeHandle, Inventor.ConstructorCommand command) {
			super(object, nativeHandle, command);
		}
	
	
		protected void deleteNativeHandle(long nativeHandle) {
			// The native delete runs under the global lock, so it cannot overlap another native
			// call made under that same lock.
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(nativeHandle);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
	}

	private static native String getNameImpl(long nativeResourceHandle);

	private static native long getFirstChildTagImpl(long nativeResourceHandle);

	private static native String getTextImpl(long nativeResourceHandle);

	private static native long getNextSiblingTagImpl(long nativeResourceHandle);

	private static native void setValueImpl(long nativeResourceHandle, long nativeHandle);

	private static native boolean existImpl(long nativeResourceHandle);


	/**
	 * Only CreateInstance wrappers get the deleting handle; other commands get the plain internal
	 * handle.
	 */
	protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		return (
			(command == Inventor.ConstructorCommand.CreateInstance)
			? new NativeResourceHandle(this, nativeResourceHandle, command)
			: new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command)
			);
	}

	protected SbXmlTag(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}

	/***
	 * Tells whether the tag exists.
	 *
	 * @see #getNextSiblingTag
	 *
	 * @return the existence flag reported by the native tag.
	 */
	public boolean exist() {
		return existImpl(getNativeResourceHandle());
	}

	/***
	 * Set the value of the current tag with the tag v.
	 *
	 * @param v : a SbXmlTag instance.
	 */
	public void setValue(final SbXmlTag v) {
		// Throws NullPointerException when v is null, because the handle is read before the native
		// call.
		setValueImpl(getNativeResourceHandle(), v.getNativeResourceHandle());
	}

	/***
	 * @return the first child tag.
	 */
	public SbXmlTag getFirstChildTag() {
		// The child tag is wrapped with CreateInstance, so this wrapper gets the deleting handle
		// for it.
		return ObjectManager.createManagedObject(SbXmlTag.class, getFirstChildTagImpl(getNativeResourceHandle()), Inventor.ConstructorCommand.CreateInstance);
	}

	/***
	 * @return the next sibling tag.
	 */
	public SbXmlTag getNextSiblingTag() {
		// Wrapped with CreateInstance like getFirstChildTag, so dropping the wrapper deletes its
		// native tag.
		return ObjectManager.createManagedObject(SbXmlTag.class, getNextSiblingTagImpl(getNativeResourceHandle()), Inventor.ConstructorCommand.CreateInstance);
	}

	/***
	 * @return the name of the tag.
	 */
	public String getName() {
		// Unlike the other wrappers here, these native calls run without taking the global lock.
		return getNameImpl(getNativeResourceHandle());
	}

	/***
	 * @return the text of the tag.
	 */
	public String getText() {
		return getTextImpl(getNativeResourceHandle());
	}

}
