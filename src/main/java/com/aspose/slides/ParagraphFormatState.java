/*
 * Holds per-paragraph state for one paragraph format: an enabled flag, a handler reference and a
 * change counter. Changing the enabled flag raises the version and, when the format is a
 * PVIObject, invalidates its link. Setting the handler does neither.
 */
package com.aspose.slides;

class ParagraphFormatState extends AdjustmentBase
{
    private boolean enabled;
    private com.aspose.slides.internal.odf.TextCharacterProperties handler;
    private long version;
    private IParagraphFormat format;

    public ParagraphFormatState(IParagraphFormat format)
    {
        this.format = format;
    }

    public final boolean isEnabled()
    {
        return enabled;
    }

    public final void setEnabled(boolean value)
    {
        // Assigning the current value again changes nothing, so the version counts only real
        // changes.
        if (!com.aspose.slides.internal.markup.ExceptionLogger.isSameValue(enabled, value))
        {
            enabled = value;
            notifyChanged();
        }
    }

    public final com.aspose.slides.internal.odf.TextCharacterProperties getHandler()
    {
        return handler;
    }
    public final void setHandler(com.aspose.slides.internal.odf.TextCharacterProperties value)
    {
        handler = value;
    }

    private void notifyChanged()
    {
        // The version only ever increases, so a caller can compare two reads to tell whether the
        // enabled flag changed in between.
        version++;
        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(format, PVIObject.class))
            ((PVIObject)format).getLink().invalidate();
    }

    final long getVersion()
    {
        return version;
    }
}
