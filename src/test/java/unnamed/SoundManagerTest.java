package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Hashtable;

import javax.microedition.media.Player;

import org.junit.Test;

public class SoundManagerTest
{
    private static Player cachedPlayer() throws Exception
    {
        final Field cache = SoundManager.class.getDeclaredField("playerCache");
        cache.setAccessible(true);
        return (Player)((Hashtable)cache.get(null)).get("0");
    }
    
    @Test
    public void playsAfterLoadAndNotAfterRelease() throws Exception
    {
        final SoundManager sound = SoundManager.getInstance();
        sound.release();
        sound.load();
        Thread.sleep(300);
        sound.playSound(0);
        final Player player = cachedPlayer();
        assertEquals(Player.STARTED, player.getState());
        
        player.stop();
        sound.release();
        Thread.sleep(300);
        sound.playSound(0);
        assertEquals(Player.PREFETCHED, player.getState());
    }
}
