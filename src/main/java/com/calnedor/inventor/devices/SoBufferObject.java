/*
 * Abstract Java wrapper over a native buffer object. Each public method passes this object's
 * native handle to a static native method, together with any other buffer's handle, or
 * Inventor.ZeroHandle when that buffer is null; no method here takes ObjectManager.globalLock.
 * Shorter memcpy and map overloads fill in offset 0 and size -1 and funnel into the four-argument
 * forms. Overloads whose parameter is SoCpuBufferObject reach separate natives, chosen by the
 * argument's static type. Handles are reference counted, and dispose succeeds only while this
 * wrapper holds the sole reference.
 */
package com.calnedor.inventor.devices;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;
import com.calnedor.inventor.caches.SoCpuBufferObjectCache;

public abstract class SoBufferObject extends Inventor implements SafeDisposable {
  

  /**
   * Unlike the device and context classes, the construction command does not change the handle
   * type here: every buffer gets a RefCountedNativeResourceHandle.
   */
  protected AbstractNativeResourceHandle createHandleForNativeResource(final Inventor.ConstructorCommand command, final long handle) {
    return new RefCountedNativeResourceHandle(this, handle, command);
  }
  
  protected SoBufferObject(final Inventor.ConstructorCommand command, final long nativeHandle) { 
    super(command, nativeHandle); 
    this.initializeFields();
  }
  
  static native String getClassTypeId();
  
  /**
   * Strong Java reference to the buffer last given to setMappedBufferObject, so that wrapper stays
   * reachable for as long as this one is; getMappedBufferObject does not read it.
   */
  private SoBufferObject mappedBufferObject;
  
  /**
   * Same -1 that the shorter memcpy and map overloads pass as their size argument.
   */
  public static final long SO_BUFFER_SIZE_ALL = -1L;
  
  private static native long getMappingSizeImpl(final long nativeHandle);
  
  /**
  * Numeric value of AccessModes.READ_ONLY.getValue()
  * @see AccessModes#READ_ONLY.getValue(),
  */
  @Deprecated
  public static final int READ_ONLY = AccessModes.getREADONLY();
  
  /**
  * Numeric value of AccessModes.SET.getValue()
  * @see AccessModes#SET.getValue(),
  */
  @Deprecated
  public static final int SET = AccessModes.getSET();
  
  /**
  * Numeric value of AccessModes.READ_WRITE.getValue()
  * @see AccessModes#READ_WRITE.getValue(),
  */
  @Deprecated
  public static final int READ_WRITE = AccessModes.getREADWRITE();
  
  /**
   * Each constant's int value is fetched from native code while the enum initializes, so the
   * native library must already be loaded by then. valueOf(int) maps an int back to a constant
   * through IntegerValuedEnumHelper, and the deprecated int fields above call the same native
   * getters.
   */
  public enum AccessModes implements IntegerValuedEnum {
    READ_ONLY (AccessModes.getREADONLY()),
    SET (AccessModes.getSET()),
    READ_WRITE (AccessModes.getREADWRITE()),
      
    ;
    private static native int getREADONLY();
    @Deprecated
    public static AccessModes fromValue(final int v) {
      return valueOf(v);
    }
    /**
     * Overloads the String-based Enum.valueOf. The int version is the one used to decode values
     * returned by native code, as in getMappingAccessMode.
     */
    public static AccessModes valueOf(final int v) {
      return IntegerValuedEnumHelper.fromIntValue(AccessModes.class, v);
    }
    @Override
    public int getValue() { return value; }
    AccessModes(final int v) { this.value = v; }
    private int value;
    
    private static native int getSET();
    
    private static native int getREADWRITE();
    
  }
  
  private static native void memcpyImpl(final long nativeHandle, final long src, final long srcOffset, final long dstOffset, final long size);
  
  private static native void setMappedBufferObjectImpl(final long nativeHandle, final long mappedBufferObject);
  
  @Override  
  public boolean isDisposable() {
    // Once the object has been disposed, a further call fails here instead of returning false. The
    // result is true only at a count of exactly 1: a count of 2 gives false, and dispose then
    // throws.
    if (this.hasDispose()) throw new IllegalStateException("Object already disposed.");
    return (this.getRefCount() == 1)?true:false;
  }
  @Override  
  public boolean dispose() {
    // Throws rather than returning false, so a true result always means internalDispose ran.
    if (!this.isDisposable()) throw new IllegalStateException("Object still referenced.");
    this.internalDispose();
    return true;
  }
  /**
   * The short forms default srcOffset and dstOffset to 0 and size to -1; for example, memcpy(src,
   * 16) becomes memcpy(src, 16, 0, -1).
   */
  public void memcpy(final SoBufferObject src, long srcOffset, long dstOffset) {
    memcpy(src, srcOffset, dstOffset, -1L);
  }
  public void memcpy(final SoCpuBufferObject src, long srcOffset) {
    memcpy(src, srcOffset, 0L, -1L);
  }
  public void memcpy(final SoCpuBufferObject src) {
    memcpy(src, 0L, 0L, -1L);
  }
  public void memcpy(final SoBufferObject src, long srcOffset) {
    memcpy(src, srcOffset, 0L, -1L);
  }
  public void memcpy(final SoCpuBufferObject src, long srcOffset, long dstOffset) {
    memcpy(src, srcOffset, dstOffset, -1L);
  }
  public void memcpy(final SoBufferObject src) {
    memcpy(src, 0L, 0L, -1L);
  }
  
  public void setMappingZoneInformation(final long position, final long size) {
    setMappingZoneInformationImpl(this.getNativeResourceHandle(), position, size);
  }
  private static native void setMappingZoneInformationImpl(final long nativeHandle, final long position, final long size);
  
  /**
   * Native code produces a new handle from this one, and ObjectManager turns that handle into a
   * SoBufferObject wrapper.
   */
  public SoBufferObject createInstance() {
    return ObjectManager.getManagedObjectFor(SoBufferObject.class, SoBufferObject.createInstanceImpl(this.getNativeResourceHandle()));
  }
  private static native long createInstanceImpl(final long nativeHandle);
  
  public long getMappingStartPosition() {
    return SoBufferObject.getMappingStartPositionImpl(this.getNativeResourceHandle());
  }
  private static native long getMappingStartPositionImpl(final long nativeHandle);
  
  private static native void memcpyImpl1(final long nativeHandle, final long src, final long srcOffset, final long dstOffset, final long size);
  
  /**
   * Chosen when src is statically a SoCpuBufferObject, and sent to memcpyImpl1. A
   * SoCpuBufferObject held in a SoBufferObject variable goes through the other four-argument
   * memcpy and memcpyImpl instead.
   */
  public void memcpy(final SoCpuBufferObject src, long srcOffset, long dstOffset, long size) {
    SoBufferObject.memcpyImpl1(this.getNativeResourceHandle(), (src!=null)?src.getNativeResourceHandle():Inventor.ZeroHandle, srcOffset, dstOffset, size);
  }
  
  public SoDeviceContext getContext() {
    return ObjectManager.getManagedObjectFor(SoDeviceContext.class, SoBufferObject.getContextImpl(this.getNativeResourceHandle()));
  }
  private static native long getContextImpl(final long nativeHandle);
  
  public void setMappedBufferObject(final SoBufferObject mappedBufferObject) {
    // The Java field is set before the native call. A null argument both clears the field and
    // sends Inventor.ZeroHandle.
    this.mappedBufferObject = mappedBufferObject;
    this.setMappedBufferObjectImpl(
      this.getNativeResourceHandle(),
      (mappedBufferObject!=null)?mappedBufferObject.getNativeResourceHandle():Inventor.ZeroHandle
    );
    return;
  }
  
  public SoBufferObject getMappedBufferObject() {
    // The result comes from the native side, not from the mappedBufferObject field.
    return ObjectManager.getManagedObjectFor(SoBufferObject.class, getMappedBufferObjectImpl(this.getNativeResourceHandle()));
  }
  private static native long getMappedBufferObjectImpl(final long nativeHandle);
  
  public SoBufferObject.AccessModes getMappingAccessMode() {
    // The native int is turned back into a constant with AccessModes.valueOf(int).
    return SoBufferObject.AccessModes.valueOf(SoBufferObject.getMappingAccessModeImpl(this.getNativeResourceHandle()));
  }
  private static native int getMappingAccessModeImpl(final long nativeHandle);
  
  public void clearInstance() {
    SoBufferObject.clearInstanceImpl(this.getNativeResourceHandle());
  }
  private static native void clearInstanceImpl(final long nativeHandle);
  
  /**
   * access must be non-null, because access.getValue() throws NullPointerException before native
   * code is reached; the map overloads have the same rule.
   */
  public void setMappingAccessMode(final SoBufferObject.AccessModes access) {
    SoBufferObject.setMappingAccessModeImpl(this.getNativeResourceHandle(), access.getValue());
  }
  private static native void setMappingAccessModeImpl(final long nativeHandle, final int access);
  
  private static native void mapImpl(final long nativeHandle, final long src, final int access, final long offset, final long size);
  
  private static native void mapImpl1(final long nativeHandle, final long src, final int access, final long offset, final long size);
  
  private static native void unmapImpl(final long nativeHandle, final long src);
  
  private static native void unmapImpl1(final long nativeHandle, final long src);
  
  private static native long getBufferObjectCacheImpl();
  
  /**
   * map defaults offset to 0 and size to -1, so map(src, READ_ONLY, 32) becomes map(src,
   * READ_ONLY, 32, -1). As with memcpy, the static type of src picks mapImpl1 or mapImpl.
   */
  public void map(final SoCpuBufferObject src, final SoBufferObject.AccessModes access, final long offset) {
    map(src, access, offset, -1L);
  }
  
  public void map(final SoBufferObject src, final SoBufferObject.AccessModes access, final long offset) {
    map(src, access, offset, -1L);
  }
  
  public void map(final SoCpuBufferObject src, final SoBufferObject.AccessModes access) {
    map(src, access, 0L, -1L);
  }
  
  public void map(final SoBufferObject src, final SoBufferObject.AccessModes access) {
    map(src, access, 0L, -1L);
  }
  
  public void map(final SoCpuBufferObject src, final SoBufferObject.AccessModes access, final long offset, final long size) {
    SoBufferObject.mapImpl1(this.getNativeResourceHandle(), (src!=null)?src.getNativeResourceHandle():Inventor.ZeroHandle, access.getValue(), offset, size);
  }
  
  public void map(final SoBufferObject src, final SoBufferObject.AccessModes access, final long offset, final long size) {
    SoBufferObject.mapImpl(this.getNativeResourceHandle(), (src!=null)?src.getNativeResourceHandle():Inventor.ZeroHandle, access.getValue(), offset, size);
  }
  
  /**
   * unmap picks unmapImpl or unmapImpl1 by the static type of src, the same way map does.
   */
  public void unmap(final SoBufferObject src) {
    SoBufferObject.unmapImpl(this.getNativeResourceHandle(), (src!=null)?src.getNativeResourceHandle():Inventor.ZeroHandle);
  }
  
  public void unmap(final SoCpuBufferObject src) {
    SoBufferObject.unmapImpl1(this.getNativeResourceHandle(), (src!=null)?src.getNativeResourceHandle():Inventor.ZeroHandle);
  }
  
  /**
   * Static, so no buffer handle is involved; the cache wrapper is built from whatever handle the
   * native side returns.
   */
  public static SoCpuBufferObjectCache getBufferObjectCache() {
    return ObjectManager.getManagedObjectFor(SoCpuBufferObjectCache.class, SoBufferObject.getBufferObjectCacheImpl());
  }
  public long getSize() {
    return SoBufferObject.getSizeImpl(this.getNativeResourceHandle());
  }
  private static native long getSizeImpl(final long nativeHandle);
  
  public void memcpy(final SoBufferObject src, long srcOffset, long dstOffset, long size) {
    SoBufferObject.memcpyImpl(this.getNativeResourceHandle(), (src!=null)?src.getNativeResourceHandle():Inventor.ZeroHandle, srcOffset, dstOffset, size);
  }
  public long getMappingSize() {
    return SoBufferObject.getMappingSizeImpl(this.getNativeResourceHandle());
  }
  public void lockBuffer() {
    SoBufferObject.lockBufferImpl(this.getNativeResourceHandle());
  }
  private static native void lockBufferImpl(final long nativeHandle);

  /**
   * SoCpuBufferObject overrides this to drop its held ByteBuffer when the size changes.
   */
  public boolean setSize(final long requestedSize) {
    return SoBufferObject.setSizeImpl(this.getNativeResourceHandle(), requestedSize);
  }
  private static native boolean setSizeImpl(final long nativeHandle, final long requestedSize);

  public void unlockBuffer() {
    SoBufferObject.unlockBufferImpl(this.getNativeResourceHandle());
  }
  private static native void unlockBufferImpl(final long nativeHandle);
}
