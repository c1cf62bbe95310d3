/*
 * Wraps a native override element so Java code can query and set per-property override flags and
 * take part in the element protocol. Every public or protected method takes
 * ObjectManager.globalLock, turns each Java argument into its native handle (null becomes
 * Inventor.ZeroHandle), calls a private static native, and releases the lock in a finally block.
 * The static getters take only a state and return a boolean. Each has a setter for the same
 * property that takes a state, a node and a flag. The instance methods matches, copyMatchInfo,
 * init and push also pass this element's own handle, and the static initializer registers the
 * class natively before any constructor can run.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Keeps no Java fields of its own, so anything it reads or changes lives on the native side behind
 * the handle held by the SoElement base.
 */
public class SoOverrideElement extends SoElement {
    static {
        // Runs once when the class is loaded, so the native side is set up before any constructor,
        // static getter or setter of this class can execute.
        nativeDerivedClassInit();
    }

    /**
     * Wraps a native element that already exists: cmd tells the base how to treat handle, and
     * initializeFields runs only after the base constructor has stored the handle.
     */
    protected SoOverrideElement(final Inventor.ConstructorCommand cmd, final long handle) {
        super(cmd, handle);
        initializeFields();
    }

    /**
     * Returns the class type id from native code as a String; unlike the other natives it is
     * package-private and has no Impl-suffixed wrapper here.
     */
    static native String getClassTypeId();

    /**
     * Compares this element with another by handing both native handles to matchesImpl; a null
     * element is sent as Inventor.ZeroHandle, so the native side decides the result for null.
     */
    @Override
    protected boolean matches(SoElement element) {
        // acquireLock is the instance helper from the base class, while the static methods call
        // lock() on the same ObjectManager.globalLock directly, so both kinds of call exclude each
        // other.
        acquireLock(ObjectManager.globalLock);
        try {
            return matchesImpl(getNativeResourceHandle(), (element != null) ? element.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The native copy comes back as a raw long handle, which is boxed and looked up in
     * ObjectManager to get the Java SoElement bound to that handle.
     */
    @Override
    protected SoElement copyMatchInfo() {
        acquireLock(ObjectManager.globalLock);
        try {
            // Long.valueOf is used because getManagedObjectFor takes the handle as an object key
            // rather than a primitive.
            return ObjectManager.getManagedObjectFor(SoElement.class, Long.valueOf(copyMatchInfoImpl(getNativeResourceHandle())));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Constructor for Java subclasses: it creates a fresh native element first, binds it through
     * the handle-wrapping constructor, and then registers the runtime subclass with the native
     * side.
     */
    protected SoOverrideElement() {
        // The native object must exist before the base constructor runs, and Java forbids using
        // this inside arguments to this(...), so the static ctorImplSync creates it and takes the
        // lock itself.
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        // Registers the Java subclass with the native side and remembers its stack index
        Class cls = getClass();
        // getClass() is the runtime subclass, not SoOverrideElement. The index saved by an earlier
        // instance of the same subclass is passed in, and the returned index replaces it, so a
        // second instance of subclass Foo hands native code the index from the first Foo.
        ElementManager.saveClassStackIndex(cls, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
    }

    /**
     * Builds an element from a type name plus definition arguments, which the base constructor
     * interprets; initializeFields again runs only after the base constructor has finished.
     */
    protected SoOverrideElement(final ConstructorCommand cmd, final String type, final Object ... definitionArguments) {
        super(cmd, type, definitionArguments);
        initializeFields();
    }

    /**
     * Passes this element's handle and the state handle to initImpl, with a null state sent as
     * zero; the lock is held for the whole native call.
     */
    @Override
    protected void init(final SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Reads the emissive color override for the given state; a null state is sent to native code
     * as zero, and the boolean comes straight back from getEmissiveColorOverrideImpl.
     */
    public static boolean getEmissiveColorOverride(final SoState state) {
        // lock() is called before try, so if it fails, unlock() is never reached; unlock in
        // finally still runs if the native call throws.
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getEmissiveColorOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the depth buffer function override. The state, the node and flag all go to native code
     * in one call under the lock, and null state or node each become zero independently.
     */
    public static void setDepthBufferFunctionOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setDepthBufferFunctionOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the depth buffer range override; getDepthBufferRangeOverride reads the same property
     * back for a state.
     */
    public static void setDepthBufferRangeOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setDepthBufferRangeOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the font name override for the state; setFontNameOverride is its counterpart that
     * writes it.
     */
    public static boolean getFontNameOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getFontNameOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the light model override; the value is whatever getLightModelOverrideImpl returns for
     * the state handle.
     */
    public static boolean getLightModelOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getLightModelOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the polygon offset override, passing node and flag along with the state handle.
     */
    public static void setPolygonOffsetOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setPolygonOffsetOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the line pattern override for the given state handle.
     */
    public static boolean getLinePatternOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getLinePatternOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the environment override; the node handle is zero when node is null.
     */
    public static void setEnvironmentOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setEnvironmentOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the font size override; the lock is released in finally even if the native call
     * throws.
     */
    public static boolean getFontSizeOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getFontSizeOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the full-scene antialiasing override; getFullSceneAntialiasingOverride reads the same
     * property.
     */
    public static void setFullSceneAntialiasingOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setFullSceneAntialiasingOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the font render style override for the state.
     */
    public static boolean getFontRenderStyleOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getFontRenderStyleOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the pattern override; getPatternOverride is the matching read.
     */
    public static void setPatternOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setPatternOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Hands this element's handle and the state handle to pushImpl; this is an instance method, so
     * it uses the base lock helpers rather than calling lock() directly.
     */
    @Override
    public void push(final SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            pushImpl(getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Reads the color index override for the state.
     */
    public static boolean getColorIndexOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getColorIndexOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the complexity override; getComplexityTypeOverride covers a separate property with its
     * own native getter.
     */
    public static boolean getComplexityOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getComplexityOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the crease angle override with the given node and flag.
     */
    public static void setCreaseAngleOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setCreaseAngleOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Returns the native class stack index under the lock; no state or element is needed, since
     * the value belongs to the class rather than to an instance.
     */
    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the ambient color override for the state.
     */
    public static boolean getAmbientColorOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getAmbientColorOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the diffuse color override for the state.
     */
    public static boolean getDiffuseColorOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getDiffuseColorOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the bounding box type override; null node or state become zero before the native call.
     */
    public static void setBBoxTypeOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setBBoxTypeOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the draw style override for the state.
     */
    public static boolean getDrawStyleOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getDrawStyleOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the complexity type override, which is kept apart from the plain complexity override.
     */
    public static boolean getComplexityTypeOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getComplexityTypeOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the crease angle override; setCreaseAngleOverride writes it.
     */
    public static boolean getCreaseAngleOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getCreaseAngleOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the neighbor tolerance override for the state.
     */
    public static boolean getNeighborToleranceOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getNeighborToleranceOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the transparency type override, which is separate from the transparency override set by
     * setTransparencyOverride.
     */
    public static void setTransparencyTypeOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setTransparencyTypeOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the font name override with node and flag.
     */
    public static void setFontNameOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setFontNameOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the full-scene antialiasing override for the state.
     */
    public static boolean getFullSceneAntialiasingOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getFullSceneAntialiasingOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the emissive color override; getEmissiveColorOverride reads it.
     */
    public static void setEmissiveColorOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setEmissiveColorOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the depth buffer range override.
     */
    public static boolean getDepthBufferRangeOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getDepthBufferRangeOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the font size override.
     */
    public static void setFontSizeOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setFontSizeOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the polygon offset override.
     */
    public static boolean getPolygonOffsetOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getPolygonOffsetOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the light model override.
     */
    public static void setLightModelOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setLightModelOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the pattern override.
     */
    public static boolean getPatternOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getPatternOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the font render style override.
     */
    public static void setFontRenderStyleOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setFontRenderStyleOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the color index override.
     */
    public static void setColorIndexOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setColorIndexOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the neighbor tolerance override.
     */
    public static void setNeighborToleranceOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setNeighborToleranceOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the complexity type override.
     */
    public static void setComplexityTypeOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setComplexityTypeOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the complexity override, separate from the complexity type.
     */
    public static void setComplexityOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setComplexityOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the ambient color override.
     */
    public static void setAmbientColorOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setAmbientColorOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the draw style override.
     */
    public static void setDrawStyleOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setDrawStyleOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the depth buffer function override; setDepthBufferFunctionOverride writes it.
     */
    public static boolean getDepthBufferFunctionOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getDepthBufferFunctionOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the diffuse color override.
     */
    public static void setDiffuseColorOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setDiffuseColorOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the bounding box type override.
     */
    public static boolean getBBoxTypeOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getBBoxTypeOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the environment override.
     */
    public static boolean getEnvironmentOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getEnvironmentOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the pick style override.
     */
    public static boolean getPickStyleOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getPickStyleOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the shininess override.
     */
    public static void setShininessOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setShininessOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the shape hints override.
     */
    public static boolean getShapeHintsOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getShapeHintsOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the shape hints override.
     */
    public static void setShapeHintsOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setShapeHintsOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the point size override.
     */
    public static boolean getPointSizeOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getPointSizeOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the transparency override.
     */
    public static void setTransparencyOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setTransparencyOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the line width override.
     */
    public static boolean getLineWidthOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getLineWidthOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the specular color override.
     */
    public static void setSpecularColorOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setSpecularColorOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the material binding override.
     */
    public static boolean getMaterialBindingOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getMaterialBindingOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the line width override.
     */
    public static void setLineWidthOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setLineWidthOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the transparency override.
     */
    public static boolean getTransparencyOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getTransparencyOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the line pattern override.
     */
    public static void setLinePatternOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setLinePatternOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the transparency type override.
     */
    public static boolean getTransparencyTypeOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getTransparencyTypeOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the material binding override.
     */
    public static void setMaterialBindingOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setMaterialBindingOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the shininess override.
     */
    public static boolean getShininessOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getShininessOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the point size override.
     */
    public static void setPointSizeOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setPointSizeOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reads the specular color override.
     */
    public static boolean getSpecularColorOverride(final SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return SoOverrideElement.getSpecularColorOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Sets the pick style override; like every setter here, it returns nothing, and the value can
     * be read back with its matching getter.
     */
    public static void setPickStyleOverride(final SoState state, final SoNode node, final boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setPickStyleOverrideImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Native entry points. Each takes raw handles as longs. For the setters, state is the state
     * handle, node the node handle and flag the flag. They are static so they never touch the Java
     * object, and they are private so every call goes through a wrapper that takes the global lock
     * first.
     */
    private static native void setLineWidthOverrideImpl(long state, long node, boolean flag);
    /**
     * Each getter native takes only the state handle and returns the property's boolean.
     */
    private static native boolean getTransparencyOverrideImpl(long state);
    private static native void setMaterialBindingOverrideImpl(long state, long node, boolean flag);
    private static native boolean getSpecularColorOverrideImpl(long state);
    private static native void setLightModelOverrideImpl(long state, long node, boolean flag);
    private static native boolean getEnvironmentOverrideImpl(long state);
    private static native void setLinePatternOverrideImpl(long state, long node, boolean flag);
    private static native boolean getTransparencyTypeOverrideImpl(long state);
    private static native boolean getShininessOverrideImpl(long state);
    private static native boolean getPointSizeOverrideImpl(long state);
    private static native void setShapeHintsOverrideImpl(long state, long node, boolean flag);
    private static native boolean getMaterialBindingOverrideImpl(long state);
    private static native void setShininessOverrideImpl(long state, long node, boolean flag);
    private static native boolean getShapeHintsOverrideImpl(long state);
    private static native void setPickStyleOverrideImpl(long state, long node, boolean flag);
    private static native boolean getPickStyleOverrideImpl(long state);
    private static native void setPointSizeOverrideImpl(long state, long node, boolean flag);
    private static native void setFontRenderStyleOverrideImpl(long state, long node, boolean flag);
    private static native void setNeighborToleranceOverrideImpl(long state, long node, boolean flag);
    private static native void setAmbientColorOverrideImpl(long state, long node, boolean flag);
    private static native void setDiffuseColorOverrideImpl(long state, long node, boolean flag);
    private static native boolean getBBoxTypeOverrideImpl(long state);
    private static native void setComplexityOverrideImpl(long state, long node, boolean flag);
    private static native void setComplexityTypeOverrideImpl(long state, long node, boolean flag);
    private static native void setCreaseAngleOverrideImpl(long state, long node, boolean flag);
    private static native void setColorIndexOverrideImpl(long state, long node, boolean flag);
    private static native boolean getDepthBufferFunctionOverrideImpl(long state);
    private static native boolean getPatternOverrideImpl(long state);
    private static native void setFontNameOverrideImpl(long state, long node, boolean flag);
    private static native boolean getPolygonOffsetOverrideImpl(long state);
    private static native void setFontSizeOverrideImpl(long state, long node, boolean flag);
    private static native boolean getDepthBufferRangeOverrideImpl(long state);
    private static native void setDrawStyleOverrideImpl(long state, long node, boolean flag);
    private static native boolean getFullSceneAntialiasingOverrideImpl(long state);
    private static native void setEmissiveColorOverrideImpl(long state, long node, boolean flag);
    private static native void setSpecularColorOverrideImpl(long state, long node, boolean flag);
    /**
     * nativeHandle is this element's handle and elt is the handle of the element being compared, or
     * zero when that element was null.
     */
    private static native boolean matchesImpl(long nativeHandle, long elt);
    private static native boolean getComplexityTypeOverrideImpl(long state);
    /**
     * Returns the handle of a native copy, which copyMatchInfo turns into a Java object via
     * ObjectManager.
     */
    private static native long copyMatchInfoImpl(long nativeHandle);
    private static native boolean getComplexityOverrideImpl(long state);
    /**
     * Creates a native element and returns its handle; it is reached only through ctorImplSync,
     * which holds the lock around it.
     */
    private static native long ctorImpl();
    private static native boolean getNeighborToleranceOverrideImpl(long state);
    /**
     * nativeHandle is this element and state the state handle, or zero for a null state.
     */
    private static native void initImpl(long nativeHandle, long state);
    private static native boolean getCreaseAngleOverrideImpl(long state);
    private static native boolean getColorIndexOverrideImpl(long state);
    /**
     * Static lock wrapper around ctorImpl, needed because it is evaluated in the argument list of
     * this(...), before the instance exists and before acquireLock could be called on it.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Called only from the static initializer, once per class load.
     */
    private static native void nativeDerivedClassInit();
    private static native boolean getAmbientColorOverrideImpl(long state);
    /**
     * Backs the deprecated getClassStackIndex, which calls it under the lock.
     */
    private static native int getClassStackIndexImpl();
    /**
     * nativeHandle is this element's handle and state is the state handle, or zero when the state
     * was null.
     */
    private static native void pushImpl(long nativeHandle, long state);
    private static native void setBBoxTypeOverrideImpl(long state, long node, boolean flag);
    private static native void setEnvironmentOverrideImpl(long state, long node, boolean flag);
    private static native boolean getLightModelOverrideImpl(long state);
    private static native void setPolygonOffsetOverrideImpl(long state, long node, boolean flag);
    private static native boolean getFontRenderStyleOverrideImpl(long state);
    private static native void setTransparencyOverrideImpl(long state, long node, boolean flag);
    private static native boolean getLineWidthOverrideImpl(long state);
    private static native void setTransparencyTypeOverrideImpl(long state, long node, boolean flag);
    private static native boolean getLinePatternOverrideImpl(long state);
    private static native boolean getFontSizeOverrideImpl(long state);
    private static native boolean getDrawStyleOverrideImpl(long state);
    private static native void setDepthBufferRangeOverrideImpl(long state, long node, boolean flag);
    private static native boolean getDiffuseColorOverrideImpl(long state);
    private static native void setDepthBufferFunctionOverrideImpl(long state, long node, boolean flag);
    private static native void setPatternOverrideImpl(long state, long node, boolean flag);
    private static native boolean getFontNameOverrideImpl(long state);
    private static native boolean getEmissiveColorOverrideImpl(long state);
    private static native void setFullSceneAntialiasingOverrideImpl(long state, long node, boolean flag);
    /**
     * nativeHandle is the new native handle and instance is the Java instance to bind to it.
     * isCustomClass tells native code how the custom class was processed. nativeTypeName is the
     * native type name, and classStackIndex is the previously saved stack index. The return value
     * is the stack index that the constructor saves for the class.
     */
    private static native int initCustomClass(long nativeHandle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
}
