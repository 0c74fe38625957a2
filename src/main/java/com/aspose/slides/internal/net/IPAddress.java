/*
 * Holds an IPv4 address as a long, lowest byte first, or an IPv6 address as eight 16-bit words
 * kept byte-swapped, tagged by address family 2 or 23 respectively. Parsing tries IPv4 first and
 * falls back to IPv6 through Ipv6Address, and toString, equals and hashCode branch on the family
 * the same way. The public constants are parsed during class initialization.
 */
package com.aspose.slides.internal.net;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.sockets.SocketException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.LongHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.StructAttribute;

@StructAttribute
public class IPAddress
{
    /**
     * Exchanges the two bytes of a 16-bit value, e.g. 0x1234 becomes 0x3412; the masks drop sign
     * bits carried in by the shifts.
     */
    private static short swapBytes(short value)
    {
        return (short)(((value >> 8) & (short)0xff) | ((value << 8) & (short)0xff00));
    }

    public static short hostToNetworkOrder(short val)
    {
        return swapBytes(val);
    }

    /**
     * The swap is its own inverse, so converting back uses the same operation as
     * hostToNetworkOrder.
     */
    public static short networkToHostOrder(short val)
    {
        return swapBytes(val);
    }

    public IPAddress(long address)
    {
        this.address = address;
        addressFamily = 2;
    }

    /**
     * Keeps the given array and rewrites its first eight entries in place with swapped bytes, so
     * the caller's array changes and must hold at least eight words.
     */
    IPAddress(int[] address, long scopeid)
    {
        this.words = address;

        int i;
        for (i = 0; i < 8; i++)
        {
            this.words[i] = hostToNetworkOrder((short)(this.words[i] & 0xffff));
        }

        addressFamily = 23;
        this.scopeId = scopeid;
    }

    /**
     * Used only when the family is 2.
     */
    private long address;
    private int addressFamily;
    /**
     * Byte-swapped IPv6 words; left null for family 2.
     */
    private int[] words;
    private long scopeId;

    public static IPAddress any = new IPAddress(0);

    public static IPAddress broadcast = parse("255.255.255.255");

    public static IPAddress loopback = parse("127.0.0.1");

    public static IPAddress broadcastV4 = parse("255.255.255.255");

    public static IPAddress ipv6Any = parseIpv6("::");

    public static IPAddress ipv6Loopback = parseIpv6("::1");

    public static IPAddress ipv6None = parseIpv6("::");

    /**
     * Throws FormatException when neither the IPv4 nor the IPv6 parser accepts the text.
     */
    public static IPAddress parse(String ipString)
    {
        IPAddress[] _out = { null };
        boolean result = tryParse(ipString, _out);
        IPAddress ip = _out[0];

        if (result)
        {
            return ip;
        }
        else
        {
            throw new FormatException("An invalid IP address was specified.");
        }
    }

    /**
     * Null text throws ArgumentNullException instead of returning false; on failure address[0]
     * holds null.
     */
    public static boolean tryParse(String ipString, IPAddress[] address)
    {
        if (ipString == null)
        {
            throw new ArgumentNullException("ipString");
        }

        address[0] = parseIpv4(ipString);

        if (address[0] == null)
        {
            address[0] = parseIpv6(ipString);
        }

        return (address[0] == null)?false:true;
    }

    /**
     * Accepts one to four dot-separated parts in decimal, octal with a leading 0, or hex with 0x
     * and one or two digits, and the last part fills all remaining bytes: "127.1" puts 127 in byte
     * 0 and 1 in byte 3, giving 127.0.0.1.
     */
    private static IPAddress parseIpv4(String ipString)
    {
        // cut the string at the first space
        int pos = StringHelper.indexOf(ipString, ' ');

        if (pos != -1)
        {
            ipString = StringHelper.substring(ipString, 0, pos);
        }

        if (ipString.length() == 0)
        {
            return null;
        }

        if (ipString.charAt(ipString.length() - 1) == '.')
        {
            return null;
        }

        String[] parts = StringHelper.split(ipString, '.');

        // More than four parts cannot fit in 32 bits.
        if (parts.length > 4)
        {
            return null;
        }

        long result;

        result = 0;

        int i = 0;
        try
        {
            for (i = 0; i < parts.length; i++)
            {
                String unparsedPart = parts[i];
                long partVal = 0;

                // Only the 3- and 4-character forms take the hex path; "0x100" starts with '0' and
                // goes to the octal loop, where 'x' makes it fail.
                if ((unparsedPart.length() >= 3) && (unparsedPart.length() <= 4)
                        && (unparsedPart.charAt(0) == '0')
                        && ((unparsedPart.charAt(1) == 'x') || (unparsedPart.charAt(1) == 'X')))
                {
                    if (unparsedPart.length() == 3) // a single hex digit follows the prefix
                    {
                        partVal = (byte) Uri.fromHex(unparsedPart.charAt(2)) & 0xff;
                    }
                    else
                    {
                        // The first digit's value is shifted into the high nibble and the second
                        // ORed in as the low nibble, keeping a single byte.
                        partVal = (byte) ((Uri.fromHex(unparsedPart.charAt(2)) << 4) | Uri
                                .fromHex(unparsedPart.charAt(3))) & 0xff;
                    }
                }
                else
                {
                    if (unparsedPart.length() == 0)
                    {
                        return null; // empty part, e.g. IpString="1..2"
                    }
                    else if (unparsedPart.charAt(0) == '0')
                    {
                        // a leading '0' is parsed with the following loop as an octal
                        partVal = 0;

                        int k;
                        for (k = 1; k < unparsedPart.length(); k++)
                        {
                            if (!(('0' <= unparsedPart.charAt(k)) && (unparsedPart.charAt(k) <= '7'))) // character is not in '0'..'7'
                            {
                                return null;
                            }

                            // Each octal digit shifts the value left three bits, e.g. "017" gives
                            // 15; a lone "0" skips the loop and stays 0.
                            partVal = (partVal << 3) + unparsedPart.charAt(k) - '0';
                        }
                    }
                    else
                    {
                        partVal = LongHelper.parse(unparsedPart, 0);
                    }

                }

                if (i == parts.length - 1)
                {
                    // Try and use all remaining segments as part of the final value

                    if ((i != 0) && (partVal >= (256 << ((3 - i) * 8)))) // partVal doesn't fit in the remaining segments
                    {
                        return null;
                    }

                    // A lone part is limited only to 32 bits, e.g. "16909060" is accepted whole.
                    if (partVal > 0xFFFFFFFFL)
                    {
                        return null;
                    }

                    // Setting i to 3 makes the byte loop place this value's bytes from byte 3
                    // downward and also ends the outer loop.
                    i = 3; // all remaining segments have been included
                }
                else if (partVal >= 256) // part doesn't fit in a single byte: error
                {
                    return null;
                }

                // write bytes of partVal in the correct order to result. "Bytes" are
                // accessed by AND-ing and right-shifting partVal.
                // Index by i except the "last" value -- which may be multi-byte -- which
                // uses index 3:

                int bytesWritten = 0;
                while (partVal > 0)
                {
                    // Bytes fill from index i downward, so a trailing multi-byte value reads
                    // big-endian: the single part 0x01020304 formats as 1.2.3.4.
                    result |= ((partVal & 0xff) << ((i - bytesWritten) * 8));
                    partVal = partVal / 256;
                    bytesWritten += 1;
                }
            }
        }
        catch (com.aspose.slides.exceptions.Exception ex)
        {
            return null;
        }

        return new IPAddress(result);
    }

    private static IPAddress parseIpv6(String ipString)
    {
        Ipv6Address[] _out = { null };
        boolean result = Ipv6Address.tryParse(ipString, _out);
        Ipv6Address ipv6Address = _out[0];

        if (result)
        {
            return new IPAddress(ipv6Address.getAddress(), ipv6Address.getScopeId());
        }
        else
        {
            return null;
        }
    }

    long getAddressValue()
    {
        return address;
    }

    /**
     * Only family 23 has a scope id; any other family throws SocketException.
     */
    public long getScopeId()
    {
        if (addressFamily != 23)
        {
            throw new SocketException(10045);
        }

        return scopeId;
    }

    public int getAddressFamily()
    {
        return addressFamily;
    }

    @Override
    public String toString()
    {
        if (addressFamily == 2)
        {
            return formatIpv4(address);
        }
        else
        {
            // Works on a copy so the stored swapped words stay intact while they are swapped back
            // for formatting.
            int[] temp = TypeCasts.cast(words.clone(), int[].class);

            int i;
            for (i = 0; i < temp.length; i++)
            {
                temp[i] = networkToHostOrder((short)(temp[i] & 0xffff));
            }

            Ipv6Address ipv6Address = new Ipv6Address(temp);
            ipv6Address.setScopeId(getScopeId());
            return ipv6Address.toString();
        }
    }

    /**
     * Returns string representation of an IPv4 address from its long value.
     *
     * @param address address value, lowest byte first
     * @return String representation.
     */
    static String formatIpv4(long address)
    {
        // E.g. 0x0100007F formats as 127.0.0.1.
        StringBuilder sb = new StringBuilder(15);

        sb.append(LongHelper.format(address & 0xFF)).append(".");
        sb.append(LongHelper.format((address >> 8) & 0xFF)).append(".");
        sb.append(LongHelper.format((address >> 16) & 0xFF)).append(".");
        sb.append(LongHelper.format((address >> 24) & 0xFF));

        return sb.toString();
    }

    @Override
    public boolean equals(Object comparand)
    {
        IPAddress IPcomparand = ((comparand instanceof IPAddress) ? (IPAddress)comparand : null);
        if (IPcomparand != null)
        {
            // Different families never compare equal, even with matching values.
            if (getAddressFamily() != IPcomparand.getAddressFamily())
            {
                return false;
            }

            if (getAddressFamily() == 2)
            {
                return (address == IPcomparand.address) ? true : false;
            }
            else
            {
                int[] comparandWords = IPcomparand.words;

                int i;
                for (i = 0; i < 8; i++)
                {
                    if (words[i] != comparandWords[i])
                    {
                        return false;
                    }
                }
                return true;
            }
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        if (addressFamily == 2)
        {
            // The IPv4 hash is the low 32 bits of the address.
            return (int)address;
        }
        else
        {
            // Word pairs are packed into four ints and XORed with shifted copies, so equal word
            // arrays always give equal hashes.
            return HashCode(((words[0] & 0xFFFF) << 16) + (words[1] & 0xFFFF),
                    ((words[2] & 0xFFFF) << 16) + (words[3] & 0xFFFF),
                    ((words[4] & 0xFFFF) << 16) + (words[5] & 0xFFFF),
                    ((words[6] & 0xFFFF) << 16) + (words[7] & 0xFFFF));
        }
    }

    private static int HashCode(int i, int j, int k, int l)
    {
        return i ^ ((j << 13) | (j >> 19)) ^ ((k << 26) | (k >> 6)) ^ ((l << 7) | (l >> 25));
    }
}
