/*
 * Base for the MainActivity tests: it runs them under Robolectric and captures everything printed
 * to System.out during a test, so that sent can pick out the UnitySendMessage lines the activity
 * writes for GameManager. start builds activities with Robolectric's setup, which carries them
 * through create, start and resume before the test sees them.
 */
package com.dordania.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Starts MainActivity as the app does and reads what it sends to the game. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream console;

    @Before
    public void readGameMessages() {
        // The real console is kept so restoreConsole can put it back after the test; otherwise
        // later output would keep going into this test's buffer.
        console = System.out;
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restoreConsole() {
        System.setOut(console);
    }

    /** The argument of the last message to GameManager.method, null when none was sent. */
    protected String sent(String method) {
        String text = out.toString();
        String prefix = "UnitySendMessage GameManager " + method + " ";
        // The last occurrence wins, so a method sent twice gives its newer argument; the argument
        // runs to the next UnitySendMessage or to the end and is trimmed. For "UnitySendMessage
        // GameManager A x" followed by "UnitySendMessage GameManager B y", sent("A") gives x, and
        // because the prefix ends in a space, sent("AB") gives null.
        int start = text.lastIndexOf(prefix);
        if (start < 0) {
            return null;
        }
        int end = text.indexOf("UnitySendMessage ", start + prefix.length());
        return text.substring(start + prefix.length(), end < 0 ? text.length() : end).trim();
    }

    protected void setChannel(String channel) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Changes the app's CHANNEL_ID meta-data as Robolectric holds it, so activities started
        // afterwards read the new channel; it relies on the manifest already having a meta-data
        // bundle.
        shadowOf(pm).getInternalMutablePackageInfo("com.dordania").applicationInfo.metaData.putString("CHANNEL_ID", channel);
    }

    protected ActivityController<MainActivity> start(Intent intent) {
        // The controller is returned so tests can drive later lifecycle steps such as pause, stop,
        // newIntent and restart.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    protected MainActivity start() {
        return start(null).get();
    }
}
