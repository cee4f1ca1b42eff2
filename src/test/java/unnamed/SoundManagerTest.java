package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Hashtable;

import javax.microedition.media.Player;

import org.junit.Test;

/**
 * Checks through reflection that SoundManager's cached player and opened stream are live after
 * load and closed by release.
 */
public class SoundManagerTest
{
    private static Object field(final Object owner, final String name) throws Exception
    {
        final Field field = SoundManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
    
    @Test
    public void playsAfterLoadAndIsClosedByRelease() throws Exception
    {
        final SoundManager sound = SoundManager.getInstance();
        // The instance is shared, so it is released before load; each 300 ms sleep gives time
        // before the next step.
        sound.release();
        sound.load();
        Thread.sleep(300);
        sound.playSound(0);
        // playerCache is static, so it is read with a null owner; a player is cached under its
        // sound index as a string.
        final Player player = (Player)((Hashtable)field(null, "playerCache")).get("0");
        assertEquals(Player.STARTED, player.getState());
        
        final InputStream stream = ((InputStream[])field(sound, "soundStreams"))[0];
        player.stop();
        sound.release();
        Thread.sleep(300);
        // Playing again after release must leave the old player CLOSED, and reading its stream
        // must throw.
        sound.playSound(0);
        assertEquals(Player.CLOSED, player.getState());
        try
        {
            stream.read();
            fail("stream still open after release");
        }
        catch(final IOException e)
        {}
    }
}
