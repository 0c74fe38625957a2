/*
 * Holds the two string attributes draw:name and draw:formula of an ODF drawing element.
 * parseElement reads them through readAttributes and then skips every child element, so only those
 * two values survive parsing. writeElement emits a start tag carrying whichever of the two values
 * are non-null, then closes it with no children. The reader constructor parses at once through
 * parseFrom, while the no-argument constructor starts from initDefaults and gets its values from
 * the setters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

// Type: DrawEquation
public class DrawEquation extends ElementBase3 {
    @Override
    protected void parseElement(XmlReader reader) {
        // Captured first so the loop below can stop at this element's own end tag; children are
        // skipped whole, so a nested element of the same name never reaches that test.
        java.lang.String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading further would consume
        // nodes that belong to the parent.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // after skipping an unknown child the reader already stands on the next node
        while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            skipped = false;
            switch (reader.getNodeType()) {
                    
                case XmlReader.ELEMENT:
                    // No child name has a case, so every child element goes to default and is
                    // skipped with its subtree; text and other node types fall through without
                    // action.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                            
                        default:
                            reader.skip();
                            skipped = true;
                            continue;
                    }
            }
        }
    }
    
    /**
     * Visits each attribute of the current element, storing the recognised values and ignoring the
     * rest; if an attribute appears twice, the later value overwrites the earlier one.
     */
    private void readAttributes(XmlReader reader) {
        for (;reader.moveToNextAttribute();) {
            // Namespace declarations carry no element data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // Case numbers are positions in ATTRIBUTE_NAMES; reordering that table moves values into
            // the wrong fields.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    
                case 0:
                    name = reader.getValue();
                    break;
                    
                case 1:
                    formula = reader.getValue();
                    break;
                    
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                // Fallback match via localName(reader) when the qualified name is not listed;
                // attributes matching neither are dropped.
                switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader))) {
                        
                    case 0:
                        name = reader.getValue();
                        break;
                        
                    case 1:
                        formula = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which the isEmptyElement
        // test and the read loop in parseElement start from.
        reader.moveToElement();
    }
    
    // Constructor: DrawEquation
    public DrawEquation(XmlReader reader) {
        super();
        parseFrom(reader);
    }
    
    // Constructor: DrawEquation
    public DrawEquation() {
        super();
        initDefaults();
    }
    
    @Override
    protected void reset() {
    }
    
    @Override
    protected void initDelegates() {
    }
    
    public abstract static class EquationBase extends Delegate {
    }
    
    /**
     * Delegate type whose implementations supply new DrawEquation instances through create().
     */
    public abstract static class EquationFactory extends Delegate {
        public abstract DrawEquation create();
    }
    
    private java.lang.String name;
    
    private java.lang.String formula;
    
    /**
     * Entry positions are the case numbers in both attribute switches: draw:name is 0 and
     * draw:formula is 1.
     */
    private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable 
                                                           ( 
                                                                   
                                                               new java.lang.String[] 
                                                               {
                                                                   "draw:name", 
                                                                   "draw:formula"
                                                               }
                                                           );
    
    @Override
    public void writeElement(java.lang.String elementName, UriMappingWriter writer, String nsPrefix) {
        writer.writeStartElement(elementName, nsPrefix, null);
        // Null fields are omitted, so a value never read or set produces no attribute.
        if (name != null) {
            writer.writeUriAttribute("draw:name", name);
        }
        if (formula != null) {
            writer.writeUriAttribute("draw:formula", formula);
        }
        writer.writeEndElement();
    }
    
    @Override
    protected void createChildren() {
    }
    
    public final java.lang.String getName() {
        return name;
    }
    
    public final void setName(java.lang.String value) {
        name = value;
    }
    
    public final java.lang.String getFormula() {
        return formula;
    }
    
    public final void setFormula(java.lang.String value) {
        formula = value;
    }
}
