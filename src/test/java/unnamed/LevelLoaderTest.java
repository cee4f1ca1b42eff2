/*
 * Tests LevelLoader on levels 0 and 1: time limit, kill target, ratios, floors, rooms and sprites,
 * and that a second load replaces the first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

public class LevelLoaderTest
{
    @BeforeClass
    public static void startPhone() throws InterruptedException
    {
        // Images need the emulated device, so the phone is started once before any test runs.
        Phone.start();
    }
    
    @Test
    public void loadReadsTheGivenLevel() throws OutOfRangeException
    {
        final LevelLoader loader = new LevelLoader();
        loader.load(1);
        
        assertEquals(30, loader.getTimeLimit());
        assertEquals(3, loader.getKillTarget());
        assertEquals(0.75f, loader.getAppearRatio(), 0f);
        assertEquals(0.5f, loader.getShootRatio(), 0f);
        assertEquals(0.2f, loader.getRunAwayRatio(), 0f);
        assertEquals(2, loader.getFloorCount());
        assertEquals(2, loader.getRoomCount(0));
        assertEquals(1, loader.getRoomCount(1));
        
        // getSprites takes the floor, then the room: level 1 has rooms 0 and 1 on floor 0 and only
        // room 0 on floor 1.
        final GameSprite[] first = loader.getSprites(0, 0);
        assertEquals(2, first.length);
        assertTrue(first[0] instanceof EnemySprite);
        assertEquals(40, first[0].getPosX());
        assertEquals(90, first[0].getPosY());
        assertEquals(24, first[0].getImage().getWidth());
        assertTrue(first[1] instanceof PlainSprite && !(first[1] instanceof EnemySprite));
        assertEquals(176, first[1].getImage().getWidth());
        
        assertEquals(100, loader.getSprites(0, 1)[0].getPosX());
        final GameSprite[] last = loader.getSprites(1, 0);
        assertEquals(1, last.length);
        assertEquals(120, last[0].getPosX());
        assertEquals(60, last[0].getPosY());
    }
    
    @Test
    public void loadStartsAfreshAndRoomCountChecksItsRange() throws OutOfRangeException
    {
        final LevelLoader loader = new LevelLoader();
        loader.load(1);
        // Loading level 0 after level 1 must keep nothing of level 1, which the single floor,
        // single room and three sprites check.
        loader.load(0);
        
        assertEquals(5, loader.getTimeLimit());
        assertEquals(1, loader.getFloorCount());
        assertEquals(1, loader.getRoomCount(0));
        assertEquals(3, loader.getSprites(0, 0).length);
        // Level 0 has one floor, so asking for floor 1's room count must throw.
        try
        {
            loader.getRoomCount(1);
            fail();
        }
        catch(final OutOfRangeException expected)
        {}
    }
}
