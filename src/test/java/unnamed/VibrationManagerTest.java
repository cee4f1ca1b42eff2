/*
 * Checks that vibrate needs a MIDlet only once vibration is enabled.
 */
package unnamed;

import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;

public class VibrationManagerTest
{
    private final VibrationManager vibration = VibrationManager.getInstance();
    
    @After
    public void restore() throws InterruptedException
    {
        // VibrationManager is shared, so after each test it goes back to disabled with the game's
        // MIDlet set.
        vibration.setVibrationEnabled(false);
        vibration.setMidlet(Phone.start());
    }
    
    @Test
    public void vibrateNeedsAMidletOnlyWhenEnabled() throws InterruptedException
    {
        vibration.setMidlet(null);
        // While disabled, a null MIDlet is never used; once enabled, it throws
        // NullPointerException.
        vibration.vibrate(50);
        
        vibration.setVibrationEnabled(true);
        try
        {
            vibration.vibrate(50);
            fail();
        }
        catch(final NullPointerException expected)
        {}
        
        vibration.setMidlet(Phone.start());
        vibration.vibrate(50);
    }
}
