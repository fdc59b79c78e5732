/*
 * A callback registered through NKSystemStatus.addStatusChangeListener that receives each
 * NKStatusChangeEvent.
 */
package com.melnenix.nksystem.api;

public interface NKStatusChangeListener {
	void nkStatusChanged(NKStatusChangeEvent nkStatusChangeEvent);
}
