package com.rossvideo.tbusprotocols.gdp;

import com.rossvideo.tbusprotocols.TBus2Packet;

/**
 * Stand-in for the TBus protocols library, which no registry serves: a GDP packet, the kind that
 * TBusPacketFilterFactory.GDPFilter lets through.
 */
public class GDPPacket extends TBus2Packet {
}
