package unnamed;

/**
 * An element that a menu holds beside its actions.
 */
public class MenuItem
{}
