/*
 * Each test runs one full journey through Start.journey. It gives the id name of a delay button
 * and of a reply button. It then asserts that each expected line appears in the recorded
 * transcript. The transcript is rebuilt from scratch for each call, so tests do not share output.
 */
package pellario.com.videocallpscaryclownn;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Each test runs the app as Start does and checks what the user saw.
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Each expected line must be followed by a newline in the transcript, so "ringtone END" cannot
     * match a longer state name. The failing line is the assertion message.
     */
    static void saw(String pick, String reply, String... lines) {
        String seen = Start.journey(pick, reply);
        for (String line : lines) {
            assertTrue(line, seen.contains(line + "\n"));
        }
    }

    @Test
    public void startScreenVideo() {
        saw("sec15", "acceptCall", "video playing: true", "tapped video playing: false");
        // After the journey, this opens a fresh, paused start screen and taps its video. The test
        // has no assertion, so it passes as long as the tap does not throw.
        Start.host();
        Robolectric.buildActivity(MainActivity.class).setup().pause().get().findViewById(R.id.presentationVideo).performClick();
    }

    @Test
    public void banner() {
        saw("sec15", "acceptCall", "banner shown: true");
    }

    @Test
    public void pickDelay() {
        // picks and seconds pair by index: for example, "min2" must make the service wait 120 s,
        // and "min30" 1800 s.
        String[] picks = {"sec15", "sec45", "min2", "min10", "min30"};
        int[] seconds = {15, 45, 120, 600, 1800};
        for (int i = 0; i < picks.length; i++) {
            saw(picks[i], "denyCall", "start screen closed: true", ".ServiceCall waits " + seconds[i] + " s");
        }
    }

    @Test
    public void ringAfterTheDelay() {
        // With sec45, the journey idles 44 s and expects no ring, then 1 s more and expects
        // CallActivity.
        saw("sec45", "acceptCall", "early ring: false", ".CallActivity opens, new task: true",
                "service stopped: true");
    }

    @Test
    public void incomingCall() {
        // END is the ringtone player's state once the call screen has been destroyed.
        saw("sec15", "denyCall", "caller: Pennywise", "ringtone looping: true", "ringtone END");
    }

    @Test
    public void answer() {
        saw("sec15", "acceptCall", "call screen closed: true", ".TheCallActivity opens");
    }

    @Test
    public void decline() {
        // Declining is expected to log an interstitial show.
        saw("sec15", "denyCall", "call screen closed: true", "interstitial shown: true");
    }

    @Test
    public void videoCall() {
        saw("sec15", "acceptCall", "video call playing: true", "video call closed: true");
    }
}
