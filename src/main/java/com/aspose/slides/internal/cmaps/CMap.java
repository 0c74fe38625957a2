package com.aspose.slides.internal.cmaps;

import com.aspose.slides.Collections.Generic.KeyValuePair;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A ToUnicode CMap (PDF specification 9.10.3): the text each character code of a font stands for,
 * read from the bfchar and bfrange sections of the CMap program.
 */
public class CMap
{
    // Keyed by byte count (high 32 bits) and code, so that <20> and <0020> stay apart.
    private final Map<Long, String> byLengthAndCode = new HashMap<Long, String>();
    private final Map<Integer, String> byCode = new HashMap<Integer, String>();
    private final List<KeyValuePair<Integer, Integer>> entries = new ArrayList<KeyValuePair<Integer, Integer>>();
    private int spaceCode = -1;

    /**
     * Parses the decoded bytes of a CMap stream.
     */
    public CMap(byte[] program)
    {
        parse(tokenize(new String(program, StandardCharsets.ISO_8859_1)));
    }

    /**
     * Pairs of code (key) and Unicode value (value) for the codes that stand for one UTF-16 unit,
     * in the order the program gives them.
     */
    public final Iterable<KeyValuePair<Integer, Integer>> getEntries()
    {
        return entries;
    }

    /**
     * The code that stands for a space, or -1 when no code does.
     */
    public final int getSpaceCode()
    {
        return spaceCode;
    }

    /**
     * The text of the code made of count bytes from offset (big-endian), or null when the CMap
     * does not map it.
     */
    public final String lookup(byte[] data, int offset, int count)
    {
        int code = 0;
        for (int i = 0; i < count; i++)
            code = (code << 8) | (data[offset + i] & 0xFF);
        return byLengthAndCode.get(key(count, code));
    }

    /**
     * The text of the code whatever its byte count, or null when the CMap does not map it.
     */
    public final String lookup(int code)
    {
        return byCode.get(code);
    }

    private static long key(int length, int code)
    {
        return ((long) length << 32) | (code & 0xFFFFFFFFL);
    }

    private void add(int length, int code, String text)
    {
        byLengthAndCode.put(key(length, code), text);
        byCode.put(code, text);
        if (text.length() == 1)
            entries.add(new KeyValuePair<Integer, Integer>(Integer.valueOf(code), Integer.valueOf(text.charAt(0))));
        if (spaceCode < 0 && " ".equals(text))
            spaceCode = code;
    }

    private void parse(List<String> tokens)
    {
        for (int i = 0; i < tokens.size(); i++)
        {
            String t = tokens.get(i);
            if ("beginbfchar".equals(t))
            {
                i++;
                while (i + 1 < tokens.size() && !"endbfchar".equals(tokens.get(i)))
                {
                    String src = tokens.get(i);
                    String dst = tokens.get(i + 1);
                    if (isHex(src) && isHex(dst))
                        add(byteCount(src), hexValue(src), hexText(dst));
                    i += 2;
                }
            }
            else if ("beginbfrange".equals(t))
            {
                i++;
                while (i + 2 < tokens.size() && !"endbfrange".equals(tokens.get(i)))
                {
                    String lo = tokens.get(i);
                    String hi = tokens.get(i + 1);
                    String dst = tokens.get(i + 2);
                    i += 3;
                    if (!isHex(lo) || !isHex(hi))
                        continue;
                    int length = byteCount(lo);
                    int first = hexValue(lo);
                    int last = hexValue(hi);
                    if ("[".equals(dst))
                    {
                        // One destination string per code of the range.
                        int code = first;
                        while (i < tokens.size() && !"]".equals(tokens.get(i)))
                        {
                            if (isHex(tokens.get(i)) && code <= last)
                                add(length, code++, hexText(tokens.get(i)));
                            i++;
                        }
                        i++;
                    }
                    else if (isHex(dst))
                    {
                        // The last UTF-16 unit of the destination is incremented along the range.
                        String base = hexText(dst);
                        if (base.length() == 0)
                            continue;
                        String prefix = base.substring(0, base.length() - 1);
                        char start = base.charAt(base.length() - 1);
                        for (int code = first; code <= last && code - first <= 0xFFFF; code++)
                            add(length, code, prefix + (char) (start + code - first));
                    }
                }
            }
        }
    }

    private static boolean isHex(String token)
    {
        return token.startsWith("<") && token.endsWith(">") && !token.startsWith("<<");
    }

    private static String hexDigits(String token)
    {
        String digits = token.substring(1, token.length() - 1);
        // An odd digit count is completed with a trailing 0, as in hexadecimal strings.
        return digits.length() % 2 == 1 ? digits + "0" : digits;
    }

    private static int byteCount(String token)
    {
        return Math.max(1, hexDigits(token).length() / 2);
    }

    private static int hexValue(String token)
    {
        String digits = hexDigits(token);
        return digits.length() == 0 ? 0 : (int) Long.parseLong(digits, 16);
    }

    // Destination strings are UTF-16BE.
    private static String hexText(String token)
    {
        String digits = hexDigits(token);
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        return new String(bytes, StandardCharsets.UTF_16BE);
    }

    // Splits the program into hexadecimal strings (whitespace removed), brackets and other words;
    // comments, literal strings and dictionaries' delimiters are skipped.
    private static List<String> tokenize(String text)
    {
        List<String> tokens = new ArrayList<String>();
        int n = text.length();
        int i = 0;
        while (i < n)
        {
            char c = text.charAt(i);
            if (Character.isWhitespace(c) || c == 0)
                i++;
            else if (c == '%')
            {
                while (i < n && text.charAt(i) != '\n' && text.charAt(i) != '\r')
                    i++;
            }
            else if (c == '<' && i + 1 < n && text.charAt(i + 1) == '<')
            {
                tokens.add("<<");
                i += 2;
            }
            else if (c == '>' && i + 1 < n && text.charAt(i + 1) == '>')
            {
                tokens.add(">>");
                i += 2;
            }
            else if (c == '<')
            {
                StringBuilder hex = new StringBuilder("<");
                i++;
                while (i < n && text.charAt(i) != '>')
                {
                    char h = text.charAt(i++);
                    if (Character.digit(h, 16) >= 0)
                        hex.append(h);
                }
                i++;
                tokens.add(hex.append('>').toString());
            }
            else if (c == '(')
            {
                // Literal strings (such as the CMap name in CIDSystemInfo) are not mapping data.
                int depth = 0;
                do
                {
                    char l = text.charAt(i);
                    if (l == '\\')
                        i++;
                    else if (l == '(')
                        depth++;
                    else if (l == ')')
                        depth--;
                    i++;
                }
                while (i < n && depth > 0);
            }
            else if (c == '[' || c == ']' || c == '{' || c == '}')
            {
                tokens.add(String.valueOf(c));
                i++;
            }
            else
            {
                int start = i;
                while (i < n && !Character.isWhitespace(text.charAt(i)) && "[]<>(){}/%".indexOf(text.charAt(i)) < 0)
                    i++;
                if (i == start)
                    i++;
                tokens.add(text.substring(start, i));
            }
        }
        return tokens;
    }
}
