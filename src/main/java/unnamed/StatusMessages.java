/*
 * Fixed captions that MenuModel shows for each check state of filterActions: start, success with
 * A, Y or N, and error.
 */
package unnamed;

/**
 * Captions of the version check's states.
 */
public final class StatusMessages
{
    public static final String checkStartText = "Checking for a new version...";
    public static final String checkSuccessAText = "The check is done.";
    public static final String checkSuccessYText = "A new version is available.";
    public static final String checkSuccessNText = "You have the latest version.";
    public static final String checkErrorText = "The version check failed.";
    
    private StatusMessages()
    {}
}
