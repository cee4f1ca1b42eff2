/*
 * Holds a fixed-size array of sprites that paints them from the last slot down to slot 0, and
 * carries a fade level. It also provides the static tag-slicing helpers used by the config and
 * level loaders.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class SceneLayer
{
    /**
     * Slot order is draw order: paint goes from the last slot to slot 0, so slot 0 is drawn last,
     * on top.
     */
    private GameSprite[] sprites;
    private int fadeLevel;
    
    
    public SceneLayer(final int size)
    {
        sprites = new GameSprite[size];
    }
    
    public final int getFadeLevel()
    {
        return fadeLevel;
    }
    
    // The level is always set to 80, whatever the argument.
    public final void setFadeLevel(final int fl)
    {
        this.fadeLevel = 80;
    }
    
    public final void setSprite(final GameSprite sprite, final int index)
    {
        sprites[index] = sprite;
    }
    
    public final EnemySprite findEnemy()
    {
    	// Searches from the highest slot, so the EnemySprite with the highest index wins; null if
    	// there is none.
    	int i = sprites.length - 1;
    	for( ; i >= 0; i--)
    	{
    		if (sprites[i] != null && sprites[i] instanceof EnemySprite)
            {
    			return (EnemySprite)sprites[i];
            }
    	}
        
    	return null;
    }
    
    public final void paint(final Graphics g)
    {
        for(int i = sprites.length - 1; i >= 0; i--)
        {
            if(sprites[i] != null)
            {
                sprites[i].paint(g);
            }
        }
    }
    
    /**
     * Leaves the sprite array null, so setSprite, findEnemy and paint need the sized constructor.
     */
    public SceneLayer()
    {
        super();
    }
    
    /**
     * Slices between the first open tag and the first end tag, e.g. "<a>x</a><a>y</a>" with "a"
     * gives "x". If either tag is missing the result is "".
     */
    public static String getXmlText(final String xml, final String name)
    {
        final String openTag = "<" + name + ">";
        final String endTag = "</" + name + ">";
        
        if(xml.indexOf(openTag) == -1 || xml.indexOf(endTag) == -1)
    	{
            return "";
    	}
        
    	return xml.substring(
            xml.indexOf(openTag) +
                openTag.length(),
            xml.indexOf(endTag));
    }
    
    /**
     * E.g. "<kill>12</kill>" gives 12; a missing tag or text such as "1.5" gives 0.
     */
    public static int getXmlInt(final String xml, final String name)
    {
        final String openTag = "<" + name + ">";
        final String endTag = "</" + name + ">";
                
        if(xml.indexOf(openTag) == -1 || xml.indexOf(endTag) == -1)
        {
            return 0;
        }
            
        final String intStr =
            xml.substring(
                xml.indexOf(openTag) + openTag.length(),
                xml.indexOf(endTag));
        
        try
        {
            return Integer.parseInt(intStr);
        }
        catch (final Exception e)
        {
            return 0;
        }
    }
}
