/*
 * Runs the game on the phone: on start it gives itself to VibrationManager, loads the sounds,
 * shows a GameController for level 0 and starts its round; on destroy it releases the sounds.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the game: shows level 0 and starts its round.
 */
public final class GameMidlet extends MIDlet
{
    protected void startApp()
    {
        VibrationManager.getInstance().setMidlet(this);
        SoundManager.getInstance().load();
        
        final GameController controller = new GameController(0);
        Display.getDisplay(this).setCurrent(controller);
        controller.startRound();
    }
    
    protected void pauseApp()
    {}
    
    protected void destroyApp(final boolean unconditional)
    {
        SoundManager.getInstance().release();
    }
}
