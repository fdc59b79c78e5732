/*
 * Drives the tables and the listeners directly, with no connection, so only methods that never
 * send are called.
 */
package com.melnenix.nksystem.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class NKSystemStatusImplTest {
	private final NKSystemStatusImpl status = new NKSystemStatusImpl(5, null);

	@Test
	public void storesEachLevelOfTheMaskAndNoOther() {
		status.setStatus(2, 7, (1L << 40) | (1L << 63), 5);
		// Rewrites level 63 only, so level 40 keeps input 7 from the line above.
		status.setStatus(2, 9, 1L << 63, 5);
		status.setProtectStatus(2, 1L << 33, 6);
		assertEquals(7, status.getStatus(2, 40));
		assertEquals(9, status.getStatus(2, 63));
		assertEquals(0, status.getStatus(3, 40));
		assertEquals(6, status.getProtectStatus(2, 33));
	}

	@Test
	public void isProtectedByMeOnlyWhenEveryLevelHasThisAddress() {
		status.setProtectStatus(1, 3L, 5);
		// Levels 0 and 1 hold address 5 and level 2 holds 6. Mask 7 therefore fails on level 2,
		// and mask 4 fails on its only level.
		status.setProtectStatus(1, 4L, 6);
		assertTrue(status.isProtectedByMe(1, 3L));
		assertFalse(status.isProtectedByMe(1, 7L));
		assertFalse(status.isProtectedByMe(1, 4L));
	}

	@Test
	public void removedListenerIsNoLongerTold() {
		final List<NKStatusChangeEvent> events = new ArrayList<NKStatusChangeEvent>();
		NKStatusChangeListener listener = new NKStatusChangeListener() {
			public void nkStatusChanged(NKStatusChangeEvent e) {
				events.add(e);
			}
		};
		status.addStatusChangeListener(listener);
		status.setProtectStatus(4, 2L, 6);
		status.removeStatusChangeListener(listener);
		status.setStatus(4, 1, 2L, 6);
		// Only the protect change made before removal arrives, with source 6.
		assertEquals(1, events.size());
		assertEquals(6, events.get(0).getSrcAddress());
	}
}
