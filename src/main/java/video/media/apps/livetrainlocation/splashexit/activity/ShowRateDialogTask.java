/*
 * Runnable that loads the stored "Rate_Dialog" flag into the activity's rateDialogShown field and
 * calls showRateDialog only when that flag is false.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import util.AppSettings;

class ShowRateDialogTask implements Runnable {
    final ExitActivity activity;

    ShowRateDialogTask(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.rateDialogShown = AppSettings.getBoolean(this.activity, "Rate_Dialog");
        if (!this.activity.rateDialogShown) {
            this.activity.showRateDialog();
        }
    }
}
