package com.rossvideo.tbusprotocols;

/**
 * Stand-in for the TBus protocols library, which no registry serves: the packet that travels on
 * the TBus, of which each kind is a subclass.
 */
public abstract class TBus2Packet {
}
