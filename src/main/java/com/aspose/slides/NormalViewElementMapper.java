/*
 * Copies normal view settings between the INormalViewProperties model and the XML
 * NormalViewElement. readProperties copies from the element to the model, and writeProperties
 * copies from the model to the element. Boolean flags copy straight across, and bar states pass
 * through two private mapping tables that are inverses on their known values. The restored left
 * and top sizes map the element's font scale to the model's dimension size. Neither method checks
 * for null, so a null argument or a null restored part throws NullPointerException.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.NormalViewElement;

class NormalViewElementMapper
{
    public static void readProperties(INormalViewProperties normalViewProperties, NormalViewElement normalViewPr)
    {        
        normalViewProperties.setShowOutlineIcons(normalViewPr.isShowOutlineIcons());
        normalViewProperties.setSnapVerticalSplitter(normalViewPr.isSnapVertSplitter());
        normalViewProperties.setVerticalBarState(mapBarStateFromSource(normalViewPr.getVertBarState()));
        normalViewProperties.setHorizontalBarState(mapBarStateFromSource(normalViewPr.getHorzBarState()));
        normalViewProperties.setPreferSingleView(normalViewPr.isPreferSingleView());
        
        INormalViewRestoredProperties leftRestored = normalViewProperties.getRestoredLeft();
        leftRestored.setDimensionSize(normalViewPr.getRestoredLeft().getFontScale());
        leftRestored.setAutoAdjust(normalViewPr.getRestoredLeft().getAutoAdjust());

        INormalViewRestoredProperties topRestored = normalViewProperties.getRestoredTop();
        topRestored.setDimensionSize(normalViewPr.getRestoredTop().getFontScale());
        topRestored.setAutoAdjust(normalViewPr.getRestoredTop().getAutoAdjust());
    }

    public static void writeProperties(INormalViewProperties normalViewProperties, NormalViewElement normalViewPr)
    {        
        normalViewPr.setShowOutlineIcons(normalViewProperties.getShowOutlineIcons());
        normalViewPr.setSnapVertSplitter(normalViewProperties.getSnapVerticalSplitter());
        normalViewPr.setVertBarState(mapBarStateToSource(normalViewProperties.getVerticalBarState()));
        normalViewPr.setHorzBarState(mapBarStateToSource(normalViewProperties.getHorizontalBarState()));
        normalViewPr.setPreferSingleView(normalViewProperties.getPreferSingleView());
        
        normalViewPr.getRestoredLeft().setFontScale(normalViewProperties.getRestoredLeft().getDimensionSize());
        normalViewPr.getRestoredLeft().setAutoAdjust(normalViewProperties.getRestoredLeft().getAutoAdjust());
        
        normalViewPr.getRestoredTop().setFontScale(normalViewProperties.getRestoredTop().getDimensionSize());
        normalViewPr.getRestoredTop().setAutoAdjust(normalViewProperties.getRestoredTop().getAutoAdjust());
    }
    
    private static int mapBarStateFromSource(int sourceValue)
    {
        // Source codes 1, 2 and 3 map to 0, 1 and 2. Any other code falls back to 2, so 7, for
        // example, becomes 2.
        switch (sourceValue)
        {
            case 1:
                return 0;        
            case 2:
                return 1;
            case 3:
                return 2;
        }
        
        return 2;
    }

    private static int mapBarStateToSource(int sourceValue)
    {
        // Inverse of mapBarStateFromSource: 0, 1 and 2 map to 1, 2 and 3, and any other value maps
        // to 3. An unknown model state such as 5 therefore round-trips as 3 and then 2.
        switch (sourceValue)
        {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
        }
        return 3;
    }
}
