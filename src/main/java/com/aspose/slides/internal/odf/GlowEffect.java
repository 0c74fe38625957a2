/*
 * Reads and writes a glow effect: a radius attribute held in points, and at most one color child
 * of six possible kinds. readAttributes converts rad from EMUs when the element is entered.
 * parseElement then walks the children, wrapping each recognised color element in a NamedValue
 * keyed by its name and skipping anything else. writeElement writes rad back in EMUs and switches
 * on the stored name to write the color child. Code that builds the effect directly goes through
 * the color factory delegate, which calls addColor.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class GlowEffect extends ElementBase3 {
	/**
	 * Indexes 0 to 5 are the color child names and index 6 is the rad attribute; the switch cases
	 * rely on these positions.
	 */
	private static final AttributeNameTable colorNames
		= new AttributeNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "rad");

	@Override
	protected void parseElement(XmlReader reader) {
		final String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean advanceToNextElement = false;
		while ((advanceToNextElement && !reader.isEof()) ||  reader.read()){
			advanceToNextElement = false;
			// node type 15 is an end element, 1 an element start
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) 
				return;
			if (reader.getNodeType() != XmlReader.ELEMENT) {
				continue;
			}
			// A later color child overwrites an earlier one. rad is only an attribute, so a child
			// element named rad is skipped.
			switch (colorNames.indexOf(reader.getLocalName())) {
			case 0/*scrgbClr*/:
				color = new NamedValue("scrgbClr",new RgbColorData(reader));
				break;
			case 1/*srgbClr*/:
				color = new NamedValue("srgbClr",new SrgbColor(reader));
				break;
			case 2/*hslClr*/:
				color = new NamedValue("hslClr",new HslColorElement(reader));
				break;
			case 3/*sysClr*/:
				color = new NamedValue("sysClr",new SysColor(reader));
				break;
			case 4/*schemeClr*/:
				color = new NamedValue("schemeClr",new SchemeColor(reader));
				break;
			case 5/*prstClr*/:
				color = new NamedValue("prstClr",new ColorTransformList(reader));
				break;
			default:
				reader.skip();
				advanceToNextElement = true;
				break;
			}
		}
	}
	
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean processed = true;
			switch (colorNames.indexOf(reader.getName())) {
			case 6/*rad*/:
				// stored in EMUs, 12700 per point
				radius = XmlValueConverter.toLong(reader.getValue()) / 12700.0;
				break;
			default:
				processed = false;
			}
			if (processed)  continue;

			// Falls back to qualifiedName(reader) when the name as written does not match.
			switch (colorNames.indexOf(qualifiedName(reader))) {
			case 6/*rad*/:
				radius = XmlValueConverter.toLong(reader.getValue()) / 12700.0;
				break;
			default:
			}

		}
		reader.moveToElement();
	}

	public GlowEffect(XmlReader reader) {
		parseFrom(reader);
	}

	public GlowEffect(){
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		// A zero radius means no rad attribute is written.
		radius = 0;
	}

	@Override
	protected void initDelegates ()
	{
        // Creates the factory returned by getColorFactory; its create(name) calls addColor.
        colorFactory=new AddColor();
	}

	@Override
	protected void createChildren() {
	}
	
   	public abstract static class ColorFactory extends DelegateBase{
		public abstract GlowEffect create();
	}

   	public abstract static class ColorSetter extends DelegateBase{
	}
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String node){
		writer.writeStartElement(prefix, node, null);
		

		// A zero radius is left out. Otherwise points become EMUs and are rounded: 5.0 gives
		// 63500, and 0.5 gives 6350.
		if (radius != 0) 
			writer.writeUriAttribute("rad", XmlValueConverter.toXmlString(TypeCasts.castToLong(SystemMath.round(radius * 12700), 14)));
		if (color != null) {
			// Each child is written with prefix "a" and its own name as the tag. A name outside
			// the six writes nothing.
			switch (colorNames.indexOf(color.getName())){
			case 0/*scrgbClr*/:
				((RgbColorData)color.getValue()).writeElement("a", writer, color.getName());
				break;
			case 1/*srgbClr*/:
				((SrgbColor)color.getValue()).writeElement("a", writer, color.getName());
				break;
			case 2/*hslClr*/:
				((HslColorElement)color.getValue()).writeElement("a", writer, color.getName());
				break;
			case 3/*sysClr*/:
				((SysColor)color.getValue()).writeElement("a", writer, color.getName());
				break;
			case 4/*schemeClr*/:
				((SchemeColor)color.getValue()).writeElement("a", writer, color.getName());
				break;
			case 5/*prstClr*/:
				((ColorTransformList)color.getValue()).writeElement("a", writer, color.getName());
				break;
			}
		}
		writer.writeEndElement();
	}
	
	private double radius;
	public final double getRadius() { return radius; }
	public final void setRadius(double value) { radius = value; }
	private NamedValue color;
	private NamedValue.Factory colorFactory; 
	public final NamedValue.Factory getColorFactory () { return colorFactory; }
	private NamedValue addColor(String name) {
		// At most one color may be added; a second call throws.
		if (color != null) throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
		switch (colorNames.indexOf(name)) {
		case 0:
			color = new NamedValue("scrgbClr",new RgbColorData());
			  return color;
		case 1:
			color = new NamedValue("srgbClr",new SrgbColor());
			  return color;
		case 2:
			color = new NamedValue("hslClr",new HslColorElement());
			  return color;
		case 3:
			color = new NamedValue("sysClr",new SysColor());
			  return color;
		case 4:
			color = new NamedValue("schemeClr",new SchemeColor());
			  return color;
		case 5:
			color = new NamedValue("prstClr",new ColorTransformList());
			  return color;
		default:
			// Unknown names throw, including rad, which is an attribute rather than a color child.
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
			}
	}
	
	private class AddColor extends NamedValue.Factory {
	    @Override
	    public String getDelegateId() {
	        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GlowEffectElementData.AddColorInternal(System.String)";
	    }
		@Override
		public NamedValue create(String serializedName) {
			return addColor(serializedName);
		}
	}

	/**
	 * Returns null until a color child is parsed or added.
	 */
	public final NamedValue getColor() {return color;}


}
