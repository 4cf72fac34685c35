/*
 * Writes debug and warning messages to the Android log, tagged idlefarm.
 */
package br.com.telvetix.idlefarm;

import android.util.Log;

public class AppLog {
	public static void debug(String msg) {
		Log.d("idlefarm", msg);
	}

	public static void warning(String msg) {
		Log.w("idlefarm", msg);
	}
}
