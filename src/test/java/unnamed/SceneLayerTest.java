/*
 * Tests SceneLayer's XML lookups, its paint order and its enemy search, and how HighlightSprite
 * draws, on images made in the emulated device.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class SceneLayerTest
{
    @BeforeClass
    public static void startPhone() throws InterruptedException
    {
        Phone.start();
    }
    
    /**
     * Makes a w by h image filled with one colour, used both as a sprite image and as a screen
     * whose pixels are read back.
     */
    private static Image filled(final int w, final int h, final int rgb)
    {
        final Image image = Image.createImage(w, h);
        final Graphics g = image.getGraphics();
        g.setColor(rgb);
        g.fillRect(0, 0, w, h);
        return image;
    }
    
    private static GameSprite sprite(final GameSprite s, final Image image)
    {
        s.setImage(image);
        return s;
    }
    
    @Test
    public void xmlLookupsGiveDefaultsForMissingOrBadText()
    {
        // getXmlText takes the first element's text and gives an empty string when the closing tag
        // is missing; getXmlInt gives 0 for a missing tag or for text that does not parse, such as
        // " 5".
        assertEquals("1", SceneLayer.getXmlText("<a>1</a><a>2</a>", "a"));
        assertEquals("", SceneLayer.getXmlText("<a>1", "a"));
        assertEquals(12, SceneLayer.getXmlInt("<x>12</x>", "x"));
        assertEquals(0, SceneLayer.getXmlInt("<x>12</x>", "y"));
        assertEquals(0, SceneLayer.getXmlInt("<x> 5</x>", "x"));
    }
    
    @Test
    public void lowerIndicesArePaintedOnTop()
    {
        final SceneLayer layer = new SceneLayer(3);
        layer.setSprite(sprite(new PlainSprite(), filled(10, 10, 0xFF0000)), 0);
        // Slot 1 is left empty while painting; the 10 by 10 red sprite at slot 0 overlaps the 20
        // by 20 blue one at slot 2.
        layer.setSprite(sprite(new PlainSprite(), filled(20, 20, 0x0000FF)), 2);
        
        final Image screen = filled(30, 30, 0xFFFFFF);
        layer.paint(screen.getGraphics());
        // At 5,5 both sprites cover the pixel and red shows, at 15,15 only blue covers it, and
        // 25,25 lies outside both.
        assertEquals(0xFF0000, Phone.pixel(screen, 5, 5));
        assertEquals(0x0000FF, Phone.pixel(screen, 15, 15));
        assertEquals(0xFFFFFF, Phone.pixel(screen, 25, 25));
    }
    
    @Test
    public void findEnemyTakesTheHighestIndexedOne()
    {
        final SceneLayer layer = new SceneLayer(4);
        layer.setSprite(new PlainSprite(), 3);
        // A layer holding only a plain sprite has no enemy; with enemies at slots 0 and 2, the one
        // at slot 2 is returned.
        assertNull(layer.findEnemy());
        
        final EnemySprite low = new EnemySprite();
        final EnemySprite high = new EnemySprite();
        layer.setSprite(low, 0);
        layer.setSprite(high, 2);
        assertSame(high, layer.findEnemy());
    }
    
    @Test
    public void highlightSpriteDrawsOnlyOnceHighlighted()
    {
        final HighlightSprite sprite = new HighlightSprite();
        sprite.setImage(filled(10, 10, 0x00FF00));
        sprite.setPosX(5);
        final Image screen = filled(20, 10, 0xFFFFFF);
        
        sprite.paint(screen.getGraphics());
        // Before highlight(true) the sprite paints nothing; afterwards its image starts at x 5, so
        // x 7 turns green and x 2 stays white.
        assertEquals(0xFFFFFF, Phone.pixel(screen, 7, 5));
        sprite.highlight(true);
        sprite.paint(screen.getGraphics());
        assertEquals(0x00FF00, Phone.pixel(screen, 7, 5));
        assertEquals(0xFFFFFF, Phone.pixel(screen, 2, 5));
    }
}
