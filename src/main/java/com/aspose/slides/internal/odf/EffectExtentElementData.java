/*
 * Holds the four sides of an effect extent, read from the l, t, r and b attributes and written
 * back as whole numbers. On reading, each value is divided by 12700; on writing, it is multiplied
 * by 12700 and rounded, so "25400" reads as 2.0 and writes back as 25400. Child elements are never
 * kept, since every one is skipped. The sides start as NaN after reset, and writeElement asserts
 * that each has been set before writing it. The nested abstract delegate classes have no members;
 * AnchorElementData builds subclasses of the effect-extent pair.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EffectExtentElementData extends ElementBase3
{
    /**
     * Each side holds the raw attribute value divided by 12700; NaN means it was never read.
     */
    private double left;
    private double top;
    private double right;
    private double bottom;
    private static final AttributeNameTable rectSideNames = new AttributeNameTable("l", "t", "r", "b");

    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skipThisNode = false;
        // After a skip the reader already stands on the next node, so it is not read again.
        while ((skipThisNode && !reader.isEof() || reader.read()) && 
                (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementName)))
        {
            skipThisNode = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            // No name has a case here, so every child element is skipped whole.
            switch (rectSideNames.indexOf(reader.getName()))
            {
                default:
                    reader.skip();
                    skipThisNode = true;
                    break;
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean attrWasParsed = true;
            switch (rectSideNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // Division yields a double, e.g. "127000" gives 10.0 and "100" gives about
                    // 0.007874.
                    left = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(reader.getValue()) / (12700.0);
                    break;
                case 1:
                    top = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(reader.getValue()) / (12700.0);
                    break;
                case 2:
                    right = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(reader.getValue()) / (12700.0);
                    break;
                case 3:
                    bottom = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(reader.getValue()) / (12700.0);
                    break;
                default:
                    attrWasParsed = false;
                    break;
            }
            if (attrWasParsed)
                continue;
            // Retry with the name resolved by the base class.
            switch (rectSideNames.indexOf(qualifiedName(reader)))
            {
                case 0:
                    left = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(reader.getValue()) / (12700.0);
                    break;
                case 1:
                    top = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(reader.getValue()) / (12700.0);
                    break;
                case 2:
                    right = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(reader.getValue()) / (12700.0);
                    break;
                case 3:
                    bottom = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(reader.getValue()) / (12700.0);
                    break;
                default:
                    break;
            }
        }
        // Returns the reader to the element, so parseElement can check isEmptyElement and read on.
        reader.moveToElement();
    }

    public EffectExtentElementData(XmlReader reader)
    {
        parseFrom(reader);
    }

    public EffectExtentElementData()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // NaN marks each side as not yet read; writeElement checks for it.
        left = Double.NaN;
        top = Double.NaN;
        right = Double.NaN;
        bottom = Double.NaN;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Each side is checked for NaN, then scaled back by 12700 and rounded: 0.007874 gives
        // round(99.9998) = 100, which restores the original integer.
        Debug.assertTrue(!com.aspose.slides.ms.System.DoubleHelper.isNaN(left), "Required property \"L\" is uninitialized.");
        writer.writeUriAttribute("l", com.aspose.slides.ms.System.Xml.XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(left * (12700.0)), 14)));
        Debug.assertTrue(!com.aspose.slides.ms.System.DoubleHelper.isNaN(top), "Required property \"T\" is uninitialized.");
        writer.writeUriAttribute("t", com.aspose.slides.ms.System.Xml.XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(top * (12700.0)), 14)));
        Debug.assertTrue(!com.aspose.slides.ms.System.DoubleHelper.isNaN(right), "Required property \"R\" is uninitialized.");
        writer.writeUriAttribute("r", com.aspose.slides.ms.System.Xml.XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(right * (12700.0)), 14)));
        Debug.assertTrue(!com.aspose.slides.ms.System.DoubleHelper.isNaN(bottom), "Required property \"B\" is uninitialized.");
        writer.writeUriAttribute("b", com.aspose.slides.ms.System.Xml.XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(bottom * (12700.0)), 14)));
        writer.writeEndElement();
    }

    /**
     * These marker types have no members; AnchorElementData creates anonymous subclasses that
     * supply only a delegate id.
     */
    public static abstract class AddEffectExtentDelegate extends DelegateBase
    {
    }

    public static abstract class SetEffectExtentDelegate extends DelegateBase
    {
    }

	public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
