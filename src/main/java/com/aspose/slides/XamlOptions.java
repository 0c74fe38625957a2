/*
 * Holds XAML export settings on top of SaveOptions: a hidden-slides flag and an output saver
 * through the public interface, plus package-level values such as slide name, prefix, scale,
 * quality, render size and per-element conversion sources. The constructor sets defaults for the
 * saver, prefix, slide name, render size, scale, quality and all six element option sources.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.ms.System.StringHelper;

public class XamlOptions extends SaveOptions implements IXamlOptions
{
    private String outputName;
    private String prefix; //zero length string instead of null
    private String slideName;
    private boolean exportHiddenSlides;
    private IXamlOutputSaver outputSaver;
    private boolean embedFlag;
    /**
     * Stored and returned only as copies, so no caller shares this SizeF.
     */
    private SizeF renderSettings;
    private int scale;
    private String templatePath;
    private String fallbackTemplatePath;
    private boolean omitBackground;
    private int quality;
    private ITextOptionsSource shapeOptions;
    private ITextOptionsSource textOptions;
    private ITextOptionsSource pictureOptions;
    private ITextOptionsSource tableOptions;
    private ITextOptionsSource chartOptions;
    private ITextOptionsSource mathOptions;


    public XamlOptions()
    {
        prefix = "";
        slideName = "Slide";

        renderSettings = new SizeF();
        setQuality(1);
        setScale(1);

        // The default saver, replaceable through setOutputSaver.
        setOutputSaver(new BinaryFileSaver());

        // Shapes, pictures and charts default to XamlDefaultElement, while text, tables and math
        // default to XamlImageElement.
        setShapeOptions(new XamlDefaultElement());
        setTextOptions(new XamlImageElement());
        setPictureOptions(new XamlDefaultElement());
        setTableOptions(new XamlImageElement());
        setChartOptions(new XamlDefaultElement());
        setMathOptions(new XamlImageElement());
    }

    /**
     * 非表示スライドを結果ファイルに含めるかどうかを設定します
     */
    @Override
    public final boolean getExportHiddenSlides()
    {
        return exportHiddenSlides;
    }

    /**
     * 非表示スライドを結果ファイルに含めるかどうかを設定します
     */
    @Override
    public final void setExportHiddenSlides(boolean value)
    {
        exportHiddenSlides = value;
    }

    @Override
    public final IXamlOutputSaver getOutputSaver()
    {
        return outputSaver;
    }

    @Override
    public final void setOutputSaver(IXamlOutputSaver value)
    {
        outputSaver = value;
    }

    final boolean getEmbedFlag()
    {
        return embedFlag;
    }

    /**
     * Changing the returned size does not change the stored one.
     */
    final SizeF getRenderSettings()
    {
        return renderSettings.copy();
    }

    final void setRenderSettings(SizeF value)
    {
        // A null argument throws when copy is called on it.
        renderSettings = value.copy();
    }

    final String getOutputName()
    {
        // Uses fallbackTemplatePath when outputName is null or empty; that fallback can itself be
        // null.
        if (!StringHelper.isNullOrEmpty(outputName))
        {
            return outputName;
        }

        return getFallbackTemplatePath();
    }

    final int getScale()
    {
        return scale;
    }

    final void setScale(int scale)
    {
        this.scale = scale;
    }

    final String getTemplatePath()
    {
        return templatePath;
    }

    final String getFallbackTemplatePath()
    {
        return fallbackTemplatePath;
    }

    final String getSlideName()
    {
        return slideName;
    }

    final void setSlideName(String slideName)
    {
        this.slideName = slideName;
    }

    final boolean getOmitBackground()
    {
        return omitBackground;
    }

    final int getQuality()
    {
        return quality;
    }

    final void setQuality(int quality)
    {
        this.quality = quality;
    }

    /**
     * 各種プレゼンテーション要素の変換オプション
     */
    final ITextOptionsSource getShapeOptions()
    {
        return shapeOptions;
    }

    final void setShapeOptions(ITextOptionsSource shapeOptions)
    {
        this.shapeOptions = shapeOptions;
    }

    final ITextOptionsSource getTextOptions()
    {
        return textOptions;
    }

    final void setTextOptions(ITextOptionsSource textOptions)
    {
        this.textOptions = textOptions;
    }

    final ITextOptionsSource getPictureOptions()
    {
        return pictureOptions;
    }

    final void setPictureOptions(ITextOptionsSource pictureOptions)
    {
        this.pictureOptions = pictureOptions;
    }

    final ITextOptionsSource getTableOptions()
    {
        return tableOptions;
    }

    final void setTableOptions(ITextOptionsSource tableOptions)
    {
        this.tableOptions = tableOptions;
    }

    final ITextOptionsSource getChartOptions()
    {
        return chartOptions;
    }

    final void setChartOptions(ITextOptionsSource chartOptions)
    {
        this.chartOptions = chartOptions;
    }

    final ITextOptionsSource getMathOptions()
    {
        return mathOptions;
    }

    final void setMathOptions(ITextOptionsSource mathOptions)
    {
        this.mathOptions = mathOptions;
    }

    final String getPrefix()
    {
        return prefix;
    }

    final void setPrefix(String prefix)
    {
        this.prefix = prefix;
    }
}
