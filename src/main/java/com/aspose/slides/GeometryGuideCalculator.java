/*
 * Computes two guide values from a formula list by nesting calls to
 * Geometry2DPPTXUnsupportedProps.computeOperation, each combining operands with one of two offsets
 * fixed at construction. The evaluate methods first pass the incoming flags through adjustGuides,
 * which may rewrite them according to a 4-bit restriction entry, and then feed the result into an
 * inner and an outer operation. The ...Value methods skip both the adjustment and the outer step.
 * The flags value travels through adjustGuides in a one-element array so that the private method
 * can replace it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class GeometryGuideCalculator
{
    /**
     * The first offset pairs with the first guide and with restriction bits 0-1; the second pairs
     * with the second guide and bits 2-3.
     */
    private long firstOffset = 0;
    private long secondOffset = 0;

    public GeometryGuideCalculator(long dx1, long dx2)
    {
        this.firstOffset = dx1;
        this.secondOffset = dx2;
    }
    public long evaluateFirstGuide(List<GuideFormula> formulas, long flags, byte[] restrictions)
    {
        // A one-element array lets adjustGuides write back a replaced flags value, because Java
        // passes the long by value.
        long[] adjustedFlags = new long[] { flags };
        adjustGuides(formulas, adjustedFlags, restrictions);

        // The inner operation (opcode 0) combines the adjusted flags with firstOffset, and its
        // result becomes the middle operand of the outer opcode-1 operation.
        long source = Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)1, -27273042329608L,
            Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)0,
                adjustedFlags[0], -27273042329602L, firstOffset), 0L);
        return source;
    }

    public long evaluateSecondGuide(List<GuideFormula> formulas, long flags, byte[] restrictions)
    {
        long[] adjustedFlags = new long[] { flags };
        adjustGuides(formulas, adjustedFlags, restrictions);

        // The same shape as evaluateFirstGuide, with the other pair of constants and secondOffset.
        long source = Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)1, -27273042329609L,
            Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)0,
                adjustedFlags[0], -27273042329603L, secondOffset), 0L);
        return source;
    }

    public long firstGuideValue(List<GuideFormula> formulas, long flags, byte[] restrictions)
    {
        // The inner step of evaluateFirstGuide on its own: the raw flags go in with no restriction
        // adjustment and no outer operation.
        return Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)0,
            flags, -27273042329602L, firstOffset);
    }

    public long secondGuideValue(List<GuideFormula> formulas, long flags, byte[] restrictions)
    {
        return Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)0,
            flags, -27273042329603L, secondOffset);
    }

    /**
     * Rewrites flags[0] only when it lies below the threshold, maps to an in-range restriction
     * entry, and that entry has a nonzero low nibble. In every other case it returns with flags
     * untouched.
     */
    private void adjustGuides(List<GuideFormula> formulas, long[] flags, byte[] restrictions)
    {
        final int firstRestrictionGroup = 0x3; // binary 00000011
        final int secondRestrictionGroup = 0xc; // binary 00001100
        final int maxRestriction = 0xf; // binary 00001111

        // Flags at or above this threshold select no restriction entry, so they are left as they
        // are.
        if (flags[0] >= -27273042329600L)
        {
            return;
        }

        // Maps flags below the threshold to indices counting up from zero: -27273042329601 gives
        // 0, and -27273042329602 gives 1.
        int itemIdx = (int)(-27273042329600L - flags[0] - 1L);
        // An index past the end of restrictions is ignored instead of being read.
        if (itemIdx >= restrictions.length)
        {
            return;
        }

        // (BYTE [15,15]) - Loads current restrictions
        byte restrictionBlock = (byte)(restrictions[itemIdx] & maxRestriction);
        // Only the low four bits count, so higher bits are masked off, and a zero in those bits
        // leaves flags unchanged.
        if (restrictionBlock == 0)
        {
            return;
        }

        // Bits 0-1 select the first-guide case (1, 2 or 3) and bits 2-3 select the second (4, 8 or
        // 12). For example, an entry of 0x16 masks to 0x6, giving a first value of 2 and a second
        // value of 4.
        byte firstRestriction = (byte)(restrictionBlock & firstRestrictionGroup);

        byte secondRestriction = (byte)(restrictionBlock & secondRestrictionGroup);

        if (firstRestriction != 0)
        {
            // Built from the two fixed guide constants through opcodes 1, 0 and 3. It is the
            // second operand in each of the three updates below.
            long lower = Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)3,
                Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)1, -27273042329602L, 0L, -27273042329603L),
                Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)0, -27273042329603L, 1L, -27273042329602L), 1L);
            // Case 1 combines flags with lower directly. Case 2 first combines firstOffset with
            // flags and then combines back with firstOffset. Case 3 works relative to a value
            // derived from firstOffset with operands 1 and 2.
            if (firstRestriction == 1)
            {
                flags[0] = Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)0, flags[0], lower, 1L);
            }
            else if (firstRestriction == 2)
            {
                long offset = Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)0,
                    Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)1, firstOffset, 0L, flags[0]), lower, 1L);
                flags[0] = Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)1, firstOffset, 0L, offset);
            }
            else
            {
                long midPoint = Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)0, firstOffset, 1L, 2L);
                flags[0] = Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)1,
                    Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)0,
                        Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)1, flags[0], 0L, midPoint), lower, 1L),
                    midPoint, 0L);
            }
        }

        // Runs after the first block, so when both groups are set it starts from the flags value
        // the first block produced.
        if (secondRestriction != 0)
        {
            // The same construction as lower, with the two guide constants swapped in each inner
            // operation.
            long lower2 = Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)3,
                Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)1, -27273042329603L, 0L, -27273042329602L),
                Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)0, -27273042329602L, 1L, -27273042329603L), 1L);
            // Mirrors the first block: 4 combines directly, 8 works through secondOffset, and the
            // remaining value 12 works relative to a value derived from secondOffset.
            if (secondRestriction == 4)
            {
                flags[0] = Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)0, flags[0], lower2, 1L);
            }
            else if (secondRestriction == 8)
            {
                long offset = Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)0,
                    Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)1, secondOffset, 0L, flags[0]), lower2, 1L);
                flags[0] = Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)1, secondOffset, 0L, offset);
            }
            else
            {
                long halfLength = Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)0, secondOffset, 1L, 2L);
                flags[0] = Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)1,
                    Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)0,
                        Geometry2DPPTXUnsupportedProps.computeOperation(formulas, (byte)1, flags[0], 0L, halfLength), lower2, 1L),
                    halfLength, 0L);
            }
        }
    }
}
