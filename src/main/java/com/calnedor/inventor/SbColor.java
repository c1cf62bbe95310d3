package com.calnedor.inventor;

import java.awt.Color;

/**
 * A three-dimensional RGB color.
 *
 * Includes conversions to other color spaces and packing into different integer formats.
 */

public class SbColor
extends SbVec3f {

private static native void checkSize();

static {
// Runs once at class load, before any instance exists, so the native side can check the Java array
// layout matches what it expects.
checkSize();
}

// **************************************************************************

/**
 * Sets the color from a packed value.
 */
public SbColor setPackedValue(long longPackedValue, float[] base) {
setPackedValueImpl2(array, longPackedValue, base);
return this;
}

private static native void setPackedValueImpl2(
float[] thisArray, long longPackedValue, float[] base);

// **************************************************************************

/**
 * Converts this color to an awt.Color (lossy).
 */
public Color toAWTColor() {
// getPackedValue packs red in the top byte, then green, then blue, so shifting by 24, 16 and 8 and
// masking with 0xff takes each channel as 0 to 255. For example, a packed 0xFF800000 gives red
// 255, green 128 and blue 0.
long longPackedValue = this.getPackedValue() ;
return new Color(
(int)(longPackedValue >> 24) & 0x000000ff, // red
(int)(longPackedValue >> 16) & 0x000000ff, // green
(int)(longPackedValue >> 8 ) & 0x000000ff  // blue
);
}

// **************************************************************************

/**
 * Converts RGB value to HSV.
 */
@Deprecated
public void getHSVValue(float[] s) {
// Deprecated form; the caller passes the output array, and the native code fills it.
getHSVValue2Impl(array, s);
}

private static native void getHSVValue2Impl(float[] thisArray, float[] s);

// **************************************************************************

SbColor(long jniHandle) {
// Starts from the default native initialisation, then overwrites the components from the native
// object at jniHandle.
this();
setValueFromHandle(array, jniHandle);
}

private static native void setValueFromHandle(float[] array, long jniHandle);

/**
 * Sets color to the value of the given color.
 */
public void setValue(SbColor color) {
setValue(color.array);
}

/**
 * Returns the color as HSV values.
 */
public float[] getHSVValue() {
float[] h = new float[1];
float[] s = new float[1];
float[] v = new float[1];
// Each one-element array acts as an out parameter, because Java cannot return three floats from a
// native call.
getHSVValueImpl(this.array, h, s, v);
float[] ret = new float[3];
ret[0] = h[0];
ret[1] = s[0];
ret[2] = v[0];
return ret;
}

private static native void getHSVValueImpl(
float[] thisArray, float[] h, float[] s, float[] v);

/**
 * Returns a color built from the given HSV values.
 */
public SbColor setHSVValue(float[] hsv) {
// Only the length is checked; a null hsv throws NullPointerException here.
if(hsv.length != 3)
throw new IllegalArgumentException("Expected size is 3");
SbColor res = new SbColor();
// Leaves this color unchanged and writes the result into a new color.
setHSVValueImpl1(this.array, hsv, res.array);
return res;
}

private static native void setHSVValueImpl1(
float[] thisArray, float[] v, float[] res);

/**
 * Returns a color built from the given HSV components.
 */
public SbColor setHSVValue(float h, float s, float v) {
SbColor res = new SbColor();
setHSVValueImpl(this.array, h, s, v, res.array);
return res;
}

private static native void setHSVValueImpl(
float[] thisArray, float h, float s, float v, float[] res);

/**
 * Returns a color built from the given packed value.
 */
public SbColor setPackedValue(int packedValue, float base) {
// Like the HSV setters, this returns a new color and never changes this one.
SbColor res = new SbColor();
setPackedValueImpl(this.array, packedValue, base, res.array);
return res;
}

private static native void setPackedValueImpl(
float[] thisArray, int packedValue, float base, float[] res);

/**
 * Constructor given array of 3 floats.
 */
public SbColor(float[] floats) {
super(3);
if (floats == null)
throw new IllegalArgumentException("Expected a non-null argument.");
if (floats.length != 3)
throw new IllegalArgumentException("Expected size is 3.");
setValue(floats);
}

/**
 * Sets color to given value.
 */
@Override
public SbColor setValue(float[] value) {
// No length check: fewer than 3 elements throws ArrayIndexOutOfBoundsException, and any extra
// elements are ignored.
array[0] = value[0];
array[1] = value[1];
array[2] = value[2];
return this;
}

@Override
public SbColor setValue(float[] value, int offset) {


// Makes sure three elements starting at offset fit inside value; offset equal to value.length - 3
// is the last valid start.
if (offset < 0 || offset > value.length - 3) {
throw new IllegalArgumentException();
}

array[0] = value[offset + 0];
array[1] = value[offset + 1];
array[2] = value[offset + 2];

return this;
}



/**
 * Constructor given individual color components.
 */
public SbColor(float r, float g, float b) {
super(3);
ctorImpl3(this.array, r, g, b);
}

private static native void ctorImpl3(float[] res, float r, float g, float b);

public SbColor(SbColor sbColor3f) {
this();
setValue(sbColor3f);
}

// this ctor overload is necessary since SbVec3f is a parent of SbColor,
// and thus "SbColor(null)" would be ambiguous.
public SbColor(SbVec3f sbColor3f) {
super(3);
// A null vector is passed to native code as a null array.
ctorImpl1(this.array, (sbColor3f == null ? null : sbColor3f.array));
}

private static native void ctorImpl1(float[] res, float[] sbColor3f);

/**
 * Returns component packed into an int.
 */
public int getPackedValueEndiannessOrder() {
return getPackedValueEndiannessOrder(0f);
}

// **************************************************************************

/**
 * Returns component packed into an int.
 */
public int getPackedValueEndiannessOrder(float base) {
return getPackedValueEndiannessOrderImpl(array, base);
}

private static native int getPackedValueEndiannessOrderImpl(
float[] thisArray, float base);

/**
 * Returns component packed into an int.
 */
public int getPackedValue() {
return getPackedValue(0f);
}

@Deprecated
public int getPackedValueInternal() {
return getPackedValueInternal(0f);
}

// **************************************************************************

/**
 * Returns component packed into an int.
 */
public int getPackedValue(float base) {
return getPackedValueImpl(array, base);
}

private static native int getPackedValueImpl(float[] thisArray, float base);

@Deprecated
public int getPackedValueInternal(float base) {
return getPackedValueInternalImpl(array, base);
}

private static native int getPackedValueInternalImpl(
float[] thisArray, float base);

@Override
public float[] getValue() {
// Returns the live backing array, not a copy; writing to it changes this color.
return this.array;
}

/**
 * Constructor from an AWT color.
 */
public SbColor(Color color) {
// AWT channels run from 0 to 255 and are scaled to 0 to 1, so 255 becomes 1.0 and 128 becomes
// about 0.502.
setValue(color.getRed()/255f,
color.getGreen()/255f, 
color.getBlue()/255f);
}

private static native void ctorImpl(float[] res);

/**
 * Default constructor.
 */
public SbColor() {
super(3);
ctorImpl(this.array);
}

private static native void toArrayImpl(long sbColorHandle, SbColor[] sbColors);

public static SbColor[] toArray(long sbColor4fHandle, long size) {
// The size is cast to int; a size above Integer.MAX_VALUE wraps around. The elements are created
// here first so that native code only fills them in.
SbColor[] ret = new SbColor[(int)size];
for (int i=0; i<size; i++) {
ret[i] = new SbColor();
}
toArrayImpl(sbColor4fHandle, ret);
return ret;
}

}
