/*
 * Stand-in for the game's outside framework: only what the game calls. One Framework, whose
 * storage keeps string values by key in memory.
 */
package com.jarbull.jbf;

import java.util.Hashtable;

public final class Framework
{
    private static final Framework instance = new Framework();
    
    public final Storage storage = new Storage();
    
    private Framework()
    {}
    
    public static Framework getInstance()
    {
        return instance;
    }
    
    public static final class Storage
    {
        private final Hashtable values = new Hashtable();
        
        /**
         * Returns what was stored under the key, or null.
         */
        public String getValue(final String key)
        {
            return (String)values.get(key);
        }
        
        public void setValue(final String key, final String value)
        {
            values.put(key, value);
        }
    }
}
