/*
 * Holds a hyperlink element: a relationship id, four string attributes, three flags, and optional
 * snd and extLst children. Parsing reads the attributes first, then walks child nodes up to the
 * matching end tag, building an EmbedElement or ExtensionList2 for the two known children and
 * skipping anything else. writeElement turns the fields back into markup and leaves out attributes
 * that still equal their reset values. An extLst can also be built through the adder/setter
 * delegate objects, which forward to createExtLst and setExtLst; createExtLst refuses to add a
 * second extLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class HyperlinkElement2 extends ElementBase3 {
	@Override
	protected void parseElement(XmlReader reader) {
		String localName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skipped = false;
		// after a skip the reader already stands on the next node, so it is only read when nothing was skipped;
		// node type 15 is an end element, 1 an element
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), localName))) {
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// One table serves both children and attributes: indices 0 and 1 are the element
				// names snd and extLst. A child named like an attribute (index 2 and above) falls
				// to default and is skipped, and a repeated snd or extLst replaces the earlier
				// one.
				switch (attributeNames.indexOf(reader.getLocalName())) {
				case 0: {
					snd = (new EmbedElement(reader));
					break;
				}
				case 1: {
					extLst = (new ExtensionList2(reader));
					break;
				}
				default: {
					reader.skip();
					skipped = true;
				}
				}
			}
		}
	}
	
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are passed over and never stored as hyperlink data.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean isAttributeMatched = true;
			// The first lookup uses the name as it appears; on a miss it is retried with
			// qualifiedName(reader) against the same cases. Names matching index 0 or 1, or
			// nothing at all, are ignored.
			switch (attributeNames.indexOf(reader.getName())) {
			case 2: {
				relId = reader.getValue();
				break;
			}
			case 3: {
				invalidUrl = reader.getValue();
				break;
			}
			case 4: {
				action = reader.getValue();
				break;
			}
			case 5: {
				tgtFrame = reader.getValue();
				break;
			}
			case 6: {
				tooltip = reader.getValue();
				break;
			}
			case 7: {
				history = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			}
			case 8: {
				highlightClick = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			}
			case 9: {
				endSnd = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			}
			default: {
				isAttributeMatched = false;
			}
			}
			if (!isAttributeMatched) {
				switch (attributeNames.indexOf(qualifiedName(reader))) {
				case 2: {
					relId = reader.getValue();
					break;
				}
				case 3: {
					invalidUrl = reader.getValue();
					break;
				}
				case 4: {
					action = reader.getValue();
					break;
				}
				case 5: {
					tgtFrame = reader.getValue();
					break;
				}
				case 6: {
					tooltip = reader.getValue();
					break;
				}
				case 7: {
					history = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				case 8: {
					highlightClick = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				case 9: {
					endSnd = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				}
			}
		}
		// Moves the reader back from the attributes to the element node, so parseElement's
		// isEmptyElement and read calls act on the element itself.
		reader.moveToElement();
	}
	
	public static abstract class SetSndDelegate extends Delegate {
	}
	
	public static abstract class HyperlinkCreator extends Delegate {
		public abstract HyperlinkElement2 create();
	}
	
	public HyperlinkElement2(XmlReader reader) {
		parseFrom(reader);
	}
	
	public HyperlinkElement2() {
		initDefaults();
	}
	
	@Override
	protected void reset() {
		// These defaults are exactly what writeElement leaves out: empty strings, history true,
		// and the other two flags false. relId is not reset, so it stays null until parsed or set,
		// and while it is null no r:id is written.
		invalidUrl = "";
		action = "";
		tgtFrame = "";
		tooltip = "";
		history = true;
		highlightClick = false;
		endSnd = false;
	}
	
	@Override
	protected void initDelegates() {
		sndAdder = new EmbedElement.EmbedBase() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData.AddSndInternal()";
			}
		};
		sndSetter = new EmbedElement.NameBase() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData.SetSndInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EmbeddedWAVAudioFileElementData)";
			}
		};
		extLstAdder = new ElementBase2.ElementSupplier() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData.AddExtLstInternal()";
			}
			
			@Override
			public ElementBase2 get() {
				// Goes through createExtLst, so a second add through this delegate throws instead
				// of replacing the list.
				return HyperlinkElement2.this.createExtLst();
			}
		};
		extLstSetter = new ElementBase2.ElementSetter() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
			
			@Override
			public void set(ElementBase2 elem) {
				HyperlinkElement2.this.setExtLst(elem);
			}
		};
	}
	
	@Override
	protected void createChildren() {
	}
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elemName) {
		// The DrawingML namespace is passed only when lookupPrefix for it does not return a, so a
		// nested element under an existing a mapping does not declare it again.
		if (!"a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")))
			writer.writeStartElement(prefix, elemName, "http://schemas.openxmlformats.org/drawingml/2006/main");
		else
			writer.writeStartElement(prefix, elemName, null);
		if (relId != null) {
			// xmlns:r is declared on this element only when the relationships namespace has no
			// prefix in scope yet.
			if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
				writer.writeAttribute("xmlns", "r", null,
						"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			writer.writeUriAttribute("r:id", relId);
		}
		if (!"".equals(invalidUrl))
			writer.writeUriAttribute("invalidUrl", invalidUrl);
		if (!"".equals(action))
			writer.writeUriAttribute("action", action);
		if (!"".equals(tgtFrame))
			writer.writeUriAttribute("tgtFrame", tgtFrame);
		if (!"".equals(tooltip))
			writer.writeUriAttribute("tooltip", tooltip);
		// Each flag is written only when it differs from its reset value, so history can only
		// appear as 0 and the other two only as 1; for example, highlightClick true gives
		// highlightClick="1".
		if (!history)
			writer.writeUriAttribute("history", history ? "1" : "0");
		if (highlightClick)
			writer.writeUriAttribute("highlightClick", highlightClick ? "1" : "0");
		if (endSnd)
			writer.writeUriAttribute("endSnd", endSnd ? "1" : "0");
		// Children follow all attributes, snd before extLst, both written under the a prefix.
		if (snd != null)
			snd.writeElement("a", writer, "snd");
		if (extLst != null)
			extLst.writeElement("a", writer, "extLst");
		writer.writeEndElement();
	}
	
	
	private EmbedElement snd;
	private ExtensionList2 extLst;
	private ElementBase2.ElementSupplier extLstAdder;
	private EmbedElement.EmbedBase sndAdder;
	private EmbedElement.NameBase sndSetter;
	private ElementBase2.ElementSetter extLstSetter;
	private String relId;
	private String invalidUrl;
	private String action;
	private String tgtFrame;
	private String tooltip;
	private boolean history;
	private boolean highlightClick;
	private boolean endSnd;
	
	
	
	public final ElementBase2.ElementSetter getExtLstSetter() {
		return extLstSetter;
	}
	
	/**
	 * Creates and stores an empty extension list for a delegate-driven build, throwing if one was
	 * already parsed, created or set.
	 */
	private ElementBase2 createExtLst() {
		if (extLst != null)
			throw new Exception("Only one <extLst> element can be added.");
		extLst = new ExtensionList2();
		return extLst;
	}
	
	private void setExtLst(ElementBase2 elem) {
		// The cast throws ClassCastException when elem is not an ExtensionList2.
		extLst = (ExtensionList2) elem;
	}
	
	/**
	 * Order matters: parseElement and readAttributes switch on these positions, with 0–1 for
	 * children and 2–9 for attributes.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable("snd", "extLst", "r:id", "invalidUrl",
			"action", "tgtFrame", "tooltip", "history", "highlightClick", "endSnd");
	public final String getRelId() {
		return relId;
	}
	public final void setRelId(String value) {
		relId = value;
	}
	
	public final String getInvalidUrl() {
		return invalidUrl;
	}
	public final void setInvalidUrl(String value) {
		invalidUrl = value;
	}
	
	public final String getAction() {
		return action;
	}
	public final void setAction(String value) {
		action = value;
	}
	
	public final String getTgtFrame() {
		return tgtFrame;
	}
	public final void setTgtFrame(String value) {
		tgtFrame = value;
	}
	
	public final String getTooltip() {
		return tooltip;
	}
	public final void setTooltip(String value) {
		tooltip = value;
	}
	
	public final boolean isHistory() {
		return history;
	}
	public final void setHistory(boolean value) {
		history = value;
	}
	
	public final boolean isHighlightClick() {
		return highlightClick;
	}
	public final void setHighlightClick(boolean value) {
		highlightClick = value;
	}
	
	public final boolean isEndSnd() {
		return endSnd;
	}
	public final void setEndSnd(boolean value) {
		endSnd = value;
	}
	public final EmbedElement getSnd() {
		return snd;
	}
	public final ElementBase2 getExtLst() {
		return extLst;
	}
}
