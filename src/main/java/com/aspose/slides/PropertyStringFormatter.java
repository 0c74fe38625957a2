/*
 * Turns one property of a node's layout-variable source into its string form, chosen by an index
 * from 1 to 9.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.EnumCodec;
import com.aspose.slides.internal.odf.LayoutVarPropsParser;
import com.aspose.slides.internal.odf.NoneEnum;
import com.aspose.slides.internal.odf.OneEnum;
import com.aspose.slides.internal.odf.RelValueConverter;
import com.aspose.slides.internal.odf.ValEnum;

class PropertyStringFormatter extends LayoutNode2
{

	public PropertyStringFormatter(LayoutVarPropsParser parser)
	{
	}

	public String getPropertyValue(int index)
	{
		return formatPropertyValue(getSourceProperties(), index);
	}
	
	// Formats the property selected by index, or returns null if it is not set
	public static String formatPropertyValue(LayoutVarPropsParser parser, int index) {
		// A null parser, an index outside 1 to 9, or a selected property that is not set all
		// return null. Each index matches only its own property, so index 3 with no bullet setting
		// returns null even when other properties are set.
		if (parser != null) {
		if (parser.getAnimLvl() != null && index == 1) {
			return NoneEnum.format(parser.getAnimLvl().getVal());
		} else if (parser.getAnimOne() != null && index == 2) {
			return OneEnum.format(parser.getAnimOne().getVal());
		} else if (parser.getBulletEnabled() != null && index == 3) {
			// Booleans are written as "1" or "0", and index 8 uses the same form.
			return parser.getBulletEnabled().getVal() ? "1" : "0";
		} else if (parser.getChMax() != null && index == 4) {
			return parser.getChMax().toString();
		} else if (parser.getChPref() != null && index == 5) {
			return parser.getChPref().toString();
		} else if (parser.getDir() != null && index == 6) {
			return ValEnum.toXmlValue(parser.getDir().getVal());
		} else if (parser.getHierBranch() != null && index == 7) {
			return EnumCodec.encode(parser.getHierBranch().getVal());
		} else if (parser.getOrgChart() != null && index == 8) {
			return parser.getOrgChart().getBoolValue() ? "1" : "0";
		} else if (parser.getResizeHandles() != null && index == 9) {
			return RelValueConverter.toXml(parser.getResizeHandles().getRelValue());
		}
	}
		return null;
	}
	
	private LayoutVarPropsParser getSourceProperties()
	{
		// getPropertyValue goes through this cast, so a source of another type fails there.
		return (LayoutVarPropsParser) (Object)getSource();
	}
}
