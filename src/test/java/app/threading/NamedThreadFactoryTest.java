/*
 * Checks that NamedThreadFactory gives each new thread the given name and takes the daemon flag
 * from its second argument, with both true and false tried.
 */
package app.threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NamedThreadFactoryTest {
    @Test
    public void threadsTakeTheNameAndDaemonFlag() {
        Runnable work = () -> { };
        Thread daemon = new NamedThreadFactory("glide-source", true).newThread(work);
        assertEquals("glide-source", daemon.getName());
        assertTrue(daemon.isDaemon());
        assertFalse(new NamedThreadFactory("disk", false).newThread(work).isDaemon());
    }
}
