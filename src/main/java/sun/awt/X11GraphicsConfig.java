/*
 * Abstract GraphicsConfiguration whose getVisual always returns 0.
 */
package sun.awt;

import java.awt.GraphicsConfiguration;

public abstract class X11GraphicsConfig extends GraphicsConfiguration {
  public int getVisual() {
    return 0;
  }
}
