/*
 * Yields an NKSystem for a given NKSystemConfig, and leaves to each implementation how that system
 * is built.
 */
package com.melnenix.nksystem.api;

public interface NKSystemProvider {
	public NKSystem getNKSystem(NKSystemConfig config);
}
