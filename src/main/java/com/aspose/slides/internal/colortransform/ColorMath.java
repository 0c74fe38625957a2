/*
 * Static, stateless numeric helpers for ICC colour handling. They cover tolerance and range checks
 * on floats, colour-space compatibility and channel counts keyed by four-character signature
 * codes, 3x3 matrix inversion in two array layouts, and lookups from signature to name. Callers
 * pass in the arrays to change. The signature switches throw NotSupportedException for any code
 * they do not list.
 */
package com.aspose.slides.internal.colortransform;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.exceptions.SingularMatrixException;
import com.aspose.slides.internal.icc.ColorDataSignatures;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public class ColorMath {
    public static boolean isOne(float firstProfileClass) {
        // Accepts values strictly within 1e-7 of 1.0, so tiny rounding error still counts as one;
        // NaN gives false.
        return firstProfileClass > 1.0f - 1e-7f && firstProfileClass < 1.0f + 1e-7f;
    }

    public static float clampNonNegative(float firstProfileClass) {
        // Negative values become 0, and everything else, NaN included, passes through unchanged.
        return firstProfileClass < 0.0f ? 0.0f : firstProfileClass;
    }

    public static float clampUnit(float firstProfileClass) {
        // Maps into [0, 1]: below 0 gives 0, while above 1, infinite or NaN gives 1. Example: -0.2
        // gives 0, 1.5 gives 1, NaN gives 1, 0.3 stays 0.3. NaN fails both comparisons, so only
        // the isNaN check catches it.
        if (firstProfileClass < 0.0f || FloatHelper.isNegativeInfinity(firstProfileClass)) {
            return 0.0f;
        } else if (firstProfileClass > 1.0f || FloatHelper.isInfinity(firstProfileClass)
                || FloatHelper.isPositiveInfinity(firstProfileClass) || FloatHelper.isNaN(firstProfileClass)) {
            return 1.0f;
        }
        return firstProfileClass;
    }

    public static void clampVector(float[] firstProfileClass) {
        // Touches only the first three entries. Shorter arrays throw
        // ArrayIndexOutOfBoundsException, and longer ones keep their later entries unclamped.
        for (int i = 0; i < 3; i++) {
            firstProfileClass[i] = clampUnit(firstProfileClass[i]);
        }
    }

    public static boolean colorSpacesMatch(long firstProfileClass, long secondProfileClass) {
        // Two spaces match when they are equal, when both are XYZ or Lab, or when both are in the
        // CMYK/4CLR pair, because && binds tighter than ||. So 'XYZ ' matches 'Lab ', but neither
        // matches 'RGB '.
        return firstProfileClass == secondProfileClass || isXyzOrLab(firstProfileClass) && isXyzOrLab(secondProfileClass)
                || isPairedSpace(firstProfileClass) && isPairedSpace(secondProfileClass);
    }

    // 'XYZ ' or 'Lab '
    public static boolean isXyzOrLab(long firstProfileClass) {
        return firstProfileClass == 1482250784L || firstProfileClass == 1281450528L;
    }

    // 'CMYK' or '4CLR'
    public static boolean isPairedSpace(long firstProfileClass) {
        return firstProfileClass == 1129142603L || firstProfileClass == 876825682L;
    }

    public static byte getChannelCount(long firstProfileClass) {
        // The long is narrowed to int for the switch, and the five listed signatures fit in an
        // int. Any other signature, '4CLR' included, throws.
        switch ((int) firstProfileClass) {
            case 1482250784: // 'XYZ '
            case 1281450528: // 'Lab '
            case 1380401696: // 'RGB '
                return 3;
            case 1196573017: // 'GRAY'
                return 1;
            case 1129142603: // 'CMYK'
                return 4;
            default:
                throw new NotSupportedException(
                        StringHelper.format("Not supported ColorSpace: {0}",
                                EnumFormatter.formatEnum(ColorDataSignatures.class, firstProfileClass)));
        }
    }

    /**
     * Inverts a row-major 3x3 matrix in place and returns true. When the determinant is exactly
     * zero it returns false and leaves the matrix untouched. Only an exact zero is rejected, so
     * near-singular input yields very large entries.
     */
    public static boolean invertMatrix3x3(float[] matrix) {

        // These products form the 2x2 minors of row 0. They are reused both for the determinant
        // (cofactor expansion along row 0) and as the first three cofactors.
        float f0011 = matrix[4] * matrix[8];
        float f0110 = matrix[7] * matrix[5];
        float f0101 = matrix[3] * matrix[8];
        float f0011P = matrix[6] * matrix[5];
        float f0011P2 = matrix[3] * matrix[7];
        float f0011P3 = matrix[6] * matrix[4];
        float det = (matrix[0] * (f0011 - f0110) - matrix[1] * (f0101 - f0011P) +
                matrix[2] * (f0011P2 - f0011P3));
        if (det == 0) {
            return false;
        }

        // adj holds the cofactor matrix row by row. The writes below read it transposed (adj[3]
        // into matrix[1], adj[1] into matrix[3]), which gives the adjugate divided by the
        // determinant. Example: diag(2, 4, 5) has det 40 and becomes diag(0.5, 0.25, 0.2).
        float[] adj = new float[9];

        adj[0] = (f0011 - f0110);
        adj[1] = -(f0101 - f0011P);
        adj[2] = (f0011P2 - f0011P3);

        adj[3] = -((matrix[1] * matrix[8] -
                matrix[7] * matrix[2]));
        adj[4] = (matrix[0] * matrix[8] -
                matrix[6] * matrix[2]);
        adj[5] = -((matrix[0] * matrix[7] -
                matrix[6] * matrix[1]));
        adj[6] = (matrix[1] * matrix[5] -
                matrix[4] * matrix[2]);
        adj[7] = -((matrix[0] * matrix[5] -
                matrix[3] * matrix[2]));
        adj[8] = (matrix[0] * matrix[4] -
                matrix[3] * matrix[1]);

        // Every cofactor is computed before the first write, because the writes overwrite entries
        // that later cofactors still read.
        matrix[0] = adj[0] / det;
        matrix[1] = adj[3] / det;
        matrix[2] = adj[6] / det;
        matrix[3] = adj[1] / det;
        matrix[4] = adj[4] / det;
        matrix[5] = adj[7] / det;
        matrix[6] = adj[2] / det;
        matrix[7] = adj[5] / det;
        matrix[8] = adj[8] / det;

        return true;
    }

    // Inverts the 3x3 block starting at [1][1]; row 0 and column 0 of the result stay zero.
    public static double[][] invertMatrix4x4(double[][] firstProfileClass) {
        // Offsets of the block being inverted. The input needs at least four rows and four
        // columns, since indices reach 3.
        int srcI0 = 1;
        int srcI1 = 1;
        double det;
        // The result has the input's dimensions and starts zero-filled, so only the block filled
        // below becomes non-zero.
        double[][] dest = new double[SystemArray2.wrap(firstProfileClass, 2).getDimensionLength(0)][SystemArray2
                .wrap(firstProfileClass, 2).getDimensionLength(1)];
        // The block's determinant is computed by the rule of Sarrus. Testing "> 0 || < 0" instead
        // of "!= 0" also sends NaN to the exception, since NaN fails both comparisons.
        if ((det = (firstProfileClass[srcI0 + 0][srcI1 + 0] * firstProfileClass[srcI0 + 1][srcI1 + 1]
                * firstProfileClass[srcI0 + 2][srcI1 + 2]
                - firstProfileClass[srcI0 + 0][srcI1 + 0] * firstProfileClass[srcI0 + 1][srcI1 + 2]
                * firstProfileClass[srcI0 + 2][srcI1 + 1]
                - firstProfileClass[srcI0 + 0][srcI1 + 1] * firstProfileClass[srcI0 + 1][srcI1 + 0]
                * firstProfileClass[srcI0 + 2][srcI1 + 2]
                + firstProfileClass[srcI0 + 0][srcI1 + 1] * firstProfileClass[srcI0 + 1][srcI1 + 2]
                * firstProfileClass[srcI0 + 2][srcI1 + 0]
                + firstProfileClass[srcI0 + 0][srcI1 + 2] * firstProfileClass[srcI0 + 1][srcI1 + 0]
                * firstProfileClass[srcI0 + 2][srcI1 + 1]
                - firstProfileClass[srcI0 + 0][srcI1 + 2] * firstProfileClass[srcI0 + 1][srcI1 + 1]
                * firstProfileClass[srcI0 + 2][srcI1 + 0])) > 0.0
                || det < 0.0) {
            // Unlike the 3x3 method, rv3 is filled already transposed (rv3[1] is the cofactor of
            // block row 1, column 0), so it is copied straight across. Example: a block of diag(2,
            // 4, 5) gives det 40 and dest[1][1] = 0.5, dest[2][2] = 0.25, dest[3][3] = 0.2.
            double[] rv3 = new double[9];
            rv3[0] = firstProfileClass[srcI0 + 1][srcI1 + 1] * firstProfileClass[srcI0 + 2][srcI1 + 2]
                    - firstProfileClass[srcI0 + 1][srcI1 + 2] * firstProfileClass[srcI0 + 2][srcI1 + 1];
            rv3[1] = -1 * (firstProfileClass[srcI0 + 0][srcI1 + 1] * firstProfileClass[srcI0 + 2][srcI1 + 2]
                    - firstProfileClass[srcI0 + 0][srcI1 + 2] * firstProfileClass[srcI0 + 2][srcI1 + 1]);
            rv3[2] = firstProfileClass[srcI0 + 0][srcI1 + 1] * firstProfileClass[srcI0 + 1][srcI1 + 2]
                    - firstProfileClass[srcI0 + 0][srcI1 + 2] * firstProfileClass[srcI0 + 1][srcI1 + 1];
            rv3[3] = -1 * (firstProfileClass[srcI0 + 1][srcI1 + 0] * firstProfileClass[srcI0 + 2][srcI1 + 2]
                    - firstProfileClass[srcI0 + 1][srcI1 + 2] * firstProfileClass[srcI0 + 2][srcI1 + 0]);
            rv3[4] = firstProfileClass[srcI0 + 0][srcI1 + 0] * firstProfileClass[srcI0 + 2][srcI1 + 2]
                    - firstProfileClass[srcI0 + 0][srcI1 + 2] * firstProfileClass[srcI0 + 2][srcI1 + 0];
            rv3[5] = -1 * (firstProfileClass[srcI0 + 0][srcI1 + 0] * firstProfileClass[srcI0 + 1][srcI1 + 2]
                    - firstProfileClass[srcI0 + 0][srcI1 + 2] * firstProfileClass[srcI0 + 1][srcI1 + 0]);
            rv3[6] = firstProfileClass[srcI0 + 1][srcI1 + 0] * firstProfileClass[srcI0 + 2][srcI1 + 1]
                    - firstProfileClass[srcI0 + 1][srcI1 + 1] * firstProfileClass[srcI0 + 2][srcI1 + 0];
            rv3[7] = -1 * (firstProfileClass[srcI0 + 0][srcI1 + 0] * firstProfileClass[srcI0 + 2][srcI1 + 1]
                    - firstProfileClass[srcI0 + 0][srcI1 + 1] * firstProfileClass[srcI0 + 2][srcI1 + 0]);
            rv3[8] = firstProfileClass[srcI0 + 0][srcI1 + 0] * firstProfileClass[srcI0 + 1][srcI1 + 1]
                    - firstProfileClass[srcI0 + 0][srcI1 + 1] * firstProfileClass[srcI0 + 1][srcI1 + 0];

            dest[srcI0 + 0][srcI1 + 0] = rv3[0] / det;
            dest[srcI0 + 0][srcI1 + 1] = rv3[1] / det;
            dest[srcI0 + 0][srcI1 + 2] = rv3[2] / det;
            dest[srcI0 + 1][srcI1 + 0] = rv3[3] / det;
            dest[srcI0 + 1][srcI1 + 1] = rv3[4] / det;
            dest[srcI0 + 1][srcI1 + 2] = rv3[5] / det;
            dest[srcI0 + 2][srcI1 + 0] = rv3[6] / det;
            dest[srcI0 + 2][srcI1 + 1] = rv3[7] / det;
            dest[srcI0 + 2][srcI1 + 2] = rv3[8] / det;
        } else {
            // The input array is not modified when this is thrown.
            throw new SingularMatrixException("Determinant of source matrix is 0.0");
        }

        return dest;
    }

    /**
     * Maps a tag type signature to a readable type name. Any value not listed throws
     * NotSupportedException instead of returning a default.
     */
    public static String getTagTypeName(int firstProfileClass) {
        String text;
        switch (firstProfileClass) {
            case 1482250784:
                text = "XyzType (XyzArrayType)";
                break;
            case 1650877472:
                text = "UcrBgType";
                break;
            case 1667789421:
                text = "ChromaticityType";
                break;
            case 1668051567:
                text = "ColorantOrderType";
                break;
            case 1668051572:
                text = "ColorantTableType";
                break;
            case 1668441193:
                text = "CrdInfoType";
                break;
            case 1668641398:
                text = "CurveType";
                break;
            case 1684108385:
                text = "DataType";
                break;
            case 1684370275:
                text = "TextDescriptionType";
                break;
            case 1684371059:
                text = "DeviceSettingsType";
                break;
            case 1684628340:
                text = "DictType";
                break;
            case 1685350765:
                text = "DateTimeType";
                break;
            case 1832993312:
                text = "LutAtoBType";
                break;
            case 1833058592:
                text = "LutBtoAType";
                break;
            case 1835360627:
                text = "MeasurementType";
                break;
            case 1835430961:
                text = "Lut8Type";
                break;
            case 1835430962:
                text = "Lut16Type";
                break;
            case 1835824483:
                text = "MultiLocalizedUnicodeType";
                break;
            case 1836082548:
                text = "MultiProcessElementType";
                break;
            case 1852009522:
                text = "NamedColor2Type";
                break;
            case 1885434465:
                text = "ParametricCurveType";
                break;
            case 1886610801:
                text = "ProfileSequenceDescType";
                break;
            case 1886611812:
                text = "ProfileSequceIdType";
                break;
            case 1919120178:
                text = "ResponseCurveSet16Type";
                break;
            case 1935897198:
                text = "ScreeningType";
                break;
            case 1936077618:
                text = "S15Fixed16ArrayType";
                break;
            case 1936287520:
                text = "SignatureType";
                break;
            case 1952807028:
                text = "TextType";
                break;
            case 1969632050:
                text = "U16Fixed16ArrayType";
                break;
            case 1969827896:
                text = "UInt8ArrayType";
                break;
            case 1969828150:
                text = "UInt16ArrayType";
                break;
            case 1969828658:
                text = "UInt32ArrayType";
                break;
            case 1969829428:
                text = "UInt64ArrayType";
                break;
            case 1986618743:
                text = "ViewingConditionsType";
                break;
            default:
                throw new NotSupportedException("Invalid TagTypeSignature");
        }
        return text;
    }

    /**
     * Same kind of mapping for profile class signatures, with the long narrowed to int before the
     * switch. Only the seven listed classes have names; any other value throws.
     */
    public static String getProfileClassName(long firstProfileClass) {

        String text;
        switch ((int) firstProfileClass) {

            case 1633842036: // 'abst'
                text = "AbstractClass";
                break;
            case 1936744803: // 'spac'
                text = "ColorSpaceClass";
                break;
            case 1835955314: // 'mntr'
                text = "DisplayClass";
                break;
            case 1935896178: // 'scnr'
                text = "InputClass";
                break;
            case 1818848875: // 'link'
                text = "LinkClass";
                break;
            case 1852662636: // 'nmcl'
                text = "NamedColorClass";
                break;
            case 1886549106: // 'prtr'
                text = "OutputClass";
                break;
            default:
                throw new NotSupportedException("Invalid ProfileClassSignature");
        }

        return text;
    }
}
