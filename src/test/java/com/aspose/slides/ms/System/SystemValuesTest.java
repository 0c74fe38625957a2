package com.aspose.slides.ms.System;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.exceptions.UriFormatException;
import com.aspose.slides.internal.calendar.CultureInfo;
import org.junit.jupiter.api.Test;

class SystemValuesTest {

    private static final String GUID_TEXT = "0f1e2d3c-4b5a-6978-8796-a5b4c3d2e1f0";

    private static byte[] hex(String s) {
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    @Test
    void guidBytesStoreTheFirstThreeFieldsLittleEndian() {
        Guid g = new Guid(GUID_TEXT);
        byte[] bytes = hex("3c2d1e0f5a4b78698796a5b4c3d2e1f0");
        assertArrayEquals(bytes, g.toByteArray());
        assertEquals(g, new Guid(bytes));
        assertEquals(GUID_TEXT, new Guid(bytes).toString());
    }

    @Test
    void guidTextFormsRoundTrip() {
        Guid g = new Guid(GUID_TEXT);
        assertEquals("0f1e2d3c4b5a69788796a5b4c3d2e1f0", g.format("N"));
        assertEquals("{" + GUID_TEXT + "}", g.format("B"));
        assertEquals("(" + GUID_TEXT + ")", g.format("P"));
        assertEquals("{0x0f1e2d3c,0x4b5a,0x6978,{0x87,0x96,0xa5,0xb4,0xc3,0xd2,0xe1,0xf0}}", g.format("X"));
        for (String f : new String[] {"N", "B", "P", "X"}) {
            assertEquals(g, new Guid(g.format(f)));
        }
        assertEquals(g, new Guid(" " + GUID_TEXT.toUpperCase() + " "));
        assertThrows(FormatException.class, () -> new Guid("{" + GUID_TEXT + ")"));
        assertThrows(FormatException.class, () -> new Guid(GUID_TEXT.replace('f', 'g')));
        assertThrows(FormatException.class, () -> g.format("Z"));
    }

    @Test
    void guidOrderComparesFieldsUnsigned() {
        Guid high = new Guid("f0000000-0000-0000-0000-000000000000");
        Guid low = new Guid("00000001-0000-0000-0000-000000000000");
        assertTrue(high.compareTo(low) > 0);
        assertTrue(new Guid("00000000-0000-0000-8000-000000000000")
                .compareTo(new Guid("00000000-0000-0000-7f00-000000000000")) > 0);
    }

    @Test
    void pathsBecomeEscapedAndCompactedAbsoluteUris() {
        Uri dos = new Uri("C:\\dir\\a b.txt");
        assertEquals("file:///C:/dir/a%20b.txt", dos.getAbsoluteUri());
        assertEquals("C:\\dir\\a b.txt", dos.getLocalPath());
        Uri unc = new Uri("\\\\server\\share\\a.txt");
        assertEquals("file://server/share/a.txt", unc.getAbsoluteUri());
        assertEquals("\\\\server\\share\\a.txt", unc.getLocalPath());
        assertEquals("http://host/a/c.htm", new Uri("http://host/a/./b/../c.htm").getAbsoluteUri());
        assertEquals(new Uri("http://host/a/c.htm"), new Uri("http://host/a/b/../c.htm"));
        assertThrows(UriFormatException.class, () -> new Uri("dir/a.txt"));
        assertThrows(UriFormatException.class, () -> new Uri("http://host/a", 2));
    }

    @Test
    void makeRelativeUriWalksUpFromTheBaseDirectory() {
        Uri base = new Uri("http://host/a/b/c.htm");
        assertEquals("../d/e.htm", base.makeRelativeUri(new Uri("http://host/a/d/e.htm")).toString());
        assertEquals("./", base.makeRelativeUri(new Uri("http://host/a/b/")).toString());
        assertEquals("", base.makeRelativeUri(new Uri("http://host/a/b/c.htm")).toString());
        assertEquals("index.htm?date=today",
                new Uri("http://www.contoso.com/").makeRelativeUri(new Uri("http://www.contoso.com/index.htm?date=today")).toString());
        assertEquals("../i/a%20b.png",
                new Uri("C:\\out\\s\\").makeRelativeUri(new Uri("C:\\out\\i\\a b.png")).toString());
        assertEquals("../i/a.png", new Uri("c:\\Out\\s\\").makeRelativeUri(new Uri("C:\\out\\i\\a.png")).toString());
        Uri elsewhere = new Uri("http://other/a/d/e.htm");
        assertSame(elsewhere, base.makeRelativeUri(elsewhere));
    }

    @Test
    void int16HexUsesSixteenBitTwosComplement() {
        CultureInfo invariant = CultureInfo.getInvariantCulture();
        assertEquals("FFFF", Int16Formatter.format((short) -1, "X4", invariant));
        assertEquals("00ff", Int16Formatter.format((short) 255, "x4", invariant));
        assertEquals((short) -1, Int16Formatter.parse("FFFF", 512, invariant));
        assertThrows(OverflowException.class, () -> Int16Formatter.parse("10000", 512, invariant));
        assertEquals(Short.MIN_VALUE, Int16Formatter.parse("-32768", 7, invariant));
        assertThrows(OverflowException.class, () -> Int16Formatter.parse("32768", 7, invariant));
    }

    @Test
    void whiteSpaceFollowsTheDotNetDefinition() {
        assertTrue(CharClass.isWhiteSpace('\u0085'));
        assertTrue(CharClass.isWhiteSpace('\u00a0'));
        assertTrue(CharClass.isWhiteSpace('\u2028'));
        assertTrue(CharClass.isWhiteSpace('\u000b'));
        assertFalse(CharClass.isWhiteSpace('\u001f'));
        assertFalse(CharClass.isWhiteSpace('\u200b'));
        assertFalse(CharClass.isWhiteSpace('\ufeff'));
    }

    @Test
    void versionPrintsTheRequestedFieldsOnly() {
        Version v = new Version(10, 0, 19041);
        assertEquals("10.0", v.toString(2));
        assertEquals("10.0.19041", v.toString());
        assertThrows(ArgumentException.class, () -> v.toString(4));
        assertThrows(ArgumentException.class, () -> new Version(1, -1));
    }
}
