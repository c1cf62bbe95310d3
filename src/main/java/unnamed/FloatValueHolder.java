/*
 * Cursor extension that gets, sets and lists float values.
 */
package unnamed;

public interface FloatValueHolder extends Cursor {
	public abstract float getValue();
	public abstract void setValue(float value);
	public abstract float[] getValues();

}
