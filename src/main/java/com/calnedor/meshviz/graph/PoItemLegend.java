/*
 * Wraps a native legend node with item strings and box, line and marker attributes, each exposed
 * as a public field wrapper. Both public constructors first create the native object through a
 * static helper that holds the global ObjectManager lock. They then hand the handle to the
 * protected constructor, which binds it and looks up each native field by name. The no-argument
 * path creates a default object, while the other path passes the start and end vectors, item
 * strings and optional colors to the native creator.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoMFColor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoMFUShort;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoItemLegend extends PoLegend {
	public final SoSFVec2f start;
	public final SoSFVec2f end;
	public final SoMFString item;
	/**
	 * Receives the vectors as raw float arrays and the item count separately from the string
	 * array, with colors passed as a plain Object array.
	 */
	private static native long ctorImpl1(float[] start, float[] end, int itemCount, String[] item, Object[] color);
	/**
	 * Static, so it can run inside the this(...) call before the object exists. A null start or
	 * end becomes a null array. A null item array throws NullPointerException at item.length after
	 * the lock is taken, and the finally block still releases the lock.
	 */
	private static long ctorImpl1Sync(SbVec2f start, SbVec2f end, String[] item, SbColor[] color) {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl1(start != null ? start.array : null, end != null ? end.array : null, item.length, item, color);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public final SoSFBool boxVisibility;
	public final SoMFColor boxColor;
	static native String getClassTypeId();
	private static native long getClassNodekitCatalogImpl();
	public static SoNodekitCatalog getClassNodekitCatalog() {
		ObjectManager.globalLock.lock();
		try {
			return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public final SoSFBool lineVisibility;
	public final SoMFColor lineColor;
	public final SoMFFloat lineSize;
	public final SoMFUShort linePattern;
	private static native long ctorImpl();
	/**
	 * Creates a default native object under the global lock; used by the no-argument constructor.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public final SoSFBool markerVisibility;
	public final SoMFColor markerColor;
	public final SoMFFloat markerSize;
	public final SoMFString markerString;
	/**
	 * Delegates with no colors, and the null array is forwarded to the native creator unchanged.
	 */
	public PoItemLegend(SbVec2f start, SbVec2f end, String[] item) {
		this(start, end, item, (SbColor[])null);
	}

	public PoItemLegend(SbVec2f start, SbVec2f end, String[] item, SbColor[] color) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(start, end, item, color));
	}

	/**
	 * Binds the handle through the superclass and runs initializeFields. Only then does it fetch
	 * each field wrapper by its native field name, and these names must match the fields of the
	 * native node.
	 */
	protected PoItemLegend(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		start = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "start"));
		end = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "end"));
		item = ObjectManager.getManagedObjectFor(SoMFString.class, getFieldHandle(getNativeResourceHandle(), "item"));
		boxVisibility = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "boxVisibility"));
		boxColor = ObjectManager.getManagedObjectFor(SoMFColor.class, getFieldHandle(getNativeResourceHandle(), "boxColor"));
		lineVisibility = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "lineVisibility"));
		lineColor = ObjectManager.getManagedObjectFor(SoMFColor.class, getFieldHandle(getNativeResourceHandle(), "lineColor"));
		lineSize = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "lineSize"));
		linePattern = ObjectManager.getManagedObjectFor(SoMFUShort.class, getFieldHandle(getNativeResourceHandle(), "linePattern"));
		markerVisibility = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "markerVisibility"));
		markerColor = ObjectManager.getManagedObjectFor(SoMFColor.class, getFieldHandle(getNativeResourceHandle(), "markerColor"));
		markerSize = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "markerSize"));
		markerString = ObjectManager.getManagedObjectFor(SoMFString.class, getFieldHandle(getNativeResourceHandle(), "markerString"));
	}

	public PoItemLegend() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
