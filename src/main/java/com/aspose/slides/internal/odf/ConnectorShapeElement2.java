/*
 * Parses a container element from an XmlReader and collects each child whose local name matches
 * the single entry in ELEMENT_NAMES. Each match becomes a ConnectorShapeElement wrapped in a
 * NamedValue tagged "cxnSp"; all other children are skipped. The reader constructor goes through
 * parseFrom and the no-argument one through initDefaults. reset must run before parseElement or
 * addShape, since both append to the shapes list it creates. initDelegates builds three callback
 * objects that let outside code add shapes and create or replace the extension list through the
 * private addShape, addExtLst and setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConnectorShapeElement2 extends ContainerElement2 {
	private NonVisualGroupShapeProps nonVisualProps;
	private GroupShapeProperties shapeProps;
	/**
	 * Children gathered by parseElement and addShape; each entry pairs the name "cxnSp" with a
	 * ConnectorShapeElement.
	 */
	private List<NamedValue> shapes;
	private ExtensionListModifyParser extLst;

	/**
	 * Created in initDelegates; each object forwards to a private method of this instance, and two
	 * of them are exposed through getShapeAdder and getExtLstSetter.
	 */
	private NamedValue.Factory addShapeHandler;
	private ElementBase2.ElementSupplier extLstFactory;
	private ElementBase2.ElementSetter extLstSetter;

	private static final AttributeNameTable ELEMENT_NAMES = new AttributeNameTable(
			"sp"
			);

	@Override
	protected void parseElement(XmlReader reader) {
		String elemName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// Set after reader.skip() so the next pass only checks for end of input instead of calling
		// read() again, which would step past the node the skip landed on.
		boolean needRead = false;
		// after a skip the reader already stands on the next node
		while ((needRead && !reader.isEof()) || reader.read()) {
			needRead = false;
			// Stops at the closing tag of the element this parse started on, matched by the local
			// name saved on entry.
			if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), elemName))
				break;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				{
					// indexOf gives the position in ELEMENT_NAMES, so case 0 is a child named
					// "sp"; any other name, including one not in the table, goes to default.
					switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
						case 0: {
							{
								// The child's constructor parses its own subtree and leaves the
								// reader on that subtree's end, so needRead stays false and the
								// loop calls read() next.
								ConnectorShapeElement shape = new ConnectorShapeElement(reader);
								shapes.addItem(new NamedValue("cxnSp", shape));
								needRead = false;
								break;
							}
						}
						default:
							reader.skip();
							needRead = true;
							break;
					}
				}
			}
		}
	}


	private void readAttributes(XmlReader reader) {
	}

	public ConnectorShapeElement2(XmlReader reader) {
		parseFrom(reader);
	}

	public ConnectorShapeElement2() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// A fresh empty list; parseElement and addShape both append to it without a null check.
		shapes = new List<NamedValue>();
	}

	@Override
	protected void initDelegates() {
		addShapeHandler = new NamedValue.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ConnectorShapeElementData.AddShapeInternal(System.String)";
			}

			@Override
			public NamedValue create(String typeName) {
				return addShape(typeName);
			}
		};

		extLstFactory = new ElementBase2.ElementSupplier() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ConnectorShapeElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get() {
				return addExtLst();
			}
		};

		extLstSetter = new ElementBase2.ElementSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ConnectorShapeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 element) {
				setExtLst(element);
			}
		};
	}

	@Override
	protected void createChildren() {
		nonVisualProps = new NonVisualGroupShapeProps();
		shapeProps = new GroupShapeProperties();
	}

	@Override
	public void writeElement(String writerPrefix, UriMappingWriter writer, String writingElementLocalName) {
	}

	@Override
	public ElementBase2.ElementSetter getExtLstSetter() {
		return extLstSetter;
	}

	private ElementBase2 addExtLst() {
		// A second call throws, so the extension list can be created at most once this way;
		// setExtLst has no such check and simply replaces it.
		if (extLst != null)
			throw new Exception("Only one <extLst> element can be added.");
		extLst = new ExtensionListModifyParser();
		return extLst;
	}

	private void setExtLst(ElementBase2 newExtLst) {
		// The cast throws ClassCastException if the element is not an ExtensionListModifyParser.
		extLst = (ExtensionListModifyParser) newExtLst;
	}

	@Override
	public NamedValue.Factory getShapeAdder() {
		return addShapeHandler;
	}

	private NamedValue addShape(String elementName) {
		// Uses the same name table as parseElement: "sp" yields a new, empty ConnectorShapeElement
		// stored under "cxnSp" and returned so the caller can fill it; any other name throws with
		// that name in the message.
		switch (ELEMENT_NAMES.indexOf(elementName)) {
			case 0: {
				NamedValue item = new NamedValue("cxnSp",
						new ConnectorShapeElement());
				shapes.addItem(item);
				return item;
			}
			default:
				throw new Exception(StringHelper.concat4("Wrong element: ",
						elementName));
		}
	}

	@Override
	public NonVisualPropsBase getNvGrpSpPr() {
		return nonVisualProps;
	}

	@Override
	public GroupShapeProperties getGrpSpPr() {
		return shapeProps;
	}

	@Override
	public NamedValue[] getChildren() {
		// Copies the list into a new array on each call.
		return shapes.toArray(new NamedValue[0]);
	}

	@Override
	public ElementBase2 getExtLst() {
		return extLst;
	}
}
