/*
 * Static image helpers. open launches the system image picker, and getPath turns a picked content
 * uri into a file path through the DATA column. save decodes raw image bytes, re-encodes them as
 * JPEG through toJpeg, and writes them to a new MediaStore row. decode and toJpeg are the bitmap
 * conversion steps.
 */
package c.b.d;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PhotoAlbum {
    /** Opens the system picker for an image; the result comes back with request code 1. */
    public static void open(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The caller's onActivityResult must look for request code 1 to receive the chosen image
        // uri.
        activity.startActivityForResult(intent, 1);
    }

    public static Bitmap decode(InputStream in) {
        // Returns null when the stream is not a decodable image.
        return BitmapFactory.decodeStream(in);
    }

    public static byte[] toJpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality is 90 out of 100; the whole JPEG is buffered in memory before it is returned.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The file path of a picked image's uri, null when there is none. */
    public static String getPath(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read; a null cursor or an empty result falls through to
                // null.
                return cursor.getString(0);
            }
        } catch (Exception e) {
            Util.log("PhotoAlbum", "image path of " + uri + " " + e);
        }
        return null;
    }

    /** Saves image bytes into the device's photo album as a JPEG; true when saved. */
    public static boolean save(Context context, byte[] bytes) {
        // Decoding first rejects bytes that are not an image, before any MediaStore row is
        // created.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // The name comes from the current time in milliseconds, so two saves in the same
        // millisecond get the same display name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // A null uri means the row could not be created; nothing has been written yet.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        // The stored bytes are always the JPEG re-encoding, whatever format the input bytes had.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(toJpeg(bitmap));
            return true;
        } catch (Exception e) {
            Util.log("PhotoAlbum", "saveToPhotoAlbum " + e);
            return false;
        }
    }
}
