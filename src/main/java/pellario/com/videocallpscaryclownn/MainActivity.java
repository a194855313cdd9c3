/*
 * Shows a banner ad, plays an intro video on a SurfaceView, and offers five delay buttons that
 * start ServiceCall with a delay in seconds under the extra "time" before closing the screen. The
 * video player is bound to the surface once the surface exists. It is released on the first
 * onPause, after which mp stays null, so later taps and surface callbacks do nothing.
 */
package pellario.com.videocallpscaryclownn;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

public class MainActivity extends AppCompatActivity {
    private ImageView sec15;
    private ImageView sec45;
    private ImageView min2;
    private ImageView min10;
    private ImageView min30;
    /**
     * One Intent serves all delay buttons; each click overwrites the "time" extra before starting
     * the service.
     */
    private Intent service;
    private MediaPlayer mp;
    private SurfaceView presentationVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdsUtils.showBanner(getApplicationContext(), findViewById(R.id.adLayout));

        // The player is started only in surfaceCreated, because the video needs a display surface
        // first.
        mp = MediaPlayer.create(this, R.raw.v4618);

        sec15=findViewById(R.id.sec15);
        sec45=findViewById(R.id.sec45);
        min2=findViewById(R.id.min2);
        min10=findViewById(R.id.min10);
        min30=findViewById(R.id.min30);
        presentationVideo = findViewById(R.id.presentationVideo);

        presentationVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player is released in onPause
                if (mp != null) {
                    // After stop the player cannot start again without a new prepare, so a tap
                    // ends the intro for the rest of this screen's life.
                    mp.stop();
                }
            }
        });

        // If the surface is created again after the activity resumes, mp is already null, so the
        // video does not restart.
        presentationVideo.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                if (mp != null) {
                    mp.setDisplay(surfaceHolder);
                    mp.start();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

            }
        });

        service=new Intent(getApplicationContext(), ServiceCall.class);

        // Delays are in seconds: 15, 45, 120 for 2 minutes, 600 for 10 minutes and 1800 for 30
        // minutes.
        sec15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                service.putExtra("time",15);
                startService(service);
                finish();
            }
        });

        sec45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                service.putExtra("time",45);
                startService(service);
                finish();
            }
        });

        min2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                service.putExtra("time",120);
                startService(service);
                finish();
            }
        });

        min10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                service.putExtra("time",600);
                startService(service);
                finish();
            }
        });

        min30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                service.putExtra("time",1800);
                startService(service);
                finish();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here frees the decoder as soon as the screen is left, including when a delay
        // button finishes the activity.
        if(mp != null){
            mp.release();
        }
        mp = null;
    }
}
