/*
 * Keeps one process-wide MediaPlayer for background music and builds it lazily from an asset file
 * descriptor. getInstance creates the singleton once and keeps only the application context, so
 * the singleton holds no Activity. play reuses the current player when the same asset is asked for
 * again; otherwise it releases the old player and prepares a new one synchronously. pause keeps
 * the player for a later play, while release drops it so the next play must reload the asset.
 */
package lib.app.core.common;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * 背景音乐：全应用共用一个播放器
 */
public class MusicPlayer {
    private static MusicPlayer instance;

    private final Context context;
    MediaPlayer player;
    String assetName;

    private MusicPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MusicPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new MusicPlayer(context);
        }
        return instance;
    }

    /**
     * Plays the named asset, going on with it when it is the current track.
     */
    public void play(String assetName, boolean loop) {
        if (player == null || !assetName.equals(this.assetName)) {
            release();
            try (AssetFileDescriptor fd = context.getAssets().openFd(assetName)) {
                player = new MediaPlayer();
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                player.prepare();
            } catch (IOException e) {
                Log.e("MusicPlayer", "cannot play " + assetName, e);
                // Frees the player that was created before setDataSource or prepare failed,
                // leaving player null.
                release();
                return;
            }
            // This is set only after prepare succeeds, so a failed load never marks its name as
            // current.
            this.assetName = assetName;
        }
        player.setLooping(loop);
        player.start();
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
