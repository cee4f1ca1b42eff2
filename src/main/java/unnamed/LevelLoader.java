/*
 * Builds a level's data by slicing raw text instead of using an XML parser. load picks one
 * <screen>, reads its objective and ratios, and then walks its floors, rooms and layers
 * recursively. The counts grow as elements are met. Each layer's sprite is stored under a text key
 * built from the floor, room and layer indexes, and getSprites rebuilds the same key to read it
 * back.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Reads one level from /res/game.xml: its objective, its ratios and its sprites. floorCount
 * counts the <floor> elements of the chosen level, roomCounts[k] counts the <room> elements in
 * the k-th of them, and layerCounts holds each room's <layer> count in document order.
 */
public final class LevelLoader
{
    /**
     * The index is the recursion depth in parseElements: 0 is screen, 1 floor, 2 room and 3 layer.
     */
    private final static String[] TAG_NAMES =
    {
    	"screen",
        "floor",
        "room",
        "layer",
    };
    
    /**
     * Zero-based index of the <screen> that load selects; parseElements counts down from it.
     */
    private int currentLevel;

    private int floorCount;
    private int[] roomCounts;
    private int[] layerCounts;
    /**
     * Keys are the floor, room and layer indexes joined as decimal text, e.g. floor 1, room 0,
     * layer 2 gives "102".
     */
    private Hashtable sprites;

    private int killTarget;
    private int timeLimit;
    
    /**
     * reset leaves the three ratios untouched, so they keep the previous level's values until a
     * new screen sets them.
     */
    private float appearRatio;
    private float shootRatio;
    private float runAwayRatio;
    
    public LevelLoader()
    {
        super();
        reset();
    }

    private void reset()
    {
        floorCount = 0;
        roomCounts = new int[0];
        layerCounts = new int[0];
        sprites = new Hashtable();
        
        timeLimit = 0;
        killTarget = 0;
    }
    
    public final int getFloorCount()
    {
        return floorCount;
    }
    
    /**
     * Turns an array bounds error into the checked OutOfRangeException. Before any successful load
     * roomCounts is empty, so every floor throws.
     */
    public final int getRoomCount(int floor) throws OutOfRangeException
    {
        try
        {
            return roomCounts[floor];
        }
        catch(final ArrayIndexOutOfBoundsException e)
        {
            throw new OutOfRangeException();
        }
    }
    
    /**
     * Layer counts are stored flat across floors, so the room's slot is the sum of room counts of
     * all earlier floors plus room. E.g. room counts {2,3}: floor 1, room 1 reads
     * layerCounts[3].
     */
    public final GameSprite[] getSprites(final int floor, final int room)
    {
        int idx = 0;
        for(int i = 0; i < floor; i ++)
        {
            idx +=  roomCounts[i];
        }

        // Unlike getRoomCount, an out-of-range floor or room surfaces here as
        // ArrayIndexOutOfBoundsException. The array length is that room's layer count.
        final GameSprite[] sprs = new GameSprite[layerCounts[idx + room]];
        for(int i = sprs.length - 1; i >= 0; i--)
        {
            // Same key shape as the one written while parsing layers; a missing key leaves null in
            // that slot.
            sprs[i] = (GameSprite)sprites.get(floor +""+ room +""+ i);
        }
        
        return sprs;
    }
    
    public final int getKillTarget()
    {
        return killTarget;
    }
    
    public final int getTimeLimit()
    {
        return timeLimit;
    }
    
    public final float getAppearRatio()
    {
        return appearRatio;
    }
    
    public final float getRunAwayRatio()
    {
        return runAwayRatio;
    }
    
    public final float getShootRatio()
    {
        return shootRatio;
    }

    public final void load(final int level)
    {
        // Set before parsing, because parseElements reads it to choose the screen.
        currentLevel = level;
        reset();
        
        
        try
        {
            final String gameXml = ResourceUtil.readResourceText("/res/game.xml");
            // Only the text from the first <screens> through its closing tag is walked, starting
            // at depth 0.
            parseElements(  gameXml.substring(
                  gameXml.indexOf("<screens>"),
                  gameXml.indexOf("</screens>") + "</screens>".length()),
                0);
        }
        catch(final Exception e)
        {
        	// Any exception, e.g. a missing resource or tag, is printed and swallowed, so whatever
        	// was parsed before the failure stays in place.
        	e.printStackTrace();
        }
    }
    
    /**
     * Recursive descent: TAG_NAMES[depth] names the element walked at this depth, and each match's
     * text is passed one depth deeper.
     */
    private void parseElements(final String str, final int depth)
    {
    	// Local to each call and used only at depth 0.
    	int levelsLeft = currentLevel;
    	final String startTag = "<" + TAG_NAMES[depth] + ">";
    	final String endTag = "</" + TAG_NAMES[depth] + ">";
    	String s = str;
    	// Each pass takes the slice from the first start tag to the first end tag, and the end of
    	// the loop then drops text through that end tag, so sibling elements are visited in order.
    	while(s.indexOf(endTag) != -1)
        {
    		final String text =
                s.substring(
                    s.indexOf(startTag), s.indexOf(endTag) + endTag.length());
    		
    		switch(depth)
            {
        	case 0:
        		// Post-decrement: the screen parsed is the one where the counter was 0 before
        		// decrementing, e.g. level 2 picks the third screen. Later screens go below zero
        		// and are skipped.
        		if(levelsLeft-- == 0)
                {
                	final String objective =
                        text.substring(
                            text.indexOf("<objective>"),
                            text.indexOf("</objective>") + "</objective>".length());
                	
                	// getXmlInt gives 0 when a tag is missing or is not an integer.
                	timeLimit = SceneLayer.getXmlInt(objective, "time_sec");
                	killTarget = SceneLayer.getXmlInt(objective, "kill");
                	
                	final String ratios =
                        text.substring(
                            text.indexOf("<ratios>"),
                            text.indexOf("</ratios>") + "</ratios>".length());
                	
                	// parseFloat throws on a missing ratio tag; load catches it, so this screen's
                	// floors are then not parsed.
                	appearRatio = Float.parseFloat(SceneLayer.getXmlText(ratios, "appear"));
                	shootRatio = Float.parseFloat(SceneLayer.getXmlText(ratios, "shoot"));
                	runAwayRatio = Float.parseFloat(SceneLayer.getXmlText(ratios, "run_away"));
                	
                	parseElements(text, 1);
                }
        		break;
                
        	case 1:
        		// Adds a zero slot to roomCounts for this element.
        		final int[] tmp = new int[roomCounts.length + 1];
                System.arraycopy(roomCounts, 0, tmp, 0, roomCounts.length);
                roomCounts = tmp;
        		
        		parseElements(text, 2);
                // Advanced only after the rooms are parsed, because they index
                // roomCounts[floorCount].
                floorCount ++;
        		break;
                
        	case 2:
        		// Appends a zero slot at the end for this room; its layers increment that last
        		// slot.
        		final int[] tmp1 = new int[layerCounts.length + 1];
                System.arraycopy(layerCounts, 0, tmp1, 0, layerCounts.length);
                layerCounts = tmp1;
        		
        		parseElements(text, 3);
                
                // Advanced only after the layers are parsed, because their keys use
                // roomCounts[floorCount] as the current room index.
                roomCounts[floorCount] ++;
        		break;
                
        	case 3:
        		// Parsed from the remaining text, whose first layer is the current one.
        		final GameSprite gs = parseSprite(s);

                // E.g. floorCount 2, roomCounts[2] = 1 and a last layer count of 0 give the key
                // "210".
                sprites.put(
                    floorCount +""+ roomCounts[floorCount] +""+
                        layerCounts[layerCounts.length-1], gs);
                
        		// Moves to the next layer index for this room after storing.
        		layerCounts[layerCounts.length-1] ++;
        		break;
        	default:
            }
    		
    		s = s.substring(s.indexOf(endTag) + endTag.length());
        }
    }
    
    private static GameSprite parseSprite(final String str)
    {
    	// "enemy" in any letter case makes an EnemySprite; any other type makes a PlainSprite.
    	final String type = SceneLayer.getXmlText(str, "type");
    	GameSprite sprite;
    	if(type.equalsIgnoreCase("enemy"))
        {
    		sprite = new EnemySprite();
            
    		// Both extra images share one try block, so a failed dead image also skips the fire
    		// image.
    		try
            {
    			((EnemySprite)sprite).setDeadImage(Image.createImage(SceneLayer.getXmlText(str, "dead_image")));
    			((EnemySprite)sprite).setFireImage(Image.createImage(SceneLayer.getXmlText(str, "fire_image")));
    		}
            catch(final IOException e)
            {
                e.printStackTrace();
            }
        }
    	else
        {
    		sprite = new PlainSprite();
    	}
    	
        try
        {
            // If loading fails, the image stays unset and the sprite is still returned.
            sprite.setImage(
                Image.createImage(SceneLayer.getXmlText(str, "image")));
        }
        catch(final IOException e)
        {
            e.printStackTrace();
        }
        // A missing or non-integer x or y yields 0.
        sprite.setPosX(SceneLayer.getXmlInt(str, "x"));
        sprite.setPosY(SceneLayer.getXmlInt(str, "y"));
        
        return sprite;
    }
}
