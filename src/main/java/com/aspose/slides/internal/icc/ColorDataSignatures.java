/*
 * Registers named color data constants, each with a Long value, in the EnumBase registry when the
 * class is first initialized; the class carries only this registration and cannot be instantiated
 * from outside.
 */
package com.aspose.slides.internal.icc;

import com.aspose.slides.ms.System.EnumBase;

/**
 Specifies color data
*/
public final class ColorDataSignatures extends EnumBase
{
	static
	{
		// The anonymous subclass's instance initializer adds every constant to the PlainEnumInfo
		// before register receives it, and Long.class sets the value type shared by all the
		// constants.
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo (ColorDataSignatures.class, Long.class){{
		addConstant("XyzData", 1482250784L);
		addConstant("LabData", 1281450528L);
		addConstant("LuvData", 1282766368L);
		addConstant("YCbCrData", 1497588338L);
		addConstant("YxyData", 1501067552L);
		addConstant("RgbData", 1380401696L);
		addConstant("GrayData", 1196573017L);
		addConstant("HsvData", 1213421088L);
		addConstant("HlsData", 1212961568L);
		addConstant("CmykData", 1129142603L);
		addConstant("CmyData", 1129142560L);
		addConstant("N2ColorData", 843271250L);
		addConstant("N3ColorData", 860048466L);
		addConstant("N4ColorData", 876825682L);
		addConstant("N5ColorData", 893602898L);
		addConstant("N6ColorData", 910380114L);
		addConstant("N7ColorData", 927157330L);
		addConstant("N8ColorData", 943934546L);
		addConstant("N9ColorData", 960711762L);
		addConstant("N10CcolorData", 1094929490L);
		addConstant("N11ColorData", 1111706706L);
		addConstant("N12ColorData", 1128483922L);
		addConstant("N13ColorData", 1145261138L);
		addConstant("N14ColorData", 1162038354L);
		addConstant("N15ColorData", 1178815570L);
		addConstant("NamedData", 1852662636L);
		addConstant("UnknownData", 1061109567L); 
		}});
	}

	/**
	 * Private, so the static registration is the only use of this class.
	 */
	private ColorDataSignatures()
	{
		super();
	}
}
