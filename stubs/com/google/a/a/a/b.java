package com.google.a.a.a;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.q;

/**
 * Stand-in for the games sign-in helper (not served here; the games service is not rebuilt). It
 * owns the API client: when the activity starts it connects it and tells the listener it signed
 * in, and when the activity stops it disconnects it.
 */
public class b {
    /** The API client. */
    final q f = new q();
    /** The listener told of the sign-in. */
    d g;
    /** Whether debug logging is on. */
    boolean h;

    /** For the activity, asking for the given client kinds; the stand-in has one client. */
    public b(Activity activity, int clients) {
    }

    /** Turns debug logging on or off. */
    public void a(boolean debug) {
        this.h = debug;
    }

    /** Sets the listener told of the sign-in. */
    public void a(d listener) {
        this.g = listener;
    }

    /** On the activity's start: connects the client and reports the sign-in. */
    public void a(Activity activity) {
        f.b();
        if (h) {
            Log.d("GameHelper", "signed in");
        }
        g.b();
    }

    /** On the activity's stop: disconnects the client. */
    public void c() {
        f.c();
    }

    /** An activity result; the stand-in opens no sign-in screen, so none is its own. */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** The API client. */
    public q b() {
        return f;
    }
}
