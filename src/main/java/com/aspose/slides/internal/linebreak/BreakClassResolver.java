/*
 * Ranks a fixed set of integer break classes and returns whichever of two has the higher rank,
 * throwing for any value outside the set.
 */
package com.aspose.slides.internal.linebreak;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

/**
     * Breaking class resolver: takes two break classes as operands and returns
     * the one with the higher rank.
     */
    public class BreakClassResolver
    {
        /**
         * Ranks run 0 to 3; 44 and 100 share rank 3, so neither outranks the other.
         */
        private static int getBreakClassRank(int breakClass)
        {
            switch (breakClass)
            {
                case 9:
                    return 0;
                case 28:
                    return 1;
                case 44:
                case 100:
                    return 3;
                case 104:
                    return 2;
                default:
                    throw new ArgumentException(StringHelper.concat("Illegal value for breakClass: ",
                            Int32Helper.toString(breakClass)));
            }
        }

        public static int getHigherBreakClass(int breakClass1, int breakClass2)
        {
            // Both arguments are ranked, and so validated, before comparing; ties return the
            // first, e.g. 44 and 100 gives 44, while 9 and 104 gives 104.
            return getBreakClassRank(breakClass1) < getBreakClassRank(breakClass2) ? breakClass2 : breakClass1;
        }
    }
