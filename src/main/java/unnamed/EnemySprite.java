package unnamed;

import javax.microedition.lcdui.Image;

/**
 * A sprite drawn like a plain one, which also keeps the images for its dead and firing looks.
 */
public final class EnemySprite extends PlainSprite
{
    private Image deadImage;
    private Image fireImage;
    
    public final void setDeadImage(final Image x)
    {
        this.deadImage = x;
    }
    
    public final void setFireImage(final Image x)
    {
        this.fireImage = x;
    }
}
