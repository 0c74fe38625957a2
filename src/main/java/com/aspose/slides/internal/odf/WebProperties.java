/*
 * Reads and writes web publishing properties: six boolean flags, an image size, an encoding
 * string, a color mode and an optional extLst child. reset sets the defaults, readAttributes
 * overwrites the ones present, and writeElement emits only attributes whose value differs from its
 * default. Image size and color mode are stored as ints produced by ScreenSizes and
 * ColorModeCodec, which also turn them back into text on output. The elementNames table mixes the
 * extLst child at index 0 with the attribute names at indices 1 to 9.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class WebProperties extends ElementBase3
{


	/**
	 * Derived with the same codec that parses imgSz, so an attribute reading "800x600" compares
	 * equal to this default and is not written back.
	 */
	public static final int DEFAULT_IMG_SIZE = ScreenSizes.screenSizeIndex(
			"800x600");

	/**
	 * Derived through ColorModeCodec, just as clr is parsed, so the default check in writeElement
	 * compares like with like.
	 */
	public static final int DEFAULT_COLOR_MODE = ColorModeCodec.parseColorMode(
			"whiteTextOnBlack");

	/**
	 * Empty delegate type; the extLst delegates actually used are ElementBase2.ElementSupplier and
	 * ElementSetter.
	 */
	public static abstract class ExtLstFactory extends DelegateBase
	{
	}
	
	public static abstract class ExtLstSetter extends DelegateBase
	{
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		
		if ( reader.isEmptyElement() )
		{
			return;
		}
		
		boolean skipRead = false;
		
		// A skipped element already leaves the reader on the next node
		while ( skipRead && !reader.isEof() || reader.read() )
		{
			skipRead = false;
			
			if ( reader.getNodeType() == XmlReader.END_ELEMENT &&
					StringHelper.equalsOrdinal(reader.getName(), elementName) )
				break;
			
			if ( reader.getNodeType() != XmlReader.ELEMENT) continue;
			
			// Only index 0, extLst, is a child element; a child whose tag matches one of the
			// attribute names still falls to the default branch and is skipped.
			switch ( elementNames.indexOf(reader.getName()) )
			{
				case 0:
							extLst = new ExtensionListParser(reader);
										
					break;
				default:
					reader.skip();
					skipRead = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getName())) continue;
			
			boolean isRead = true;
			
			// Index 0 (extLst) has no case here, so an attribute of that name is ignored under
			// both the local and the qualified lookup.
			switch ( elementNames.indexOf(reader.getLocalName()) )
			{
				case 1:
					showAnimation = XmlValueConverter.parseBoolean(reader.getValue());
					
					break;
				case 2:
					resizeGraphics = XmlValueConverter.parseBoolean(reader.getValue());
					
					break;
				case 3:
					allowPng = XmlValueConverter.parseBoolean(reader.getValue());
					
					break;
				case 4:
					relyOnVml = XmlValueConverter.parseBoolean(reader.getValue());
					
					break;
				case 5:
					organizeInFolders = XmlValueConverter.parseBoolean(reader.getValue());
					
					break;
				case 6:
					useLongFilenames = XmlValueConverter.parseBoolean(reader.getValue());
					
					break;
				case 7:
					imgSize = ScreenSizes.screenSizeIndex(
							reader.getValue());
					
					break;
				case 8:
					encoding = reader.getValue();
					
					break;
				case 9:
					colorMode = ColorModeCodec.parseColorMode(
							reader.getValue());
					
					break;
				default:
					isRead = false;
					break;
			}
			
			if ( isRead ) continue;
			
			// Fallback lookup by prefixed name for attributes whose local name matched nothing.
			switch ( elementNames.indexOf(qualifiedName(reader)) )
			{
				case 1:
					showAnimation = XmlValueConverter.parseBoolean(reader.getValue());
					
					break;
				case 2:
					resizeGraphics = XmlValueConverter.parseBoolean(reader.getValue());
					
					break;
				case 3:
					allowPng = XmlValueConverter.parseBoolean(reader.getValue());
					
					break;
				case 4:
					relyOnVml = XmlValueConverter.parseBoolean(reader.getValue());
					
					break;
				case 5:
					organizeInFolders = XmlValueConverter.parseBoolean(reader.getValue());
					
					break;
				case 6:
					useLongFilenames = XmlValueConverter.parseBoolean(reader.getValue());
					
					break;
				case 7:
					imgSize = ScreenSizes.screenSizeIndex(
							reader.getValue());
					
					break;
				case 8:
					encoding = reader.getValue();
					
					break;
				case 9:
					colorMode = ColorModeCodec.parseColorMode(
							reader.getValue());
					
					break;
				default:
					break;
			}
		}
		reader.moveToElement();
		
	}

	private boolean showAnimation;

	private boolean resizeGraphics;

	private boolean allowPng;

	private boolean relyOnVml;

	private boolean organizeInFolders;

	private boolean useLongFilenames;

	/**
	 * Screen size index from ScreenSizes.screenSizeIndex; turned back into text only when it
	 * differs from DEFAULT_IMG_SIZE.
	 */
	private int imgSize;

	/**
	 * An empty string means no encoding, and writeElement omits the attribute in that case.
	 */
	private String encoding;

	private int colorMode;

	private ExtensionListParser extLst;

	/**
	 * Supplier delegate that creates the extLst child through createExtLst.
	 */
	private ElementBase2.ElementSupplier extLstFactory;

	/**
	 * Setter delegate that installs an extLst child through setExtLst.
	 */
	private ElementBase2.ElementSetter extLstSetter;

	private static final AttributeNameTable elementNames = 
			new AttributeNameTable( 
				"extLst",
				"showAnimation",
				"resizeGraphics",
				"allowPng",
				"relyOnVml",
				"organizeInFolders",
				"useLongFilenames",
				"imgSz",
				"encoding",
				"clr");

	public WebProperties(XmlReader reader)
	{
		parseFrom(reader);
	}

	public WebProperties()
	{
		
		initDefaults();
	}

	@Override
	protected void reset()
	{
		
		// These defaults must match the conditions in writeElement. Flags that default to true are
		// written only when false, and flags that default to false only when true.
		showAnimation = false;
		resizeGraphics = true;
		allowPng = false;
		relyOnVml = false;
		organizeInFolders = true;
		useLongFilenames = true;
		imgSize = DEFAULT_IMG_SIZE;
		encoding = "";
		colorMode = DEFAULT_COLOR_MODE;
	}

	@Override
	protected void initDelegates()
	{
		extLstFactory = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_WebPropertiesElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get()
			{
				return createExtLst();
			}


		};
		extLstSetter = new ElementBase2.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_WebPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 result)
			{
				setExtLst(result);
			}


		};
	}

	@Override
	protected void createChildren()
	{
		
		
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String ns)
	{
		writer.writeStartElement(prefix, ns, null);
		
		if ( showAnimation )
		{
			writer.writeUriAttribute("showAnimation", showAnimation ? "1" : "0");
		}
		// Here the test is negated because resizeGraphics defaults to true; setting it false
		// writes resizeGraphics="0".
		if ( !resizeGraphics )
		{
			writer.writeUriAttribute("resizeGraphics", resizeGraphics ? "1" : "0");
		}
		if ( allowPng )
		{
			writer.writeUriAttribute("allowPng", allowPng ? "1" : "0");
		}
		if ( relyOnVml )
		{
			writer.writeUriAttribute("relyOnVml", relyOnVml ? "1" : "0");
		}
		if ( !organizeInFolders )
		{
			writer.writeUriAttribute("organizeInFolders", organizeInFolders ? "1" : "0");
		}
		if ( !useLongFilenames )
		{
			writer.writeUriAttribute("useLongFilenames", useLongFilenames ? "1" : "0");
		}
		// The stored int is turned back into text through ScreenSizes.screenSizeName only when it
		// is not the 800x600 default.
		if ( imgSize != DEFAULT_IMG_SIZE )
		{
			writer.writeUriAttribute("imgSz", ScreenSizes.screenSizeName(
					imgSize));
		}
		if ( !"".equals(encoding) )
		{
			writer.writeUriAttribute("encoding", encoding);
		}
		if ( colorMode != DEFAULT_COLOR_MODE )
		{
			writer.writeUriAttribute("clr", ColorModeCodec.formatColorMode(
					colorMode));
		}
		// extLst is written last, after all attributes, because attributes must come before any
		// child content.
		if ( extLst != null )
		{
			extLst.writeElement("p", writer, "extLst");
		}
		writer.writeEndElement();
	}

	/**
	 * Creates the single allowed extLst child and throws if one already exists, whether it was
	 * parsed or created earlier.
	 */
	private ElementBase2 createExtLst()
	{
		if ( extLst != null )
		{
			throw(new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added."));
		}
		
		extLst = new ExtensionListParser();
		return extLst;
	}

	private void setExtLst(ElementBase2 obj)
	{
		// Replaces any existing extLst without the one-only check. An object that is not an
		// ExtensionListParser fails the cast with a ClassCastException.
		extLst = (ExtensionListParser)obj;
	}
}
