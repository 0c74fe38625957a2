/*
 * An XML element that, on each updateChildren call, lets PresetPositionElement refresh first and
 * then caches its "min", "max" and "hidden" attributes in fields; createFactory3 returns a new
 * nested Factory that builds instances.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlElement;

class ValueRangeElement extends PresetPositionElement
{
	private int minValue;
	private int maxValue;
	private boolean hidden;

	public ValueRangeElement(String prefix, String localName, String ns, XmlDocument doc)
	{
		super(prefix, localName, ns, doc);
	}

	static class Factory implements ElementFactory
	{
		@Override
		public final XmlElement create(String prefix, String localName, String ns, XmlDocument doc)
		{
			return new ValueRangeElement(prefix, localName, ns, doc);
		}
	}

	static ElementFactory createFactory3()
	{
		return new Factory();
	}
	
	@Override
	void updateChildren()
	{
		super.updateChildren();
		// Both bounds pass -1 as the third argument of getIntAttribute.
		minValue = getIntAttribute("min", StringHelper.Empty, -1);
		maxValue = getIntAttribute("max", StringHelper.Empty, -1);
		String hiddenStr = getAttribute("hidden");
		// A missing or empty "hidden" attribute means not hidden
		hidden = !StringHelper.areEqual(hiddenStr, StringHelper.Empty) ? XmlConvert.toBoolean(hiddenStr) : false;
	}
	
}
