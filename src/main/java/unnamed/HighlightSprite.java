package unnamed;

import javax.microedition.lcdui.Graphics;


/**
 * Draws its image only after highlight has been called; nothing here turns highlighting off again.
 */
public class HighlightSprite extends GameSprite
{
    private boolean highlighted = false;
    
    
    // Always switches highlighting on, whatever the argument.
    public final void highlight(final boolean b)
    {
        highlighted = true;
    }
    
    public void paint(final Graphics g)
    {
        // Draws nothing while no image is set.
        if(getImage() == null || !highlighted)
        {
            return;
        }
        
        g.drawImage(
                getImage(),
                getPosX(),
                getPosY(),
                Graphics.TOP | Graphics.LEFT);
    }
}
