/*
 * Builds the exit screen. onCreate wires the four buttons to listener objects that receive this
 * activity, prepares the exit dialog once, adds an AdMob banner, then posts a task that may open
 * the rate dialog. Each rate-dialog star listener gets the star's view, its own fade and the
 * dialog, so it can animate the star and close the dialog.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import video.media.apps.livetrainlocation.R;

/**
 * Exit screen: the exit dialog (Yes returns RESULT_OK and finishes), the privacy, more-apps and
 * start-again buttons, an AdMob banner, and the rate dialog until "Rate_Dialog" is saved.
 */
public class ExitActivity extends AppCompatActivity {

    /**
     * Created once in onCreate and reused for every press of the exit button.
     */
    Dialog exitDialog;

    boolean rateDialogShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        findViewById(R.id.exit_button).setOnClickListener(new ShowDialogClickListener(this));
        findViewById(R.id.privacy_button).setOnClickListener(new InternetCheckClickListener(this));
        findViewById(R.id.more_apps_button).setOnClickListener(new OpenTodayAppsClickListener(this));
        findViewById(R.id.start_again_button).setOnClickListener(new OpenSplashClickListener(this));

        // Built here, before any click, because ShowDialogClickListener only shows it.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_exit);
        exitDialog.findViewById(R.id.exit_yes).setOnClickListener(new DismissDialogClickListener(this));
        exitDialog.findViewById(R.id.exit_no).setOnClickListener(new DialogDismissListener(this, exitDialog));
        // Key presses made while the dialog is up go to BackKeyListener instead of the activity.
        exitDialog.setOnKeyListener(new BackKeyListener(this));

        loadBannerAd();

        // Posted so the rate dialog opens once this screen is showing.
        new Handler().post(new ShowRateDialogTask(this));
    }

    /**
     * Creates the banner in code and sets its size and unit id. It is added to the banner_ad frame
     * before loadAd starts the request.
     */
    private void loadBannerAd() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.admob_banner));
        FrameLayout bannerContainer = findViewById(R.id.banner_ad);
        bannerContainer.addView(adView);
        adView.setAdListener(new ExitAdListener(this));
        adView.getVideoController().setVideoLifecycleCallbacks(new ExitVideoCallback(this));
        adView.loadAd(new AdRequest.Builder().build());
    }

    // Run by ShowRateDialogTask while "Rate_Dialog" is not saved.
    void showRateDialog() {
        // A new dialog is built on every call, so nothing is carried over from an earlier rate
        // dialog.
        Dialog rateDialog = new Dialog(this);
        rateDialog.setContentView(R.layout.dialog_rate);

        ImageView star1 = rateDialog.findViewById(R.id.star1);
        ImageView star2 = rateDialog.findViewById(R.id.star2);
        ImageView star3 = rateDialog.findViewById(R.id.star3);
        ImageView star4 = rateDialog.findViewById(R.id.star4);
        ImageView star5 = rateDialog.findViewById(R.id.star5);
        // Each star gets its own fade, so each listener can start its animation on its own.
        AlphaAnimation fade1 = newStarFade();
        AlphaAnimation fade2 = newStarFade();
        AlphaAnimation fade3 = newStarFade();
        AlphaAnimation fade4 = newStarFade();
        AlphaAnimation fade5 = newStarFade();
        // Only the top star's fade opens the store page, when it starts.
        fade5.setAnimationListener(new RateNowAnimationListener(this));

        // Each star has a different listener class, so the five taps can lead to different
        // outcomes; all of them share the same dialog.
        star1.setOnClickListener(new RateAnimatedClickListener(this, star1, fade1, rateDialog));
        star2.setOnClickListener(new RateDismissClickListener(this, star2, fade2, rateDialog));
        star3.setOnClickListener(new RateFadeClickListener(this, star3, fade3, rateDialog));
        star4.setOnClickListener(new RateLaterClickListener(this, star4, fade4, rateDialog));
        star5.setOnClickListener(new RateNowClickListener(this, star5, fade5, rateDialog));

        rateDialog.findViewById(R.id.rate_button).setOnClickListener(new RateStoreClickListener(this, rateDialog));
        // Later closes the dialog without saving "Rate_Dialog", so it comes back next time.
        rateDialog.findViewById(R.id.later_button).setOnClickListener(new DialogDismissListener(this, rateDialog));
        rateDialog.show();
    }

    /**
     * Fades a star from full opacity to 0.3 over 500 ms. Halfway through, at 250 ms, the alpha is
     * 1 + (0.3 − 1) × 0.5 = 0.65.
     */
    private static AlphaAnimation newStarFade() {
        AlphaAnimation fade = new AlphaAnimation(1f, 0.3f);
        fade.setDuration(500);
        return fade;
    }
}
