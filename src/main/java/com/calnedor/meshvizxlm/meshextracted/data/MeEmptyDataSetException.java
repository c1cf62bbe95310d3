package com.calnedor.meshvizxlm.meshextracted.data;

/**
 * Thrown when a statistic is asked of a data set that holds no value
 *
 */
public class MeEmptyDataSetException extends RuntimeException
{
  private static final long serialVersionUID = 1L;

  /**
   * Unchecked, so callers are not forced to declare or catch it.
   */
  public MeEmptyDataSetException(String message)
  {
    super(message);
  }
}
