/*
 * A mutable value object passed to NKStatusChangeListener callbacks, describing one change: the
 * output affected, a source address and the changed levels.
 */
package com.melnenix.nksystem.api;

public class NKStatusChangeEvent {
	private int changedOutput;
	private int srcAddress;
	/**
	 * Held as a long, the same width as the level bitmasks used by NKSystemStatus, so each set bit
	 * marks one changed level.
	 */
	private long changedLevels;
	
	public NKStatusChangeEvent(int changedOutput, int srcAddress, long changedLevels){
		setChangedOutput(changedOutput);
		setSrcAddress(srcAddress);
		setChangedLevels(changedLevels);
	}

	public int getSrcAddress() {
		return srcAddress;
	}

	public void setSrcAddress(int srcAddress) {
		this.srcAddress = srcAddress;
	}

	public int getChangedOutput() {
		return changedOutput;
	}

	public void setChangedOutput(int changedOutput) {
		this.changedOutput = changedOutput;
	}

	public long getChangedLevels() {
		return changedLevels;
	}

	public void setChangedLevels(long changedLevels) {
		this.changedLevels = changedLevels;
	}	
}
