/*
 * Plays the clown video full screen and closes the screen when the video ends. The player is built
 * from a raw resource in onCreate, but it starts only once the SurfaceView reports a surface, and
 * it is released in onDestroy. The completion listener ties the activity's lifetime to the video's
 * length.
 */
package pellario.com.videocallpscaryclownn;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The answered video call. It plays the clown's video full screen and closes when the video ends.
 */
public class TheCallActivity extends AppCompatActivity {
    private MediaPlayer mp;
    private SurfaceView video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_call);

        // MediaPlayer.create returns a player that is already prepared, so start() can be called
        // as soon as a display exists.
        mp = MediaPlayer.create(this, R.raw.clown);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                finish();
            }
        });

        video = findViewById(R.id.video);
        video.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // The display is attached before start(), so the first frames go to the surface.
                mp.setDisplay(surfaceHolder);
                mp.start();
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released whether the video finished or the screen closed early. After
        // this, mp must not be used.
        mp.release();
    }
}
