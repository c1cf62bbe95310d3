/*
 * Pushes a texture image into a render state through native methods. Each public static set
 * overload turns its Java arguments into primitive arrays and native handles, then calls one of
 * six native setImpl variants while holding ObjectManager.globalLock. Overloads that omit level or
 * layer2 fill them with -1 and delegate to the fullest overload of the same shape. Only that
 * fullest overload checks the ByteBuffer (direct, native byte order) and records it in a static
 * field before the native call. SbVec2i32 sizes reach the int[] variants, and the deprecated
 * SbVec2s sizes reach the short[] variants. containsTransparency queries the state under the same
 * lock, and the protected no-arg constructor creates and registers a native instance.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.SbVec4f;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.fields.SoSFImage;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoRenderToTextureProperty;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Adds static entry points for setting the image on top of the instance operations inherited from
 * SoTextureImageElementBase; every set and containsTransparency member here is static and takes
 * the SoState explicitly.
 */
public class SoTextureImageElement extends SoTextureImageElementBase {

    static native String getClassTypeId();

    static {
        // Runs once when the class is loaded, before any set call or constructor can reach the
        // native methods below.
        nativeDerivedClassInit();
    }

    /**
     * Wraps ctorImpl in the global lock so native construction is serialized with the other locked
     * calls. It is static so the no-arg constructor can call it inside its this(...) call, before
     * the instance exists.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return  ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Native target of the SbVec2i32 overload without the reducetotransparent and reducetoopaque
     * ints; size arrives as int[], colour and alpha as float[] or null, and every object as a long
     * handle.
     */
    private static native void setImpl(long state, long node, int[ ] size, int nc, Object bytes, long bufferObject,
        int type, int layer, long rendToTexProp, int modelmatrixindex, int budget, int wrapS, int wrapT,
        float[ ] transparentColor, float quality, boolean reducetoopaqueisdefinitive, float[ ] globalalpha,
        boolean blend, int border, int level, int layer2);

    /**
     * Native target of the SbVec2i32 overload that also carries reducetotransparent and
     * reducetoopaque as ints.
     */
    private static native void setImpl1(long state, long node, int[ ] size, int nc, Object bytes, long bufferObject,
        int type, int layer, long rendToTexProp, int modelmatrixindex, int budget, int wrapS, int wrapT,
        float[ ] transparentColor, float quality, int reducetotransparent, int reducetoopaque,
        boolean reducetoopaqueisdefinitive, float[ ] globalalpha, boolean blend, int border, int level, int layer2);

    /**
     * Native target of the short SbVec2i32 form, which passes only size, component count, layer,
     * buffer and level.
     */
    private static native void setImpl2(long state, long node, int[ ] size, int nc, int layer, Object bytes, int level);

    /**
     * Same parameter list as setImpl but with size as short[]; it is reached from the deprecated
     * SbVec2s overloads.
     */
    private static native void setImpl3(long state, long node, short[ ] size, int nc, Object bytes, long bufferObject,
        int type, int layer, long rendToTexProp, int modelmatrixindex, int budget, int wrapS, int wrapT,
        float[ ] transparentColor, float quality, boolean reducetoopaqueisdefinitive, float[ ] globalalpha,
        boolean blend, int border, int level, int layer2);

    /**
     * short[] counterpart of setImpl1, reached from the deprecated SbVec2s overloads that carry
     * the reduce ints.
     */
    private static native void setImpl4(long state, long node, short[ ] size, int nc, Object bytes, long bufferObject,
        int type, int layer, long rendToTexProp, int modelmatrixindex, int budget, int wrapS, int wrapT,
        float[ ] transparentColor, float quality, int reducetotransparent, int reducetoopaque,
        boolean reducetoopaqueisdefinitive, float[ ] globalalpha, boolean blend, int border, int level, int layer2);

    /**
     * short[] counterpart of setImpl2.
     */
    private static native void setImpl5(long state, long node, short[ ] size, int nc, int layer, Object bytes,
        int level);

    /**
     * Takes the state as a raw handle and the texBitmap selector unchanged from
     * containsTransparency.
     */
    private static native boolean containsTransparencyImpl(long state, int texBitmap);

    private static native long ctorImpl();

    /**
     * Returns the class stack index that the no-arg constructor hands to
     * ElementManager.saveClassStackIndex.
     */
    private static native int initCustomClass(long nativeHandle, Inventor inventorInstance, boolean bNode,
        String nativeTypeName, int nStackIndex);

    /**
     * Wraps an existing native instance; unlike the no-arg constructor, it does not register a
     * class stack index.
     */
    protected SoTextureImageElement(Inventor.ConstructorCommand ctorCmd, long nativeInstance) {
        super(ctorCmd, nativeInstance);
        initializeFields();
    }

    /**
     * Passes a subclass type name and arguments up the hierarchy, then runs initializeFields like
     * the other wrapping constructor.
     */
    protected SoTextureImageElement(Inventor.ConstructorCommand ctorCmd, String subclassTypeName, Object... args) {
        super(ctorCmd, subclassTypeName, args);
        initializeFields();
    }

    private static native void nativeDerivedClassInit();

    /**
     * Convenience overload that forwards -1 for both level and layer2.
     */
    public static void set(SoState state, SoNode node, SbVec2i32 size, int nc, java.nio.ByteBuffer bytes,
        SoBufferObject bufferObject, SoSFImage.DataTypes type, int layer, SoRenderToTextureProperty rendToTexProp,
        int modelmatrixindex, int budget, int wrapS, int wrapT, SbColor transparentColor, float quality,
        int reducetotransparent, int reducetoopaque, boolean reducetoopaqueisdefinitive, SbVec4f globalalpha,
        boolean blend, int border) {
            // Resolves to the 23-argument SbVec2i32 overload below, so the buffer checks and the
            // lock happen there rather than here.
            SoTextureImageElement.set(state, node, size, nc, bytes, bufferObject, type, layer, rendToTexProp,
                modelmatrixindex, budget, wrapS, wrapT, transparentColor, quality, reducetotransparent,
                reducetoopaque, reducetoopaqueisdefinitive, globalalpha, blend, border, -1, -1);
    }

    public static void set(SoState state, SoNode node, SbVec2i32 size, int nc, java.nio.ByteBuffer bytes,
        SoBufferObject bufferObject, SoSFImage.DataTypes type, int layer, SoRenderToTextureProperty rendToTexProp,
        int modelmatrixindex, int budget, int wrapS, int wrapT, SbColor transparentColor, float quality,
        int reducetotransparent, int reducetoopaque, boolean reducetoopaqueisdefinitive, SbVec4f globalalpha,
        boolean blend, int border, int level) {
            // Only layer2 is defaulted here; the caller's level is kept, so both -1 from the
            // shorter overload and an explicit level reach setImpl1 unchanged.
            SoTextureImageElement.set(state, node, size, nc, bytes, bufferObject, type, layer, rendToTexProp,
                modelmatrixindex, budget, wrapS, wrapT, transparentColor, quality, reducetotransparent,
                reducetoopaque, reducetoopaqueisdefinitive, globalalpha, blend, border, level, -1);
    }

    public static void set(SoState state, SoNode node, SbVec2i32 size, int nc, java.nio.ByteBuffer bytes,
        SoBufferObject bufferObject, SoSFImage.DataTypes type, int layer, SoRenderToTextureProperty rendToTexProp,
        int modelmatrixindex, int budget, int wrapS, int wrapT, SbColor transparentColor, float quality,
        int reducetotransparent, int reducetoopaque, boolean reducetoopaqueisdefinitive, SbVec4f globalalpha,
        boolean blend, int border, int level, int layer2) {
            // Rejects heap buffers, such as those from ByteBuffer.allocate. A null bytes throws
            // NullPointerException on this line, before the static field or the lock is touched.
            if (!bytes.isDirect()) {
                throw new IllegalArgumentException("Not a direct buffer.");
            }
            // ByteBuffer.allocateDirect starts in big-endian order. On a little-endian machine the
            // caller must first call order(ByteOrder.nativeOrder()), or this check throws.
            if (!bytes.order().equals(ByteOrder.nativeOrder())) {
                throw new IllegalArgumentException("Buffer endian different from native endian.");
            }
            // keeps a reference to the buffer handed to native code
            m_buffer_set = bytes;
            // The lock is released in finally, so an exception from setImpl1 cannot leave it held.
            // The buffer above is recorded only after both checks pass, so a rejected buffer never
            // replaces the one already held.
            ObjectManager.globalLock.lock();
            try {
                // Each object argument becomes its native handle, or Inventor.ZeroHandle when
                // null, and each vector becomes its backing array or null. type is dereferenced
                // directly, so a null type throws NullPointerException while the lock is held, and
                // the finally block releases it.
                SoTextureImageElement.setImpl1(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle),
                    ((node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle),
                    (size != null) ? size.array : null, nc, bytes,
                    ((bufferObject != null) ? bufferObject.getNativeResourceHandle() : Inventor.ZeroHandle),
                    type.getValue(), layer,
                    ((rendToTexProp != null) ? rendToTexProp.getNativeResourceHandle() : Inventor.ZeroHandle),
                    modelmatrixindex, budget, wrapS, wrapT, (transparentColor != null) ? transparentColor.array : null,
                    quality, reducetotransparent, reducetoopaque, reducetoopaqueisdefinitive,
                    (globalalpha != null) ? globalalpha.array : null, blend, border, level, layer2);
            } finally {
                ObjectManager.globalLock.unlock();
            }
    }

    @Deprecated
    public static void set(SoState state, SoNode node, SbVec2s size, int nc, java.nio.ByteBuffer bytes,
        SoBufferObject bufferObject, SoSFImage.DataTypes type, int layer, SoRenderToTextureProperty rendToTexProp,
        int modelmatrixindex, int budget, int wrapS, int wrapT, SbColor transparentColor, float quality,
        int reducetotransparent, int reducetoopaque, boolean reducetoopaqueisdefinitive, SbVec4f globalalpha,
        boolean blend, int border) {
            // Deprecated SbVec2s twin of the overload above; it lands in the 23-argument SbVec2s
            // overload and so in setImpl4 rather than setImpl1.
            SoTextureImageElement.set(state, node, size, nc, bytes, bufferObject, type, layer, rendToTexProp,
                modelmatrixindex, budget, wrapS, wrapT, transparentColor, quality, reducetotransparent,
                reducetoopaque, reducetoopaqueisdefinitive, globalalpha, blend, border, -1, -1);
    }

    @Deprecated
    public static void set(SoState state, SoNode node, SbVec2s size, int nc, java.nio.ByteBuffer bytes,
        SoBufferObject bufferObject, SoSFImage.DataTypes type, int layer, SoRenderToTextureProperty rendToTexProp,
        int modelmatrixindex, int budget, int wrapS, int wrapT, SbColor transparentColor, float quality,
        int reducetotransparent, int reducetoopaque, boolean reducetoopaqueisdefinitive, SbVec4f globalalpha,
        boolean blend, int border, int level) {
            // Keeps the caller's level and defaults only layer2 to -1.
            SoTextureImageElement.set(state, node, size, nc, bytes, bufferObject, type, layer, rendToTexProp,
                modelmatrixindex, budget, wrapS, wrapT, transparentColor, quality, reducetotransparent,
                reducetoopaque, reducetoopaqueisdefinitive, globalalpha, blend, border, level, -1);
    }

    @Deprecated
    public static void set(SoState state, SoNode node, SbVec2s size, int nc, java.nio.ByteBuffer bytes,
        SoBufferObject bufferObject, SoSFImage.DataTypes type, int layer, SoRenderToTextureProperty rendToTexProp,
        int modelmatrixindex, int budget, int wrapS, int wrapT, SbColor transparentColor, float quality,
        int reducetotransparent, int reducetoopaque, boolean reducetoopaqueisdefinitive, SbVec4f globalalpha,
        boolean blend, int border, int level, int layer2) {
            // Same direct-buffer and native-order checks as the SbVec2i32 path; the size type does
            // not change what the buffer must satisfy.
            if (!bytes.isDirect()) {
                throw new IllegalArgumentException("Not a direct buffer.");
            }
            if (!bytes.order().equals(ByteOrder.nativeOrder())) {
                throw new IllegalArgumentException("Buffer endian different from native endian.");
            }
            // keeps a reference to the buffer handed to native code
            m_buffer_set = bytes;
            ObjectManager.globalLock.lock();
            try {
                // Passes the SbVec2s backing array, so the native side receives short[] sizes.
                SoTextureImageElement.setImpl4(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle),
                    ((node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle),
                    (size != null) ? size.array : null, nc, bytes,
                    ((bufferObject != null) ? bufferObject.getNativeResourceHandle() : Inventor.ZeroHandle),
                    type.getValue(), layer,
                    ((rendToTexProp != null) ? rendToTexProp.getNativeResourceHandle() : Inventor.ZeroHandle),
                    modelmatrixindex, budget, wrapS, wrapT, (transparentColor != null) ? transparentColor.array : null,
                    quality, reducetotransparent, reducetoopaque, reducetoopaqueisdefinitive,
                    (globalalpha != null) ? globalalpha.array : null, blend, border, level, layer2);
            } finally {
                ObjectManager.globalLock.unlock();
            }
    }

    /**
     * Overload without the reducetotransparent and reducetoopaque ints; it forwards -1 for level
     * and layer2.
     */
    public static void set(SoState state, SoNode node, SbVec2i32 size, int nc, java.nio.ByteBuffer bytes,
        SoBufferObject bufferObject, SoSFImage.DataTypes type, int layer, SoRenderToTextureProperty rendToTexProp,
        int modelmatrixindex, int budget, int wrapS, int wrapT, SbColor transparentColor, float quality,
        boolean reducetoopaqueisdefinitive, SbVec4f globalalpha, boolean blend, int border) {
            // Without reducetotransparent and reducetoopaque, this chain ends at setImpl, whose
            // native signature has no slots for them.
            SoTextureImageElement.set(state, node, size, nc, bytes, bufferObject, type, layer, rendToTexProp,
                modelmatrixindex, budget, wrapS, wrapT, transparentColor, quality, reducetoopaqueisdefinitive,
                globalalpha, blend, border, -1, -1);
    }

    public static void set(SoState state, SoNode node, SbVec2i32 size, int nc, java.nio.ByteBuffer bytes,
        SoBufferObject bufferObject, SoSFImage.DataTypes type, int layer, SoRenderToTextureProperty rendToTexProp,
        int modelmatrixindex, int budget, int wrapS, int wrapT, SbColor transparentColor, float quality,
        boolean reducetoopaqueisdefinitive, SbVec4f globalalpha, boolean blend, int border, int level) {
            // Defaults layer2 only; level passes through.
            SoTextureImageElement.set(state, node, size, nc, bytes, bufferObject, type, layer, rendToTexProp,
                modelmatrixindex, budget, wrapS, wrapT, transparentColor, quality, reducetoopaqueisdefinitive,
                globalalpha, blend, border, level, -1);
    }

    public static void set(SoState state, SoNode node, SbVec2i32 size, int nc, java.nio.ByteBuffer bytes,
        SoBufferObject bufferObject, SoSFImage.DataTypes type, int layer, SoRenderToTextureProperty rendToTexProp,
        int modelmatrixindex, int budget, int wrapS, int wrapT, SbColor transparentColor, float quality,
        boolean reducetoopaqueisdefinitive, SbVec4f globalalpha, boolean blend, int border, int level,
        int layer2) {
            // Same buffer checks as the other full overloads, done before the static reference is
            // updated.
            if (!bytes.isDirect()) {
                throw new IllegalArgumentException("Not a direct buffer.");
            }
            if (!bytes.order().equals(ByteOrder.nativeOrder())) {
                throw new IllegalArgumentException("Buffer endian different from native endian.");
            }
            // keeps a reference to the buffer handed to native code
            m_buffer_set = bytes;
            ObjectManager.globalLock.lock();
            try {
                // Same argument mapping as setImpl1 minus the two reduce ints, with
                // reducetoopaqueisdefinitive moving up to follow quality.
                SoTextureImageElement.setImpl(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle),
                    ((node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle),
                    (size != null) ? size.array : null, nc, bytes,
                    ((bufferObject != null) ? bufferObject.getNativeResourceHandle() : Inventor.ZeroHandle),
                    type.getValue(), layer,
                    ((rendToTexProp != null) ? rendToTexProp.getNativeResourceHandle() : Inventor.ZeroHandle),
                    modelmatrixindex, budget, wrapS, wrapT, (transparentColor != null) ? transparentColor.array : null,
                    quality, reducetoopaqueisdefinitive,
                    (globalalpha != null) ? globalalpha.array : null, blend, border, level, layer2);
            } finally {
                ObjectManager.globalLock.unlock();
            }
    }

    @Deprecated
    public static void set(SoState state, SoNode node, SbVec2s size, int nc, java.nio.ByteBuffer bytes,
        SoBufferObject bufferObject, SoSFImage.DataTypes type, int layer, SoRenderToTextureProperty rendToTexProp,
        int modelmatrixindex, int budget, int wrapS, int wrapT, SbColor transparentColor, float quality,
        boolean reducetoopaqueisdefinitive, SbVec4f globalalpha, boolean blend, int border) {
            // Deprecated SbVec2s form of the overload without reduce ints; it resolves to the
            // overload that calls setImpl3.
            SoTextureImageElement.set(state, node, size, nc, bytes, bufferObject, type, layer, rendToTexProp,
                modelmatrixindex, budget, wrapS, wrapT, transparentColor, quality, reducetoopaqueisdefinitive,
                globalalpha, blend, border, -1, -1);
    }

    @Deprecated
    public static void set(SoState state, SoNode node, SbVec2s size, int nc, java.nio.ByteBuffer bytes,
        SoBufferObject bufferObject, SoSFImage.DataTypes type, int layer, SoRenderToTextureProperty rendToTexProp,
        int modelmatrixindex, int budget, int wrapS, int wrapT, SbColor transparentColor, float quality,
        boolean reducetoopaqueisdefinitive, SbVec4f globalalpha, boolean blend, int border, int level) {
            // Keeps level and defaults layer2 to -1.
            SoTextureImageElement.set(state, node, size, nc, bytes, bufferObject, type, layer, rendToTexProp,
                modelmatrixindex, budget, wrapS, wrapT, transparentColor, quality, reducetoopaqueisdefinitive,
                globalalpha, blend, border, level, -1);
    }

    @Deprecated
    public static void set(SoState state, SoNode node, SbVec2s size, int nc, java.nio.ByteBuffer bytes,
        SoBufferObject bufferObject, SoSFImage.DataTypes type, int layer, SoRenderToTextureProperty rendToTexProp,
        int modelmatrixindex, int budget, int wrapS, int wrapT, SbColor transparentColor, float quality,
        boolean reducetoopaqueisdefinitive, SbVec4f globalalpha, boolean blend, int border, int level,
        int layer2) {
            if (!bytes.isDirect()) {
                throw new IllegalArgumentException("Not a direct buffer.");
            }
            if (!bytes.order().equals(ByteOrder.nativeOrder())) {
                throw new IllegalArgumentException("Buffer endian different from native endian.");
            }
            // keeps a reference to the buffer handed to native code
            m_buffer_set = bytes;
            ObjectManager.globalLock.lock();
            try {
                // short[] size with the same argument order as setImpl.
                SoTextureImageElement.setImpl3(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle),
                    ((node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle),
                    (size != null) ? size.array : null, nc, bytes,
                    ((bufferObject != null) ? bufferObject.getNativeResourceHandle() : Inventor.ZeroHandle),
                    type.getValue(), layer,
                    ((rendToTexProp != null) ? rendToTexProp.getNativeResourceHandle() : Inventor.ZeroHandle),
                    modelmatrixindex, budget, wrapS, wrapT, (transparentColor != null) ? transparentColor.array : null,
                    quality, reducetoopaqueisdefinitive,
                    (globalalpha != null) ? globalalpha.array : null, blend, border, level, layer2);
            } finally {
                ObjectManager.globalLock.unlock();
            }
    }

    /**
     * Short form with no defaulting: the caller supplies layer and level, and bytes comes after
     * layer, matching setImpl2's order.
     */
    public static void set(SoState state, SoNode node, SbVec2i32 size, int nc, int layer, java.nio.ByteBuffer bytes,
        int level) {
            // The buffer is validated and recorded even though no buffer object, type or wrap
            // settings are passed.
            if (!bytes.isDirect()) {
                throw new IllegalArgumentException("Not a direct buffer.");
            }
            if (!bytes.order().equals(ByteOrder.nativeOrder())) {
                throw new IllegalArgumentException("Buffer endian different from native endian.");
            }
            // keeps a reference to the buffer handed to native code
            m_buffer_set = bytes;
            ObjectManager.globalLock.lock();
            try {
                // Only state, node, size, nc, layer, bytes and level reach setImpl2.
                SoTextureImageElement.setImpl2(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle),
                    ((node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle),
                    (size != null) ? size.array : null, nc, layer, bytes, level);
            } finally {
                ObjectManager.globalLock.unlock();
            }
    }

    /**
     * Deprecated SbVec2s form of the short overload, ending in setImpl5 with a short[] size.
     */
    @Deprecated
    public static void set(SoState state, SoNode node, SbVec2s size, int nc, int layer, java.nio.ByteBuffer bytes,
        int level) {
            if (!bytes.isDirect()) {
                throw new IllegalArgumentException("Not a direct buffer.");
            }
            if (!bytes.order().equals(ByteOrder.nativeOrder())) {
                throw new IllegalArgumentException("Buffer endian different from native endian.");
            }
            // keeps a reference to the buffer handed to native code
            m_buffer_set = bytes;
            ObjectManager.globalLock.lock();
            try {
                SoTextureImageElement.setImpl5(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle),
                    ((node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle),
                    (size != null) ? size.array : null, nc, layer, bytes, level);
            } finally {
                ObjectManager.globalLock.unlock();
            }
    }

    /**
     * Defaults texBitmap to 0 and takes the lock through the two-argument form.
     */
    public static boolean containsTransparency(SoState state) {
        return SoTextureImageElement.containsTransparency(state, 0);
    }

    /**
     * A null state is sent as Inventor.ZeroHandle, and the lock is released in finally even if the
     * native query throws.
     */
    public static boolean containsTransparency(SoState state, int texBitmap) {
        ObjectManager.globalLock.lock();
        try {
            return SoTextureImageElement.containsTransparencyImpl(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle),
                texBitmap);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Static methods are hidden, not overridden, so the same-named method in
     * SoTextureImageElementBase is a separate method. The static type at the call site therefore
     * picks which native index is returned.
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

    private static native int getClassStackIndexImpl();

    /**
     * A Java subclass instance is created here: ctorImplSync builds a new native instance before
     * any field of this object is set, and this(...) wraps it.
     */
    protected SoTextureImageElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class nClass = this.getClass();
        // Looks up any index ElementManager already saved for the runtime class and hands it to
        // initCustomClass with the new handle, this object and the NativeTypeMap results. It then
        // saves the returned index keyed by the subclass, not by SoTextureImageElement.
        ElementManager.saveClassStackIndex(nClass, SoTextureImageElement.initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(nClass), NativeTypeMap.getNativeTypeName(nClass), ElementManager.getSavedClassStackIndex(nClass)));
    }

    /**
     * Written by every set overload that takes a buffer, after the buffer checks pass; it holds
     * only the most recent buffer, keeping it reachable from Java.
     */
    private static ByteBuffer m_buffer_set;

}
