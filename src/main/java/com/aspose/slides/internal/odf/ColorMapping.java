/*
 * Reads and writes an element with twelve attributes, one for each theme color slot, and an
 * optional extension-list child. Parsing starts in parseElement. It first passes the attributes to
 * readAttributes, which turns each value into a byte with ColorSchemeIndexConverter. It then walks
 * the children, building an ExtensionList2 for extLst and skipping every other element.
 * writeElement reverses this, formatting each byte back through the same converter. Code that
 * builds the element directly reaches extLst through the supplier and setter delegates created in
 * initDelegates, which call addExtLst and setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorMapping extends ElementBase3 {
	/**
	 * One table serves both the child name (index 0) and the twelve attribute names (1 to 12). The
	 * case numbers in the switches below are positions in this list, so reordering it changes
	 * which field each name fills.
	 */
	private static final AttributeNameTable elementNames
		= new AttributeNameTable("extLst", "bg1", "tx1", "bg2", "tx2", "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "hlink", "folHlink");

	@Override
	protected void parseElement(XmlReader reader) {
		// Kept so the loop can stop at the end tag that carries this element's own local name.
		final String elementName = reader.getLocalName();
		// Attributes are read while the reader is still on the start tag. readAttributes moves
		// back to the element before returning, so isEmptyElement below tests the element rather
		// than an attribute.
		readAttributes(reader);
		// A self-closing tag has no children and no end tag, so the loop must not run.
		if (reader.isEmptyElement())
			return;
		// Set after skip(), which already leaves the reader on the next node. The loop then
		// examines that node without calling read(), which would step past it. At end of input the
		// condition falls through to read().
		boolean advanceToNextElement = false;
		while ((advanceToNextElement && !reader.isEof()) ||  reader.read()){
			advanceToNextElement = false;
			// node type 15 is an end element, 1 an element start
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) 
				return;
			if (reader.getNodeType() != XmlReader.ELEMENT) {
				continue;
			}
			// Only extLst is taken here. The names at indexes 1 to 12 are attributes, so a child
			// element with one of those names is skipped like any unknown element.
			switch (elementNames.indexOf(reader.getLocalName())) {
			case 0/*extLst*/:
				// A second extLst child replaces the first here, whereas addExtLst throws on a
				// second one.
				extLst = new ExtensionList2(reader);
				break;
			default:
				// Skips the whole subtree, including its end tag.
				reader.skip();
				advanceToNextElement = true;
				break;
			}
		}
	}
	
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Prefixed namespace declarations carry no color data and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean processed = true;
			// The name is first matched as written. If it matches none of the color names, the
			// second switch retries with qualifiedName(reader). An attribute that matches neither
			// is ignored.
			switch (elementNames.indexOf(reader.getName())) {
			case 1/*bg1*/:
				// Each value becomes a byte code through ColorSchemeIndexConverter.parse;
				// writeElement turns it back with the same converter's format.
				bg1 = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 2/*tx1*/:
				tx1 = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 3/*bg2*/:
				bg2 = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 4/*tx2*/:
				tx2 = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 5/*accent1*/:
				accent1 = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 6/*accent2*/:
				accent2 = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 7/*accent3*/:
				accent3 = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 8/*accent4*/:
				accent4 = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 9/*accent5*/:
				accent5 = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 10/*accent6*/:
				accent6 = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 11/*hlink*/:
				hlink = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 12/*folHlink*/:
				folHlink = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			default:
				processed = false;
			}
			if (processed) continue;

			switch (elementNames.indexOf(qualifiedName(reader))) {
			case 1/*bg1*/:
				bg1 = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 2/*tx1*/:
				tx1 = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 3/*bg2*/:
				bg2 = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 4/*tx2*/:
				tx2 = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 5/*accent1*/:
				accent1 = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 6/*accent2*/:
				accent2 = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 7/*accent3*/:
				accent3 = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 8/*accent4*/:
				accent4 = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 9/*accent5*/:
				accent5 = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 10/*accent6*/:
				accent6 = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 11/*hlink*/:
				hlink = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			case 12/*folHlink*/:
				folHlink = ColorSchemeIndexConverter.parse(reader.getValue());
				break;
			default:
			}

		}
		// Returns the reader from the last attribute to the element node, which parseElement
		// relies on.
		reader.moveToElement();
	}

	/**
	 * parseElement takes the current node's local name as this element's name, so the reader is
	 * expected to be on the start tag.
	 */
	public ColorMapping(XmlReader reader) {
		parseFrom(reader);
	}

	public ColorMapping(){
		initDefaults();
	}
	
	/**
	 * Does nothing itself: it neither parses nor calls initDefaults.
	 */
	protected ColorMapping(boolean complete) { }

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates ()
	{
        // These delegates are what the supplier and getExtLstSetter hand out; until this runs they
        // are null.
        extLstSupplier=new a_CT_ColorMappingElementData_AddExtLst();
        extLstSetter=new a_CT_ColorMappingElementData_SetExtLst();
	}

	@Override
	protected void createChildren() {
	}
	
   	public abstract static class ExtLstFactory extends DelegateBase{
		public abstract ColorMapping create();
	}

	public abstract static class ExtLstSetter extends DelegateBase{
	}
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String node){
		// All twelve color attributes are written on every call, whatever their values. extLst is
		// written only when present.
		writer.writeStartElement(prefix, node, null);

		writer.writeUriAttribute("bg1",  ColorSchemeIndexConverter.format(bg1));
		writer.writeUriAttribute("tx1",  ColorSchemeIndexConverter.format(tx1));
		writer.writeUriAttribute("bg2",  ColorSchemeIndexConverter.format(bg2));
		writer.writeUriAttribute("tx2",  ColorSchemeIndexConverter.format(tx2));
		writer.writeUriAttribute("accent1",  ColorSchemeIndexConverter.format(accent1));
		writer.writeUriAttribute("accent2",  ColorSchemeIndexConverter.format(accent2));
		writer.writeUriAttribute("accent3",  ColorSchemeIndexConverter.format(accent3));
		writer.writeUriAttribute("accent4",  ColorSchemeIndexConverter.format(accent4));
		writer.writeUriAttribute("accent5",  ColorSchemeIndexConverter.format(accent5));
		writer.writeUriAttribute("accent6",  ColorSchemeIndexConverter.format(accent6));
		writer.writeUriAttribute("hlink",  ColorSchemeIndexConverter.format(hlink));
		writer.writeUriAttribute("folHlink",  ColorSchemeIndexConverter.format(folHlink));
		
		// The child is always written with prefix "a", regardless of the prefix passed for this
		// element.
		if (extLst != null) {
			extLst.writeElement("a", writer, "extLst");
		}

		
		writer.writeEndElement();
	}

	private ExtensionList2 extLst;
	public final ElementBase2.ElementSetter getExtLstSetter () { return extLstSetter; }
	private ElementBase2.ElementSupplier extLstSupplier;
	private ElementBase2.ElementSetter extLstSetter;
	private ElementBase2 addExtLst() {
	    // Allows one extension list per element; a second call throws rather than replacing the
	    // first.
	    if (extLst != null) throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
	    extLst = new ExtensionList2();
	    return extLst;
	}
	private void setExtLst(ElementBase2 value) {
		// The cast throws ClassCastException when the value is not an ExtensionList2. A null value
		// clears the child.
		extLst = (ExtensionList2)value;
	}
	private class a_CT_ColorMappingElementData_AddExtLst extends ElementBase2.ElementSupplier {
	    @Override
	    public String getDelegateId() {
	        // Fixed identifier for this delegate. Its get() creates a new extension list through
	        // addExtLst.
	        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingElementData.AddExtLstInternal()";
	    }
		@Override
		public ElementBase2 get() {          
            return addExtLst();
        }
	}
	private class a_CT_ColorMappingElementData_SetExtLst extends ElementBase2.ElementSetter {
	    @Override
	    public String getDelegateId() {
	        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
	    }
		@Override
		public void set(ElementBase2 value) {
            setExtLst(value);
        }
	}

	/**
	 * Holds the byte code for the bg1 slot. The other eleven slot fields below follow the same
	 * pattern.
	 */
	private byte bg1;
	public final byte getBg1() { return bg1; }
	public final void setBg1(byte value) { bg1 = value; }
	private byte tx1;
	public final byte getTx1() { return tx1; }
	public final void setTx1(byte value) { tx1 = value; }
	private byte bg2;
	public final byte getBg2() { return bg2; }
	public final void setBg2(byte value) { bg2 = value; }
	private byte tx2;
	public final byte getTx2() { return tx2; }
	public final void setTx2(byte value) { tx2 = value; }
	private byte accent1;
	public final byte getAccent1() { return accent1; }
	public final void setAccent1(byte value) { accent1 = value; }
	private byte accent2;
	public final byte getAccent2() { return accent2; }
	public final void setAccent2(byte value) { accent2 = value; }
	private byte accent3;
	public final byte getAccent3() { return accent3; }
	public final void setAccent3(byte value) { accent3 = value; }
	private byte accent4;
	public final byte getAccent4() { return accent4; }
	public final void setAccent4(byte value) { accent4 = value; }
	private byte accent5;
	public final byte getAccent5() { return accent5; }
	public final void setAccent5(byte value) { accent5 = value; }
	private byte accent6;
	public final byte getAccent6() { return accent6; }
	public final void setAccent6(byte value) { accent6 = value; }
	private byte hlink;
	public final byte getHlink() { return hlink; }
	public final void setHlink(byte value) { hlink = value; }
	private byte folHlink;
	public final byte getFolHlink() { return folHlink; }
	public final void setFolHlink(byte value) { folHlink = value; }
	/**
	 * Returns null when no extLst was parsed or added.
	 */
	public final ElementBase2 getExtLst () { return extLst; }

	/**
	 * Delegate type through which a parent element sets this element.
	 */
	public static abstract class Setter extends com.aspose.slides.ms.System.Delegate
	{
	}
}
