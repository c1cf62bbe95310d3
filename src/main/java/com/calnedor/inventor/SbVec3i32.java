/*
 * Three-component int vector built on the same pattern: a final int array holds the coordinates,
 * and static native methods do arithmetic, comparison and conversion from SbVec3s. Scalar
 * operations come in int and double overloads that reach different native methods; for example,
 * times(2) goes to timesImpl and times(2.0) to timesImpl2, and how a double result becomes ints is
 * decided natively. Returning methods allocate a zeroed result vector whose array is the native
 * output, while in-place methods pass only this array. Hashing uses java.util.Arrays.hashCode over
 * the array that equals compares.
 */
package com.calnedor.inventor;

public class SbVec3i32 extends SbBasic {

    /**
     * Final reference with mutable contents. Each constructor reaches the protected size
     * constructor, which assigns it once.
     */
    public final int[] array;

    public SbVec3i32 setValue(int coord0, int coord1, int coord2)
    {
        array[0] = coord0;
        array[1] = coord1;
        array[2] = coord2;
        return this;
    }

    public int[] getValue()
    {
        // Returns the live array, so callers writing into it change this vector.
        return array;
    }

    public SbVec3i32 setValue(int[] coords)
    {
        // The length is not checked. Fewer than three entries throws
        // ArrayIndexOutOfBoundsException, and extra entries are ignored.
        array[0] = coords[0];
        array[1] = coords[1];
        array[2] = coords[2];
        return this;
    }

    public SbVec3i32 setValue(int[] coords, int startPos)
    {
        // For coords of length 6, startPos 0 to 3 are allowed, and 4 is rejected since 4 > 6 - 3.
        if ((startPos < 0) || (startPos > (coords.length - 3))) throw new IllegalArgumentException();

        array[0] = coords[startPos + 0];
        array[1] = coords[startPos + 1];
        array[2] = coords[startPos + 2];
        return this;
    }

    public int getX()
    {
        return getValueAt(0);
    }

    public int getY()
    {
        return getValueAt(1);
    }

    public int getZ()
    {
        return getValueAt(2);
    }

    @Deprecated
    public int getCoord(int index)
    {
        return getValueAt(index);
    }

    public void setX(int newX)
    {
        setValueAt(0, newX);
    }

    public void setY(int newY)
    {
        setValueAt(1, newY);
    }

    public void setZ(int newZ)
    {
        setValueAt(2, newZ);
    }

    @Deprecated
    public void setCoord(int index, int val)
    {
        setValueAt(index, val);
    }

    public int getValueAt(int i)
    {
        return array[i];
    }

    public void setValueAt(int i, int val)
    {
        array[i] = val;
    }

    public void setValue(SbVec3i32 v)
    {
        // v must be non-null, because v.array is dereferenced directly.
        setValue(v.array);
    }

    public SbVec3i32 over(int operand)
    {
        // An int zero is rejected in Java before any native division runs.
        if (operand == 0) throw new ArithmeticException("Divide by zero");

        SbVec3i32 result = new SbVec3i32();
        overImpl(array, operand, result.array);
        return result;
    }

    private native static void overImpl(int[] v1, int operand, int[] result);

    public SbVec3i32(SbVec3s source)
    {
        this(3);
        // Allocation comes first so the native conversion has a destination. A null source becomes
        // a null short array.
        ctorImpl3(array, source != null ? source.array : null);
    }

    private native static void ctorImpl3(int[] src1, short[] src2);

    public void multiply(int operand)
    {
        multiplyImpl(array, operand);
    }

    private native static void multiplyImpl(int[] src1, int operand);

    public int dot(SbVec3i32 v0)
    {
        return dotImpl(array, v0 != null ? v0.array : null);
    }

    private native static int dotImpl(int[] src1, int[] src2);

    public SbVec3i32 setValue(SbVec3s source2)
    {
        SbVec3i32 result = new SbVec3i32();
        // Returns the freshly allocated vector, not this.
        setValueImpl2(array, source2 != null ? source2.array : null, result.array);
        return result;
    }

    private native static void setValueImpl2(int[] src1, short[] src2, int[] result);

    public SbVec3i32 times(int scale)
    {
        SbVec3i32 result = new SbVec3i32();
        timesImpl(array, scale, result.array);
        return result;
    }

    private native static void timesImpl(int[] src, int scale, int[] result);

    public void substract(SbVec3i32 v)
    {
        substractImpl(array, v != null ? v.array : null);
    }

    private native static void substractImpl(int[] src1, int[] src2);

    public SbVec3i32 over(double d)
    {
        // d == 0 is true for -0.0 as well, while NaN compares unequal to 0 and passes through to
        // overImpl1.
        if (d == 0) throw new ArithmeticException("Divide by zero");
        SbVec3i32 result = new SbVec3i32();
        overImpl1(array, d, result.array);
        return result;
    }

    private native static void overImpl1(int[] src1, double d, int[] result);

    public SbVec3i32 times(SbVec3i32 v2)
    {
        SbVec3i32 result = new SbVec3i32();
        timesImpl1(array, v2 != null ? v2.array : null, result.array);
        return result;
    }

    private native static void timesImpl1(int[] src1, int[] v2, int[] result);

    public SbVec3i32 times(double scalar3)
    {
        SbVec3i32 result = new SbVec3i32();
        timesImpl2(array, scalar3, result.array);
        return result;
    }

    private native static void timesImpl2(int[] src1, double scalar3, int[] result);

    public void multiply(SbVec3i32 v2)
    {
        multiplyImpl2(array, v2 != null ? v2.array : null);
    }

    private native static void multiplyImpl2(int[] src1, int[] v2);

    public void multiply(double d)
    {
        multiplyImpl1(array, d);
    }

    private native static void multiplyImpl1(int[] src1, double d);

    public void divide(double d)
    {
        if (d == 0) throw new ArithmeticException("Divide by zero");

        // Same zero test as over(double), then native code divides this array in place.
        divideImpl1(array, d);
    }

    private native static void divideImpl1(int[] src1, double d);

    public void divide(int d)
    {
        if (d == 0) throw new ArithmeticException("Divide by zero");
        // The int overload has its own zero check and native method, separate from divide(double).
        divideImpl(array, d);
    }

    private native static void divideImpl(int[] src1, int d);

    public void divide(SbVec3i32 v2)
    {
        // Unlike the scalar divide overloads, no component is checked for zero in Java; the array
        // goes straight to divideImpl2.
        divideImpl2(array, v2 != null ? v2.array : null);
    }

    private native static void divideImpl2(int[] src1, int[] v2);

    public int getMaxComponent()
    {
        return getMaxComponentImpl(array);
    }

    private native static int getMaxComponentImpl(int[] src);

    public static SbVec3i32[] toArray(long handle, long size)
    {
        // The size is cast to int, and every slot is pre-filled with a zeroed vector so that
        // toArrayImpl gets existing objects for the handle's data.
        SbVec3i32[] result = new SbVec3i32[(int)size];
        for (int i = 0; i < size; i++) {
            result[i] = new SbVec3i32();
        }

        toArrayImpl(handle, result);

        return result;
    }

    private native static void toArrayImpl(long handle, SbVec3i32[] res);

    public void negate()
    {
        negateImpl(array);
    }

    private native static void negateImpl(int[] src);

    public SbVec3i32 minus(SbVec3i32 vec)
    {
        SbVec3i32 result = new SbVec3i32();
        minusImpl(array, vec != null ? vec.array : null, result.array);
        return result;
    }

    private native static void minusImpl(int[] src1, int[] src2, int[] result);

    public SbVec3i32 plus(SbVec3i32 operand)
    {
        SbVec3i32 res = new SbVec3i32();
        plusImpl(array, operand != null ? operand.array : null, res.array);
        return res;
    }

    private native static void plusImpl(int[] vec1, int[] vec2, int[] res);

    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o instanceof SbVec3i32) {
            SbVec3i32 vec = (SbVec3i32) o;
            // Element comparison is left to equalsImpl; subclasses pass the instanceof test.
            return equalsImpl(this.array, vec.array);
        }
        return false;
    }

    private native static boolean equalsImpl(int[] vec1, int[] vec2);

    @Override
    public int hashCode()
    {
        // Arrays.hashCode starts at 1 and folds 31 * h + e. For (1, 2, 3) this gives 32, then 994,
        // then 30817.
        return java.util.Arrays.hashCode(array);
    }

    protected SbVec3i32(int size)
    {
        // The only allocating constructor. Public constructors pass 3.
        array = new int[size];
    }

    SbVec3i32(long handle)
    {
        // this() allocates and zeroes the array before setValueFromHandle gets it together with
        // the handle.
        this();
        setValueFromHandle(this.array, handle);
    }

    private native static void setValueFromHandle(int[] array, long handle);

    public SbVec3i32() {
        this(3);
        setValue(0, 0, 0);
    }

    public SbVec3i32(int coord0, int coord1, int coord2) {
        this(3);
        setValue(coord0, coord1, coord2);
    }

    public SbVec3i32(int[] coords) {
        this(3);
        if ((coords == null)) throw new IllegalArgumentException("Expected a non-null argument.");
        // These checks run after this(3), since the chained call must be first. A two-element
        // array is rejected here with a message.
        if ((coords.length != 3)) throw new IllegalArgumentException("Expected size is 3.");
        setValue(coords);
    }

    public SbVec3i32(SbVec3i32 source) {
        this();
        // A null source throws NullPointerException in setValue(SbVec3i32).
        setValue(source);
    }

    public void add(SbVec3i32 v)
    {
        // In place: only this array is passed as the first argument, and a null v becomes a null
        // array.
        addImpl(array, v != null ? v.array : null);
    }

    private native static void addImpl(int[] vec1, int[] vec2);

    private native static void checkSize();

    static {
        // Runs once when the class initializes. An error from checkSize keeps SbVec3i32 unusable.
        checkSize();
    }
}
