/*
 * Converts animation key points between an IPointCollection and an ODF TimeAnimateValueList.
 * readPoints turns each readable entry into a Point, and writePoints appends one new entry per
 * point.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.TimeAnimateValue;
import com.aspose.slides.internal.odf.TimeAnimateValueList;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

class PointCollectionConverter
{

	public static void readPoints(IPointCollection points,
			TimeAnimateValueList values)
	{
		if (values == null)
		{
			return;
		}

		for (TimeAnimateValue value : values.getItems())
		{
			float time;
			// "indefinite" becomes NaN and a missing time becomes 0. Any other value is parsed as
			// integer milliseconds and turned into seconds, so "1500" gives 1.5.
			if ("indefinite".equals(value.getTime()))
			{
				time = Float.NaN;
			}
			else
			{
				if (value.getTime() == null)
				{
					time = 0;
				}
				else
				{
					int tValue = XmlValueConverter.parseInt(value.getTime());
					time = tValue / 1000f;
				}					
			}

			String formula;
			if (value.getFormula() == null)
				formula = "";
			else
				formula = value.getFormula();

			// Entries without a value element produce no point. points must be a PointCollection,
			// or the cast throws.
			if (value.getValueElement() != null)
			{
				((PointCollection) points).addPoint(new Point(time, ValueConverter
						.readValue(value.getValueElement()), formula));
			}
		}
	}

	public static void writePoints(IPointCollection points,
			TimeAnimateValueList values)
	{
		for (IPoint point : points)
		{
			TimeAnimateValue value = values.getAdder().get();

			// A NaN time leaves the time attribute unset. Other times are rounded to whole
			// milliseconds, so 0.25 is written as "250".
			if (!FloatHelper.isNaN(point.getTime()))
				value.setTime(XmlValueConverter.intToString((int)SystemMath.round(point.getTime() * 1000)));

			value.setFormula(point.getFormula());
			ValueConverter.writeValue(point.getValue(), value.getValueFactory()
					.create());
		}
	}
}
