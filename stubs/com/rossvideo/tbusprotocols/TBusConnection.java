package com.rossvideo.tbusprotocols;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.rossvideo.tbusprotocols.nk2.NKPacket;

/**
 * Stand-in for the TBus protocols library, which no registry serves: a TCP connection that sends
 * NK packets and, once started, hands each packet that it receives to its listeners on a thread of
 * its own.
 */
public class TBusConnection {
	private final Socket socket;
	private final DataOutputStream out;
	private final DataInputStream in;
	private final List<TBusProtocolActionListener> listeners = new CopyOnWriteArrayList<TBusProtocolActionListener>();

	/**
	 * Wraps a connected socket.
	 */
	public TBusConnection(Socket socket) throws IOException {
		this.socket = socket;
		out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
		in = new DataInputStream(socket.getInputStream());
	}

	/**
	 * Starts handing each packet received to the listeners added by now or later.
	 */
	public void start() {
		Thread reader = new Thread(new Runnable() {
			public void run() {
				try {
					while (true) {
						TBusProtocolActionEvent e = new TBusProtocolActionEvent(TBusConnection.this, new NKPacket(in.readByte(),
								in.readInt(), in.readInt(), in.readInt(), in.readLong(), in.readInt()));
						for (TBusProtocolActionListener listener : listeners) {
							listener.actionPerformed(e);
						}
					}
				} catch (IOException e) {
					close();
				}
			}
		});
		reader.setDaemon(true);
		reader.start();
	}

	/**
	 * Adds a listener told of each packet received from now on.
	 */
	public void addActionListener(TBusProtocolActionListener listener) {
		listeners.add(listener);
	}

	/**
	 * Sends a packet.
	 */
	public synchronized void send(NKPacket packet) throws IOException {
		out.writeByte(packet.getCommand());
		out.writeInt(packet.getAddress());
		out.writeInt(packet.getOutput());
		out.writeInt(packet.getInput());
		out.writeLong(packet.getLevels());
		out.writeInt(packet.getValue());
		out.flush();
	}

	private void close() {
		try {
			socket.close();
		} catch (IOException e) {
			// already closed
		}
	}
}
