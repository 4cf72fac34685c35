/*
 * Counts down the four sounds loadSounds requests and hands the pool to the engine when the fourth
 * finishes; until then, playSound stays silent.
 */
package br.com.telvetix.idlefarm;

import android.media.SoundPool;

class SoundLoadListener  implements SoundPool.OnLoadCompleteListener {
    int pendingLoads = 4;
    final GameEngine game;

    SoundLoadListener(GameEngine game) {
        this.game = game;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        pendingLoads--;
        if (pendingLoads == 0) {
            game.soundPool = soundPool;
        }
    }
}
