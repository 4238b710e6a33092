/*
 * Pins down the whole-second time arithmetic in Utilities, used by the player: the m:ss or h:m:ss
 * text, and conversions between a position and a progress percentage.
 */
package com.garlano.duaas;

import static org.junit.Assert.assertEquals;

import com.garlano.duaas.uc.Utilities;

import org.junit.Test;

/** The player's time and progress conversions. */
public class UtilitiesTest {

	private final Utilities utilities = new Utilities();

	@Test
	public void millisecondsToTimerShowsHoursOnlyWhenThereAreAndPadsSeconds() {
		// 3725000 ms is 1 h 2 min 5 s. Hours appear only when non-zero, minutes are not padded,
		// seconds always take two digits, and 999 ms truncates to 0:00.
		assertEquals("1:2:05", utilities.milliSecondsToTimer(3725000));
		assertEquals("2:30", utilities.milliSecondsToTimer(150000));
		assertEquals("0:00", utilities.milliSecondsToTimer(999));
	}

	@Test
	public void progressPercentageCountsWholeSeconds() {
		assertEquals(25, utilities.getProgressPercentage(30000, 120000));
		// 1999 ms counts as 1 s, so 1 of 10 s gives 10, not 19.99.
		assertEquals(10, utilities.getProgressPercentage(1999, 10000));
	}

	@Test
	public void progressToTimerGivesWholeSecondsInMilliseconds() {
		// 4500 ms is 4 whole seconds, and 50 percent of that is 2 s, so the result is 2000 ms, not
		// 2250.
		assertEquals(2000, utilities.progressToTimer(50, 4500));
		assertEquals(60000, utilities.progressToTimer(100, 60000));
	}
}
