package br.com.telvetix.idlefarm;

import android.content.Context;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The host's part of SoundPool: as on a device, each load completes a moment later.
 */
@Implements(SoundPool.class)
public class LoadingSoundPool extends ShadowSoundPool {
    @Implementation
    @Override
    protected int load(Context context, int resId, int priority) {
        int soundId = super.load(context, resId, priority);
        // The callback runs only once the main looper is idled, so the game sees each sound loaded
        // after load returns, not during the call.
        new Handler(Looper.getMainLooper()).post(() -> notifyResourceLoaded(resId, true));
        return soundId;
    }
}
