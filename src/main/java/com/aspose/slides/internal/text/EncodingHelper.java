/*
 * Keeps a fixed integer-to-code-page table, filled once at class load, that getCodePageOrDefault
 * uses to translate a number into a code page with a fallback chosen by the caller.
 * Byte-order-mark arrays and an encoding list are also held as private static constants. Of these
 * constants, getUtf7Bom hands out only the UTF-7 signature.
 */
package com.aspose.slides.internal.text;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.encoding.Encoding2;

public class EncodingHelper
{
    private static final Dictionary<Integer, Integer> codePageMap = new Dictionary<Integer, Integer>();
    private static final byte[] utf7Bom = new byte[] { (byte)0x2B, (byte)0x2F, (byte)0x76, (byte)0x38, (byte)0x2D };
    private static final byte[] utf8Bom = new byte[] { (byte)0xEF, (byte)0xBB, (byte)0xBF };
    private static final byte[] utf16LeBom = new byte[] { (byte)0xFF, (byte)0xFE };
    private static final byte[] utf16BeBom = new byte[] { (byte)0xFE, (byte)0xFF };
    private static final byte[] utf32LeBom = new byte[] { (byte)0xFF, (byte)0xFE, 0x00, 0x00 };
    private static final byte[] utf32BeBom = new byte[] { 0x00, 0x00, (byte)0xFE, (byte)0xFF };
    private static final byte[][] bomSignatures = new byte[][] {
            utf8Bom, utf7Bom, utf32LeBom, utf32BeBom, utf16LeBom, utf16BeBom
    };
    private static final Encoding2[] encodings = new Encoding2[] {
            Encoding2.defaultEncoding(),
            Encoding2.unicodeEncoding(),
            Encoding2.utf8Encoding(),
            Encoding2.getEncoding(12001),
            Encoding2.utf32Encoding(),
            Encoding2.utf7Encoding()
    };

    /**
     * Runs once when the class loads. Keys 0 and 1 both map to 1252, and any key not listed here
     * resolves to the caller's default.
     */
    static
    {
        codePageMap.addItem(0, 1252);
        codePageMap.addItem(1, 1252);
        codePageMap.addItem(77, 10000);
        codePageMap.addItem(78, 10001);
        codePageMap.addItem(79, 10003);
        codePageMap.addItem(80, 10008);
        codePageMap.addItem(81, 10002);
        codePageMap.addItem(83, 10005);
        codePageMap.addItem(84, 10004);
        codePageMap.addItem(85, 10006);
        codePageMap.addItem(86, 10081);
        codePageMap.addItem(87, 10021);
        codePageMap.addItem(88, 10029);
        codePageMap.addItem(89, 10007);
        codePageMap.addItem(128, 932);
        codePageMap.addItem(129, 949);
        codePageMap.addItem(130, 1361);
        codePageMap.addItem(134, 936);
        codePageMap.addItem(136, 950);
        codePageMap.addItem(161, 1253);
        codePageMap.addItem(162, 1254);
        codePageMap.addItem(163, 1258);
        codePageMap.addItem(177, 1255);
        codePageMap.addItem(178, 1256);
        codePageMap.addItem(186, 1257);
        codePageMap.addItem(204, 1251);
        codePageMap.addItem(222, 874);
        codePageMap.addItem(238, 1250);
        codePageMap.addItem(254, 437);
        codePageMap.addItem(255, 850);
    }

    /**
     Gets the code page or default.

     @param codePage The code page.
     @param defaultCodePage The default code page.
     @return The code page or default.
     */
    public static int getCodePageOrDefault(int codePage, int defaultCodePage)
    {
        // Returns the mapped value only when tryGetValue reports a hit. For example, 128 with
        // default 1252 gives 932, while 2 gives 1252 because 2 is not a key.
        Integer[] refArg = new Integer[] { 0 };
        boolean refArgResult = codePageMap.tryGetValue(codePage, refArg);
        int mappedCodePage = refArg[0];

        return refArgResult ? mappedCodePage : defaultCodePage;
    }

    public static byte[] getUtf7Bom()
    {
        // Returns the shared static array rather than a copy, so callers must not modify it.
        return utf7Bom;
    }
}
