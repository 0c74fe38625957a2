/*
 * Fills a text frame's settings with adjustment guides chosen by the preset number and by one
 * drawing property. The single static method reads the drawing spec from the layout context and
 * replaces the settings' name-to-index map. It then builds a guide list for the preset and stores
 * that list as an array in the settings' segments. Most presets add fixed guide values only when
 * the property is absent or equals one exact value, while preset 9 turns the property into an
 * angle.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

class ShapeAdjustmentsBuilder {
	static void buildAdjustments(ParagraphLayoutContext layout)
    {
        com.aspose.slides.internal.ole2.OleDocumentSummaryProperty odsp = layout.getContext().getDrawingSpec();
        EffectFormatData effectData = layout.getTextFrame2().frameFormat.getTextFrameSettings();
        // The map is replaced rather than cleared, so any earlier guide names on these settings
        // are dropped before new ones are numbered.
        effectData.properties = new Dictionary<String, Integer>();
        Dictionary<String, Integer> guidesMap = effectData.properties;
        List<AdjustmentValue> guides = new List
        <AdjustmentValue>();
        // Looks up property 0x147 and casts it to a shape property; every case below branches on
        // whether it exists and, for most cases, on its exact value.
        com.aspose.slides.internal.ole2.ShapeProperty existsProp = com.aspose.slides.internal.xmlnames.TypeCasts.cast(odsp.getProperties().getPropertyList().get(0x147), com.aspose.slides.internal.ole2.ShapeProperty.class);
        // The map was just replaced and is empty, so this yields "adj" here; the map's size at
        // this point is always zero.
        String adjName = guidesMap.size() != 0
            ? com.aspose.slides.ms.System.StringHelper.format("adj{0}", guidesMap.size() + 1)
            : "adj";
        switch (effectData.getPreset())
        {
            case 9:
                guidesMap.set_Item(adjName, guidesMap.size() + 1);
                guides.addItem(new AdjustmentValue(adjName, "val 10800000"));
                if (existsProp != null)
                {
                    // Converts the 16.16 fixed-point property to 60000ths of a degree, e.g. a raw
                    // 90*65536 gives 5400000. Negative angles are wrapped once by 21600000 (a full
                    // turn), so -45° becomes 18900000.
                    guides.get_Item(0).setValue(TypeCasts.toInt64(SystemMath.round(((int) existsProp.getValue()) / 65536.0f * 60000f), 14));
                    if (guides.get_Item(0).getValue() < 0)
                        guides.get_Item(0).setValue(guides.get_Item(0).getValue() + 21600000);
                    AutoShape autoShape = com.aspose.slides.internal.xmlnames.TypeCasts.cast(layout.getContext().getComponent(), AutoShape.class );
                    if (autoShape != null)
                    {
                        // Converts the angle to radians and re-projects it through the shape's
                        // width and height. If getDegrees yields 45° and the shape is 200 wide and
                        // 100 high, atan2(sin·100, cos·200) ≈ 26.57°, stored as about 1594000.
                        double angle = guides.get_Item(0).getDegrees() / 180f * Math.PI;
                        guides.get_Item(0).setValue(TypeCasts.toInt64(SystemMath.round(SystemMath.atan2(SystemMath.sin(angle) * autoShape.getHeight(), SystemMath.cos(angle) * autoShape.getWidth()) / Math.PI * 180 * 60000), 14));
                    }
                    // atan2 returns values in (-π, π], so the re-projected angle can be negative
                    // again and needs the same wrap.
                    if (guides.get_Item(0).getValue() < 0)
                        guides.get_Item(0).setValue(guides.get_Item(0).getValue() + 21600000);
                }

                break;
                
            case 17:
                // Masking to the low 32 bits compares the property value as unsigned against the
                // single value that enables this guide.
                if (existsProp != null && (existsProp.getValue() & 0xffffffffL) == 0x220dL)
                {
                    guidesMap.set_Item(adjName, guidesMap.size() + 1);
                    guides.addItem(new AdjustmentValue(adjName, "val 40356"));
                }
                break;
                
            case 20:
                if (existsProp != null && (existsProp.getValue() & 0xffffffffL) == 0x1c20L)
                {
                    guidesMap.set_Item(adjName, guidesMap.size() + 1);
                    guides.addItem(new AdjustmentValue(adjName, "val 33333"));
                }
                break;

            case 21:
            {
                if (existsProp == null)
                {
                    // Names are built from the growing map size, so the two guides become "adj1"
                    // and "adj2" with indices 1 and 2.
                    String adjName1 = com.aspose.slides.ms.System.StringHelper.format("adj{0}", guidesMap.size() + 1);
                    guidesMap.set_Item(adjName1, guidesMap.size() + 1);
                    guides.addItem(new AdjustmentValue(adjName1, "val 13005"));

                    adjName1 = com.aspose.slides.ms.System.StringHelper.format("adj{0}", guidesMap.size() + 1);
                    guidesMap.set_Item(adjName1, guidesMap.size() + 1);
                    guides.addItem(new AdjustmentValue(adjName1, "val 0"));
                }
                break;
            }
            case 23:
            {
                if (existsProp == null)
                {
                    String adjName1 = com.aspose.slides.ms.System.StringHelper.format("adj{0}", guidesMap.size() + 1);
                    guidesMap.set_Item(adjName1, guidesMap.size() + 1);
                    guides.addItem(new AdjustmentValue(adjName1, "val 6500"));

                    adjName1 = com.aspose.slides.ms.System.StringHelper.format("adj{0}", guidesMap.size() + 1);
                    guidesMap.set_Item(adjName1, guidesMap.size() + 1);
                    guides.addItem(new AdjustmentValue(adjName1, "val 0"));
                }
                break;
            }
            case 26:
                if (existsProp != null && (existsProp.getValue() & 0xffffffffL) == 0x1621L)
                {
                    guidesMap.set_Item(adjName, guidesMap.size() + 1);
                    guides.addItem(new AdjustmentValue(adjName, "val 26227"));
                }
                break;
                
            case 28:
                if (existsProp != null && (existsProp.getValue() & 0xffffffffL) == 0x4086L)
                {
                    guidesMap.set_Item(adjName, guidesMap.size() + 1);
                    guides.addItem(new AdjustmentValue(adjName, "val 76472"));
                }
                break;
                
            case 37:
                // This preset adds a guide in both branches but with different values; any other
                // property value adds nothing.
                if (existsProp == null)
                {
                    guidesMap.set_Item(adjName, guidesMap.size() + 1);
                    guides.addItem(new AdjustmentValue(adjName, "val 55556"));
                }
                else if ((existsProp.getValue() & 0xffffffffL) == 0x1b0cL)
                {
                    guidesMap.set_Item(adjName, guidesMap.size() + 1);
                    guides.addItem(new AdjustmentValue(adjName, "val 32056"));
                }
                break;

            case 39:
                // This preset always adds its guide, whatever the property holds.
                guidesMap.set_Item(adjName, guidesMap.size() + 1);
                guides.addItem(new AdjustmentValue(adjName, "val 44444"));
                break;
            
        }
        // Presets not matched above leave the list empty, so the segments become a zero-length
        // array rather than null.
        effectData.segments = guides.toArray(new AdjustmentValue[0]);
    }

}
