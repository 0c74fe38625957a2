package com.aspose.slides.internal.net;

/**
 * An IPv6 address as eight 16-bit words in host order, with a scope id. Parses the text forms of
 * RFC 4291 (with "::" and a trailing dotted IPv4 part, and a numeric "%scope" suffix) and formats
 * in the compressed form of RFC 5952.
 */
class Ipv6Address
{
    private final int[] address;
    private long scopeId;

    Ipv6Address(int[] address)
    {
        if (address == null || address.length != 8)
        {
            throw new IllegalArgumentException("address");
        }
        this.address = address.clone();
    }

    /**
     * A copy of the eight words, each in the range 0 to 0xFFFF.
     */
    public int[] getAddress()
    {
        return address.clone();
    }

    public long getScopeId()
    {
        return scopeId;
    }

    public void setScopeId(long value)
    {
        scopeId = value;
    }

    /**
     * Parses ipString; on success result[0] holds the address, otherwise null and false is
     * returned.
     */
    public static boolean tryParse(String ipString, Ipv6Address[] result)
    {
        result[0] = parse(ipString);
        return result[0] != null;
    }

    private static Ipv6Address parse(String text)
    {
        if (text == null)
        {
            return null;
        }

        long scope = 0;
        int percent = text.indexOf('%');
        if (percent >= 0)
        {
            String scopeText = text.substring(percent + 1);
            if (scopeText.length() == 0 || scopeText.length() > 10)
            {
                return null;
            }
            for (int i = 0; i < scopeText.length(); i++)
            {
                char c = scopeText.charAt(i);
                if (c < '0' || c > '9')
                {
                    return null;
                }
                scope = scope * 10 + (c - '0');
            }
            if (scope > 0xFFFFFFFFL)
            {
                return null;
            }
            text = text.substring(0, percent);
        }

        int[] words = new int[8];
        int gap = text.indexOf("::");
        if (gap >= 0)
        {
            // Only one "::" is allowed, and it stands for at least one zero word.
            if (text.indexOf("::", gap + 1) >= 0)
            {
                return null;
            }
            int[] head = parseGroups(text.substring(0, gap), false);
            int[] tail = parseGroups(text.substring(gap + 2), true);
            if (head == null || tail == null || head.length + tail.length > 7)
            {
                return null;
            }
            System.arraycopy(head, 0, words, 0, head.length);
            System.arraycopy(tail, 0, words, 8 - tail.length, tail.length);
        }
        else
        {
            int[] all = parseGroups(text, true);
            if (all == null || all.length != 8)
            {
                return null;
            }
            words = all;
        }

        Ipv6Address parsed = new Ipv6Address(words);
        parsed.setScopeId(scope);
        return parsed;
    }

    /**
     * Parses colon-separated hex groups; an empty text gives no words. Where allowIpv4 is set, the
     * last group may be a dotted IPv4 address, which gives two words.
     */
    private static int[] parseGroups(String text, boolean allowIpv4)
    {
        if (text.length() == 0)
        {
            return new int[0];
        }

        String[] groups = text.split(":", -1);
        int[] words = new int[groups.length + 1];
        int count = 0;
        for (int g = 0; g < groups.length; g++)
        {
            String group = groups[g];
            if (allowIpv4 && g == groups.length - 1 && group.indexOf('.') >= 0)
            {
                long v4 = parseDottedIpv4(group);
                if (v4 < 0)
                {
                    return null;
                }
                words[count++] = (int) (v4 >> 16);
                words[count++] = (int) (v4 & 0xFFFF);
                continue;
            }
            if (group.length() == 0 || group.length() > 4)
            {
                return null;
            }
            int value = 0;
            for (int i = 0; i < group.length(); i++)
            {
                int digit = Character.digit(group.charAt(i), 16);
                if (digit < 0)
                {
                    return null;
                }
                value = (value << 4) | digit;
            }
            words[count++] = value;
        }
        if (count > 8)
        {
            return null;
        }
        int[] trimmed = new int[count];
        System.arraycopy(words, 0, trimmed, 0, count);
        return trimmed;
    }

    /**
     * Four decimal parts of 0 to 255 each; returns the 32-bit value, or -1 when the text is not of
     * that form.
     */
    private static long parseDottedIpv4(String text)
    {
        String[] parts = text.split("\\.", -1);
        if (parts.length != 4)
        {
            return -1;
        }
        long result = 0;
        for (String part : parts)
        {
            if (part.length() == 0 || part.length() > 3)
            {
                return -1;
            }
            int value = 0;
            for (int i = 0; i < part.length(); i++)
            {
                char c = part.charAt(i);
                if (c < '0' || c > '9')
                {
                    return -1;
                }
                value = value * 10 + (c - '0');
            }
            if (value > 255)
            {
                return -1;
            }
            result = (result << 8) | value;
        }
        return result;
    }

    /**
     * Lower-case hex words with the longest run of two or more zero words (the first of equal
     * runs) written as "::". IPv4-mapped and IPv4-compatible addresses end in dotted form. A
     * non-zero scope id follows after '%'.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        boolean leadingZeros = address[0] == 0 && address[1] == 0 && address[2] == 0
                && address[3] == 0 && address[4] == 0;
        boolean mapped = leadingZeros && address[5] == 0xFFFF;
        boolean compatible = leadingZeros && address[5] == 0 && address[6] != 0;
        int hexWords = (mapped || compatible) ? 6 : 8;

        int bestStart = -1;
        int bestLength = 1;
        for (int i = 0; i < hexWords; )
        {
            if (address[i] != 0)
            {
                i++;
                continue;
            }
            int start = i;
            while (i < hexWords && address[i] == 0)
            {
                i++;
            }
            if (i - start > bestLength)
            {
                bestStart = start;
                bestLength = i - start;
            }
        }

        for (int i = 0; i < hexWords; i++)
        {
            if (i == bestStart)
            {
                sb.append("::");
                i += bestLength - 1;
                continue;
            }
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ':')
            {
                sb.append(':');
            }
            sb.append(Integer.toHexString(address[i] & 0xFFFF));
        }

        if (hexWords == 6)
        {
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ':')
            {
                sb.append(':');
            }
            sb.append((address[6] >> 8) & 0xFF).append('.').append(address[6] & 0xFF).append('.')
                    .append((address[7] >> 8) & 0xFF).append('.').append(address[7] & 0xFF);
        }

        if (scopeId != 0)
        {
            sb.append('%').append(scopeId);
        }
        return sb.toString();
    }
}
