/*
 * Runs the StandInIPS server on a free loopback port and drives two units over real sockets
 * through a switch, a status request, a protect and a second switch. It checks each unit's queued
 * events and stored status. A second test points at a port that was just closed and checks the
 * provider's error message.
 */
package com.melnenix.nksystem.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import ips.StandInIPS;

public class NKSystemProviderImplTest {
	private static final long LEVEL = 1L << 40;
	private final BlockingQueue<NKStatusChangeEvent> aEvents = new LinkedBlockingQueue<NKStatusChangeEvent>();
	private final BlockingQueue<NKStatusChangeEvent> bEvents = new LinkedBlockingQueue<NKStatusChangeEvent>();

	@Test
	public void requestsReachTheIPSAndItsAnswersEveryUnit() throws Exception {
		StandInIPS ips = new StandInIPS(0);
		Thread server = new Thread(ips);
		server.setDaemon(true);
		server.start();
		NKSystemStatus a = connect(1, ips.getPort(), aEvents);
		a.switchRequest(3, 7, LEVEL, (byte) 0);
		// The IPS sends a switch result to every connected unit, so a gets its own request back
		// with source 1.
		next(aEvents, 1);

		NKSystemStatus b = connect(2, ips.getPort(), bEvents);
		b.setCurrentOutput(3);
		// b connected after the switch, so it learns about output 3 only by asking, and the answer
		// names b as the source.
		b.multiStatusRequest(LEVEL);
		next(bEvents, 2);
		assertEquals(7, b.getStatus(3, 40));

		a.protectRequest(3, LEVEL, (byte) 1);
		next(aEvents, 1);
		// A protect by a reaches both units with source 1, but only a finds its own address on the
		// level.
		next(bEvents, 1);
		assertTrue(a.isProtectedByMe(3, LEVEL));
		assertFalse(b.isProtectedByMe(3, LEVEL));

		b.switchRequest(3, 9, LEVEL, (byte) 0);
		next(aEvents, 2);
		assertEquals(9, a.getStatus(3, 40));
	}

	@Test
	public void unansweredIPSEndsInAnExceptionNamingTheSystem() throws Exception {
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		try {
			connect(1, closed.getLocalPort(), aEvents);
			fail();
		} catch (IllegalStateException e) {
			assertTrue(e.getMessage().contains("unit 1"));
		}
	}

	private static NKSystemStatus connect(int addr, int port, final BlockingQueue<NKStatusChangeEvent> events) {
		NKSystemConfig config = new NKSystemConfig();
		config.setName("unit " + addr);
		config.setAddr(addr);
		config.setIpsAddr("localhost");
		config.setIpsPort(port);
		NKSystemStatus status = new NKSystemProviderImpl().getNKSystem(config).getStatus();
		status.addStatusChangeListener(new NKStatusChangeListener() {
			public void nkStatusChanged(NKStatusChangeEvent e) {
				events.add(e);
			}
		});
		return status;
	}

	private static void next(BlockingQueue<NKStatusChangeEvent> events, int srcAddress) throws InterruptedException {
		// poll gives null after five seconds, so a missing event fails as a NullPointerException
		// on the next line.
		NKStatusChangeEvent e = events.poll(5, TimeUnit.SECONDS);
		assertEquals(srcAddress, e.getSrcAddress());
		assertEquals(3, e.getChangedOutput());
	}
}
