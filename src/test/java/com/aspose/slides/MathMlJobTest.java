/*
 * Builds MathML from math paragraphs, writes it to a byte buffer and parses it back with the JDK
 * DOM parser. A parse that succeeds shows the output is well-formed XML. The assertions then check
 * the parsed tree: the root's name and namespace, the identifier, operator and number elements,
 * and the mfenced attributes.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class MathMlJobTest {

    @Test
    void mathParagraphIsWrittenAsWellFormedMathMl() throws Exception {
        MathParagraph paragraph = new MathParagraph();
        // The fraction appended on the next line joins this same block after a and the plus sign.
        IMathBlock block = new MathematicalText("a").join("+");
        // a math italic x is one letter made of a surrogate pair
        ((MathBlock) block).add(new MathematicalText("\uD835\uDC65").divide("y2"));
        paragraph.add(block);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        paragraph.writeAsMathMl(out);

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        // The parse must be namespace-aware for getLocalName and getNamespaceURI below, which
        // return null on a parse without it.
        Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(out.toByteArray()));
        Element math = doc.getDocumentElement();
        assertEquals("math", math.getLocalName());
        assertEquals("http://www.w3.org/1998/Math/MathML", math.getNamespaceURI());
        // The wildcard namespace matches mi elements whatever their namespace. The three are a,
        // the italic x, and the y that "y2" splits into; its 2 is counted separately as a number.
        assertEquals(3, math.getElementsByTagNameNS("*", "mi").getLength(), "a, x and y as identifiers");
        assertEquals("+", math.getElementsByTagNameNS("*", "mo").item(0).getTextContent());
        Element fraction = (Element) math.getElementsByTagNameNS("*", "mfrac").item(0);
        // The surrogate pair must come back whole as the text of a single identifier, not split
        // across two elements.
        assertEquals("\uD835\uDC65", fraction.getElementsByTagNameNS("*", "mi").item(0).getTextContent());
        assertEquals("2", fraction.getElementsByTagNameNS("*", "mn").item(0).getTextContent());
    }

    @Test
    void enclosedElementIsWrittenAsWellFormedMathMl() throws Exception {
        // enclose() gives its delimiter no separator ('\0'): written as none, not as a NUL character;
        // an opening or closing '\0' likewise
        MathParagraph paragraph = new MathParagraph();
        paragraph.add(new MathBlock(((MathBlock) new MathematicalText("a").join("b")).enclose()));
        paragraph.add(new MathBlock(new MathematicalText("c").enclose('[', '\0')));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        paragraph.writeAsMathMl(out);

        // A NUL character is not allowed in XML 1.0, so this parse would throw if a '\0' delimiter
        // were written out as a character.
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(out.toByteArray()));
        Element fenced = (Element) doc.getElementsByTagName("mfenced").item(0);
        // getAttribute returns an empty string both for a missing attribute and for an empty one,
        // so either way of writing "no separator" passes.
        assertEquals("", fenced.getAttribute("separators"));
        assertEquals(2, fenced.getElementsByTagName("mi").getLength());
        // The second mfenced comes from the enclose('[', '\0') block, whose closing delimiter is
        // the '\0' case.
        assertEquals("", ((Element) doc.getElementsByTagName("mfenced").item(1)).getAttribute("close"));
    }
}
