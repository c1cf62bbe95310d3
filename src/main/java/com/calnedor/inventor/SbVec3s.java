/*
 * Three-component short vector on the same pattern. A final short array holds the coordinates.
 * Java handles construction, indexing and the bounds test of setValue(short[], int), while static
 * native methods handle arithmetic, comparison and conversion from SbVec3i32. dot returns an int,
 * whereas the scalar times, over, multiply and divide take int or double and have native code
 * write the results back into short arrays. Every constructor reaches the protected size
 * constructor before array is touched.
 */
package com.calnedor.inventor;

public class SbVec3s extends SbBasic {

    /**
     * Final reference, mutable contents, and returned uncopied by getValue.
     */
    public final short[] array;

    public SbVec3s(short coord0, short coord1, short coord2) {
        this(3);
        setValue(coord0, coord1, coord2);
    }

    private native static void setValueFromHandle(short[] a, long handle);

    protected SbVec3s(int size)
    {
        array = new short[size];
    }

    SbVec3s(long handle)
    {
        this();
        // Chaining to this() gives a zeroed three-element array before setValueFromHandle receives
        // it.
        setValueFromHandle(this.array, handle);
    }

    public SbVec3s setValue(short[] coords, int startPos)
    {
        // For coords of length 4, startPos 0 or 1 is accepted, and 2 fails because 2 > 4 - 3.
        if ((startPos < 0) || (startPos > (coords.length - 3))) throw new IllegalArgumentException();
        array[0] = coords[startPos + 0];
        array[1] = coords[startPos + 1];
        array[2] = coords[startPos + 2];
        return this;
    }

    public SbVec3s() {
        this(3);
        // The casts are required because int literals are not narrowed to short in a method-call
        // argument.
        setValue((short) 0, (short) 0, (short) 0);
    }

    public SbVec3s setValue(short coord0, short coord1, short coord2)
    {
        array[0] = coord0;
        array[1] = coord1;
        array[2] = coord2;
        return this;
    }

    @Deprecated
    public void setCoord(int index, short val)
    {
        setValueAt(index, val);
    }

    public void setX(short v)
    {
        setValueAt(0, v);
    }

    public SbVec3s setValue(short[] coords)
    {
        // No length check. A short input throws ArrayIndexOutOfBoundsException, and extra entries
        // are ignored.
        array[0] = coords[0];
        array[1] = coords[1];
        array[2] = coords[2];
        return this;
    }

    public void setValue(SbVec3s v)
    {
        // v must be non-null, since v.array is read directly.
        setValue(v.array);
    }

    public short getValueAt(int i)
    {
        return array[i];
    }

    public short[] getValue()
    {
        return array;
    }

    public void setValueAt(int i, short val)
    {
        // Java bounds checking rejects indexes outside 0..2 for the three-element array.
        array[i] = val;
    }

    public SbVec3s(short[] coords) {
        this(3);
        if ((coords == null)) throw new IllegalArgumentException("Expected a non-null argument.");
        // These checks can only follow this(3). A wrong length is reported here rather than by an
        // index failure in setValue.
        if ((coords.length != 3)) throw new IllegalArgumentException("Expected size is 3.");
        setValue(coords);
    }

    public short getY()
    {
        return getValueAt(1);
    }

    public short getX()
    {
        return getValueAt(0);
    }

    public SbVec3s(SbVec3s source) {
        this();
        setValue(source);
    }

    @Deprecated
    public short getCoord(int index)
    {
        return getValueAt(index);
    }

    public void setY(short v)
    {
        setValueAt(1, v);
    }

    public void setZ(short v)
    {
        setValueAt(2, v);
    }

    public short getZ()
    {
        return getValueAt(2);
    }

    public static SbVec3s[] toArray(long handle, long size)
    {
        // Each slot holds a zeroed vector before toArrayImpl is called with the handle.
        SbVec3s[] result = new SbVec3s[(int)size];
        for (int i = 0; i < size; i++) {
            result[i] = new SbVec3s();
        }

        toArrayImpl(handle, result);

        return result;
    }

    private native static void toArrayImpl(long handle, SbVec3s[] res);

    public SbVec3s over(double operand)
    {
        // -0.0 also equals 0 and is rejected; NaN is not rejected.
        if (operand == 0) throw new ArithmeticException("Divide by zero");

        SbVec3s res = new SbVec3s();
        overImpl1(array, operand, res.array);
        return res;
    }

    private native static void overImpl1(short[] vec1, double operand, short[] res);

    public SbVec3s minus(SbVec3s minus_arg)
    {
        SbVec3s result = new SbVec3s();
        // A fresh vector takes the difference, and a null argument becomes a null array.
        minusImpl(array, minus_arg != null ? minus_arg.array : null, result.array);
        return result;
    }

    private native static void minusImpl(short[] src1, short[] src2, short[] result);

    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o instanceof SbVec3s) {
            SbVec3s vec = (SbVec3s) o;
            return equalsImpl(this.array, vec.array);
        }
        return false;
    }

    private native static boolean equalsImpl(short[] vec1, short[] vec2);

    @Override
    public int hashCode()
    {
        // Hash of the three shorts: (1, 2, 3) gives 30817, the same as the equal int vector.
        return java.util.Arrays.hashCode(array);
    }

    public SbVec3s plus(SbVec3s plus_arg)
    {
        SbVec3s retval = new SbVec3s();
        plusImpl(array, plus_arg != null ? plus_arg.array : null, retval.array);
        return retval;
    }

    private native static void plusImpl(short[] src1, short[] src2, short[] retval);

    public void negate()
    {
        negateImpl(array);
    }

    private native static void negateImpl(short[] src);

    public int dot(SbVec3s dot_arg)
    {
        // The result type is int, not short.
        return dotImpl(array, dot_arg != null ? dot_arg.array : null);
    }

    private native static int dotImpl(short[] src1, short[] src2);

    public SbVec3s(SbVec3i32 source)
    {
        this(3);
        // Allocation precedes the native conversion, and a null source becomes a null int array.
        ctorImpl3(array, source != null ? source.array : null);
    }

    private native static void ctorImpl3(short[] src1, int[] src2);

    public SbVec3s times(int op_arg)
    {
        SbVec3s res = new SbVec3s();
        timesImpl(array, op_arg, res.array);
        return res;
    }

    private native static void timesImpl(short[] src, int op_arg, short[] res);

    public void substract(SbVec3s arg)
    {
        substractImpl(array, arg != null ? arg.array : null);
    }

    private native static void substractImpl(short[] src1, short[] src2);

    public SbVec3s over(int operand)
    {
        // The int overload checks for zero separately and calls its own native method.
        if (operand == 0) throw new ArithmeticException("Divide by zero");

        SbVec3s retval = new SbVec3s();
        overImpl(array, operand, retval.array);
        return retval;
    }

    private native static void overImpl(short[] src, int operand, short[] retval);

    public SbVec3s times(double op_arg)
    {
        SbVec3s result = new SbVec3s();
        timesImpl1(array, op_arg, result.array);
        return result;
    }

    private native static void timesImpl1(short[] src, double op_arg, short[] result);

    public void add(SbVec3s arg)
    {
        // Adds in place into this array; the argument's array is only read by position.
        addImpl(array, arg != null ? arg.array : null);
    }

    private native static void addImpl(short[] src1, short[] src2);

    public void multiply(double operand)
    {
        multiplyImpl1(array, operand);
    }

    private native static void multiplyImpl1(short[] src, double operand);

    public void multiply(int operand)
    {
        multiplyImpl(array, operand);
    }

    private native static void multiplyImpl(short[] src, int operand);

    public void divide(double operand)
    {
        // Same zero test as over(double) before the in-place native division.
        if (operand == 0) throw new ArithmeticException("Divide by zero");

        divideImpl1(array, operand);
    }

    private native static void divideImpl1(short[] src, double operand);

    public void divide(int operand)
    {
        if (operand == 0) throw new ArithmeticException("Divide by zero");
        divideImpl(array, operand);
    }

    private native static void divideImpl(short[] src, int operand);

    private native static void checkSize();

    static {
        // Runs once at class load, so a checkSize failure prevents SbVec3s from initializing.
        checkSize();
    }
}
