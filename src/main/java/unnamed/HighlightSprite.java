package unnamed;

import javax.microedition.lcdui.Graphics;


/**
 * Draws its image only while highlight(true) is in force; highlight(false) hides it again.
 */
public class HighlightSprite extends GameSprite
{
    private boolean highlighted = false;
    
    
    public final void highlight(final boolean b)
    {
        highlighted = b;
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
