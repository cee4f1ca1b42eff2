/*
 * Base class for drawable sprites. It holds a settable position and image, and subclasses decide
 * how to draw through paint(Graphics). Position starts at 0,0 and the image at null.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class GameSprite
{
    private int posX;
    private int posY;
    private Image image;
    
    public final Image getImage()
    {
        return image;
    }
    
    public final void setImage(Image x)
    {
        this.image = x;
    }    
    
    public final int getPosX()
    {
        return posX;
    }
    
    public final void setPosX(final int x)
    {
        this.posX = x;
    }
    
    
    public final int getPosY()
    {
        return posY;
    }
    
    public final void setPosY(int y)
    {
        this.posY = y;
    }
    
    public abstract void paint(final Graphics g);
}
