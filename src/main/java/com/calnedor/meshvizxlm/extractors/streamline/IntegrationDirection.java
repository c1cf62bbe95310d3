package com.calnedor.meshvizxlm.extractors.streamline;

/**
 * Direction in which a streamline is integrated from its start point
 *
 */
public enum IntegrationDirection {
  /**
   * Integrates along the field.
   */
  FORWARD,
  /**
   * Integrates against it.
   */
  BACKWARD
}
