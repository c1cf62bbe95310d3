package com.calnedor.inventor;

/**
 * Four-dimensional RGB color with alpha for transparency.
 * 
 * Includes conversions to other color spaces and packing into different integer
 * formats.
 * 
 */

public class SbColorRGBA extends SbVec4f {

private static native void checkSize();

static {
// Runs once at class load so the native side can check the 4-float array layout.
checkSize();
}

/**
 * Default constructor.
 */
public SbColorRGBA() {
super(4);
ctorImpl(this.array);
}

private static native void ctorImpl(float[] res);

SbColorRGBA(long jniHandle) {
this();
setValueFromHandle(array, jniHandle);
}

private static native void setValueFromHandle(float[] array, long jniHandle);

public SbColorRGBA(SbColorRGBA sbColorRGBA) {
this();
setValue(sbColorRGBA);
}

@Override
public SbColorRGBA setValue(float[] value, int offset) {


// Four elements starting at offset must fit; an offset equal to value.length - 4 is the last valid
// one.
if (offset < 0 || offset > value.length - 4) {
throw new IllegalArgumentException();
}

array[0] = value[offset + 0];
array[1] = value[offset + 1];
array[2] = value[offset + 2];
array[3] = value[offset + 3];

return this;
}

@Override
public SbColorRGBA setValue(float[] value) {
// No length check: fewer than 4 elements throws ArrayIndexOutOfBoundsException.
array[0] = value[0];
array[1] = value[1];
array[2] = value[2];
array[3] = value[3];
return this;
}

public void setValue(SbColorRGBA color) {
setValue(color.array);
}

/**
 * Constructor given array of 4 floats.
 */
public SbColorRGBA(float[] floats) {
super(4);
if (floats == null)
throw new IllegalArgumentException("Expected a non-null argument.");
if (floats.length != 4)
throw new IllegalArgumentException("Expected size is 4.");
setValue(floats);
}

/**
 * Constructor given individual color components.
 */
public SbColorRGBA(float r, float g, float b, float a) {
super(4);
ctorImpl3(this.array, r, g, b, a);
}

private static native void ctorImpl3(float[] res, float r, float g, float b, float a);

/**
 * Returns pointer to components as array of floats.
 */
@Override
public float[] getValue() {
// Returns the backing array itself, so any change to it changes this color.
return this.array;
}

// **************************************************************************

/**
 * Returns the color packed into an int.
 */
public int getPackedValue() {
return getPackedValueImpl(this.array);
}

private static native int getPackedValueImpl(float[] res);

// this ctor overload is necessary since SbVec4f is a parent of SbColorRGBA,
// and thus "SbColorRGBA(null)" would be ambiguous.
public SbColorRGBA(SbVec4f sbColor4f) {
super(4);
// A null vector is passed to native code as a null array.
ctorImpl1(this.array, (sbColor4f == null ? null : sbColor4f.array));
}

private static native void ctorImpl1(float[] res, float[] sbColor3f);

/**
 * Returns the color as HSVA values.
 */
public float[] getHSVAValue() {
float[] hsv = new float[1];
float[] s = new float[1];
float[] v = new float[1];
float[] a = new float[1];
// The one-element arrays act as out parameters for the four HSVA components.
this.getHSVAValueImpl(this.array, hsv, s, v, a);
float[] ret = new float[4];
ret[0] = hsv[0];
ret[1] = s[0];
ret[2] = v[0];
ret[3] = a[0];
return ret;
}

private static native void getHSVAValueImpl(
float[] thisArray, float[] hsv, float[] s, float[] v, float[] a);

public static SbColorRGBA[] toArray(long sbColorRGBAHandle, long size) {
// Native code fills existing objects, so every element is created before the call.
SbColorRGBA[] ret = new SbColorRGBA[(int) size];
for (int i = 0; i < size; i++) {
ret[i] = new SbColorRGBA();
}
toArrayImpl(sbColorRGBAHandle, ret);
return ret;
}

private static native void toArrayImpl(long sbColorHandle,
SbColorRGBA[] sbColors);

/**
 * Returns a color built from the given packed value.
 */
public SbColorRGBA setPackedValue(int packedValue) {
// Returns a new color built from the packed value; this color is not modified.
SbColorRGBA ret = new SbColorRGBA();
setPackedValueImpl(this.array, packedValue, ret.array);
return ret;
}

private static native void setPackedValueImpl(
float[] thisArray, int packedValue, float[] ret);

/**
 * Returns a color built from the given HSVA values.
 */
public SbColorRGBA setHSVAValue(float[] hsva) {
// Only the length is checked; a null array throws NullPointerException.
if (hsva.length != 4)
throw new IllegalArgumentException("Expected size is 4");
SbColorRGBA ret = new SbColorRGBA();
setHSVAValueImpl1(this.array, hsva, ret.array);
return ret;
}

private static native void setHSVAValueImpl1(
float[] thisArray, float[] hsva, float[] ret);

/**
 * Returns a color built from the given HSVA components.
 */
public SbColorRGBA setHSVAValue(float hsv, float s, float v, float a) {
SbColorRGBA ret = new SbColorRGBA();
setHSVAValueImpl(this.array, hsv, s, v, a, ret.array);
return ret;
}

private static native void setHSVAValueImpl(float[] thisArray, float hsv,
float s, float v, float a, float[] ret);

}
