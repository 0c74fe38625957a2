/*
 * Reads one pseudo-attribute, such as begin, id or end, from a processing instruction's data. It
 * wraps the data in a throwaway element and lets the owner document's XML parser read it. The
 * value comes back through the first slot of a one-element array, and the boolean result tells
 * whether the attribute was present.
 */
package com.aspose.slides.internal.xmpparser;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.io2.StringReader;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlProcessingInstruction;

class PiAttributeReader implements PiParser
{
    @Override
    public final boolean readPiAttribute(XmlProcessingInstruction processingInstruction, String attributeName, String[] value)
    {
        if (processingInstruction == null)
        {
            throw new ArgumentNullException("processingInstruction");
        }

        // The owner document is needed because readNode on it builds the fake element.
        if (processingInstruction.getOwnerDocument() == null)
        {
            throw new ArgumentException("OwnerDocument is null");
        }

        if (StringHelper.isNullOrEmpty(attributeName))
        {
            throw new ArgumentNullException("attributeName");
        }

        // The slot is cleared first, so the caller sees null whenever parsing fails or no element
        // results.
        value[0] = null;
        try
        {
            // the instruction data is parsed as the attributes of a fake element
            StringReader strReader = new StringReader(StringHelper.concat("<pi ", processingInstruction.getData(), "/>"));
            XmlReader xmlReader = XmlReader.create(strReader);
            XmlElement fakeElement = (XmlElement) processingInstruction.getOwnerDocument().readNode(xmlReader);

            if (fakeElement == null)
            {
                return false;
            }

            // The slot is filled before the presence check. The return value, not the slot, is
            // what shows whether the attribute existed.
            value[0] = fakeElement.getAttribute(attributeName);
            return fakeElement.hasAttribute(attributeName);
        }
        catch (XmlException xmlEx)
        {
        }

        return false;
    }
}
