/*
 * Reads the game's settings once, in the constructor, from an encrypted config resource. It tries
 * /res/config.enc first and /config.enc second, then uses SceneLayer.getXmlText to pull out the
 * domain, the game id and three version strings. Each <font> block becomes a FontEntry in
 * fontEntries, keyed by its name. getFont builds fonts lazily into fontCache and keeps them until
 * clearFontCache. The server URL and client id are held exactly as the constructor receives them.
 */
package unnamed;

import java.util.Hashtable;



public final class GameConfig
{
    private String domain;
    private String serverUrl;
    private String clientId;
    private String gameId;
    private String jbfVersion;
    private String coreVersion;
    private String gameVersion;

    /**
     * Maps a font name to its parsed FontEntry. It is filled only in parseConfig; a later block
     * with the same name replaces an earlier one.
     */
    private Hashtable fontEntries = new Hashtable();
    /**
     * Maps a font name to its built GameFont. Entries are added by loadFont and dropped only by
     * clearFontCache.
     */
    private Hashtable fontCache = new Hashtable();
    
    public GameConfig(String serverUrl, String clientId)
    {
        super();
        this.serverUrl = serverUrl;
        this.clientId = clientId;

        parseConfig();
    }

    private void parseConfig()
    {
        String xmlContent = null;

        try
        {
            // Any exception from this read, including a missing resource, falls through to the
            // second path.
            xmlContent = ResourceUtil.readResourceDecrypted("/res/config.enc");
        }
        catch(final Exception e)
        {
            try
            {
                xmlContent = ResourceUtil.readResourceDecrypted("/config.enc");
            }
            catch(final Exception e1)
            {
                e1.printStackTrace();
            }
        }
        
        domain = SceneLayer.getXmlText(xmlContent, "domain");
        gameId = SceneLayer.getXmlText(xmlContent, "game_id");
        
        jbfVersion = SceneLayer.getXmlText(xmlContent, "jbf_version");
        coreVersion = SceneLayer.getXmlText(xmlContent, "core_version");
        gameVersion = SceneLayer.getXmlText(xmlContent, "game_version");
        
        String remainingXml = xmlContent;
        
        final String fontSuffix = "</font>";
        final String fontPrefix = "<font>";
        	
        // Each pass slices from the first <font> to the first </font>, then drops everything
        // through that </font>, so blocks are taken in document order.
        while(remainingXml.indexOf(fontSuffix) != -1)
        {
        	final String token =
                remainingXml.substring(
                    remainingXml.indexOf(fontPrefix),
                    remainingXml.indexOf(fontSuffix) + fontSuffix.length());
        	remainingXml =
                remainingXml.substring(
                    remainingXml.indexOf(fontSuffix) + fontSuffix.length());
        	
        	final FontEntry fe = new FontEntry();
        	fe.name = SceneLayer.getXmlText(token, "name");
        	fe.type = SceneLayer.getXmlText(token, "type");
        	fe.pngFile = SceneLayer.getXmlText(token, "png_file");
        	fe.indexFile = SceneLayer.getXmlText(token, "index_file");

        	fontEntries.put(fe.name, fe);
        }
    }

    private void loadFont(final String fontName)
    {
        final FontEntry e;
        // An unknown name is reported as a NullPointerException, which getFont catches to trigger
        // its fallback.
        if((e = (FontEntry)fontEntries.get(fontName)) == null)
        {
            throw new NullPointerException("Font doesn't exits.");
        }
        // "HEX" matches in any letter case and builds a HexFont; any other type value, including a
        // missing one, builds a RasterFont.
        if(e.type.equalsIgnoreCase("HEX"))
        {
            fontCache.put(fontName, new HexFont(e.pngFile, e.indexFile));
        }
        else
        {
        	fontCache.put(fontName, new RasterFont(e.pngFile, e.indexFile));
        }
    }
    
    public final String getDomain()
    {
        return domain;
    }
    
    public final String getServerUrl()
    {
        return serverUrl;
    }
    
    public final String getClientId()
    {
        return clientId;
    }
    
    public final String getGameId()
    {
        return gameId;
    }
    
    public final String getCoreVersion()
    {
        return coreVersion;
    }
    
    public final String getGameVersion()
    {
        return gameVersion;
    }
    
    public final String getJbfVersion()
    {
        return jbfVersion;
    }
    
    public final GameFont getFont(String fontName)
    {
        // The cache is keyed by the requested name. An unknown name is never cached itself, so
        // every request for it repeats the fallback and rebuilds the fallback font.
        if(!fontCache.containsKey(fontName))
        {
        	try
            {
        		loadFont(fontName);
            }
        	catch(final NullPointerException e)
            {
        		// Unknown font: fall back to the first configured one.
        		fontName = ((FontEntry)fontEntries.elements().nextElement()).name;
        		// With no font entries at all, nextElement throws NoSuchElementException, and it
        		// escapes this method.
        		loadFont(fontName);
            }
        }
        
        return (GameFont)fontCache.get(fontName);
    }

    
    public final void clearFontCache()
    {
        // After clearing, the next getFont for each name builds a new font object.
        fontCache.clear();
    }
}
