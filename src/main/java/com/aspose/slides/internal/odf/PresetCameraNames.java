/*
 * Maps in both directions between 62 preset camera names and int positions in a NameIndexTable, so
 * a preset can be stored as an int and turned back into its name. indexOf and nameOf only forward
 * to one shared static table and keep no other state.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class PresetCameraNames
{
    /**
     * The names are in ascending ordinal order. The ints that indexOf returns and nameOf accepts
     * come from this table, so inserting or reordering names changes the meaning of any int
     * already stored.
     */
    private static final NameIndexTable PRESET_NAMES = new NameIndexTable(new String[]
    {
            "isometricBottomDown",
            "isometricBottomUp",
            "isometricLeftDown",
            "isometricLeftUp",
            "isometricOffAxis1Left",
            "isometricOffAxis1Right",
            "isometricOffAxis1Top",
            "isometricOffAxis2Left",
            "isometricOffAxis2Right",
            "isometricOffAxis2Top",
            "isometricOffAxis3Bottom",
            "isometricOffAxis3Left",
            "isometricOffAxis3Right",
            "isometricOffAxis4Bottom",
            "isometricOffAxis4Left",
            "isometricOffAxis4Right",
            "isometricRightDown",
            "isometricRightUp",
            "isometricTopDown",
            "isometricTopUp",
            "legacyObliqueBottom",
            "legacyObliqueBottomLeft",
            "legacyObliqueBottomRight",
            "legacyObliqueFront",
            "legacyObliqueLeft",
            "legacyObliqueRight",
            "legacyObliqueTop",
            "legacyObliqueTopLeft",
            "legacyObliqueTopRight",
            "legacyPerspectiveBottom",
            "legacyPerspectiveBottomLeft",
            "legacyPerspectiveBottomRight",
            "legacyPerspectiveFront",
            "legacyPerspectiveLeft",
            "legacyPerspectiveRight",
            "legacyPerspectiveTop",
            "legacyPerspectiveTopLeft",
            "legacyPerspectiveTopRight",
            "obliqueBottom",
            "obliqueBottomLeft",
            "obliqueBottomRight",
            "obliqueLeft",
            "obliqueRight",
            "obliqueTop",
            "obliqueTopLeft",
            "obliqueTopRight",
            "orthographicFront",
            "perspectiveAbove",
            "perspectiveAboveLeftFacing",
            "perspectiveAboveRightFacing",
            "perspectiveBelow",
            "perspectiveContrastingLeftFacing",
            "perspectiveContrastingRightFacing",
            "perspectiveFront",
            "perspectiveHeroicExtremeLeftFacing",
            "perspectiveHeroicExtremeRightFacing",
            "perspectiveHeroicLeftFacing",
            "perspectiveHeroicRightFacing",
            "perspectiveLeft",
            "perspectiveRelaxed",
            "perspectiveRelaxedModerately",
            "perspectiveRight" });
    
    public static int indexOf(String s)
    {
        // Converts a preset name to the int code that callers store; this is the inverse of
        // nameOf.
        return PRESET_NAMES.indexOf(s);
    }
    
    public static String nameOf(int i)
    {
        // Turns a stored code back into its name through nameAt, so a name passed through indexOf
        // and then nameOf comes back unchanged.
        return PRESET_NAMES.nameAt(i);
    }
}
