/*
 * Plays a looping ringtone on an incoming-call screen with a fixed caller name, and offers accept
 * and deny buttons. Accepting opens TheCallActivity and closes this screen, while denying requests
 * an interstitial ad and closes it. The player created in onCreate is released in onDestroy, so
 * the ringtone stops whichever way the screen is left.
 */
package pellario.com.videocallpscaryclownn;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CallActivity extends AppCompatActivity {
    private static final String TAG = "deb_deb";
    private MediaPlayer mPlayer;
    private TextView callerName;
    private ImageView photo;
    private ImageView acceptCall;
    private ImageView denyCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);

        callerName=findViewById(R.id.callerName);
        callerName.setText("Pennywise");
        acceptCall=findViewById(R.id.acceptCall);
        denyCall=findViewById(R.id.denyCall);
        photo=findViewById(R.id.photo);

        // MediaPlayer.create returns a prepared player, so start can follow at once, and looping
        // keeps it ringing until onDestroy.
        mPlayer=MediaPlayer.create(this, R.raw.call);
        mPlayer.start();
        mPlayer.setLooping(true);

        acceptCall.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        // A view keeps only one touch listener, so this replaces the one above; it reacts to the
        // first touch event, so accepting does not wait for the finger to lift.
        acceptCall.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Intent intent =  new Intent(getApplicationContext(),TheCallActivity.class);
                startActivity(intent);
                finish();
                return false;
            }
        });



        denyCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The application context is used because this activity finishes right away and
                // the ad is shown later.
                AdsUtils.showInterstitialAd(getApplicationContext());
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting then releasing frees the player's resources; the ringtone would otherwise keep
        // looping after the screen closes.
        mPlayer.reset();
        mPlayer.release();
    }
}
