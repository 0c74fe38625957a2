/*
 * Static helpers for the colour code in this package: float tolerance and clamping, colour-space
 * family tests and channel counts, in-place 3x3 matrix inversion, and conversion of tag-type and
 * profile-class signatures into readable names for messages and debug text. Both name lookups
 * throw NotSupportedException on any signature they do not list. TagFactory and
 * IccProfileHeader.toString pass that exception on to their callers.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

class IccUtils {
    /**
     * True only for values strictly between the two bounds, so 1.0F passes and 0.9999F does not.
     */
    public static boolean isOne(float v) {
        return v > 0.9999999F && v < 1.0000001F;
    }

    public static float clampNonNegative(float v) {
        return v < 0.0F ? 0.0F : v;
    }

    public static float clamp01(float v) {
        if (v < 0.0F) {
            return 0.0F;
        } else {
            return v > 1.0F ? 1.0F : v;
        }
    }

    /**
     * Clamps only the first three entries into [0,1], so vector needs at least three elements and
     * any later ones are left untouched; for example {-0.2, 0.5, 1.3} becomes {0, 0.5, 1}.
     */
    public static void clampAll(float[] vector) {
        for(int i = 0; i < 3; ++i) {
            vector[i] = clamp01(vector[i]);
        }

    }

    /**
     * Two spaces count as the same when they are equal or when both fall in the family tested by
     * isXyzFamily, or both in the family tested by isLabFamily.
     */
    public static boolean isSameColorSpace(int colorSpace, int pcs) {
        return colorSpace == pcs || isXyzFamily(colorSpace) && isXyzFamily(pcs) || isLabFamily(colorSpace) && isLabFamily(pcs);
    }

    public static boolean isXyzFamily(int space) {
        return space == 1482250784 || space == 1281450528;
    }

    public static boolean isLabFamily(int space) {
        return space == 1129142603 || space == 876825682;
    }

    /**
     * An unlisted space throws NotSupportedException instead of returning a default count.
     */
    public static byte getChannelCount(int space) {
        switch(space) {
            case 1129142603:
                return 4;
            case 1196573017:
                return 1;
            case 1281450528:
            case 1380401696:
            case 1482250784:
                return 3;
            default:
                throw new NotSupportedException(StringHelper.format("Not supported ColorSpace: {0}", TypeCasts.boxInt(space)));
        }
    }

    // Inverts a row-major 3x3 matrix in place; returns false if it is singular.
    public static boolean invert3x3(float[] matrix) {
        // a-b, c-d and e-f are the 2x2 minors for the first row, and det is the cofactor expansion
        // along that row.
        float a = matrix[4] * matrix[8];
        float b = matrix[7] * matrix[5];
        float c = matrix[3] * matrix[8];
        float d = matrix[6] * matrix[5];
        float e = matrix[3] * matrix[7];
        float f = matrix[6] * matrix[4];
        float det = matrix[0] * (a - b) - matrix[1] * (c - d) + matrix[2] * (e - f);
        // Only an exact zero counts as singular, so nearly singular input is still inverted and
        // may give very large entries; on false the matrix is left unchanged.
        if (det == 0.0F) {
            return false;
        } else {
            // result holds the cofactor matrix in row-major order and is kept separate because
            // every cofactor needs the original entries, which the writes below overwrite.
            float[] result = new float[9];
            result[0] = a - b;
            result[1] = -(c - d);
            result[2] = e - f;
            result[3] = -(matrix[1] * matrix[8] - matrix[7] * matrix[2]);
            result[4] = matrix[0] * matrix[8] - matrix[6] * matrix[2];
            result[5] = -(matrix[0] * matrix[7] - matrix[6] * matrix[1]);
            result[6] = matrix[1] * matrix[5] - matrix[4] * matrix[2];
            result[7] = -(matrix[0] * matrix[5] - matrix[3] * matrix[2]);
            result[8] = matrix[0] * matrix[4] - matrix[3] * matrix[1];
            // Writing the cofactors transposed and divided by det gives adjugate/det, the inverse;
            // for example diag(2,4,8) gives det=64, cofactors 32, 16 and 8 on the diagonal, and
            // the inverse diag(0.5,0.25,0.125).
            matrix[0] = result[0] / det;
            matrix[1] = result[3] / det;
            matrix[2] = result[6] / det;
            matrix[3] = result[1] / det;
            matrix[4] = result[4] / det;
            matrix[5] = result[7] / det;
            matrix[6] = result[2] / det;
            matrix[7] = result[5] / det;
            matrix[8] = result[8] / det;
            return true;
        }
    }

    /**
     * Case order does not affect the switch, so the default placed mid-list still catches only
     * unlisted values.
     */
    public static String tagTypeName(int type) {
        switch(type) {
            case 1482250784:
                return "XyzType (XyzArrayType)";
            case 1650877472:
                return "UcrBgType";
            case 1667789421:
                return "ChromaticityType";
            case 1668051567:
                return "ColorantOrderType";
            case 1668051572:
                return "ColorantTableType";
            case 1668441193:
                return "CrdInfoType";
            case 1668641398:
                return "CurveType";
            case 1684108385:
                return "DataType";
            case 1684370275:
                return "TextDescriptionType";
            case 1684371059:
                return "DeviceSettingsType";
            case 1684628340:
                return "DictType";
            case 1685350765:
                return "DateTimeType";
            default:
                throw new NotSupportedException("Invalid TagTypeSignature");
            case 1832993312:
                return "LutAtoBType";
            case 1833058592:
                return "LutBtoAType";
            case 1835360627:
                return "MeasurementType";
            case 1835430961:
                return "Lut8Type";
            case 1835430962:
                return "Lut16Type";
            case 1835824483:
                return "MultiLocalizedUnicodeType";
            case 1836082548:
                return "MultiProcessElementType";
            case 1852009522:
                return "NamedColor2Type";
            case 1885434465:
                return "ParametricCurveType";
            case 1886610801:
                return "ProfileSequenceDescType";
            case 1886611812:
                return "ProfileSequceIdType";
            case 1919120178:
                return "ResponseCurveSet16Type";
            case 1935897198:
                return "ScreeningType";
            case 1936077618:
                return "S15Fixed16ArrayType";
            case 1936287520:
                return "SignatureType";
            case 1952807028:
                return "TextType";
            case 1969632050:
                return "U16Fixed16ArrayType";
            case 1969827896:
                return "UInt8ArrayType";
            case 1969828150:
                return "UInt16ArrayType";
            case 1969828658:
                return "UInt32ArrayType";
            case 1969829428:
                return "UInt64ArrayType";
            case 1986618743:
                return "ViewingConditionsType";
        }
    }

    /**
     * Used by IccProfileHeader.toString for the device class; any value not listed throws.
     */
    public static String profileClassName(int type) {
        switch(type) {
            case 1633842036:
                return "AbstractClass";
            case 1818848875:
                return "LinkClass";
            case 1835955314:
                return "DisplayClass";
            case 1852662636:
                return "NamedColorClass";
            case 1886549106:
                return "OutputClass";
            case 1935896178:
                return "InputClass";
            case 1936744803:
                return "ColorSpaceClass";
            default:
                throw new NotSupportedException("Invalid ProfileClassSignature");
        }
    }
}
