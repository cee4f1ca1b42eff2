package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Draws its image at its position, top-left anchored, once an image is set.
 */
public class PlainSprite extends GameSprite
{
    public void paint(final Graphics g)
    {
        if(getImage() != null)
        {
            g.drawImage(
                    getImage(),
                    getPosX(),
                    getPosY(),
                    Graphics.TOP | Graphics.LEFT);
        }
    }
}
