package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The paragraphs of one text frame. In plain text the paragraphs are separated by one '\r'.
 */
public final class ParagraphCollection implements IParagraphCollection, PresentationParent {
    /**
     * Characters that end a paragraph; a paragraph's own text may not hold them.
     */
    static final char[] BREAK_CHARS = new char[] { '\r', '\n' };
    /**
     * The paragraph separators of plain text; the first is the one written.
     */
    static final String[] lineSeparators = new String[] { "\r", "\n" };

    private final TextFrame textFrame;
    private final List<IParagraph> paragraphs = new List<IParagraph>();

    ParagraphCollection(TextFrame textFrame) {
        this.textFrame = textFrame;
    }

    final TextFrame getTextFrame() {
        return textFrame;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return textFrame;
    }

    /**
     * The paragraphs from startIndex on (count of them) as HTML, written with the options.
     */
    public final String exportToHtml(int startIndex, int count, TextToHtmlConversionOptions options) {
        Paragraph[] selected = new Paragraph[count];
        for (int i = 0; i < count; i++) {
            selected[i] = (Paragraph) get_Item(startIndex + i);
        }
        return ParagraphHtmlWriter.toHtml(selected, options, (BaseSlide) getSlide(), null);
    }

    /**
     * Parses the HTML with the project's HTML parser and adds its body's content at the end as
     * paragraphs, formatted from the tags and inline styles.
     */
    @Override
    public final void addFromHtml(String html) {
        com.aspose.slides.internal.dom.XhtmlDocumentBuilder builder = new com.aspose.slides.internal.dom.XhtmlDocumentBuilder(
                new com.aspose.slides.internal.loading.LoadOptions(),
                new com.aspose.slides.internal.loading.LoadRequest(null), null);
        com.aspose.slides.internal.dom.XmlDocument2 document = (com.aspose.slides.internal.dom.XmlDocument2) builder.parseCss(html);
        HtmlTextConverter converter = new HtmlTextConverter(this, new ExternalResourceResolution(null), null);
        // text whose HTML sets no size keeps the size the text frame gives it
        converter.initialSizeHandedOn = false;
        // body's children are fed inside the body tag, so text standing directly in body is kept
        converter.convertNode(document.getDocumentElement().getBody());
    }

    final IBaseSlide getSlide() {
        ISlideComponent[] slide = { null };
        ParentLookup.findAncestor(ISlideComponent.class, this, slide);
        return slide[0] != null ? slide[0].getSlide() : null;
    }

    final IPresentation getPresentation() {
        IPresentationComponent[] presentation = { null };
        ParentLookup.findAncestor(IPresentationComponent.class, this, presentation);
        return presentation[0] != null ? presentation[0].getPresentation() : null;
    }

    @Override
    public final int getCount() {
        return paragraphs.size();
    }

    @Override
    public final IParagraph get_Item(int index) {
        return paragraphs.get_Item(index);
    }

    @Override
    public final void add(IParagraph paragraph) {
        ((Paragraph) paragraph).setParentCollection(this);
        paragraphs.addItem(paragraph);
    }

    /**
     * Adds a new empty paragraph at the end and returns it.
     */
    final Paragraph addNew() {
        Paragraph paragraph = new Paragraph();
        add(paragraph);
        return paragraph;
    }

    @Override
    public final void insert(int index, IParagraph paragraph) {
        ((Paragraph) paragraph).setParentCollection(this);
        paragraphs.insertItem(index, paragraph);
    }

    final int indexOf(IParagraph paragraph) {
        return paragraphs.indexOf(paragraph);
    }

    @Override
    public final void remove(IParagraph paragraph) {
        if (paragraphs.removeItem(paragraph)) {
            ((Paragraph) paragraph).setParentCollection(null);
        }
    }

    @Override
    public final void removeAt(int index) {
        Paragraph paragraph = (Paragraph) paragraphs.get_Item(index);
        paragraphs.removeAt(index);
        paragraph.setParentCollection(null);
    }

    @Override
    public final void clear() {
        for (int i = 0; i < paragraphs.size(); i++) {
            ((Paragraph) paragraphs.get_Item(i)).setParentCollection(null);
        }
        paragraphs.clear();
    }

    @Override
    public final IGenericEnumerator<IParagraph> iterator() {
        return paragraphs.iterator();
    }

    /**
     * The text of all paragraphs, joined by the first separator.
     */
    final String getPlainText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < paragraphs.size(); i++) {
            if (i > 0) {
                sb.append(lineSeparators[0]);
            }
            sb.append(((Paragraph) paragraphs.get_Item(i)).joinPortionText());
        }
        return sb.toString();
    }

    /**
     * Replaces the paragraphs by one paragraph per line of value. The new paragraphs take the
     * paragraph format and the first portion format of the first old paragraph.
     */
    final void setPlainText(String value) {
        Paragraph template = paragraphs.size() > 0 ? (Paragraph) paragraphs.get_Item(0) : null;
        clear();
        appendLines(value, template);
    }

    /**
     * Adds one paragraph per line of text after the present ones, formatted like the last one.
     */
    final void appendText(String text) {
        Paragraph template = paragraphs.size() > 0 ? (Paragraph) paragraphs.get_Item(paragraphs.size() - 1) : null;
        appendLines(text, template);
    }

    private void appendLines(String text, Paragraph template) {
        String normalized = StringHelper.replace(text == null ? "" : text, "\r\n", lineSeparators[0]);
        normalized = StringHelper.replace(normalized, lineSeparators[1], lineSeparators[0]);
        String[] lines = StringHelper.split(normalized, BREAK_CHARS[0]);
        for (String line : lines) {
            Paragraph paragraph;
            if (template == null) {
                paragraph = new Paragraph();
            } else {
                paragraph = new Paragraph(template.getFormat());
                if (template.getPortions().getCount() > 0) {
                    paragraph.getPortions().add(new Portion(template.getPortions().get_Item(0).getPortionFormat()));
                }
            }
            add(paragraph);
            paragraph.setRawText(line);
        }
    }
}
