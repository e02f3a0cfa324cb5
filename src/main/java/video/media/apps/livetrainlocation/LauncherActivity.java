/*
 * Wires each menu button to an OpenScreenClickListener for its screen, so a tap starts that
 * activity on top of the menu. Back is intercepted: instead of closing, the menu starts
 * ExitActivity for a result under request code 100. onActivityResult finishes the menu only for
 * that code with RESULT_OK, so any other result, a cancel included, leaves it open.
 */
package video.media.apps.livetrainlocation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import video.media.apps.livetrainlocation.splashexit.activity.ExitActivity;

/**
 * Main menu: one button per page screen. Back opens ExitActivity, and the menu closes only when
 * that screen comes back with RESULT_OK.
 */
public class LauncherActivity extends AppCompatActivity {
    /**
     * Ties the exit screen's result to this request; onActivityResult ignores results that carry
     * other codes.
     */
    static final int EXIT_REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        // Each button gets its own listener, which carries the target activity class.
        findViewById(R.id.running_status_button).setOnClickListener(
                new OpenScreenClickListener(this, TrainRunningStatusActivity.class));
        findViewById(R.id.seats_button).setOnClickListener(
                new OpenScreenClickListener(this, TSeatsActivity.class));
        findViewById(R.id.cancel_charges_button).setOnClickListener(
                new OpenScreenClickListener(this, TktCancelChargesActivity.class));
        findViewById(R.id.enquiry_button).setOnClickListener(
                new OpenScreenClickListener(this, TEnquiryActivity.class));
        findViewById(R.id.fare_enquiry_button).setOnClickListener(
                new OpenScreenClickListener(this, TFareEnquiryActivity.class));
        findViewById(R.id.pnr_status_button).setOnClickListener(
                new OpenScreenClickListener(this, PNRStatusActivity.class));
    }

    @Override
    public void onBackPressed() {
        // The menu stays open; onActivityResult closes it when the exit screen says so.
        startActivityForResult(new Intent(this, ExitActivity.class), EXIT_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Called first so the support library can still pass results on to fragments.
        super.onActivityResult(requestCode, resultCode, data);
        // ExitActivity's Yes button sets RESULT_OK (-1).
        if (requestCode == EXIT_REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
        }
    }
}
