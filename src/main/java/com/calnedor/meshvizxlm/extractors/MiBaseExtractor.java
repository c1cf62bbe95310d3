package com.calnedor.meshvizxlm.extractors;

/**
 * Base interface for extractors 
 */
public interface MiBaseExtractor
{
	/**
	 * Set the update callback of this extractor.
	 * @param callback the callback
	 */
	public void setExtractorCallback(MiExtractorCallback callback);
}
