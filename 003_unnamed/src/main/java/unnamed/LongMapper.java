package unnamed;

//maps long indices
public interface LongMapper
{
    long map(long index);

    long nextValue();
}
