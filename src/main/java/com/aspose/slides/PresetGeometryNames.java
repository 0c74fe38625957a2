/*
 * Returns the template geometry for a preset shape type code by handing each listed code to its
 * own factory class. Codes with no case, such as 1, 2, 6 and 13, go on unchanged to
 * StandardPresetGeometries.create, which decides the result for them. The class keeps no state and
 * has a single static entry point, so calls can come in any order. Two codes, 35 and 143, share
 * one factory, so their templates come from the same code.
 */
package com.aspose.slides;

/**
 * The template geometry of each preset shape type (the codes of PresetGeometryCodec, 1-based in
 * ST_ShapeType order): its adjust values, guides, connection sites, text rectangle and paths,
 * built anew on every call so callers may change the result. An unknown code gives null.
 */
final class PresetGeometryNames
{
	/**
	 * The private constructor keeps the class static-only; nothing is meant to create an instance
	 * of it.
	 */
	private PresetGeometryNames()
	{
	}

	/**
	 * The template of the preset shape type, or null for an unknown code.
	 */
	static Geometry2DPPTXUnsupportedProps getPresetProps(int shapeType)
	{
		// Each case returns at once, so no case falls through into the next one. The cases are
		// listed in ascending code order, so gaps in the numbering are easy to spot, and a new
		// code should go in its numeric place.
		switch (shapeType)
		{
			// Only the codes listed below have a case of their own. Any code between them, for
			// example 6 between 5 and 7, reaches the default branch instead.
			case 3: // triangle
				return ShapeGeometryDefaults.createGeometryProps();
			case 4: // rtTriangle
				return Geometry2DDefaults.create();
			case 5: // rect
				return UnsupportedGeometryFactory.create();
			case 7: // parallelogram
				// Factory method names differ from one class to the next: CreatePresetGeometry
				// here, create, createGeometry or getPresetGeometry elsewhere. A new case must
				// call the exact name that its own factory declares.
				return PresetGeometryTable2.CreatePresetGeometry();
			case 8: // trapezoid
				return PresetGeometryData2.createUnsupportedPropsPreset();
			case 9: // nonIsoscelesTrapezoid
				return PresetGeometryFactory2.create();
			case 10: // pentagon
				return PresetGeometryFactory3.createPresetGeometry();
			case 11: // hexagon
				return UnsupportedGeometryFactory3.createUnsupportedProps();
			case 12: // heptagon
				return FlowChartDefaults.createDefaultGeometry();
			case 15: // dodecagon
				return GeometryPresetFactory2.createGeometry();
			case 18: // star6
				return PresetGeometryData.getPresetGeometry();
			case 19: // star7
				return PresetShapeGeometryFlipped.getGeometry();
			case 20: // star8
				return PresetShapeGeometryAdjusted.getGeometry();
			case 30: // snipRoundRect
				return ShapePresetGeometry2.createPresetGeometry();
			case 31: // snip1Rect
				return RoundRectGeometryFactory.create();
			case 32: // snip2SameRect
				return Geometry2DPPTXDefaults.createDefaults();
			case 33: // snip2DiagRect
				return RoundRectVariantGeometryFactory.create();
			case 34: // plaque
				return PresetGeometryFactoryA.create();
			// This factory is also used for code 143, so the ellipse template and the
			// flowChartConnector template are built by the same call. A change made to it for one
			// shape changes the other as well.
			case 35: // ellipse
				return CalloutGeometryProps.createGeometry();
			case 36: // teardrop
				return PresetGeometryDefinitions.buildPresetDefinition();
			case 37: // homePlate
				return PresetShapeDefinitions.createPresetGeometry();
			case 39: // pieWedge
				return GeometryTemplates.createGeometry();
			case 40: // pie
				return ArcGeometryDefaults.createUnsupportedProps();
			case 41: // blockArc
				return ArcShapeGeometryPreset.create();
			case 42: // donut
				return PresetGeometryCatalog.CreateGeometry();
			case 45: // leftArrow
				return TwoAdjustGeometryFactory.createTwoAdjustProps();
			case 46: // upArrow
				return TwoAdjustmentPresetGeometryA.createGeometry();
			case 47: // downArrow
				return TwoAdjustPresetGeometry.create();
			case 48: // stripedRightArrow
				return ShapePresetGeometry1.createPresetGeometry();
			case 49: // notchedRightArrow
				return PresetGeometryTable.createShapeGeometry();
			case 50: // bentUpArrow
				return PolylineShapeGeometryPreset.create();
			case 51: // leftRightArrow
				return PresetGeometryAdj2Props.createGeometry();
			case 52: // upDownArrow
				return TwoAdjustmentPresetGeometryB.createGeometry();
			case 53: // leftUpArrow
				return PresetGeometryAdj3CornerProps.createGeometry();
			case 54: // leftRightUpArrow
				return PresetGeometryAdj3InsetProps.createGeometry();
			case 55: // quadArrow
				return LayoutPresetFactoryB.create();
			case 56: // leftArrowCallout
				return FourAdjustGeometryFactory.createFourAdjustProps();
			case 58: // upArrowCallout
				return FourAdjustmentPresetGeometry.createGeometry();
			case 59: // downArrowCallout
				return AdjustableShapePresetGeometry.create();
			case 60: // leftRightArrowCallout
				return PresetGeometryAdj4Props.createGeometry();
			case 61: // upDownArrowCallout
				return FourAdjustmentPresetGeometryB.createGeometry();
			case 62: // quadArrowCallout
				return LayoutPresetFactoryA.create();
			case 63: // bentArrow
				return FourAdjustGeometryPreset.create();
			case 64: // uturnArrow
				return GeometryPresetFactory.buildGeometryProps();
			case 68: // curvedRightArrow
				return PresetGeometryFactoryA2.createGeometry();
			case 70: // curvedUpArrow
				return PresetGeometryFactoryB2.createGeometry();
			case 72: // swooshArrow
				return GeometryPresets.createGeometryProps();
			case 73: // cube
				return ArcPresetGeometry.create();
			case 74: // can
				return Geometry2DPresetFactory.createShapeDefinitions();
			case 75: // lightningBolt
				return PresetShapeGeometry.createGeometry();
			case 76: // heart
				return LeftRightArrowDefaults.createDefaultGeometry();
			case 78: // moon
				return PresetGeometryFactory.createPresetGeometry();
			case 83: // bevel
				return MultiPathShapeGeometryPreset.create();
			case 84: // frame
				return ShapeGeometryDefaults2.createShapeGeometry();
			case 85: // halfFrame
				return CustomGeometryDefaults.createDefaultGeometry();
			case 86: // corner
				return UnsupportedGeometryProvider.createGeometry();
			case 90: // leftBracket
				return OneAdjustGeometryFactory.createOneAdjustProps();
			case 92: // leftBrace
				return QuadGeometryFactory.createQuadProps();
			case 94: // bracketPair
				return PresetGeometries.createPresetGeometry();
			case 95: // bracePair
				return AdjustableGeometryFactory.createAdjustableGeometryDefinition();
			// Only 100 through 103 of the connector codes have cases here; any code next to them
			// that is not listed is built by the default branch.
			case 100: // bentConnector5
				return ThreeAdjustGeometryPreset.create();
			case 101: // curvedConnector2
				return RoundRectPresetGeometry.create();
			case 102: // curvedConnector3
				return Adj1PresetGeometry.create();
			case 103: // curvedConnector4
				return Adj2PresetGeometry.create();
			case 107: // callout3
				return PresetGeometryData3.getGeometryProps();
			// Within a family of shapes only some members are listed. Here 108 and 110 have cases
			// while 109 does not, so neighbouring shape types can be built by different code
			// paths.
			case 108: // accentCallout1
				return GeometryPresetFactory3.createGeometryProps();
			case 110: // accentCallout3
				return EightAdjustGeometryPreset.create();
			case 114: // accentBorderCallout1
				return PresetGeometryFactory5.createConnectorPreset();
			case 120: // cloudCallout
				return PresetGeometryFull.createGeometryFull();
			case 121: // cloud
				return PresetGeometryAlt.createGeometryAlt();
			case 126: // leftRightRibbon
				return PresetGeometryAdj3Props.createGeometry();
			case 127: // verticalScroll
				return PresetGeometryDefinitions2.createPresetGeometry();
			case 128: // horizontalScroll
				return PresetGeometryFactory6.getPresetData();
			case 130: // doubleWave
				return PresetGeometryCatalogTwo.CreateGeometry();
			case 131: // plus
				return PresetGeometryFactory4.createGeometry();
			case 133: // flowChartDecision
				return DonutGeometryProps.createGeometry();
			case 134: // flowChartInputOutput
				return PresetGeometryTwo.createPresetGeometry();
			case 136: // flowChartInternalStorage
				return PresetGeometryThree.createPresetGeometry();
			case 137: // flowChartDocument
				return FlowChartGeometryProps.createGeometry();
			case 140: // flowChartPreparation
				return PresetGeometry0.createProps();
			case 141: // flowChartManualInput
				return PresetGeometry1.createProps();
			case 142: // flowChartManualOperation
				return PresetGeometry2.createProps();
			// This repeats the factory used for code 35, so both codes get their template from the
			// same code.
			case 143: // flowChartConnector
				return CalloutGeometryProps.createGeometry();
			case 144: // flowChartPunchedCard
				return CutCornerRectGeometry.createUnsupportedProps();
			case 145: // flowChartPunchedTape
				return ArcEdgeBandGeometry.createUnsupportedProps();
			case 148: // flowChartCollate
				return ChordGeometryProps.createGeometry();
			case 149: // flowChartSort
				return SplitDiamondGeometry.createUnsupportedProps();
			case 150: // flowChartExtract
				return PresetGeometryOne.createPresetGeometry();
			case 151: // flowChartMerge
				return PresetGeometry3.createProps();
			case 154: // flowChartMagneticTape
				return PresetGeometrySix.createPresetGeometry();
			case 155: // flowChartMagneticDisk
				return PresetGeometryFour.createPresetGeometry();
			case 156: // flowChartMagneticDrum
				return PresetGeometryFive.createPresetGeometry();
			case 157: // flowChartDisplay
				return FoldedCornerGeometryProps.createGeometry();
			case 158: // flowChartDelay
				return WedgeCalloutGeometryProps.createGeometry();
			case 159: // flowChartAlternateProcess
				return ArcGeometryProps.createGeometry();
			// 161 and 163 have cases, but 162 falls to the default branch, even though the action
			// buttons on either side of it are handled here.
			case 161: // actionButtonBlank
				return PresetGeometryMinimal.createGeometryMinimal();
			case 163: // actionButtonHelp
				return NoAdjustGeometryPreset.create();
			case 164: // actionButtonInformation
				return BasicGeometryFactory.createGeometryDefinition();
			case 165: // actionButtonForwardNext
				return PresetGeometryTable5.createGeometry();
			case 167: // actionButtonEnd
				return Geometry2DPresetFactory2.getPresetGeometry();
			case 169: // actionButtonReturn
				return PresetGeometryTable4.create();
			case 170: // actionButtonDocument
				return ArcPresetGeometry2.create();
			case 172: // actionButtonMovie
				return ExtendedGeometryFactory.createExtendedGeometryDefinition();
			case 175: // funnel
				return FormulaGeometryTable.createFormulaGeometry();
			case 176: // mathPlus
				return SimpleGeometryFactory.buildSimpleGeometry();
			case 179: // mathDivide
				return PresetGeometryA.create();
			case 180: // mathEqual
				return PresetGeometryB.create();
			case 181: // mathNotEqual
				return PresetGeometryFactory.buildComplexGeometry();
			case 182: // cornerTabs
				return GeometryDefaults.createDefaults();
			case 183: // squareTabs
				return Geometry2DPPTXUnsupportedPropsFactory.create();
			case 184: // plaqueTabs
				return PresetGeometryFactoryB.create();
			case 185: // chartX
				return UnsupportedGeometryProps.createUnsupportedGeometry();
			// 186 is the highest code with a case of its own. Every code above it, and any
			// negative code, reaches the default branch.
			case 186: // chartStar
				return UnsupportedGeometryFactory2.createDefaultGeometry();
			default:
				// The code is passed on unchanged, so StandardPresetGeometries chooses the
				// template for every code that has no case above, including codes that are out of
				// range.
				return StandardPresetGeometries.create(shapeType);
		}
	}
}
