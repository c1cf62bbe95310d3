/*
 * CPU-resident buffer that either has native code allocate its memory or wraps a caller's direct
 * ByteBuffer. Wrapping checks that the buffer is direct and in native byte order and passes its
 * limit as the size. It stores the buffer in m_buffer, so the Java buffer object is not collected
 * while this wrapper is reachable; clearInstance and a size change drop that reference.
 * map(access) returns the mapped memory as a ByteBuffer set to native order. The SoGLBufferObject
 * overloads default offsets to 0 and size to -1 and forward to this class's own natives.
 */
package com.calnedor.inventor.devices;

import com.calnedor.inventor.Inventor;

public class SoCpuBufferObject extends SoBufferObject {

  
  protected SoCpuBufferObject(final Inventor.ConstructorCommand command, final long nativeHandle) { 
    super(command, nativeHandle); 
    this.initializeFields();
  }
  
  static native String getClassTypeId();
  
  // Keeps the wrapped buffer reachable while the native object uses it.
  private java.nio.ByteBuffer m_buffer;
  private void refBuffer(final java.nio.ByteBuffer buffer){
  m_buffer = buffer;
  }
  
  public void clearInstance() {
    m_buffer = null;
    super.clearInstance();
    return;
  }
  /**
   * The reference is dropped only when the size differs: at size 64, setSize(64) keeps it and
   * setSize(128) drops it. The drop happens before the native call, whatever that call returns.
   */
  public boolean setSize(long sizeInBytes) {
    if (this.getSize() != sizeInBytes)
      m_buffer = null;
    return super.setSize(sizeInBytes);
  }
  
  
  /**
   * These private natives share names with SoBufferObject's but are separate methods, since
   * private methods are not inherited; the calls name SoCpuBufferObject explicitly.
   */
  private static native void memcpyImpl(final long nativeHandle, final long dst, final long srcOffset, final long dstOffset, final long size);
  
  private static native Object mapImpl(final long nativeHandle, final int access);
  
  public void map(final SoGLBufferObject glBuffer, final SoBufferObject.AccessModes access, final long offset) {
    map(glBuffer, access, offset, -1L);
  }
  
  private static native void setBufferImpl(final long nativeHandle, final Object buffer, final long size);
  
  private static native void unmapImpl(final long nativeHandle);
  
  public void memcpy(final SoGLBufferObject dst, long srcOffset, long dstOffset) {
    memcpy(dst, srcOffset, dstOffset, -1L);
  }
  
  public void unmap(final SoGLBufferObject dst) {
    SoCpuBufferObject.unmapImpl1(this.getNativeResourceHandle(), (dst!=null)?dst.getNativeResourceHandle():Inventor.ZeroHandle);
  }
  
  private static native void mapImpl1(final long nativeHandle, final long glBuffer, final int access, final long offset, final long size);
  
  public void memcpy(final SoGLBufferObject dst, long srcOffset) {
    memcpy(dst, srcOffset, 0L, -1L);
  }
  
  public void memcpy(final SoGLBufferObject dst, long srcOffset, long dstOffset, long size) {
    SoCpuBufferObject.memcpyImpl(this.getNativeResourceHandle(), (dst!=null)?dst.getNativeResourceHandle():Inventor.ZeroHandle, srcOffset, dstOffset, size);
  }
  
  private static native void unmapImpl1(final long nativeHandle, final long dst);
  
  public void memcpy(final SoGLBufferObject dst) {
    memcpy(dst, 0L, 0L, -1L);
  }
  
  public void map(final SoGLBufferObject glBuffer, final SoBufferObject.AccessModes access) {
    map(glBuffer, access, 0L, -1L);
  }
  
  public void map(final SoGLBufferObject glBuffer, final SoBufferObject.AccessModes access, final long offset, final long size) {
    SoCpuBufferObject.mapImpl1(this.getNativeResourceHandle(), (glBuffer!=null)?glBuffer.getNativeResourceHandle():Inventor.ZeroHandle, access.getValue(), offset, size);
  }
  
  public SoCpuBufferObject(final java.nio.ByteBuffer buffer) { 
    // this(...) must come first, so the native object is created from the buffer and its limit
    // before the checks below run. With capacity 1024 and limit 256, the size passed is 256. A
    // null buffer reaches ctorImpl1 with size 0, and isDirect then throws NullPointerException.
    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1(buffer, (buffer!=null)?buffer.limit():0L)); 
    if (!buffer.isDirect())
      throw new IllegalArgumentException("Not a direct buffer.");
    // ByteBuffer.allocateDirect returns big-endian buffers, so on a little-endian host the caller
    // must call order(ByteOrder.nativeOrder()) first.
    if (!buffer.order().equals(java.nio.ByteOrder.nativeOrder()))
      throw new IllegalArgumentException("Buffer endian different from native endian.");
    this.refBuffer(buffer);
  }
  private static native long ctorImpl1(final Object buffer, final long size);
  
  public void setBuffer(final java.nio.ByteBuffer buffer) {
    // Here the checks run before the native call, so a rejected buffer never reaches
    // setBufferImpl.
    if (!buffer.isDirect())
      throw new IllegalArgumentException("Not a direct buffer.");
    if (!buffer.order().equals(java.nio.ByteOrder.nativeOrder()))
      throw new IllegalArgumentException("Buffer endian different from native endian.");
    SoCpuBufferObject.setBufferImpl(this.getNativeResourceHandle(), buffer, (buffer!=null)?buffer.limit():0L);
    this.refBuffer(buffer);
  }
  
  public SoCpuBufferObject() { 
    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl()); 
  }
  private static native long ctorImpl();
  
  public java.nio.ByteBuffer map(final SoBufferObject.AccessModes access) {
    java.nio.ByteBuffer _retVal_java = null;
    java.nio.ByteBuffer _retVal = (java.nio.ByteBuffer) SoCpuBufferObject.mapImpl(this.getNativeResourceHandle(), access.getValue());
    _retVal_java = _retVal;
    // Byte order is a property of each ByteBuffer instance, so the returned buffer is switched to
    // native order to make multi-byte reads match native memory layout.
    if (_retVal_java.order() != java.nio.ByteOrder.nativeOrder())
      _retVal_java.order(java.nio.ByteOrder.nativeOrder());
    return _retVal_java;
  }
  
  public void unmap() {
    SoCpuBufferObject.unmapImpl(this.getNativeResourceHandle());
  }
}
