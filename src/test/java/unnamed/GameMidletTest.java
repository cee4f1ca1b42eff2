/*
 * Tests the game as the phone starts it: the first screen of level 0 and the end of its round at
 * the five-second limit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class GameMidletTest
{
    private static GameController shown() throws InterruptedException
    {
        return (GameController)Display.getDisplay(Phone.start()).getCurrent();
    }
    
    @Test
    public void startShowsLevelZero() throws InterruptedException
    {
        final GameController controller = shown();
        assertEquals(5, controller.getDuration());
        
        // Each spot on the painted 176 by 176 screen reads one sprite's colour, and the message
        // names the sprite that must show there.
        final Image screen = Image.createImage(176, 176);
        controller.paint(screen.getGraphics());
        assertEquals("enemy on top", 0x555555, Phone.pixel(screen, 80, 110));
        assertEquals("crate", 0xAA7733, Phone.pixel(screen, 30, 130));
        assertEquals("backdrop", 0x99BBDD, Phone.pixel(screen, 5, 60));
    }
    
    @Test
    public void roundStopsAtTimeLimit() throws InterruptedException
    {
        final GameController controller = shown();
        final long end = System.currentTimeMillis() + 10000;
        // Polls every 100 ms, for at most ten seconds, until the tick reaches the limit of 5.
        while(controller.getTick() < 5 && System.currentTimeMillis() < end)
        {
            Thread.sleep(100);
        }
        assertEquals(5, controller.getTick());
        // The tick must not move in the next second and a half, because the per-second task
        // cancels itself once the round stops running.
        Thread.sleep(1500);
        assertEquals(5, controller.getTick());
        assertTrue(System.currentTimeMillis() < end);
    }
}
