/*
 * Loads a byte table from a bundled resource, unmasks it by XOR, and serves strings from it by
 * integer id through a 256-slot cache.
 */
package strings;

import java.io.InputStream;

public class StringDecoder
{

    public static final synchronized String getString(int i)
    {
        // The low byte picks the cache slot, and a different id in that slot replaces the entry;
        // for example, 0x1234 uses slot 0x34, reading the string at data[0x1234] with its length
        // at data[0x1233].
        int k = i & 0xff;
        if(keys[k] != i)
        {
            keys[k] = i;
            // Negative ids use only their low 16 bits as the offset.
            if(i < 0)
                i &= 0xffff;
            String s = (new String(data, i, data[i - 1] & 0xff)).intern(); 
            cache[k] = s;
        }
        return cache[k];
    }

    static String cache[] = new String[256];
    static int keys[] = new int[256];
    static byte data[];

    // Loads the XOR-masked string table from the bundled resource
    static 
    {
        try
        {
            InputStream inputstream = (new StringDecoder()).getClass().getResourceAsStream(new StringBuffer().append('I').append('.').append('g').append('i').append('f').toString());
            if(inputstream != null)
            {
                int length = inputstream.read() << 16 | inputstream.read() << 8 | inputstream.read();
                data = new byte[length];
                int offset = 0;
                // Each byte is XORed with the low byte of the three-byte length header read just
                // before.
                byte key = (byte)length;
                byte abyte0[] = data;
                while(length != 0)
                {
                    int count = inputstream.read(abyte0, offset, length);
                    if(count == -1)
                        break;
                    length -= count;
                    int end = count + offset;
                    for(; offset < end; offset++)
                        abyte0[offset] ^= key;

                }

                inputstream.close();
            }
        }
        catch(Exception _ex) { }
    }

}
