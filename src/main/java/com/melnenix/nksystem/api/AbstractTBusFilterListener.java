/*
 * Wraps a TBus protocol listener with a packet filter, and forwards each event to the wrapped
 * listener unchanged only when its packet passes.
 */
package com.melnenix.nksystem.api;

import com.rossvideo.tbusprotocols.TBusProtocolActionEvent;
import com.rossvideo.tbusprotocols.TBusProtocolActionListener;

public class AbstractTBusFilterListener implements TBusProtocolActionListener{
	private TBusProtocolActionListener proxiedListener;
	private TBusPacketFilter filter;

	public AbstractTBusFilterListener(TBusProtocolActionListener proxiedListener, TBusPacketFilter filter){
		this.proxiedListener = proxiedListener;
		this.filter = filter;
	}
	
	public void actionPerformed(TBusProtocolActionEvent e) {
		// A null result from the filter means the packet was rejected, so the event is dropped
		// without being forwarded.
		if(filter.filterPacket(e.getPacket()) != null){
			proxiedListener.actionPerformed(e);
		}
	}

}
