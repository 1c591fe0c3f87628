/*
 * Checks how a browser link that opens the app reaches the game: the link's extraData query value
 * must be sent to OnAndroidUrlFocusCallBack, whether the link starts the app or arrives while it
 * is in the background. A cleared link must not come back on the next return to the front, and a
 * link without extraData must send nothing.
 */
package com.dordania.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends GameHarness {
    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void browserLinkSendsItsExtraDataWhenTheAppStarts() {
        start(link("dordania://open?extraData=room42"));
        assertEquals("room42", sent("OnAndroidUrlFocusCallBack"));
    }

    @Test
    public void laterLinkIsSentWhenItReopensTheApp() {
        ActivityController<MainActivity> controller = start(new Intent(Intent.ACTION_MAIN));
        controller.pause().stop();
        // The link arrives through newIntent while the activity is stopped, and its value must be
        // sent once the activity is resumed.
        controller.newIntent(link("dordania://open?extraData=second"));
        controller.restart().resume();
        assertEquals("second", sent("OnAndroidUrlFocusCallBack"));
    }

    @Test
    public void clearedLinkIsNotSentAgainOnTheNextForeground() {
        ActivityController<MainActivity> controller = start(link("dordania://open?extraData=first"));
        // Clearing empties the kept link, so after a full stop and resume getBrowserParams gives
        // an empty string, not the old value.
        controller.get().clearBrowserParams();
        controller.pause().stop().restart().resume();
        assertEquals("", controller.get().getBrowserParams());
    }

    @Test
    public void linkWithoutExtraDataSendsNothing() {
        start(link("dordania://open?other=1"));
        // Nothing is sent at all, not even an empty argument.
        assertNull(sent("OnAndroidUrlFocusCallBack"));
    }
}
