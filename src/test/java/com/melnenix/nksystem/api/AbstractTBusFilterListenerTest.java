/*
 * Checks that an AbstractTBusFilterListener hands its inner listener only the events whose packet
 * suits its filter, as the same event objects. Each filter is given an NK event, a GDP event and
 * an event with no packet, in that order.
 */
package com.melnenix.nksystem.api;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.rossvideo.tbusprotocols.TBusProtocolActionEvent;
import com.rossvideo.tbusprotocols.TBusProtocolActionListener;
import com.rossvideo.tbusprotocols.gdp.GDPPacket;
import com.rossvideo.tbusprotocols.nk2.NKPacket;

public class AbstractTBusFilterListenerTest {
	private final TBusProtocolActionEvent nk = new TBusProtocolActionEvent(this, new NKPacket(NKPacket.STATUS, 1, 0, 0, 1L, 0));
	private final TBusProtocolActionEvent gdp = new TBusProtocolActionEvent(this, new GDPPacket());

	@Test
	public void eachFilterPassesTheSameEventOfItsKindOnly() {
		// List equality uses equals, which EventObject does not override, so this checks that the
		// very same objects came through.
		assertEquals(Arrays.asList(nk), deliver(TBusPacketFilterFactory.NKFilter()));
		assertEquals(Arrays.asList(gdp), deliver(TBusPacketFilterFactory.GDPFilter()));
	}

	private List<TBusProtocolActionEvent> deliver(TBusPacketFilter filter) {
		final List<TBusProtocolActionEvent> received = new ArrayList<TBusProtocolActionEvent>();
		AbstractTBusFilterListener listener = new AbstractTBusFilterListener(new TBusProtocolActionListener() {
			public void actionPerformed(TBusProtocolActionEvent e) {
				received.add(e);
			}
		}, filter);
		listener.actionPerformed(nk);
		listener.actionPerformed(gdp);
		// An event with a null packet must be dropped by both filters without an exception.
		listener.actionPerformed(new TBusProtocolActionEvent(this, null));
		return received;
	}
}
