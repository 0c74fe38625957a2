/*
 * XsltContext.parseParts splits an attribute value template into literal and expression parts, and
 * sets literal[0] when the template holds no expression. evaluate runs each part and joins the
 * results with |, which shows where the parts split.
 */
package com.aspose.slides.internal.xslt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.exceptions.XsltException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import java.io.StringReader;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.jupiter.api.Test;

class AttributeValueTemplateTest {

    private static String evaluate(ArrayList parts) throws Exception {
        // Parts are evaluated against an empty DOM document, with null passed for the other
        // context arguments.
        EvaluationContext at = new EvaluationContext(
                DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument(), null);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            text.append(((AttributeValuePart) parts.get_Item(i)).evaluate(null, at)).append('|');
        }
        return text.toString();
    }

    @Test
    void partsSplitAtBracesAndDoubledBracesStandForOne() throws Exception {
        XsltContext context = new XsltContext(new XmlReader(new StringReader("<a/>")), false);
        boolean[] literal = new boolean[1];

        // "a{{b}}c" becomes one literal "a{b}c", and the } inside the string literal does not
        // close the expression, so "d" makes the third part.
        ArrayList parts = context.parseParts("a{{b}}c{concat('x','}')}d", literal);
        assertFalse(literal[0]);
        assertEquals(3, parts.size());
        assertEquals("a{b}c|x}|d|", evaluate(parts));

        // Whitespace inside the braces is ignored, and the number 1 is written as "1".
        assertEquals("1|", evaluate(context.parseParts("{ 1 }", literal)));

        parts = context.parseParts("plain", literal);
        assertTrue(literal[0]);
        assertEquals("plain|", evaluate(parts));

        // These templates throw: an unclosed brace, a lone closing brace, an empty expression and
        // an unterminated string literal.
        assertThrows(XsltException.class, () -> context.parseParts("a{b", literal));
        assertThrows(XsltException.class, () -> context.parseParts("a}b", literal));
        assertThrows(XsltException.class, () -> context.parseParts("a{ }b", literal));
        assertThrows(XsltException.class, () -> context.parseParts("{'}", literal));
    }
}
