/*
 * Static text helpers. They split a string on a character, read an HTTP response into a string,
 * and read a classpath resource either as plain text or after decrypting it with ByteDecryptor.
 * The byte readers cast each byte straight to a char rather than decoding it through a charset.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class ResourceUtil
{
    /**
     * E.g. "a,,b" gives {"a","","b"}, "a," gives {"a",""}, and text without the separator gives a
     * one-element array.
     */
    public static final String[] split(String str, char c)
    {
        if(str.indexOf(c) == -1)
        {
            return new String[]{str};
        }
        else
        {	
            Vector v = new Vector();
            while(str.indexOf(c) != -1)
            {	
                // Moves the text before the separator into the list and drops everything through
                // the separator.
                v.addElement(str.substring(0,str.indexOf(c)));
                str = str.substring(str.indexOf(c)+1);
            }
            v.addElement(str);
            return toStringArray(v);
        }
    }
        
    private static String[] toStringArray(Vector v)
    {
        String[] s = new String[v.size()];
        for(int i = 0; i < v.size(); i++)
        {
            s[i] = (String)v.elementAt(i);
        }
        return s;
    }
    
    /**
     * Reads the whole response one byte at a time. Any failure, checked or not, is rethrown
     * unchanged through sneakyThrow.
     */
    public static String fetchUrl(final String url)
    {
        try
        {
            final HttpConnection connection =
                    (HttpConnection) Connector.open(url);
            final InputStream stream = connection.openInputStream();
            final StringBuffer buffer = new StringBuffer();
            int data;
    
            while((data = stream.read()) != -1 )
            {
                buffer.append((char)data);
            }
            stream.close();
            connection.close();
    
            return buffer.toString();
        }
        catch (Throwable e)
        {
            throw sneakyThrow(e);
        }
    
    }
    
    /**
     * A missing resource gives a null stream from getResourceAsStream, so read throws
     * NullPointerException.
     */
    public static String readResourceText(final String str) throws IOException
    {
        final InputStream in = ResourceUtil.class.getResourceAsStream(str);
                
        final StringBuffer buff = new StringBuffer();
        int ch;
        while((ch = in.read()) != -1)
        {
            buff.append((char)ch);
        }
        in.close();
        
        return buff.toString();
    }
    
    /**
     * Collects every byte, decrypts the full array with a fixed key, and builds the String with
     * the platform default encoding.
     */
    public static String readResourceDecrypted(final String str) throws IOException
    {
        final InputStream in = ResourceUtil.class.getResourceAsStream(str);
                    
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int ch;
        while((ch = in.read()) != -1)
        {
            out.write(ch);
        }
        in.close();
        out.close();
        
        final ByteDecryptor decryptor = new ByteDecryptor("CONFIG_KEY_PLACEHOLDER".getBytes());
        return new String(decryptor.decrypt(out.toByteArray()));
    }
        
    /**
     * T is erased, so the cast is unchecked and the original throwable, even a checked one,
     * propagates. The method never returns; its return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T
    {
        throw (T)t;
    }

}
