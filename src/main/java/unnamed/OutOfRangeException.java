/*
 * Checked throwable, outside Exception, that getRoomCount throws for a bad floor.
 */
package unnamed;


public final class OutOfRangeException extends Throwable
{}
