/*
 * Three-component float vector whose coordinates live in one final float array that Java reads and
 * writes directly. Arithmetic, comparison and geometry are handed to static native methods that
 * take that array. Methods that yield a vector, such as plus, minus, cross, over, times and
 * getClosestAxis, allocate a zeroed SbVec3f and pass its array as the native output. add,
 * substract, multiply, divide, negate and normalize pass only this vector's own array. Most object
 * operands reach native code as null arrays when null, rather than being rejected in Java. The
 * static initializer runs the native checkSize once, when the class loads.
 */
package com.calnedor.inventor;

public class SbVec3f extends SbBasic {

    /**
     * Final reference but mutable contents. Every constructor chains to the protected size
     * constructor, which assigns it exactly once.
     */
    public final float[] array;

    public SbVec3f setValue(float coord0, float coord1, float coord2)
    {
        array[0] = coord0;
        array[1] = coord1;
        array[2] = coord2;
        return this;
    }

    public SbVec3f setValue(float[] coords, int startPos)
    {
        // Three slots must be readable from startPos. For coords of length 5, startPos may be 0, 1
        // or 2. A startPos of 3 is rejected because 3 > 5 - 3. A null coords throws
        // NullPointerException when its length is read.
        if ((startPos < 0) || (startPos > (coords.length - 3))) throw new IllegalArgumentException();

        array[0] = coords[startPos + 0];
        array[1] = coords[startPos + 1];
        array[2] = coords[startPos + 2];

        return this;
    }

    public SbVec3f setValue(float[] coords)
    {
        // No length check here. A shorter array fails with ArrayIndexOutOfBoundsException, and
        // entries past index 2 are ignored.
        array[0] = coords[0];
        array[1] = coords[1];
        array[2] = coords[2];
        return this;
    }

    public float[] getValue()
    {
        // Returns the live array, not a copy, so writes through it change this vector.
        return array;
    }

    public float getX()
    {
        return getValueAt(0);
    }

    public float getY()
    {
        return getValueAt(1);
    }

    public float getZ()
    {
        return getValueAt(2);
    }

    @Deprecated
    public float getCoord(int index)
    {
        return getValueAt(index);
    }

    public void setX(float newX)
    {
        setValueAt(0, newX);
    }

    public void setY(float newY)
    {
        setValueAt(1, newY);
    }

    public void setZ(float newZ)
    {
        setValueAt(2, newZ);
    }

    @Deprecated
    public void setCoord(int index, float val)
    {
        setValueAt(index, val);
    }

    public float getValueAt(int i)
    {
        // Java bounds checking applies, so an index outside 0..2 on a size-3 array throws
        // ArrayIndexOutOfBoundsException.
        return array[i];
    }

    public void setValueAt(int i, float val)
    {
        array[i] = val;
    }

    public void setValue(SbVec3f vec)
    {
        // vec must be non-null, because vec.array is read before setValue(float[]) runs.
        setValue(vec.array);
    }

    public void negate()
    {
        negateImpl(array);
    }

    private native static void negateImpl(float[] a);

    public boolean equals(SbVec3f vec, float tolerance)
    {
        return equalsImpl1(array, vec != null ? vec.array : null, tolerance);
    }

    private native static boolean equalsImpl1(float[] vec1, float[] vec2, float tolerance);

    public SbVec3f over(float operand)
    {
        // The comparison is exact: -0.0f also equals 0.0f and is rejected, while a tiny nonzero
        // divisor such as 1e-30f passes through to native code.
        if (operand == 0.0f) throw new ArithmeticException("Divide by zero");

        // The quotient goes into a fresh zeroed vector, so this vector is left as it was.
        SbVec3f res = new SbVec3f();
        overImpl(array, operand, res.array);
        return res;
    }

    private native static void overImpl(float[] vec1, float operand, float[] res);

    public static SbVec3f[] toArray(long handle, long size)
    {
        // The size is cast to int for the allocation, and each slot is filled with a zeroed
        // vector, so toArrayImpl is handed size non-null elements rather than empty slots.
        SbVec3f[] result = new SbVec3f[(int)size];
        for (int i = 0; i < size; i++) {
            result[i] = new SbVec3f();
        }

        toArrayImpl(handle, result);

        return result;
    }

    private native static void toArrayImpl(long handle, SbVec3f[] res);

    public SbVec3f getClosestAxis()
    {
        SbVec3f result = new SbVec3f();
        // A new vector receives the result, and this vector's array is passed only as input.
        getClosestAxisImpl(array, result.array);
        return result;
    }

    private native static void getClosestAxisImpl(float[] a, float[] res);

    /**
     * Compares coordinates in native code rather than by identity; hashCode is overridden
     * alongside it.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o instanceof SbVec3f) {
            SbVec3f vec = (SbVec3f) o;
            // instanceof also accepts subclasses, so any SbVec3f subtype is compared by its array
            // through equalsImpl.
            return equalsImpl(this.array, vec.array);
        }
        return false;
    }

    private native static boolean equalsImpl(float[] vec1, float[] vec2);

    @Override
    public int hashCode()
    {
        // Hashes the same array that equals compares, via the inherited hashOf.
        return hashOf(array);
    }

    public SbVec3f minus(SbVec3f operand)
    {
        SbVec3f res = new SbVec3f();
        minusImpl(array, operand != null ? operand.array : null, res.array);
        return res;
    }

    private native static void minusImpl(float[] vec1, float[] vec2, float[] res);

    public SbVec3f plus(SbVec3f operand)
    {
        SbVec3f res = new SbVec3f();
        plusImpl(array, operand != null ? operand.array : null, res.array);
        return res;
    }

    private native static void plusImpl(float[] vec1, float[] vec2, float[] res);

    public float normalize()
    {
        // Works in place on this array and returns whatever float normalizeImpl yields; Java does
        // not inspect it.
        return normalizeImpl(array);
    }

    private native static float normalizeImpl(float[] a);

    public float lengthSquared()
    {
        return lengthSquaredImpl(array);
    }

    private native static float lengthSquaredImpl(float[] a);

    public SbVec3f cross(SbVec3f operand)
    {
        SbVec3f res = new SbVec3f();
        crossImpl(array, operand != null ? operand.array : null, res.array);
        return res;
    }

    private native static void crossImpl(float[] a, float[] b, float[] res);

    public SbVec3f(SbPlane plane1, SbPlane plane2, SbPlane plane3)
    {
        // this(3) must come first so that array exists before it is passed to ctorImpl3. Each null
        // plane becomes a null array argument.
        this(3);
        ctorImpl3(array, plane1 != null ? plane1.array : null, plane2 != null ? plane2.array : null, plane3 != null ? plane3.array : null);
    }

    private native static void ctorImpl3(float[] result, float[] plane1, float[] plane2, float[] plane3);

    public float length()
    {
        return lengthImpl(array);
    }

    private native static float lengthImpl(float[] a);

    public float dot(SbVec3f operand)
    {
        return dotImpl(array, operand != null ? operand.array : null);
    }

    private native static float dotImpl(float[] vec1, float[] vec2);

    protected SbVec3f(int size)
    {
        // The only constructor that allocates. Public constructors pass 3, and the no-arg
        // constructor zeroes the three entries.
        array = new float[size];
    }

    SbVec3f(long handle)
    {
        // Chaining to the no-arg constructor allocates and zeroes the array before
        // setValueFromHandle receives it with the handle.
        this();
        setValueFromHandle(array, handle);
    }

    private native static void setValueFromHandle(float[] a, long handle);

    public SbVec3f() {
        this(3);
        setValue(0.0f, 0.0f, 0.0f);
    }

    public SbVec3f(float coord0, float coord1, float coord2) {
        this(3);
        setValue(coord0, coord1, coord2);
    }

    public SbVec3f(float[] coords) {
        this(3);
        // The checks follow this(3) because an explicit constructor call must be the first
        // statement. As a result, {1, 2} is rejected here with a message, whereas
        // setValue(float[]) alone would fail on index 2.
        if (coords == null) throw new IllegalArgumentException("Expected a non-null argument.");
        if (coords.length != 3) throw new IllegalArgumentException("Expected size is 3.");
        setValue(coords);
    }

    public SbVec3f(SbVec3f source) {
        this();
        // A null source throws NullPointerException inside setValue(SbVec3f).
        setValue(source);
    }

    //
    // Allocates LENGTH vectors in a row.
    //
    private static void setValuesTest()
    {
        SbVec3f[] floats = new SbVec3f[SbVec3f.LENGTH];
        for (int i = 0; i < SbVec3f.LENGTH; i++) {
            // Worked case: i = 0 gives (1, 0, -1), and i = 2 gives (3, 2, 1).
            floats[i] = new SbVec3f(i+1, i, i-1);
        }
    }

    public void add(SbVec3f other)
    {
        addImpl(array, other != null ? other.array : null);
    }

    private native static void addImpl(float[] a, float[] b);

    public void substract(SbVec3f other)
    {
        substractImpl(array, other != null ? other.array : null);
    }

    private native static void substractImpl(float[] a, float[] b);

    public void multiply(float other)
    {
        multiplyImpl(array, other);
    }

    private native static void multiplyImpl(float[] a, float other);

    public void divide(float other)
    {
        // The same exact zero test as over, including -0.0f, applied before the in-place native
        // divide.
        if (other == 0.0f) throw new ArithmeticException("Divide by zero");

        divideImpl(array, other);
    }

    private native static void divideImpl(float[] a, float other);

    public SbVec3f times(SbVec3f other)
    {
        SbVec3f result = new SbVec3f();
        timesImpl(array, other != null ? other.array : null, result.array);
        return result;
    }

    private native static void timesImpl(float[] a, float[] b, float[] result);

    public void multiply(SbVec3f other)
    {
        multiplyImpl1(array, other != null ? other.array : null);
    }

    private native static void multiplyImpl1(float[] a, float[] other);

    public SbVec3f times(float other)
    {
        SbVec3f result = new SbVec3f();
        timesImpl1(array, other, result.array);
        return result;
    }

    private native static void timesImpl1(float[] a, float other, float[] result);

    public SbVec3f setValue(SbVec3d source)
    {
        // The method returns this fresh vector, not this, so chaining on the result does not act
        // on this vector.
        SbVec3f result = new SbVec3f();
        setValueImpl3(array, source != null ? source.array : null, result.array);
        return result;
    }

    private native static void setValueImpl3(float[] result, double[] source, float[] this_array);

    public SbVec3f setValue(SbVec3f source1, SbVec3f source2, SbVec3f source3, SbVec3f source4)
    {
        // As with the SbVec3d overload, the fresh vector is returned. This vector's array goes
        // first, and the four sources follow in order.
        SbVec3f result = new SbVec3f();
        setValueImpl2(array, source1 != null ? source1.array : null, source2 != null ? source2.array : null, source3 != null ? source3.array : null, source4 != null ? source4.array : null, result.array);
        return result;
    }

    private native static void setValueImpl2(float[] src1, float[] src2, float[] src3, float[] src4, float[] src5, float[] out);

    private native static void checkSize();

    /**
     * Also the loop count of setValuesTest.
     */
    public static final int LENGTH = 500000;

    static {
        // Runs once at class initialization, so a failure in checkSize stops SbVec3f from
        // initializing and shows up on its first use.
        checkSize();
    }
}
