package com.melnenix.nksystem.api;

/**
 * Class to hold all the public interface information about an NK system.
 *
 */
public class NKSystem {
	/**
	 * Config object to hold static information about this NK system.
	 */
	private NKSystemConfig config;
	
	/**
	 * Status object to hold the current status such as connections and protected outputs.
	 */
	private NKSystemStatus status;
	
	/**
	 * Both objects are stored by reference with no copy or null check, so a change made through
	 * getConfig or getStatus is seen by every holder.
	 */
	public NKSystem(NKSystemConfig config, NKSystemStatus status){
		setConfig(config);
		setStatus(status);
	}

	/**
	 * @return the config
	 */
	public NKSystemConfig getConfig() {
		return config;
	}

	/**
	 * @param config the config to set
	 */
	public void setConfig(NKSystemConfig config) {
		this.config = config;
	}

	/**
	 * @return the status
	 */
	public NKSystemStatus getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(NKSystemStatus status) {
		this.status = status;
	}
}
