package com.rossvideo.tbusprotocols;

import java.util.EventListener;

/**
 * Stand-in for the TBus protocols library, which no registry serves: told of each packet that a
 * TBusConnection receives.
 */
public interface TBusProtocolActionListener extends EventListener {
	/**
	 * @param e the event that carries the received packet
	 */
	void actionPerformed(TBusProtocolActionEvent e);
}
