/*
 * Keeps, for one unit address, the input and the protecting address of each output on 64 levels,
 * and tells listeners of each change. Requests only go out on the connection. The tables change
 * only through setStatus and setProtectStatus, which actionPerformed calls on the connection's
 * reader thread. Store and read lock this object, and listeners run outside that lock.
 */
package com.melnenix.nksystem.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.rossvideo.tbusprotocols.TBusConnection;
import com.rossvideo.tbusprotocols.TBusProtocolActionEvent;
import com.rossvideo.tbusprotocols.TBusProtocolActionListener;
import com.rossvideo.tbusprotocols.nk2.NKPacket;

/**
 * Status of the unit at one address, which sends its requests to the IPS on a TBus connection and,
 * as that connection's listener, applies the IPS's answers.
 */
public class NKSystemStatusImpl implements NKSystemStatus, TBusProtocolActionListener {
	private final int addr;
	private final TBusConnection connection;
	private final Map<Integer, int[]> inputs = new HashMap<Integer, int[]>();
	private final Map<Integer, int[]> protects = new HashMap<Integer, int[]>();
	private final List<NKStatusChangeListener> listeners = new CopyOnWriteArrayList<NKStatusChangeListener>();
	/**
	 * Volatile because it may be set on one thread and read by multiStatusRequest on another.
	 */
	private volatile int currentOutput;
	private volatile long currentLevel;

	/**
	 * Takes this unit's address and the connection to the IPS.
	 */
	public NKSystemStatusImpl(int addr, TBusConnection connection) {
		this.addr = addr;
		this.connection = connection;
	}

	/**
	 * Applies an NK status or protect status packet from the IPS.
	 */
	public void actionPerformed(TBusProtocolActionEvent e) {
		// The cast needs the connection to pass NK packets only, and the provider adds this object
		// behind the NK filter. Request commands that arrive here are ignored.
		NKPacket p = (NKPacket) e.getPacket();
		if (p.getCommand() == NKPacket.STATUS) {
			// The packet's address, the unit whose request is answered, becomes the event's source
			// address; in the provider test, after unit 2 switches, unit 1's listeners see source
			// 2.
			setStatus(p.getOutput(), p.getInput(), p.getLevels(), p.getAddress());
		} else if (p.getCommand() == NKPacket.PROTECT_STATUS) {
			setProtectStatus(p.getOutput(), p.getLevels(), p.getValue());
		}
	}

	public void setProtectStatus(int outputNBR, long levelMask, int protectStatus) {
		store(protects, outputNBR, levelMask, protectStatus);
		fire(new NKStatusChangeEvent(outputNBR, protectStatus, levelMask));
	}

	public void setStatus(int outputNBR, int inputNBR, long levelMask, int status) {
		store(inputs, outputNBR, levelMask, inputNBR);
		fire(new NKStatusChangeEvent(outputNBR, status, levelMask));
	}

	public void multiStatusRequest(long levelMask) {
		// Takes currentOutput rather than an argument, so setCurrentOutput must come first.
		// Nothing is stored until the answer comes back through actionPerformed.
		send(new NKPacket(NKPacket.STATUS_REQUEST, addr, currentOutput, 0, levelMask, 0));
	}

	public void switchRequest(int outputNBR, int inputNBR, long levelMask, byte switchType) {
		send(new NKPacket(NKPacket.SWITCH_REQUEST, addr, outputNBR, inputNBR, levelMask, switchType));
	}

	public void protectRequest(int output, long levels, byte isProtectRequest) {
		send(new NKPacket(NKPacket.PROTECT_REQUEST, addr, output, 0, levels, isProtectRequest));
	}

	public int getStatus(int outputNBR, int level) {
		return read(inputs, outputNBR, level);
	}

	public int getProtectStatus(int outputNBR, int level) {
		return read(protects, outputNBR, level);
	}

	public boolean isProtectedByMe(int outputNBR, long levelMask) {
		// True only when each level set in the mask reads this unit's address. With levels 0 and 1
		// protected by 5, mask 3 gives true at address 5. A mask of 0 checks no level and gives
		// true.
		for (int n = 0; n < Long.SIZE; n++) {
			if ((levelMask >>> n & 1) != 0 && getProtectStatus(outputNBR, n) != addr) {
				return false;
			}
		}
		return true;
	}

	public int getCurrentOutput() {
		return currentOutput;
	}

	public void setCurrentOutput(int output) {
		currentOutput = output;
	}

	public long getCurrentLevel() {
		return currentLevel;
	}

	public void setCurrentLevel(long levels) {
		currentLevel = levels;
	}

	public void addStatusChangeListener(NKStatusChangeListener listener) {
		listeners.add(listener);
	}

	public void removeStatusChangeListener(NKStatusChangeListener listener) {
		listeners.remove(listener);
	}

	private synchronized void store(Map<Integer, int[]> map, int output, long levelMask, int value) {
		int[] levels = map.get(output);
		if (levels == null) {
			levels = new int[Long.SIZE];
			map.put(output, levels);
		}
		// Only the levels set in the mask are written; mask (1<<40)|(1<<63) writes entries 40 and
		// 63 and leaves the rest.
		for (int n = 0; n < Long.SIZE; n++) {
			if ((levelMask >>> n & 1) != 0) {
				levels[n] = value;
			}
		}
	}

	private synchronized int read(Map<Integer, int[]> map, int output, int level) {
		int[] levels = map.get(output);
		// An output never stored reads 0 on any level. A stored one throws
		// ArrayIndexOutOfBoundsException for a level outside 0 to 63.
		return levels == null ? 0 : levels[level];
	}

	private void fire(NKStatusChangeEvent event) {
		for (NKStatusChangeListener listener : listeners) {
			listener.nkStatusChanged(event);
		}
	}

	private void send(NKPacket packet) {
		try {
			connection.send(packet);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
