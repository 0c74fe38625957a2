/*
 * Builds a PDF interactive form: widgets are kept in a list sorted by unique name and fonts in a
 * list keyed by resource name. The add methods create a widget for a text run, checkbox or list
 * element, register it with its page and store it. write then emits the form dictionary and, after
 * its footer, each widget object in name order. Enabling signatures sets the signature flag and
 * appends the recorded field name to the /Fields array.
 */
package com.aspose.slides.internal.forms2;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.elements.ScalarElement;
import com.aspose.slides.internal.elements.TextBlock;
import com.aspose.slides.internal.elements.TextRun;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.fonts.FontResource;
import com.aspose.slides.internal.pdf2.PdfObject;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class AcroForm extends PdfObject {
    private final SortedList<String, WidgetAnnotation> fields = new SortedList<String, WidgetAnnotation>();
    private final SortedList<String, FontResource> fonts = new SortedList<>();
    private boolean hasSignatures;
    private String signatureFieldName;

    public AcroForm(com.aspose.slides.internal.pdf2.DocumentContext document) {
        super(document);
    }

    @Override
    public void write(com.aspose.slides.internal.pdf2.XrefWriter pdf) {
        pdf.writeObjectHeader(this);
        pdf.beginDictionary();
        if (hasSignatures) {
            // Value 2 is the PDF AppendOnly signature flag.
            pdf.writeKeyValue("/SigFlags", 2);
        }
        pdf.writeKeyValue("/Fields", buildFieldsArray());
        writeFontResources(pdf, "/DR");
        pdf.endDictionary();
        pdf.writeObjectFooter();
        // Widgets are written as separate objects only after the form dictionary is closed, and in
        // sorted-name order, the same order their references take in /Fields.
        Iterator iterator = fields.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                ((WidgetAnnotation) iterator.next()).write(pdf);
            }
        } finally {
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    public final void writeFontResources(com.aspose.slides.internal.pdf2.StreamOutput output, String key) {
        // With no fonts nothing is written, not even the key, so the dictionary simply has no /DR
        // entry; otherwise it writes key << /Font << /Name ref ... >> >>, so a font named F1
        // becomes the key /F1.
        if (fonts.size() == 0) {
            return;
        }
        output.write(key);
        output.beginDictionary();
        output.write("/Font");
        output.beginDictionary();
        Iterator iterator = fonts.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                FontResource font = (FontResource) iterator.next();
                output.writeKeyValue(StringHelper.format("/{0}", font.getResourceName()), font.getReference());
            }
        } finally {
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        output.endDictionary();
        output.endDictionary();
    }

    public final void addTextField(TextRun run, com.aspose.slides.internal.pdf2.PageWriter page) {
        addField(new TextField(page, run));
    }

    public final void addCheckBox(ScalarElement check, com.aspose.slides.internal.pdf2.PageWriter page) {
        addField(new CheckBoxWidget(page, check));
    }

    public final void addListBox(TextBlock list, com.aspose.slides.internal.pdf2.PageWriter page) {
        addField(new ListBoxWidget(page, list));
    }

    public final void enableSignatures(com.aspose.slides.internal.security.SignatureAppearance field) {
        hasSignatures = true;
        signatureFieldName = field.getFieldName();
    }

    /**
     * The page receives the widget as a resource before the name check; a repeated name then
     * throws ArgumentException and the form's list keeps only the first widget under that name.
     */
    private void addField(WidgetAnnotation field) {
        field.getPage().addResource(field);
        if (fields.containsKey(field.getName())) {
            throw new ArgumentException("Names must be unique.");
        } else {
            fields.addItem(field.getName(), field);
        }
    }

    /**
     * Each reference is followed by one space, and the signature field name, when set, is added as
     * raw text; references A and B give "[ A B  ]" and an empty form gives "[  ]".
     */
    private String buildFieldsArray() {
        MutableString builder = new MutableString();
        builder.appendString("[ ");
        Iterator iterator = fields.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                builder.appendString(((WidgetAnnotation) iterator.next()).getReference());
                builder.appendString(" ");
            }
        } finally {
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        if (hasSignatures) {
            builder.appendString(signatureFieldName);
            builder.appendString(" ");
        }
        builder.appendString(" ]");
        return builder.toString();
    }

    /**
     * Gets or creates the font through the document version with the flag true and the document's
     * font defaults; set_Item replaces any earlier entry with the same resource name, so repeated
     * calls for one font keep a single /DR entry.
     */
    public final FontResource addFont(FontMetrics2 metrics) {
        FontResource font = document.getDocumentVersion().getOrCreateFont(metrics, true, getDocument().getOptions().getFontDefaults());
        fonts.set_Item(font.getResourceName(), font);
        return font;
    }
}
