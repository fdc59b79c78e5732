/*
 * Static factory methods that return stateless TBusPacketFilter instances, each passing a packet
 * through only when it is an instance of one protocol packet class, for use with
 * AbstractTBusFilterListener.
 */
package com.melnenix.nksystem.api;

import com.rossvideo.tbusprotocols.TBus2Packet;
import com.rossvideo.tbusprotocols.gdp.GDPPacket;
import com.rossvideo.tbusprotocols.nk2.NKPacket;

/**
 * Factory class for creating packet filters.
 */
public class TBusPacketFilterFactory {
	public static TBusPacketFilter NKFilter(){
		return new TBusPacketFilter(){
			public TBus2Packet filterPacket(TBus2Packet packet){
				// instanceof is false for null, so a null packet is also rejected and yields null.
				if(packet instanceof NKPacket){
					return packet;
				}
				return null;
			}
		};
	}
	
	public static TBusPacketFilter GDPFilter(){
		return new TBusPacketFilter(){
			public TBus2Packet filterPacket(TBus2Packet packet){
				if(packet instanceof GDPPacket){
					return packet;
				}
				return null;
			}
		};
	}
}
