/*
 * Single-bit flag masks, each a distinct power of two, so they combine with bitwise OR and are
 * tested with AND; for example, flagCompressed | flagBold gives 0x480.
 */
package com.aspose.slides.internal.flags;

public class FlagSet {
    public static int flagStreamHeader = 0x02;
    public static int flagFontHeader = 0x04;
    public static int flagTableHeader = 0x10;
    public static int flagCompressed = 0x80;
    public static int flagEmbedded = 0x100;
    public static int flagSubset = 0x200;
    public static int flagBold = 0x400;
    public static int flagItalic = 0x800;
    public static int flagUnderline = 0x1000;
    public static int flagStrike = 0x2000;
    public static int flagSymbol = 0x4000;
}
