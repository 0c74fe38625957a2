/*
 * Bridges the twelve-slot ColorMapping model and the XML color-map elements. Loading goes through
 * applyColorMap, which marks the model overridden and copies bg1, tx1, bg2, tx2, six accents,
 * hlink and folHlink into slots 0 to 11. writeColorMap copies the same slots back out in the same
 * order, so the two methods must change together. An override element either names the master
 * mapping, which leaves the model not overridden, or carries an explicit mapping that is applied
 * as above.
 */
package com.aspose.slides;

class ColorMapHelper
{
    /**
     * The order of these names matters: readOverrideColorMap switches on index 0 for
     * masterClrMapping and index 1 for overrideClrMapping.
     */
    private final static com.aspose.slides.internal.xmlnames.AttributeNameTable clrMapNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("masterClrMapping", "overrideClrMapping");

    public static void loadChartColorMap(Chart chart, com.aspose.slides.internal.odf.ColorMapping map)
    {
        applyColorMap(chart.getThemeColorResolver(), map);
    }


    public static void loadThemeColorMap(IThemeManager thememanager, com.aspose.slides.internal.odf.ColorMapping map)
    {
        applyColorMap(((BaseThemeManager)thememanager).getColorMapping(), map);
    }

    public static void loadOverrideColorMap(IThemeManager thememanager, com.aspose.slides.internal.odf.ColorMappingOverride map)
    {
        readOverrideColorMap(((BaseThemeManager)thememanager).getColorMapping(), map);
    }

    static void readOverrideColorMap(ColorMapping colorMapping, com.aspose.slides.internal.odf.ColorMappingOverride clrMap)
    {
        // The flag is reset first, so a null element, a missing choice and a master choice all end
        // with overridden false.
        colorMapping.setOverridden(false);
        if (clrMap == null)
            return;
        if (clrMap.getChoice() != null)
        {
            switch (clrMapNames.indexOf(clrMap.getChoice().getName()))
            {
                case 0: /*case masterClrMapping */
                    break;

                case 1: /*case overrideClrMapping */
                    applyColorMap(colorMapping, (com.aspose.slides.internal.odf.ColorMapping)clrMap.getChoice().getElement());
                    break;

                // Any other choice name stops loading with an exception that quotes the name.
                default:
                    throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Unknown element \"", clrMap.getChoice().getName(), "\""));
            }
        }
    }

    static void applyColorMap(ColorMapping colorMap, com.aspose.slides.internal.odf.ColorMapping colorMapping)
    {
        // The flag is cleared before the null check, so a null element leaves the mapping not
        // overridden. Only a change of the flag notifies listeners, while every setValue call
        // below notifies.
        colorMap.setOverridden(false);
        
        if (colorMapping == null)
            return;
        colorMap.setOverridden(true);

        // The extension list is kept as the source so that writeColorMap can write it out again.
        colorMap.setSource(colorMapping.getExtLst());

        // These slot numbers must match the ones read back in writeColorMap.
        colorMap.setValue(0, colorMapping.getBg1());

        colorMap.setValue(1, colorMapping.getTx1());

        colorMap.setValue(2, colorMapping.getBg2());

        colorMap.setValue(3, colorMapping.getTx2());


        colorMap.setValue(4, colorMapping.getAccent1());

        colorMap.setValue(5, colorMapping.getAccent2());

        colorMap.setValue(6, colorMapping.getAccent3());

        colorMap.setValue(7, colorMapping.getAccent4());

        colorMap.setValue(8, colorMapping.getAccent5());

        colorMap.setValue(9, colorMapping.getAccent6());


        colorMap.setValue(10, colorMapping.getHlink());

        colorMap.setValue(11, colorMapping.getFolHlink());

    }
    
    public static void saveThemeColorMap(IThemeManager thissc, com.aspose.slides.internal.odf.ColorMapping colorMapping)
    {
        writeColorMap(((BaseThemeManager)thissc).getColorMapping(), colorMapping);
    }

    static void readMasterOrOverride(ColorMapping colorMap, com.aspose.slides.internal.odf.ColorMappingOverride clrMap)
    {
        // A null or non-overridden mapping is written as a master reference. Otherwise the factory
        // creates an overrideClrMapping choice, and its element receives all twelve slots.
        if(colorMap != null && colorMap.getOverridden())
        {
            com.aspose.slides.internal.odf.ColorMapping colorMapping = (com.aspose.slides.internal.odf.ColorMapping)
                    clrMap.getFactory().create("overrideClrMapping").getElement();

            writeColorMap(colorMap, colorMapping);
        }
        else
        {
            clrMap.getFactory().create("masterClrMapping");
        }
    }

    public static void updateChartColorMap(Chart chart, com.aspose.slides.internal.odf.ColorMapping.ExtLstFactory factory)
    {
        // A chart whose theme map is not overridden gets no colour-map element, because the
        // factory is not called.
        if (chart.getThemeColorResolver().getOverridden() == false)
            return;
        com.aspose.slides.internal.odf.ColorMapping clrMap = factory.create();
        writeColorMap(chart.getThemeColorResolver(), clrMap);
    }
    static void updateColorMap(ColorMapping colorMap, com.aspose.slides.internal.odf.ColorMapping.ExtLstFactory factory)
    {
        if (colorMap.getOverridden() == false)
            return;
        com.aspose.slides.internal.odf.ColorMapping clrMap = factory.create();
        writeColorMap(colorMap, clrMap);
    }

    /**
     * Writes the source as the extension list, then slots 0 to 11 as bg1 through folHlink. It does
     * not check the overridden flag itself; callers do that.
     */
    static void writeColorMap(ColorMapping colorMap, com.aspose.slides.internal.odf.ColorMapping colorMapping)
    {
        colorMapping.getExtLstSetter().set(colorMap.getSource());

        colorMapping.setBg1(colorMap.getValue(0));

        colorMapping.setTx1(colorMap.getValue(1));

        colorMapping.setBg2(colorMap.getValue(2));

        colorMapping.setTx2(colorMap.getValue(3));


        colorMapping.setAccent1(colorMap.getValue(4));

        colorMapping.setAccent2(colorMap.getValue(5));

        colorMapping.setAccent3(colorMap.getValue(6));

        colorMapping.setAccent4(colorMap.getValue(7));

        colorMapping.setAccent5(colorMap.getValue(8));

        colorMapping.setAccent6(colorMap.getValue(9));


        colorMapping.setHlink(colorMap.getValue(10));

        colorMapping.setFolHlink(colorMap.getValue(11));

    }

}
