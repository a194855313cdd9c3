/*
 * Drives the whole app in Robolectric and records what the user would see as lines in the static
 * seen, also printing each one. journey runs the steps in order: start screen, delay pick, the
 * service's timed ring, the call screen and its reply, the video call, then the interstitial
 * check. player always holds the most recently created MediaPlayer, so each step reads it right
 * after the screen that creates one.
 */
package pellario.com.videocallpscaryclownn;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

// Runs the app in Robolectric, playing the phone's part, and says what the user sees (README).
@RunWith(RobolectricTestRunner.class)
public class Start {
    static MediaPlayer player;
    static String seen;

    // Robolectric's player decodes nothing, so each media file is said to last 3 s.
    static void host() {
        // Every media source reports 3000 ms, so idling 3 s later reaches the video's end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Captures each MediaPlayer as it is created.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
    }

    static void surfaceCreated(SurfaceView view) {
        // Fires surfaceCreated on every registered callback, so code waiting for a surface can
        // proceed.
        shadowOf(view).getFakeSurfaceHolder().getCallbacks().forEach(callback -> callback.surfaceCreated(view.getHolder()));
    }

    static void say(String line) {
        seen += line + "\n";
        System.out.println(line);
    }

    static String journey(String pick, String reply) {
        // seen is static, so each journey resets it.
        seen = "";
        host();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        surfaceCreated(main.findViewById(R.id.presentationVideo));
        say("video playing: " + player.isPlaying());
        // Runs the tasks posted to the main looper, such as an ad's loaded callback, before the
        // banner is checked.
        idleMainLooper();
        say("banner shown: " + (((LinearLayout) main.findViewById(R.id.adLayout)).getChildCount() > 0));
        main.findViewById(R.id.presentationVideo).performClick();
        say("tapped video playing: " + player.isPlaying());
        // pick names an id resource, for example "sec15".
        main.findViewById(main.getResources().getIdentifier(pick, "id", main.getPackageName())).performClick();
        say("start screen closed: " + main.isFinishing());
        // This takes the service intent off the queue, so each journey sees its own.
        Intent wait = shadowOf(main).getNextStartedService();
        int time = wait.getIntExtra("time", 0);
        say(wait.getComponent().getShortClassName() + " waits " + time + " s");
        ServiceCall service = Robolectric.buildService(ServiceCall.class, wait).create().startCommand(0, 1).get();
        // Idling one second short of the delay checks that no ring comes early. For 15 s, the
        // clock reaches 14000 ms here, then 15000 ms after the next idle.
        idleMainLooper(time - 1, TimeUnit.SECONDS);
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        say("early ring: " + (shadowOf(service).peekNextStartedActivity() != null));
        idleMainLooper(1, TimeUnit.SECONDS);
        Intent ring = shadowOf(service).getNextStartedActivity();
        // The flags are compared with ==, so any flag besides NEW_TASK makes this false.
        say(ring.getComponent().getShortClassName() + " opens, new task: " + (ring.getFlags() == Intent.FLAG_ACTIVITY_NEW_TASK));
        say("service stopped: " + shadowOf(service).isStoppedBySelf());
        ActivityController<CallActivity> call = Robolectric.buildActivity(CallActivity.class, ring).setup();
        // Kept aside because building the video call screen later replaces player.
        MediaPlayer ringtone = player;
        say("caller: " + ((TextView) call.get().findViewById(R.id.callerName)).getText());
        say("ringtone looping: " + (ringtone.isPlaying() && ringtone.isLooping()));
        View button = call.get().findViewById(main.getResources().getIdentifier(reply, "id", main.getPackageName()));
        if (reply.equals("acceptCall")) {
            // The accept button gets a single ACTION_DOWN touch rather than a click.
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        } else {
            button.performClick();
        }
        say("call screen closed: " + call.get().isFinishing());
        // Running the call screen to destroy lets the ringtone's final state be read.
        call.pause().stop().destroy();
        say("ringtone " + shadowOf(ringtone).getState());
        Intent next = shadowOf(service).getNextStartedActivity();
        // Null when no further activity was started, and then the video call steps are skipped.
        if (next != null) {
            say(next.getComponent().getShortClassName() + " opens");
            TheCallActivity video = Robolectric.buildActivity(TheCallActivity.class, next).setup().get();
            surfaceCreated(video.findViewById(R.id.video));
            say("video call playing: " + player.isPlaying());
            // Three seconds equals the reported media length, so playback completes and the screen
            // should be finishing.
            idleMainLooper(3, TimeUnit.SECONDS);
            say("video call closed: " + video.isFinishing());
        }
        // Flushes the remaining posted tasks, such as the interstitial load, before the log is
        // checked.
        idleMainLooper();
        // The interstitial counts as shown when anything was logged under the "InterstitialAd"
        // tag.
        say("interstitial shown: " + !ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        return seen;
    }

    @Test
    public void run() {
        // The system properties pick and reply choose the journey, with defaults of sec15 and
        // acceptCall.
        journey(System.getProperty("pick", "sec15"), System.getProperty("reply", "acceptCall"));
    }
}
