package com.melnenix.nksystem.api;

/**
 * Levels appear in two forms. The setters and requests take a long bitmask with bit n for level n,
 * up to 64 levels. getStatus and getProtectStatus take the index n itself. For example, levels 1
 * and 3 give the mask (1L << 1) | (1L << 3) = 10, and index 3 matches mask 8. Build masks with 1L,
 * because the int shift 1 << 32 wraps back to 1. A protect status of 0 means unprotected, and any
 * other value is the protecting device's address. multiStatusRequest takes no output argument and
 * works on the output last chosen with setCurrentOutput. Its answer arrives later through
 * setStatus, not as a return value.
 */
public interface NKSystemStatus {
	/**
	 * Update the protection status of all levels on the specified output.
	 * 
	 * @param outputNBR
	 *            Integer representing the output on this system, e.g. 0, 1,
	 *            etc.
	 * @param levelMask
	 *            Bitmask representing the levels you want to update. There can
	 *            be a maximum of 64 levels on an NK system.
	 * @param protectStatus
	 *            Status to store against each level specified by the
	 *            levelMask. 0 = unprotected 1.. = protected by device addresses
	 */	
	public void setProtectStatus(int outputNBR, long levelMask, int protectStatus);
	
	/**
	 * Update the specified status of all levels on the specified output.
	 * 
	 * @param outputNBR
	 *            Integer representing the output on this system, e.g. 0, 1,
	 *            etc.
	 * @param inputNBR
	 *            Integer representing the input on this system, e.g. 0, 1, etc.
	 * @param levelMask
	 *            Bitmask representing the levels you want to update. There can
	 *            be a maximum of 64 levels on an NK system.
	 * @param status
	 *            Status to store against each level specified by the levelMask.
	 */
	public void setStatus(int outputNBR, int inputNBR, long levelMask, int status);
	
	/**
	 * Send a request to the ips to determine whether you have a connection
	 * to the specified levels on the current output.  Will result in a call 
	 * to setStatus once the ips sends its reply.
	 * 
	 * @param levelMask
	 * 			Bitmask representing the levels you want query.
	 */
	public void multiStatusRequest(long levelMask);

	/**
	 * Request a switch on the specified output.
	 * @param outputNBR
	 * 		Integer representing the output to switch.
	 * 
	 * @param inputNBR
	 * 		Integer representing the input to route to the output specified.
	 * 
	 * @param levelMask
	 * 		Bitmask representing the levels to switch.
	 * 
	 * @param switchType
	 * 		Type of switch to perform.
	 */
    public void switchRequest(int outputNBR, int inputNBR, long levelMask, byte switchType);
	
    /**
     * Send a request to protect or unprotect the specified levels.
     * 
     * @param output
     * 		Integer representing the output whose levels are protected/unprotected.
     *
     * @param levels
     * 		Bitmask representing the levels to protect/unprotect.
     */
    public void protectRequest(int output, long levels, byte isProtectRequest);

	/**
	 * Get the connection status of the specified output.
	 * 
	 * @param outputNBR
	 *            Zero indexed integer ID of the output to query status on.
	 * @param level
	 *            Integer representing the level to query. This is basically an
	 *            index into a bitmask.
	 * @return ID of the input connected to the specified level on the specified
	 *         output.
	 */
	public int getStatus(int outputNBR, int level);
	
	/**
	 * Get the protection status of the specified output.
	 *
	 * 
	 * @param outputNBR
	 *            Zero indexed integer ID of the output to query status on.
	 * @param level
	 *            Integer representing the level to query. This is basically an
	 *            index into a bitmask.
	 * @return 0 if unprotected. Otherwise, an integer representing the address
	 *         of the protecting device.
	 */
	public int getProtectStatus(int outputNBR, int level);
	
	/**
	 * 
	 * @param outputNBR
	 * 		Integer representing the output to query.
	 * @param levelMask
	 * 		Bitmask representing the levels to query.
	 * @return
	 * 		true if the specified output and levels are protected by this unit.
	 * 		false if not.
	 */
	public boolean isProtectedByMe(int outputNBR, long levelMask);
	
	/**
	 * @return
	 * 		Integer representing the currently selected output.
	 */
	public int getCurrentOutput();
	
	/**
	 * @param output
	 * 		Integer representing the new output.
	 */
	public void setCurrentOutput(int output);
	
	/**
	 * @return
	 * 		Bitmask representing the currently selected level.
	 */
	public long getCurrentLevel();
	
	/**
	 * @param levels
	 * 		Bitmask representing the new level.
	 */
	public void setCurrentLevel(long levels);
	
    /**
     * Add a listener to be informed of level status changes. These changes may be 
     * identified as local status changes or status changes from a remote
     * unit.
     * 
     */
	public void addStatusChangeListener(NKStatusChangeListener listener);
	
	/**
	 * Remove a status change listener.
	 */
	public void removeStatusChangeListener(NKStatusChangeListener listener);
}
