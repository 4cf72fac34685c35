package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the games sign-in helper (not served here; the games service is not rebuilt). It
 * owns the API client: when the activity starts it connects it and tells the listener it signed
 * in, and when the activity stops it disconnects it.
 */
public class GameHelper {
    /** The API client. */
    final GoogleApiClient apiClient = new GoogleApiClient();
    /** The listener told of the sign-in. */
    GameHelperListener listener;
    /** Whether debug logging is on. */
    boolean debugLog;

    /** For the activity, asking for the given client kinds; the stand-in has one client. */
    public GameHelper(Activity activity, int clientsToUse) {
    }

    /** Turns debug logging on or off. */
    public void enableDebugLog(boolean enabled) {
        this.debugLog = enabled;
    }

    /** Sets the listener told of the sign-in. */
    public void setup(GameHelperListener listener) {
        this.listener = listener;
    }

    /** On the activity's start: connects the client and reports the sign-in. */
    public void onStart(Activity activity) {
        apiClient.connect();
        if (debugLog) {
            Log.d("GameHelper", "signed in");
        }
        // Called at once and always; the real helper reports after connecting and may report
        // failure instead.
        listener.onSignInSucceeded();
    }

    /** On the activity's stop: disconnects the client. */
    public void onStop() {
        apiClient.disconnect();
    }

    /** An activity result; the stand-in opens no sign-in screen, so none is its own. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The API client. */
    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Told of the sign-in.
     */
    public interface GameHelperListener {
        /** Sign-in failed. */
        void onSignInFailed();

        /** Signed in. */
        void onSignInSucceeded();
    }
}
