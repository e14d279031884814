/*
 * Tests the shared clock: its cached reading must move forward without passing system time, and
 * getInstance must leave exactly one daemon thread named "-time-millis".
 */
package com.selvovel.glxss.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimestampClockTest {

    @Test
    public void readingAdvancesAndNeverRunsAhead() throws InterruptedException {
        TimestampClock clock = TimestampClock.getInstance();
        long first = clock.currentTimeMillis();
        long now = first;
        // Polls every 20 ms, at most 500 times (about 10 s), and stops once the reading changes.
        for (int i = 0; i < 500 && now == first; i++) {
            Thread.sleep(20);
            now = clock.currentTimeMillis();
            assertTrue(now <= System.currentTimeMillis());
        }
        assertTrue(now > first);
    }

    @Test
    public void tickerThreadIsDaemon() {
        TimestampClock.getInstance();
        // A second live thread with this name also fails the count.
        assertEquals(1, Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().equals("-time-millis"))
                .filter(Thread::isDaemon).count());
    }
}
