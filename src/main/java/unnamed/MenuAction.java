package unnamed;

/**
 * An action that a menu offers. The condition names what it does, such as "VN:M0" or
 * "GO:download"; the required key, when not null, must hold a value in storage for the action to
 * show.
 */
public final class MenuAction
{
    private final String condition;
    private final String requiredKey;
    
    public MenuAction(final String condition, final String requiredKey)
    {
        super();
        this.condition = condition;
        this.requiredKey = requiredKey;
    }
    
    public final String getCondition()
    {
        return condition;
    }
    
    public final String getRequiredKey()
    {
        return requiredKey;
    }
}
