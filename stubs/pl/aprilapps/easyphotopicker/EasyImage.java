/*
 * Stand-in for EasyImage (pl.aprilapps.easyphotopicker), not served here: takes a photo through
 * the platform camera (MediaStore.ACTION_IMAGE_CAPTURE) into a file of the configured folder
 * under the app's external Pictures dir, shared through the app's FileProvider
 * "<package>.fileprovider", and hands the file back from handleActivityResult.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EasyImage {
    private static final int REQ_TAKE_PICTURE = 0x1d3e;
    private static final String PREFS = "easyimage";
    private static final String KEY_FOLDER = "folder";
    private static final String KEY_PHOTO = "photo";
    private static final String KEY_TYPE = "type";

    public enum ImageSource { CAMERA }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagesPicked(List<File> imageFiles, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    /** Settings kept in SharedPreferences, so every later call sees them. */
    public static class Configuration {
        private final SharedPreferences prefs;

        private Configuration(Context context) {
            prefs = prefs(context);
        }

        public Configuration setImagesFolderName(String folderName) {
            prefs.edit().putString(KEY_FOLDER, folderName).apply();
            return this;
        }

        /** This stand-in offers the camera only (one photo a run), so this has nothing to act on. */
        public Configuration setAllowMultiplePickInGallery(boolean allow) {
            return this;
        }
    }

    private EasyImage() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static Configuration configuration(Context context) {
        return new Configuration(context);
    }

    /** Starts the camera; a failure to make the photo file leaves nothing started. */
    public static void openCamera(Fragment fragment, int type) {
        Context context = fragment.requireContext();
        SharedPreferences prefs = prefs(context);
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getFilesDir();
        dir = new File(dir, prefs.getString(KEY_FOLDER, "EasyImage"));
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
            File photo = File.createTempFile("IMG_", ".jpg", dir);
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photo);
            prefs.edit().putString(KEY_PHOTO, photo.getAbsolutePath()).putInt(KEY_TYPE, type).apply();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.startActivityForResult(intent, REQ_TAKE_PICTURE);
        } catch (IOException e) {
            // no photo file: the camera is not started
        }
    }

    /** Answers only the results of openCamera; any other request code is left alone. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            Callbacks callbacks) {
        if (requestCode != REQ_TAKE_PICTURE) return;
        SharedPreferences prefs = prefs(activity);
        int type = prefs.getInt(KEY_TYPE, 0);
        String path = prefs.getString(KEY_PHOTO, null);
        File photo = path == null ? null : new File(path);
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(ImageSource.CAMERA, type);
        } else if (photo == null || photo.length() == 0) {
            callbacks.onImagePickerError(new IOException("no photo taken"), ImageSource.CAMERA, type);
        } else {
            prefs.edit().remove(KEY_PHOTO).apply();
            callbacks.onImagesPicked(new ArrayList<>(Collections.singletonList(photo)), ImageSource.CAMERA, type);
        }
    }

    /** The file made for the last camera run, if it was not handed back as picked. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = prefs(context).getString(KEY_PHOTO, null);
        if (path == null) return null;
        File photo = new File(path);
        return photo.exists() ? photo : null;
    }
}
