package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;

/**
 * SoOutput is the class for output to files and/or memory. It contains both the
 * file name (if any) and the memory buffer containing written data (if no file
 * name is given). It also contains methods for calculating the references count
 * of the nodes and/or engines written during a write action.
 * <p>
 * A SoOutput is created internally in each of the read() and write() calls of
 * the database I/O classes.
 */
public class SoOutput extends Inventor{
    
    /**
     * SetFileProperty Enum
     */
    public static enum FileProperties implements IntegerValuedEnum {

    /**
     * Default mode.
     */
    DefaultProperty(getDefaultProperty()),
    /**
     * File is compressed in zlib format.
     */
    CompressedZlib(getCompressedZlib());

        /**
         * Values come from native getters when the class loads, so they follow the native
         * library's numbering.
         */
        private int value;
        private FileProperties(int value) {
            this.value = value;
        }
        private static native int getDefaultProperty();
        private static native int getCompressedZlib();
        /**
         * @deprecated use values() / getValue() methods instead
         */
        @Deprecated
        public static FileProperties fromValue(int intValue) {
            // Same as valueOf; kept only for older callers.
            return valueOf(intValue);
        }
        /**
         * Returns the enum constant corresponding to the given integer value.
         */
        public static FileProperties valueOf(int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(FileProperties.class, intValue);
        }
        @Override
        public int getValue() {
            return value;
        }
    }
    @Deprecated
    public static final int DefaultProperty = FileProperties.getDefaultProperty();
    @Deprecated
    public static final int CompressedZlib = FileProperties.getCompressedZlib();
    
    /**
     * SetStage Enum
     */
    public static enum Stages implements IntegerValuedEnum {

    /**
     * Write references counting pass.
     */
    COUNT_REFS(getCOUNTREFS()),
    /**
     * Write data pass.
     */
    WRITE(getWRITE());

        /**
         * Values come from native getters when the class loads rather than from Java literals.
         */
        private int value;
        private Stages(int value) {
            this.value = value;
        }
        private static native int getCOUNTREFS();
        private static native int getWRITE();
        /**
         * @deprecated use values() / getValue() methods instead
         */
        @Deprecated
        public static Stages fromValue(int intValue) {
            return valueOf(intValue);
        }
        /**
         * Returns the enum constant corresponding to the given integer value.
         */
        public static Stages valueOf(int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(Stages.class, intValue);
        }
        @Override
        public int getValue() {
            return value;
        }
    }
    @Deprecated
    public static final int COUNT_REFS = Stages.getCOUNTREFS();
    @Deprecated
    public static final int WRITE = Stages.getWRITE();
    
    /**
     * Used only for instances built with CreateInstance, so releasing it deletes the native
     * object.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        public NativeResourceHandle(Inventor owner, long nativeHandle, ConstructorCommand ctorCommand) {
            super(owner, nativeHandle, ctorCommand);
        }
        
        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            // Deletion holds the global lock so it cannot overlap another locked native call.
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(nativeHandle);
            }
            finally {
                ObjectManager.globalLock.unlock();
            }
        }
        private static native void deleteNativeHandleImpl(long nativeHandle);
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCmd, long nativeHandle) {
        // if the command is unknown (generally because it was created in the native code), do it the safe way
        if (ctorCmd != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle,
                                                                                   ctorCmd);
        }
        else {
            return new NativeResourceHandle(this, nativeHandle, ctorCmd);
        }
    }
    
    protected SoOutput(ConstructorCommand ctorCommand, long nativeHandle) {
        super(ctorCommand, nativeHandle);
        initializeFields();
    }
    
    /**
     * Increments the current indent level.
     */
    public void incrementIndent() {
        // Goes through incrementIndent(int), so the lock is taken there, not here.
        incrementIndent(1);
    }
    
    /**
     * Decrements the current indent level.
     */
    public void decrementIndent() {
        // Goes through decrementIndent(int), which takes the lock.
        decrementIndent(1);
    }
    
    /**
     * Default header when creating an ASCII file
     */
    public static String getDefaultASCIIHeader() {
        // Static, so it uses the lock directly instead of the instance's acquireLock.
        ObjectManager.globalLock.lock();
        try {
            return getDefaultASCIIHeaderImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native String getDefaultASCIIHeaderImpl();
    
    /**
     * Default header when creating a binary file
     */
    public static String getDefaultBinaryHeader() {
        ObjectManager.globalLock.lock();
        try {
            return getDefaultBinaryHeaderImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native String getDefaultBinaryHeaderImpl();
    
    /**
     * Constructor.
     */
    private static long ctorImplSync() {
        // The native constructor runs under the global lock before this() can run, because this()
        // has to be the first statement of a constructor.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    public SoOutput() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
    private static native long ctorImpl();
    
    /**
     * Set the header (string at the top of the file). This also done for binary files (though the header is ASCII, then).
     */
    public void setHeaderString(String headerString) {
        // Every instance call below follows the same pattern: take the global lock, call native
        // code with this handle, and release the lock in finally, even if the call throws.
        acquireLock(ObjectManager.globalLock);
        try {
            setHeaderStringImpl(getNativeResourceHandle(),
                                headerString);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void setHeaderStringImpl(long thisPointer,
                                                   String headerString);
    
    /**
     * Resets the header string to the Inventor file format header.
     */
    public void resetHeaderString() {
        acquireLock(ObjectManager.globalLock);
        try {
            resetHeaderStringImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void resetHeaderStringImpl(long thisPointer);
    
    /**
     * Specifies the compression format for an output file. The property can be
     * set to DefaultProperty (no compression) or CompressedZlib (use zlib
     * compression format).
     * <p>
     * When the property is set to DefaultProperty, the output file is not
     * compressed. When the property is set to CompressedZlib, the output file
     * will have a GZIP format. This format is compatible with the zlib format,
     * so one can use gzip utility to decompress files saved with this
     * property.
     */
    public void setFileProperty(FileProperties property) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null property throws NullPointerException while the lock is held; finally still
            // releases it.
            setFilePropertyImpl(getNativeResourceHandle(),
                                property.getValue());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void setFilePropertyImpl(long thisPointer,
                                                   int property);
    
    /**
     * Get the file compression type
     */
    public FileProperties getFileProperty() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The raw native value is turned back into the enum; what happens with a value that
            // has no constant depends on IntegerValuedEnumHelper.
            return IntegerValuedEnumHelper.fromIntValue(FileProperties.class,
                                                        getFilePropertyImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native int getFilePropertyImpl(long thisPointer);
    
    /**
     * Resets the buffer so that another write may occur. Do not use this unless
     * you plan to use the result of getBuffer()/getBufferSize() before the next
     * write to this buffer.
     */
    public void resetBuffer() {
        acquireLock(ObjectManager.globalLock);
        try {
            // Call this only after the current buffer contents have been read through
            // getBuffer()/getBufferSize().
            resetBufferImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void resetBufferImpl(long thisPointer);
    
    /**
     * Closes the file.
     */
    public void closeFile() {
        acquireLock(ObjectManager.globalLock);
        try {
            closeFileImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void closeFileImpl(long thisPointer);
    
    /**
     * Returns size of the internal buffer, in bytes.
     */
    public long getBufferSize() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getBufferSizeImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native long getBufferSizeImpl(long thisPointer);
    
    /**
     * Sets/unsets binary mode.
     */
    public void setBinary(boolean binaryArg) {
        acquireLock(ObjectManager.globalLock);
        try {
            setBinaryImpl(getNativeResourceHandle(),
                          binaryArg);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void setBinaryImpl(long thisPointer,
                                             boolean binaryArg);
    
    /**
     * Returns whether we're in binary mode.
     */
    public boolean isBinary() {
        acquireLock(ObjectManager.globalLock);
        try {
            return isBinaryImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native boolean isBinaryImpl(long thisPointer);
    
    /**
     * Functions needed for buffer library
     */
    public int filePutc(int c) {
        acquireLock(ObjectManager.globalLock);
        try {
            return filePutcImpl(getNativeResourceHandle(),
                                c);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native int filePutcImpl(long thisPointer, int c);
    
    /**
     * Function needed for buffer library
     */
    public int filePuts(String ptr) {
        acquireLock(ObjectManager.globalLock);
        try {
            return filePutsImpl(getNativeResourceHandle(),
                                ptr);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native int filePutsImpl(long thisPointer, String ptr);
    
    /**
     * Opens the given file. Returns true on success, else returns false.
     * @param fileName File name.
     */
    public boolean openFile(String fileName) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Returns false on failure instead of throwing; check the result before writing.
            return openFileImpl(getNativeResourceHandle(),
                                fileName);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native boolean openFileImpl(long thisPointer,
                                               String fileName);
    
    /**
     * Returns whether we're writing for viewing in the ScaleViz viewer. This is
     * needed in order to write stuff like images and tile properties that
     * should be viewable in ScaleViz only, although technically valid in
     * Inventor.
     */
    public boolean isWritingForScaleViz() {
        acquireLock(ObjectManager.globalLock);
        try {
            return isWritingForScaleVizImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native boolean isWritingForScaleVizImpl(long thisPointer);
    
    /**
     * Increments the current indent level by indent.
     * @param indent Indentation.
     */
    public void incrementIndent(int indent) {
        acquireLock(ObjectManager.globalLock);
        try {
            incrementIndentImpl(getNativeResourceHandle(),
                                indent);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void incrementIndentImpl(long thisPointer,
                                                   int indent);
    
    /**
     * Writes out the argument (will write to memory buffer if it is open).
     * @param value Input char array.
     */
    public void write(String value) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Each write overload calls its own numbered native entry point; the suffixes are not
            // in order and must match the native names exactly.
            writeImpl5(getNativeResourceHandle(),
                       value);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void writeImpl5(long thisPointer,
                                          String value);
    
    public void write(int value) {
        acquireLock(ObjectManager.globalLock);
        try {
            writeImpl6(getNativeResourceHandle(),
                       value);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void writeImpl6(long thisPointer, int value);
    
    public void write(long value) {
        acquireLock(ObjectManager.globalLock);
        try {
            writeImpl7(getNativeResourceHandle(),
                       value);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void writeImpl7(long thisPointer, long value);
    
    /**
     * Get current stage of writing this instance
     */
    public Stages getStage() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The native stage value is turned back into the Stages enum.
            return IntegerValuedEnumHelper.fromIntValue(Stages.class,
                                                        getStageImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native int getStageImpl(long thisPointer);
    
    /**
     * Decrements the current indent level by indent.
     * @param indent Indentation.
     */
    public void decrementIndent(int indent) {
        acquireLock(ObjectManager.globalLock);
        try {
            decrementIndentImpl(getNativeResourceHandle(),
                                indent);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void decrementIndentImpl(long thisPointer,
                                                   int indent);
    
    public void write(boolean value) {
        acquireLock(ObjectManager.globalLock);
        try {
            writeImpl(getNativeResourceHandle(),
                      value);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void writeImpl(long thisPointer, boolean value);
    
    /**
     * Following methods write to the SoOutput object. Handles binary/ ASCII
     * file types.
     */
    public void write(byte value) {
        acquireLock(ObjectManager.globalLock);
        try {
            writeImpl2(getNativeResourceHandle(),
                       value);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void writeImpl2(long thisPointer, byte value);
    
    /**
     * access methods for indent level and the actual indentation the indent
     * level is the internal number of indentation levels; indent(), below,
     * outputs this number of spaces unless a newline has already been output
     */
    public int getIndentLevel() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getIndentLevelImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native int getIndentLevelImpl(long thisPointer);
    
    /**
     * Inserts a newline character if one hasn't been inserted since the last
     * call to indent(), then outputs this->indentLevel spaces.
     */
    public void indent() {
        acquireLock(ObjectManager.globalLock);
        try {
            indentImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void indentImpl(long thisPointer);
    
    /**
     * Sets float writing precision.
     */
    public void setFloatPrecision(int p) {
        acquireLock(ObjectManager.globalLock);
        try {
            setFloatPrecisionImpl(getNativeResourceHandle(),
                                  p);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void setFloatPrecisionImpl(long thisPointer, int p);
    
    /**
     * Sets double writing precision.
     */
    public void setDoublePrecision(int p) {
        acquireLock(ObjectManager.globalLock);
        try {
            setDoublePrecisionImpl(getNativeResourceHandle(),
                                   p);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void setDoublePrecisionImpl(long thisPointer, int p);
    
    public void write(short value) {
        acquireLock(ObjectManager.globalLock);
        try {
            writeImpl8(getNativeResourceHandle(),
                       value);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void writeImpl8(long thisPointer, short value);
    
    /**
     * Sets current stage which this instance is in.
     */
    public void setStage(Stages newStage) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null newStage throws NullPointerException while the lock is held; finally releases
            // it.
            setStageImpl(getNativeResourceHandle(),
                         newStage.getValue());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void setStageImpl(long thisPointer, int newStage);
    
    /**
     * Flush file
     */
    public void flushFile() {
        acquireLock(ObjectManager.globalLock);
        try {
            flushFileImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void flushFileImpl(long thisPointer);
    
    public void write(double value) {
        acquireLock(ObjectManager.globalLock);
        try {
            writeImpl11(getNativeResourceHandle(),
                        value);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void writeImpl11(long thisPointer, double value);
    
    public void write(float value) {
        acquireLock(ObjectManager.globalLock);
        try {
            writeImpl9(getNativeResourceHandle(),
                       value);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void writeImpl9(long thisPointer, float value);

}
