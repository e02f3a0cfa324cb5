/*
 * Stores the menu activity and a target activity class, and on click starts that class with an
 * explicit intent. No extras are passed, and the menu stays on the back stack.
 */
package video.media.apps.livetrainlocation;

import android.content.Intent;
import android.view.View;

/**
 * Opens one page screen from LauncherActivity's menu; one instance per button.
 */
class OpenScreenClickListener implements View.OnClickListener {
    final LauncherActivity activity;

    final Class<?> screen;

    OpenScreenClickListener(LauncherActivity activity, Class<?> screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, screen));
    }
}
