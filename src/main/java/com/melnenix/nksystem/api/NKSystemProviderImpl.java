package com.melnenix.nksystem.api;

import java.io.IOException;
import java.net.Socket;

import com.rossvideo.tbusprotocols.TBusConnection;

/**
 * Gives each config an NKSystem whose status talks to the config's IPS.
 */
public class NKSystemProviderImpl implements NKSystemProvider {
	/**
	 * Connects to the IPS at the config's ipsAddr and ipsPort and joins that connection, through
	 * the NK filter, to a new status for the config's addr.
	 *
	 * @throws IllegalStateException
	 * 		naming the system, when the IPS does not answer.
	 */
	public NKSystem getNKSystem(NKSystemConfig config) {
		TBusConnection connection;
		try {
			connection = new TBusConnection(new Socket(config.getIpsAddr(), config.getIpsPort()));
		} catch (IOException e) {
			throw new IllegalStateException("NK system " + config.getName() + ": no IPS at "
					+ config.getIpsAddr() + ":" + config.getIpsPort(), e);
		}
		NKSystemStatusImpl status = new NKSystemStatusImpl(config.getAddr(), connection);
		connection.addActionListener(new AbstractTBusFilterListener(status, TBusPacketFilterFactory.NKFilter()));
		connection.start();
		return new NKSystem(config, status);
	}
}
