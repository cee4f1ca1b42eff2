package unnamed;

/**
 * The font of type HEX.
 */
public final class HexFont extends GameFont
{
    public HexFont(final String pngFile, final String indexFile)
    {
        super();
    }
}
