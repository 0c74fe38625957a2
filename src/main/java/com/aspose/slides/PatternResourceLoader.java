/*
 * Produces the binary record for one pattern style when a presentation is written. The constructor
 * registers the loader in the writer's loader map under the style byte. loadComponent parses the
 * fixed patternData template into a record, then fills it with the pattern's data and GUID
 * resources. When the record supports it, loadComponent also sets a pattern code from
 * mapPatternCode. The resource name comes from AutoShapeHelper.toIndex and
 * PatternFormatUtils.getPatternName.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.DOMResourcesUtils;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class PatternResourceLoader extends ResourceLoaderBase
{
    /**
     * The pattern style this loader writes; it is both the loader-map key and the input to
     * mapPatternCode.
     */
    private byte patternIndex;

    /**
     * Record template parsed by RecordFactory on each loadComponent call; the record's data and
     * GUID are then overwritten with resource bytes.
     */
    static byte[] patternData =
    {
        -128, 122, 31, -16, 97, 0, 0, 0, -28, 66, -17, 93, 34, -78, -29, -126, 73, 60, 57, 107, 2,
        -69, -33, 95, -60, 40, 0, 0, 0, 8, 0, 0, 0, 8, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 32, 0, 0, 0, -119, 11, 0, 0,
        -119, 11, 0, 0, 2, 0, 0, 0, 2, 0, 0, 0, -1, -1, -1, 0, 0, 0, 0, 0, -1, 0, 0, 0, -1, 0, 0, 0, -1, 0, 0, 0,
        -9, 0, 0, 0, -1, 0, 0, 0, -1, 0, 0, 0, -1, 0, 0, 0, 127, 0, 0, 0
    };

    PatternResourceLoader(byte PatternIndex, PresentationWriterBase PresentationWriter)
    {
        super(PresentationWriter);

        patternIndex = PatternIndex;

        // Registration happens in the constructor, so creating a loader is enough for the writer
        // to find it.
        PresentationWriter.getLoaders().addItem(Byte.valueOf(patternIndex), this);
    }

    @Override
    com.aspose.slides.internal.ole2.OleComponent loadComponent()
    {
        // A new stream per call gives every component its own record object.
        com.aspose.slides.internal.io2.MemoryStream pptPatternStream = new com.aspose.slides.internal.io2.MemoryStream(patternData);
        com.aspose.slides.internal.ole2.OleComponent result = TypeCasts.cast(com.aspose.slides.internal.ole2.RecordFactory.createRecord(new com.aspose.slides.internal.io2.BinaryReader(pptPatternStream)), com.aspose.slides.internal.ole2.OleComponent.class);

        // An index outside 1 to 48 makes getPatternName fall back to its default name, so the "25"
        // resources are loaded.
        int patternResIndex = AutoShapeHelper.toIndex(patternIndex);

        // The data file is "<name>.dat" and the GUID file "<name> Guid.dat", the same GUID file
        // readPatternStyle matches against.
        byte[] rawBytes = DOMResourcesUtils.getResourceBytes("resources/patterns", com.aspose.slides.ms.System.StringHelper.concat(PatternFormatUtils.getPatternName(patternResIndex), ".dat"));
        com.aspose.slides.ms.System.Guid guid = DOMResourcesUtils.getResourceGuid("resources/patterns", com.aspose.slides.ms.System.StringHelper.concat(PatternFormatUtils.getPatternName(patternResIndex), " Guid.dat")).Clone();

        result.setData(rawBytes);
        result.setGuid(guid.getBytes());
        // Records that do not implement IPatternCustomizable keep the template's code.
        if (TypeCasts.isInstance(result, com.aspose.slides.internal.ole2.IPatternCustomizable.class))
        {
            ((com.aspose.slides.internal.ole2.IPatternCustomizable)result).setPatternCode(mapPatternCode(patternIndex));
        }

        return result;
    }

    // Maps a pattern index to the pattern code stored in the record
    private byte mapPatternCode(byte index)
    {
        byte code;

        switch (index)
        {
            case 1:
                code = -60;
                break;
            case 2:
                code = -52;
                break;
            case 3:
                code = -44;
                break;
            case 4:
                code = -36;
                break;
            case 5:
                code = -28;
                break;
            case 6:
                code = -20;
                break;
            case 7:
                code = -59;
                break;
            case 8:
                code = -51;
                break;
            case 9:
                code = -43;
                break;
            case 10:
                code = -35;
                break;
            case 11:
                code = -27;
                break;
            case 12:
                code = -19;
                break;
            case 13:
                code = -17;
                break;
            case 14:
                code = -25;
                break;
            case 15:
                code = -42;
                break;
            case 16:
                code = -34;
                break;
            case 17:
                code = -37;
                break;
            case 18:
                code = -22;
                break;
            case 19:
                code = -49;
                break;
            case 20:
                code = -57;
                break;
            case 21:
                code = -58;
                break;
            case 22:
                code = -50;
                break;
            case 23:
                code = -53;
                break;
            case 24:
                code = -38;
                break;
            case 25:
                code = -26;
                break;
            case 26:
                code = -18;
                break;
            case 27:
                code = -56;
                break;
            case 28:
                code = -48;
                break;
            case 29:
                code = -41;
                break;
            case 30:
                code = -33;
                break;
            case 31:
                code = -32;
                break;
            case 32:
                code = -40;
                break;
            case 33:
                code = -16;
                break;
            case 34:
                code = -45;
                break;
            case 35:
                code = -31;
                break;
            case 36:
                code = -29;
                break;
            case 37:
                code = -24;
                break;
            case 38:
                code = -55;
                break;
            case 39:
                code = -13;
                break;
            case 40:
                code = -39;
                break;
            case 41:
                code = -21;
                break;
            case 42:
                code = -15;
                break;
            case 43:
                code = -14;
                break;
            case 44:
                code = -23;
                break;
            case 45:
                code = -46;
                break;
            case 46:
                code = -54;
                break;
            case 47:
                code = -30;
                break;
            case 48:
                code = -47;
                break;
            case 49:
                code = -17;
                break;
            case 50:
                code = -25;
                break;
            case 51:
                throw new NotImplementedException();
            case 52:
                code = -42;
                break;
            case 53:
                code = -34;
                break;
            case 54:
                throw new NotImplementedException();
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }

        return code;
    }
}
