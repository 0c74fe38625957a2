package com.aspose.slides;

/**
 * A field in a portion: its type name and a paragraph that carries the field's own id and
 * paragraph properties.
 */
public final class Field implements PresentationParent, IPresentationComponent {
    private final Portion portion;
    private final String fieldType;
    private final Paragraph paragraph;
    private com.aspose.slides.ms.System.Guid fieldId = com.aspose.slides.ms.System.Guid.newGuid();

    Field(Portion portion, String fieldType) {
        this.portion = portion;
        this.fieldType = fieldType;
        this.paragraph = new Paragraph();
    }

    /**
     * A copy of source that belongs to the given portion.
     */
    Field(Portion portion, Field source) {
        this.portion = portion;
        this.fieldType = source.fieldType;
        this.paragraph = new Paragraph(source.paragraph);
        this.fieldId = source.fieldId;
    }

    final Portion getPortion() {
        return portion;
    }

    final String getFieldType() {
        return fieldType;
    }

    final Paragraph getParagraph() {
        return paragraph;
    }

    /**
     * The id of the field (fld id); a new one for a field made here, the read one after loading.
     */
    final com.aspose.slides.ms.System.Guid getFieldId() {
        return fieldId;
    }

    final void setFieldId(com.aspose.slides.ms.System.Guid value) {
        fieldId = value;
    }

    /**
     * The text frame that holds the field's portion, or null when the portion is not in one.
     */
    final TextFrame getTextFrame() {
        Paragraph para = portion != null ? portion.getParagraph() : null;
        if (para == null || para.getParentCollection() == null) {
            return null;
        }
        return para.getParentCollection().getTextFrame();
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return portion;
    }

    /**
     * The presentation of the paragraph that holds the field's portion, or null when there is none.
     */
    @Override
    public final IPresentation getPresentation() {
        Paragraph para = portion != null ? portion.getParagraph() : null;
        return para != null ? para.getPresentation() : null;
    }
}
