package com.calnedor.meshvizxlm.extractors;

/**
 * A callback class for extractors 
 */
public interface MiExtractorCallback
{
/**
 * Callback called when an update begins
 * @param geometry true if geometry will be updated, false otherwise
 * @param topology true if topology will be updated, false otherwise
 * @param data true if data will be updated, false otherwise
 */
	public void beginCallback(boolean geometry, boolean topology, boolean data);
	
	/***
	 * Callback called when an update ends
	 * @param geometry true if geometry has been updated, false otherwise
	 * @param topology true if topology has been updated, false otherwise
	 * @param data true if data has been updated, false otherwise
	 */
	public void endCallback(boolean geometry, boolean topology, boolean data);
}
