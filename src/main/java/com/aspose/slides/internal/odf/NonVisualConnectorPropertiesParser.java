/*
 * Holds up to four child elements of a connector's non-visual properties: cxnSpLocks, stCxn,
 * endCxn and extLst. parseElement reads them from XML and builds each child straight from the
 * reader. The factory objects built in initDelegates give a second path, in which callers create
 * children through the private create methods, and those methods refuse a second instance.
 * writeElement emits whichever children are set, in a fixed order under the prefix "a". The
 * element has no attributes of its own, and reset leaves the children as they are.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NonVisualConnectorPropertiesParser extends ElementBase3 {
    private ConnectorLockingElement cxnSpLocks;
    private IdReferenceElement stCxn;
    private IdReferenceElement endCxn;
    private ExtensionList2 extLst;

    private ConnectorLockingElement.ConnectorLockingCreator cxnSpLocksFactory;
    private ConnectorLockingElement.ConnectorLockingAppender cxnSpLocksSetter;
    private IdReferenceElement.IdReferenceCreator stCxnFactory;
    private IdReferenceElement.IdReferenceAppender stCxnSetter;
    private IdReferenceElement.IdReferenceCreator endCxnFactory;
    private IdReferenceElement.IdReferenceAppender endCxnSetter;
    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;

    /**
     * Indexes 0 to 3 of this table are the cases of the switch in parseElement; any other child
     * name is skipped.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable("cxnSpLocks",
            "stCxn", "endCxn", "extLst");

    @Override
    protected void parseElement(XmlReader reader) {
        String parentElementName = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // A skipped child already leaves the reader on the next node, so no extra read is needed then.
        boolean readNext = false;
        // The loop stops at end of input or at an end tag whose local name matches the parent's,
        // compared ordinally.
        while (((readNext && !reader.isEof()) || reader.read()) && (
                reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(),
                        parentElementName))) {
            readNext = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each child constructor reads from the reader, and because readNext stays
                        // false the loop calls read() next, so the child must leave the reader on
                        // its own last node. A repeated child element simply replaces the earlier
                        // one here, unlike createCxnSpLocks and its siblings, which throw.
                        cxnSpLocks = new ConnectorLockingElement(reader);
                        continue;
                    case 1:
                        stCxn = new IdReferenceElement(reader);
                        continue;
                    case 2:
                        endCxn = new IdReferenceElement(reader);
                        continue;
                    case 3:
                        extLst = new ExtensionList2(reader);
                        continue;
                    default:
                        reader.skip();
                        readNext = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
    }

    public NonVisualConnectorPropertiesParser(XmlReader reader) {
        parseFrom(reader);
    }

    public NonVisualConnectorPropertiesParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // Each delegate pairs an identifier string from getDelegateId with an action. The
        // factories route to the create methods below, so children made through them keep the
        // one-instance rule.
        cxnSpLocksFactory = new ConnectorLockingElement.ConnectorLockingCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.AddCxnSpLocksInternal()";
            }

            @Override
            public ConnectorLockingElement create() {
                return createCxnSpLocks();
            }
        };
        cxnSpLocksSetter = new ConnectorLockingElement.ConnectorLockingAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.SetCxnSpLocksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectorLockingElementData)";
            }
        };
        stCxnFactory = new IdReferenceElement.IdReferenceCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.AddStCxnInternal()";
            }

            @Override
            public IdReferenceElement create() {
                return createStCxn();
            }
        };
        stCxnSetter = new IdReferenceElement.IdReferenceAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.SetStCxnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectionElementData)";
            }
        };
        endCxnFactory = new IdReferenceElement.IdReferenceCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.AddEndCxnInternal()";
            }

            @Override
            public IdReferenceElement create() {
                return createEndCxn();
            }
        };
        endCxnSetter = new IdReferenceElement.IdReferenceAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.SetEndCxnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectionElementData)";
            }
        };
        extLstFactory = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return createExtLst();
            }
        };
        // The only setter here that carries an action; it stores the given element through
        // setExtLst.
        extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 element) {
                setExtLst(element);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name,
                null);

        // Children are written in this order no matter what order they were read in, unset ones
        // are left out, and the element itself gets no attributes.
        if (cxnSpLocks != null) {
            cxnSpLocks.writeElement("a",
                    writer, "cxnSpLocks");
        }
        if (stCxn != null) {
            stCxn.writeElement("a",
                    writer, "stCxn");
        }
        if (endCxn != null) {
            endCxn.writeElement("a",
                    writer, "endCxn");
        }
        if (extLst != null) {
            extLst.writeElement("a",
                    writer, "extLst");
        }
        writer.writeEndElement();
    }


    public final ConnectorLockingElement.ConnectorLockingCreator getCxnSpLocksFactory() {
        return cxnSpLocksFactory;
    }

    /**
     * Throws when cxnSpLocks is already set, whether by parsing or by an earlier call; otherwise
     * it stores a new empty element and returns it for the caller to fill.
     */
    private ConnectorLockingElement createCxnSpLocks() {
        if (cxnSpLocks != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <cxnSpLocks> element can be added.");
        }
        cxnSpLocks = new ConnectorLockingElement();
        return cxnSpLocks;
    }

    public final IdReferenceElement.IdReferenceCreator getStCxnFactory() {
        return stCxnFactory;
    }

    /**
     * Applies the same one-instance rule as createCxnSpLocks, here for stCxn; createEndCxn applies
     * it to endCxn.
     */
    private IdReferenceElement createStCxn() {
        if (stCxn != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <stCxn> element can be added.");
        }
        stCxn = new IdReferenceElement();
        return stCxn;
    }

    public final IdReferenceElement.IdReferenceCreator getEndCxnFactory() {
        return endCxnFactory;
    }

    private IdReferenceElement createEndCxn() {
        if (endCxn != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <endCxn> element can be added.");
        }
        endCxn = new IdReferenceElement();
        return endCxn;
    }

    public final ElementBase2.ElementSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Also throws when extLst was already filled by parsing or by setExtLst.
     */
    private ElementBase2 createExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList2();
        return extLst;
    }

    private void setExtLst(ElementBase2 value) {
        // Replaces any current extLst without the one-instance check, and null clears it. Any
        // element other than an ExtensionList2 fails the cast with a ClassCastException.
        extLst = (ExtensionList2) value;
    }


    public final ConnectorLockingElement getCxnSpLocks() {
        return cxnSpLocks;
    }


    public final IdReferenceElement getStCxn() {
        return stCxn;
    }


    public final IdReferenceElement getEndCxn() {
        return endCxn;
    }


    public final ElementBase2 getExtLst() {
        return extLst;
    }

}
