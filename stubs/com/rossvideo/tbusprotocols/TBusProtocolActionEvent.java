package com.rossvideo.tbusprotocols;

import java.util.EventObject;

/**
 * Stand-in for the TBus protocols library, which no registry serves: a packet received by a
 * connection, handed to its TBusProtocolActionListeners.
 */
public class TBusProtocolActionEvent extends EventObject {
	private final TBus2Packet packet;

	/**
	 * @param source the connection that received the packet
	 * @param packet the packet received
	 */
	public TBusProtocolActionEvent(Object source, TBus2Packet packet) {
		super(source);
		this.packet = packet;
	}

	/**
	 * @return the packet received
	 */
	public TBus2Packet getPacket() {
		return packet;
	}
}
