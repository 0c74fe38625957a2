/*
 * Holds the header, footer and date info records for a slide. Each setter replaces its field
 * wholesale with the given reference, and passing null clears it. The fields are private and this
 * class has no getters.
 */
package com.aspose.slides;

import com.aspose.slides.internal.pptbinary.DateInfo;
import com.aspose.slides.internal.pptbinary.FooterInfo;
import com.aspose.slides.internal.pptbinary.HeaderInfo;

class HeaderFooterSettings extends SettingsBase
{
    private HeaderInfo headerSettings;
    private FooterInfo footerSettings;
    private DateInfo dateSettings;


    /**
     * Sets the header Settings.
     */
    public void setHeaderSettings(HeaderInfo value)
    {
        headerSettings = value;
    }

    /**
     * Sets the footer Settings.
     */
    public void setFooterSettings(FooterInfo value)
    {
        footerSettings = value;
    }

    /**
     * Sets the date Settings.
     */
    public void setDateSettings(DateInfo value)
    {
        dateSettings = value;
    }
}
