/*
 * Serves a cached wall-clock time that one daemon thread refreshes every millisecond, so callers
 * read a volatile field instead of the system clock. The holder class builds the single instance
 * on the first getInstance call, which starts the ticker.
 */
package com.selvovel.glxss.common.utils;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 时间戳时钟，由守护线程每毫秒刷新一次缓存的系统时间
 */
public class TimestampClock {

    private volatile ScheduledThreadPoolExecutor executor;
    /**
     * Seeded so reads before the first tick, 1 ms after start, still get a real time.
     */
    private volatile long lastTimeMillis = System.currentTimeMillis();

    public static TimestampClock getInstance() {
        return SingletonHolder.instance;
    }

    private TimestampClock() {
        startTicker();
    }

    private void startTicker() {
        executor = new ScheduledThreadPoolExecutor(1, r -> newDaemonThread(r));

        executor.scheduleAtFixedRate(() -> updateTime(), 1, 1, TimeUnit.MILLISECONDS);
    }

    private static Thread newDaemonThread(Runnable r) {
        Thread ret = new Thread(r, "-time-millis");
        ret.setDaemon(true);
        return ret;
    }

    private void updateTime() {
        lastTimeMillis = System.currentTimeMillis();
    }

    public long currentTimeMillis() {
        return lastTimeMillis;
    }

    private static class SingletonHolder {
        private final static TimestampClock instance = new TimestampClock();
    }
}
