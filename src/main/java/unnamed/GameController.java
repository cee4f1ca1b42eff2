package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game's canvas for one level: paints the sprites of the level's first room and the seconds
 * left, and counts the round's seconds while it runs. DelayedStateTask ends the round once the
 * tick reaches the level's time limit.
 */
public final class GameController extends Canvas
{
    private final Timer timer = new Timer();
    private final SceneLayer layer;
    private final SoundManager soundManager = SoundManager.getInstance();
    private final int duration;
    private int tick;
    private boolean running;
    
    public GameController(final int level)
    {
        super();
        final LevelLoader loader = new LevelLoader();
        loader.load(level);
        
        final GameSprite[] sprites = loader.getSprites(0, 0);
        layer = new SceneLayer(sprites.length);
        for(int i = 0; i < sprites.length; i++)
        {
            layer.setSprite(sprites[i], i);
        }
        duration = loader.getTimeLimit();
    }
    
    /**
     * Checks the end of the round ten times a second and advances the tick once a second while
     * the round runs.
     */
    public final void startRound()
    {
        running = true;
        timer.schedule(new DelayedStateTask(this), 0, 100);
        timer.schedule(new TimerTask()
        {
            public void run()
            {
                if(!running)
                {
                    cancel();
                    return;
                }
                tick ++;
                repaint();
            }
        }, 1000, 1000);
    }
    
    protected final void paint(final Graphics g)
    {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        layer.paint(g);
        g.setColor(0x000000);
        g.drawString(
                Integer.toString(duration - tick),
                getWidth() - 2,
                2,
                Graphics.TOP | Graphics.RIGHT);
    }
    
    final int getTick()
    {
        return tick;
    }
    
    final int getDuration()
    {
        return duration;
    }
    
    final SoundManager getSoundManager()
    {
        return soundManager;
    }
    
    final void setRunning(final boolean b)
    {
        running = b;
    }
}
