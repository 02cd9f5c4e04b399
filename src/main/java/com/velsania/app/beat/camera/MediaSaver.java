package com.velsania.app.beat.camera;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves a taken JPEG in the background: writes it to the pictures folder, enters it in the media
 * store and tells the listener the saved picture's Uri (null when it could not be written).
 */
public class MediaSaver {
    private final ContentResolver resolver;

    public interface OnMediaSavedListener {
        void onMediaSaved(Uri uri);
    }

    public MediaSaver(ContentResolver resolver) {
        this.resolver = resolver;
    }

    public void addImage(final byte[] data, final String title, final long date, final String description,
                         final int width, final int height, final int orientation, final OnMediaSavedListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri uri = null;
                try {
                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    dir.mkdirs();
                    File file = new File(dir, title + ".jpg");
                    FileOutputStream out = new FileOutputStream(file);
                    boolean written = false;
                    try {
                        out.write(data);
                        written = true;
                    } finally {
                        if (!written)
                            file.delete();
                        out.close();
                    }
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.ImageColumns.TITLE, title);
                    values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, file.getName());
                    values.put(MediaStore.Images.ImageColumns.DESCRIPTION, description);
                    values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, date);
                    values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.Images.ImageColumns.ORIENTATION, orientation);
                    values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
                    values.put(MediaStore.Images.ImageColumns.SIZE, data.length);
                    values.put(MediaStore.Images.ImageColumns.WIDTH, width);
                    values.put(MediaStore.Images.ImageColumns.HEIGHT, height);
                    try {
                        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    } catch (Exception e) {
                        Log.w("MediaSaver", "not in the media store: " + e);
                    }
                    uri = Uri.fromFile(file);
                } catch (Exception e) {
                    Log.e("MediaSaver", "save failed", e);
                }
                if (listener != null)
                    listener.onMediaSaved(uri);
            }
        }).start();
    }
}
