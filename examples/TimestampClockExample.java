import com.selvovel.glxss.common.utils.TimestampClock;

/**
 * Prints cached readings beside the system time, then returns: the daemon ticker lets the JVM end.
 */
public class TimestampClockExample {

    public static void main(String[] args) throws InterruptedException {
        TimestampClock clock = TimestampClock.getInstance();
        for (int i = 0; i < 3; i++) {
            System.out.println(clock.currentTimeMillis() + " " + System.currentTimeMillis());
            Thread.sleep(100);
        }
    }
}
