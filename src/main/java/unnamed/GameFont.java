package unnamed;

/**
 * A font that GameConfig builds from a PNG file and its index file. Nothing draws with a font in
 * these files yet.
 */
public abstract class GameFont
{}
