/*
 * Walks the menu and game screens through their lifecycles and checks the shared MusicPlayer. Each
 * screen loops its own track while resumed, pausing stops it, and destroying the last screen
 * releases the player. The test sits in MusicPlayer's package so it can read the package-private
 * player and assetName fields.
 */
package lib.app.core.common;

import static org.junit.Assert.*;

import com.lanlevio.agp.GameActivity;
import com.lanlevio.agp.MainActivity;
import com.lanlevio.agp.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MusicPlayerTest extends ScreenTestBase {

    @Test
    public void eachScreenLoopsItsTrackWhileInFront() {
        // These controllers are built directly rather than through launch, so this test destroys
        // them itself.
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        MusicPlayer music = MusicPlayer.getInstance(menu.get());
        assertPlaying(music, "main_bg.mp3");
        menu.pause();
        assertFalse(music.player.isPlaying());
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        assertPlaying(music, "detail_bg.mp3");
        game.pause().destroy();
        assertFalse(music.player.isPlaying());
        menu.resume();
        assertPlaying(music, "main_bg.mp3");
        menu.pause().destroy();
        assertNull(music.player);
    }

    private static void assertPlaying(MusicPlayer music, String track) {
        assertEquals(track, music.assetName);
        assertTrue(music.player.isPlaying() && music.player.isLooping());
    }
}
