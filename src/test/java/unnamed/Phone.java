package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game once in the headless emulator, as the phone would; the device that Image and
 * Display need comes with it.
 */
final class Phone
{
    private static MIDlet midlet;
    
    private Phone()
    {}
    
    /**
     * Returns the started MIDlet once its first screen is shown, which the display does on its
     * own thread.
     */
    static synchronized MIDlet start() throws InterruptedException
    {
        if(midlet == null)
        {
            Headless.main(new String[] {"--appclassloader", "system", GameMidlet.class.getName()});
            midlet = MIDletBridge.getCurrentMIDlet();
            for(int i = 0; i < 50 && Display.getDisplay(midlet).getCurrent() == null; i++)
            {
                Thread.sleep(100);
            }
        }
        return midlet;
    }
    
    /**
     * The colour of one pixel of an image, without its alpha.
     */
    static int pixel(final Image image, final int x, final int y)
    {
        final int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }
}
