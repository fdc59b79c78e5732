package com.rossvideo.tbusprotocols.nk2;

import com.rossvideo.tbusprotocols.TBus2Packet;

/**
 * Stand-in for the TBus protocols library, which no registry serves: an NK packet, a request to
 * the IPS or its answer. Address is the unit that sent the request or whose request is answered;
 * levels has bit n for level n; value is the switch type, the protect request or the protect
 * status, as the command says.
 */
public class NKPacket extends TBus2Packet {
	/** Routes input to the levels of output. */
	public static final byte SWITCH_REQUEST = 1;
	/** Protects (value not 0) or unprotects the levels of output. */
	public static final byte PROTECT_REQUEST = 2;
	/** Asks for the input of each level of output. */
	public static final byte STATUS_REQUEST = 3;
	/** Input is routed to the levels of output. */
	public static final byte STATUS = 4;
	/** The levels of output have the protect status value. */
	public static final byte PROTECT_STATUS = 5;

	private final byte command;
	private final int address;
	private final int output;
	private final int input;
	private final long levels;
	private final int value;

	/**
	 * Takes each field; input is 0 where the command has none.
	 */
	public NKPacket(byte command, int address, int output, int input, long levels, int value) {
		this.command = command;
		this.address = address;
		this.output = output;
		this.input = input;
		this.levels = levels;
		this.value = value;
	}

	/** @return the command */
	public byte getCommand() {
		return command;
	}

	/** @return the address */
	public int getAddress() {
		return address;
	}

	/** @return the output */
	public int getOutput() {
		return output;
	}

	/** @return the input */
	public int getInput() {
		return input;
	}

	/** @return the levels */
	public long getLevels() {
		return levels;
	}

	/** @return the value */
	public int getValue() {
		return value;
	}
}
