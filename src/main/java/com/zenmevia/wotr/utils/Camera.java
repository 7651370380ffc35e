/*
 * Takes a photo with the device's camera app in two calls that must be made on the same Camera.
 * takePicture creates the folder and starts the capture into a file whose path comes from
 * directory, name and format, and getCameraBitmap, called once the activity has the result,
 * reopens that same path. The Builder collects the options and build copies them into final
 * fields, so a Camera's file never changes. The request code is a static shared by every instance.
 */
package com.zenmevia.wotr.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo with the device's camera app into
 * <app pictures folder>/<directory>/<name>.<format>, then hands it back scaled to the set height,
 * turned upright from its EXIF orientation and saved again with the set compression.
 */
public class Camera {
    /**
     * The request code of the capture; Builder.setTakePhotoRequestCode changes it.
     */
    public static int REQUEST_TAKE_PHOTO = 1234;

    private final Activity activity;
    private final boolean resetToCorrectOrientation;
    private final String directory;
    private final String name;
    private final String imageFormat;
    private final int compression;
    private final int imageHeight;

    private Camera(Builder builder, Activity activity) {
        this.activity = activity;
        resetToCorrectOrientation = builder.resetToCorrectOrientation;
        directory = builder.directory;
        name = builder.name;
        imageFormat = builder.imageFormat;
        compression = builder.compression;
        imageHeight = builder.imageHeight;
    }

    private File getPhotoFile() {
        File folder = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), directory);
        return new File(folder, name + "." + imageFormat);
    }

    public void takePicture() {
        File photo = getPhotoFile();
        // The folder must exist before the camera app writes into it. The result is not checked,
        // and mkdirs returns false when the folder is already there.
        photo.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the photo through the app's FileProvider (see the manifest).
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Without this grant the camera app cannot write to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The result comes back to the activity's onActivityResult under this code.
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * The taken photo, or null when there is none.
     */
    public Bitmap getCameraBitmap() {
        File photo = getPhotoFile();
        // decodeFile gives null when the file is missing or cannot be decoded, as after a
        // cancelled capture.
        Bitmap bitmap = BitmapFactory.decodeFile(photo.getPath());
        if (bitmap == null) {
            return null;
        }
        if (imageHeight > 0 && bitmap.getHeight() > imageHeight) {
            // Keeps the aspect ratio: a 4000x3000 photo with height 1000 becomes 1333x1000.
            // Scaling runs before rotation, so a photo then turned 90 degrees ends up 1000x1333,
            // taller than the set height.
            int width = bitmap.getWidth() * imageHeight / bitmap.getHeight();
            // Integer division can give 0 for a very narrow photo, hence the floor of 1 pixel.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(width, 1), imageHeight, true);
        }
        try {
            if (resetToCorrectOrientation) {
                // The orientation is read from the file as the camera wrote it, before the
                // overwrite below. Bitmap.compress writes no EXIF, so a second call on the saved
                // file finds no rotation and does not turn the photo again.
                int degrees = rotationOf(new ExifInterface(photo.getPath()));
                if (degrees != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(degrees);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
            }
            // Overwrites the captured photo. It is PNG only when the format is "png" in any letter
            // case and JPEG otherwise, and PNG ignores the quality value.
            FileOutputStream out = new FileOutputStream(photo);
            bitmap.compress("png".equalsIgnoreCase(imageFormat) ? Bitmap.CompressFormat.PNG
                    : Bitmap.CompressFormat.JPEG, compression, out);
            out.close();
        } catch (IOException e) {
            // On failure the bitmap built so far is still returned.
            e.printStackTrace();
        }
        return bitmap;
    }

    private static int rotationOf(ExifInterface exif) {
        // A missing tag reads as normal, and mirrored or transposed values fall to 0, so only pure
        // rotations are undone.
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Defaults are JPEG at quality 100, no scaling while the height stays 0, and no rotation.
     */
    public static class Builder {
        private boolean resetToCorrectOrientation;
        private String directory = "";
        private String name = "";
        private String imageFormat = "jpg";
        private int compression = 100;
        private int imageHeight;

        public Builder resetToCorrectOrientation(boolean reset) {
            resetToCorrectOrientation = reset;
            return this;
        }

        public Builder setTakePhotoRequestCode(int requestCode) {
            REQUEST_TAKE_PHOTO = requestCode;
            return this;
        }

        public Builder setDirectory(String directory) {
            this.directory = directory;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setImageFormat(String imageFormat) {
            this.imageFormat = imageFormat;
            return this;
        }

        public Builder setCompression(int compression) {
            this.compression = compression;
            return this;
        }

        public Builder setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
            return this;
        }

        public Camera build(Activity activity) {
            return new Camera(this, activity);
        }
    }
}
