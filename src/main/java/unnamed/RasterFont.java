package unnamed;

/**
 * The font of every type other than HEX.
 */
public final class RasterFont extends GameFont
{
    public RasterFont(final String pngFile, final String indexFile)
    {
        super();
    }
}
