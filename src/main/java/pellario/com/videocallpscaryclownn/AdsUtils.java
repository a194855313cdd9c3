/*
 * Loads Google Mobile Ads: a smart-size banner that is inserted into a given layout once it has
 * loaded, and an interstitial that is requested and then shown as soon as it loads. Both methods
 * are static and only read the two ad unit fields, so each call builds and requests a new ad.
 */
package pellario.com.videocallpscaryclownn;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdsUtils {
    private static String BANNER = "YOUR_BANNER_AD_UNIT_ID";
    private static String INTER = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * The banner goes into bannerLayout only from onAdLoaded, so the layout stays unchanged while
     * loading or if the load fails.
     */
    public static void showBanner(Context context, LinearLayout bannerLayout) {
        final AdView adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(BANNER);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Detach from any previous parent before adding to the banner layout
                if (null != adView) {
                    // addView throws IllegalStateException for a view that already has a parent,
                    // so detaching first lets this callback run again when the banner reloads.
                    ViewGroup parent = (ViewGroup)adView.getParent();
                    if (null != parent) {
                        parent.removeView(adView);
                    }
                }
                bannerLayout.addView(adView);
            }
        });

    }

    /**
     * The ad is shown from onAdLoaded, so it appears only after the network load completes, which
     * can be after the calling activity has finished.
     */
    public static void showInterstitialAd(Context context) {
        InterstitialAd mInterstitialAd = null;
        if (null != mInterstitialAd) {
            mInterstitialAd.show();
        } else {
            final InterstitialAd interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(INTER);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }
            });
        }
    }
}
