/*
 * Walks the pull-style XML reader node by node, checking type, qualified name and depth after each
 * read. It also covers attribute navigation, whitespace handling, where skip and readString leave
 * the reader, and namespace scoping. The last two tests move to the DOM layer: loading into
 * XmlDocument, writing it back out, and XPath selection with prefixes bound through
 * XmlNamespaceManager.
 */
package com.aspose.slides.ms.System.Xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import org.junit.jupiter.api.Test;

class XmlReaderTest {

    private static XmlReader reader(String xml) {
        return new XmlReader(new StringReader(xml));
    }

    /**
     * Advances one node and asserts that one exists, so a run of expect calls must follow the
     * markup in document order.
     */
    private static void expect(XmlReader r, int type, String name, int depth) {
        assertTrue(r.read());
        assertEquals(type, r.getNodeType());
        assertEquals(name, r.getName());
        assertEquals(depth, r.getDepth());
    }

    @Test
    void reportsNodesWithTypesDepthsAndAttributes() {
        XmlReader r = reader("<?xml version=\"1.0\"?><r xmlns=\"urn:d\" xmlns:p=\"urn:p\" a=\"1\" p:b=\"2\">"
                + "<p:c>t&amp;u</p:c><!--x--><e></e><f/><![CDATA[z]]><?pi data?></r>");
        expect(r, XmlReader.XML_DECLARATION, "xml", 0);
        expect(r, XmlReader.ELEMENT, "r", 0);
        // The element has no prefix, so it takes the default namespace declared on itself.
        assertEquals("urn:d", r.getNamespaceURI());
        assertFalse(r.isEmptyElement());
        assertTrue(r.moveToFirstAttribute());
        assertEquals("xmlns", r.getName());
        // Namespace declarations are reported as attributes in the reserved xmlns namespace.
        assertEquals("http://www.w3.org/2000/xmlns/", r.getNamespaceURI());
        assertTrue(r.moveToNextAttribute());
        // This skips xmlns:p to reach a, whose unprefixed name puts it in no namespace, unlike an
        // unprefixed element.
        assertTrue(r.moveToNextAttribute());
        assertEquals("", r.getNamespaceURI());
        assertTrue(r.moveToNextAttribute());
        assertEquals(XmlReader.ATTRIBUTE, r.getNodeType());
        assertEquals("b", r.getLocalName());
        assertEquals("urn:p", r.getNamespaceURI());
        assertEquals("2", r.getValue());
        // While the reader is on an attribute, the depth is one more than that of its element.
        assertEquals(1, r.getDepth());
        assertFalse(r.moveToNextAttribute());
        // Returning to the element lets the next read continue with the element's content.
        assertTrue(r.moveToElement());
        expect(r, XmlReader.ELEMENT, "p:c", 1);
        assertEquals("urn:p", r.getNamespaceURI());
        // Text nodes have an empty name, and entity references are expanded in the value.
        expect(r, XmlReader.TEXT, "", 2);
        assertEquals("t&u", r.getValue());
        expect(r, XmlReader.END_ELEMENT, "p:c", 1);
        expect(r, XmlReader.COMMENT, "", 1);
        // The explicit empty pair <e></e> still reports isEmptyElement, and no END_ELEMENT follows
        // it, the same as for <f/>.
        expect(r, XmlReader.ELEMENT, "e", 1);
        assertTrue(r.isEmptyElement());
        assertEquals("urn:d", r.getNamespaceURI());
        expect(r, XmlReader.ELEMENT, "f", 1);
        assertTrue(r.isEmptyElement());
        expect(r, XmlReader.CDATA, "", 1);
        expect(r, XmlReader.PROCESSING_INSTRUCTION, "pi", 1);
        assertEquals("data", r.getValue());
        expect(r, XmlReader.END_ELEMENT, "r", 0);
        assertFalse(r.read());
        assertTrue(r.isEof());
    }

    @Test
    void whitespaceIsSignificantOnlyUnderXmlSpacePreserve() {
        XmlReader r = reader("<r>\n <s xml:space=\"preserve\"> </s></r>");
        expect(r, XmlReader.ELEMENT, "r", 0);
        // The newline and space between <r> and <s> are plain whitespace; inside s, the xml:space
        // attribute makes its single space significant.
        expect(r, XmlReader.WHITESPACE, "", 1);
        expect(r, XmlReader.ELEMENT, "s", 1);
        expect(r, XmlReader.SIGNIFICANT_WHITESPACE, "", 2);

        XmlReader dropping = reader("<r>\n <s/></r>");
        // With WHITESPACE_NONE the insignificant run is not reported at all, so <s> follows <r>
        // directly.
        dropping.setWhitespaceHandling(XmlReader.WHITESPACE_NONE);
        expect(dropping, XmlReader.ELEMENT, "r", 0);
        expect(dropping, XmlReader.ELEMENT, "s", 1);
    }

    @Test
    void skipAndReadStringLeaveTheReaderOnTheFollowingNode() {
        XmlReader r = reader("<r><a><b>1</b><b>2</b></a><c>x<![CDATA[y]]>z</c><d/><g/></r>");
        r.read();
        r.read();
        // Starting on <a>, skip passes the whole subtree, including both b children, and stops on
        // the next sibling <c>.
        r.skip();
        assertEquals(XmlReader.ELEMENT, r.getNodeType());
        assertEquals("c", r.getName());
        // readString joins text and CDATA content, x + y + z, and leaves the reader on the end tag
        // of c.
        assertEquals("xyz", r.readString());
        assertEquals(XmlReader.END_ELEMENT, r.getNodeType());
        assertEquals("c", r.getName());
        r.read();
        // On the empty element d, readString returns an empty string and the reader stays on d, so
        // the following skip passes d and lands on g.
        assertEquals("", r.readString());
        r.skip();
        assertEquals("g", r.getName());
        // Skipping the last child g leaves the reader on its parent's end tag.
        r.skip();
        assertEquals(XmlReader.END_ELEMENT, r.getNodeType());
        assertEquals("r", r.getName());
    }

    @Test
    void prefixesResolveInTheScopeOfTheCurrentNode() {
        XmlReader r = reader("<r xmlns:p=\"urn:1\"><p:a xmlns:p=\"urn:2\"><p:b/></p:a><p:c/></r>");
        r.read();
        r.read();
        // The inner xmlns:p on p:a overrides the outer binding for a and its descendants.
        assertEquals("urn:2", r.getNamespaceURI());
        r.read();
        assertEquals("urn:2", r.getNamespaceURI());
        r.read();
        assertEquals(XmlReader.END_ELEMENT, r.getNodeType());
        // On the end tag of p:a its own declarations are still in scope, so p still maps to urn:2.
        assertEquals("urn:2", r.lookupNamespace("p"));
        r.read();
        assertEquals("c", r.getLocalName());
        // Once p:a has closed, p reverts to the outer binding.
        assertEquals("urn:1", r.getNamespaceURI());
        assertNull(r.lookupNamespace("q"));
        // The xml prefix is bound without any declaration, while an undeclared prefix returns
        // null.
        assertEquals("http://www.w3.org/XML/1998/namespace", r.lookupNamespace("xml"));
    }

    @Test
    void documentLoadsAndWritesBackTheSameMarkup() {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><r xmlns:p=\"urn:p\" a=\"&quot;x&lt;\">"
                + "<p:c>t&amp;</p:c><!--n--><e /></r>";
        XmlDocument doc = new XmlDocument();
        doc.loadXml(xml);
        // The output must match the input exactly, including the declaration, the escaped
        // attribute characters and the space in <e />.
        assertEquals(xml, doc.getOuterXml());
        assertEquals("urn:p", doc.getDocumentElement().getFirstChild().getNamespaceURI());
        // getAttribute returns the unescaped value.
        assertEquals("\"x<", doc.getDocumentElement().getAttribute("a"));
    }

    @Test
    void selectNodesResolvesPrefixesThroughTheNamespaceManager() {
        XmlDocument doc = new XmlDocument();
        doc.loadXml("<r xmlns=\"urn:d\"><i n=\"1\"/><i n=\"2\"/><x:i xmlns:x=\"urn:x\" n=\"3\"/></r>");
        XmlNamespaceManager ns = new XmlNamespaceManager(doc.getNameTable());
        ns.addNamespace("d", "urn:d");
        // The document's default namespace has to be reached through an explicit prefix, here d.
        XmlNodeList items = doc.selectNodes("/d:r/d:i", ns);
        assertEquals(2, items.getCount());
        assertEquals("2", ((XmlElement) items.item(1)).getAttribute("n"));
        // The predicate matches n='3' on any element, including x:i in another namespace.
        XmlElement third = (XmlElement) doc.selectSingleNode("//*[@n='3']", ns);
        assertEquals("urn:x", third.getNamespaceURI());
        // Unprefixed names in the path mean no namespace, so they miss the elements in urn:d.
        assertEquals(0, doc.selectNodes("/r/i", ns).getCount());
    }
}
