/*
 * Names the escape function codes a META_ESCAPE record can carry, as Integer constants registered
 * in one block when the class initializes; the private constructor keeps it from being
 * instantiated. Three codes have their own value sets in this package: SETLINECAP goes with
 * LineCap, SETLINEJOIN with LineJoin and CLIP_TO_PATH with ClipFunction.
 */
package com.aspose.slides.internal.wmfenums;

/**
 * The escape functions of the WMF META_ESCAPE record.
 */
public final class WmfMetafileEscape extends com.aspose.slides.ms.System.EnumBase {
    static {
        // Codes come in groups, not one run: 1 to 0x23 (35) contiguous; then 0x25, 0x26 and 0x2A,
        // leaving 0x24 and 0x27 to 0x29 unnamed; 0x100 and 0x102; 0x200 to 0x202; the single codes
        // 0x801 and 0xC01; 0x1000 to 0x1002 for the path escapes; 0x100E to 0x101A with 0x1011 and
        // 0x1012 skipped; and 0x11D8 alone. For example, CLIP_TO_PATH is 0x1001, 4097 in decimal.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(WmfMetafileEscape.class, Integer.class) {
            { addConstant("NEWFRAME", 0x1L); addConstant("ABORTDOC", 0x2L); addConstant("NEXTBAND", 0x3L); addConstant("SETCOLORTABLE", 0x4L); addConstant("GETCOLORTABLE", 0x5L); addConstant("FLUSHOUT", 0x6L); addConstant("DRAFTMODE", 0x7L); addConstant("QUERYESCSUPPORT", 0x8L); addConstant("SETABORTPROC", 0x9L); addConstant("STARTDOC", 0xAL); addConstant("ENDDOC", 0xBL); addConstant("GETPHYSPAGESIZE", 0xCL); addConstant("GETPRINTINGOFFSET", 0xDL); addConstant("GETSCALINGFACTOR", 0xEL); addConstant("META_ESCAPE_ENHANCED_METAFILE", 0xFL); addConstant("SETPENWIDTH", 0x10L); addConstant("SETCOPYCOUNT", 0x11L); addConstant("SETPAPERSOURCE", 0x12L); addConstant("PASSTHROUGH", 0x13L); addConstant("GETTECHNOLOGY", 0x14L); addConstant("SETLINECAP", 0x15L); addConstant("SETLINEJOIN", 0x16L); addConstant("SETMITERLIMIT", 0x17L); addConstant("BANDINFO", 0x18L); addConstant("DRAWPATTERNRECT", 0x19L); addConstant("GETVECTORPENSIZE", 0x1AL); addConstant("GETVECTORBRUSHSIZE", 0x1BL); addConstant("ENABLEDUPLEX", 0x1CL); addConstant("GETSETPAPERBINS", 0x1DL); addConstant("GETSETPRINTORIENT", 0x1EL); addConstant("ENUMPAPERBINS", 0x1FL); addConstant("SETDIBSCALING", 0x20L); addConstant("EPSPRINTING", 0x21L); addConstant("ENUMPAPERMETRICS", 0x22L); addConstant("GETSETPAPERMETRICS", 0x23L); addConstant("POSTSCRIPT_DATA", 0x25L); addConstant("POSTSCRIPT_IGNORE", 0x26L); addConstant("GETDEVICEUNITS", 0x2AL); addConstant("GETEXTENDEDTEXTMETRICS", 0x100L); addConstant("GETPAIRKERNTABLE", 0x102L); addConstant("EXTTEXTOUT", 0x200L); addConstant("GETFACENAME", 0x201L); addConstant("DOWNLOADFACE", 0x202L); addConstant("METAFILE_DRIVER", 0x801L); addConstant("QUERYDIBSUPPORT", 0xC01L); addConstant("BEGIN_PATH", 0x1000L); addConstant("CLIP_TO_PATH", 0x1001L); addConstant("END_PATH", 0x1002L); addConstant("OPEN_CHANNEL", 0x100EL); addConstant("DOWNLOADHEADER", 0x100FL); addConstant("CLOSE_CHANNEL", 0x1010L); addConstant("POSTSCRIPT_PASSTHROUGH", 0x1013L); addConstant("ENCAPSULATED_POSTSCRIPT", 0x1014L); addConstant("POSTSCRIPT_IDENTIFY", 0x1015L); addConstant("POSTSCRIPT_INJECTION", 0x1016L); addConstant("CHECKJPEGFORMAT", 0x1017L); addConstant("CHECKPNGFORMAT", 0x1018L); addConstant("GET_PS_FEATURESETTING", 0x1019L); addConstant("MXDC_ESCAPE", 0x101AL); addConstant("SPCLPASSTHROUGH2", 0x11D8L); }
        });
    }

    private WmfMetafileEscape() {
    }
}
