package ips;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.rossvideo.tbusprotocols.TBusConnection;
import com.rossvideo.tbusprotocols.TBusProtocolActionEvent;
import com.rossvideo.tbusprotocols.TBusProtocolActionListener;
import com.rossvideo.tbusprotocols.nk2.NKPacket;

/**
 * Stand-in for the IPS, the NK router's TCP gateway onto its TBus, a device: it keeps the input and
 * the protect of each output and level, sends the status that a switch or protect request results
 * in to every connected unit, and answers a status request to the unit that asked. It listens on
 * loopback only. Start: {@code java -cp target/classes ips.StandInIPS PORT}
 */
public class StandInIPS implements Runnable {
	private final ServerSocket server;
	private final Map<Long, Integer> inputs = new HashMap<Long, Integer>();
	private final Map<Long, Integer> protects = new HashMap<Long, Integer>();
	private final List<TBusConnection> units = new CopyOnWriteArrayList<TBusConnection>();

	/**
	 * Listens on the loopback port given, or on a free one for 0.
	 */
	public StandInIPS(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	/**
	 * @return the port listened on
	 */
	public int getPort() {
		return server.getLocalPort();
	}

	/**
	 * Accepts units until the server socket fails.
	 */
	public void run() {
		try {
			while (true) {
				final TBusConnection unit = new TBusConnection(server.accept());
				units.add(unit);
				unit.addActionListener(new TBusProtocolActionListener() {
					public void actionPerformed(TBusProtocolActionEvent e) {
						handle(unit, (NKPacket) e.getPacket());
					}
				});
				unit.start();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private synchronized void handle(TBusConnection unit, NKPacket p) {
		int status = p.getValue() != 0 ? p.getAddress() : 0;
		for (int n = 0; n < Long.SIZE; n++) {
			Long key = (long) p.getOutput() << 6 | n;
			if ((p.getLevels() >>> n & 1) == 0) {
				continue;
			} else if (p.getCommand() == NKPacket.SWITCH_REQUEST) {
				inputs.put(key, p.getInput());
			} else if (p.getCommand() == NKPacket.PROTECT_REQUEST) {
				protects.put(key, status);
			} else if (p.getCommand() == NKPacket.STATUS_REQUEST) {
				Integer input = inputs.get(key);
				send(unit, new NKPacket(NKPacket.STATUS, p.getAddress(), p.getOutput(), input == null ? 0 : input, 1L << n, 0));
			}
		}
		for (TBusConnection each : units) {
			if (p.getCommand() == NKPacket.SWITCH_REQUEST) {
				send(each, new NKPacket(NKPacket.STATUS, p.getAddress(), p.getOutput(), p.getInput(), p.getLevels(), 0));
			} else if (p.getCommand() == NKPacket.PROTECT_REQUEST) {
				send(each, new NKPacket(NKPacket.PROTECT_STATUS, p.getAddress(), p.getOutput(), 0, p.getLevels(), status));
			}
		}
	}

	private void send(TBusConnection unit, NKPacket p) {
		try {
			unit.send(p);
		} catch (IOException e) {
			units.remove(unit);
		}
	}

	/**
	 * Starts the stand-in on the port given as the one argument.
	 */
	public static void main(String[] args) throws IOException {
		new StandInIPS(Integer.parseInt(args[0])).run();
	}
}
