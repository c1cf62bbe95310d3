/*
 * Declares the configuration setters shared by streamline extractors: integration direction,
 * minimum speed, step length factor, maximum length, maximum step count and maximum lifetime.
 */
package com.calnedor.meshvizxlm.extractors.streamline;

import com.calnedor.meshvizxlm.extractors.MiBaseExtractor;

public interface MiStreamlineExtractBase extends MiBaseExtractor{
  public void setIntegrationDirection(IntegrationDirection direction);
  public void setMinSpeed(double minSpeed);
  public void setIntegrationStepLengthFactor(double factor) ;
  public void setMaxLength(double maxLength);
  public void setIntegrationMaxStepNumber(int stepNumber);
  public void setMaxLifeTime(double time);
}
