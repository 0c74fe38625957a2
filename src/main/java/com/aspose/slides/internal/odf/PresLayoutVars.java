/*
 * Reads one XML element into fields (28 attributes matched by name through ATTRIBUTE_NAMES, plus
 * up to two child elements named presLayoutVars and style) and writes them back out through a
 * UriMappingWriter. parseElement first calls readAttributes, then walks child nodes until the end
 * tag with the element's own local name, building LayoutVarPropsParser and StyleReferencesData
 * children and skipping any other element. Three-valued flags are held as bytes where -1 means
 * unset, and integer attributes use 0 as unset. writeElement omits attributes in those states and
 * null strings, so reset, parsing and writing share that convention. The delegates built in
 * initDelegates let outside code create the two children through addLayoutVars and addStyle, which
 * each allow their child only once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * Each field maps to one attribute or child of the element. Parsing, the setters and the delegate
 * factories all write into the same fields that writeElement reads.
 */
public class PresLayoutVars extends ElementBase3
{
	private String presAssocId;
	private String presName;
	private String presStyleLbl;
	private int presStyleIdx;
	private int presStyleCnt;
	private String loTypeId;
	private String loCatId;
	private String qsTypeId;
	private String qsCatId;
	private String csTypeId;
	private String csCatId;
	/**
	 * Tri-state flag filled by parseTriState: -1 means not present, 1 is written as "1", and any
	 * other value is written as "0". coherent3DOff, phldr, custFlipVert, custFlipHor and custT all
	 * follow this rule.
	 */
	private byte coherent3DOff;
	private String phldrT;
	private byte phldr;
	private int custAng;
	private byte custFlipVert;
	private byte custFlipHor;
	private int custSzX;
	private int custSzY;
	private int custScaleX;
	private int custScaleY;
	private byte custT;
	private int custLinFactX;
	private int custLinFactY;
	private int custLinFactNeighborX;
	private int custLinFactNeighborY;
	private int custRadScaleRad;
	private int custRadScaleInc;
	/**
	 * The two children stay null until parsed or created through addLayoutVars or addStyle;
	 * writeElement emits each one only when it is non-null.
	 */
	private LayoutVarPropsParser layoutVars;
	private StyleReferencesData style;
	/**
	 * These four delegate objects are assigned in initDelegates; before that call they hold Java's
	 * default null.
	 */
	private LayoutVarPropsParser.AdderBase layoutVarsFactory;
	private LayoutVarPropsParser.SetterBase layoutVarsSetter;
	private StyleReferencesData.Factory styleFactory;
	private StyleReferencesData.Placeholder styleSetter;
	/**
	 * The position in this table is the case label used by both switches below. Positions 0 and 1
	 * are child element names, and positions 2 to 29 are attribute names. For example, "custAng"
	 * sits at position 16, so it reaches case 16 and sets custAng.
	 */
	private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable("presLayoutVars",
		"style",
		"presAssocID",
		"presName",
		"presStyleLbl",
		"presStyleIdx",
		"presStyleCnt",
		"loTypeId",
		"loCatId",
		"qsTypeId",
		"qsCatId",
		"csTypeId",
		"csCatId",
		"coherent3DOff",
		"phldrT",
		"phldr",
		"custAng",
		"custFlipVert",
		"custFlipHor",
		"custSzX",
		"custSzY",
		"custScaleX",
		"custScaleY",
		"custT",
		"custLinFactX",
		"custLinFactY",
		"custLinFactNeighborX",
		"custLinFactNeighborY",
		"custRadScaleRad",
		"custRadScaleInc");

	/**
	 * Assumes the reader stands on the element's start tag. It returns once the matching end tag
	 * is reached, or at once for an empty element.
	 */
	@Override
	protected void parseElement(XmlReader reader)
	{
		// The name is captured before any child is read, so the loop can recognise its own closing
		// tag even when nested children share other names.
		String elementName = reader.getLocalName();
		// readAttributes moves the reader back to the element, so the isEmptyElement check below
		// sees the element node and not its last attribute.
		readAttributes(reader);
		// For <x presName="a"/>, only presName is set, the loop never runs, and both children stay
		// null.
		if (reader.isEmptyElement())
		{
			return;
		}

 		// Set after reader.skip(), so the next test of the loop condition does not call read() and
 		// step past the node that the skip already landed on.
 		boolean ignored = false;

		// after a skip the reader already stands on the next node, so no read is needed
		while ((ignored && !reader.isEof() || reader.read()))
		{
			ignored = false;
			// node type 1: element start
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Child element names are looked up in the same table as attributes. Only
				// positions 0 and 1 are meaningful here, and an attribute name used as an element
				// tag falls to the default and is skipped.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						// A second presLayoutVars child replaces the one parsed earlier. No error
						// is raised, unlike addLayoutVars.
						layoutVars = new LayoutVarPropsParser(reader); break;
					case 1:
						style = new StyleReferencesData(reader); break;
					// Unknown child elements are skipped as a whole subtree, so their descendants
					// never reach this switch.
					default:
						reader.skip();
						ignored = true;
						break;
				}
			}
			// node type 15: element end
			else if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
			{
				// Only the end tag whose local name matches the starting element ends the loop;
				// end tags of other names are passed over.
				break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
        // Walks every attribute of the current element. Each one is matched first by
        // reader.getName() and, failing that, by qualifiedName(reader).
        for (; reader.moveToNextAttribute(); )
		{
            // Namespace declarations carry the xmlns prefix and are not data attributes, so they
            // are passed over before any lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Stays true only when the first switch matched one of positions 2 to 29. Any other
            // result, including the child names at 0 and 1, drops through to the second lookup.
            boolean handled = true;

			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 2:
					presAssocId = (reader.getValue()); break;
				case 3:
					presName = (reader.getValue()); break;
				case 4:
					presStyleLbl = (reader.getValue()); break;
				case 5:
					presStyleIdx = (XmlValueConverter.parseInt(reader.getValue())); break;
				case 6:
					presStyleCnt = (XmlValueConverter.parseInt(reader.getValue())); break;
				case 7:
					loTypeId = (reader.getValue()); break;
				case 8:
					loCatId = (reader.getValue()); break;
				case 9:
					qsTypeId = (reader.getValue()); break;
				case 10:
					qsCatId = (reader.getValue()); break;
				case 11:
					csTypeId = (reader.getValue()); break;
				case 12:
					csCatId = (reader.getValue()); break;
				case 13:
					// parseTriState turns the text into the -1/0/1 byte form that writeElement
					// reads back.
					coherent3DOff = parseTriState(reader.getValue()); break;
				case 14:
					phldrT = (reader.getValue()); break;
				case 15:
					phldr = parseTriState(reader.getValue()); break;
				case 16:
					// Numeric attributes go through XmlValueConverter.parseInt. A parsed value of
					// 0 is stored the same as an absent attribute, so it is not written back out.
					custAng = (XmlValueConverter.parseInt(reader.getValue())); break;
				case 17:
					custFlipVert = parseTriState(reader.getValue()); break;
				case 18:
					custFlipHor = parseTriState(reader.getValue()); break;
				case 19:
					custSzX = (XmlValueConverter.parseInt(reader.getValue())); break;
				case 20:
					custSzY = (XmlValueConverter.parseInt(reader.getValue())); break;
				case 21:
					custScaleX = (XmlValueConverter.parseInt(reader.getValue())); break;
				case 22:
					custScaleY = (XmlValueConverter.parseInt(reader.getValue())); break;
				case 23:
					custT = parseTriState(reader.getValue()); break;
				case 24:
					custLinFactX = (XmlValueConverter.parseInt(reader.getValue())); break;
				case 25:
					custLinFactY = (XmlValueConverter.parseInt(reader.getValue())); break;
				case 26:
					custLinFactNeighborX = (XmlValueConverter.parseInt(reader.getValue())); break;
				case 27:
					custLinFactNeighborY = (XmlValueConverter.parseInt(reader.getValue())); break;
				case 28:
					custRadScaleRad = (XmlValueConverter.parseInt(reader.getValue())); break;
				case 29:
					custRadScaleInc = (XmlValueConverter.parseInt(reader.getValue())); break;
				default:
					handled = false;
					break;
			}

            // The second switch repeats the same assignments but keys on qualifiedName(reader), so
            // an attribute whose plain name did not match can still be recognised. Names unmatched
            // here as well are ignored.
            if (!handled) {
                switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader)))
                {
                    case 2:
                        presAssocId = (reader.getValue()); break;
                    case 3:
                        presName = (reader.getValue()); break;
                    case 4:
                        presStyleLbl = (reader.getValue()); break;
                    case 5:
                        presStyleIdx = (XmlValueConverter.parseInt(reader.getValue())); break;
                    case 6:
                        presStyleCnt = (XmlValueConverter.parseInt(reader.getValue())); break;
                    case 7:
                        loTypeId = (reader.getValue()); break;
                    case 8:
                        loCatId = (reader.getValue()); break;
                    case 9:
                        qsTypeId = (reader.getValue()); break;
                    case 10:
                        qsCatId = (reader.getValue()); break;
                    case 11:
                        csTypeId = (reader.getValue()); break;
                    case 12:
                        csCatId = (reader.getValue()); break;
                    case 13:
                        coherent3DOff = parseTriState(reader.getValue()); break;
                    case 14:
                        phldrT = (reader.getValue()); break;
                    case 15:
                        phldr = parseTriState(reader.getValue()); break;
                    case 16:
                        custAng = (XmlValueConverter.parseInt(reader.getValue())); break;
                    case 17:
                        custFlipVert = parseTriState(reader.getValue()); break;
                    case 18:
                        custFlipHor = parseTriState(reader.getValue()); break;
                    case 19:
                        custSzX = (XmlValueConverter.parseInt(reader.getValue())); break;
                    case 20:
                        custSzY = (XmlValueConverter.parseInt(reader.getValue())); break;
                    case 21:
                        custScaleX = (XmlValueConverter.parseInt(reader.getValue())); break;
                    case 22:
                        custScaleY = (XmlValueConverter.parseInt(reader.getValue())); break;
                    case 23:
                        custT = parseTriState(reader.getValue()); break;
                    case 24:
                        custLinFactX = (XmlValueConverter.parseInt(reader.getValue())); break;
                    case 25:
                        custLinFactY = (XmlValueConverter.parseInt(reader.getValue())); break;
                    case 26:
                        custLinFactNeighborX = (XmlValueConverter.parseInt(reader.getValue())); break;
                    case 27:
                        custLinFactNeighborY = (XmlValueConverter.parseInt(reader.getValue())); break;
                    case 28:
                        custRadScaleRad = (XmlValueConverter.parseInt(reader.getValue())); break;
                    case 29:
                        custRadScaleInc = (XmlValueConverter.parseInt(reader.getValue())); break;
                    default:
                        break;
                }
            }
		}
		// Returns the reader from the last attribute to the element node, which parseElement needs
		// before testing isEmptyElement and reading children.
		reader.moveToElement();
	}

	/**
	 * Builds the object straight from the reader's current element through the inherited
	 * parseFrom.
	 */
	public PresLayoutVars(XmlReader reader)
	{
		parseFrom(reader);
	}

	/**
	 * Builds an empty object whose fields get their starting values through the inherited
	 * initDefaults.
	 */
	public PresLayoutVars()
	{
		initDefaults();
	}

	/**
	 * Puts integers back to 0 and tri-state bytes back to -1, which are the "absent" markers
	 * writeElement checks. String fields and the two children are left as they are.
	 */
	@Override
	protected void reset()
	{
		presStyleIdx = 0;
		presStyleCnt = 0;
		coherent3DOff = -1;
		phldr = -1;
		custAng = 0;
		custFlipVert = -1;
		custFlipHor = -1;
		custSzX = 0;
		custSzY = 0;
		custScaleX = 0;
		custScaleY = 0;
		custT = -1;
		custLinFactX = 0;
		custLinFactY = 0;
		custLinFactNeighborX = 0;
		custLinFactNeighborY = 0;
		custRadScaleRad = 0;
		custRadScaleInc = 0;
	}

    /**
     * Creates the four delegates. Each reports a fixed id string through getDelegateId, and the
     * two factories hand back new children created by this instance.
     */
    @Override
	protected void initDelegates()
    {
        layoutVarsFactory = new LayoutVarPropsParser.AdderBase () {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ElemPropSetElementData.AddPresLayoutVarsInternal()";
            }

            @Override
            public LayoutVarPropsParser getOwner()
            {
                // Goes through addLayoutVars, so a second call on the same instance throws instead
                // of replacing the child.
                return PresLayoutVars.this.addLayoutVars();
            }
        };

        // This setter delegate only supplies its id; it overrides no other member here.
        layoutVarsSetter = new LayoutVarPropsParser.SetterBase () {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ElemPropSetElementData.SetPresLayoutVarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData)";
            }
        };

        styleFactory = new StyleReferencesData.Factory () {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ElemPropSetElementData.AddStyleInternal()";
            }

            @Override
            public StyleReferencesData create() {
                // Delegates to addStyle, which throws if a style child already exists, for example
                // one read by parseElement.
                return PresLayoutVars.this.addStyle();
            }
        };

        styleSetter = new StyleReferencesData.Placeholder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ElemPropSetElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
            }
        };
    }

	/**
	 * This class has no children to create up front; both children are made on demand by parsing
	 * or by the add methods.
	 */
	@Override
	protected void createChildren()
    {
    }
    
    /**
     * Writes the start tag with the caller's prefix and name, then the attributes in a fixed
     * order, then the children. Each child is always written with the "dgm" prefix, whatever
     * prefix was passed in.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		if (presAssocId != null)
		{
			writer.writeUriAttribute("presAssocID", presAssocId);
		}
		if (presName != null)
		{
			writer.writeUriAttribute("presName", presName);
		}
		if (presStyleLbl != null)
		{
			writer.writeUriAttribute("presStyleLbl", presStyleLbl);
		}
		// Zero is the unset marker for integers, so presStyleIdx = 0 writes no attribute, while
		// presStyleIdx = 3 writes presStyleIdx="3".
		if (presStyleIdx != 0)
		{
			writer.writeUriAttribute("presStyleIdx", XmlValueConverter.intToString(presStyleIdx));
		}
		if (presStyleCnt != 0)
		{
			writer.writeUriAttribute("presStyleCnt", XmlValueConverter.intToString(presStyleCnt));
		}
		if (loTypeId != null)
		{
			writer.writeUriAttribute("loTypeId", loTypeId);
		}
		if (loCatId != null)
		{
			writer.writeUriAttribute("loCatId", loCatId);
		}
		if (qsTypeId != null)
		{
			writer.writeUriAttribute("qsTypeId", qsTypeId);
		}
		if (qsCatId != null)
		{
			writer.writeUriAttribute("qsCatId", qsCatId);
		}
		if (csTypeId != null)
		{
			writer.writeUriAttribute("csTypeId", csTypeId);
		}
		if (csCatId != null)
		{
			writer.writeUriAttribute("csCatId", csCatId);
		}
        
		// For tri-states: coherent3DOff = -1 writes nothing, 1 writes "1", and 0 (or any other
		// value) writes "0".
		if (coherent3DOff != -1)
		{
			writer.writeUriAttribute("coherent3DOff", coherent3DOff == 1 ? "1" : "0");
		}
		if (phldrT != null)
		{
			writer.writeUriAttribute("phldrT", phldrT);
		}
		if (phldr != -1)
		{
			writer.writeUriAttribute("phldr", phldr == 1 ? "1" : "0");
		}
		if (custAng != 0)
		{
			writer.writeUriAttribute("custAng", XmlValueConverter.intToString(custAng));
		}
		if (custFlipVert != -1)
		{
			writer.writeUriAttribute("custFlipVert", custFlipVert == 1 ? "1" : "0");
		}
		if (custFlipHor != -1)
		{
			writer.writeUriAttribute("custFlipHor", custFlipHor == 1 ? "1" : "0");
		}
		if (custSzX != 0)
		{
			writer.writeUriAttribute("custSzX", XmlValueConverter.intToString(custSzX));
		}
		if (custSzY != 0)
		{
			writer.writeUriAttribute("custSzY", XmlValueConverter.intToString(custSzY));
		}
		if (custScaleX != 0)
		{
			writer.writeUriAttribute("custScaleX", XmlValueConverter.intToString(custScaleX));
		}
		if (custScaleY != 0)
		{
			writer.writeUriAttribute("custScaleY", XmlValueConverter.intToString(custScaleY));
		}
		if (custT != -1)
		{
			writer.writeUriAttribute("custT", custT == 1 ? "1" : "0");
		}
		if (custLinFactX != 0)
		{
			writer.writeUriAttribute("custLinFactX", XmlValueConverter.intToString(custLinFactX));
		}
		if (custLinFactY != 0)
		{
			writer.writeUriAttribute("custLinFactY", XmlValueConverter.intToString(custLinFactY));
		}
		if (custLinFactNeighborX != 0)
		{
			writer.writeUriAttribute("custLinFactNeighborX", XmlValueConverter.intToString(custLinFactNeighborX));
		}
		if (custLinFactNeighborY != 0)
		{
			writer.writeUriAttribute("custLinFactNeighborY", XmlValueConverter.intToString(custLinFactNeighborY));
		}
		if (custRadScaleRad != 0)
		{
			writer.writeUriAttribute("custRadScaleRad", XmlValueConverter.intToString(custRadScaleRad));
		}
		if (custRadScaleInc != 0)
		{
			writer.writeUriAttribute("custRadScaleInc", XmlValueConverter.intToString(custRadScaleInc));
		}
		if (layoutVars != null)
		{
			// The layout-variable child is written under the element name presLayoutVars, the same
			// name parseElement matches at position 0.
			layoutVars.writeElement("dgm", writer, "presLayoutVars");
		}
		if (style != null)
		{
			style.writeElement("dgm", writer, "style");
		}
		// Closes the element opened at the top. All attributes must be written before the children
		// above, because attributes cannot follow child content.
		writer.writeEndElement();
	}

	/**
	 * Returns the factory delegate set by initDelegates, or null if initDelegates has not run.
	 */
	public final LayoutVarPropsParser.AdderBase getLayoutVarsFactory()
	{
		return layoutVarsFactory;
	}

	/**
	 * Allows only one layout-variable child per instance. If one already exists, whether parsed or
	 * added earlier, it throws instead of replacing it.
	 */
	private LayoutVarPropsParser addLayoutVars()
	{
		if (layoutVars != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <presLayoutVars> element can be added.");
		}
		layoutVars = new LayoutVarPropsParser();
		return layoutVars;
	}

	/**
	 * Same single-child rule as addLayoutVars, applied to the style child.
	 */
	private StyleReferencesData addStyle()
	{
		if (style != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");
		}
		style = new StyleReferencesData();
		return style;
	}
	
	public final String getPresAssocId()
	{
		return presAssocId;
	}
	public final void setPresAssocId(String value)
	{
		presAssocId = value;
	}

	public final String getPresName()
	{
		return presName;
	}
	public final void setPresName(String value)
	{
		presName = value;
	}

	public final String getPresStyleLbl()
	{
		return presStyleLbl;
	}
	public final void setPresStyleLbl(String value)
	{
		presStyleLbl = value;
	}

	public final int getPresStyleIdx()
	{
		return presStyleIdx;
	}
	public final void setPresStyleIdx(int value)
	{
		presStyleIdx = value;
	}

	public final int getPresStyleCnt()
	{
		return presStyleCnt;
	}
	public final void setPresStyleCnt(int value)
	{
		presStyleCnt = value;
	}

	public final String getLoTypeId()
	{
		return loTypeId;
	}
	public final void setLoTypeId(String value)
	{
		loTypeId = value;
	}

	public final void setLoCatId(String value)
	{
		loCatId = value;
	}

	public final String getQsTypeId()
	{
		return qsTypeId;
	}
	public final void setQsTypeId(String value)
	{
		qsTypeId = value;
	}

	public final void setQsCatId(String value)
	{
		qsCatId = value;
	}

	public final String getCsTypeId()
	{
		return csTypeId;
	}
	public final void setCsTypeId(String value)
	{
		csTypeId = value;
	}

	public final void setCsCatId(String value)
	{
		csCatId = value;
	}


	/**
	 * Takes the raw tri-state byte. writeElement treats -1 as absent, 1 as "1" and anything else
	 * as "0".
	 */
	public final void setPhldr(byte value)
	{
		phldr = value;
	}

	public final int getCustAng()
	{
		return custAng;
	}
	public final void setCustAng(int value)
	{
		custAng = value;
	}

	/**
	 * Returns the stored tri-state byte: -1 when the attribute was absent or reset, otherwise the
	 * value parseTriState produced or a setter stored.
	 */
	public final byte getCustFlipVert()
	{
		return custFlipVert;
	}
	public final void setCustFlipVert(byte value)
	{
		custFlipVert = value;
	}

	public final byte getCustFlipHor()
	{
		return custFlipHor;
	}
	public final void setCustFlipHor(byte value)
	{
		custFlipHor = value;
	}

	public final int getCustScaleX()
	{
		return custScaleX;
	}
	public final void setCustScaleX(int value)
	{
		custScaleX = value;
	}

	public final int getCustScaleY()
	{
		return custScaleY;
	}
	public final void setCustScaleY(int value)
	{
		custScaleY = value;
	}

	public final void setCustT(byte value)
	{
		custT = value;
	}

	public final int getCustLinFactX()
	{
		return custLinFactX;
	}
	public final void setCustLinFactX(int value)
	{
		custLinFactX = value;
	}

	public final int getCustLinFactY()
	{
		return custLinFactY;
	}
	public final void setCustLinFactY(int value)
	{
		custLinFactY = value;
	}

	public final int getCustLinFactNeighborX()
	{
		return custLinFactNeighborX;
	}
	public final void setCustLinFactNeighborX(int value)
	{
		custLinFactNeighborX = value;
	}

	public final int getCustLinFactNeighborY()
	{
		return custLinFactNeighborY;
	}
	public final void setCustLinFactNeighborY(int value)
	{
		custLinFactNeighborY = value;
	}

	public final int getCustRadScaleRad()
	{
		return custRadScaleRad;
	}
	public final void setCustRadScaleRad(int value)
	{
		custRadScaleRad = value;
	}

	public final int getCustRadScaleInc()
	{
		return custRadScaleInc;
	}
	public final void setCustRadScaleInc(int value)
	{
		custRadScaleInc = value;
	}

	/**
	 * Null until a presLayoutVars child is parsed or added through the factory delegate.
	 */
	public final LayoutVarPropsParser getLayoutVars()
	{
		return layoutVars;
	}

	public final StyleReferencesData getStyle()
	{
		return style;
	}

	/**
	 * Abstract Delegate subtype with no members of its own.
	 */
	public abstract static class Setter extends Delegate
	{
	}
	/**
	 * Delegate whose create method is expected to return a PresLayoutVars instance.
	 */
	public abstract static class Factory extends Delegate
	{
		public abstract PresLayoutVars create();
	}
}
