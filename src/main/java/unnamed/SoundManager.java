/*
 * Plays MIDI sounds through MMAPI players cached in a static table keyed by index text. load opens
 * each resource stream and creates a realized player at full volume, and playSound needs that
 * first. playSound throttles requests through a static 250 ms window, deallocates other started
 * players and skips a player that is already playing. release closes players and streams and
 * disables playback.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class SoundManager
{
    private final static String[] soundPaths =
    {
        "/res/sound/gunshot.mid"
    };
    
    /**
     * Static, so every instance shares the same players.
     */
    private static Hashtable playerCache = new Hashtable();

    /**
     * Static and updated only after a successful start.
     */
    private static long lastPlayTime = 0;
    

    private InputStream[] soundStreams;

    private boolean loaded = false;
    
    SoundManager()
    {}
    
    public static SoundManager getInstance()
    {
        return SoundHolder.getInstance();
    }

    public final void load()
    {
        soundStreams = new InputStream[soundPaths.length];
        for(int i = soundStreams.length - 1; i >= 0; i--)
        {
            soundStreams[i] = getClass().getResourceAsStream(soundPaths[i]);
            // The returned player is not kept here; the call only fills the cache.
            getPlayer(i);
        }
        
        loaded = true;
    }

    /**
     * Closes every cached player and opened stream; after release, playSound does nothing until
     * load runs again.
     */
    public final void release()
    {
        // Players are closed before the streams they were created from.
        for(Enumeration e = playerCache.elements(); e.hasMoreElements(); )
        {
            (( Player ) e.nextElement()).close();
        }
        for(int i = 0; soundStreams != null && i < soundStreams.length; i++)
        {
            try
            {
                if( soundStreams[i] != null)
                {
                    soundStreams[i].close();
                }
            }
            catch(final IOException e)
            {
                e.printStackTrace();
            }
        }
        soundStreams = null;
        playerCache.clear();
        loaded = false;
    }

    /**
     * On failure this prints the error and returns null without caching, so the next call tries
     * again.
     */
    private Player getPlayer(final int index)
    {
        Player player = ( Player ) playerCache.get(Integer.toString(index) );

        if( player == null)
        {
            try
            {
                player = Manager.createPlayer(
                        soundStreams[index],
                        "audio/midi");
                player.realize();

                final VolumeControl vc =
                    ( VolumeControl ) player.getControl("VolumeControl");

                if( vc != null)
                {
                    vc.setLevel(100);
                }
                playerCache.put( Integer.toString(index), player );
            }
            catch(final Exception e)
            {
                e.printStackTrace();
            }
        }
        return player;
    }


    // Always plays the first sound; requests within 250 ms of the last one are ignored.
    public final void playSound(int index)
    {
        if( loaded == false)
        {
            return;
        }
        
        // E.g. last start at 1000 ms: a request at 1200 is ignored, one at 1250 goes ahead.
        if (Math.abs(System.currentTimeMillis() - lastPlayTime) < 250)
        {
        	return;
        }
        // A null player makes getState throw below; the catch prints it.
        Player player = getPlayer(0);

        try
        {
            for(Enumeration e = playerCache.elements(); e.hasMoreElements(); )
            {
                Player curPlayer = ( Player ) e.nextElement();
                // Deallocates any other started player, so only this one plays.
                if( curPlayer != player && curPlayer.getState() == Player.STARTED )
                {
                    curPlayer.deallocate();
                }
            }
            
            // Already playing: returns without restarting or moving the throttle window.
            if( player.getState() == Player.STARTED)
            {
                return;
            }
            
            player.start();
            lastPlayTime = System.currentTimeMillis();
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }
    }
}
