/*
 * Wraps a native calculator engine with eight SoMFFloat inputs a to h, eight SoMFVec3f inputs A to
 * H, an SoMFString expression and eight engine outputs. The protected constructor binds each
 * public field to the native engine. Inputs and expression are bound by their literal field-name
 * strings through getFieldHandle, and outputs through one native getter per output. Lowercase and
 * uppercase inputs are looked up by distinct strings, so a uses "a" while A uses "A". The public
 * constructor builds the native engine under ObjectManager.globalLock, and then the protected one
 * wraps its handle.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoCalculator extends SoEngine {
	/**
	 * First of the float inputs. Like the others, it is final and assigned once, in the
	 * constructor, from the native field named by its own letter.
	 */
	public final com.calnedor.inventor.fields.SoMFFloat a;

	public final com.calnedor.inventor.fields.SoMFFloat b;

	public final com.calnedor.inventor.fields.SoMFFloat c;

	public final com.calnedor.inventor.fields.SoMFFloat d;

	public final com.calnedor.inventor.fields.SoMFFloat e;

	public final com.calnedor.inventor.fields.SoMFFloat f;

	public final com.calnedor.inventor.fields.SoMFFloat g;

	public final com.calnedor.inventor.fields.SoMFFloat h;

	/**
	 * First of the vector inputs. Its lookup string is the uppercase "A", which differs from the
	 * float input's "a" only in case.
	 */
	public final com.calnedor.inventor.fields.SoMFVec3f A;

	public final com.calnedor.inventor.fields.SoMFVec3f B;

	public final com.calnedor.inventor.fields.SoMFVec3f C;

	public final com.calnedor.inventor.fields.SoMFVec3f D;

	public final com.calnedor.inventor.fields.SoMFVec3f E;

	public final com.calnedor.inventor.fields.SoMFVec3f F;

	public final com.calnedor.inventor.fields.SoMFVec3f G;

	public final com.calnedor.inventor.fields.SoMFVec3f H;

	/**
	 * Bound to the native field named "expression"; this class does nothing with its contents.
	 */
	public final com.calnedor.inventor.fields.SoMFString expression;

	/**
	 * Each output has its own native getter taking the engine handle; unlike the inputs, outputs
	 * are not found by a name string.
	 */
	private static native long getOaFieldHandle(long instance);
	/**
	 * oa to od share letters with the lowercase inputs, but nothing in this Java code links an
	 * output to an input.
	 */
	public final com.calnedor.inventor.engines.SoEngineOutput oa;

	private static native long getObFieldHandle(long instance);
	public final com.calnedor.inventor.engines.SoEngineOutput ob;

	private static native long getOcFieldHandle(long instance);
	public final com.calnedor.inventor.engines.SoEngineOutput oc;

	private static native long getOdFieldHandle(long instance);
	public final com.calnedor.inventor.engines.SoEngineOutput od;

	/**
	 * oA to oD use their own getters; getOAFieldHandle and getOaFieldHandle are separate natives
	 * whose names differ only in case.
	 */
	private static native long getOAFieldHandle(long instance);
	public final com.calnedor.inventor.engines.SoEngineOutput oA;

	private static native long getOBFieldHandle(long instance);
	public final com.calnedor.inventor.engines.SoEngineOutput oB;

	private static native long getOCFieldHandle(long instance);
	public final com.calnedor.inventor.engines.SoEngineOutput oC;

	private static native long getODFieldHandle(long instance);
	public final com.calnedor.inventor.engines.SoEngineOutput oD;
	static native String getClassTypeId();

	private static native long ctorImpl();

	@SuppressWarnings("javadoc")
	protected SoCalculator(Inventor.ConstructorCommand cmd, long nativeResourceHandle) {
		super(cmd, nativeResourceHandle);
		initializeFields();
		// Float inputs a to h, each found by its one-letter lowercase name.
		a = ObjectManager.<com.calnedor.inventor.fields.SoMFFloat>getManagedObjectFor(com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "a"));
		b = ObjectManager.<com.calnedor.inventor.fields.SoMFFloat>getManagedObjectFor(com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "b"));
		c = ObjectManager.<com.calnedor.inventor.fields.SoMFFloat>getManagedObjectFor(com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "c"));
		d = ObjectManager.<com.calnedor.inventor.fields.SoMFFloat>getManagedObjectFor(com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "d"));
		e = ObjectManager.<com.calnedor.inventor.fields.SoMFFloat>getManagedObjectFor(com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "e"));
		f = ObjectManager.<com.calnedor.inventor.fields.SoMFFloat>getManagedObjectFor(com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "f"));
		g = ObjectManager.<com.calnedor.inventor.fields.SoMFFloat>getManagedObjectFor(com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "g"));
		h = ObjectManager.<com.calnedor.inventor.fields.SoMFFloat>getManagedObjectFor(com.calnedor.inventor.fields.SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "h"));
		// Vector inputs A to H; these strings differ from the ones above only in case.
		A = ObjectManager.<com.calnedor.inventor.fields.SoMFVec3f>getManagedObjectFor(com.calnedor.inventor.fields.SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "A"));
		B = ObjectManager.<com.calnedor.inventor.fields.SoMFVec3f>getManagedObjectFor(com.calnedor.inventor.fields.SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "B"));
		C = ObjectManager.<com.calnedor.inventor.fields.SoMFVec3f>getManagedObjectFor(com.calnedor.inventor.fields.SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "C"));
		D = ObjectManager.<com.calnedor.inventor.fields.SoMFVec3f>getManagedObjectFor(com.calnedor.inventor.fields.SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "D"));
		E = ObjectManager.<com.calnedor.inventor.fields.SoMFVec3f>getManagedObjectFor(com.calnedor.inventor.fields.SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "E"));
		F = ObjectManager.<com.calnedor.inventor.fields.SoMFVec3f>getManagedObjectFor(com.calnedor.inventor.fields.SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "F"));
		G = ObjectManager.<com.calnedor.inventor.fields.SoMFVec3f>getManagedObjectFor(com.calnedor.inventor.fields.SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "G"));
		H = ObjectManager.<com.calnedor.inventor.fields.SoMFVec3f>getManagedObjectFor(com.calnedor.inventor.fields.SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "H"));
		// Expression input, found by name like the other inputs.
		expression = ObjectManager.<com.calnedor.inventor.fields.SoMFString>getManagedObjectFor(com.calnedor.inventor.fields.SoMFString.class, getFieldHandle(getNativeResourceHandle(), "expression"));
		// Outputs come from the dedicated getters rather than getFieldHandle.
		oa = ObjectManager.<com.calnedor.inventor.engines.SoEngineOutput>getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getOaFieldHandle(getNativeResourceHandle()));
		ob = ObjectManager.<com.calnedor.inventor.engines.SoEngineOutput>getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getObFieldHandle(getNativeResourceHandle()));
		oc = ObjectManager.<com.calnedor.inventor.engines.SoEngineOutput>getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getOcFieldHandle(getNativeResourceHandle()));
		od = ObjectManager.<com.calnedor.inventor.engines.SoEngineOutput>getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getOdFieldHandle(getNativeResourceHandle()));
		oA = ObjectManager.<com.calnedor.inventor.engines.SoEngineOutput>getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getOAFieldHandle(getNativeResourceHandle()));
		oB = ObjectManager.<com.calnedor.inventor.engines.SoEngineOutput>getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getOBFieldHandle(getNativeResourceHandle()));
		oC = ObjectManager.<com.calnedor.inventor.engines.SoEngineOutput>getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getOCFieldHandle(getNativeResourceHandle()));
		oD = ObjectManager.<com.calnedor.inventor.engines.SoEngineOutput>getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getODFieldHandle(getNativeResourceHandle()));
	}

	/**
	 * Creates an engine with default field values.
	 */
	public SoCalculator() {
		// Builds the native engine and wraps its handle with CreateInstance.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * The lock covers only the native constructor call.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoCalculator.ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
}
