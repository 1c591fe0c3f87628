/*
 * Tests the MainActivity jobs that involve the screen, intents and the media store, reading what
 * reached the game through GameHarness.sent. newImage inserts rows into Robolectric's media store
 * and then runs the main looper to idle, so any work the change notification posted has run before
 * a test checks what was sent. Photo tests call onActivityResult directly with request code 1
 * instead of going through a real picker.
 */
package com.dordania.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.ByteArrayOutputStream;

public class ScreenJobsTest extends GameHarness {
    /** Adds an image to the device's media store, with its bytes when there are some. */
    private static Uri newImage(MainActivity activity, String folder, String name, byte[] bytes) throws Exception {
        // RELATIVE_PATH and DISPLAY_NAME make the path the tests look for, for example
        // Pictures/Screenshots/ and Screenshot_1.png give a path containing
        // /Pictures/Screenshots/Screenshot_1.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // With null bytes the row exists but has no content, which the photo-pick test uses as an
        // image that can't be read.
        if (bytes != null) {
            try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                out.write(bytes);
            }
        }
        // Announces the change and runs the main looper until idle, so whatever reacts to new
        // images has done so before newImage returns.
        activity.getContentResolver().notifyChange(uri, null);
        shadowOf(Looper.getMainLooper()).idle();
        return uri;
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 4x4 ARGB image encoded as PNG: small, but real image data that can be decoded and
        // re-encoded.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void launchAndNewIntentsAreLogged() {
        // Both the launch intent and the one delivered later through newIntent must be logged
        // under the IntentLog tag, with their extras written as k=v.
        ActivityController<MainActivity> controller = start(new Intent("first.action"));
        controller.newIntent(new Intent("second.action").putExtra("k", "v"));
        String log = ShadowLog.getLogsForTag("IntentLog").toString();
        assertTrue(log, log.contains("first.action") && log.contains("second.action") && log.contains("k=v"));
    }

    @Test
    public void floatingButtonShowsOverTheGameAndSendsTheTappedCode() {
        MainActivity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The floating button container is expected as the content view's last child and must stay
        // hidden until SetFloatActionButtonState(1).
        ViewGroup floating = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.GONE, floating.getVisibility());
        activity.SetFloatActionButtonState(1);
        assertEquals(View.VISIBLE, floating.getVisibility());

        // After SetFloatBtnState receives two codes the first child is a Back button; after
        // clicking it, clicking the second entry of the second child must send that entry's code,
        // shop, to OnFloatBtnCallBack.
        activity.SetFloatBtnState(new String[]{"home", "shop"});
        Button back = (Button) floating.getChildAt(0);
        assertEquals("Back", back.getText().toString());
        back.performClick();
        ((ViewGroup) floating.getChildAt(1)).getChildAt(1).performClick();
        assertEquals("shop", sent("OnFloatBtnCallBack"));
        activity.SetFloatActionButtonState(0);
        assertEquals(View.GONE, floating.getVisibility());
    }

    @Test
    public void newCaptureIsSentOnlyWhileTheAppIsInFront() throws Exception {
        ActivityController<MainActivity> controller = start(null);
        // A new image under DCIM/Camera must not count as a screenshot, while one under
        // Pictures/Screenshots must be sent with its path.
        newImage(controller.get(), "DCIM/Camera/", "IMG_1.jpg", null);
        assertNull(sent("OnScreenShotCallBack"));
        newImage(controller.get(), "Pictures/Screenshots/", "Screenshot_1.png", null);
        assertTrue(sent("OnScreenShotCallBack").contains("/Pictures/Screenshots/Screenshot_1"));

        // Screenshot_2 arrives while the activity is stopped and Screenshot_3 after it is
        // destroyed; the last message must still name Screenshot_1, so neither was sent, not even
        // on the resume in between.
        controller.pause().stop();
        newImage(controller.get(), "Pictures/Screenshots/", "Screenshot_2.png", null);
        controller.restart().resume();
        controller.get().redrawView();
        controller.pause().stop().destroy();
        newImage(controller.get(), "Pictures/Screenshots/", "Screenshot_3.png", null);
        assertTrue(sent("OnScreenShotCallBack").contains("/Pictures/Screenshots/Screenshot_1"));
    }

    @Test
    public void pickedPhotoIsSentAsJpegBytesFromAndroid10() throws Exception {
        MainActivity activity = start();
        activity.openPhotoAlbum();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // Result code 0 (cancelled) and -1 (RESULT_OK) with an image that has no bytes must both
        // send nothing to GetImageBytes.
        activity.onActivityResult(1, 0, null);
        activity.onActivityResult(1, -1, new Intent().setData(newImage(activity, "DCIM/", "empty.png", null)));
        assertNull(sent("GetImageBytes"));
        activity.onActivityResult(1, -1, new Intent().setData(newImage(activity, "DCIM/", "IMG_2.png", png())));
        // The picked PNG must come back Base64-encoded and converted to JPEG, whose data starts
        // with the bytes FF D8.
        byte[] jpeg = Base64.decode(sent("GetImageBytes"), Base64.DEFAULT);
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    @Test
    public void pickedPhotoIsSentAsPathBeforeAndroid10() throws Exception {
        MainActivity activity = start();
        Uri image = newImage(activity, "DCIM/", "IMG_3.png", png());
        // SDK_INT is lowered to 28 only around the call so the activity takes its pre-Android 10
        // path, and finally restores 35 even if the call throws, since the static value would
        // otherwise carry into later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            activity.onActivityResult(1, -1, new Intent().setData(image));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertTrue(sent("GetImagePath").contains("/DCIM/IMG_3"));
    }

    /**
     * Native graphics mode gives real image decoding and encoding instead of Robolectric's
     * simulated bitmaps, which the check needs to tell a PNG from plain text.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedPhotoGoesIntoTheAlbumAndNonImagesDoNot() throws Exception {
        MainActivity activity = start();
        // A PNG must be saved and text bytes refused, and exactly one row may exist afterwards, so
        // the refused save must leave nothing in the media store.
        assertTrue(activity.saveToPhotoAlbum(png()));
        assertFalse(activity.saveToPhotoAlbum("not an image".getBytes()));
        try (Cursor images = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, images.getCount());
            images.moveToFirst();
            Uri saved = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, images.getString(images.getColumnIndex("_id")));
            try (InputStream in = activity.getContentResolver().openInputStream(saved)) {
                // The stored copy must be JPEG: its second byte is D8.
                assertEquals((byte) 0xD8, in.readAllBytes()[1]);
            }
        }
    }
}
