package unnamed;

/**
 * One font as the config names it; GameConfig builds the font from it on first request.
 */
final class FontEntry
{
    String name;
    String type;
    String pngFile;
    String indexFile;
    
    FontEntry()
    {
        super();
    }
}
