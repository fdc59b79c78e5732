package com.melnenix.nksystem.api;

import com.rossvideo.tbusprotocols.TBus2Packet;

/**
 * Interface for defining a packet filter.
 */
public interface TBusPacketFilter {
	
	/**
	 * Filter the specified packet.
	 * @param packet
	 * 			Packet to filter.
	 * @return
	 * 			packet if the packet passes the filter, otherwise null
	 */
	public TBus2Packet filterPacket(TBus2Packet packet);
}
