package com.aspose.slides;

import com.aspose.slides.ms.System.Nullable;

/**
 * A run of text with one portion format inside a paragraph.
 */
public class Portion implements IPortion, PresentationParent {
    HyperlinkPortionFormat portionFormat;
    private String text = "";
    private Field field;
    private IPortionFormat endFormat;
    private PortionCollection parentCollection;

    /**
     * Initializes a new portion with empty text and an unset format.
     */
    public Portion() {
        portionFormat = new HyperlinkPortionFormat(this);
    }

    /**
     * Initializes a new portion with the given text.
     */
    public Portion(String text) {
        this();
        setText(text);
    }

    /**
     * Initializes a new portion whose format is a copy of the given one.
     */
    public Portion(IPortionFormat formatPrototype) {
        this();
        if (formatPrototype != null) {
            portionFormat.copyNonDefaultTo(formatPrototype);
        }
    }

    /**
     * Initializes a copy of the given portion: text, format and field; the copy has no collection.
     */
    public Portion(Portion portion) {
        this((IPortionFormat) portion.portionFormat);
        text = portion.text;
        endFormat = portion.endFormat;
        if (portion.field != null) {
            field = new Field(this, portion.field);
        }
    }

    @Override
    public final IPortionFormat getPortionFormat() {
        return portionFormat;
    }

    final HyperlinkPortionFormat getFormat() {
        return portionFormat;
    }

    @Override
    public final String getText() {
        return text;
    }

    @Override
    public final void setText(String value) {
        setRawText(value);
    }

    final String getRawText() {
        return text;
    }

    final void setRawText(String value) {
        text = value == null ? "" : value;
    }

    final boolean hasText() {
        return text.length() > 0;
    }

    /**
     * True when the portion carries text, a field or any format value of its own.
     */
    final boolean hasContent() {
        return hasText() || field != null || portionFormat.hasNonDefaultProperties();
    }

    @Override
    public final Field getField() {
        return field;
    }

    /**
     * Turns this portion into a field of the given type.
     */
    @Override
    public final void addField(String fieldType) {
        field = new Field(this, fieldType);
    }

    final void removeField() {
        field = null;
    }

    /**
     * The format in force at the end of this portion: the one set for it, else its own format.
     */
    final IPortionFormat getEndFormat() {
        return endFormat != null ? endFormat : portionFormat;
    }

    final void setEndFormat(IPortionFormat value) {
        endFormat = value;
    }

    /**
     * A copy of this portion whose format starts from the given one and takes this portion's own
     * values over it.
     */
    final Portion withFormat(IPortionFormat baseFormat) {
        Portion portion = new Portion(baseFormat);
        portion.portionFormat.copyNonDefaultTo(portionFormat);
        portion.text = text;
        if (field != null) {
            portion.field = new Field(portion, field);
        }
        return portion;
    }

    /**
     * Forgets the cached state of the format, so that it is computed again on its next use.
     */
    final void clearCachedState() {
        portionFormat.cacheValid = new Nullable<Boolean>();
    }

    final PortionCollection getParentCollection() {
        return parentCollection;
    }

    final void setParentCollection(PortionCollection value) {
        parentCollection = value;
    }

    /**
     * The paragraph of the collection that holds this portion, or null.
     */
    final Paragraph getParagraph() {
        return parentCollection != null ? parentCollection.getParagraph() : null;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return parentCollection;
    }
}
