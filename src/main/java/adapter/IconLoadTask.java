/*
 * Runs the download on AsyncTask's background thread and applies the result on the main thread,
 * the only thread that may touch the view.
 */
package adapter;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import video.media.apps.livetrainlocation.splashexit.gcm.CustomNotificationExtender;

/**
 * Downloads an app icon off the main thread and sets it on the cell's ImageView; on a failed
 * download the placeholder stays.
 */
class IconLoadTask extends AsyncTask<String, Void, Bitmap> {
    final ImageView imageView;

    IconLoadTask(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        // Only the first URL is read; both adapters pass exactly one.
        return CustomNotificationExtender.downloadBitmap(urls[0]);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
