package com.calnedor.inventor;

/**
 * Defines a cylinder.
 *
 * Defines a 3D cylinder, specified by an axis (a line) and a radius.
 */
public class SbCylinder
extends SbBasic {

private static native void checkSize();

static {
checkSize();
}

/**
 * Seven floats hold the axis line and the radius; the native layout is checked by checkSize at
 * class load.
 */
public final float[] array;

protected SbCylinder(int arraySize) {
array = new float[arraySize];
}


SbCylinder(long jniHandle) {
this();
setValueFromHandle(array, jniHandle);
}

private static native void setValueFromHandle(float[] array, long jniHandle);

/**
 * Constructor given cylinder's axis and radius.
 */
public SbCylinder(SbLine axis, float radius) {
// Allocates the 7-float storage, then lets native code fill it from the axis and radius.
this(7);
ctorImpl1(this.array, (axis == null ? null : axis.array), radius);
}

private static native void ctorImpl1(
float[] res, float[] axis, float radius);

// **************************************************************************

/**
 * Sets the cylinder from an array of 7 floats.
 */
public SbCylinder setValue(float[] floats) {
// No length check: fewer than 7 elements throws ArrayIndexOutOfBoundsException.
for (int i=0; i<7; i++) {
array[i] = floats[i];
}
return this;
}

public float[] getValue() {
// Returns the live array, not a copy.
return array;
}


public SbCylinder setValue(float[] value, int offset) {
// Seven elements starting at offset must fit inside value.
if (offset < 0 || offset > value.length - 7) {
throw new IllegalArgumentException();
}
for (int i=0; i<7; i++) {
array[i] = value[offset + i];
}
return this;
}

public void setValue(SbCylinder sbCylinder) {
setValue(sbCylinder.array);
}


public SbCylinder(float[] floats) {
this(7);
if (floats == null)
throw new IllegalArgumentException("Expected a non-null argument.");
if (floats.length != 7)
throw new IllegalArgumentException("Expected size is 7.");
setValue(floats);
}

public SbCylinder(SbCylinder cylinder) {
// Native default initialisation runs first, then the values are copied from cylinder; a null
// cylinder throws NullPointerException.
this();
setValue(cylinder);
}

// **************************************************************************

/**
 * Sets the cylinder's radius. */
public void setRadius(float floatValue) {
setRadiusImpl(this.array, floatValue);
}

private static native void setRadiusImpl(float[] thisArray, float floatValue);

/**
 * Returns the cylinder's radius.
 */
public float getRadius() {
return getRadiusImpl(this.array);
}

private static native float getRadiusImpl(float[] thisArray);

private static native void toArrayImpl(long sbCylinderHandle, SbCylinder[] sbCylinders);

public static SbCylinder[] toArray(long sbCylinderHandle, long size) {
 // Each element is created before the native call so the native code can fill its array.
 SbCylinder[] ret = new SbCylinder[(int)size];
 for (int i=0; i<size; i++) {
   ret[i] = new SbCylinder();
 }
 toArrayImpl(sbCylinderHandle, ret);
 return ret;
}
/**
 * Default constructor.
 */
public SbCylinder() {
this(7);
ctorImpl(this.array);
}

private static native void ctorImpl(float[] res);

/**
 * Sets cylinder's axis and radius.
 */
public void setValue(SbLine axis, float radius) {
setValueImpl(this.array, (axis == null ? null : axis.array), radius);
}

private static native void setValueImpl(float[] thisArray, float[] axis,
float radius);

/**
 * Sets cylinder axis (a line).
 */
public void setAxis(SbLine axis) {
setAxisImpl(this.array, (axis == null ? null : axis.array));
}

private static native void setAxisImpl(float[] thisArray, float[] axis);

/**
 * Returns cylinder's axis.
 */
public SbLine getAxis() {
SbLine ret = new SbLine();
getAxisImpl(this.array, ret.array);
return ret;
}

private static native void getAxisImpl(float[] thisArray, float[] axis);

/**
 * Returns point(s) of intersection of given line with cylinder.
 * @return null if no intersection
 */
public SbVec3f[] intersect(SbLine line) {
SbVec3f enterPoint = new SbVec3f();
SbVec3f exitPoint = new SbVec3f();
// The enter and exit points are freshly created, so they are never null; only line can be null
// here.
boolean ok = intersectImpl(this.array, (line == null ? null : line.array), (enterPoint == null ? null : enterPoint.array), (exitPoint == null ? null : exitPoint.array));
if (ok) {
// Both points are returned only when the native code reports an intersection; otherwise the result
// is null, not an empty array.
return new SbVec3f[] { enterPoint, exitPoint };
} else {
return null;
}
}

private static native boolean intersectImpl(float[] thisArray,
float[] line, float[] enterPoint, float[] exitPoint);

/**
 * Returns point of (first) intersection of the given ray with the cylinder.
 * @return null if no intersection
 */
public SbVec3f intersectFirst(SbLine line) {
SbVec3f point = new SbVec3f();
// The point is only meaningful when ok is true; a miss returns null.
boolean ok = intersectFirstImpl(this.array, (line == null ? null : line.array), (point == null ? null : point.array));
if (ok) {
return point;
} else {
return null;
}
}

private static native boolean intersectFirstImpl(float[] thisArray,
float[] line, float[] point);

}
