package br.com.telvetix.idlefarm;

/**
 * Told by GamesManager when the games service connects or disconnects.
 */
public interface ConnectionListener {
	void onConnectionChanged(boolean connected);
}
