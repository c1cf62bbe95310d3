package com.calnedor.inventor;

/**
 * Implemented by objects that can report the viewport they draw into, in normalized units.
 */
public interface SoGetView
{
  boolean getViewportIsEnabled();

  /**
   * Origin and size come back as separate SbVec2f values.
   */
  SbVec2f getViewportOrigin();

  SbVec2f getViewportSize();
}
