/*
 * mapValue returns its input unchanged, while nextValue always returns the value given to the
 * constructor.
 */
package unnamed;

public class IdentityLongSource
  implements LongMapper {
  private long value;

  @Override
  public long mapValue(long input) {
    return input;
  }

  public IdentityLongSource(long value) {
    this.value = value;
  }

  @Override
  public long nextValue() {
    return this.value;
  }
}
