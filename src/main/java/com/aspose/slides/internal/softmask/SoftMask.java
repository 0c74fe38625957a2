package com.aspose.slides.internal.softmask;

import com.aspose.slides.internal.pdf.PdfObject;

/**
 * The soft mask of a PDF graphics state (the SMask entry of an ExtGState dictionary): the mask's
 * subtype, the transparency group that produces it, and the backdrop colour of that group.
 */
public final class SoftMask {
    private final String subtype;
    private final PdfObject group;
    private final float[] backdrop;

    /**
     * @param subtype  "Alpha" (the group's alpha is the mask) or "Luminosity" (its luminosity is).
     * @param group    The transparency group XObject.
     * @param backdrop The backdrop colour components, or null for the default (black).
     */
    public SoftMask(String subtype, PdfObject group, float[] backdrop) {
        this.subtype = subtype;
        this.group = group;
        this.backdrop = backdrop == null ? null : backdrop.clone();
    }

    public String getSubtype() {
        return subtype;
    }

    /**
     * True for a luminosity mask, false for an alpha mask.
     */
    public boolean isLuminosity() {
        return "Luminosity".equals(subtype);
    }

    public PdfObject getGroup() {
        return group;
    }

    /**
     * A copy of the backdrop components, or null when none is given.
     */
    public float[] getBackdrop() {
        return backdrop == null ? null : backdrop.clone();
    }
}
