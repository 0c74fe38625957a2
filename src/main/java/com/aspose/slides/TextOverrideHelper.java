/*
 * Moves override text between a text object's overriding frame and its serialized elements. On
 * load, the two apply methods choose a branch by content element name: a string reference sets
 * plain text from its first cached point, while rich content is imported into the overriding
 * frame, which is created empty first if needed. Both load methods then apply the separate rich
 * body to the text format. On save, the two override methods export the frame into a newly created
 * rich element only when it has paragraphs, and then always save the text format.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.StrRef;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.internal.odf.TextContentData;
import com.aspose.slides.internal.odf.TextParser;

class TextOverrideHelper
{
    /**
     * Returns early only when both sources are null. Otherwise the text-format step at the end
     * runs even when textBox is null.
     */
    public static void applyTextElement(IOverridableText textObject, TextContentData textBox, TextBody rich, PresentationLoadState loadState)
    {
        if (textBox == null && rich == null)
        {
            return;
        }

        if (textBox != null)
        {
            // The element name's position in elementMatcher selects the branch, and a name
            // matching none of the cases reaches default and throws.
            switch (elementMatcher.indexOf(textBox.getContent().getName()))
            {
                case 0: // strRef
                {
                    StrRef strRef = (StrRef)textBox.getContent().getValue();
                    // A string reference with no cache, no points or a zero point count is
                    // skipped. The count is read as unsigned 32 bits, so a stored -1 counts as
                    // 4294967295, not as empty.
                    if (strRef == null ||
                        strRef.getStrCache() == null ||
                        strRef.getStrCache().getPts() == null ||
                        (strRef.getStrCache().getPtCount().getValue() & 0xffffffffL) <= 0 ||
                        strRef.getStrCache().getPts().length <= 0)
                    {
                        break;
                    }

                    // Only the first cached point is used. An existing frame has its text
                    // replaced; otherwise a new frame is created holding that text.
                    if (textObject.getTextFrameForOverriding() != null)
                    {
                        textObject.getTextFrameForOverriding().setText(strRef.getStrCache().getPts()[0].getValue());
                    }
                    else
                    {
                        textObject.addTextFrameForOverriding(strRef.getStrCache().getPts()[0].getValue());
                    }
                    break;
                }
                case 1: // rich
                {
                    TextBody richTextBody = (TextBody)textBox.getContent().getValue();
                    // A missing frame is created with empty text and then cleared, so the import
                    // starts from an empty paragraph list.
                    if (textObject.getTextFrameForOverriding() == null)
                    {
                        textObject.addTextFrameForOverriding("");
                        textObject.getTextFrameForOverriding().getParagraphs().clear();
                    }

                    TextFrameSerializer.importTextFrame(textObject.getTextFrameForOverriding(), richTextBody, loadState);
                    break;
                }
                case 2: // txData
                {
                    if (textObject.getTextFrameForOverriding() == null)
                    {
                        textObject.addTextFrameForOverriding("");
                        textObject.getTextFrameForOverriding().getParagraphs().clear();
                    }

                    // Unlike the rich case, txData imports the separate rich argument, not the
                    // element's own value.
                    TextFrameSerializer.importTextFrame(textObject.getTextFrameForOverriding(), rich, loadState);
                    break;
                }

                default:
                {
                    throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Unknown element \"", textBox.getContent().getName(), "\""));
                }
            }
        }

        // Runs for every call that gets past the null check, after any frame update.
        ChartTextSerializer.applyTextBody(textObject.getTextFormat(), rich, loadState);
    }

    /**
     * The same flow as applyTextElement for a TextParser source, but with no txData branch, so a
     * txData element reaches default and throws.
     */
    public static void applyTextElementM(IOverridableText textObject, TextParser modifier, TextBody rich,
        PresentationLoadState loadState)
    {
        if (modifier == null && rich == null)
            return;

        if (modifier != null)
        {
            switch (elementMatcher.indexOf(modifier.getText().getName()))
            {
                case 0: // strRef
                {
                    StrRef strRef = (StrRef)modifier.getText().getValue();

                    // The same unsigned point-count test as in applyTextElement, written as a
                    // positive condition.
                    if (strRef != null &&
                        strRef.getStrCache() != null &&
                        strRef.getStrCache().getPts() != null &&
                        (strRef.getStrCache().getPtCount().getValue() & 0xffffffffL) > 0 &&
                        strRef.getStrCache().getPts().length > 0)
                    {
                        if (textObject.getTextFrameForOverriding() != null)
                            textObject.getTextFrameForOverriding().setText(strRef.getStrCache().getPts()[0].getValue());
                        else
                            textObject.addTextFrameForOverriding(strRef.getStrCache().getPts()[0].getValue());
                    }
                    break;
                }
                case 1: // rich
                {
                    TextBody richTextBody = (TextBody)modifier.getText().getValue();

                    if (textObject.getTextFrameForOverriding() == null)
                    {
                        textObject.addTextFrameForOverriding("");
                        textObject.getTextFrameForOverriding().getParagraphs().clear();
                    }
                    TextFrameSerializer.importTextFrame(textObject.getTextFrameForOverriding(), richTextBody, loadState);
                    break;
                }

                default:
                    throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Unknown element \"", modifier.getText().getName(), "\""));
            }
        }

        ChartTextSerializer.applyTextBody(textObject.getTextFormat(), rich, loadState);
    }

    /**
     * Exports only a frame that exists and has at least one paragraph, into a rich element created
     * through the adder. The text format is saved in every case.
     */
    public static void applyTextBodyOverride(IOverridableText textObject, TextParser.Adder modifierAdder, TextBody.TextBodyFactory factory, PptxMediaExporter broker)
    {
        if (textObject.getTextFrameForOverriding() != null && textObject.getTextFrameForOverriding().getParagraphs().getCount() != 0)
        {
            TextBody richTextBody = (TextBody)modifierAdder.create().getAddTextDelegate().create("rich").getValue();
            TextFrameSerializer.exportTextFrame(textObject.getTextFrameForOverriding(), richTextBody, broker);
        }

        ChartTextSerializer.saveTextFormatForOverride(textObject.getTextFormat(), factory, broker, textObject);
    }

    /**
     * True only for a non-null frame with one or more paragraphs.
     */
    static boolean hasParagraphs(ITextFrame textFrame)
    {
        return textFrame != null && textFrame.getParagraphs().getCount() != 0;
    }

    /**
     * The same as applyTextBodyOverride, except that the rich element is created through the owner
     * resolved from addContentMethod.
     */
    public static void applyParagraphOverride(IOverridableText textObject, TextContentData.AddContentDelegate addContentMethod, TextBody.TextBodyFactory factory, PptxMediaExporter broker)
    {
        if (textObject.getTextFrameForOverriding() != null && textObject.getTextFrameForOverriding().getParagraphs().getCount() != 0)
        {
            TextBody richTextBody = (TextBody)addContentMethod.resolveOwner().getAddContentDelegate().create("rich").getValue();
            TextFrameSerializer.exportTextFrame(textObject.getTextFrameForOverriding(), richTextBody, broker);
        }

        ChartTextSerializer.saveTextFormatForOverride(textObject.getTextFormat(), factory, broker, textObject);
    }

    /**
     * This order fixes the case numbers used in both switches: strRef is 0, rich 1 and txData 2.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementMatcher = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
        "strRef",
        "rich",
        "txData");
}
