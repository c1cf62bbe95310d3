package unnamed;

//maps long indices
public interface LongMapper
{
    long mapValue(long index);

    long nextValue();
}
