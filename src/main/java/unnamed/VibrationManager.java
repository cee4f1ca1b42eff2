/*
 * An eagerly created singleton holding a MIDlet and an on/off flag. vibrate does nothing while the
 * flag is false, which is the default. Once enabled, it needs setMidlet first or throws
 * NullPointerException, and then asks the MIDlet's Display to vibrate.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class VibrationManager
{
    private static final VibrationManager instance = new VibrationManager();
    
    private MIDlet midlet;
    
    private boolean vibrationEnabled;
    
    private VibrationManager()
    {}
    
    public static VibrationManager getInstance()
    {
        return instance;
    }
    
    public final void setMidlet(final MIDlet m)
    {
        this.midlet = m;
    }
    
    public final void setVibrationEnabled(final boolean b)
    {
        this.vibrationEnabled = b;
    }
    
    // Always vibrates for 100 ms, whatever the argument.
    public final void vibrate(final int millis)
    {
        if(!vibrationEnabled)
        {
            return;
        }
        
        if(midlet == null)
        {
            throw new NullPointerException("MIDlet is not set.");
        }

        Display.getDisplay(midlet).vibrate(100);
    }
}
