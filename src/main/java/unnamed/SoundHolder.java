package unnamed;

/**
 * Holds the one SoundManager that SoundManager.getInstance hands out.
 */
final class SoundHolder
{
    private static final SoundManager instance = new SoundManager();
    
    private SoundHolder()
    {}
    
    static SoundManager getInstance()
    {
        return instance;
    }
}
