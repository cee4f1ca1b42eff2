package unnamed;

import java.io.IOException;

/**
 * Decrypts /res/config.enc, the game's settings hidden from a reader. That decoding is not part of
 * this source: decrypt always fails, so GameConfig cannot be built here.
 */
final class ByteDecryptor
{
    ByteDecryptor(final byte[] key)
    {
        super();
    }
    
    byte[] decrypt(final byte[] data) throws IOException
    {
        throw new IOException("config.enc is not decoded in this source.");
    }
}
