/*
 * Fixed texts that MenuModel joins into the score list's caption in its top states, as
 * MenuModelTest checks.
 */
package unnamed;

/**
 * Texts of the score list.
 */
public final class ScoreLabels
{
    public static final String headerText = "Top scores";
    public static final String lastScoreLabel = "Last score";
    public static final String topScoreLabel = "Your best";
    public static final String topErrorText = "The scores could not be loaded.";
    
    private ScoreLabels()
    {}
}
