/*
 * Maps an escape function number to a new parser object for that escape's payload. Only the low 16
 * bits of the argument count, so a value with higher bits set selects the same parser as its low
 * word. Any number not listed falls through to the generic escape data reader, so the result is
 * never null. Every call constructs a fresh object, so two calls never return the same instance.
 */
package com.aspose.slides.internal.wmf.escape;

/**
 * Picks the parser for a WMF escape function. Functions without a dedicated parser are read as
 * raw escape data, so the stream stays on the record boundary.
 */
public final class EscapeRecordParserFactory
{
    private EscapeRecordParserFactory()
    {
    }

    public static EscapeRecordParser getParser(int escapeFunction)
    {
        // Masking first means that, for example, 0x10001 and 0x0001 both reach the NewFrameEscape
        // case. Negative ints are reduced the same way, so 0xFFFF is the largest value compared.
        switch (escapeFunction & 0xffff)
        {
            case 0x0001: return new NewFrameEscape();
            case 0x0002: return new AbortDocEscape();
            case 0x0003: return new NextBandEscape();
            case 0x0008: return new QueryEscSupportEscape();
            case 0x000C: return new GetPhysPageSizeEscapeReader();
            case 0x000D: return new GetPrintingOffsetEscapeReader();
            case 0x000E: return new GetScalingFactorEscape();
            case 0x000F: return new EmfEscape();
            case 0x0011: return new SetCopyCountEscape();
            case 0x0015: return new SetLineCapEscape();
            case 0x0016: return new SetLineJoinEscapeReader();
            case 0x0019: return new FontBoundsEscape();
            case 0x0021: return new EpsPrintingEscapeReader();
            case 0x0026: return new PostScriptIgnoreEscape();
            case 0x002A: return new GetDeviceUnitsEscape();
            case 0x0102: return new GetPairKernTableEscape();
            case 0x0200: return new ExtTextOutEscape();
            case 0x0201: return new GetFaceNameEscape();
            case 0x0202: return new DownloadFaceEscape();
            case 0x0801: return new MetafileDriverEscape();
            case 0x1000: return new BeginPathEscape();
            case 0x1001: return new ClipToPathEscape();
            case 0x1002: return new EndPathEscape();
            case 0x100E: return new OpenChannelEscape();
            case 0x100F: return new DownloadHeaderEscape();
            case 0x1010: return new CloseChannelEscapeReader();
            case 0x1014: return new CommentEscape();
            case 0x1019: return new GetPsFeatureSettingEscape();
            case 0x11D8: return new KerningDataEscape();
            // Unlisted functions get the raw escape data reader. This includes 0x0000 and every
            // gap between the listed numbers.
            default: return new EscapeDataReader();
        }
    }
}
