/*
 * Float values stored in the byte buffer inherited from ByteBufferArray, read and written one
 * value at a time at the buffer's current position.
 */
package unnamed;

public class FloatDataSet extends ByteBufferArray implements FloatValueHolder {

    @Override
    public float[] getValues()
    {

        return null;
    }

    @Override
    public void setValue( float value )
    {
        if( buffer != null )
        {
            // putFloat advances the position by Float.BYTES, so consecutive calls fill consecutive
            // entries.
            buffer.putFloat( value );
        }
        else
        {
            throw new IndexOutOfBoundsException();
        }
    }

    public FloatDataSet( int size )
    {
        // Each entry takes Float.BYTES, which is 4 bytes.
        super( size, Float.BYTES );
    }

    @Override
    public float getValue()
    {
        if( buffer != null )
        {
            return buffer.getFloat();
        }
        else
        {
            throw new IndexOutOfBoundsException();
        }
    }
}// class

//EOF
