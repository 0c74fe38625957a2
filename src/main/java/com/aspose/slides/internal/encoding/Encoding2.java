/*
 * Maps Windows code page numbers and encoding names to JDK charsets, and wraps each charset in the
 * text-encoding calls the rest of the code uses. The static tables are filled once.
 * getEncoding(String) turns a name into a code page, and getEncoding(int) builds and caches one
 * instance per code page. The encoding and decoding overloads check their arrays and ranges, then
 * run through the private encode method, the private decode method or a String constructor. A
 * fresh JDK CharsetEncoder or CharsetDecoder is made for each call. Only an EncoderImpl or
 * StatefulDecoder passed in carries anything across calls: a held high surrogate, or the
 * unfinished bytes of a character.
 */
package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotSupportedException;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A character encoding identified by a Windows code page and served by the JDK charset for it.
 * Bytes that do not decode become U+FFFD and characters that do not encode become the charset's
 * replacement ('?' for the single-byte code pages), as the replacement fallback does. The default
 * encoding is UTF-8 without a preamble; {@link #getUtf8()} is UTF-8 with the EF BB BF preamble,
 * {@link #getUnicode()} is UTF-16 little-endian with FF FE.
 */
public class Encoding2 {
    /**
     * Holds the instances built by getEncoding(int), keyed by code page. The default instance and
     * the UTF-8 instance with a preamble live in their own fields instead.
     */
    private static final Map<Integer, Encoding2> byCodePage = new ConcurrentHashMap<Integer, Encoding2>();
    /**
     * Maps a code page to its JDK charset name, filled from the two parallel arrays below.
     * charsetFor reads it first, and getCodePage scans it to turn a JDK charset back into a code
     * page.
     */
    private static final Map<Integer, String> charsetNames = new ConcurrentHashMap<Integer, String>();
    /**
     * Maps an encoding name to a code page and is checked first by getCodePage. Keys must be
     * lowercase, because the name is lowercased with Locale.ROOT before the lookup.
     */
    private static final Map<String, Integer> dotNetNames = new ConcurrentHashMap<String, Integer>();

    /**
     * Filled lazily by getDefault and volatile, so a reading thread sees a fully built instance.
     * Two threads may each build one, but the two instances are equal, since equals compares only
     * the code page and the preamble flag.
     */
    private static volatile Encoding2 defaultEncoding;
    private static volatile Encoding2 utf8;

    static {
        // codePages[i] is served by the charset names[i], so both arrays must keep the same length
        // (72) and the same order. A shorter names array would make the loop below throw during
        // class initialization.
        int[] codePages = {
                1200, 1201, 12000, 12001, 20127, 28591, 65001,
                874, 932, 936, 949, 950, 1250, 1251, 1252, 1253, 1254, 1255, 1256, 1257, 1258, 1361,
                437, 737, 775, 850, 852, 855, 857, 858, 860, 861, 862, 863, 864, 865, 866, 869,
                10000, 10004, 10005, 10006, 10007, 10010, 10017, 10021, 10029, 10079, 10081, 10082, 20866, 21866,
                28592, 28593, 28594, 28595, 28596, 28597, 28598, 28599, 28603, 28605,
                20932, 20936, 50220, 50221, 50222, 50225, 51932, 51936, 51949, 54936};
        // Some names repeat here: ISO-2022-JP three times, and EUC-JP and GB2312 twice each. That
        // is why getCodePage skips some code pages when it maps a charset back.
        String[] names = {
                "UTF-16LE", "UTF-16BE", "UTF-32LE", "UTF-32BE", "US-ASCII", "ISO-8859-1", "UTF-8",
                "x-windows-874", "windows-31j", "GBK", "x-windows-949", "x-windows-950", "windows-1250",
                "windows-1251", "windows-1252", "windows-1253", "windows-1254", "windows-1255", "windows-1256",
                "windows-1257", "windows-1258", "x-Johab",
                "IBM437", "x-IBM737", "IBM775", "IBM850", "IBM852", "IBM855", "IBM857", "IBM00858", "IBM860",
                "IBM861", "IBM862", "IBM863", "IBM864", "IBM865", "IBM866", "IBM869",
                "x-MacRoman", "x-MacArabic", "x-MacHebrew", "x-MacGreek", "x-MacCyrillic", "x-MacRomania",
                "x-MacUkraine", "x-MacThai", "x-MacCentralEurope", "x-MacIceland", "x-MacTurkish", "x-MacCroatian",
                "KOI8-R", "KOI8-U",
                "ISO-8859-2", "ISO-8859-3", "ISO-8859-4", "ISO-8859-5", "ISO-8859-6", "ISO-8859-7", "ISO-8859-8",
                "ISO-8859-9", "ISO-8859-13", "ISO-8859-15",
                "EUC-JP", "GB2312", "ISO-2022-JP", "ISO-2022-JP", "ISO-2022-JP", "ISO-2022-KR", "EUC-JP", "GB2312",
                "EUC-KR", "GB18030"};
        for (int i = 0; i < codePages.length; i++) {
            charsetNames.put(codePages[i], names[i]);
        }
        // names whose meaning differs from the JDK charset of the same name
        dotNetNames.put("utf-16", 1200);
        dotNetNames.put("unicode", 1200);
        dotNetNames.put("ucs-2", 1200);
        dotNetNames.put("iso-10646-ucs-2", 1200);
        dotNetNames.put("unicodefffe", 1201);
        dotNetNames.put("utf-32", 12000);
        // These three names map to 932, which the table serves with windows-31j, not to a JDK
        // charset that bears one of these names.
        dotNetNames.put("shift_jis", 932);
        dotNetNames.put("shift-jis", 932);
        dotNetNames.put("sjis", 932);
        dotNetNames.put("ks_c_5601-1987", 949);
        dotNetNames.put("big5", 950);
        dotNetNames.put("gb2312", 936);
        dotNetNames.put("johab", 1361);
        dotNetNames.put("macintosh", 10000);
        dotNetNames.put("ascii", 20127);
        dotNetNames.put("latin1", 28591);
        dotNetNames.put("euc-jp", 51932);
        dotNetNames.put("euc-kr", 51949);
    }

    private final int codePage;
    private final Charset charset;
    /**
     * Decides whether getPreamble returns a byte order mark, and it is part of equals. encode
     * never writes these bytes, so a caller that wants them must write getPreamble() itself.
     */
    private final boolean emitPreamble;
    private DecoderFallback decoderFallback;
    private Encoding originalEncoding;

    /**
     * Through this constructor only the UTF-16 and UTF-32 pages get a preamble; 65001 does not.
     * charsetFor throws NotSupportedException for a code page the JVM cannot serve.
     */
    protected Encoding2(int codePage) {
        this(codePage, charsetFor(codePage), codePage == 1200 || codePage == 1201 || codePage == 12000
                || codePage == 12001);
    }

    protected Encoding2(int codePage, DecoderFallback decoderFallback, Encoding originalEncoding) {
        this(codePage);
        this.decoderFallback = decoderFallback;
        this.originalEncoding = originalEncoding;
    }

    /**
     * The encoding of a code page, with or without its preamble.
     */
    protected Encoding2(int codePage, boolean emitPreamble) {
        this(codePage, charsetFor(codePage), emitPreamble);
    }

    /**
     * Every constructor ends here. Java evaluates charsetFor(codePage) in the calling constructor
     * before this body runs, so an unsupported code page fails there first.
     */
    private Encoding2(int codePage, Charset charset, boolean emitPreamble) {
        if (codePage < 0) {
            throw new ArgumentOutOfRangeException("codepage", "Valid values are between 0 and 65535, inclusive.");
        }
        this.codePage = codePage;
        this.charset = charset;
        this.emitPreamble = emitPreamble;
    }

    /**
     * Code page 65000 gets the Utf7Charset class, and a table code page gets its table name. Any
     * other page tries windows-N, cpN, IBMN and x-IBMN in that order and takes the first name the
     * JVM supports. For 20273 it tries windows-20273, then cp20273, and so on.
     */
    private static Charset charsetFor(int codePage) {
        if (codePage == 65000) {
            return new Utf7Charset();
        }
        String name = charsetNames.get(codePage);
        if (name == null) {
            for (String candidate : new String[]{"windows-" + codePage, "cp" + codePage, "IBM" + codePage,
                    "x-IBM" + codePage}) {
                if (Charset.isSupported(candidate)) {
                    name = candidate;
                    break;
                }
            }
        }
        // Table names are checked as well, so a JVM that lacks a listed charset also gives
        // NotSupportedException.
        if (name == null || !Charset.isSupported(name)) {
            throw new NotSupportedException("No data is available for encoding " + codePage + ".");
        }
        return Charset.forName(name);
    }

    //region Static accessors

    /**
     * UTF-8 without a preamble; the default encoding.
     */
    public static Encoding2 getDefault() {
        // The volatile field is read once into a local, so the null check and the return see the
        // same instance.
        Encoding2 e = defaultEncoding;
        if (e == null) {
            // Built directly with UTF-8 and no preamble, bypassing charsetFor and the cache.
            // getEncoding(65001) builds a separate instance that still equals this one.
            e = new Encoding2(65001, Charset.forName("UTF-8"), false);
            defaultEncoding = e;
        }
        return e;
    }

    public static Encoding2 get_Default() {
        return getDefault();
    }

    public static Encoding2 getDefaultEncoding() {
        return getDefault();
    }

    public static Encoding2 defaultEncoding() {
        return getDefault();
    }

    /**
     * The default encoding, shared.
     */
    public static Encoding2 getInstance() {
        return getDefault();
    }

    /**
     * The default encoding.
     */
    public static Encoding2 getEncoding() {
        return getDefault();
    }

    /**
     * Encoding for XML text: UTF-8 without a preamble.
     */
    public static Encoding2 getXmlEncoding() {
        return getDefault();
    }

    /**
     * UTF-8 whose preamble is EF BB BF.
     */
    public static Encoding2 getUtf8() {
        Encoding2 e = utf8;
        if (e == null) {
            // Same code page as the default but with the preamble, so equals tells the two apart
            // while hashCode gives both 65001.
            e = new Encoding2(65001, Charset.forName("UTF-8"), true);
            utf8 = e;
        }
        return e;
    }

    public static Encoding2 getUTF8() {
        return getUtf8();
    }

    public static Encoding2 utf8Encoding() {
        return getUtf8();
    }

    public static Encoding2 utf8() {
        return getUtf8();
    }

    /**
     * UTF-16 little-endian.
     */
    public static Encoding2 getUnicode() {
        // Code page 1200 goes through the constructor that sets the preamble flag, so getPreamble
        // gives FF FE. The bytes from getBytes never include it.
        return getEncoding(1200);
    }

    public static Encoding2 getUnicodeEncoding() {
        return getUnicode();
    }

    public static Encoding2 unicodeEncoding() {
        return getUnicode();
    }

    public static Encoding2 get_Unicode() {
        return getUnicode();
    }

    public static Encoding2 unicode() {
        return getUnicode();
    }

    /**
     * UTF-32 little-endian.
     */
    public static Encoding2 getUTF32() {
        return getEncoding(12000);
    }

    public static Encoding2 utf32Encoding() {
        return getUTF32();
    }

    /**
     * UTF-7, with no preamble.
     */
    public static Encoding2 utf7Encoding() {
        // 65000 is not in the table, so charsetFor builds a Utf7Charset, and the preamble flag
        // stays false.
        return getEncoding(65000);
    }

    /**
     * 7-bit US-ASCII; other characters encode as '?'.
     */
    public static Encoding2 getAscii() {
        return getEncoding(20127);
    }

    public static Encoding2 getASCII() {
        return getAscii();
    }

    public static Encoding2 ascii() {
        return getAscii();
    }

    /**
     * The encoding of a code page; 0 gives the default encoding.
     */
    public static Encoding2 getEncoding(int codePage) {
        // The range is checked before any constructor runs, so 70000 gives
        // ArgumentOutOfRangeException rather than NotSupportedException.
        if (codePage < 0 || codePage > 65535) {
            throw new ArgumentOutOfRangeException("codepage", "Valid values are between 0 and 65535, inclusive.");
        }
        if (codePage == 0) {
            return getDefault();
        }
        Encoding2 e = byCodePage.get(codePage);
        if (e == null) {
            e = new Encoding2(codePage);
            // putIfAbsent settles a race: when two threads build the same code page, both return
            // whichever instance was stored first. A constructor that throws stores nothing, so an
            // unsupported code page is tried again on every call.
            Encoding2 prior = byCodePage.putIfAbsent(codePage, e);
            if (prior != null) {
                e = prior;
            }
        }
        return e;
    }

    public static Encoding2 forCodePage(int codePage) {
        return getEncoding(codePage);
    }

    public static Encoding2 of(int codePage) {
        return getEncoding(codePage);
    }

    /**
     * The encoding of a name such as "utf-8", "windows-1252", "big5" or "ISO-8859-1".
     */
    public static Encoding2 getEncoding(String name) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        return getEncoding(getCodePage(name));
    }

    private static int getCodePage(String name) {
        // Lowercasing with Locale.ROOT keeps the lookups independent of the default locale; "
        // Windows-1252 " becomes "windows-1252".
        String lower = name.trim().toLowerCase(Locale.ROOT);
        Integer known = dotNetNames.get(lower);
        if (known != null) {
            return known;
        }
        // A numeric name is taken as a code page without asking the JVM: "cp437" gives 437 and
        // "ibm00858" gives 858. An unsupported number therefore fails later in getEncoding with
        // NotSupportedException, not ArgumentException.
        if (lower.startsWith("windows-") || lower.startsWith("cp") || lower.startsWith("ibm")) {
            String digits = lower.substring(lower.startsWith("windows-") ? 8 : lower.startsWith("cp") ? 2 : 3);
            // At most five digits keep parseInt within int range. A value of 0 or above 65535, as
            // in "cp0" or "cp99999", falls through to the charset lookup below.
            if (!digits.isEmpty() && digits.chars().allMatch(Character::isDigit) && digits.length() <= 5) {
                int cp = Integer.parseInt(digits);
                if (cp > 0 && cp <= 65535) {
                    return cp;
                }
            }
        }
        Charset charset;
        try {
            // Uses the trimmed name with its case kept. Charset.forName throws for an illegal or
            // unknown name, and either way the caller gets ArgumentException.
            charset = Charset.forName(name.trim());
        } catch (RuntimeException e) {
            throw new ArgumentException("'" + name + "' is not a supported encoding name.", "name");
        }
        // Maps the JDK charset back to a code page by comparing it with the charset of each table
        // name. "ISO-2022-JP" matches 50220, 50221 and 50222, and the skip below leaves 50220.
        for (Map.Entry<Integer, String> entry : charsetNames.entrySet()) {
            if (Charset.forName(entry.getValue()).equals(charset)) {
                int cp = entry.getKey();
                // several code pages share one charset; the lowest is the usual one
                if (cp == 50221 || cp == 50222 || cp == 20932 || cp == 20936) {
                    // After these skips each repeated table name keeps one code page: 50220 for
                    // ISO-2022-JP, 51932 for EUC-JP and 51936 for GB2312. The ConcurrentHashMap's
                    // iteration order therefore cannot change which one is returned.
                    continue;
                }
                return cp;
            }
        }
        throw new ArgumentException("'" + name + "' is not a supported encoding name.", "name");
    }

    /**
     * Decodes bytes from one encoding and encodes the text in another.
     */
    public static byte[] convert(Encoding2 srcEncoding, Encoding2 dstEncoding, byte[] bytes) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        return convert(srcEncoding, dstEncoding, bytes, 0, bytes.length);
    }

    public static byte[] convert(Encoding2 srcEncoding, Encoding2 dstEncoding, byte[] bytes, int index, int count) {
        if (srcEncoding == null || dstEncoding == null) {
            throw new ArgumentNullException(srcEncoding == null ? "srcEncoding" : "dstEncoding");
        }
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        // Decodes without a decoder, so malformed source bytes become U+FFFD, then encodes with
        // the destination's replacement. Neither step adds a preamble, and getChars checks index
        // and count.
        return dstEncoding.getBytes(srcEncoding.getChars(bytes, index, count));
    }

    //endregion

    //region Properties

    public int getCodePage() {
        return codePage;
    }

    /**
     * The code page, as the key that selects this encoding.
     */
    public int getKey() {
        return codePage;
    }

    /**
     * The IANA name, lowercase as in "utf-8" or "windows-1252".
     */
    public String getWebName() {
        // Gives the names for code pages whose JDK name would read differently, such as "UTF-16LE"
        // for 1200. Others use the charset name lowercased, as "us-ascii" for 20127.
        switch (codePage) {
            case 1200:
                return "utf-16";
            case 1201:
                return "utf-16BE";
            case 12000:
                return "utf-32";
            case 12001:
                return "utf-32BE";
            case 932:
                return "shift_jis";
            case 949:
                return "ks_c_5601-1987";
            case 950:
                return "big5";
            case 936:
                return "gb2312";
            default:
                return charset.name().toLowerCase(Locale.ROOT);
        }
    }

    /**
     * The name a document gives as the encoding its input was read in: the same as
     * {@link #getWebName()}.
     */
    public String getSource() {
        return getWebName();
    }

    public String getEncodingName() {
        return charset.displayName(Locale.ROOT);
    }

    /**
     * Pairs (from, to), sorted by from: a character this encoding cannot encode and the nearest one
     * it can, its first compatibility-decomposition character (as 'e' for '\u00E9' in ASCII).
     */
    public char[] getBestFitTable() {
        CharsetEncoder enc = charset.newEncoder();
        StringBuilder pairs = new StringBuilder();
        for (int c = 0x80; c <= 0xFFFF; c++) {
            if (Character.isSurrogate((char) c) || enc.canEncode((char) c)) {
                continue;
            }
            String decomposed = java.text.Normalizer.normalize(String.valueOf((char) c), java.text.Normalizer.Form.NFKD);
            char fit = decomposed.isEmpty() ? 0 : decomposed.charAt(0);
            if (fit != 0 && fit != c && !Character.isSurrogate(fit) && enc.canEncode(fit)) {
                pairs.append((char) c).append(fit);
            }
        }
        return pairs.toString().toCharArray();
    }

    /**
     * The bytes that mark the start of text in this encoding, or none.
     */
    public byte[] getPreamble() {
        // A new array is returned on each call, so a caller may change it. Code pages other than
        // the five Unicode ones give none even when the flag is set.
        if (!emitPreamble) {
            return new byte[0];
        }
        switch (codePage) {
            case 65001:
                return new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF};
            case 1200:
                return new byte[]{(byte) 0xFF, (byte) 0xFE};
            case 1201:
                return new byte[]{(byte) 0xFE, (byte) 0xFF};
            case 12000:
                return new byte[]{(byte) 0xFF, (byte) 0xFE, 0, 0};
            case 12001:
                return new byte[]{0, 0, (byte) 0xFE, (byte) 0xFF};
            default:
                return new byte[0];
        }
    }

    /**
     * The most bytes that charCount characters can encode to.
     */
    public int getMaxByteCount(int charCount) {
        if (charCount < 0) {
            throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");
        }
        // UTF-8 needs 3 bytes per char: a BMP character takes up to three bytes, and a surrogate
        // pair takes four bytes for two chars. Other charsets use the JDK encoder's
        // maxBytesPerChar, rounded up.
        long perChar;
        switch (codePage) {
            case 65001:
                perChar = 3;
                break;
            case 1200:
            case 1201:
                perChar = 2;
                break;
            case 12000:
            case 12001:
                perChar = 4;
                break;
            default:
                perChar = (long) Math.ceil(charset.newEncoder().maxBytesPerChar());
                break;
        }
        // One extra character is counted, which covers a high surrogate an encoder holds over and
        // puts in front. The product is computed in long: 10 UTF-8 characters give (10 + 1) * 3 =
        // 33, and Integer.MAX_VALUE characters throw instead of wrapping.
        long count = (charCount + 1L) * perChar;
        if (count > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("charCount", "Too many characters.");
        }
        return (int) count;
    }

    /**
     * The most characters that byteCount bytes can decode to.
     */
    public int getMaxCharCount(int byteCount) {
        if (byteCount < 0) {
            throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
        }
        long count;
        switch (codePage) {
            case 1200:
            case 1201:
                // Two bytes per char plus one for an odd byte plus one more: 5 bytes give 2 + 1 +
                // 1 = 4.
                count = ((long) byteCount >> 1) + (byteCount & 1) + 1;
                break;
            case 12000:
            case 12001:
                // Four UTF-32 bytes can decode to a surrogate pair, which is two chars, hence
                // byteCount / 2. For example, 8 bytes give 4 + 2 = 6.
                count = ((long) byteCount >> 1) + 2;
                break;
            default:
                // One character per byte plus one. Each branch gives 2 for a single byte, so
                // getMaxCharCount() is 2 for every code page.
                count = byteCount + 1L;
                break;
        }
        if (count > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("byteCount", "Too many bytes.");
        }
        return (int) count;
    }

    /**
     * The most characters one byte can decode to.
     */
    public int getMaxCharCount() {
        return getMaxCharCount(1);
    }

    //endregion

    //region Encoding

    public int getByteCount(char[] chars) {
        if (chars == null) {
            throw new ArgumentNullException("chars");
        }
        return getByteCount(chars, 0, chars.length);
    }

    public int getByteCount(char[] chars, int index, int count) {
        checkRange(chars, "chars", chars == null ? 0 : chars.length, index, count);
        // Counting runs a full encode and takes its length, so it costs as much as getBytes.
        // Passing null means no encoder state is read or changed.
        return getByteCountInternal(chars, index, count, null);
    }

    public int getByteCount(String s) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        return getByteCountInternal(s.toCharArray(), 0, s.length(), null);
    }

    public byte[] getBytes(char[] chars) {
        if (chars == null) {
            throw new ArgumentNullException("chars");
        }
        return encode(chars, 0, chars.length, null);
    }

    public byte[] getBytes(char[] chars, int index, int count) {
        checkRange(chars, "chars", chars == null ? 0 : chars.length, index, count);
        return encode(chars, index, count, null);
    }

    public byte[] getBytes(String s) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        return encode(s.toCharArray(), 0, s.length(), null);
    }

    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        checkRange(chars, "chars", chars == null ? 0 : chars.length, charIndex, charCount);
        checkIndex(bytes, "bytes", bytes == null ? 0 : bytes.length, byteIndex);
        // The room is bytes.length - byteIndex. checkIndex allows byteIndex == bytes.length, which
        // leaves no room, so any non-empty output then throws ArgumentException.
        return getBytesInternal(chars, charIndex, charCount, bytes, byteIndex, bytes.length - byteIndex, null);
    }

    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, int byteCount) {
        checkRange(chars, "chars", chars == null ? 0 : chars.length, charIndex, charCount);
        checkRange(bytes, "bytes", bytes == null ? 0 : bytes.length, byteIndex, byteCount);
        return getBytesInternal(chars, charIndex, charCount, bytes, byteIndex, byteCount, null);
    }

    public int getBytes(String s, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        checkRange(s, "s", s.length(), charIndex, charCount);
        checkIndex(bytes, "bytes", bytes == null ? 0 : bytes.length, byteIndex);
        return getBytesInternal(s.toCharArray(), charIndex, charCount, bytes, byteIndex, bytes.length - byteIndex, null);
    }

    /**
     * The bytes of the characters, as {@link #getBytes(char[])}.
     */
    public byte[] encode(char[] chars) {
        return getBytes(chars);
    }

    public byte[] encode(String s) {
        return getBytes(s);
    }

    public Encoder getEncoder() {
        // Each call gives a new EncoderImpl, whose held surrogate and flush flag belong to that
        // object alone.
        return new EncoderImpl(this);
    }

    /**
     * Counts the bytes of chars[index, index + count). With an encoder, a character it holds over
     * from an earlier call goes first, and a trailing high surrogate is left for a later call unless
     * the encoder flushes.
     */
    protected int getByteCountInternal(char[] chars, int index, int count, EncoderImpl encoder) {
        // encode overwrites encoder.leftoverChar, so the held character is saved here and put back
        // afterwards. Counting therefore leaves the encoder as it was.
        char held = encoder != null ? encoder.leftoverChar : 0;
        int length = encode(chars, index, count, encoder).length;
        if (encoder != null) {
            encoder.leftoverChar = held;
        }
        return length;
    }

    /**
     * Encodes chars[charIndex, charIndex + charCount) into bytes[byteIndex, byteIndex + byteCount)
     * and returns the number of bytes written.
     */
    protected int getBytesInternal(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex,
            int byteCount, EncoderImpl encoder) {
        // The held character is put back only when the output does not fit, so a failed call
        // leaves the encoder as it found it. After a successful call, leftoverChar keeps whatever
        // encode set.
        char held = encoder != null ? encoder.leftoverChar : 0;
        // The whole input is encoded into a new array before anything is copied, so a too-small
        // buffer is caught before any byte is written.
        byte[] encoded = encode(chars, charIndex, charCount, encoder);
        if (encoded.length > byteCount) {
            if (encoder != null) {
                encoder.leftoverChar = held;
            }
            throw new ArgumentException("The output byte buffer is too small to contain the encoded data, encoding '"
                    + getEncodingName() + "' fallback 'System.Text.EncoderReplacementFallback'.", "bytes");
        }
        System.arraycopy(encoded, 0, bytes, byteIndex, encoded.length);
        return encoded.length;
    }

    private byte[] encode(char[] chars, int index, int count, EncoderImpl encoder) {
        CharBuffer input;
        if (encoder != null) {
            boolean hold = !encoder.moveNext() && count > 0 && Character.isHighSurrogate(chars[index + count - 1]);
            char leftover = encoder.leftoverChar;
            int length = count - (hold ? 1 : 0);
            // The held character goes in front of this call's characters. With count 0 it is
            // encoded alone and cleared, so the lone surrogate becomes replacement bytes.
            char[] all = new char[length + (leftover != 0 ? 1 : 0)];
            int at = 0;
            if (leftover != 0) {
                all[at++] = leftover;
            }
            System.arraycopy(chars, index, all, at, length);
            encoder.leftoverChar = hold ? chars[index + count - 1] : 0;
            input = CharBuffer.wrap(all);
        } else {
            input = CharBuffer.wrap(chars, index, count);
        }
        // A new encoder on each call, so no JDK coder state carries over between calls. REPLACE
        // turns lone surrogates and unmappable characters into the charset's replacement bytes
        // instead of an exception.
        CharsetEncoder enc = charset.newEncoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
        try {
            // encode(CharBuffer) resets the encoder, treats the buffer as the whole input and
            // flushes, so every call ends in the charset's initial state.
            ByteBuffer out = enc.encode(input);
            byte[] result = new byte[out.remaining()];
            out.get(result);
            return result;
        } catch (CharacterCodingException e) {
            throw new ArgumentException(e.getMessage(), "chars");
        }
    }

    //endregion

    //region Decoding

    public int getCharCount(byte[] bytes) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        return getCharCount(bytes, 0, bytes.length);
    }

    public int getCharCount(byte[] bytes, int index, int count) {
        checkRange(bytes, "bytes", bytes == null ? 0 : bytes.length, index, count);
        return getCharCountInternal(bytes, index, count, null);
    }

    public char[] getChars(byte[] bytes) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        return getChars(bytes, 0, bytes.length);
    }

    public char[] getChars(byte[] bytes, int index, int count) {
        checkRange(bytes, "bytes", bytes == null ? 0 : bytes.length, index, count);
        // Without a decoder the bytes go through a String constructor. That constructor replaces
        // malformed bytes and an incomplete trailing sequence with U+FFFD.
        return decode(bytes, index, count, null);
    }

    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        checkRange(bytes, "bytes", bytes == null ? 0 : bytes.length, byteIndex, byteCount);
        checkIndex(chars, "chars", chars == null ? 0 : chars.length, charIndex);
        // The room is chars.length - charIndex. charIndex may equal chars.length, which leaves
        // room only for empty output.
        return getCharsInternal(bytes, byteIndex, byteCount, chars, charIndex, chars.length - charIndex, null);
    }

    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, int charCount) {
        checkRange(bytes, "bytes", bytes == null ? 0 : bytes.length, byteIndex, byteCount);
        checkRange(chars, "chars", chars == null ? 0 : chars.length, charIndex, charCount);
        return getCharsInternal(bytes, byteIndex, byteCount, chars, charIndex, charCount, null);
    }

    public String getString(byte[] bytes) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        return getString(bytes, 0, bytes.length);
    }

    public String getString(byte[] bytes, int index, int count) {
        checkRange(bytes, "bytes", bytes == null ? 0 : bytes.length, index, count);
        // getString never takes a decoder, so bytes held in any StatefulDecoder play no part in
        // it.
        return getStringInternal(bytes, index, count);
    }

    /**
     * The text of the bytes, as {@link #getString(byte[])}.
     */
    public String decode(byte[] bytes) {
        return getString(bytes);
    }

    public String decode(byte[] bytes, int index, int count) {
        return getString(bytes, index, count);
    }

    public String decodeBytes(byte[] bytes, int index, int count) {
        return getString(bytes, index, count);
    }

    /**
     * Decodes into chars from charIndex, as the five-argument getChars.
     */
    public int decodeBytes(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return getChars(bytes, byteIndex, byteCount, chars, charIndex);
    }

    public String decodeRange(byte[] bytes, int index, int count) {
        return getString(bytes, index, count);
    }

    /**
     * The characters of the bytes, as {@link #getChars(byte[])}.
     */
    public char[] toCharArray(byte[] bytes) {
        return getChars(bytes);
    }

    public String toText(byte[] bytes) {
        return getString(bytes);
    }

    public Decoder getDecoder() {
        return new StatefulDecoder(this);
    }

    /**
     * Counts the characters of bytes[index, index + count), as a decode through the given decoder
     * would give them, without changing the decoder.
     */
    protected int getCharCountInternal(byte[] bytes, int index, int count, StatefulDecoder decoder) {
        // decode overwrites decoder.leftoverBytes, so the held bytes and charCount are saved and
        // restored, and counting leaves the decoder unchanged.
        byte[] held = decoder != null ? decoder.leftoverBytes : null;
        int used = decoder != null ? decoder.charCount : 0;
        char[] chars = decode(bytes, index, count, decoder);
        if (decoder != null) {
            decoder.leftoverBytes = held;
            decoder.charCount = used;
        }
        return chars.length;
    }

    /**
     * Decodes bytes[byteIndex, byteIndex + byteCount) into chars[charIndex, charIndex + charCount)
     * and returns the number of characters written. Through a decoder that does not flush, an
     * incomplete sequence at the end is kept for the next call; the bytes consumed are left in the
     * decoder's charCount.
     */
    protected int getCharsInternal(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex,
            int charCount, StatefulDecoder decoder) {
        // If the output is too big, the held bytes are put back and nothing is copied. On success,
        // charCount is set to byteCount, the bytes passed in, even when some of them are now held
        // as leftoverBytes.
        byte[] held = decoder != null ? decoder.leftoverBytes : null;
        char[] decoded = decode(bytes, byteIndex, byteCount, decoder);
        if (decoded.length > charCount) {
            if (decoder != null) {
                decoder.leftoverBytes = held;
            }
            throw new ArgumentException("The output char buffer is too small to contain the decoded characters, encoding '"
                    + getEncodingName() + "' fallback 'System.Text.DecoderReplacementFallback'.", "chars");
        }
        System.arraycopy(decoded, 0, chars, charIndex, decoded.length);
        if (decoder != null) {
            decoder.charCount = byteCount;
        }
        return decoded.length;
    }

    protected String getStringInternal(byte[] bytes, int index, int count) {
        return new String(bytes, index, count, charset);
    }

    private char[] decode(byte[] bytes, int index, int count, StatefulDecoder decoder) {
        if (decoder == null) {
            return new String(bytes, index, count, charset).toCharArray();
        }
        byte[] leftover = decoder.leftoverBytes;
        ByteBuffer input;
        // Held bytes from the last call go in front of the new ones, so a character split across
        // calls decodes whole. UTF-8 E2 82 held from one call plus AC in the next give U+20AC.
        if (leftover != null && leftover.length > 0) {
            byte[] all = new byte[leftover.length + count];
            System.arraycopy(leftover, 0, all, 0, leftover.length);
            System.arraycopy(bytes, index, all, leftover.length, count);
            input = ByteBuffer.wrap(all);
        } else {
            input = ByteBuffer.wrap(bytes, index, count);
        }
        // When the decoder flushes, the end of this input is the end of the text, and an
        // unfinished sequence becomes U+FFFD instead of being held.
        boolean flush = decoder.getMustFlush();
        CharsetDecoder dec = charset.newDecoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
        // Sized from getMaxCharCount plus 2. The loop below grows the buffer on overflow, so this
        // estimate only sets the first allocation.
        CharBuffer out = CharBuffer.allocate(getMaxCharCount(input.remaining()) + 2);
        CoderResult result = dec.decode(input, out, flush);
        while (result.isOverflow()) {
            // Each overflow doubles the capacity plus 4 and keeps what was decoded. decode then
            // resumes from the input position where it stopped.
            CharBuffer bigger = CharBuffer.allocate(out.capacity() * 2 + 4);
            out.flip();
            bigger.put(out);
            out = bigger;
            result = dec.decode(input, out, flush);
        }
        if (flush) {
            dec.flush(out);
            decoder.leftoverBytes = null;
        } else if (input.hasRemaining()) {
            byte[] rest = new byte[input.remaining()];
            input.get(rest);
            decoder.leftoverBytes = rest;
        } else {
            decoder.leftoverBytes = null;
        }
        out.flip();
        char[] chars = new char[out.remaining()];
        out.get(chars);
        return chars;
    }

    //endregion

    private static void checkRange(Object array, String name, int length, int index, int count) {
        if (array == null) {
            throw new ArgumentNullException(name, "Array cannot be null.");
        }
        if (index < 0 || count < 0) {
            throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count", "Non-negative number required.");
        }
        // The test is length - index < count rather than index + count > length. With both values
        // non-negative the subtraction cannot overflow, so a count near Integer.MAX_VALUE is still
        // rejected.
        if (length - index < count) {
            throw new ArgumentOutOfRangeException(name, "Index and count must refer to a location within the buffer.");
        }
    }

    private static void checkIndex(Object array, String name, int length, int index) {
        if (array == null) {
            throw new ArgumentNullException(name, "Array cannot be null.");
        }
        if (index < 0 || index > length) {
            throw new ArgumentOutOfRangeException(name + "Index", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
    }

    @Override
    public boolean equals(Object value) {
        if (!(value instanceof Encoding2)) {
            return false;
        }
        Encoding2 other = (Encoding2) value;
        // Instances with the same code page but different preamble flags, such as getDefault() and
        // getUtf8(), are not equal.
        return codePage == other.codePage && emitPreamble == other.emitPreamble;
    }

    @Override
    public int hashCode() {
        // Only the code page, which equal instances always share, so instances that differ only in
        // the preamble flag get the same hash.
        return codePage;
    }
}
