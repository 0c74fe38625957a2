/*
 * Builds a PDF text form field from a text run. The constructor reads the value, rich value, font,
 * color and maximum length from the run, then renders an appearance form. writeFieldDictionary
 * writes the field entries and points /AP /N at that appearance, and writeDependentObjects writes
 * the appearance's content.
 */
package com.aspose.slides.internal.forms2;

import com.aspose.slides.internal.elements.TextRun;
import com.aspose.slides.internal.pdf2.PageWriter;
import com.aspose.slides.internal.util.TextUtils;
import com.aspose.slides.ms.System.StringHelper;

public class TextField extends FormField {
    private final boolean richText;

    /**
     * initAppearance runs last because the appearance stream reads font, defaultColor and
     * richValue, which must already be set.
     */
    public TextField(PageWriter pageWriter, TextRun run) {
        super(pageWriter, run);
        this.richText = run.isUseAltText();
        this.value = run.getText();
        this.font = run.getFontInstance();
        this.defaultColor = run.getFont();
        this.maxLength = run.getIndex();
        this.richValue = run.getDisplayText();

        initAppearance();
    }

    @Override
    protected int getFieldType() {
        return 1;
    }

    @Override
    protected int getFieldFlags() {
        // rich text flag
        return (this.richText ? 1 << 25 : 0) | (super.getFieldFlags());
    }

    @Override
    protected void writeFieldDictionary(com.aspose.slides.internal.pdf2.XrefWriter out)
    {
        // /MaxLen is left out when the length is 0. Rich fields write /RV and /DS, plain ones /DA
        // and /DV, and those value entries are skipped for an empty value. /V is always written,
        // from getValue.
        if (this.maxLength != 0)
            out.writeInt("/MaxLen", this.maxLength);

        if (this.richText)
        {
            if (this.value.length() != 0)
            {
                out.writeText("/RV", this.value);
                out.writeText("/DS", "font: 12pt Arial");
            }
        }
        else
        {
            out.writeString("/DA", buildFontSetting(this.font, this.defaultColor), false);

            if (this.value.length() != 0)
            {
                out.writeText("/DV", this.value);
            }
        }

        out.writeText("/V", this.getValue());

        out.write("/AP");
        out.beginDictionary();
        out.writeKey("/N");
        out.write(this.appearance.getReference());
        out.endDictionary();
    }

    @Override
    protected void writeDependentObjects(com.aspose.slides.internal.pdf2.XrefWriter out)
    {
        this.appearance.writeContent(out);
    }

    private void initAppearance()
    {
        this.appearance = new FormXObject(this.document);

        this.appearance.applyBBoxTo(new com.aspose.slides.internal.drawing2.FloatRectangle(0, 0, getBounds().getWidth(), getBounds().getHeight()));

        this.appearance.setContent(buildAppearanceStream());
    }

    private com.aspose.slides.internal.io2.MemoryStream buildAppearanceStream() {
        com.aspose.slides.internal.io2.MemoryStream stream = new com.aspose.slides.internal.io2.MemoryStream();
        com.aspose.slides.internal.pdf2.StreamOutput sout = new com.aspose.slides.internal.pdf2.StreamOutput(stream);

        writeBackground(sout);

        writeColor(sout, this.defaultColor);

        com.aspose.slides.internal.fonts.FontResource indices = writeFontSelection(sout, this.font);

        // Puts the first baseline one font size plus one unit below the top; for example, height
        // 30 and size 12 give 17.
        writeTextMatrix(sout, getBounds().getHeight() - this.font.getSize() - 1.0f);

        // The appearance always draws richValue, split at each '\n' or '\r'.
        String[] lines = StringHelper.split(this.richValue, this.newlineChars);

        float y = 0.0f;

        // Each line moves y down one font size, including skipped empty lines, because continue
        // still runs the loop update. Drawing stops once -y exceeds the height. Example: height 30
        // and size 12 give y = 0, -12, -24, then -36 ends the loop, so at most three lines are
        // drawn.
        for (int i = 0; i < lines.length && (!(-y > getBounds().getHeight())); i++, y -= this.font.getSize()) {
            if (!TextUtils.isNotEmpty(lines[i])) {
                continue;
            }

            writeTextPosition(sout, 0.0f, y);

            writeTextValue(sout, lines[i], indices);
        }

        endTextMarkup(sout);
        return stream;
    }

    private final String value;
    private final com.aspose.slides.internal.drawingtext.FontMetrics2 font;
    private final com.aspose.slides.internal.drawingtext.Color2 defaultColor;
    private final int maxLength;
    private final String richValue;
    private FormXObject appearance;
    private static final char[] newlineChars = new char[] { '\n', '\r' };

    /**
     * Rich fields report richValue; plain fields report value.
     */
    public final String getValue() {
        return this.richText
                ? this.richValue
                : this.value;
    }
}
