package com.melnenix.nksystem.api;

import java.util.ArrayList;

/**
 * Config class to hold any static information about an NKSystem, e.g. labels for its outputs, levels, etc.
 *
 */
public class NKSystemConfig {
	
	/**
	 * Array to hold labels for each output level.
	 */	
	private ArrayList<String> levelLabels;
	
	/**
	 * Array to hold labels for each output.
	 */
	private ArrayList<String> outputLabels;
	
	/**
	 * Array to hold labels for each input.
	 */
	private ArrayList<String> inputLabels;
	
	private int addr;
	
	private String ipsAddr;
	
	private int ipsPort;
	
	private String name;
	
	private boolean virtual;
	
	/**
	 * Every field keeps its default until a setter runs: label lists and strings are null, addr
	 * and ipsPort are 0, and virtual is false.
	 */
	public NKSystemConfig(){}

	/**
	 * @return the levelLabels
	 */
	public ArrayList<String> getLevelLabels() {
		// Returns the stored list itself, as the other label getters do, so editing it changes
		// this config.
		return levelLabels;
	}

	/**
	 * @param levelLabels the levelLabels to set
	 */
	public void setLevelLabels(ArrayList<String> levelLabels) {
		// Keeps the caller's list rather than a copy, so the caller's later changes show here.
		this.levelLabels = levelLabels;
	}

	/**
	 * @return the outputLabels
	 */
	public ArrayList<String> getOutputLabels() {
		return outputLabels;
	}

	/**
	 * @param outputLabels the outputLabels to set
	 */
	public void setOutputLabels(ArrayList<String> outputLabels) {
		this.outputLabels = outputLabels;
	}

	/**
	 * @return the inputLabels
	 */
	public ArrayList<String> getInputLabels() {
		return inputLabels;
	}

	/**
	 * @param inputLabels the inputLabels to set
	 */
	public void setInputLabels(ArrayList<String> inputLabels) {
		this.inputLabels = inputLabels;
	}

	public int getAddr() {
		return addr;
	}

	public void setAddr(int addr) {
		this.addr = addr;
	}

	public String getIpsAddr() {
		return ipsAddr;
	}

	public void setIpsAddr(String ipsAddr) {
		this.ipsAddr = ipsAddr;
	}

	public int getIpsPort() {
		return ipsPort;
	}

	public void setIpsPort(int ipsPort) {
		this.ipsPort = ipsPort;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isVirtual() {
		return virtual;
	}

	public void setVirtual(boolean virtual) {
		this.virtual = virtual;
	}
}
