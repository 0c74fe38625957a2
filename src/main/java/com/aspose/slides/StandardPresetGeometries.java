package com.aspose.slides;

/**
 * Templates of the preset shape types that have no geometry class of their own, written from the
 * preset shape definitions of ECMA-376 Part 1 in the form of the other preset classes: references
 * below -27273042329600 name evaluation slots (0-10 builtin guides, 11 + i formula i), references
 * above 27273042316900 adjust values, Long.MAX_VALUE is unset. Builtin fractions (cd4, wd2, ...)
 * follow the guide list with the last flag set.
 */
final class StandardPresetGeometries
{
	private StandardPresetGeometries()
	{
	}

	/**
	 * A newly built template of the preset type (a PresetGeometryCodec code), or null when this
	 * class has none for it.
	 */
	static Geometry2DPPTXUnsupportedProps create(int shapeType)
	{
		switch (shapeType)
		{
			case 1: // line
				return createLine();
			case 2: // lineInv
				return createLineInv();
			case 6: // diamond
				return createDiamond();
			case 13: // octagon
				return createOctagon();
			case 14: // decagon
				return createDecagon();
			case 16: // star4
				return createStar4();
			case 17: // star5
				return createStar5();
			case 21: // star10
				return createStar10();
			case 22: // star12
				return createStar12();
			case 23: // star16
				return createStar16();
			case 24: // star24
				return createStar24();
			case 25: // star32
				return createStar32();
			case 26: // roundRect
				return createRoundRect();
			case 27: // round1Rect
				return createRound1Rect();
			case 28: // round2SameRect
				return createRound2SameRect();
			case 29: // round2DiagRect
				return createRound2DiagRect();
			case 38: // chevron
				return createChevron();
			case 43: // noSmoking
				return createNoSmoking();
			case 44: // rightArrow
				return createRightArrow();
			case 57: // rightArrowCallout
				return createRightArrowCallout();
			case 65: // circularArrow
				return createCircularArrow();
			case 66: // leftCircularArrow
				return createLeftCircularArrow();
			case 67: // leftRightCircularArrow
				return createLeftRightCircularArrow();
			case 69: // curvedLeftArrow
				return createCurvedLeftArrow();
			case 71: // curvedDownArrow
				return createCurvedDownArrow();
			case 77: // sun
				return createSun();
			case 79: // smileyFace
				return createSmileyFace();
			case 80: // irregularSeal1
				return createIrregularSeal1();
			case 81: // irregularSeal2
				return createIrregularSeal2();
			case 82: // foldedCorner
				return createFoldedCorner();
			case 87: // diagStripe
				return createDiagStripe();
			case 88: // chord
				return createChord();
			case 89: // arc
				return createArc();
			case 91: // rightBracket
				return createRightBracket();
			case 93: // rightBrace
				return createRightBrace();
			case 96: // straightConnector1
				return createStraightConnector1();
			case 97: // bentConnector2
				return createBentConnector2();
			case 98: // bentConnector3
				return createBentConnector3();
			case 99: // bentConnector4
				return createBentConnector4();
			case 104: // curvedConnector5
				return createCurvedConnector5();
			case 105: // callout1
				return createCallout1();
			case 106: // callout2
				return createCallout2();
			case 109: // accentCallout2
				return createAccentCallout2();
			case 111: // borderCallout1
				return createBorderCallout1();
			case 112: // borderCallout2
				return createBorderCallout2();
			case 113: // borderCallout3
				return createBorderCallout3();
			case 115: // accentBorderCallout2
				return createAccentBorderCallout2();
			case 116: // accentBorderCallout3
				return createAccentBorderCallout3();
			case 117: // wedgeRectCallout
				return createWedgeRectCallout();
			case 118: // wedgeRoundRectCallout
				return createWedgeRoundRectCallout();
			case 119: // wedgeEllipseCallout
				return createWedgeEllipseCallout();
			case 122: // ribbon
				return createRibbon();
			case 123: // ribbon2
				return createRibbon2();
			case 124: // ellipseRibbon
				return createEllipseRibbon();
			case 125: // ellipseRibbon2
				return createEllipseRibbon2();
			case 129: // wave
				return createWave();
			case 132: // flowChartProcess
				return createFlowChartProcess();
			case 135: // flowChartPredefinedProcess
				return createFlowChartPredefinedProcess();
			case 138: // flowChartMultidocument
				return createFlowChartMultidocument();
			case 139: // flowChartTerminator
				return createFlowChartTerminator();
			case 146: // flowChartSummingJunction
				return createFlowChartSummingJunction();
			case 147: // flowChartOr
				return createFlowChartOr();
			case 152: // flowChartOfflineStorage
				return createFlowChartOfflineStorage();
			case 153: // flowChartOnlineStorage
				return createFlowChartOnlineStorage();
			case 160: // flowChartOffpageConnector
				return createFlowChartOffpageConnector();
			case 162: // actionButtonHome
				return createActionButtonHome();
			case 166: // actionButtonBackPrevious
				return createActionButtonBackPrevious();
			case 168: // actionButtonBeginning
				return createActionButtonBeginning();
			case 171: // actionButtonSound
				return createActionButtonSound();
			case 173: // gear6
				return createGear6();
			case 174: // gear9
				return createGear9();
			case 177: // mathMinus
				return createMathMinus();
			case 178: // mathMultiply
				return createMathMultiply();
			case 187: // chartPlus
				return createChartPlus();
			default:
				return null;
		}
	}

	private static Geometry2DPPTXUnsupportedProps createLine()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
			new GuideFormula[]
			{
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329608L, -27273042329609L, -27273042329612L),
				new GeometryHandle(-27273042329610L, -27273042329611L, -27273042329613L)
			},
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329611L
					},
					0L, 0L, (byte)1, true, true)
			},
			null,
			null);
	}

	private static Geometry2DPPTXUnsupportedProps createLineInv()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
			new GuideFormula[]
			{
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329608L, -27273042329611L, -27273042329612L),
				new GeometryHandle(-27273042329610L, -27273042329609L, -27273042329613L)
			},
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2 },
					new long[]
					{
						-27273042329608L, -27273042329611L, -27273042329610L, -27273042329609L
					},
					0L, 0L, (byte)1, true, true)
			},
			null,
			null);
	}

	private static Geometry2DPPTXUnsupportedProps createDiamond()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
			new GuideFormula[]
			{
				new GuideFormula("ir", (byte)0, -27273042329602L, 3L, 4L, false),
				new GuideFormula("ib", (byte)0, -27273042329603L, 3L, 4L, false),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("wd4", (byte)0, -27273042329602L, 1L, 4L, true),
				new GuideFormula("hd4", (byte)0, -27273042329603L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329614L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329615L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329616L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			},
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329607L, -27273042329606L, -27273042329609L, -27273042329610L, -27273042329607L,
						-27273042329606L, -27273042329611L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329617L, -27273042329618L),
			new LongPair2(-27273042329612L, -27273042329613L));
	}

	private static Geometry2DPPTXUnsupportedProps createOctagon()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj", 29289L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a", (byte)11, 0L, 27273042316901L, 50000L, false),
				new GuideFormula("x1", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
				new GuideFormula("x2", (byte)1, -27273042329610L, 0L, -27273042329613L, false),
				new GuideFormula("y2", (byte)1, -27273042329611L, 0L, -27273042329613L, false),
				new GuideFormula("il", (byte)0, -27273042329613L, 1L, 2L, false),
				new GuideFormula("ir", (byte)1, -27273042329610L, 0L, -27273042329616L, false),
				new GuideFormula("ib", (byte)1, -27273042329611L, 0L, -27273042329616L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329610L, -27273042329613L, 0L),
				new GeometryHandle(-27273042329610L, -27273042329615L, 0L),
				new GeometryHandle(-27273042329614L, -27273042329611L, -27273042329619L),
				new GeometryHandle(-27273042329613L, -27273042329611L, -27273042329619L),
				new GeometryHandle(-27273042329608L, -27273042329615L, -27273042329620L),
				new GeometryHandle(-27273042329608L, -27273042329613L, -27273042329620L),
				new GeometryHandle(-27273042329613L, -27273042329609L, -27273042329621L),
				new GeometryHandle(-27273042329614L, -27273042329609L, -27273042329621L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329609L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329613L, -27273042329613L, -27273042329609L, -27273042329614L, -27273042329609L,
						-27273042329610L, -27273042329613L, -27273042329610L, -27273042329615L, -27273042329614L, -27273042329611L,
						-27273042329613L, -27273042329611L, -27273042329608L, -27273042329615L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329616L, -27273042329616L),
			new LongPair2(-27273042329617L, -27273042329618L));
	}

	private static Geometry2DPPTXUnsupportedProps createDecagon()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("vf", 105146L)
			},
			new GuideFormula[]
			{
				new GuideFormula("shd2", (byte)0, -27273042329625L, 27273042316901L, 100000L, false),
				new GuideFormula("dx1", (byte)7, -27273042329626L, 2160000L, 0L, false),
				new GuideFormula("dx2", (byte)7, -27273042329626L, 4320000L, 0L, false),
				new GuideFormula("x1", (byte)1, -27273042329606L, 0L, -27273042329613L, false),
				new GuideFormula("x2", (byte)1, -27273042329606L, 0L, -27273042329614L, false),
				new GuideFormula("x3", (byte)1, -27273042329606L, -27273042329614L, 0L, false),
				new GuideFormula("x4", (byte)1, -27273042329606L, -27273042329613L, 0L, false),
				new GuideFormula("dy1", (byte)13, -27273042329612L, 4320000L, 0L, false),
				new GuideFormula("dy2", (byte)13, -27273042329612L, 2160000L, 0L, false),
				new GuideFormula("y1", (byte)1, -27273042329607L, 0L, -27273042329619L, false),
				new GuideFormula("y2", (byte)1, -27273042329607L, 0L, -27273042329620L, false),
				new GuideFormula("y3", (byte)1, -27273042329607L, -27273042329620L, 0L, false),
				new GuideFormula("y4", (byte)1, -27273042329607L, -27273042329619L, 0L, false),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329618L, -27273042329622L, 0L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329618L, -27273042329623L, 0L),
				new GeometryHandle(-27273042329617L, -27273042329624L, -27273042329627L),
				new GeometryHandle(-27273042329616L, -27273042329624L, -27273042329627L),
				new GeometryHandle(-27273042329615L, -27273042329623L, -27273042329628L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329628L),
				new GeometryHandle(-27273042329615L, -27273042329622L, -27273042329628L),
				new GeometryHandle(-27273042329616L, -27273042329621L, -27273042329629L),
				new GeometryHandle(-27273042329617L, -27273042329621L, -27273042329629L)
			},
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329607L, -27273042329615L, -27273042329622L, -27273042329616L, -27273042329621L,
						-27273042329617L, -27273042329621L, -27273042329618L, -27273042329622L, -27273042329610L, -27273042329607L,
						-27273042329618L, -27273042329623L, -27273042329617L, -27273042329624L, -27273042329616L, -27273042329624L,
						-27273042329615L, -27273042329623L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329615L, -27273042329622L),
			new LongPair2(-27273042329618L, -27273042329623L));
	}

	private static Geometry2DPPTXUnsupportedProps createStar4()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj", 12500L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a", (byte)11, 0L, 27273042316901L, 50000L, false),
				new GuideFormula("iwd2", (byte)0, -27273042329622L, -27273042329612L, 50000L, false),
				new GuideFormula("ihd2", (byte)0, -27273042329623L, -27273042329612L, 50000L, false),
				new GuideFormula("sdx", (byte)7, -27273042329613L, 2700000L, 0L, false),
				new GuideFormula("sdy", (byte)13, -27273042329614L, 2700000L, 0L, false),
				new GuideFormula("sx1", (byte)1, -27273042329606L, 0L, -27273042329615L, false),
				new GuideFormula("sx2", (byte)1, -27273042329606L, -27273042329615L, 0L, false),
				new GuideFormula("sy1", (byte)1, -27273042329607L, 0L, -27273042329616L, false),
				new GuideFormula("sy2", (byte)1, -27273042329607L, -27273042329616L, 0L, false),
				new GuideFormula("yAdj", (byte)1, -27273042329607L, 0L, -27273042329614L, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329624L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329625L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329626L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 50000L, -27273042329606L, -27273042329621L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329607L, -27273042329617L, -27273042329619L, -27273042329606L, -27273042329609L,
						-27273042329618L, -27273042329619L, -27273042329610L, -27273042329607L, -27273042329618L, -27273042329620L,
						-27273042329606L, -27273042329611L, -27273042329617L, -27273042329620L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329617L, -27273042329619L),
			new LongPair2(-27273042329618L, -27273042329620L));
	}

	private static Geometry2DPPTXUnsupportedProps createStar5()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj", 19098L),
				new AdjustmentValue("hf", 105146L),
				new AdjustmentValue("vf", 110557L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a", (byte)11, 0L, 27273042316901L, 50000L, false),
				new GuideFormula("swd2", (byte)0, -27273042329640L, 27273042316902L, 100000L, false),
				new GuideFormula("shd2", (byte)0, -27273042329641L, 27273042316903L, 100000L, false),
				new GuideFormula("svc", (byte)0, -27273042329607L, 27273042316903L, 100000L, false),
				new GuideFormula("dx1", (byte)7, -27273042329613L, 1080000L, 0L, false),
				new GuideFormula("dx2", (byte)7, -27273042329613L, 18360000L, 0L, false),
				new GuideFormula("dy1", (byte)13, -27273042329614L, 1080000L, 0L, false),
				new GuideFormula("dy2", (byte)13, -27273042329614L, 18360000L, 0L, false),
				new GuideFormula("x1", (byte)1, -27273042329606L, 0L, -27273042329616L, false),
				new GuideFormula("x2", (byte)1, -27273042329606L, 0L, -27273042329617L, false),
				new GuideFormula("x3", (byte)1, -27273042329606L, -27273042329617L, 0L, false),
				new GuideFormula("x4", (byte)1, -27273042329606L, -27273042329616L, 0L, false),
				new GuideFormula("y1", (byte)1, -27273042329615L, 0L, -27273042329618L, false),
				new GuideFormula("y2", (byte)1, -27273042329615L, 0L, -27273042329619L, false),
				new GuideFormula("iwd2", (byte)0, -27273042329613L, -27273042329612L, 50000L, false),
				new GuideFormula("ihd2", (byte)0, -27273042329614L, -27273042329612L, 50000L, false),
				new GuideFormula("sdx1", (byte)7, -27273042329626L, 20520000L, 0L, false),
				new GuideFormula("sdx2", (byte)7, -27273042329626L, 3240000L, 0L, false),
				new GuideFormula("sdy1", (byte)13, -27273042329627L, 3240000L, 0L, false),
				new GuideFormula("sdy2", (byte)13, -27273042329627L, 20520000L, 0L, false),
				new GuideFormula("sx1", (byte)1, -27273042329606L, 0L, -27273042329628L, false),
				new GuideFormula("sx2", (byte)1, -27273042329606L, 0L, -27273042329629L, false),
				new GuideFormula("sx3", (byte)1, -27273042329606L, -27273042329629L, 0L, false),
				new GuideFormula("sx4", (byte)1, -27273042329606L, -27273042329628L, 0L, false),
				new GuideFormula("sy1", (byte)1, -27273042329615L, 0L, -27273042329630L, false),
				new GuideFormula("sy2", (byte)1, -27273042329615L, 0L, -27273042329631L, false),
				new GuideFormula("sy3", (byte)1, -27273042329615L, -27273042329627L, 0L, false),
				new GuideFormula("yAdj", (byte)1, -27273042329615L, 0L, -27273042329627L, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329642L),
				new GeometryHandle(-27273042329620L, -27273042329624L, -27273042329643L),
				new GeometryHandle(-27273042329621L, -27273042329625L, -27273042329644L),
				new GeometryHandle(-27273042329622L, -27273042329625L, -27273042329644L),
				new GeometryHandle(-27273042329623L, -27273042329624L, 0L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 50000L, -27273042329606L, -27273042329639L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329620L, -27273042329624L, -27273042329633L, -27273042329636L, -27273042329606L, -27273042329609L,
						-27273042329634L, -27273042329636L, -27273042329623L, -27273042329624L, -27273042329635L, -27273042329637L,
						-27273042329622L, -27273042329625L, -27273042329606L, -27273042329638L, -27273042329621L, -27273042329625L,
						-27273042329632L, -27273042329637L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329632L, -27273042329636L),
			new LongPair2(-27273042329635L, -27273042329638L));
	}

	private static Geometry2DPPTXUnsupportedProps createStar10()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj", 42533L),
				new AdjustmentValue("hf", 105146L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a", (byte)11, 0L, 27273042316901L, 50000L, false),
				new GuideFormula("swd2", (byte)0, -27273042329643L, 27273042316902L, 100000L, false),
				new GuideFormula("dx1", (byte)0, -27273042329613L, 95106L, 100000L, false),
				new GuideFormula("dx2", (byte)0, -27273042329613L, 58779L, 100000L, false),
				new GuideFormula("x1", (byte)1, -27273042329606L, 0L, -27273042329614L, false),
				new GuideFormula("x2", (byte)1, -27273042329606L, 0L, -27273042329615L, false),
				new GuideFormula("x3", (byte)1, -27273042329606L, -27273042329615L, 0L, false),
				new GuideFormula("x4", (byte)1, -27273042329606L, -27273042329614L, 0L, false),
				new GuideFormula("dy1", (byte)0, -27273042329644L, 80902L, 100000L, false),
				new GuideFormula("dy2", (byte)0, -27273042329644L, 30902L, 100000L, false),
				new GuideFormula("y1", (byte)1, -27273042329607L, 0L, -27273042329620L, false),
				new GuideFormula("y2", (byte)1, -27273042329607L, 0L, -27273042329621L, false),
				new GuideFormula("y3", (byte)1, -27273042329607L, -27273042329621L, 0L, false),
				new GuideFormula("y4", (byte)1, -27273042329607L, -27273042329620L, 0L, false),
				new GuideFormula("iwd2", (byte)0, -27273042329613L, -27273042329612L, 50000L, false),
				new GuideFormula("ihd2", (byte)0, -27273042329644L, -27273042329612L, 50000L, false),
				new GuideFormula("sdx1", (byte)0, -27273042329626L, 80902L, 100000L, false),
				new GuideFormula("sdx2", (byte)0, -27273042329626L, 30902L, 100000L, false),
				new GuideFormula("sdy1", (byte)0, -27273042329627L, 95106L, 100000L, false),
				new GuideFormula("sdy2", (byte)0, -27273042329627L, 58779L, 100000L, false),
				new GuideFormula("sx1", (byte)1, -27273042329606L, 0L, -27273042329626L, false),
				new GuideFormula("sx2", (byte)1, -27273042329606L, 0L, -27273042329628L, false),
				new GuideFormula("sx3", (byte)1, -27273042329606L, 0L, -27273042329629L, false),
				new GuideFormula("sx4", (byte)1, -27273042329606L, -27273042329629L, 0L, false),
				new GuideFormula("sx5", (byte)1, -27273042329606L, -27273042329628L, 0L, false),
				new GuideFormula("sx6", (byte)1, -27273042329606L, -27273042329626L, 0L, false),
				new GuideFormula("sy1", (byte)1, -27273042329607L, 0L, -27273042329630L, false),
				new GuideFormula("sy2", (byte)1, -27273042329607L, 0L, -27273042329631L, false),
				new GuideFormula("sy3", (byte)1, -27273042329607L, -27273042329631L, 0L, false),
				new GuideFormula("sy4", (byte)1, -27273042329607L, -27273042329630L, 0L, false),
				new GuideFormula("yAdj", (byte)1, -27273042329607L, 0L, -27273042329627L, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329619L, -27273042329623L, 0L),
				new GeometryHandle(-27273042329619L, -27273042329624L, 0L),
				new GeometryHandle(-27273042329618L, -27273042329625L, -27273042329645L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329645L),
				new GeometryHandle(-27273042329617L, -27273042329625L, -27273042329645L),
				new GeometryHandle(-27273042329616L, -27273042329624L, -27273042329646L),
				new GeometryHandle(-27273042329616L, -27273042329623L, -27273042329646L),
				new GeometryHandle(-27273042329617L, -27273042329622L, -27273042329647L),
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329647L),
				new GeometryHandle(-27273042329618L, -27273042329622L, -27273042329647L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 50000L, -27273042329606L, -27273042329642L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329616L, -27273042329623L, -27273042329633L, -27273042329639L, -27273042329617L, -27273042329622L,
						-27273042329634L, -27273042329638L, -27273042329606L, -27273042329609L, -27273042329635L, -27273042329638L,
						-27273042329618L, -27273042329622L, -27273042329636L, -27273042329639L, -27273042329619L, -27273042329623L,
						-27273042329637L, -27273042329607L, -27273042329619L, -27273042329624L, -27273042329636L, -27273042329640L,
						-27273042329618L, -27273042329625L, -27273042329635L, -27273042329641L, -27273042329606L, -27273042329611L,
						-27273042329634L, -27273042329641L, -27273042329617L, -27273042329625L, -27273042329633L, -27273042329640L,
						-27273042329616L, -27273042329624L, -27273042329632L, -27273042329607L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329633L, -27273042329639L),
			new LongPair2(-27273042329636L, -27273042329640L));
	}

	private static Geometry2DPPTXUnsupportedProps createStar12()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj", 37500L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a", (byte)11, 0L, 27273042316901L, 50000L, false),
				new GuideFormula("dx1", (byte)7, -27273042329642L, 1800000L, 0L, false),
				new GuideFormula("dy1", (byte)13, -27273042329643L, 3600000L, 0L, false),
				new GuideFormula("x1", (byte)1, -27273042329606L, 0L, -27273042329613L, false),
				new GuideFormula("x3", (byte)0, -27273042329602L, 3L, 4L, false),
				new GuideFormula("x4", (byte)1, -27273042329606L, -27273042329613L, 0L, false),
				new GuideFormula("y1", (byte)1, -27273042329607L, 0L, -27273042329614L, false),
				new GuideFormula("y3", (byte)0, -27273042329603L, 3L, 4L, false),
				new GuideFormula("y4", (byte)1, -27273042329607L, -27273042329614L, 0L, false),
				new GuideFormula("iwd2", (byte)0, -27273042329642L, -27273042329612L, 50000L, false),
				new GuideFormula("ihd2", (byte)0, -27273042329643L, -27273042329612L, 50000L, false),
				new GuideFormula("sdx1", (byte)7, -27273042329621L, 900000L, 0L, false),
				new GuideFormula("sdx2", (byte)7, -27273042329621L, 2700000L, 0L, false),
				new GuideFormula("sdx3", (byte)7, -27273042329621L, 4500000L, 0L, false),
				new GuideFormula("sdy1", (byte)13, -27273042329622L, 4500000L, 0L, false),
				new GuideFormula("sdy2", (byte)13, -27273042329622L, 2700000L, 0L, false),
				new GuideFormula("sdy3", (byte)13, -27273042329622L, 900000L, 0L, false),
				new GuideFormula("sx1", (byte)1, -27273042329606L, 0L, -27273042329623L, false),
				new GuideFormula("sx2", (byte)1, -27273042329606L, 0L, -27273042329624L, false),
				new GuideFormula("sx3", (byte)1, -27273042329606L, 0L, -27273042329625L, false),
				new GuideFormula("sx4", (byte)1, -27273042329606L, -27273042329625L, 0L, false),
				new GuideFormula("sx5", (byte)1, -27273042329606L, -27273042329624L, 0L, false),
				new GuideFormula("sx6", (byte)1, -27273042329606L, -27273042329623L, 0L, false),
				new GuideFormula("sy1", (byte)1, -27273042329607L, 0L, -27273042329626L, false),
				new GuideFormula("sy2", (byte)1, -27273042329607L, 0L, -27273042329627L, false),
				new GuideFormula("sy3", (byte)1, -27273042329607L, 0L, -27273042329628L, false),
				new GuideFormula("sy4", (byte)1, -27273042329607L, -27273042329628L, 0L, false),
				new GuideFormula("sy5", (byte)1, -27273042329607L, -27273042329627L, 0L, false),
				new GuideFormula("sy6", (byte)1, -27273042329607L, -27273042329626L, 0L, false),
				new GuideFormula("yAdj", (byte)1, -27273042329607L, 0L, -27273042329622L, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("hd4", (byte)0, -27273042329603L, 1L, 4L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("wd4", (byte)0, -27273042329602L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329617L, -27273042329644L, 0L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329617L, -27273042329619L, 0L),
				new GeometryHandle(-27273042329616L, -27273042329620L, -27273042329645L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329645L),
				new GeometryHandle(-27273042329646L, -27273042329620L, -27273042329645L),
				new GeometryHandle(-27273042329615L, -27273042329619L, -27273042329647L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329647L),
				new GeometryHandle(-27273042329615L, -27273042329644L, -27273042329647L),
				new GeometryHandle(-27273042329646L, -27273042329618L, -27273042329648L),
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329648L),
				new GeometryHandle(-27273042329616L, -27273042329618L, -27273042329648L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 50000L, -27273042329606L, -27273042329641L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329607L, -27273042329629L, -27273042329637L, -27273042329615L, -27273042329644L,
						-27273042329630L, -27273042329636L, -27273042329646L, -27273042329618L, -27273042329631L, -27273042329635L,
						-27273042329606L, -27273042329609L, -27273042329632L, -27273042329635L, -27273042329616L, -27273042329618L,
						-27273042329633L, -27273042329636L, -27273042329617L, -27273042329644L, -27273042329634L, -27273042329637L,
						-27273042329610L, -27273042329607L, -27273042329634L, -27273042329638L, -27273042329617L, -27273042329619L,
						-27273042329633L, -27273042329639L, -27273042329616L, -27273042329620L, -27273042329632L, -27273042329640L,
						-27273042329606L, -27273042329611L, -27273042329631L, -27273042329640L, -27273042329646L, -27273042329620L,
						-27273042329630L, -27273042329639L, -27273042329615L, -27273042329619L, -27273042329629L, -27273042329638L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329630L, -27273042329636L),
			new LongPair2(-27273042329633L, -27273042329639L));
	}

	private static Geometry2DPPTXUnsupportedProps createStar16()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj", 37500L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a", (byte)11, 0L, 27273042316901L, 50000L, false),
				new GuideFormula("dx1", (byte)0, -27273042329664L, 92388L, 100000L, false),
				new GuideFormula("dx2", (byte)0, -27273042329664L, 70711L, 100000L, false),
				new GuideFormula("dx3", (byte)0, -27273042329664L, 38268L, 100000L, false),
				new GuideFormula("dy1", (byte)0, -27273042329665L, 92388L, 100000L, false),
				new GuideFormula("dy2", (byte)0, -27273042329665L, 70711L, 100000L, false),
				new GuideFormula("dy3", (byte)0, -27273042329665L, 38268L, 100000L, false),
				new GuideFormula("x1", (byte)1, -27273042329606L, 0L, -27273042329613L, false),
				new GuideFormula("x2", (byte)1, -27273042329606L, 0L, -27273042329614L, false),
				new GuideFormula("x3", (byte)1, -27273042329606L, 0L, -27273042329615L, false),
				new GuideFormula("x4", (byte)1, -27273042329606L, -27273042329615L, 0L, false),
				new GuideFormula("x5", (byte)1, -27273042329606L, -27273042329614L, 0L, false),
				new GuideFormula("x6", (byte)1, -27273042329606L, -27273042329613L, 0L, false),
				new GuideFormula("y1", (byte)1, -27273042329607L, 0L, -27273042329616L, false),
				new GuideFormula("y2", (byte)1, -27273042329607L, 0L, -27273042329617L, false),
				new GuideFormula("y3", (byte)1, -27273042329607L, 0L, -27273042329618L, false),
				new GuideFormula("y4", (byte)1, -27273042329607L, -27273042329618L, 0L, false),
				new GuideFormula("y5", (byte)1, -27273042329607L, -27273042329617L, 0L, false),
				new GuideFormula("y6", (byte)1, -27273042329607L, -27273042329616L, 0L, false),
				new GuideFormula("iwd2", (byte)0, -27273042329664L, -27273042329612L, 50000L, false),
				new GuideFormula("ihd2", (byte)0, -27273042329665L, -27273042329612L, 50000L, false),
				new GuideFormula("sdx1", (byte)0, -27273042329631L, 98079L, 100000L, false),
				new GuideFormula("sdx2", (byte)0, -27273042329631L, 83147L, 100000L, false),
				new GuideFormula("sdx3", (byte)0, -27273042329631L, 55557L, 100000L, false),
				new GuideFormula("sdx4", (byte)0, -27273042329631L, 19509L, 100000L, false),
				new GuideFormula("sdy1", (byte)0, -27273042329632L, 98079L, 100000L, false),
				new GuideFormula("sdy2", (byte)0, -27273042329632L, 83147L, 100000L, false),
				new GuideFormula("sdy3", (byte)0, -27273042329632L, 55557L, 100000L, false),
				new GuideFormula("sdy4", (byte)0, -27273042329632L, 19509L, 100000L, false),
				new GuideFormula("sx1", (byte)1, -27273042329606L, 0L, -27273042329633L, false),
				new GuideFormula("sx2", (byte)1, -27273042329606L, 0L, -27273042329634L, false),
				new GuideFormula("sx3", (byte)1, -27273042329606L, 0L, -27273042329635L, false),
				new GuideFormula("sx4", (byte)1, -27273042329606L, 0L, -27273042329636L, false),
				new GuideFormula("sx5", (byte)1, -27273042329606L, -27273042329636L, 0L, false),
				new GuideFormula("sx6", (byte)1, -27273042329606L, -27273042329635L, 0L, false),
				new GuideFormula("sx7", (byte)1, -27273042329606L, -27273042329634L, 0L, false),
				new GuideFormula("sx8", (byte)1, -27273042329606L, -27273042329633L, 0L, false),
				new GuideFormula("sy1", (byte)1, -27273042329607L, 0L, -27273042329637L, false),
				new GuideFormula("sy2", (byte)1, -27273042329607L, 0L, -27273042329638L, false),
				new GuideFormula("sy3", (byte)1, -27273042329607L, 0L, -27273042329639L, false),
				new GuideFormula("sy4", (byte)1, -27273042329607L, 0L, -27273042329640L, false),
				new GuideFormula("sy5", (byte)1, -27273042329607L, -27273042329640L, 0L, false),
				new GuideFormula("sy6", (byte)1, -27273042329607L, -27273042329639L, 0L, false),
				new GuideFormula("sy7", (byte)1, -27273042329607L, -27273042329638L, 0L, false),
				new GuideFormula("sy8", (byte)1, -27273042329607L, -27273042329637L, 0L, false),
				new GuideFormula("idx", (byte)7, -27273042329631L, 2700000L, 0L, false),
				new GuideFormula("idy", (byte)13, -27273042329632L, 2700000L, 0L, false),
				new GuideFormula("il", (byte)1, -27273042329606L, 0L, -27273042329657L, false),
				new GuideFormula("it", (byte)1, -27273042329607L, 0L, -27273042329658L, false),
				new GuideFormula("ir", (byte)1, -27273042329606L, -27273042329657L, 0L, false),
				new GuideFormula("ib", (byte)1, -27273042329607L, -27273042329658L, 0L, false),
				new GuideFormula("yAdj", (byte)1, -27273042329607L, 0L, -27273042329632L, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329623L, -27273042329626L, 0L),
				new GeometryHandle(-27273042329624L, -27273042329627L, 0L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329624L, -27273042329628L, 0L),
				new GeometryHandle(-27273042329623L, -27273042329629L, 0L),
				new GeometryHandle(-27273042329622L, -27273042329630L, -27273042329666L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329666L),
				new GeometryHandle(-27273042329621L, -27273042329630L, -27273042329666L),
				new GeometryHandle(-27273042329620L, -27273042329629L, -27273042329667L),
				new GeometryHandle(-27273042329619L, -27273042329628L, -27273042329667L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329667L),
				new GeometryHandle(-27273042329619L, -27273042329627L, -27273042329667L),
				new GeometryHandle(-27273042329620L, -27273042329626L, -27273042329667L),
				new GeometryHandle(-27273042329621L, -27273042329625L, -27273042329668L),
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329668L),
				new GeometryHandle(-27273042329622L, -27273042329625L, -27273042329668L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 50000L, -27273042329606L, -27273042329663L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329607L, -27273042329641L, -27273042329652L, -27273042329619L, -27273042329627L,
						-27273042329642L, -27273042329651L, -27273042329620L, -27273042329626L, -27273042329643L, -27273042329650L,
						-27273042329621L, -27273042329625L, -27273042329644L, -27273042329649L, -27273042329606L, -27273042329609L,
						-27273042329645L, -27273042329649L, -27273042329622L, -27273042329625L, -27273042329646L, -27273042329650L,
						-27273042329623L, -27273042329626L, -27273042329647L, -27273042329651L, -27273042329624L, -27273042329627L,
						-27273042329648L, -27273042329652L, -27273042329610L, -27273042329607L, -27273042329648L, -27273042329653L,
						-27273042329624L, -27273042329628L, -27273042329647L, -27273042329654L, -27273042329623L, -27273042329629L,
						-27273042329646L, -27273042329655L, -27273042329622L, -27273042329630L, -27273042329645L, -27273042329656L,
						-27273042329606L, -27273042329611L, -27273042329644L, -27273042329656L, -27273042329621L, -27273042329630L,
						-27273042329643L, -27273042329655L, -27273042329620L, -27273042329629L, -27273042329642L, -27273042329654L,
						-27273042329619L, -27273042329628L, -27273042329641L, -27273042329653L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329659L, -27273042329660L),
			new LongPair2(-27273042329661L, -27273042329662L));
	}

	private static Geometry2DPPTXUnsupportedProps createStar24()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj", 37500L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a", (byte)11, 0L, 27273042316901L, 50000L, false),
				new GuideFormula("dx1", (byte)7, -27273042329688L, 900000L, 0L, false),
				new GuideFormula("dx2", (byte)7, -27273042329688L, 1800000L, 0L, false),
				new GuideFormula("dx3", (byte)7, -27273042329688L, 2700000L, 0L, false),
				new GuideFormula("dx4", (byte)16, -27273042329689L, 0L, 0L, false),
				new GuideFormula("dx5", (byte)7, -27273042329688L, 4500000L, 0L, false),
				new GuideFormula("dy1", (byte)13, -27273042329690L, 4500000L, 0L, false),
				new GuideFormula("dy2", (byte)13, -27273042329690L, 3600000L, 0L, false),
				new GuideFormula("dy3", (byte)13, -27273042329690L, 2700000L, 0L, false),
				new GuideFormula("dy4", (byte)16, -27273042329691L, 0L, 0L, false),
				new GuideFormula("dy5", (byte)13, -27273042329690L, 900000L, 0L, false),
				new GuideFormula("x1", (byte)1, -27273042329606L, 0L, -27273042329613L, false),
				new GuideFormula("x2", (byte)1, -27273042329606L, 0L, -27273042329614L, false),
				new GuideFormula("x3", (byte)1, -27273042329606L, 0L, -27273042329615L, false),
				new GuideFormula("x4", (byte)1, -27273042329606L, 0L, -27273042329616L, false),
				new GuideFormula("x5", (byte)1, -27273042329606L, 0L, -27273042329617L, false),
				new GuideFormula("x6", (byte)1, -27273042329606L, -27273042329617L, 0L, false),
				new GuideFormula("x7", (byte)1, -27273042329606L, -27273042329616L, 0L, false),
				new GuideFormula("x8", (byte)1, -27273042329606L, -27273042329615L, 0L, false),
				new GuideFormula("x9", (byte)1, -27273042329606L, -27273042329614L, 0L, false),
				new GuideFormula("x10", (byte)1, -27273042329606L, -27273042329613L, 0L, false),
				new GuideFormula("y1", (byte)1, -27273042329607L, 0L, -27273042329618L, false),
				new GuideFormula("y2", (byte)1, -27273042329607L, 0L, -27273042329619L, false),
				new GuideFormula("y3", (byte)1, -27273042329607L, 0L, -27273042329620L, false),
				new GuideFormula("y4", (byte)1, -27273042329607L, 0L, -27273042329621L, false),
				new GuideFormula("y5", (byte)1, -27273042329607L, 0L, -27273042329622L, false),
				new GuideFormula("y6", (byte)1, -27273042329607L, -27273042329622L, 0L, false),
				new GuideFormula("y7", (byte)1, -27273042329607L, -27273042329621L, 0L, false),
				new GuideFormula("y8", (byte)1, -27273042329607L, -27273042329620L, 0L, false),
				new GuideFormula("y9", (byte)1, -27273042329607L, -27273042329619L, 0L, false),
				new GuideFormula("y10", (byte)1, -27273042329607L, -27273042329618L, 0L, false),
				new GuideFormula("iwd2", (byte)0, -27273042329688L, -27273042329612L, 50000L, false),
				new GuideFormula("ihd2", (byte)0, -27273042329690L, -27273042329612L, 50000L, false),
				new GuideFormula("sdx1", (byte)0, -27273042329643L, 99144L, 100000L, false),
				new GuideFormula("sdx2", (byte)0, -27273042329643L, 92388L, 100000L, false),
				new GuideFormula("sdx3", (byte)0, -27273042329643L, 79335L, 100000L, false),
				new GuideFormula("sdx4", (byte)0, -27273042329643L, 60876L, 100000L, false),
				new GuideFormula("sdx5", (byte)0, -27273042329643L, 38268L, 100000L, false),
				new GuideFormula("sdx6", (byte)0, -27273042329643L, 13053L, 100000L, false),
				new GuideFormula("sdy1", (byte)0, -27273042329644L, 99144L, 100000L, false),
				new GuideFormula("sdy2", (byte)0, -27273042329644L, 92388L, 100000L, false),
				new GuideFormula("sdy3", (byte)0, -27273042329644L, 79335L, 100000L, false),
				new GuideFormula("sdy4", (byte)0, -27273042329644L, 60876L, 100000L, false),
				new GuideFormula("sdy5", (byte)0, -27273042329644L, 38268L, 100000L, false),
				new GuideFormula("sdy6", (byte)0, -27273042329644L, 13053L, 100000L, false),
				new GuideFormula("sx1", (byte)1, -27273042329606L, 0L, -27273042329645L, false),
				new GuideFormula("sx2", (byte)1, -27273042329606L, 0L, -27273042329646L, false),
				new GuideFormula("sx3", (byte)1, -27273042329606L, 0L, -27273042329647L, false),
				new GuideFormula("sx4", (byte)1, -27273042329606L, 0L, -27273042329648L, false),
				new GuideFormula("sx5", (byte)1, -27273042329606L, 0L, -27273042329649L, false),
				new GuideFormula("sx6", (byte)1, -27273042329606L, 0L, -27273042329650L, false),
				new GuideFormula("sx7", (byte)1, -27273042329606L, -27273042329650L, 0L, false),
				new GuideFormula("sx8", (byte)1, -27273042329606L, -27273042329649L, 0L, false),
				new GuideFormula("sx9", (byte)1, -27273042329606L, -27273042329648L, 0L, false),
				new GuideFormula("sx10", (byte)1, -27273042329606L, -27273042329647L, 0L, false),
				new GuideFormula("sx11", (byte)1, -27273042329606L, -27273042329646L, 0L, false),
				new GuideFormula("sx12", (byte)1, -27273042329606L, -27273042329645L, 0L, false),
				new GuideFormula("sy1", (byte)1, -27273042329607L, 0L, -27273042329651L, false),
				new GuideFormula("sy2", (byte)1, -27273042329607L, 0L, -27273042329652L, false),
				new GuideFormula("sy3", (byte)1, -27273042329607L, 0L, -27273042329653L, false),
				new GuideFormula("sy4", (byte)1, -27273042329607L, 0L, -27273042329654L, false),
				new GuideFormula("sy5", (byte)1, -27273042329607L, 0L, -27273042329655L, false),
				new GuideFormula("sy6", (byte)1, -27273042329607L, 0L, -27273042329656L, false),
				new GuideFormula("sy7", (byte)1, -27273042329607L, -27273042329656L, 0L, false),
				new GuideFormula("sy8", (byte)1, -27273042329607L, -27273042329655L, 0L, false),
				new GuideFormula("sy9", (byte)1, -27273042329607L, -27273042329654L, 0L, false),
				new GuideFormula("sy10", (byte)1, -27273042329607L, -27273042329653L, 0L, false),
				new GuideFormula("sy11", (byte)1, -27273042329607L, -27273042329652L, 0L, false),
				new GuideFormula("sy12", (byte)1, -27273042329607L, -27273042329651L, 0L, false),
				new GuideFormula("idx", (byte)7, -27273042329643L, 2700000L, 0L, false),
				new GuideFormula("idy", (byte)13, -27273042329644L, 2700000L, 0L, false),
				new GuideFormula("il", (byte)1, -27273042329606L, 0L, -27273042329681L, false),
				new GuideFormula("it", (byte)1, -27273042329607L, 0L, -27273042329682L, false),
				new GuideFormula("ir", (byte)1, -27273042329606L, -27273042329681L, 0L, false),
				new GuideFormula("ib", (byte)1, -27273042329607L, -27273042329682L, 0L, false),
				new GuideFormula("yAdj", (byte)1, -27273042329607L, 0L, -27273042329644L, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("wd4", (byte)0, -27273042329602L, 1L, 4L, true),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("hd4", (byte)0, -27273042329603L, 1L, 4L, true),
				new GuideFormula("ssd2", (byte)0, -27273042329604L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329693L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329694L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329695L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, -27273042329692L, -27273042329606L, -27273042329687L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329607L, -27273042329657L, -27273042329674L, -27273042329623L, -27273042329637L,
						-27273042329658L, -27273042329673L, -27273042329624L, -27273042329636L, -27273042329659L, -27273042329672L,
						-27273042329625L, -27273042329635L, -27273042329660L, -27273042329671L, -27273042329626L, -27273042329634L,
						-27273042329661L, -27273042329670L, -27273042329627L, -27273042329633L, -27273042329662L, -27273042329669L,
						-27273042329606L, -27273042329609L, -27273042329663L, -27273042329669L, -27273042329628L, -27273042329633L,
						-27273042329664L, -27273042329670L, -27273042329629L, -27273042329634L, -27273042329665L, -27273042329671L,
						-27273042329630L, -27273042329635L, -27273042329666L, -27273042329672L, -27273042329631L, -27273042329636L,
						-27273042329667L, -27273042329673L, -27273042329632L, -27273042329637L, -27273042329668L, -27273042329674L,
						-27273042329610L, -27273042329607L, -27273042329668L, -27273042329675L, -27273042329632L, -27273042329638L,
						-27273042329667L, -27273042329676L, -27273042329631L, -27273042329639L, -27273042329666L, -27273042329677L,
						-27273042329630L, -27273042329640L, -27273042329665L, -27273042329678L, -27273042329629L, -27273042329641L,
						-27273042329664L, -27273042329679L, -27273042329628L, -27273042329642L, -27273042329663L, -27273042329680L,
						-27273042329606L, -27273042329611L, -27273042329662L, -27273042329680L, -27273042329627L, -27273042329642L,
						-27273042329661L, -27273042329679L, -27273042329626L, -27273042329641L, -27273042329660L, -27273042329678L,
						-27273042329625L, -27273042329640L, -27273042329659L, -27273042329677L, -27273042329624L, -27273042329639L,
						-27273042329658L, -27273042329676L, -27273042329623L, -27273042329638L, -27273042329657L, -27273042329675L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329683L, -27273042329684L),
			new LongPair2(-27273042329685L, -27273042329686L));
	}

	private static Geometry2DPPTXUnsupportedProps createStar32()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj", 37500L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a", (byte)11, 0L, 27273042316901L, 50000L, false),
				new GuideFormula("dx1", (byte)0, -27273042329712L, 98079L, 100000L, false),
				new GuideFormula("dx2", (byte)0, -27273042329712L, 92388L, 100000L, false),
				new GuideFormula("dx3", (byte)0, -27273042329712L, 83147L, 100000L, false),
				new GuideFormula("dx4", (byte)7, -27273042329712L, 2700000L, 0L, false),
				new GuideFormula("dx5", (byte)0, -27273042329712L, 55557L, 100000L, false),
				new GuideFormula("dx6", (byte)0, -27273042329712L, 38268L, 100000L, false),
				new GuideFormula("dx7", (byte)0, -27273042329712L, 19509L, 100000L, false),
				new GuideFormula("dy1", (byte)0, -27273042329713L, 98079L, 100000L, false),
				new GuideFormula("dy2", (byte)0, -27273042329713L, 92388L, 100000L, false),
				new GuideFormula("dy3", (byte)0, -27273042329713L, 83147L, 100000L, false),
				new GuideFormula("dy4", (byte)13, -27273042329713L, 2700000L, 0L, false),
				new GuideFormula("dy5", (byte)0, -27273042329713L, 55557L, 100000L, false),
				new GuideFormula("dy6", (byte)0, -27273042329713L, 38268L, 100000L, false),
				new GuideFormula("dy7", (byte)0, -27273042329713L, 19509L, 100000L, false),
				new GuideFormula("x1", (byte)1, -27273042329606L, 0L, -27273042329613L, false),
				new GuideFormula("x2", (byte)1, -27273042329606L, 0L, -27273042329614L, false),
				new GuideFormula("x3", (byte)1, -27273042329606L, 0L, -27273042329615L, false),
				new GuideFormula("x4", (byte)1, -27273042329606L, 0L, -27273042329616L, false),
				new GuideFormula("x5", (byte)1, -27273042329606L, 0L, -27273042329617L, false),
				new GuideFormula("x6", (byte)1, -27273042329606L, 0L, -27273042329618L, false),
				new GuideFormula("x7", (byte)1, -27273042329606L, 0L, -27273042329619L, false),
				new GuideFormula("x8", (byte)1, -27273042329606L, -27273042329619L, 0L, false),
				new GuideFormula("x9", (byte)1, -27273042329606L, -27273042329618L, 0L, false),
				new GuideFormula("x10", (byte)1, -27273042329606L, -27273042329617L, 0L, false),
				new GuideFormula("x11", (byte)1, -27273042329606L, -27273042329616L, 0L, false),
				new GuideFormula("x12", (byte)1, -27273042329606L, -27273042329615L, 0L, false),
				new GuideFormula("x13", (byte)1, -27273042329606L, -27273042329614L, 0L, false),
				new GuideFormula("x14", (byte)1, -27273042329606L, -27273042329613L, 0L, false),
				new GuideFormula("y1", (byte)1, -27273042329607L, 0L, -27273042329620L, false),
				new GuideFormula("y2", (byte)1, -27273042329607L, 0L, -27273042329621L, false),
				new GuideFormula("y3", (byte)1, -27273042329607L, 0L, -27273042329622L, false),
				new GuideFormula("y4", (byte)1, -27273042329607L, 0L, -27273042329623L, false),
				new GuideFormula("y5", (byte)1, -27273042329607L, 0L, -27273042329624L, false),
				new GuideFormula("y6", (byte)1, -27273042329607L, 0L, -27273042329625L, false),
				new GuideFormula("y7", (byte)1, -27273042329607L, 0L, -27273042329626L, false),
				new GuideFormula("y8", (byte)1, -27273042329607L, -27273042329626L, 0L, false),
				new GuideFormula("y9", (byte)1, -27273042329607L, -27273042329625L, 0L, false),
				new GuideFormula("y10", (byte)1, -27273042329607L, -27273042329624L, 0L, false),
				new GuideFormula("y11", (byte)1, -27273042329607L, -27273042329623L, 0L, false),
				new GuideFormula("y12", (byte)1, -27273042329607L, -27273042329622L, 0L, false),
				new GuideFormula("y13", (byte)1, -27273042329607L, -27273042329621L, 0L, false),
				new GuideFormula("y14", (byte)1, -27273042329607L, -27273042329620L, 0L, false),
				new GuideFormula("iwd2", (byte)0, -27273042329712L, -27273042329612L, 50000L, false),
				new GuideFormula("ihd2", (byte)0, -27273042329713L, -27273042329612L, 50000L, false),
				new GuideFormula("sdx1", (byte)0, -27273042329655L, 99518L, 100000L, false),
				new GuideFormula("sdx2", (byte)0, -27273042329655L, 95694L, 100000L, false),
				new GuideFormula("sdx3", (byte)0, -27273042329655L, 88192L, 100000L, false),
				new GuideFormula("sdx4", (byte)0, -27273042329655L, 77301L, 100000L, false),
				new GuideFormula("sdx5", (byte)0, -27273042329655L, 63439L, 100000L, false),
				new GuideFormula("sdx6", (byte)0, -27273042329655L, 47140L, 100000L, false),
				new GuideFormula("sdx7", (byte)0, -27273042329655L, 29028L, 100000L, false),
				new GuideFormula("sdx8", (byte)0, -27273042329655L, 9802L, 100000L, false),
				new GuideFormula("sdy1", (byte)0, -27273042329656L, 99518L, 100000L, false),
				new GuideFormula("sdy2", (byte)0, -27273042329656L, 95694L, 100000L, false),
				new GuideFormula("sdy3", (byte)0, -27273042329656L, 88192L, 100000L, false),
				new GuideFormula("sdy4", (byte)0, -27273042329656L, 77301L, 100000L, false),
				new GuideFormula("sdy5", (byte)0, -27273042329656L, 63439L, 100000L, false),
				new GuideFormula("sdy6", (byte)0, -27273042329656L, 47140L, 100000L, false),
				new GuideFormula("sdy7", (byte)0, -27273042329656L, 29028L, 100000L, false),
				new GuideFormula("sdy8", (byte)0, -27273042329656L, 9802L, 100000L, false),
				new GuideFormula("sx1", (byte)1, -27273042329606L, 0L, -27273042329657L, false),
				new GuideFormula("sx2", (byte)1, -27273042329606L, 0L, -27273042329658L, false),
				new GuideFormula("sx3", (byte)1, -27273042329606L, 0L, -27273042329659L, false),
				new GuideFormula("sx4", (byte)1, -27273042329606L, 0L, -27273042329660L, false),
				new GuideFormula("sx5", (byte)1, -27273042329606L, 0L, -27273042329661L, false),
				new GuideFormula("sx6", (byte)1, -27273042329606L, 0L, -27273042329662L, false),
				new GuideFormula("sx7", (byte)1, -27273042329606L, 0L, -27273042329663L, false),
				new GuideFormula("sx8", (byte)1, -27273042329606L, 0L, -27273042329664L, false),
				new GuideFormula("sx9", (byte)1, -27273042329606L, -27273042329664L, 0L, false),
				new GuideFormula("sx10", (byte)1, -27273042329606L, -27273042329663L, 0L, false),
				new GuideFormula("sx11", (byte)1, -27273042329606L, -27273042329662L, 0L, false),
				new GuideFormula("sx12", (byte)1, -27273042329606L, -27273042329661L, 0L, false),
				new GuideFormula("sx13", (byte)1, -27273042329606L, -27273042329660L, 0L, false),
				new GuideFormula("sx14", (byte)1, -27273042329606L, -27273042329659L, 0L, false),
				new GuideFormula("sx15", (byte)1, -27273042329606L, -27273042329658L, 0L, false),
				new GuideFormula("sx16", (byte)1, -27273042329606L, -27273042329657L, 0L, false),
				new GuideFormula("sy1", (byte)1, -27273042329607L, 0L, -27273042329665L, false),
				new GuideFormula("sy2", (byte)1, -27273042329607L, 0L, -27273042329666L, false),
				new GuideFormula("sy3", (byte)1, -27273042329607L, 0L, -27273042329667L, false),
				new GuideFormula("sy4", (byte)1, -27273042329607L, 0L, -27273042329668L, false),
				new GuideFormula("sy5", (byte)1, -27273042329607L, 0L, -27273042329669L, false),
				new GuideFormula("sy6", (byte)1, -27273042329607L, 0L, -27273042329670L, false),
				new GuideFormula("sy7", (byte)1, -27273042329607L, 0L, -27273042329671L, false),
				new GuideFormula("sy8", (byte)1, -27273042329607L, 0L, -27273042329672L, false),
				new GuideFormula("sy9", (byte)1, -27273042329607L, -27273042329672L, 0L, false),
				new GuideFormula("sy10", (byte)1, -27273042329607L, -27273042329671L, 0L, false),
				new GuideFormula("sy11", (byte)1, -27273042329607L, -27273042329670L, 0L, false),
				new GuideFormula("sy12", (byte)1, -27273042329607L, -27273042329669L, 0L, false),
				new GuideFormula("sy13", (byte)1, -27273042329607L, -27273042329668L, 0L, false),
				new GuideFormula("sy14", (byte)1, -27273042329607L, -27273042329667L, 0L, false),
				new GuideFormula("sy15", (byte)1, -27273042329607L, -27273042329666L, 0L, false),
				new GuideFormula("sy16", (byte)1, -27273042329607L, -27273042329665L, 0L, false),
				new GuideFormula("idx", (byte)7, -27273042329655L, 2700000L, 0L, false),
				new GuideFormula("idy", (byte)13, -27273042329656L, 2700000L, 0L, false),
				new GuideFormula("il", (byte)1, -27273042329606L, 0L, -27273042329705L, false),
				new GuideFormula("it", (byte)1, -27273042329607L, 0L, -27273042329706L, false),
				new GuideFormula("ir", (byte)1, -27273042329606L, -27273042329705L, 0L, false),
				new GuideFormula("ib", (byte)1, -27273042329607L, -27273042329706L, 0L, false),
				new GuideFormula("yAdj", (byte)1, -27273042329607L, 0L, -27273042329656L, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("ssd2", (byte)0, -27273042329604L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329715L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329716L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329717L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, -27273042329714L, -27273042329606L, -27273042329711L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329607L, -27273042329673L, -27273042329696L, -27273042329627L, -27273042329647L,
						-27273042329674L, -27273042329695L, -27273042329628L, -27273042329646L, -27273042329675L, -27273042329694L,
						-27273042329629L, -27273042329645L, -27273042329676L, -27273042329693L, -27273042329630L, -27273042329644L,
						-27273042329677L, -27273042329692L, -27273042329631L, -27273042329643L, -27273042329678L, -27273042329691L,
						-27273042329632L, -27273042329642L, -27273042329679L, -27273042329690L, -27273042329633L, -27273042329641L,
						-27273042329680L, -27273042329689L, -27273042329606L, -27273042329609L, -27273042329681L, -27273042329689L,
						-27273042329634L, -27273042329641L, -27273042329682L, -27273042329690L, -27273042329635L, -27273042329642L,
						-27273042329683L, -27273042329691L, -27273042329636L, -27273042329643L, -27273042329684L, -27273042329692L,
						-27273042329637L, -27273042329644L, -27273042329685L, -27273042329693L, -27273042329638L, -27273042329645L,
						-27273042329686L, -27273042329694L, -27273042329639L, -27273042329646L, -27273042329687L, -27273042329695L,
						-27273042329640L, -27273042329647L, -27273042329688L, -27273042329696L, -27273042329610L, -27273042329607L,
						-27273042329688L, -27273042329697L, -27273042329640L, -27273042329648L, -27273042329687L, -27273042329698L,
						-27273042329639L, -27273042329649L, -27273042329686L, -27273042329699L, -27273042329638L, -27273042329650L,
						-27273042329685L, -27273042329700L, -27273042329637L, -27273042329651L, -27273042329684L, -27273042329701L,
						-27273042329636L, -27273042329652L, -27273042329683L, -27273042329702L, -27273042329635L, -27273042329653L,
						-27273042329682L, -27273042329703L, -27273042329634L, -27273042329654L, -27273042329681L, -27273042329704L,
						-27273042329606L, -27273042329611L, -27273042329680L, -27273042329704L, -27273042329633L, -27273042329654L,
						-27273042329679L, -27273042329703L, -27273042329632L, -27273042329653L, -27273042329678L, -27273042329702L,
						-27273042329631L, -27273042329652L, -27273042329677L, -27273042329701L, -27273042329630L, -27273042329651L,
						-27273042329676L, -27273042329700L, -27273042329629L, -27273042329650L, -27273042329675L, -27273042329699L,
						-27273042329628L, -27273042329649L, -27273042329674L, -27273042329698L, -27273042329627L, -27273042329648L,
						-27273042329673L, -27273042329697L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329707L, -27273042329708L),
			new LongPair2(-27273042329709L, -27273042329710L));
	}

	private static Geometry2DPPTXUnsupportedProps createRoundRect()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj", 16667L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a", (byte)11, 0L, 27273042316901L, 50000L, false),
				new GuideFormula("x1", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
				new GuideFormula("x2", (byte)1, -27273042329610L, 0L, -27273042329613L, false),
				new GuideFormula("y2", (byte)1, -27273042329611L, 0L, -27273042329613L, false),
				new GuideFormula("il", (byte)0, -27273042329613L, 29289L, 100000L, false),
				new GuideFormula("ir", (byte)1, -27273042329610L, 0L, -27273042329616L, false),
				new GuideFormula("ib", (byte)1, -27273042329611L, 0L, -27273042329616L, false),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329619L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329620L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329621L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329609L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 3, 2, 3, 2, 3, 2, 3, 0 },
					new long[]
					{
						-27273042329608L, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329620L, -27273042329621L,
						-27273042329614L, -27273042329609L, -27273042329613L, -27273042329613L, -27273042329619L, -27273042329621L,
						-27273042329610L, -27273042329615L, -27273042329613L, -27273042329613L, 0L, -27273042329621L,
						-27273042329613L, -27273042329611L, -27273042329613L, -27273042329613L, -27273042329621L, -27273042329621L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329616L, -27273042329616L),
			new LongPair2(-27273042329617L, -27273042329618L));
	}

	private static Geometry2DPPTXUnsupportedProps createRound1Rect()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj", 16667L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a", (byte)11, 0L, 27273042316901L, 50000L, false),
				new GuideFormula("dx1", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
				new GuideFormula("x1", (byte)1, -27273042329610L, 0L, -27273042329613L, false),
				new GuideFormula("idx", (byte)0, -27273042329613L, 29289L, 100000L, false),
				new GuideFormula("ir", (byte)1, -27273042329610L, 0L, -27273042329615L, false),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329617L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329618L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329619L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329614L, -27273042329609L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 3, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329614L, -27273042329609L, -27273042329613L, -27273042329613L,
						-27273042329617L, -27273042329619L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329616L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createRound2SameRect()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 16667L),
				new AdjustmentValue("adj2", 0L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, 50000L, false),
				new GuideFormula("a2", (byte)11, 0L, 27273042316902L, 50000L, false),
				new GuideFormula("tx1", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
				new GuideFormula("tx2", (byte)1, -27273042329610L, 0L, -27273042329614L, false),
				new GuideFormula("bx1", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
				new GuideFormula("bx2", (byte)1, -27273042329610L, 0L, -27273042329616L, false),
				new GuideFormula("by1", (byte)1, -27273042329611L, 0L, -27273042329616L, false),
				new GuideFormula("d", (byte)1, -27273042329614L, 0L, -27273042329616L, false),
				new GuideFormula("tdx", (byte)0, -27273042329614L, 29289L, 100000L, false),
				new GuideFormula("bdx", (byte)0, -27273042329616L, 29289L, 100000L, false),
				new GuideFormula("il", (byte)3, -27273042329619L, -27273042329620L, -27273042329621L, false),
				new GuideFormula("ir", (byte)1, -27273042329610L, 0L, -27273042329622L, false),
				new GuideFormula("ib", (byte)1, -27273042329611L, 0L, -27273042329621L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329625L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329626L),
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329627L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329609L),
				new GeometryPathRect(false, 27273042316902L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329616L, -27273042329611L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 3, 2, 3, 2, 3, 2, 3, 0 },
					new long[]
					{
						-27273042329614L, -27273042329609L, -27273042329615L, -27273042329609L, -27273042329614L, -27273042329614L,
						-27273042329627L, -27273042329625L, -27273042329610L, -27273042329618L, -27273042329616L, -27273042329616L,
						0L, -27273042329625L, -27273042329616L, -27273042329611L, -27273042329616L, -27273042329616L,
						-27273042329625L, -27273042329625L, -27273042329608L, -27273042329614L, -27273042329614L, -27273042329614L,
						-27273042329626L, -27273042329625L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329622L, -27273042329620L),
			new LongPair2(-27273042329623L, -27273042329624L));
	}

	private static Geometry2DPPTXUnsupportedProps createRound2DiagRect()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 16667L),
				new AdjustmentValue("adj2", 0L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, 50000L, false),
				new GuideFormula("a2", (byte)11, 0L, 27273042316902L, 50000L, false),
				new GuideFormula("x1", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
				new GuideFormula("y1", (byte)1, -27273042329611L, 0L, -27273042329614L, false),
				new GuideFormula("a", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
				new GuideFormula("x2", (byte)1, -27273042329610L, 0L, -27273042329616L, false),
				new GuideFormula("y2", (byte)1, -27273042329611L, 0L, -27273042329616L, false),
				new GuideFormula("dx1", (byte)0, -27273042329614L, 29289L, 100000L, false),
				new GuideFormula("dx2", (byte)0, -27273042329616L, 29289L, 100000L, false),
				new GuideFormula("d", (byte)1, -27273042329619L, 0L, -27273042329620L, false),
				new GuideFormula("dx", (byte)3, -27273042329621L, -27273042329619L, -27273042329620L, false),
				new GuideFormula("ir", (byte)1, -27273042329610L, 0L, -27273042329622L, false),
				new GuideFormula("ib", (byte)1, -27273042329611L, 0L, -27273042329622L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329625L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329626L),
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329627L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329614L, -27273042329609L),
				new GeometryPathRect(false, 27273042316902L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329617L, -27273042329609L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 3, 2, 3, 2, 3, 2, 3, 0 },
					new long[]
					{
						-27273042329614L, -27273042329609L, -27273042329617L, -27273042329609L, -27273042329616L, -27273042329616L,
						-27273042329627L, -27273042329625L, -27273042329610L, -27273042329615L, -27273042329614L, -27273042329614L,
						0L, -27273042329625L, -27273042329616L, -27273042329611L, -27273042329616L, -27273042329616L,
						-27273042329625L, -27273042329625L, -27273042329608L, -27273042329614L, -27273042329614L, -27273042329614L,
						-27273042329626L, -27273042329625L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329622L, -27273042329622L),
			new LongPair2(-27273042329623L, -27273042329624L));
	}

	private static Geometry2DPPTXUnsupportedProps createChevron()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj", 50000L)
			},
			new GuideFormula[]
			{
				new GuideFormula("maxAdj", (byte)0, 100000L, -27273042329602L, -27273042329604L, false),
				new GuideFormula("a", (byte)11, 0L, 27273042316901L, -27273042329612L, false),
				new GuideFormula("x1", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
				new GuideFormula("x2", (byte)1, -27273042329610L, 0L, -27273042329614L, false),
				new GuideFormula("x3", (byte)0, -27273042329615L, 1L, 2L, false),
				new GuideFormula("dx", (byte)1, -27273042329615L, 0L, -27273042329614L, false),
				new GuideFormula("il", (byte)3, -27273042329617L, -27273042329614L, -27273042329608L, false),
				new GuideFormula("ir", (byte)3, -27273042329617L, -27273042329615L, -27273042329610L, false),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329616L, -27273042329609L, -27273042329620L),
				new GeometryHandle(-27273042329614L, -27273042329607L, -27273042329621L),
				new GeometryHandle(-27273042329616L, -27273042329611L, -27273042329622L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316901L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329609L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329615L, -27273042329609L, -27273042329610L, -27273042329607L,
						-27273042329615L, -27273042329611L, -27273042329608L, -27273042329611L, -27273042329614L, -27273042329607L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329618L, -27273042329609L),
			new LongPair2(-27273042329619L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createNoSmoking()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj", 18750L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a", (byte)11, 0L, 27273042316901L, 50000L, false),
				new GuideFormula("dr", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
				new GuideFormula("iwd2", (byte)1, -27273042329644L, 0L, -27273042329613L, false),
				new GuideFormula("ihd2", (byte)1, -27273042329645L, 0L, -27273042329613L, false),
				new GuideFormula("ang", (byte)5, -27273042329602L, -27273042329603L, 0L, false),
				new GuideFormula("ct", (byte)7, -27273042329615L, -27273042329616L, 0L, false),
				new GuideFormula("st", (byte)13, -27273042329614L, -27273042329616L, 0L, false),
				new GuideFormula("m", (byte)10, -27273042329617L, -27273042329618L, 0L, false),
				new GuideFormula("n", (byte)0, -27273042329614L, -27273042329615L, -27273042329619L, false),
				new GuideFormula("drd2", (byte)0, -27273042329613L, 1L, 2L, false),
				new GuideFormula("dang", (byte)5, -27273042329620L, -27273042329621L, 0L, false),
				new GuideFormula("dang2", (byte)0, -27273042329622L, 2L, 1L, false),
				new GuideFormula("swAng", (byte)1, -10800000L, -27273042329623L, 0L, false),
				new GuideFormula("t3", (byte)5, -27273042329602L, -27273042329603L, 0L, false),
				new GuideFormula("stAng1", (byte)1, -27273042329625L, 0L, -27273042329622L, false),
				new GuideFormula("stAng2", (byte)1, -27273042329626L, 0L, -27273042329646L, false),
				new GuideFormula("ct1", (byte)7, -27273042329615L, -27273042329626L, 0L, false),
				new GuideFormula("st1", (byte)13, -27273042329614L, -27273042329626L, 0L, false),
				new GuideFormula("m1", (byte)10, -27273042329628L, -27273042329629L, 0L, false),
				new GuideFormula("n1", (byte)0, -27273042329614L, -27273042329615L, -27273042329630L, false),
				new GuideFormula("dx1", (byte)7, -27273042329631L, -27273042329626L, 0L, false),
				new GuideFormula("dy1", (byte)13, -27273042329631L, -27273042329626L, 0L, false),
				new GuideFormula("x1", (byte)1, -27273042329606L, -27273042329632L, 0L, false),
				new GuideFormula("y1", (byte)1, -27273042329607L, -27273042329633L, 0L, false),
				new GuideFormula("x2", (byte)1, -27273042329606L, 0L, -27273042329632L, false),
				new GuideFormula("y2", (byte)1, -27273042329607L, 0L, -27273042329633L, false),
				new GuideFormula("idx", (byte)7, -27273042329644L, 2700000L, 0L, false),
				new GuideFormula("idy", (byte)13, -27273042329645L, 2700000L, 0L, false),
				new GuideFormula("il", (byte)1, -27273042329606L, 0L, -27273042329638L, false),
				new GuideFormula("ir", (byte)1, -27273042329606L, -27273042329638L, 0L, false),
				new GuideFormula("it", (byte)1, -27273042329607L, 0L, -27273042329639L, false),
				new GuideFormula("ib", (byte)1, -27273042329607L, -27273042329639L, 0L, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329647L),
				new GeometryHandle(-27273042329640L, -27273042329642L, -27273042329647L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329646L),
				new GeometryHandle(-27273042329640L, -27273042329643L, -27273042329648L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329648L),
				new GeometryHandle(-27273042329641L, -27273042329643L, -27273042329648L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329641L, -27273042329642L, -27273042329647L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(true, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329607L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 3, 3, 3, 3, 0, 1, 3, 0, 1, 3, 0 },
					new long[]
					{
						-27273042329608L, -27273042329607L, -27273042329644L, -27273042329645L, -27273042329646L, -27273042329648L,
						-27273042329644L, -27273042329645L, -27273042329647L, -27273042329648L, -27273042329644L, -27273042329645L,
						0L, -27273042329648L, -27273042329644L, -27273042329645L, -27273042329648L, -27273042329648L,
						-27273042329634L, -27273042329635L, -27273042329614L, -27273042329615L, -27273042329626L, -27273042329624L,
						-27273042329636L, -27273042329637L, -27273042329614L, -27273042329615L, -27273042329627L, -27273042329624L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329640L, -27273042329642L),
			new LongPair2(-27273042329641L, -27273042329643L));
	}

	private static Geometry2DPPTXUnsupportedProps createRightArrow()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 50000L),
				new AdjustmentValue("adj2", 50000L)
			},
			new GuideFormula[]
			{
				new GuideFormula("maxAdj2", (byte)0, 100000L, -27273042329602L, -27273042329604L, false),
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, 100000L, false),
				new GuideFormula("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false),
				new GuideFormula("dx1", (byte)0, -27273042329604L, -27273042329614L, 100000L, false),
				new GuideFormula("x1", (byte)1, -27273042329610L, 0L, -27273042329615L, false),
				new GuideFormula("dy1", (byte)0, -27273042329603L, -27273042329613L, 200000L, false),
				new GuideFormula("y1", (byte)1, -27273042329607L, 0L, -27273042329617L, false),
				new GuideFormula("y2", (byte)1, -27273042329607L, -27273042329617L, 0L, false),
				new GuideFormula("dx2", (byte)0, -27273042329618L, -27273042329615L, -27273042329622L, false),
				new GuideFormula("x2", (byte)1, -27273042329616L, -27273042329620L, 0L, false),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329616L, -27273042329609L, -27273042329623L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329624L),
				new GeometryHandle(-27273042329616L, -27273042329611L, -27273042329625L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 100000L, -27273042329608L, -27273042329618L),
				new GeometryPathRect(false, 27273042316902L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329616L, -27273042329609L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329618L, -27273042329616L, -27273042329618L, -27273042329616L, -27273042329609L,
						-27273042329610L, -27273042329607L, -27273042329616L, -27273042329611L, -27273042329616L, -27273042329619L,
						-27273042329608L, -27273042329619L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329608L, -27273042329618L),
			new LongPair2(-27273042329621L, -27273042329619L));
	}

	private static Geometry2DPPTXUnsupportedProps createRightArrowCallout()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 25000L),
				new AdjustmentValue("adj2", 25000L),
				new AdjustmentValue("adj3", 25000L),
				new AdjustmentValue("adj4", 64977L)
			},
			new GuideFormula[]
			{
				new GuideFormula("maxAdj2", (byte)0, 50000L, -27273042329603L, -27273042329604L, false),
				new GuideFormula("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false),
				new GuideFormula("maxAdj1", (byte)0, -27273042329613L, 2L, 1L, false),
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, -27273042329614L, false),
				new GuideFormula("maxAdj3", (byte)0, 100000L, -27273042329602L, -27273042329604L, false),
				new GuideFormula("a3", (byte)11, 0L, 27273042316903L, -27273042329616L, false),
				new GuideFormula("q2", (byte)0, -27273042329617L, -27273042329604L, -27273042329602L, false),
				new GuideFormula("maxAdj4", (byte)1, 100000L, 0L, -27273042329618L, false),
				new GuideFormula("a4", (byte)11, 0L, 27273042316904L, -27273042329619L, false),
				new GuideFormula("dy1", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
				new GuideFormula("dy2", (byte)0, -27273042329604L, -27273042329615L, 200000L, false),
				new GuideFormula("y1", (byte)1, -27273042329607L, 0L, -27273042329621L, false),
				new GuideFormula("y2", (byte)1, -27273042329607L, 0L, -27273042329622L, false),
				new GuideFormula("y3", (byte)1, -27273042329607L, -27273042329622L, 0L, false),
				new GuideFormula("y4", (byte)1, -27273042329607L, -27273042329621L, 0L, false),
				new GuideFormula("dx3", (byte)0, -27273042329604L, -27273042329617L, 100000L, false),
				new GuideFormula("x3", (byte)1, -27273042329610L, 0L, -27273042329627L, false),
				new GuideFormula("x2", (byte)0, -27273042329602L, -27273042329620L, 100000L, false),
				new GuideFormula("x1", (byte)0, -27273042329629L, 1L, 2L, false),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329630L, -27273042329609L, -27273042329631L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329632L),
				new GeometryHandle(-27273042329630L, -27273042329611L, -27273042329633L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, -27273042329614L, -27273042329628L, -27273042329624L),
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, -27273042329612L, -27273042329610L, -27273042329623L),
				new GeometryPathRect(false, 27273042316903L, 0L, -27273042329616L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329628L, -27273042329609L),
				new GeometryPathRect(false, 27273042316904L, 0L, -27273042329619L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329629L, -27273042329611L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329629L, -27273042329609L, -27273042329629L, -27273042329624L,
						-27273042329628L, -27273042329624L, -27273042329628L, -27273042329623L, -27273042329610L, -27273042329607L,
						-27273042329628L, -27273042329626L, -27273042329628L, -27273042329625L, -27273042329629L, -27273042329625L,
						-27273042329629L, -27273042329611L, -27273042329608L, -27273042329611L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329629L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createCircularArrow()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 12500L),
				new AdjustmentValue("adj2", 1142319L),
				new AdjustmentValue("adj3", 20457681L),
				new AdjustmentValue("adj4", 10800000L),
				new AdjustmentValue("adj5", 12500L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a5", (byte)11, 0L, 27273042316905L, 25000L, false),
				new GuideFormula("maxAdj1", (byte)0, -27273042329612L, 2L, 1L, false),
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, -27273042329613L, false),
				new GuideFormula("enAng", (byte)11, 1L, 27273042316903L, 21599999L, false),
				new GuideFormula("stAng", (byte)11, 0L, 27273042316904L, 21599999L, false),
				new GuideFormula("th", (byte)0, -27273042329604L, -27273042329614L, 100000L, false),
				new GuideFormula("thh", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
				new GuideFormula("th2", (byte)0, -27273042329617L, 1L, 2L, false),
				new GuideFormula("rw1", (byte)1, -27273042329804L, -27273042329619L, -27273042329618L, false),
				new GuideFormula("rh1", (byte)1, -27273042329805L, -27273042329619L, -27273042329618L, false),
				new GuideFormula("rw2", (byte)1, -27273042329620L, 0L, -27273042329617L, false),
				new GuideFormula("rh2", (byte)1, -27273042329621L, 0L, -27273042329617L, false),
				new GuideFormula("rw3", (byte)1, -27273042329622L, -27273042329619L, 0L, false),
				new GuideFormula("rh3", (byte)1, -27273042329623L, -27273042329619L, 0L, false),
				new GuideFormula("wtH", (byte)13, -27273042329624L, -27273042329615L, 0L, false),
				new GuideFormula("htH", (byte)7, -27273042329625L, -27273042329615L, 0L, false),
				new GuideFormula("dxH", (byte)6, -27273042329624L, -27273042329627L, -27273042329626L, false),
				new GuideFormula("dyH", (byte)12, -27273042329625L, -27273042329627L, -27273042329626L, false),
				new GuideFormula("xH", (byte)1, -27273042329606L, -27273042329628L, 0L, false),
				new GuideFormula("yH", (byte)1, -27273042329607L, -27273042329629L, 0L, false),
				new GuideFormula("rI", (byte)9, -27273042329622L, -27273042329623L, 0L, false),
				new GuideFormula("u1", (byte)0, -27273042329628L, -27273042329628L, 1L, false),
				new GuideFormula("u2", (byte)0, -27273042329629L, -27273042329629L, 1L, false),
				new GuideFormula("u3", (byte)0, -27273042329632L, -27273042329632L, 1L, false),
				new GuideFormula("u4", (byte)1, -27273042329633L, 0L, -27273042329635L, false),
				new GuideFormula("u5", (byte)1, -27273042329634L, 0L, -27273042329635L, false),
				new GuideFormula("u6", (byte)0, -27273042329636L, -27273042329637L, -27273042329633L, false),
				new GuideFormula("u7", (byte)0, -27273042329638L, 1L, -27273042329634L, false),
				new GuideFormula("u8", (byte)1, 1L, 0L, -27273042329639L, false),
				new GuideFormula("u9", (byte)14, -27273042329640L, 0L, 0L, false),
				new GuideFormula("u10", (byte)0, -27273042329636L, 1L, -27273042329628L, false),
				new GuideFormula("u11", (byte)0, -27273042329642L, 1L, -27273042329629L, false),
				new GuideFormula("u12", (byte)2, 1L, -27273042329641L, -27273042329643L, false),
				new GuideFormula("u13", (byte)5, 1L, -27273042329644L, 0L, false),
				new GuideFormula("u14", (byte)1, -27273042329645L, 21600000L, 0L, false),
				new GuideFormula("u15", (byte)3, -27273042329645L, -27273042329645L, -27273042329646L, false),
				new GuideFormula("u16", (byte)1, -27273042329647L, 0L, -27273042329615L, false),
				new GuideFormula("u17", (byte)1, -27273042329648L, 21600000L, 0L, false),
				new GuideFormula("u18", (byte)3, -27273042329648L, -27273042329648L, -27273042329649L, false),
				new GuideFormula("u19", (byte)1, -27273042329650L, 0L, -27273042329806L, false),
				new GuideFormula("u20", (byte)1, -27273042329650L, 0L, 21600000L, false),
				new GuideFormula("u21", (byte)3, -27273042329651L, -27273042329652L, -27273042329650L, false),
				new GuideFormula("maxAng", (byte)4, -27273042329653L, 0L, 0L, false),
				new GuideFormula("aAng", (byte)11, 0L, 27273042316902L, -27273042329654L, false),
				new GuideFormula("ptAng", (byte)1, -27273042329615L, -27273042329655L, 0L, false),
				new GuideFormula("wtA", (byte)13, -27273042329624L, -27273042329656L, 0L, false),
				new GuideFormula("htA", (byte)7, -27273042329625L, -27273042329656L, 0L, false),
				new GuideFormula("dxA", (byte)6, -27273042329624L, -27273042329658L, -27273042329657L, false),
				new GuideFormula("dyA", (byte)12, -27273042329625L, -27273042329658L, -27273042329657L, false),
				new GuideFormula("xA", (byte)1, -27273042329606L, -27273042329659L, 0L, false),
				new GuideFormula("yA", (byte)1, -27273042329607L, -27273042329660L, 0L, false),
				new GuideFormula("wtE", (byte)13, -27273042329620L, -27273042329616L, 0L, false),
				new GuideFormula("htE", (byte)7, -27273042329621L, -27273042329616L, 0L, false),
				new GuideFormula("dxE", (byte)6, -27273042329620L, -27273042329664L, -27273042329663L, false),
				new GuideFormula("dyE", (byte)12, -27273042329621L, -27273042329664L, -27273042329663L, false),
				new GuideFormula("xE", (byte)1, -27273042329606L, -27273042329665L, 0L, false),
				new GuideFormula("yE", (byte)1, -27273042329607L, -27273042329666L, 0L, false),
				new GuideFormula("dxG", (byte)7, -27273042329618L, -27273042329656L, 0L, false),
				new GuideFormula("dyG", (byte)13, -27273042329618L, -27273042329656L, 0L, false),
				new GuideFormula("xG", (byte)1, -27273042329630L, -27273042329669L, 0L, false),
				new GuideFormula("yG", (byte)1, -27273042329631L, -27273042329670L, 0L, false),
				new GuideFormula("dxB", (byte)7, -27273042329618L, -27273042329656L, 0L, false),
				new GuideFormula("dyB", (byte)13, -27273042329618L, -27273042329656L, 0L, false),
				new GuideFormula("xB", (byte)1, -27273042329630L, 0L, -27273042329673L, false),
				new GuideFormula("yB", (byte)1, -27273042329631L, 0L, -27273042329674L, false),
				new GuideFormula("sx1", (byte)1, -27273042329675L, 0L, -27273042329606L, false),
				new GuideFormula("sy1", (byte)1, -27273042329676L, 0L, -27273042329607L, false),
				new GuideFormula("sx2", (byte)1, -27273042329671L, 0L, -27273042329606L, false),
				new GuideFormula("sy2", (byte)1, -27273042329672L, 0L, -27273042329607L, false),
				new GuideFormula("rO", (byte)9, -27273042329620L, -27273042329621L, 0L, false),
				new GuideFormula("x1O", (byte)0, -27273042329677L, -27273042329681L, -27273042329620L, false),
				new GuideFormula("y1O", (byte)0, -27273042329678L, -27273042329681L, -27273042329621L, false),
				new GuideFormula("x2O", (byte)0, -27273042329679L, -27273042329681L, -27273042329620L, false),
				new GuideFormula("y2O", (byte)0, -27273042329680L, -27273042329681L, -27273042329621L, false),
				new GuideFormula("dxO", (byte)1, -27273042329684L, 0L, -27273042329682L, false),
				new GuideFormula("dyO", (byte)1, -27273042329685L, 0L, -27273042329683L, false),
				new GuideFormula("dO", (byte)10, -27273042329686L, -27273042329687L, 0L, false),
				new GuideFormula("q1", (byte)0, -27273042329682L, -27273042329685L, 1L, false),
				new GuideFormula("q2", (byte)0, -27273042329684L, -27273042329683L, 1L, false),
				new GuideFormula("DO", (byte)1, -27273042329689L, 0L, -27273042329690L, false),
				new GuideFormula("q3", (byte)0, -27273042329681L, -27273042329681L, 1L, false),
				new GuideFormula("q4", (byte)0, -27273042329688L, -27273042329688L, 1L, false),
				new GuideFormula("q5", (byte)0, -27273042329692L, -27273042329693L, 1L, false),
				new GuideFormula("q6", (byte)0, -27273042329691L, -27273042329691L, 1L, false),
				new GuideFormula("q7", (byte)1, -27273042329694L, 0L, -27273042329695L, false),
				new GuideFormula("q8", (byte)8, -27273042329696L, 0L, 0L, false),
				new GuideFormula("sdelO", (byte)14, -27273042329697L, 0L, 0L, false),
				new GuideFormula("ndyO", (byte)0, -27273042329687L, -1L, 1L, false),
				new GuideFormula("sdyO", (byte)3, -27273042329699L, -1L, 1L, false),
				new GuideFormula("q9", (byte)0, -27273042329700L, -27273042329686L, 1L, false),
				new GuideFormula("q10", (byte)0, -27273042329701L, -27273042329698L, 1L, false),
				new GuideFormula("q11", (byte)0, -27273042329691L, -27273042329687L, 1L, false),
				new GuideFormula("dxF1", (byte)2, -27273042329703L, -27273042329702L, -27273042329693L, false),
				new GuideFormula("q12", (byte)1, -27273042329703L, 0L, -27273042329702L, false),
				new GuideFormula("dxF2", (byte)0, -27273042329705L, 1L, -27273042329693L, false),
				new GuideFormula("adyO", (byte)4, -27273042329687L, 0L, 0L, false),
				new GuideFormula("q13", (byte)0, -27273042329707L, -27273042329698L, 1L, false),
				new GuideFormula("q14", (byte)0, -27273042329691L, -27273042329686L, -1L, false),
				new GuideFormula("dyF1", (byte)2, -27273042329709L, -27273042329708L, -27273042329693L, false),
				new GuideFormula("q15", (byte)1, -27273042329709L, 0L, -27273042329708L, false),
				new GuideFormula("dyF2", (byte)0, -27273042329711L, 1L, -27273042329693L, false),
				new GuideFormula("q16", (byte)1, -27273042329684L, 0L, -27273042329704L, false),
				new GuideFormula("q17", (byte)1, -27273042329684L, 0L, -27273042329706L, false),
				new GuideFormula("q18", (byte)1, -27273042329685L, 0L, -27273042329710L, false),
				new GuideFormula("q19", (byte)1, -27273042329685L, 0L, -27273042329712L, false),
				new GuideFormula("q20", (byte)10, -27273042329713L, -27273042329715L, 0L, false),
				new GuideFormula("q21", (byte)10, -27273042329714L, -27273042329716L, 0L, false),
				new GuideFormula("q22", (byte)1, -27273042329718L, 0L, -27273042329717L, false),
				new GuideFormula("dxF", (byte)3, -27273042329719L, -27273042329704L, -27273042329706L, false),
				new GuideFormula("dyF", (byte)3, -27273042329719L, -27273042329710L, -27273042329712L, false),
				new GuideFormula("sdxF", (byte)0, -27273042329720L, -27273042329620L, -27273042329681L, false),
				new GuideFormula("sdyF", (byte)0, -27273042329721L, -27273042329621L, -27273042329681L, false),
				new GuideFormula("xF", (byte)1, -27273042329606L, -27273042329722L, 0L, false),
				new GuideFormula("yF", (byte)1, -27273042329607L, -27273042329723L, 0L, false),
				new GuideFormula("x1I", (byte)0, -27273042329677L, -27273042329632L, -27273042329622L, false),
				new GuideFormula("y1I", (byte)0, -27273042329678L, -27273042329632L, -27273042329623L, false),
				new GuideFormula("x2I", (byte)0, -27273042329679L, -27273042329632L, -27273042329622L, false),
				new GuideFormula("y2I", (byte)0, -27273042329680L, -27273042329632L, -27273042329623L, false),
				new GuideFormula("dxI", (byte)1, -27273042329728L, 0L, -27273042329726L, false),
				new GuideFormula("dyI", (byte)1, -27273042329729L, 0L, -27273042329727L, false),
				new GuideFormula("dI", (byte)10, -27273042329730L, -27273042329731L, 0L, false),
				new GuideFormula("v1", (byte)0, -27273042329726L, -27273042329729L, 1L, false),
				new GuideFormula("v2", (byte)0, -27273042329728L, -27273042329727L, 1L, false),
				new GuideFormula("DI", (byte)1, -27273042329733L, 0L, -27273042329734L, false),
				new GuideFormula("v3", (byte)0, -27273042329632L, -27273042329632L, 1L, false),
				new GuideFormula("v4", (byte)0, -27273042329732L, -27273042329732L, 1L, false),
				new GuideFormula("v5", (byte)0, -27273042329736L, -27273042329737L, 1L, false),
				new GuideFormula("v6", (byte)0, -27273042329735L, -27273042329735L, 1L, false),
				new GuideFormula("v7", (byte)1, -27273042329738L, 0L, -27273042329739L, false),
				new GuideFormula("v8", (byte)8, -27273042329740L, 0L, 0L, false),
				new GuideFormula("sdelI", (byte)14, -27273042329741L, 0L, 0L, false),
				new GuideFormula("v9", (byte)0, -27273042329700L, -27273042329730L, 1L, false),
				new GuideFormula("v10", (byte)0, -27273042329743L, -27273042329742L, 1L, false),
				new GuideFormula("v11", (byte)0, -27273042329735L, -27273042329731L, 1L, false),
				new GuideFormula("dxC1", (byte)2, -27273042329745L, -27273042329744L, -27273042329737L, false),
				new GuideFormula("v12", (byte)1, -27273042329745L, 0L, -27273042329744L, false),
				new GuideFormula("dxC2", (byte)0, -27273042329747L, 1L, -27273042329737L, false),
				new GuideFormula("adyI", (byte)4, -27273042329731L, 0L, 0L, false),
				new GuideFormula("v13", (byte)0, -27273042329749L, -27273042329742L, 1L, false),
				new GuideFormula("v14", (byte)0, -27273042329735L, -27273042329730L, -1L, false),
				new GuideFormula("dyC1", (byte)2, -27273042329751L, -27273042329750L, -27273042329737L, false),
				new GuideFormula("v15", (byte)1, -27273042329751L, 0L, -27273042329750L, false),
				new GuideFormula("dyC2", (byte)0, -27273042329753L, 1L, -27273042329737L, false),
				new GuideFormula("v16", (byte)1, -27273042329726L, 0L, -27273042329746L, false),
				new GuideFormula("v17", (byte)1, -27273042329726L, 0L, -27273042329748L, false),
				new GuideFormula("v18", (byte)1, -27273042329727L, 0L, -27273042329752L, false),
				new GuideFormula("v19", (byte)1, -27273042329727L, 0L, -27273042329754L, false),
				new GuideFormula("v20", (byte)10, -27273042329755L, -27273042329757L, 0L, false),
				new GuideFormula("v21", (byte)10, -27273042329756L, -27273042329758L, 0L, false),
				new GuideFormula("v22", (byte)1, -27273042329760L, 0L, -27273042329759L, false),
				new GuideFormula("dxC", (byte)3, -27273042329761L, -27273042329746L, -27273042329748L, false),
				new GuideFormula("dyC", (byte)3, -27273042329761L, -27273042329752L, -27273042329754L, false),
				new GuideFormula("sdxC", (byte)0, -27273042329762L, -27273042329622L, -27273042329632L, false),
				new GuideFormula("sdyC", (byte)0, -27273042329763L, -27273042329623L, -27273042329632L, false),
				new GuideFormula("xC", (byte)1, -27273042329606L, -27273042329764L, 0L, false),
				new GuideFormula("yC", (byte)1, -27273042329607L, -27273042329765L, 0L, false),
				new GuideFormula("ist0", (byte)5, -27273042329764L, -27273042329765L, 0L, false),
				new GuideFormula("ist1", (byte)1, -27273042329768L, 21600000L, 0L, false),
				new GuideFormula("istAng", (byte)3, -27273042329768L, -27273042329768L, -27273042329769L, false),
				new GuideFormula("isw1", (byte)1, -27273042329616L, 0L, -27273042329770L, false),
				new GuideFormula("isw2", (byte)1, -27273042329771L, 0L, 21600000L, false),
				new GuideFormula("iswAng", (byte)3, -27273042329771L, -27273042329772L, -27273042329771L, false),
				new GuideFormula("p1", (byte)1, -27273042329724L, 0L, -27273042329766L, false),
				new GuideFormula("p2", (byte)1, -27273042329725L, 0L, -27273042329767L, false),
				new GuideFormula("p3", (byte)10, -27273042329774L, -27273042329775L, 0L, false),
				new GuideFormula("p4", (byte)0, -27273042329776L, 1L, 2L, false),
				new GuideFormula("p5", (byte)1, -27273042329777L, 0L, -27273042329618L, false),
				new GuideFormula("xGp", (byte)3, -27273042329778L, -27273042329724L, -27273042329671L, false),
				new GuideFormula("yGp", (byte)3, -27273042329778L, -27273042329725L, -27273042329672L, false),
				new GuideFormula("xBp", (byte)3, -27273042329778L, -27273042329766L, -27273042329675L, false),
				new GuideFormula("yBp", (byte)3, -27273042329778L, -27273042329767L, -27273042329676L, false),
				new GuideFormula("en0", (byte)5, -27273042329722L, -27273042329723L, 0L, false),
				new GuideFormula("en1", (byte)1, -27273042329783L, 21600000L, 0L, false),
				new GuideFormula("en2", (byte)3, -27273042329783L, -27273042329783L, -27273042329784L, false),
				new GuideFormula("sw0", (byte)1, -27273042329785L, 0L, -27273042329616L, false),
				new GuideFormula("sw1", (byte)1, -27273042329786L, 21600000L, 0L, false),
				new GuideFormula("swAng", (byte)3, -27273042329786L, -27273042329786L, -27273042329787L, false),
				new GuideFormula("wtI", (byte)13, -27273042329624L, -27273042329616L, 0L, false),
				new GuideFormula("htI", (byte)7, -27273042329625L, -27273042329616L, 0L, false),
				new GuideFormula("dxIdup0", (byte)6, -27273042329624L, -27273042329790L, -27273042329789L, false),
				new GuideFormula("dyIdup0", (byte)12, -27273042329625L, -27273042329790L, -27273042329789L, false),
				new GuideFormula("xI", (byte)1, -27273042329606L, -27273042329791L, 0L, false),
				new GuideFormula("yI", (byte)1, -27273042329607L, -27273042329792L, 0L, false),
				new GuideFormula("aI", (byte)1, -27273042329616L, 0L, -27273042329807L, false),
				new GuideFormula("aA", (byte)1, -27273042329656L, -27273042329807L, 0L, false),
				new GuideFormula("aB", (byte)1, -27273042329656L, -27273042329806L, 0L, false),
				new GuideFormula("idx", (byte)7, -27273042329620L, 2700000L, 0L, false),
				new GuideFormula("idy", (byte)13, -27273042329621L, 2700000L, 0L, false),
				new GuideFormula("il", (byte)1, -27273042329606L, 0L, -27273042329798L, false),
				new GuideFormula("ir", (byte)1, -27273042329606L, -27273042329798L, 0L, false),
				new GuideFormula("it", (byte)1, -27273042329607L, 0L, -27273042329799L, false),
				new GuideFormula("ib", (byte)1, -27273042329607L, -27273042329799L, 0L, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329793L, -27273042329794L, -27273042329795L),
				new GeometryHandle(-27273042329779L, -27273042329780L, -27273042329656L),
				new GeometryHandle(-27273042329661L, -27273042329662L, -27273042329796L),
				new GeometryHandle(-27273042329781L, -27273042329782L, -27273042329797L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, -27273042329654L, -27273042329661L, -27273042329662L),
				new GeometryPathRect(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316904L, 0L, 21599999L, -27273042329667L, -27273042329668L),
				new GeometryPathRect(true, 27273042316901L, 0L, -27273042329613L, 27273042316903L, 0L, 21599999L, -27273042329724L, -27273042329725L),
				new GeometryPathRect(true, 27273042316905L, 0L, 25000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329675L, -27273042329676L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 3, 2, 2, 2, 2, 3, 0 },
					new long[]
					{
						-27273042329667L, -27273042329668L, -27273042329620L, -27273042329621L, -27273042329616L, -27273042329788L,
						-27273042329779L, -27273042329780L, -27273042329661L, -27273042329662L, -27273042329781L, -27273042329782L,
						-27273042329766L, -27273042329767L, -27273042329622L, -27273042329623L, -27273042329770L, -27273042329773L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329800L, -27273042329802L),
			new LongPair2(-27273042329801L, -27273042329803L));
	}

	private static Geometry2DPPTXUnsupportedProps createLeftCircularArrow()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 12500L),
				new AdjustmentValue("adj2", -1142319L),
				new AdjustmentValue("adj3", 1142319L),
				new AdjustmentValue("adj4", 10800000L),
				new AdjustmentValue("adj5", 12500L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a5", (byte)11, 0L, 27273042316905L, 25000L, false),
				new GuideFormula("maxAdj1", (byte)0, -27273042329612L, 2L, 1L, false),
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, -27273042329613L, false),
				new GuideFormula("enAng", (byte)11, 1L, 27273042316903L, 21599999L, false),
				new GuideFormula("stAng", (byte)11, 0L, 27273042316904L, 21599999L, false),
				new GuideFormula("th", (byte)0, -27273042329604L, -27273042329614L, 100000L, false),
				new GuideFormula("thh", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
				new GuideFormula("th2", (byte)0, -27273042329617L, 1L, 2L, false),
				new GuideFormula("rw1", (byte)1, -27273042329817L, -27273042329619L, -27273042329618L, false),
				new GuideFormula("rh1", (byte)1, -27273042329818L, -27273042329619L, -27273042329618L, false),
				new GuideFormula("rw2", (byte)1, -27273042329620L, 0L, -27273042329617L, false),
				new GuideFormula("rh2", (byte)1, -27273042329621L, 0L, -27273042329617L, false),
				new GuideFormula("rw3", (byte)1, -27273042329622L, -27273042329619L, 0L, false),
				new GuideFormula("rh3", (byte)1, -27273042329623L, -27273042329619L, 0L, false),
				new GuideFormula("wtH", (byte)13, -27273042329624L, -27273042329615L, 0L, false),
				new GuideFormula("htH", (byte)7, -27273042329625L, -27273042329615L, 0L, false),
				new GuideFormula("dxH", (byte)6, -27273042329624L, -27273042329627L, -27273042329626L, false),
				new GuideFormula("dyH", (byte)12, -27273042329625L, -27273042329627L, -27273042329626L, false),
				new GuideFormula("xH", (byte)1, -27273042329606L, -27273042329628L, 0L, false),
				new GuideFormula("yH", (byte)1, -27273042329607L, -27273042329629L, 0L, false),
				new GuideFormula("rI", (byte)9, -27273042329622L, -27273042329623L, 0L, false),
				new GuideFormula("u1", (byte)0, -27273042329628L, -27273042329628L, 1L, false),
				new GuideFormula("u2", (byte)0, -27273042329629L, -27273042329629L, 1L, false),
				new GuideFormula("u3", (byte)0, -27273042329632L, -27273042329632L, 1L, false),
				new GuideFormula("u4", (byte)1, -27273042329633L, 0L, -27273042329635L, false),
				new GuideFormula("u5", (byte)1, -27273042329634L, 0L, -27273042329635L, false),
				new GuideFormula("u6", (byte)0, -27273042329636L, -27273042329637L, -27273042329633L, false),
				new GuideFormula("u7", (byte)0, -27273042329638L, 1L, -27273042329634L, false),
				new GuideFormula("u8", (byte)1, 1L, 0L, -27273042329639L, false),
				new GuideFormula("u9", (byte)14, -27273042329640L, 0L, 0L, false),
				new GuideFormula("u10", (byte)0, -27273042329636L, 1L, -27273042329628L, false),
				new GuideFormula("u11", (byte)0, -27273042329642L, 1L, -27273042329629L, false),
				new GuideFormula("u12", (byte)2, 1L, -27273042329641L, -27273042329643L, false),
				new GuideFormula("u13", (byte)5, 1L, -27273042329644L, 0L, false),
				new GuideFormula("u14", (byte)1, -27273042329645L, 21600000L, 0L, false),
				new GuideFormula("u15", (byte)3, -27273042329645L, -27273042329645L, -27273042329646L, false),
				new GuideFormula("u16", (byte)1, -27273042329647L, 0L, -27273042329615L, false),
				new GuideFormula("u17", (byte)1, -27273042329648L, 21600000L, 0L, false),
				new GuideFormula("u18", (byte)3, -27273042329648L, -27273042329648L, -27273042329649L, false),
				new GuideFormula("u19", (byte)1, -27273042329650L, 0L, -27273042329819L, false),
				new GuideFormula("u20", (byte)1, -27273042329650L, 0L, 21600000L, false),
				new GuideFormula("u21", (byte)3, -27273042329651L, -27273042329652L, -27273042329650L, false),
				new GuideFormula("u22", (byte)4, -27273042329653L, 0L, 0L, false),
				new GuideFormula("minAng", (byte)0, -27273042329654L, -1L, 1L, false),
				new GuideFormula("u23", (byte)4, 27273042316902L, 0L, 0L, false),
				new GuideFormula("a2", (byte)0, -27273042329656L, -1L, 1L, false),
				new GuideFormula("aAng", (byte)11, -27273042329655L, -27273042329657L, 0L, false),
				new GuideFormula("ptAng", (byte)1, -27273042329615L, -27273042329658L, 0L, false),
				new GuideFormula("wtA", (byte)13, -27273042329624L, -27273042329659L, 0L, false),
				new GuideFormula("htA", (byte)7, -27273042329625L, -27273042329659L, 0L, false),
				new GuideFormula("dxA", (byte)6, -27273042329624L, -27273042329661L, -27273042329660L, false),
				new GuideFormula("dyA", (byte)12, -27273042329625L, -27273042329661L, -27273042329660L, false),
				new GuideFormula("xA", (byte)1, -27273042329606L, -27273042329662L, 0L, false),
				new GuideFormula("yA", (byte)1, -27273042329607L, -27273042329663L, 0L, false),
				new GuideFormula("wtE", (byte)13, -27273042329620L, -27273042329616L, 0L, false),
				new GuideFormula("htE", (byte)7, -27273042329621L, -27273042329616L, 0L, false),
				new GuideFormula("dxE", (byte)6, -27273042329620L, -27273042329667L, -27273042329666L, false),
				new GuideFormula("dyE", (byte)12, -27273042329621L, -27273042329667L, -27273042329666L, false),
				new GuideFormula("xE", (byte)1, -27273042329606L, -27273042329668L, 0L, false),
				new GuideFormula("yE", (byte)1, -27273042329607L, -27273042329669L, 0L, false),
				new GuideFormula("wtD", (byte)13, -27273042329622L, -27273042329616L, 0L, false),
				new GuideFormula("htD", (byte)7, -27273042329623L, -27273042329616L, 0L, false),
				new GuideFormula("dxD", (byte)6, -27273042329622L, -27273042329673L, -27273042329672L, false),
				new GuideFormula("dyD", (byte)12, -27273042329623L, -27273042329673L, -27273042329672L, false),
				new GuideFormula("xD", (byte)1, -27273042329606L, -27273042329674L, 0L, false),
				new GuideFormula("yD", (byte)1, -27273042329607L, -27273042329675L, 0L, false),
				new GuideFormula("dxG", (byte)7, -27273042329618L, -27273042329659L, 0L, false),
				new GuideFormula("dyG", (byte)13, -27273042329618L, -27273042329659L, 0L, false),
				new GuideFormula("xG", (byte)1, -27273042329630L, -27273042329678L, 0L, false),
				new GuideFormula("yG", (byte)1, -27273042329631L, -27273042329679L, 0L, false),
				new GuideFormula("dxB", (byte)7, -27273042329618L, -27273042329659L, 0L, false),
				new GuideFormula("dyB", (byte)13, -27273042329618L, -27273042329659L, 0L, false),
				new GuideFormula("xB", (byte)1, -27273042329630L, 0L, -27273042329682L, false),
				new GuideFormula("yB", (byte)1, -27273042329631L, 0L, -27273042329683L, false),
				new GuideFormula("sx1", (byte)1, -27273042329684L, 0L, -27273042329606L, false),
				new GuideFormula("sy1", (byte)1, -27273042329685L, 0L, -27273042329607L, false),
				new GuideFormula("sx2", (byte)1, -27273042329680L, 0L, -27273042329606L, false),
				new GuideFormula("sy2", (byte)1, -27273042329681L, 0L, -27273042329607L, false),
				new GuideFormula("rO", (byte)9, -27273042329620L, -27273042329621L, 0L, false),
				new GuideFormula("x1O", (byte)0, -27273042329686L, -27273042329690L, -27273042329620L, false),
				new GuideFormula("y1O", (byte)0, -27273042329687L, -27273042329690L, -27273042329621L, false),
				new GuideFormula("x2O", (byte)0, -27273042329688L, -27273042329690L, -27273042329620L, false),
				new GuideFormula("y2O", (byte)0, -27273042329689L, -27273042329690L, -27273042329621L, false),
				new GuideFormula("dxO", (byte)1, -27273042329693L, 0L, -27273042329691L, false),
				new GuideFormula("dyO", (byte)1, -27273042329694L, 0L, -27273042329692L, false),
				new GuideFormula("dO", (byte)10, -27273042329695L, -27273042329696L, 0L, false),
				new GuideFormula("q1", (byte)0, -27273042329691L, -27273042329694L, 1L, false),
				new GuideFormula("q2", (byte)0, -27273042329693L, -27273042329692L, 1L, false),
				new GuideFormula("DO", (byte)1, -27273042329698L, 0L, -27273042329699L, false),
				new GuideFormula("q3", (byte)0, -27273042329690L, -27273042329690L, 1L, false),
				new GuideFormula("q4", (byte)0, -27273042329697L, -27273042329697L, 1L, false),
				new GuideFormula("q5", (byte)0, -27273042329701L, -27273042329702L, 1L, false),
				new GuideFormula("q6", (byte)0, -27273042329700L, -27273042329700L, 1L, false),
				new GuideFormula("q7", (byte)1, -27273042329703L, 0L, -27273042329704L, false),
				new GuideFormula("q8", (byte)8, -27273042329705L, 0L, 0L, false),
				new GuideFormula("sdelO", (byte)14, -27273042329706L, 0L, 0L, false),
				new GuideFormula("ndyO", (byte)0, -27273042329696L, -1L, 1L, false),
				new GuideFormula("sdyO", (byte)3, -27273042329708L, -1L, 1L, false),
				new GuideFormula("q9", (byte)0, -27273042329709L, -27273042329695L, 1L, false),
				new GuideFormula("q10", (byte)0, -27273042329710L, -27273042329707L, 1L, false),
				new GuideFormula("q11", (byte)0, -27273042329700L, -27273042329696L, 1L, false),
				new GuideFormula("dxF1", (byte)2, -27273042329712L, -27273042329711L, -27273042329702L, false),
				new GuideFormula("q12", (byte)1, -27273042329712L, 0L, -27273042329711L, false),
				new GuideFormula("dxF2", (byte)0, -27273042329714L, 1L, -27273042329702L, false),
				new GuideFormula("adyO", (byte)4, -27273042329696L, 0L, 0L, false),
				new GuideFormula("q13", (byte)0, -27273042329716L, -27273042329707L, 1L, false),
				new GuideFormula("q14", (byte)0, -27273042329700L, -27273042329695L, -1L, false),
				new GuideFormula("dyF1", (byte)2, -27273042329718L, -27273042329717L, -27273042329702L, false),
				new GuideFormula("q15", (byte)1, -27273042329718L, 0L, -27273042329717L, false),
				new GuideFormula("dyF2", (byte)0, -27273042329720L, 1L, -27273042329702L, false),
				new GuideFormula("q16", (byte)1, -27273042329693L, 0L, -27273042329713L, false),
				new GuideFormula("q17", (byte)1, -27273042329693L, 0L, -27273042329715L, false),
				new GuideFormula("q18", (byte)1, -27273042329694L, 0L, -27273042329719L, false),
				new GuideFormula("q19", (byte)1, -27273042329694L, 0L, -27273042329721L, false),
				new GuideFormula("q20", (byte)10, -27273042329722L, -27273042329724L, 0L, false),
				new GuideFormula("q21", (byte)10, -27273042329723L, -27273042329725L, 0L, false),
				new GuideFormula("q22", (byte)1, -27273042329727L, 0L, -27273042329726L, false),
				new GuideFormula("dxF", (byte)3, -27273042329728L, -27273042329713L, -27273042329715L, false),
				new GuideFormula("dyF", (byte)3, -27273042329728L, -27273042329719L, -27273042329721L, false),
				new GuideFormula("sdxF", (byte)0, -27273042329729L, -27273042329620L, -27273042329690L, false),
				new GuideFormula("sdyF", (byte)0, -27273042329730L, -27273042329621L, -27273042329690L, false),
				new GuideFormula("xF", (byte)1, -27273042329606L, -27273042329731L, 0L, false),
				new GuideFormula("yF", (byte)1, -27273042329607L, -27273042329732L, 0L, false),
				new GuideFormula("x1I", (byte)0, -27273042329686L, -27273042329632L, -27273042329622L, false),
				new GuideFormula("y1I", (byte)0, -27273042329687L, -27273042329632L, -27273042329623L, false),
				new GuideFormula("x2I", (byte)0, -27273042329688L, -27273042329632L, -27273042329622L, false),
				new GuideFormula("y2I", (byte)0, -27273042329689L, -27273042329632L, -27273042329623L, false),
				new GuideFormula("dxI", (byte)1, -27273042329737L, 0L, -27273042329735L, false),
				new GuideFormula("dyI", (byte)1, -27273042329738L, 0L, -27273042329736L, false),
				new GuideFormula("dI", (byte)10, -27273042329739L, -27273042329740L, 0L, false),
				new GuideFormula("v1", (byte)0, -27273042329735L, -27273042329738L, 1L, false),
				new GuideFormula("v2", (byte)0, -27273042329737L, -27273042329736L, 1L, false),
				new GuideFormula("DI", (byte)1, -27273042329742L, 0L, -27273042329743L, false),
				new GuideFormula("v3", (byte)0, -27273042329632L, -27273042329632L, 1L, false),
				new GuideFormula("v4", (byte)0, -27273042329741L, -27273042329741L, 1L, false),
				new GuideFormula("v5", (byte)0, -27273042329745L, -27273042329746L, 1L, false),
				new GuideFormula("v6", (byte)0, -27273042329744L, -27273042329744L, 1L, false),
				new GuideFormula("v7", (byte)1, -27273042329747L, 0L, -27273042329748L, false),
				new GuideFormula("v8", (byte)8, -27273042329749L, 0L, 0L, false),
				new GuideFormula("sdelI", (byte)14, -27273042329750L, 0L, 0L, false),
				new GuideFormula("v9", (byte)0, -27273042329709L, -27273042329739L, 1L, false),
				new GuideFormula("v10", (byte)0, -27273042329752L, -27273042329751L, 1L, false),
				new GuideFormula("v11", (byte)0, -27273042329744L, -27273042329740L, 1L, false),
				new GuideFormula("dxC1", (byte)2, -27273042329754L, -27273042329753L, -27273042329746L, false),
				new GuideFormula("v12", (byte)1, -27273042329754L, 0L, -27273042329753L, false),
				new GuideFormula("dxC2", (byte)0, -27273042329756L, 1L, -27273042329746L, false),
				new GuideFormula("adyI", (byte)4, -27273042329740L, 0L, 0L, false),
				new GuideFormula("v13", (byte)0, -27273042329758L, -27273042329751L, 1L, false),
				new GuideFormula("v14", (byte)0, -27273042329744L, -27273042329739L, -1L, false),
				new GuideFormula("dyC1", (byte)2, -27273042329760L, -27273042329759L, -27273042329746L, false),
				new GuideFormula("v15", (byte)1, -27273042329760L, 0L, -27273042329759L, false),
				new GuideFormula("dyC2", (byte)0, -27273042329762L, 1L, -27273042329746L, false),
				new GuideFormula("v16", (byte)1, -27273042329735L, 0L, -27273042329755L, false),
				new GuideFormula("v17", (byte)1, -27273042329735L, 0L, -27273042329757L, false),
				new GuideFormula("v18", (byte)1, -27273042329736L, 0L, -27273042329761L, false),
				new GuideFormula("v19", (byte)1, -27273042329736L, 0L, -27273042329763L, false),
				new GuideFormula("v20", (byte)10, -27273042329764L, -27273042329766L, 0L, false),
				new GuideFormula("v21", (byte)10, -27273042329765L, -27273042329767L, 0L, false),
				new GuideFormula("v22", (byte)1, -27273042329769L, 0L, -27273042329768L, false),
				new GuideFormula("dxC", (byte)3, -27273042329770L, -27273042329755L, -27273042329757L, false),
				new GuideFormula("dyC", (byte)3, -27273042329770L, -27273042329761L, -27273042329763L, false),
				new GuideFormula("sdxC", (byte)0, -27273042329771L, -27273042329622L, -27273042329632L, false),
				new GuideFormula("sdyC", (byte)0, -27273042329772L, -27273042329623L, -27273042329632L, false),
				new GuideFormula("xC", (byte)1, -27273042329606L, -27273042329773L, 0L, false),
				new GuideFormula("yC", (byte)1, -27273042329607L, -27273042329774L, 0L, false),
				new GuideFormula("ist0", (byte)5, -27273042329773L, -27273042329774L, 0L, false),
				new GuideFormula("ist1", (byte)1, -27273042329777L, 21600000L, 0L, false),
				new GuideFormula("istAng0", (byte)3, -27273042329777L, -27273042329777L, -27273042329778L, false),
				new GuideFormula("isw1", (byte)1, -27273042329616L, 0L, -27273042329779L, false),
				new GuideFormula("isw2", (byte)1, -27273042329780L, 21600000L, 0L, false),
				new GuideFormula("iswAng0", (byte)3, -27273042329780L, -27273042329780L, -27273042329781L, false),
				new GuideFormula("istAng", (byte)1, -27273042329779L, -27273042329782L, 0L, false),
				new GuideFormula("iswAng", (byte)1, 0L, 0L, -27273042329782L, false),
				new GuideFormula("p1", (byte)1, -27273042329733L, 0L, -27273042329775L, false),
				new GuideFormula("p2", (byte)1, -27273042329734L, 0L, -27273042329776L, false),
				new GuideFormula("p3", (byte)10, -27273042329785L, -27273042329786L, 0L, false),
				new GuideFormula("p4", (byte)0, -27273042329787L, 1L, 2L, false),
				new GuideFormula("p5", (byte)1, -27273042329788L, 0L, -27273042329618L, false),
				new GuideFormula("xGp", (byte)3, -27273042329789L, -27273042329733L, -27273042329680L, false),
				new GuideFormula("yGp", (byte)3, -27273042329789L, -27273042329734L, -27273042329681L, false),
				new GuideFormula("xBp", (byte)3, -27273042329789L, -27273042329775L, -27273042329684L, false),
				new GuideFormula("yBp", (byte)3, -27273042329789L, -27273042329776L, -27273042329685L, false),
				new GuideFormula("en0", (byte)5, -27273042329731L, -27273042329732L, 0L, false),
				new GuideFormula("en1", (byte)1, -27273042329794L, 21600000L, 0L, false),
				new GuideFormula("en2", (byte)3, -27273042329794L, -27273042329794L, -27273042329795L, false),
				new GuideFormula("sw0", (byte)1, -27273042329796L, 0L, -27273042329616L, false),
				new GuideFormula("sw1", (byte)1, -27273042329797L, 0L, 21600000L, false),
				new GuideFormula("swAng", (byte)3, -27273042329797L, -27273042329798L, -27273042329797L, false),
				new GuideFormula("stAng0", (byte)1, -27273042329616L, -27273042329799L, 0L, false),
				new GuideFormula("swAng0", (byte)1, 0L, 0L, -27273042329799L, false),
				new GuideFormula("wtI", (byte)13, -27273042329624L, -27273042329616L, 0L, false),
				new GuideFormula("htI", (byte)7, -27273042329625L, -27273042329616L, 0L, false),
				new GuideFormula("dxIdup0", (byte)6, -27273042329624L, -27273042329803L, -27273042329802L, false),
				new GuideFormula("dyIdup0", (byte)12, -27273042329625L, -27273042329803L, -27273042329802L, false),
				new GuideFormula("xI", (byte)1, -27273042329606L, -27273042329804L, 0L, false),
				new GuideFormula("yI", (byte)1, -27273042329607L, -27273042329805L, 0L, false),
				new GuideFormula("aI", (byte)1, -27273042329616L, -27273042329820L, 0L, false),
				new GuideFormula("aA", (byte)1, -27273042329659L, 0L, -27273042329820L, false),
				new GuideFormula("aB", (byte)1, -27273042329659L, -27273042329819L, 0L, false),
				new GuideFormula("idx", (byte)7, -27273042329620L, 2700000L, 0L, false),
				new GuideFormula("idy", (byte)13, -27273042329621L, 2700000L, 0L, false),
				new GuideFormula("il", (byte)1, -27273042329606L, 0L, -27273042329811L, false),
				new GuideFormula("ir", (byte)1, -27273042329606L, -27273042329811L, 0L, false),
				new GuideFormula("it", (byte)1, -27273042329607L, 0L, -27273042329812L, false),
				new GuideFormula("ib", (byte)1, -27273042329607L, -27273042329812L, 0L, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329806L, -27273042329807L, -27273042329808L),
				new GeometryHandle(-27273042329790L, -27273042329791L, -27273042329659L),
				new GeometryHandle(-27273042329664L, -27273042329665L, -27273042329809L),
				new GeometryHandle(-27273042329792L, -27273042329793L, -27273042329810L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, -27273042329655L, 0L, -27273042329664L, -27273042329665L),
				new GeometryPathRect(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316904L, 0L, 21599999L, -27273042329670L, -27273042329671L),
				new GeometryPathRect(true, 27273042316901L, 0L, -27273042329613L, 27273042316903L, 0L, 21599999L, -27273042329733L, -27273042329734L),
				new GeometryPathRect(true, 27273042316905L, 0L, 25000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329684L, -27273042329685L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 3, 2, 2, 2, 2, 3, 0 },
					new long[]
					{
						-27273042329670L, -27273042329671L, -27273042329676L, -27273042329677L, -27273042329622L, -27273042329623L,
						-27273042329783L, -27273042329784L, -27273042329792L, -27273042329793L, -27273042329664L, -27273042329665L,
						-27273042329790L, -27273042329791L, -27273042329733L, -27273042329734L, -27273042329620L, -27273042329621L,
						-27273042329800L, -27273042329801L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329813L, -27273042329815L),
			new LongPair2(-27273042329814L, -27273042329816L));
	}

	private static Geometry2DPPTXUnsupportedProps createLeftRightCircularArrow()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 12500L),
				new AdjustmentValue("adj2", 1142319L),
				new AdjustmentValue("adj3", 20457681L),
				new AdjustmentValue("adj4", 11942319L),
				new AdjustmentValue("adj5", 12500L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a5", (byte)11, 0L, 27273042316905L, 25000L, false),
				new GuideFormula("maxAdj1", (byte)0, -27273042329612L, 2L, 1L, false),
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, -27273042329613L, false),
				new GuideFormula("enAng", (byte)11, 1L, 27273042316903L, 21599999L, false),
				new GuideFormula("stAng", (byte)11, 0L, 27273042316904L, 21599999L, false),
				new GuideFormula("th", (byte)0, -27273042329604L, -27273042329614L, 100000L, false),
				new GuideFormula("thh", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
				new GuideFormula("th2", (byte)0, -27273042329617L, 1L, 2L, false),
				new GuideFormula("rw1", (byte)1, -27273042329842L, -27273042329619L, -27273042329618L, false),
				new GuideFormula("rh1", (byte)1, -27273042329843L, -27273042329619L, -27273042329618L, false),
				new GuideFormula("rw2", (byte)1, -27273042329620L, 0L, -27273042329617L, false),
				new GuideFormula("rh2", (byte)1, -27273042329621L, 0L, -27273042329617L, false),
				new GuideFormula("rw3", (byte)1, -27273042329622L, -27273042329619L, 0L, false),
				new GuideFormula("rh3", (byte)1, -27273042329623L, -27273042329619L, 0L, false),
				new GuideFormula("wtH", (byte)13, -27273042329624L, -27273042329615L, 0L, false),
				new GuideFormula("htH", (byte)7, -27273042329625L, -27273042329615L, 0L, false),
				new GuideFormula("dxH", (byte)6, -27273042329624L, -27273042329627L, -27273042329626L, false),
				new GuideFormula("dyH", (byte)12, -27273042329625L, -27273042329627L, -27273042329626L, false),
				new GuideFormula("xH", (byte)1, -27273042329606L, -27273042329628L, 0L, false),
				new GuideFormula("yH", (byte)1, -27273042329607L, -27273042329629L, 0L, false),
				new GuideFormula("rI", (byte)9, -27273042329622L, -27273042329623L, 0L, false),
				new GuideFormula("u1", (byte)0, -27273042329628L, -27273042329628L, 1L, false),
				new GuideFormula("u2", (byte)0, -27273042329629L, -27273042329629L, 1L, false),
				new GuideFormula("u3", (byte)0, -27273042329632L, -27273042329632L, 1L, false),
				new GuideFormula("u4", (byte)1, -27273042329633L, 0L, -27273042329635L, false),
				new GuideFormula("u5", (byte)1, -27273042329634L, 0L, -27273042329635L, false),
				new GuideFormula("u6", (byte)0, -27273042329636L, -27273042329637L, -27273042329633L, false),
				new GuideFormula("u7", (byte)0, -27273042329638L, 1L, -27273042329634L, false),
				new GuideFormula("u8", (byte)1, 1L, 0L, -27273042329639L, false),
				new GuideFormula("u9", (byte)14, -27273042329640L, 0L, 0L, false),
				new GuideFormula("u10", (byte)0, -27273042329636L, 1L, -27273042329628L, false),
				new GuideFormula("u11", (byte)0, -27273042329642L, 1L, -27273042329629L, false),
				new GuideFormula("u12", (byte)2, 1L, -27273042329641L, -27273042329643L, false),
				new GuideFormula("u13", (byte)5, 1L, -27273042329644L, 0L, false),
				new GuideFormula("u14", (byte)1, -27273042329645L, 21600000L, 0L, false),
				new GuideFormula("u15", (byte)3, -27273042329645L, -27273042329645L, -27273042329646L, false),
				new GuideFormula("u16", (byte)1, -27273042329647L, 0L, -27273042329615L, false),
				new GuideFormula("u17", (byte)1, -27273042329648L, 21600000L, 0L, false),
				new GuideFormula("u18", (byte)3, -27273042329648L, -27273042329648L, -27273042329649L, false),
				new GuideFormula("u19", (byte)1, -27273042329650L, 0L, -27273042329844L, false),
				new GuideFormula("u20", (byte)1, -27273042329650L, 0L, 21600000L, false),
				new GuideFormula("u21", (byte)3, -27273042329651L, -27273042329652L, -27273042329650L, false),
				new GuideFormula("maxAng", (byte)4, -27273042329653L, 0L, 0L, false),
				new GuideFormula("aAng", (byte)11, 0L, 27273042316902L, -27273042329654L, false),
				new GuideFormula("ptAng", (byte)1, -27273042329615L, -27273042329655L, 0L, false),
				new GuideFormula("wtA", (byte)13, -27273042329624L, -27273042329656L, 0L, false),
				new GuideFormula("htA", (byte)7, -27273042329625L, -27273042329656L, 0L, false),
				new GuideFormula("dxA", (byte)6, -27273042329624L, -27273042329658L, -27273042329657L, false),
				new GuideFormula("dyA", (byte)12, -27273042329625L, -27273042329658L, -27273042329657L, false),
				new GuideFormula("xA", (byte)1, -27273042329606L, -27273042329659L, 0L, false),
				new GuideFormula("yA", (byte)1, -27273042329607L, -27273042329660L, 0L, false),
				new GuideFormula("dxG", (byte)7, -27273042329618L, -27273042329656L, 0L, false),
				new GuideFormula("dyG", (byte)13, -27273042329618L, -27273042329656L, 0L, false),
				new GuideFormula("xG", (byte)1, -27273042329630L, -27273042329663L, 0L, false),
				new GuideFormula("yG", (byte)1, -27273042329631L, -27273042329664L, 0L, false),
				new GuideFormula("dxB", (byte)7, -27273042329618L, -27273042329656L, 0L, false),
				new GuideFormula("dyB", (byte)13, -27273042329618L, -27273042329656L, 0L, false),
				new GuideFormula("xB", (byte)1, -27273042329630L, 0L, -27273042329667L, false),
				new GuideFormula("yB", (byte)1, -27273042329631L, 0L, -27273042329668L, false),
				new GuideFormula("sx1", (byte)1, -27273042329669L, 0L, -27273042329606L, false),
				new GuideFormula("sy1", (byte)1, -27273042329670L, 0L, -27273042329607L, false),
				new GuideFormula("sx2", (byte)1, -27273042329665L, 0L, -27273042329606L, false),
				new GuideFormula("sy2", (byte)1, -27273042329666L, 0L, -27273042329607L, false),
				new GuideFormula("rO", (byte)9, -27273042329620L, -27273042329621L, 0L, false),
				new GuideFormula("x1O", (byte)0, -27273042329671L, -27273042329675L, -27273042329620L, false),
				new GuideFormula("y1O", (byte)0, -27273042329672L, -27273042329675L, -27273042329621L, false),
				new GuideFormula("x2O", (byte)0, -27273042329673L, -27273042329675L, -27273042329620L, false),
				new GuideFormula("y2O", (byte)0, -27273042329674L, -27273042329675L, -27273042329621L, false),
				new GuideFormula("dxO", (byte)1, -27273042329678L, 0L, -27273042329676L, false),
				new GuideFormula("dyO", (byte)1, -27273042329679L, 0L, -27273042329677L, false),
				new GuideFormula("dO", (byte)10, -27273042329680L, -27273042329681L, 0L, false),
				new GuideFormula("q1", (byte)0, -27273042329676L, -27273042329679L, 1L, false),
				new GuideFormula("q2", (byte)0, -27273042329678L, -27273042329677L, 1L, false),
				new GuideFormula("DO", (byte)1, -27273042329683L, 0L, -27273042329684L, false),
				new GuideFormula("q3", (byte)0, -27273042329675L, -27273042329675L, 1L, false),
				new GuideFormula("q4", (byte)0, -27273042329682L, -27273042329682L, 1L, false),
				new GuideFormula("q5", (byte)0, -27273042329686L, -27273042329687L, 1L, false),
				new GuideFormula("q6", (byte)0, -27273042329685L, -27273042329685L, 1L, false),
				new GuideFormula("q7", (byte)1, -27273042329688L, 0L, -27273042329689L, false),
				new GuideFormula("q8", (byte)8, -27273042329690L, 0L, 0L, false),
				new GuideFormula("sdelO", (byte)14, -27273042329691L, 0L, 0L, false),
				new GuideFormula("ndyO", (byte)0, -27273042329681L, -1L, 1L, false),
				new GuideFormula("sdyO", (byte)3, -27273042329693L, -1L, 1L, false),
				new GuideFormula("q9", (byte)0, -27273042329694L, -27273042329680L, 1L, false),
				new GuideFormula("q10", (byte)0, -27273042329695L, -27273042329692L, 1L, false),
				new GuideFormula("q11", (byte)0, -27273042329685L, -27273042329681L, 1L, false),
				new GuideFormula("dxF1", (byte)2, -27273042329697L, -27273042329696L, -27273042329687L, false),
				new GuideFormula("q12", (byte)1, -27273042329697L, 0L, -27273042329696L, false),
				new GuideFormula("dxF2", (byte)0, -27273042329699L, 1L, -27273042329687L, false),
				new GuideFormula("adyO", (byte)4, -27273042329681L, 0L, 0L, false),
				new GuideFormula("q13", (byte)0, -27273042329701L, -27273042329692L, 1L, false),
				new GuideFormula("q14", (byte)0, -27273042329685L, -27273042329680L, -1L, false),
				new GuideFormula("dyF1", (byte)2, -27273042329703L, -27273042329702L, -27273042329687L, false),
				new GuideFormula("q15", (byte)1, -27273042329703L, 0L, -27273042329702L, false),
				new GuideFormula("dyF2", (byte)0, -27273042329705L, 1L, -27273042329687L, false),
				new GuideFormula("q16", (byte)1, -27273042329678L, 0L, -27273042329698L, false),
				new GuideFormula("q17", (byte)1, -27273042329678L, 0L, -27273042329700L, false),
				new GuideFormula("q18", (byte)1, -27273042329679L, 0L, -27273042329704L, false),
				new GuideFormula("q19", (byte)1, -27273042329679L, 0L, -27273042329706L, false),
				new GuideFormula("q20", (byte)10, -27273042329707L, -27273042329709L, 0L, false),
				new GuideFormula("q21", (byte)10, -27273042329708L, -27273042329710L, 0L, false),
				new GuideFormula("q22", (byte)1, -27273042329712L, 0L, -27273042329711L, false),
				new GuideFormula("dxF", (byte)3, -27273042329713L, -27273042329698L, -27273042329700L, false),
				new GuideFormula("dyF", (byte)3, -27273042329713L, -27273042329704L, -27273042329706L, false),
				new GuideFormula("sdxF", (byte)0, -27273042329714L, -27273042329620L, -27273042329675L, false),
				new GuideFormula("sdyF", (byte)0, -27273042329715L, -27273042329621L, -27273042329675L, false),
				new GuideFormula("xF", (byte)1, -27273042329606L, -27273042329716L, 0L, false),
				new GuideFormula("yF", (byte)1, -27273042329607L, -27273042329717L, 0L, false),
				new GuideFormula("x1I", (byte)0, -27273042329671L, -27273042329632L, -27273042329622L, false),
				new GuideFormula("y1I", (byte)0, -27273042329672L, -27273042329632L, -27273042329623L, false),
				new GuideFormula("x2I", (byte)0, -27273042329673L, -27273042329632L, -27273042329622L, false),
				new GuideFormula("y2I", (byte)0, -27273042329674L, -27273042329632L, -27273042329623L, false),
				new GuideFormula("dxI", (byte)1, -27273042329722L, 0L, -27273042329720L, false),
				new GuideFormula("dyI", (byte)1, -27273042329723L, 0L, -27273042329721L, false),
				new GuideFormula("dI", (byte)10, -27273042329724L, -27273042329725L, 0L, false),
				new GuideFormula("v1", (byte)0, -27273042329720L, -27273042329723L, 1L, false),
				new GuideFormula("v2", (byte)0, -27273042329722L, -27273042329721L, 1L, false),
				new GuideFormula("DI", (byte)1, -27273042329727L, 0L, -27273042329728L, false),
				new GuideFormula("v3", (byte)0, -27273042329632L, -27273042329632L, 1L, false),
				new GuideFormula("v4", (byte)0, -27273042329726L, -27273042329726L, 1L, false),
				new GuideFormula("v5", (byte)0, -27273042329730L, -27273042329731L, 1L, false),
				new GuideFormula("v6", (byte)0, -27273042329729L, -27273042329729L, 1L, false),
				new GuideFormula("v7", (byte)1, -27273042329732L, 0L, -27273042329733L, false),
				new GuideFormula("v8", (byte)8, -27273042329734L, 0L, 0L, false),
				new GuideFormula("sdelI", (byte)14, -27273042329735L, 0L, 0L, false),
				new GuideFormula("v9", (byte)0, -27273042329694L, -27273042329724L, 1L, false),
				new GuideFormula("v10", (byte)0, -27273042329737L, -27273042329736L, 1L, false),
				new GuideFormula("v11", (byte)0, -27273042329729L, -27273042329725L, 1L, false),
				new GuideFormula("dxC1", (byte)2, -27273042329739L, -27273042329738L, -27273042329731L, false),
				new GuideFormula("v12", (byte)1, -27273042329739L, 0L, -27273042329738L, false),
				new GuideFormula("dxC2", (byte)0, -27273042329741L, 1L, -27273042329731L, false),
				new GuideFormula("adyI", (byte)4, -27273042329725L, 0L, 0L, false),
				new GuideFormula("v13", (byte)0, -27273042329743L, -27273042329736L, 1L, false),
				new GuideFormula("v14", (byte)0, -27273042329729L, -27273042329724L, -1L, false),
				new GuideFormula("dyC1", (byte)2, -27273042329745L, -27273042329744L, -27273042329731L, false),
				new GuideFormula("v15", (byte)1, -27273042329745L, 0L, -27273042329744L, false),
				new GuideFormula("dyC2", (byte)0, -27273042329747L, 1L, -27273042329731L, false),
				new GuideFormula("v16", (byte)1, -27273042329720L, 0L, -27273042329740L, false),
				new GuideFormula("v17", (byte)1, -27273042329720L, 0L, -27273042329742L, false),
				new GuideFormula("v18", (byte)1, -27273042329721L, 0L, -27273042329746L, false),
				new GuideFormula("v19", (byte)1, -27273042329721L, 0L, -27273042329748L, false),
				new GuideFormula("v20", (byte)10, -27273042329749L, -27273042329751L, 0L, false),
				new GuideFormula("v21", (byte)10, -27273042329750L, -27273042329752L, 0L, false),
				new GuideFormula("v22", (byte)1, -27273042329754L, 0L, -27273042329753L, false),
				new GuideFormula("dxC", (byte)3, -27273042329755L, -27273042329740L, -27273042329742L, false),
				new GuideFormula("dyC", (byte)3, -27273042329755L, -27273042329746L, -27273042329748L, false),
				new GuideFormula("sdxC", (byte)0, -27273042329756L, -27273042329622L, -27273042329632L, false),
				new GuideFormula("sdyC", (byte)0, -27273042329757L, -27273042329623L, -27273042329632L, false),
				new GuideFormula("xC", (byte)1, -27273042329606L, -27273042329758L, 0L, false),
				new GuideFormula("yC", (byte)1, -27273042329607L, -27273042329759L, 0L, false),
				new GuideFormula("wtI", (byte)13, -27273042329624L, -27273042329616L, 0L, false),
				new GuideFormula("htI", (byte)7, -27273042329625L, -27273042329616L, 0L, false),
				new GuideFormula("dxIdup0", (byte)6, -27273042329624L, -27273042329763L, -27273042329762L, false),
				new GuideFormula("dyIdup0", (byte)12, -27273042329625L, -27273042329763L, -27273042329762L, false),
				new GuideFormula("xI", (byte)1, -27273042329606L, -27273042329764L, 0L, false),
				new GuideFormula("yI", (byte)1, -27273042329607L, -27273042329765L, 0L, false),
				new GuideFormula("lptAng", (byte)1, -27273042329616L, 0L, -27273042329655L, false),
				new GuideFormula("wtL", (byte)13, -27273042329624L, -27273042329768L, 0L, false),
				new GuideFormula("htL", (byte)7, -27273042329625L, -27273042329768L, 0L, false),
				new GuideFormula("dxL", (byte)6, -27273042329624L, -27273042329770L, -27273042329769L, false),
				new GuideFormula("dyL", (byte)12, -27273042329625L, -27273042329770L, -27273042329769L, false),
				new GuideFormula("xL", (byte)1, -27273042329606L, -27273042329771L, 0L, false),
				new GuideFormula("yL", (byte)1, -27273042329607L, -27273042329772L, 0L, false),
				new GuideFormula("dxK", (byte)7, -27273042329618L, -27273042329768L, 0L, false),
				new GuideFormula("dyK", (byte)13, -27273042329618L, -27273042329768L, 0L, false),
				new GuideFormula("xK", (byte)1, -27273042329766L, -27273042329775L, 0L, false),
				new GuideFormula("yK", (byte)1, -27273042329767L, -27273042329776L, 0L, false),
				new GuideFormula("dxJ", (byte)7, -27273042329618L, -27273042329768L, 0L, false),
				new GuideFormula("dyJ", (byte)13, -27273042329618L, -27273042329768L, 0L, false),
				new GuideFormula("xJ", (byte)1, -27273042329766L, 0L, -27273042329779L, false),
				new GuideFormula("yJ", (byte)1, -27273042329767L, 0L, -27273042329780L, false),
				new GuideFormula("p1", (byte)1, -27273042329718L, 0L, -27273042329760L, false),
				new GuideFormula("p2", (byte)1, -27273042329719L, 0L, -27273042329761L, false),
				new GuideFormula("p3", (byte)10, -27273042329783L, -27273042329784L, 0L, false),
				new GuideFormula("p4", (byte)0, -27273042329785L, 1L, 2L, false),
				new GuideFormula("p5", (byte)1, -27273042329786L, 0L, -27273042329618L, false),
				new GuideFormula("xGp", (byte)3, -27273042329787L, -27273042329718L, -27273042329665L, false),
				new GuideFormula("yGp", (byte)3, -27273042329787L, -27273042329719L, -27273042329666L, false),
				new GuideFormula("xBp", (byte)3, -27273042329787L, -27273042329760L, -27273042329669L, false),
				new GuideFormula("yBp", (byte)3, -27273042329787L, -27273042329761L, -27273042329670L, false),
				new GuideFormula("en0", (byte)5, -27273042329716L, -27273042329717L, 0L, false),
				new GuideFormula("en1", (byte)1, -27273042329792L, 21600000L, 0L, false),
				new GuideFormula("en2", (byte)3, -27273042329792L, -27273042329792L, -27273042329793L, false),
				new GuideFormula("od0", (byte)1, -27273042329794L, 0L, -27273042329615L, false),
				new GuideFormula("od1", (byte)1, -27273042329795L, 21600000L, 0L, false),
				new GuideFormula("od2", (byte)3, -27273042329795L, -27273042329795L, -27273042329796L, false),
				new GuideFormula("st0", (byte)1, -27273042329616L, 0L, -27273042329797L, false),
				new GuideFormula("st1", (byte)1, -27273042329798L, 21600000L, 0L, false),
				new GuideFormula("st2", (byte)3, -27273042329798L, -27273042329798L, -27273042329799L, false),
				new GuideFormula("sw0", (byte)1, -27273042329794L, 0L, -27273042329800L, false),
				new GuideFormula("sw1", (byte)1, -27273042329801L, 21600000L, 0L, false),
				new GuideFormula("swAng", (byte)3, -27273042329801L, -27273042329801L, -27273042329802L, false),
				new GuideFormula("ist0", (byte)5, -27273042329758L, -27273042329759L, 0L, false),
				new GuideFormula("ist1", (byte)1, -27273042329804L, 21600000L, 0L, false),
				new GuideFormula("istAng", (byte)3, -27273042329804L, -27273042329804L, -27273042329805L, false),
				new GuideFormula("id0", (byte)1, -27273042329806L, 0L, -27273042329615L, false),
				new GuideFormula("id1", (byte)1, -27273042329807L, 0L, 21600000L, false),
				new GuideFormula("id2", (byte)3, -27273042329807L, -27273042329808L, -27273042329807L, false),
				new GuideFormula("ien0", (byte)1, -27273042329616L, 0L, -27273042329809L, false),
				new GuideFormula("ien1", (byte)1, -27273042329810L, 0L, 21600000L, false),
				new GuideFormula("ien2", (byte)3, -27273042329811L, -27273042329811L, -27273042329810L, false),
				new GuideFormula("isw1", (byte)1, -27273042329812L, 0L, -27273042329806L, false),
				new GuideFormula("isw2", (byte)1, -27273042329813L, 0L, 21600000L, false),
				new GuideFormula("iswAng", (byte)3, -27273042329813L, -27273042329814L, -27273042329813L, false),
				new GuideFormula("wtE", (byte)13, -27273042329620L, -27273042329800L, 0L, false),
				new GuideFormula("htE", (byte)7, -27273042329621L, -27273042329800L, 0L, false),
				new GuideFormula("dxE", (byte)6, -27273042329620L, -27273042329817L, -27273042329816L, false),
				new GuideFormula("dyE", (byte)12, -27273042329621L, -27273042329817L, -27273042329816L, false),
				new GuideFormula("xE", (byte)1, -27273042329606L, -27273042329818L, 0L, false),
				new GuideFormula("yE", (byte)1, -27273042329607L, -27273042329819L, 0L, false),
				new GuideFormula("wtD", (byte)13, -27273042329622L, -27273042329812L, 0L, false),
				new GuideFormula("htD", (byte)7, -27273042329623L, -27273042329812L, 0L, false),
				new GuideFormula("dxD", (byte)6, -27273042329622L, -27273042329823L, -27273042329822L, false),
				new GuideFormula("dyD", (byte)12, -27273042329623L, -27273042329823L, -27273042329822L, false),
				new GuideFormula("xD", (byte)1, -27273042329606L, -27273042329824L, 0L, false),
				new GuideFormula("yD", (byte)1, -27273042329607L, -27273042329825L, 0L, false),
				new GuideFormula("xKp", (byte)3, -27273042329787L, -27273042329820L, -27273042329777L, false),
				new GuideFormula("yKp", (byte)3, -27273042329787L, -27273042329821L, -27273042329778L, false),
				new GuideFormula("xJp", (byte)3, -27273042329787L, -27273042329826L, -27273042329781L, false),
				new GuideFormula("yJp", (byte)3, -27273042329787L, -27273042329827L, -27273042329782L, false),
				new GuideFormula("aL", (byte)1, -27273042329768L, 0L, -27273042329845L, false),
				new GuideFormula("aA", (byte)1, -27273042329656L, -27273042329845L, 0L, false),
				new GuideFormula("aB", (byte)1, -27273042329656L, -27273042329844L, 0L, false),
				new GuideFormula("aJ", (byte)1, -27273042329768L, -27273042329844L, 0L, false),
				new GuideFormula("idx", (byte)7, -27273042329620L, 2700000L, 0L, false),
				new GuideFormula("idy", (byte)13, -27273042329621L, 2700000L, 0L, false),
				new GuideFormula("il", (byte)1, -27273042329606L, 0L, -27273042329836L, false),
				new GuideFormula("ir", (byte)1, -27273042329606L, -27273042329836L, 0L, false),
				new GuideFormula("it", (byte)1, -27273042329607L, 0L, -27273042329837L, false),
				new GuideFormula("ib", (byte)1, -27273042329607L, -27273042329837L, 0L, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329773L, -27273042329774L, -27273042329832L),
				new GeometryHandle(-27273042329828L, -27273042329829L, -27273042329768L),
				new GeometryHandle(-27273042329788L, -27273042329789L, -27273042329656L),
				new GeometryHandle(-27273042329661L, -27273042329662L, -27273042329833L),
				new GeometryHandle(-27273042329790L, -27273042329791L, -27273042329834L),
				new GeometryHandle(-27273042329830L, -27273042329831L, -27273042329835L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, -27273042329654L, -27273042329661L, -27273042329662L),
				new GeometryPathRect(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316904L, 0L, 21599999L, -27273042329820L, -27273042329821L),
				new GeometryPathRect(true, 27273042316901L, 0L, -27273042329613L, 27273042316903L, 0L, 21599999L, -27273042329718L, -27273042329719L),
				new GeometryPathRect(true, 27273042316905L, 0L, 25000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329669L, -27273042329670L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 3, 2, 2, 2, 2, 3, 2, 0 },
					new long[]
					{
						-27273042329773L, -27273042329774L, -27273042329828L, -27273042329829L, -27273042329820L, -27273042329821L,
						-27273042329620L, -27273042329621L, -27273042329800L, -27273042329803L, -27273042329788L, -27273042329789L,
						-27273042329661L, -27273042329662L, -27273042329790L, -27273042329791L, -27273042329760L, -27273042329761L,
						-27273042329622L, -27273042329623L, -27273042329806L, -27273042329815L, -27273042329830L, -27273042329831L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329838L, -27273042329840L),
			new LongPair2(-27273042329839L, -27273042329841L));
	}

	private static Geometry2DPPTXUnsupportedProps createCurvedLeftArrow()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 25000L),
				new AdjustmentValue("adj2", 50000L),
				new AdjustmentValue("adj3", 25000L)
			},
			new GuideFormula[]
			{
				new GuideFormula("maxAdj2", (byte)0, 50000L, -27273042329603L, -27273042329604L, false),
				new GuideFormula("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false),
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, -27273042329613L, false),
				new GuideFormula("th", (byte)0, -27273042329604L, -27273042329614L, 100000L, false),
				new GuideFormula("aw", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
				new GuideFormula("q1", (byte)2, -27273042329615L, -27273042329616L, 4L, false),
				new GuideFormula("hR", (byte)1, -27273042329652L, 0L, -27273042329617L, false),
				new GuideFormula("q7", (byte)0, -27273042329618L, 2L, 1L, false),
				new GuideFormula("q8", (byte)0, -27273042329619L, -27273042329619L, 1L, false),
				new GuideFormula("q9", (byte)0, -27273042329615L, -27273042329615L, 1L, false),
				new GuideFormula("q10", (byte)1, -27273042329620L, 0L, -27273042329621L, false),
				new GuideFormula("q11", (byte)14, -27273042329622L, 0L, 0L, false),
				new GuideFormula("idx", (byte)0, -27273042329623L, -27273042329602L, -27273042329619L, false),
				new GuideFormula("maxAdj3", (byte)0, 100000L, -27273042329624L, -27273042329604L, false),
				new GuideFormula("a3", (byte)11, 0L, 27273042316903L, -27273042329625L, false),
				new GuideFormula("ah", (byte)0, -27273042329604L, -27273042329626L, 100000L, false),
				new GuideFormula("y3", (byte)1, -27273042329618L, -27273042329615L, 0L, false),
				new GuideFormula("q2", (byte)0, -27273042329602L, -27273042329602L, 1L, false),
				new GuideFormula("q3", (byte)0, -27273042329627L, -27273042329627L, 1L, false),
				new GuideFormula("q4", (byte)1, -27273042329629L, 0L, -27273042329630L, false),
				new GuideFormula("q5", (byte)14, -27273042329631L, 0L, 0L, false),
				new GuideFormula("dy", (byte)0, -27273042329632L, -27273042329618L, -27273042329602L, false),
				new GuideFormula("y5", (byte)1, -27273042329618L, -27273042329633L, 0L, false),
				new GuideFormula("y7", (byte)1, -27273042329628L, -27273042329633L, 0L, false),
				new GuideFormula("q6", (byte)1, -27273042329616L, 0L, -27273042329615L, false),
				new GuideFormula("dh", (byte)0, -27273042329636L, 1L, 2L, false),
				new GuideFormula("y4", (byte)1, -27273042329634L, 0L, -27273042329637L, false),
				new GuideFormula("y8", (byte)1, -27273042329635L, -27273042329637L, 0L, false),
				new GuideFormula("aw2", (byte)0, -27273042329616L, 1L, 2L, false),
				new GuideFormula("y6", (byte)1, -27273042329611L, 0L, -27273042329640L, false),
				new GuideFormula("x1", (byte)1, -27273042329608L, -27273042329627L, 0L, false),
				new GuideFormula("swAng", (byte)5, -27273042329627L, -27273042329633L, 0L, false),
				new GuideFormula("mswAng", (byte)1, 0L, 0L, -27273042329643L, false),
				new GuideFormula("ix", (byte)1, -27273042329608L, -27273042329624L, 0L, false),
				new GuideFormula("iy", (byte)2, -27273042329618L, -27273042329628L, 2L, false),
				new GuideFormula("q12", (byte)0, -27273042329615L, 1L, 2L, false),
				new GuideFormula("dang2", (byte)5, -27273042329624L, -27273042329647L, 0L, false),
				new GuideFormula("swAng2", (byte)1, -27273042329648L, 0L, -27273042329643L, false),
				new GuideFormula("swAng3", (byte)1, -27273042329643L, -27273042329648L, 0L, false),
				new GuideFormula("stAng3", (byte)1, 0L, 0L, -27273042329648L, false),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd3", (byte)0, -27273042329601L, 1L, 3L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329608L, -27273042329647L, -27273042329653L),
				new GeometryHandle(-27273042329642L, -27273042329638L, -27273042329653L),
				new GeometryHandle(-27273042329608L, -27273042329641L, -27273042329654L),
				new GeometryHandle(-27273042329642L, -27273042329639L, -27273042329655L),
				new GeometryHandle(-27273042329610L, -27273042329646L, 0L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, -27273042329613L, -27273042329642L, -27273042329634L),
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, -27273042329612L, -27273042329610L, -27273042329638L),
				new GeometryPathRect(false, 27273042316903L, 0L, -27273042329625L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329642L, -27273042329611L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 3, 3, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329641L, -27273042329642L, -27273042329638L, -27273042329642L, -27273042329634L,
						-27273042329602L, -27273042329618L, -27273042329643L, -27273042329649L, -27273042329602L, -27273042329618L,
						-27273042329651L, -27273042329650L, -27273042329642L, -27273042329639L
					},
					0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 3, 2, 3, 0 },
					new long[]
					{
						-27273042329610L, -27273042329628L, -27273042329602L, -27273042329618L, 0L, -5400000L,
						-27273042329608L, -27273042329609L, -27273042329602L, -27273042329618L, -27273042329656L, -27273042329655L
					},
					0L, 0L, (byte)5, false, false),
				new GeometryPath2(new byte[] { 1, 3, 2, 3, 2, 3, 2, 2, 2, 2, 3 },
					new long[]
					{
						-27273042329610L, -27273042329628L, -27273042329602L, -27273042329618L, 0L, -5400000L,
						-27273042329608L, -27273042329609L, -27273042329602L, -27273042329618L, -27273042329656L, -27273042329655L,
						-27273042329610L, -27273042329628L, -27273042329602L, -27273042329618L, 0L, -27273042329643L,
						-27273042329642L, -27273042329639L, -27273042329608L, -27273042329641L, -27273042329642L, -27273042329638L,
						-27273042329642L, -27273042329634L, -27273042329602L, -27273042329618L, -27273042329643L, -27273042329649L
					},
					0L, 0L, (byte)0, true, false)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createCurvedDownArrow()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 25000L),
				new AdjustmentValue("adj2", 50000L),
				new AdjustmentValue("adj3", 25000L)
			},
			new GuideFormula[]
			{
				new GuideFormula("maxAdj2", (byte)0, 50000L, -27273042329602L, -27273042329604L, false),
				new GuideFormula("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false),
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, 100000L, false),
				new GuideFormula("th", (byte)0, -27273042329604L, -27273042329614L, 100000L, false),
				new GuideFormula("aw", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
				new GuideFormula("q1", (byte)2, -27273042329615L, -27273042329616L, 4L, false),
				new GuideFormula("wR", (byte)1, -27273042329653L, 0L, -27273042329617L, false),
				new GuideFormula("q7", (byte)0, -27273042329618L, 2L, 1L, false),
				new GuideFormula("q8", (byte)0, -27273042329619L, -27273042329619L, 1L, false),
				new GuideFormula("q9", (byte)0, -27273042329615L, -27273042329615L, 1L, false),
				new GuideFormula("q10", (byte)1, -27273042329620L, 0L, -27273042329621L, false),
				new GuideFormula("q11", (byte)14, -27273042329622L, 0L, 0L, false),
				new GuideFormula("idy", (byte)0, -27273042329623L, -27273042329603L, -27273042329619L, false),
				new GuideFormula("maxAdj3", (byte)0, 100000L, -27273042329624L, -27273042329604L, false),
				new GuideFormula("a3", (byte)11, 0L, 27273042316903L, -27273042329625L, false),
				new GuideFormula("ah", (byte)0, -27273042329604L, -27273042329626L, 100000L, false),
				new GuideFormula("x3", (byte)1, -27273042329618L, -27273042329615L, 0L, false),
				new GuideFormula("q2", (byte)0, -27273042329603L, -27273042329603L, 1L, false),
				new GuideFormula("q3", (byte)0, -27273042329627L, -27273042329627L, 1L, false),
				new GuideFormula("q4", (byte)1, -27273042329629L, 0L, -27273042329630L, false),
				new GuideFormula("q5", (byte)14, -27273042329631L, 0L, 0L, false),
				new GuideFormula("dx", (byte)0, -27273042329632L, -27273042329618L, -27273042329603L, false),
				new GuideFormula("x5", (byte)1, -27273042329618L, -27273042329633L, 0L, false),
				new GuideFormula("x7", (byte)1, -27273042329628L, -27273042329633L, 0L, false),
				new GuideFormula("q6", (byte)1, -27273042329616L, 0L, -27273042329615L, false),
				new GuideFormula("dh", (byte)0, -27273042329636L, 1L, 2L, false),
				new GuideFormula("x4", (byte)1, -27273042329634L, 0L, -27273042329637L, false),
				new GuideFormula("x8", (byte)1, -27273042329635L, -27273042329637L, 0L, false),
				new GuideFormula("aw2", (byte)0, -27273042329616L, 1L, 2L, false),
				new GuideFormula("x6", (byte)1, -27273042329610L, 0L, -27273042329640L, false),
				new GuideFormula("y1", (byte)1, -27273042329611L, 0L, -27273042329627L, false),
				new GuideFormula("swAng", (byte)5, -27273042329627L, -27273042329633L, 0L, false),
				new GuideFormula("mswAng", (byte)1, 0L, 0L, -27273042329643L, false),
				new GuideFormula("iy", (byte)1, -27273042329611L, 0L, -27273042329624L, false),
				new GuideFormula("ix", (byte)2, -27273042329618L, -27273042329628L, 2L, false),
				new GuideFormula("q12", (byte)0, -27273042329615L, 1L, 2L, false),
				new GuideFormula("dang2", (byte)5, -27273042329624L, -27273042329647L, 0L, false),
				new GuideFormula("stAng", (byte)1, -27273042329654L, -27273042329643L, 0L, false),
				new GuideFormula("stAng2", (byte)1, -27273042329654L, 0L, -27273042329648L, false),
				new GuideFormula("swAng2", (byte)1, -27273042329648L, 0L, -27273042329655L, false),
				new GuideFormula("swAng3", (byte)1, -27273042329655L, -27273042329648L, 0L, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329646L, -27273042329609L, -27273042329654L),
				new GeometryHandle(-27273042329647L, -27273042329611L, -27273042329655L),
				new GeometryHandle(-27273042329638L, -27273042329642L, -27273042329655L),
				new GeometryHandle(-27273042329641L, -27273042329611L, -27273042329655L),
				new GeometryHandle(-27273042329639L, -27273042329642L, 0L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316901L, 0L, 27273042316902L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329635L, -27273042329642L),
				new GeometryPathRect(false, 27273042316902L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329638L, -27273042329611L),
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, 0L, -27273042329625L, -27273042329610L, -27273042329642L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 3, 2, 3, 2, 0 },
					new long[]
					{
						-27273042329641L, -27273042329611L, -27273042329638L, -27273042329642L, -27273042329634L, -27273042329642L,
						-27273042329618L, -27273042329603L, -27273042329649L, -27273042329644L, -27273042329628L, -27273042329609L,
						-27273042329618L, -27273042329603L, -27273042329654L, -27273042329643L, -27273042329639L, -27273042329642L
					},
					0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 3, 2, 3, 0 },
					new long[]
					{
						-27273042329646L, -27273042329645L, -27273042329618L, -27273042329603L, -27273042329650L, -27273042329651L,
						-27273042329608L, -27273042329611L, -27273042329618L, -27273042329603L, -27273042329656L, -27273042329652L
					},
					0L, 0L, (byte)5, false, false),
				new GeometryPath2(new byte[] { 1, 3, 2, 3, 2, 3, 2, 2, 2, 2, 3 },
					new long[]
					{
						-27273042329646L, -27273042329645L, -27273042329618L, -27273042329603L, -27273042329650L, -27273042329651L,
						-27273042329608L, -27273042329611L, -27273042329618L, -27273042329603L, -27273042329656L, -27273042329655L,
						-27273042329628L, -27273042329609L, -27273042329618L, -27273042329603L, -27273042329654L, -27273042329643L,
						-27273042329639L, -27273042329642L, -27273042329641L, -27273042329611L, -27273042329638L, -27273042329642L,
						-27273042329634L, -27273042329642L, -27273042329618L, -27273042329603L, -27273042329649L, -27273042329644L
					},
					0L, 0L, (byte)0, true, false)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createSun()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj", 25000L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a", (byte)11, 12500L, 27273042316901L, 46875L, false),
				new GuideFormula("g0", (byte)1, 50000L, 0L, -27273042329612L, false),
				new GuideFormula("g1", (byte)0, -27273042329613L, 30274L, 32768L, false),
				new GuideFormula("g2", (byte)0, -27273042329613L, 12540L, 32768L, false),
				new GuideFormula("g3", (byte)1, -27273042329614L, 50000L, 0L, false),
				new GuideFormula("g4", (byte)1, -27273042329615L, 50000L, 0L, false),
				new GuideFormula("g5", (byte)1, 50000L, 0L, -27273042329614L, false),
				new GuideFormula("g6", (byte)1, 50000L, 0L, -27273042329615L, false),
				new GuideFormula("g7", (byte)0, -27273042329613L, 23170L, 32768L, false),
				new GuideFormula("g8", (byte)1, 50000L, -27273042329620L, 0L, false),
				new GuideFormula("g9", (byte)1, 50000L, 0L, -27273042329620L, false),
				new GuideFormula("g10", (byte)0, -27273042329618L, 3L, 4L, false),
				new GuideFormula("g11", (byte)0, -27273042329619L, 3L, 4L, false),
				new GuideFormula("g12", (byte)1, -27273042329623L, 3662L, 0L, false),
				new GuideFormula("g13", (byte)1, -27273042329624L, 3662L, 0L, false),
				new GuideFormula("g14", (byte)1, -27273042329624L, 12500L, 0L, false),
				new GuideFormula("g15", (byte)1, 100000L, 0L, -27273042329623L, false),
				new GuideFormula("g16", (byte)1, 100000L, 0L, -27273042329625L, false),
				new GuideFormula("g17", (byte)1, 100000L, 0L, -27273042329626L, false),
				new GuideFormula("g18", (byte)1, 100000L, 0L, -27273042329627L, false),
				new GuideFormula("ox1", (byte)0, -27273042329602L, 18436L, 21600L, false),
				new GuideFormula("oy1", (byte)0, -27273042329603L, 3163L, 21600L, false),
				new GuideFormula("ox2", (byte)0, -27273042329602L, 3163L, 21600L, false),
				new GuideFormula("oy2", (byte)0, -27273042329603L, 18436L, 21600L, false),
				new GuideFormula("x8", (byte)0, -27273042329602L, -27273042329621L, 100000L, false),
				new GuideFormula("x9", (byte)0, -27273042329602L, -27273042329622L, 100000L, false),
				new GuideFormula("x10", (byte)0, -27273042329602L, -27273042329623L, 100000L, false),
				new GuideFormula("x12", (byte)0, -27273042329602L, -27273042329625L, 100000L, false),
				new GuideFormula("x13", (byte)0, -27273042329602L, -27273042329626L, 100000L, false),
				new GuideFormula("x14", (byte)0, -27273042329602L, -27273042329627L, 100000L, false),
				new GuideFormula("x15", (byte)0, -27273042329602L, -27273042329628L, 100000L, false),
				new GuideFormula("x16", (byte)0, -27273042329602L, -27273042329629L, 100000L, false),
				new GuideFormula("x17", (byte)0, -27273042329602L, -27273042329630L, 100000L, false),
				new GuideFormula("x18", (byte)0, -27273042329602L, -27273042329631L, 100000L, false),
				new GuideFormula("x19", (byte)0, -27273042329602L, -27273042329612L, 100000L, false),
				new GuideFormula("wR", (byte)0, -27273042329602L, -27273042329613L, 100000L, false),
				new GuideFormula("hR", (byte)0, -27273042329603L, -27273042329613L, 100000L, false),
				new GuideFormula("y8", (byte)0, -27273042329603L, -27273042329621L, 100000L, false),
				new GuideFormula("y9", (byte)0, -27273042329603L, -27273042329622L, 100000L, false),
				new GuideFormula("y10", (byte)0, -27273042329603L, -27273042329623L, 100000L, false),
				new GuideFormula("y12", (byte)0, -27273042329603L, -27273042329625L, 100000L, false),
				new GuideFormula("y13", (byte)0, -27273042329603L, -27273042329626L, 100000L, false),
				new GuideFormula("y14", (byte)0, -27273042329603L, -27273042329627L, 100000L, false),
				new GuideFormula("y15", (byte)0, -27273042329603L, -27273042329628L, 100000L, false),
				new GuideFormula("y16", (byte)0, -27273042329603L, -27273042329629L, 100000L, false),
				new GuideFormula("y17", (byte)0, -27273042329603L, -27273042329630L, 100000L, false),
				new GuideFormula("y18", (byte)0, -27273042329603L, -27273042329631L, 100000L, false),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329659L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329660L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329661L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316901L, 12500L, 46875L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329646L, -27273042329607L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 0, 1, 2, 2, 0, 1, 2, 2, 0, 1, 2, 2, 0, 1, 2, 2, 0, 1, 2, 2, 0, 1, 2, 2, 0, 1, 2, 2, 0, 1, 3, 0 },
					new long[]
					{
						-27273042329610L, -27273042329607L, -27273042329642L, -27273042329658L, -27273042329642L, -27273042329654L,
						-27273042329632L, -27273042329633L, -27273042329643L, -27273042329653L, -27273042329644L, -27273042329652L,
						-27273042329606L, -27273042329609L, -27273042329645L, -27273042329651L, -27273042329641L, -27273042329651L,
						-27273042329634L, -27273042329633L, -27273042329640L, -27273042329652L, -27273042329639L, -27273042329653L,
						-27273042329608L, -27273042329607L, -27273042329638L, -27273042329654L, -27273042329638L, -27273042329658L,
						-27273042329634L, -27273042329635L, -27273042329639L, -27273042329657L, -27273042329640L, -27273042329656L,
						-27273042329606L, -27273042329611L, -27273042329641L, -27273042329655L, -27273042329645L, -27273042329655L,
						-27273042329632L, -27273042329635L, -27273042329644L, -27273042329656L, -27273042329643L, -27273042329657L,
						-27273042329646L, -27273042329607L, -27273042329647L, -27273042329648L, -27273042329660L, 21600000L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329637L, -27273042329650L),
			new LongPair2(-27273042329636L, -27273042329649L));
	}

	private static Geometry2DPPTXUnsupportedProps createSmileyFace()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj", 4653L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a", (byte)11, -4653L, 27273042316901L, 4653L, false),
				new GuideFormula("x1", (byte)0, -27273042329602L, 4969L, 21699L, false),
				new GuideFormula("x2", (byte)0, -27273042329602L, 6215L, 21600L, false),
				new GuideFormula("x3", (byte)0, -27273042329602L, 13135L, 21600L, false),
				new GuideFormula("x4", (byte)0, -27273042329602L, 16640L, 21600L, false),
				new GuideFormula("y1", (byte)0, -27273042329603L, 7570L, 21600L, false),
				new GuideFormula("y3", (byte)0, -27273042329603L, 16515L, 21600L, false),
				new GuideFormula("dy2", (byte)0, -27273042329603L, -27273042329612L, 100000L, false),
				new GuideFormula("y2", (byte)1, -27273042329618L, 0L, -27273042329619L, false),
				new GuideFormula("y4", (byte)1, -27273042329618L, -27273042329619L, 0L, false),
				new GuideFormula("dy3", (byte)0, -27273042329603L, -27273042329612L, 50000L, false),
				new GuideFormula("y5", (byte)1, -27273042329621L, -27273042329622L, 0L, false),
				new GuideFormula("idx", (byte)7, -27273042329632L, 2700000L, 0L, false),
				new GuideFormula("idy", (byte)13, -27273042329633L, 2700000L, 0L, false),
				new GuideFormula("il", (byte)1, -27273042329606L, 0L, -27273042329624L, false),
				new GuideFormula("ir", (byte)1, -27273042329606L, -27273042329624L, 0L, false),
				new GuideFormula("it", (byte)1, -27273042329607L, 0L, -27273042329625L, false),
				new GuideFormula("ib", (byte)1, -27273042329607L, -27273042329625L, 0L, false),
				new GuideFormula("wR", (byte)0, -27273042329602L, 1125L, 21600L, false),
				new GuideFormula("hR", (byte)0, -27273042329603L, 1125L, 21600L, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329634L),
				new GeometryHandle(-27273042329626L, -27273042329628L, -27273042329634L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329635L),
				new GeometryHandle(-27273042329626L, -27273042329629L, -27273042329636L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329636L),
				new GeometryHandle(-27273042329627L, -27273042329629L, -27273042329636L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329627L, -27273042329628L, -27273042329634L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, -4653L, 4653L, -27273042329606L, -27273042329621L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 3, 0 },
					new long[]
					{
						-27273042329608L, -27273042329607L, -27273042329632L, -27273042329633L, -27273042329635L, 21600000L
					},
					0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 3, 1, 3 },
					new long[]
					{
						-27273042329614L, -27273042329617L, -27273042329630L, -27273042329631L, -27273042329635L, 21600000L,
						-27273042329615L, -27273042329617L, -27273042329630L, -27273042329631L, -27273042329635L, 21600000L
					},
					0L, 0L, (byte)5, true, false),
				new GeometryPath2(new byte[] { 1, 4 },
					new long[]
					{
						-27273042329613L, -27273042329620L, -27273042329606L, -27273042329623L, -27273042329616L, -27273042329620L
					},
					0L, 0L, (byte)0, true, false),
				new GeometryPath2(new byte[] { 1, 3, 0 },
					new long[]
					{
						-27273042329608L, -27273042329607L, -27273042329632L, -27273042329633L, -27273042329635L, 21600000L
					},
					0L, 0L, (byte)0, true, true)
			},
			new LongPair2(-27273042329626L, -27273042329628L),
			new LongPair2(-27273042329627L, -27273042329629L));
	}

	private static Geometry2DPPTXUnsupportedProps createIrregularSeal1()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
			new GuideFormula[]
			{
				new GuideFormula("x5", (byte)0, -27273042329602L, 4627L, 21600L, false),
				new GuideFormula("x12", (byte)0, -27273042329602L, 8485L, 21600L, false),
				new GuideFormula("x21", (byte)0, -27273042329602L, 16702L, 21600L, false),
				new GuideFormula("x24", (byte)0, -27273042329602L, 14522L, 21600L, false),
				new GuideFormula("y3", (byte)0, -27273042329603L, 6320L, 21600L, false),
				new GuideFormula("y6", (byte)0, -27273042329603L, 8615L, 21600L, false),
				new GuideFormula("y9", (byte)0, -27273042329603L, 13937L, 21600L, false),
				new GuideFormula("y18", (byte)0, -27273042329603L, 13290L, 21600L, false),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329615L, -27273042329609L, -27273042329620L),
				new GeometryHandle(-27273042329608L, -27273042329617L, -27273042329621L),
				new GeometryHandle(-27273042329613L, -27273042329611L, -27273042329622L),
				new GeometryHandle(-27273042329610L, -27273042329619L, 0L)
			},
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
					new long[]
					{
						10800L, 5800L, 14522L, 0L, 14155L, 5325L,
						18380L, 4457L, 16702L, 7315L, 21097L, 8137L,
						17607L, 10475L, 21600L, 13290L, 16837L, 12942L,
						18145L, 18095L, 14020L, 14457L, 13247L, 19737L,
						10532L, 14935L, 8485L, 21600L, 7715L, 15627L,
						4762L, 17617L, 5667L, 13937L, 135L, 14587L,
						3722L, 11775L, 0L, 8615L, 4627L, 7617L,
						370L, 2295L, 7312L, 6320L, 8352L, 2295L
					},
					21600L, 21600L, (byte)1, true, true)
			},
			new LongPair2(-27273042329612L, -27273042329616L),
			new LongPair2(-27273042329614L, -27273042329618L));
	}

	private static Geometry2DPPTXUnsupportedProps createIrregularSeal2()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
			new GuideFormula[]
			{
				new GuideFormula("x2", (byte)0, -27273042329602L, 9722L, 21600L, false),
				new GuideFormula("x5", (byte)0, -27273042329602L, 5372L, 21600L, false),
				new GuideFormula("x16", (byte)0, -27273042329602L, 11612L, 21600L, false),
				new GuideFormula("x19", (byte)0, -27273042329602L, 14640L, 21600L, false),
				new GuideFormula("y2", (byte)0, -27273042329603L, 1887L, 21600L, false),
				new GuideFormula("y3", (byte)0, -27273042329603L, 6382L, 21600L, false),
				new GuideFormula("y8", (byte)0, -27273042329603L, 12877L, 21600L, false),
				new GuideFormula("y14", (byte)0, -27273042329603L, 19712L, 21600L, false),
				new GuideFormula("y16", (byte)0, -27273042329603L, 18842L, 21600L, false),
				new GuideFormula("y17", (byte)0, -27273042329603L, 15935L, 21600L, false),
				new GuideFormula("y24", (byte)0, -27273042329603L, 6645L, 21600L, false),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329612L, -27273042329616L, -27273042329623L),
				new GeometryHandle(-27273042329608L, -27273042329618L, -27273042329624L),
				new GeometryHandle(-27273042329614L, -27273042329620L, -27273042329625L),
				new GeometryHandle(-27273042329610L, -27273042329622L, 0L)
			},
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
					new long[]
					{
						11462L, 4342L, 14790L, 0L, 14525L, 5777L,
						18007L, 3172L, 16380L, 6532L, 21600L, 6645L,
						16985L, 9402L, 18270L, 11290L, 16380L, 12310L,
						18877L, 15632L, 14640L, 14350L, 14942L, 17370L,
						12180L, 15935L, 11612L, 18842L, 9872L, 17370L,
						8700L, 19712L, 7527L, 18125L, 4917L, 21600L,
						4805L, 18240L, 1285L, 17825L, 3330L, 15370L,
						0L, 12877L, 3935L, 11592L, 1172L, 8270L,
						5372L, 7817L, 4502L, 3625L, 8550L, 6382L,
						9722L, 1887L
					},
					21600L, 21600L, (byte)1, true, true)
			},
			new LongPair2(-27273042329613L, -27273042329617L),
			new LongPair2(-27273042329615L, -27273042329621L));
	}

	private static Geometry2DPPTXUnsupportedProps createFoldedCorner()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj", 16667L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a", (byte)11, 0L, 27273042316901L, 50000L, false),
				new GuideFormula("dy2", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
				new GuideFormula("dy1", (byte)0, -27273042329613L, 1L, 5L, false),
				new GuideFormula("x1", (byte)1, -27273042329610L, 0L, -27273042329613L, false),
				new GuideFormula("x2", (byte)1, -27273042329615L, -27273042329614L, 0L, false),
				new GuideFormula("y2", (byte)1, -27273042329611L, 0L, -27273042329613L, false),
				new GuideFormula("y1", (byte)1, -27273042329617L, -27273042329614L, 0L, false),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329619L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329620L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329621L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329611L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329617L,
						-27273042329615L, -27273042329611L, -27273042329608L, -27273042329611L
					},
					0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 0 },
					new long[]
					{
						-27273042329615L, -27273042329611L, -27273042329616L, -27273042329618L, -27273042329610L, -27273042329617L
					},
					0L, 0L, (byte)5, false, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2 },
					new long[]
					{
						-27273042329615L, -27273042329611L, -27273042329616L, -27273042329618L, -27273042329610L, -27273042329617L,
						-27273042329615L, -27273042329611L, -27273042329608L, -27273042329611L, -27273042329608L, -27273042329609L,
						-27273042329610L, -27273042329609L, -27273042329610L, -27273042329617L
					},
					0L, 0L, (byte)0, true, false)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329617L));
	}

	private static Geometry2DPPTXUnsupportedProps createDiagStripe()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj", 50000L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a", (byte)11, 0L, 27273042316901L, 100000L, false),
				new GuideFormula("x2", (byte)0, -27273042329602L, -27273042329612L, 100000L, false),
				new GuideFormula("x1", (byte)0, -27273042329613L, 1L, 2L, false),
				new GuideFormula("x3", (byte)2, -27273042329613L, -27273042329610L, 2L, false),
				new GuideFormula("y2", (byte)0, -27273042329603L, -27273042329612L, 100000L, false),
				new GuideFormula("y1", (byte)0, -27273042329616L, 1L, 2L, false),
				new GuideFormula("y3", (byte)2, -27273042329616L, -27273042329611L, 2L, false),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329608L, -27273042329618L, -27273042329619L),
				new GeometryHandle(-27273042329614L, -27273042329617L, -27273042329619L),
				new GeometryHandle(-27273042329615L, -27273042329609L, -27273042329620L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 100000L, -27273042329608L, -27273042329616L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329616L, -27273042329613L, -27273042329609L, -27273042329610L, -27273042329609L,
						-27273042329608L, -27273042329611L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329615L, -27273042329618L));
	}

	private static Geometry2DPPTXUnsupportedProps createChord()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 2700000L),
				new AdjustmentValue("adj2", 16200000L)
			},
			new GuideFormula[]
			{
				new GuideFormula("stAng", (byte)11, 0L, 27273042316901L, 21599999L, false),
				new GuideFormula("enAng", (byte)11, 0L, 27273042316902L, 21599999L, false),
				new GuideFormula("sw1", (byte)1, -27273042329613L, 0L, -27273042329612L, false),
				new GuideFormula("sw2", (byte)1, -27273042329614L, 21600000L, 0L, false),
				new GuideFormula("swAng", (byte)3, -27273042329614L, -27273042329614L, -27273042329615L, false),
				new GuideFormula("wt1", (byte)13, -27273042329639L, -27273042329612L, 0L, false),
				new GuideFormula("ht1", (byte)7, -27273042329640L, -27273042329612L, 0L, false),
				new GuideFormula("dx1", (byte)6, -27273042329639L, -27273042329618L, -27273042329617L, false),
				new GuideFormula("dy1", (byte)12, -27273042329640L, -27273042329618L, -27273042329617L, false),
				new GuideFormula("wt2", (byte)13, -27273042329639L, -27273042329613L, 0L, false),
				new GuideFormula("ht2", (byte)7, -27273042329640L, -27273042329613L, 0L, false),
				new GuideFormula("dx2", (byte)6, -27273042329639L, -27273042329622L, -27273042329621L, false),
				new GuideFormula("dy2", (byte)12, -27273042329640L, -27273042329622L, -27273042329621L, false),
				new GuideFormula("x1", (byte)1, -27273042329606L, -27273042329619L, 0L, false),
				new GuideFormula("y1", (byte)1, -27273042329607L, -27273042329620L, 0L, false),
				new GuideFormula("x2", (byte)1, -27273042329606L, -27273042329623L, 0L, false),
				new GuideFormula("y2", (byte)1, -27273042329607L, -27273042329624L, 0L, false),
				new GuideFormula("x3", (byte)2, -27273042329625L, -27273042329627L, 2L, false),
				new GuideFormula("y3", (byte)2, -27273042329626L, -27273042329628L, 2L, false),
				new GuideFormula("midAng0", (byte)0, -27273042329616L, 1L, 2L, false),
				new GuideFormula("midAng", (byte)1, -27273042329612L, -27273042329631L, -27273042329641L, false),
				new GuideFormula("idx", (byte)7, -27273042329639L, 2700000L, 0L, false),
				new GuideFormula("idy", (byte)13, -27273042329640L, 2700000L, 0L, false),
				new GuideFormula("il", (byte)1, -27273042329606L, 0L, -27273042329633L, false),
				new GuideFormula("ir", (byte)1, -27273042329606L, -27273042329633L, 0L, false),
				new GuideFormula("it", (byte)1, -27273042329607L, 0L, -27273042329634L, false),
				new GuideFormula("ib", (byte)1, -27273042329607L, -27273042329634L, 0L, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329625L, -27273042329626L, -27273042329612L),
				new GeometryHandle(-27273042329627L, -27273042329628L, -27273042329613L),
				new GeometryHandle(-27273042329629L, -27273042329630L, -27273042329632L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 21599999L, -27273042329625L, -27273042329626L),
				new GeometryPathRect(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, 21599999L, -27273042329627L, -27273042329628L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 3, 0 },
					new long[]
					{
						-27273042329625L, -27273042329626L, -27273042329639L, -27273042329640L, -27273042329612L, -27273042329616L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329635L, -27273042329637L),
			new LongPair2(-27273042329636L, -27273042329638L));
	}

	private static Geometry2DPPTXUnsupportedProps createArc()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 16200000L),
				new AdjustmentValue("adj2", 0L)
			},
			new GuideFormula[]
			{
				new GuideFormula("stAng", (byte)11, 0L, 27273042316901L, 21599999L, false),
				new GuideFormula("enAng", (byte)11, 0L, 27273042316902L, 21599999L, false),
				new GuideFormula("sw11", (byte)1, -27273042329613L, 0L, -27273042329612L, false),
				new GuideFormula("sw12", (byte)1, -27273042329614L, 21600000L, 0L, false),
				new GuideFormula("swAng", (byte)3, -27273042329614L, -27273042329614L, -27273042329615L, false),
				new GuideFormula("wt1", (byte)13, -27273042329654L, -27273042329612L, 0L, false),
				new GuideFormula("ht1", (byte)7, -27273042329655L, -27273042329612L, 0L, false),
				new GuideFormula("dx1", (byte)6, -27273042329654L, -27273042329618L, -27273042329617L, false),
				new GuideFormula("dy1", (byte)12, -27273042329655L, -27273042329618L, -27273042329617L, false),
				new GuideFormula("wt2", (byte)13, -27273042329654L, -27273042329613L, 0L, false),
				new GuideFormula("ht2", (byte)7, -27273042329655L, -27273042329613L, 0L, false),
				new GuideFormula("dx2", (byte)6, -27273042329654L, -27273042329622L, -27273042329621L, false),
				new GuideFormula("dy2", (byte)12, -27273042329655L, -27273042329622L, -27273042329621L, false),
				new GuideFormula("x1", (byte)1, -27273042329606L, -27273042329619L, 0L, false),
				new GuideFormula("y1", (byte)1, -27273042329607L, -27273042329620L, 0L, false),
				new GuideFormula("x2", (byte)1, -27273042329606L, -27273042329623L, 0L, false),
				new GuideFormula("y2", (byte)1, -27273042329607L, -27273042329624L, 0L, false),
				new GuideFormula("sw0", (byte)1, 21600000L, 0L, -27273042329612L, false),
				new GuideFormula("da1", (byte)1, -27273042329616L, 0L, -27273042329629L, false),
				new GuideFormula("g1", (byte)8, -27273042329625L, -27273042329627L, 0L, false),
				new GuideFormula("ir", (byte)3, -27273042329630L, -27273042329610L, -27273042329631L, false),
				new GuideFormula("sw1", (byte)1, -27273042329656L, 0L, -27273042329612L, false),
				new GuideFormula("sw2", (byte)1, 27000000L, 0L, -27273042329612L, false),
				new GuideFormula("sw3", (byte)3, -27273042329633L, -27273042329633L, -27273042329634L, false),
				new GuideFormula("da2", (byte)1, -27273042329616L, 0L, -27273042329635L, false),
				new GuideFormula("g5", (byte)8, -27273042329626L, -27273042329628L, 0L, false),
				new GuideFormula("ib", (byte)3, -27273042329636L, -27273042329611L, -27273042329637L, false),
				new GuideFormula("sw4", (byte)1, -27273042329657L, 0L, -27273042329612L, false),
				new GuideFormula("sw5", (byte)1, 32400000L, 0L, -27273042329612L, false),
				new GuideFormula("sw6", (byte)3, -27273042329639L, -27273042329639L, -27273042329640L, false),
				new GuideFormula("da3", (byte)1, -27273042329616L, 0L, -27273042329641L, false),
				new GuideFormula("g9", (byte)9, -27273042329625L, -27273042329627L, 0L, false),
				new GuideFormula("il", (byte)3, -27273042329642L, -27273042329608L, -27273042329643L, false),
				new GuideFormula("sw7", (byte)1, -27273042329658L, 0L, -27273042329612L, false),
				new GuideFormula("sw8", (byte)1, 37800000L, 0L, -27273042329612L, false),
				new GuideFormula("sw9", (byte)3, -27273042329645L, -27273042329645L, -27273042329646L, false),
				new GuideFormula("da4", (byte)1, -27273042329616L, 0L, -27273042329647L, false),
				new GuideFormula("g13", (byte)9, -27273042329626L, -27273042329628L, 0L, false),
				new GuideFormula("it", (byte)3, -27273042329648L, -27273042329609L, -27273042329649L, false),
				new GuideFormula("cang1", (byte)1, -27273042329612L, 0L, -27273042329656L, false),
				new GuideFormula("cang2", (byte)1, -27273042329613L, -27273042329656L, 0L, false),
				new GuideFormula("cang3", (byte)2, -27273042329651L, -27273042329652L, 2L, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329625L, -27273042329626L, -27273042329651L),
				new GeometryHandle(-27273042329606L, -27273042329607L, -27273042329653L),
				new GeometryHandle(-27273042329627L, -27273042329628L, -27273042329652L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 21599999L, -27273042329625L, -27273042329626L),
				new GeometryPathRect(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, 21599999L, -27273042329627L, -27273042329628L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 3, 2, 0 },
					new long[]
					{
						-27273042329625L, -27273042329626L, -27273042329654L, -27273042329655L, -27273042329612L, -27273042329616L,
						-27273042329606L, -27273042329607L
					},
					0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 3 },
					new long[]
					{
						-27273042329625L, -27273042329626L, -27273042329654L, -27273042329655L, -27273042329612L, -27273042329616L
					},
					0L, 0L, (byte)0, true, true)
			},
			new LongPair2(-27273042329644L, -27273042329650L),
			new LongPair2(-27273042329632L, -27273042329638L));
	}

	private static Geometry2DPPTXUnsupportedProps createRightBracket()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj", 8333L)
			},
			new GuideFormula[]
			{
				new GuideFormula("maxAdj", (byte)0, 50000L, -27273042329603L, -27273042329604L, false),
				new GuideFormula("a", (byte)11, 0L, 27273042316901L, -27273042329612L, false),
				new GuideFormula("y1", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
				new GuideFormula("y2", (byte)1, -27273042329611L, 0L, -27273042329614L, false),
				new GuideFormula("dx1", (byte)7, -27273042329602L, 2700000L, 0L, false),
				new GuideFormula("dy1", (byte)13, -27273042329614L, 2700000L, 0L, false),
				new GuideFormula("ir", (byte)1, -27273042329608L, -27273042329616L, 0L, false),
				new GuideFormula("it", (byte)1, -27273042329614L, 0L, -27273042329617L, false),
				new GuideFormula("ib", (byte)1, -27273042329611L, -27273042329617L, -27273042329614L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329608L, -27273042329609L, -27273042329621L),
				new GeometryHandle(-27273042329608L, -27273042329611L, -27273042329622L),
				new GeometryHandle(-27273042329610L, -27273042329607L, -27273042329623L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, -27273042329612L, -27273042329610L, -27273042329614L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 3, 2, 3, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329602L, -27273042329614L, -27273042329622L, -27273042329621L,
						-27273042329610L, -27273042329615L, -27273042329602L, -27273042329614L, 0L, -27273042329621L
					},
					0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 3, 2, 3 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329602L, -27273042329614L, -27273042329622L, -27273042329621L,
						-27273042329610L, -27273042329615L, -27273042329602L, -27273042329614L, 0L, -27273042329621L
					},
					0L, 0L, (byte)0, true, true)
			},
			new LongPair2(-27273042329608L, -27273042329619L),
			new LongPair2(-27273042329618L, -27273042329620L));
	}

	private static Geometry2DPPTXUnsupportedProps createRightBrace()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 8333L),
				new AdjustmentValue("adj2", 50000L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a2", (byte)11, 0L, 27273042316902L, 100000L, false),
				new GuideFormula("q1", (byte)1, 100000L, 0L, -27273042329612L, false),
				new GuideFormula("q2", (byte)9, -27273042329613L, -27273042329612L, 0L, false),
				new GuideFormula("q3", (byte)0, -27273042329614L, 1L, 2L, false),
				new GuideFormula("maxAdj1", (byte)0, -27273042329615L, -27273042329603L, -27273042329604L, false),
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, -27273042329616L, false),
				new GuideFormula("y1", (byte)0, -27273042329604L, -27273042329617L, 100000L, false),
				new GuideFormula("y3", (byte)0, -27273042329603L, -27273042329612L, 100000L, false),
				new GuideFormula("y2", (byte)1, -27273042329619L, 0L, -27273042329618L, false),
				new GuideFormula("y4", (byte)1, -27273042329611L, 0L, -27273042329618L, false),
				new GuideFormula("dx1", (byte)7, -27273042329627L, 2700000L, 0L, false),
				new GuideFormula("dy1", (byte)13, -27273042329618L, 2700000L, 0L, false),
				new GuideFormula("ir", (byte)1, -27273042329608L, -27273042329622L, 0L, false),
				new GuideFormula("it", (byte)1, -27273042329618L, 0L, -27273042329623L, false),
				new GuideFormula("ib", (byte)1, -27273042329611L, -27273042329623L, -27273042329618L, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329608L, -27273042329609L, -27273042329628L),
				new GeometryHandle(-27273042329610L, -27273042329619L, -27273042329629L),
				new GeometryHandle(-27273042329608L, -27273042329611L, -27273042329630L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, -27273042329616L, -27273042329606L, -27273042329618L),
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, 100000L, -27273042329610L, -27273042329619L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 3, 2, 3, 3, 2, 3, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329627L, -27273042329618L, -27273042329630L, -27273042329628L,
						-27273042329606L, -27273042329620L, -27273042329627L, -27273042329618L, -27273042329629L, -5400000L,
						-27273042329627L, -27273042329618L, -27273042329630L, -5400000L, -27273042329606L, -27273042329621L,
						-27273042329627L, -27273042329618L, 0L, -27273042329628L
					},
					0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 3, 2, 3, 3, 2, 3 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329627L, -27273042329618L, -27273042329630L, -27273042329628L,
						-27273042329606L, -27273042329620L, -27273042329627L, -27273042329618L, -27273042329629L, -5400000L,
						-27273042329627L, -27273042329618L, -27273042329630L, -5400000L, -27273042329606L, -27273042329621L,
						-27273042329627L, -27273042329618L, 0L, -27273042329628L
					},
					0L, 0L, (byte)0, true, true)
			},
			new LongPair2(-27273042329608L, -27273042329625L),
			new LongPair2(-27273042329624L, -27273042329626L));
	}

	private static Geometry2DPPTXUnsupportedProps createStraightConnector1()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
			new GuideFormula[0],
			null,
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329611L
					},
					0L, 0L, (byte)0, true, true)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createBentConnector2()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
			new GuideFormula[0],
			null,
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L
					},
					0L, 0L, (byte)0, true, true)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createBentConnector3()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 50000L)
			},
			new GuideFormula[]
			{
				new GuideFormula("x1", (byte)0, -27273042329602L, 27273042316901L, 100000L, false)
			},
			null,
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316901L, -2147483647L, 2147483647L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329612L, -27273042329607L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329612L, -27273042329609L, -27273042329612L, -27273042329611L,
						-27273042329610L, -27273042329611L
					},
					0L, 0L, (byte)0, true, true)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createBentConnector4()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 50000L),
				new AdjustmentValue("adj2", 50000L)
			},
			new GuideFormula[]
			{
				new GuideFormula("x1", (byte)0, -27273042329602L, 27273042316901L, 100000L, false),
				new GuideFormula("x2", (byte)2, -27273042329612L, -27273042329610L, 2L, false),
				new GuideFormula("y2", (byte)0, -27273042329603L, 27273042316902L, 100000L, false),
				new GuideFormula("y1", (byte)2, -27273042329609L, -27273042329614L, 2L, false)
			},
			null,
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316901L, -2147483647L, 2147483647L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329612L, -27273042329615L),
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, -2147483647L, 2147483647L, -27273042329613L, -27273042329614L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329612L, -27273042329609L, -27273042329612L, -27273042329614L,
						-27273042329610L, -27273042329614L, -27273042329610L, -27273042329611L
					},
					0L, 0L, (byte)0, true, true)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createCurvedConnector5()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 50000L),
				new AdjustmentValue("adj2", 50000L),
				new AdjustmentValue("adj3", 50000L)
			},
			new GuideFormula[]
			{
				new GuideFormula("x3", (byte)0, -27273042329602L, 27273042316901L, 100000L, false),
				new GuideFormula("x6", (byte)0, -27273042329602L, 27273042316903L, 100000L, false),
				new GuideFormula("x1", (byte)2, -27273042329612L, -27273042329613L, 2L, false),
				new GuideFormula("x2", (byte)2, -27273042329608L, -27273042329612L, 2L, false),
				new GuideFormula("x4", (byte)2, -27273042329612L, -27273042329614L, 2L, false),
				new GuideFormula("x5", (byte)2, -27273042329613L, -27273042329614L, 2L, false),
				new GuideFormula("x7", (byte)2, -27273042329613L, -27273042329610L, 2L, false),
				new GuideFormula("y4", (byte)0, -27273042329603L, 27273042316902L, 100000L, false),
				new GuideFormula("y1", (byte)2, -27273042329609L, -27273042329619L, 2L, false),
				new GuideFormula("y2", (byte)2, -27273042329609L, -27273042329620L, 2L, false),
				new GuideFormula("y3", (byte)2, -27273042329620L, -27273042329619L, 2L, false),
				new GuideFormula("y5", (byte)2, -27273042329611L, -27273042329619L, 2L, false),
				new GuideFormula("y6", (byte)2, -27273042329623L, -27273042329619L, 2L, false),
				new GuideFormula("y7", (byte)2, -27273042329623L, -27273042329611L, 2L, false)
			},
			null,
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316901L, -2147483647L, 2147483647L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329612L, -27273042329620L),
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, -2147483647L, 2147483647L, -27273042329614L, -27273042329619L),
				new GeometryPathRect(false, 27273042316903L, -2147483647L, 2147483647L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329623L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 5, 5, 5, 5 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329615L, -27273042329609L, -27273042329612L, -27273042329621L,
						-27273042329612L, -27273042329620L, -27273042329612L, -27273042329622L, -27273042329616L, -27273042329619L,
						-27273042329614L, -27273042329619L, -27273042329617L, -27273042329619L, -27273042329613L, -27273042329624L,
						-27273042329613L, -27273042329623L, -27273042329613L, -27273042329625L, -27273042329618L, -27273042329611L,
						-27273042329610L, -27273042329611L
					},
					0L, 0L, (byte)0, true, true)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createCallout1()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 18750L),
				new AdjustmentValue("adj2", -8333L),
				new AdjustmentValue("adj3", 112500L),
				new AdjustmentValue("adj4", -38333L)
			},
			new GuideFormula[]
			{
				new GuideFormula("y1", (byte)0, -27273042329603L, 27273042316901L, 100000L, false),
				new GuideFormula("x1", (byte)0, -27273042329602L, 27273042316902L, 100000L, false),
				new GuideFormula("y2", (byte)0, -27273042329603L, 27273042316903L, 100000L, false),
				new GuideFormula("x2", (byte)0, -27273042329602L, 27273042316904L, 100000L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329616L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329617L),
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329618L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L, -27273042329612L),
				new GeometryPathRect(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L,
						-27273042329608L, -27273042329611L
					},
					0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 2 },
					new long[]
					{
						-27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L
					},
					0L, 0L, (byte)0, true, false)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createCallout2()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 18750L),
				new AdjustmentValue("adj2", -8333L),
				new AdjustmentValue("adj3", 18750L),
				new AdjustmentValue("adj4", -16667L),
				new AdjustmentValue("adj5", 112500L),
				new AdjustmentValue("adj6", -46667L)
			},
			new GuideFormula[]
			{
				new GuideFormula("y1", (byte)0, -27273042329603L, 27273042316901L, 100000L, false),
				new GuideFormula("x1", (byte)0, -27273042329602L, 27273042316902L, 100000L, false),
				new GuideFormula("y2", (byte)0, -27273042329603L, 27273042316903L, 100000L, false),
				new GuideFormula("x2", (byte)0, -27273042329602L, 27273042316904L, 100000L, false),
				new GuideFormula("y3", (byte)0, -27273042329603L, 27273042316905L, 100000L, false),
				new GuideFormula("x3", (byte)0, -27273042329602L, 27273042316906L, 100000L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329618L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329619L),
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329620L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L, -27273042329612L),
				new GeometryPathRect(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L),
				new GeometryPathRect(false, 27273042316906L, -2147483647L, 2147483647L, 27273042316905L, -2147483647L, 2147483647L, -27273042329617L, -27273042329616L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L,
						-27273042329608L, -27273042329611L
					},
					0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 2, 2 },
					new long[]
					{
						-27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L, -27273042329617L, -27273042329616L
					},
					0L, 0L, (byte)0, true, false)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createAccentCallout2()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 18750L),
				new AdjustmentValue("adj2", -8333L),
				new AdjustmentValue("adj3", 18750L),
				new AdjustmentValue("adj4", -16667L),
				new AdjustmentValue("adj5", 112500L),
				new AdjustmentValue("adj6", -46667L)
			},
			new GuideFormula[]
			{
				new GuideFormula("y1", (byte)0, -27273042329603L, 27273042316901L, 100000L, false),
				new GuideFormula("x1", (byte)0, -27273042329602L, 27273042316902L, 100000L, false),
				new GuideFormula("y2", (byte)0, -27273042329603L, 27273042316903L, 100000L, false),
				new GuideFormula("x2", (byte)0, -27273042329602L, 27273042316904L, 100000L, false),
				new GuideFormula("y3", (byte)0, -27273042329603L, 27273042316905L, 100000L, false),
				new GuideFormula("x3", (byte)0, -27273042329602L, 27273042316906L, 100000L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329618L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329619L),
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329620L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L, -27273042329612L),
				new GeometryPathRect(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L),
				new GeometryPathRect(false, 27273042316906L, -2147483647L, 2147483647L, 27273042316905L, -2147483647L, 2147483647L, -27273042329617L, -27273042329616L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L,
						-27273042329608L, -27273042329611L
					},
					0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 2, 0 },
					new long[]
					{
						-27273042329613L, -27273042329609L, -27273042329613L, -27273042329611L
					},
					0L, 0L, (byte)0, true, false),
				new GeometryPath2(new byte[] { 1, 2, 2 },
					new long[]
					{
						-27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L, -27273042329617L, -27273042329616L
					},
					0L, 0L, (byte)0, true, false)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createBorderCallout1()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 18750L),
				new AdjustmentValue("adj2", -8333L),
				new AdjustmentValue("adj3", 112500L),
				new AdjustmentValue("adj4", -38333L)
			},
			new GuideFormula[]
			{
				new GuideFormula("y1", (byte)0, -27273042329603L, 27273042316901L, 100000L, false),
				new GuideFormula("x1", (byte)0, -27273042329602L, 27273042316902L, 100000L, false),
				new GuideFormula("y2", (byte)0, -27273042329603L, 27273042316903L, 100000L, false),
				new GuideFormula("x2", (byte)0, -27273042329602L, 27273042316904L, 100000L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329616L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329617L),
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329618L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L, -27273042329612L),
				new GeometryPathRect(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L,
						-27273042329608L, -27273042329611L
					},
					0L, 0L, (byte)1, true, false),
				new GeometryPath2(new byte[] { 1, 2 },
					new long[]
					{
						-27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L
					},
					0L, 0L, (byte)0, true, false)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createBorderCallout2()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 18750L),
				new AdjustmentValue("adj2", -8333L),
				new AdjustmentValue("adj3", 18750L),
				new AdjustmentValue("adj4", -16667L),
				new AdjustmentValue("adj5", 112500L),
				new AdjustmentValue("adj6", -46667L)
			},
			new GuideFormula[]
			{
				new GuideFormula("y1", (byte)0, -27273042329603L, 27273042316901L, 100000L, false),
				new GuideFormula("x1", (byte)0, -27273042329602L, 27273042316902L, 100000L, false),
				new GuideFormula("y2", (byte)0, -27273042329603L, 27273042316903L, 100000L, false),
				new GuideFormula("x2", (byte)0, -27273042329602L, 27273042316904L, 100000L, false),
				new GuideFormula("y3", (byte)0, -27273042329603L, 27273042316905L, 100000L, false),
				new GuideFormula("x3", (byte)0, -27273042329602L, 27273042316906L, 100000L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329618L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329619L),
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329620L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L, -27273042329612L),
				new GeometryPathRect(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L),
				new GeometryPathRect(false, 27273042316906L, -2147483647L, 2147483647L, 27273042316905L, -2147483647L, 2147483647L, -27273042329617L, -27273042329616L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L,
						-27273042329608L, -27273042329611L
					},
					0L, 0L, (byte)1, true, false),
				new GeometryPath2(new byte[] { 1, 2, 2 },
					new long[]
					{
						-27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L, -27273042329617L, -27273042329616L
					},
					0L, 0L, (byte)0, true, false)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createBorderCallout3()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 18750L),
				new AdjustmentValue("adj2", -8333L),
				new AdjustmentValue("adj3", 18750L),
				new AdjustmentValue("adj4", -16667L),
				new AdjustmentValue("adj5", 100000L),
				new AdjustmentValue("adj6", -16667L),
				new AdjustmentValue("adj7", 112963L),
				new AdjustmentValue("adj8", -8333L)
			},
			new GuideFormula[]
			{
				new GuideFormula("y1", (byte)0, -27273042329603L, 27273042316901L, 100000L, false),
				new GuideFormula("x1", (byte)0, -27273042329602L, 27273042316902L, 100000L, false),
				new GuideFormula("y2", (byte)0, -27273042329603L, 27273042316903L, 100000L, false),
				new GuideFormula("x2", (byte)0, -27273042329602L, 27273042316904L, 100000L, false),
				new GuideFormula("y3", (byte)0, -27273042329603L, 27273042316905L, 100000L, false),
				new GuideFormula("x3", (byte)0, -27273042329602L, 27273042316906L, 100000L, false),
				new GuideFormula("y4", (byte)0, -27273042329603L, 27273042316907L, 100000L, false),
				new GuideFormula("x4", (byte)0, -27273042329602L, 27273042316908L, 100000L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329620L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329621L),
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329622L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L, -27273042329612L),
				new GeometryPathRect(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L),
				new GeometryPathRect(false, 27273042316906L, -2147483647L, 2147483647L, 27273042316905L, -2147483647L, 2147483647L, -27273042329617L, -27273042329616L),
				new GeometryPathRect(false, 27273042316908L, -2147483647L, 2147483647L, 27273042316907L, -2147483647L, 2147483647L, -27273042329619L, -27273042329618L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L,
						-27273042329608L, -27273042329611L
					},
					0L, 0L, (byte)1, true, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 2 },
					new long[]
					{
						-27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L, -27273042329617L, -27273042329616L,
						-27273042329619L, -27273042329618L
					},
					0L, 0L, (byte)0, true, false)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createAccentBorderCallout2()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 18750L),
				new AdjustmentValue("adj2", -8333L),
				new AdjustmentValue("adj3", 18750L),
				new AdjustmentValue("adj4", -16667L),
				new AdjustmentValue("adj5", 112500L),
				new AdjustmentValue("adj6", -46667L)
			},
			new GuideFormula[]
			{
				new GuideFormula("y1", (byte)0, -27273042329603L, 27273042316901L, 100000L, false),
				new GuideFormula("x1", (byte)0, -27273042329602L, 27273042316902L, 100000L, false),
				new GuideFormula("y2", (byte)0, -27273042329603L, 27273042316903L, 100000L, false),
				new GuideFormula("x2", (byte)0, -27273042329602L, 27273042316904L, 100000L, false),
				new GuideFormula("y3", (byte)0, -27273042329603L, 27273042316905L, 100000L, false),
				new GuideFormula("x3", (byte)0, -27273042329602L, 27273042316906L, 100000L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329618L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329619L),
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329620L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L, -27273042329612L),
				new GeometryPathRect(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L),
				new GeometryPathRect(false, 27273042316906L, -2147483647L, 2147483647L, 27273042316905L, -2147483647L, 2147483647L, -27273042329617L, -27273042329616L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L,
						-27273042329608L, -27273042329611L
					},
					0L, 0L, (byte)1, true, false),
				new GeometryPath2(new byte[] { 1, 2, 0 },
					new long[]
					{
						-27273042329613L, -27273042329609L, -27273042329613L, -27273042329611L
					},
					0L, 0L, (byte)0, true, false),
				new GeometryPath2(new byte[] { 1, 2, 2 },
					new long[]
					{
						-27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L, -27273042329617L, -27273042329616L
					},
					0L, 0L, (byte)0, true, false)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createAccentBorderCallout3()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 18750L),
				new AdjustmentValue("adj2", -8333L),
				new AdjustmentValue("adj3", 18750L),
				new AdjustmentValue("adj4", -16667L),
				new AdjustmentValue("adj5", 100000L),
				new AdjustmentValue("adj6", -16667L),
				new AdjustmentValue("adj7", 112963L),
				new AdjustmentValue("adj8", -8333L)
			},
			new GuideFormula[]
			{
				new GuideFormula("y1", (byte)0, -27273042329603L, 27273042316901L, 100000L, false),
				new GuideFormula("x1", (byte)0, -27273042329602L, 27273042316902L, 100000L, false),
				new GuideFormula("y2", (byte)0, -27273042329603L, 27273042316903L, 100000L, false),
				new GuideFormula("x2", (byte)0, -27273042329602L, 27273042316904L, 100000L, false),
				new GuideFormula("y3", (byte)0, -27273042329603L, 27273042316905L, 100000L, false),
				new GuideFormula("x3", (byte)0, -27273042329602L, 27273042316906L, 100000L, false),
				new GuideFormula("y4", (byte)0, -27273042329603L, 27273042316907L, 100000L, false),
				new GuideFormula("x4", (byte)0, -27273042329602L, 27273042316908L, 100000L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329620L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329621L),
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329622L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L, -27273042329612L),
				new GeometryPathRect(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L),
				new GeometryPathRect(false, 27273042316906L, -2147483647L, 2147483647L, 27273042316905L, -2147483647L, 2147483647L, -27273042329617L, -27273042329616L),
				new GeometryPathRect(false, 27273042316908L, -2147483647L, 2147483647L, 27273042316907L, -2147483647L, 2147483647L, -27273042329619L, -27273042329618L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L,
						-27273042329608L, -27273042329611L
					},
					0L, 0L, (byte)1, true, false),
				new GeometryPath2(new byte[] { 1, 2, 0 },
					new long[]
					{
						-27273042329613L, -27273042329609L, -27273042329613L, -27273042329611L
					},
					0L, 0L, (byte)0, true, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 2 },
					new long[]
					{
						-27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L, -27273042329617L, -27273042329616L,
						-27273042329619L, -27273042329618L
					},
					0L, 0L, (byte)0, true, false)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createWedgeRectCallout()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", -20833L),
				new AdjustmentValue("adj2", 62500L)
			},
			new GuideFormula[]
			{
				new GuideFormula("dxPos", (byte)0, -27273042329602L, 27273042316901L, 100000L, false),
				new GuideFormula("dyPos", (byte)0, -27273042329603L, 27273042316902L, 100000L, false),
				new GuideFormula("xPos", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
				new GuideFormula("yPos", (byte)1, -27273042329607L, -27273042329613L, 0L, false),
				new GuideFormula("dx", (byte)1, -27273042329614L, 0L, -27273042329606L, false),
				new GuideFormula("dy", (byte)1, -27273042329615L, 0L, -27273042329607L, false),
				new GuideFormula("dq", (byte)0, -27273042329612L, -27273042329603L, -27273042329602L, false),
				new GuideFormula("ady", (byte)4, -27273042329613L, 0L, 0L, false),
				new GuideFormula("adq", (byte)4, -27273042329618L, 0L, 0L, false),
				new GuideFormula("dz", (byte)1, -27273042329619L, 0L, -27273042329620L, false),
				new GuideFormula("xg1", (byte)3, -27273042329612L, 7L, 2L, false),
				new GuideFormula("xg2", (byte)3, -27273042329612L, 10L, 5L, false),
				new GuideFormula("x1", (byte)0, -27273042329602L, -27273042329622L, 12L, false),
				new GuideFormula("x2", (byte)0, -27273042329602L, -27273042329623L, 12L, false),
				new GuideFormula("yg1", (byte)3, -27273042329613L, 7L, 2L, false),
				new GuideFormula("yg2", (byte)3, -27273042329613L, 10L, 5L, false),
				new GuideFormula("y1", (byte)0, -27273042329603L, -27273042329626L, 12L, false),
				new GuideFormula("y2", (byte)0, -27273042329603L, -27273042329627L, 12L, false),
				new GuideFormula("t1", (byte)3, -27273042329612L, -27273042329608L, -27273042329614L, false),
				new GuideFormula("xl", (byte)3, -27273042329621L, -27273042329608L, -27273042329630L, false),
				new GuideFormula("t2", (byte)3, -27273042329613L, -27273042329624L, -27273042329614L, false),
				new GuideFormula("xt", (byte)3, -27273042329621L, -27273042329632L, -27273042329624L, false),
				new GuideFormula("t3", (byte)3, -27273042329612L, -27273042329614L, -27273042329610L, false),
				new GuideFormula("xr", (byte)3, -27273042329621L, -27273042329610L, -27273042329634L, false),
				new GuideFormula("t4", (byte)3, -27273042329613L, -27273042329614L, -27273042329624L, false),
				new GuideFormula("xb", (byte)3, -27273042329621L, -27273042329636L, -27273042329624L, false),
				new GuideFormula("t5", (byte)3, -27273042329612L, -27273042329628L, -27273042329615L, false),
				new GuideFormula("yl", (byte)3, -27273042329621L, -27273042329628L, -27273042329638L, false),
				new GuideFormula("t6", (byte)3, -27273042329613L, -27273042329609L, -27273042329615L, false),
				new GuideFormula("yt", (byte)3, -27273042329621L, -27273042329640L, -27273042329609L, false),
				new GuideFormula("t7", (byte)3, -27273042329612L, -27273042329615L, -27273042329628L, false),
				new GuideFormula("yr", (byte)3, -27273042329621L, -27273042329628L, -27273042329642L, false),
				new GuideFormula("t8", (byte)3, -27273042329613L, -27273042329615L, -27273042329611L, false),
				new GuideFormula("yb", (byte)3, -27273042329621L, -27273042329644L, -27273042329611L, false),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329646L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329647L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329648L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329614L, -27273042329615L, -27273042329648L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316901L, -2147483647L, 2147483647L, 27273042316902L, -2147483647L, 2147483647L, -27273042329614L, -27273042329615L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329624L, -27273042329609L, -27273042329633L, -27273042329641L,
						-27273042329625L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329628L,
						-27273042329635L, -27273042329643L, -27273042329610L, -27273042329629L, -27273042329610L, -27273042329611L,
						-27273042329625L, -27273042329611L, -27273042329637L, -27273042329645L, -27273042329624L, -27273042329611L,
						-27273042329608L, -27273042329611L, -27273042329608L, -27273042329629L, -27273042329631L, -27273042329639L,
						-27273042329608L, -27273042329628L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createWedgeRoundRectCallout()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", -20833L),
				new AdjustmentValue("adj2", 62500L),
				new AdjustmentValue("adj3", 16667L)
			},
			new GuideFormula[]
			{
				new GuideFormula("dxPos", (byte)0, -27273042329602L, 27273042316901L, 100000L, false),
				new GuideFormula("dyPos", (byte)0, -27273042329603L, 27273042316902L, 100000L, false),
				new GuideFormula("xPos", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
				new GuideFormula("yPos", (byte)1, -27273042329607L, -27273042329613L, 0L, false),
				new GuideFormula("dq", (byte)0, -27273042329612L, -27273042329603L, -27273042329602L, false),
				new GuideFormula("ady", (byte)4, -27273042329613L, 0L, 0L, false),
				new GuideFormula("adq", (byte)4, -27273042329616L, 0L, 0L, false),
				new GuideFormula("dz", (byte)1, -27273042329617L, 0L, -27273042329618L, false),
				new GuideFormula("xg1", (byte)3, -27273042329612L, 7L, 2L, false),
				new GuideFormula("xg2", (byte)3, -27273042329612L, 10L, 5L, false),
				new GuideFormula("x1", (byte)0, -27273042329602L, -27273042329620L, 12L, false),
				new GuideFormula("x2", (byte)0, -27273042329602L, -27273042329621L, 12L, false),
				new GuideFormula("yg1", (byte)3, -27273042329613L, 7L, 2L, false),
				new GuideFormula("yg2", (byte)3, -27273042329613L, 10L, 5L, false),
				new GuideFormula("y1", (byte)0, -27273042329603L, -27273042329624L, 12L, false),
				new GuideFormula("y2", (byte)0, -27273042329603L, -27273042329625L, 12L, false),
				new GuideFormula("t1", (byte)3, -27273042329612L, -27273042329608L, -27273042329614L, false),
				new GuideFormula("xl", (byte)3, -27273042329619L, -27273042329608L, -27273042329628L, false),
				new GuideFormula("t2", (byte)3, -27273042329613L, -27273042329622L, -27273042329614L, false),
				new GuideFormula("xt", (byte)3, -27273042329619L, -27273042329630L, -27273042329622L, false),
				new GuideFormula("t3", (byte)3, -27273042329612L, -27273042329614L, -27273042329610L, false),
				new GuideFormula("xr", (byte)3, -27273042329619L, -27273042329610L, -27273042329632L, false),
				new GuideFormula("t4", (byte)3, -27273042329613L, -27273042329614L, -27273042329622L, false),
				new GuideFormula("xb", (byte)3, -27273042329619L, -27273042329634L, -27273042329622L, false),
				new GuideFormula("t5", (byte)3, -27273042329612L, -27273042329626L, -27273042329615L, false),
				new GuideFormula("yl", (byte)3, -27273042329619L, -27273042329626L, -27273042329636L, false),
				new GuideFormula("t6", (byte)3, -27273042329613L, -27273042329609L, -27273042329615L, false),
				new GuideFormula("yt", (byte)3, -27273042329619L, -27273042329638L, -27273042329609L, false),
				new GuideFormula("t7", (byte)3, -27273042329612L, -27273042329615L, -27273042329626L, false),
				new GuideFormula("yr", (byte)3, -27273042329619L, -27273042329626L, -27273042329640L, false),
				new GuideFormula("t8", (byte)3, -27273042329613L, -27273042329615L, -27273042329611L, false),
				new GuideFormula("yb", (byte)3, -27273042329619L, -27273042329642L, -27273042329611L, false),
				new GuideFormula("u1", (byte)0, -27273042329604L, 27273042316903L, 100000L, false),
				new GuideFormula("u2", (byte)1, -27273042329610L, 0L, -27273042329644L, false),
				new GuideFormula("v2", (byte)1, -27273042329611L, 0L, -27273042329644L, false),
				new GuideFormula("il", (byte)0, -27273042329644L, 29289L, 100000L, false),
				new GuideFormula("ir", (byte)1, -27273042329610L, 0L, -27273042329647L, false),
				new GuideFormula("ib", (byte)1, -27273042329611L, 0L, -27273042329647L, false),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329650L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329651L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329652L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329614L, -27273042329615L, -27273042329652L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316901L, -2147483647L, 2147483647L, 27273042316902L, -2147483647L, 2147483647L, -27273042329614L, -27273042329615L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 3, 2, 2, 2, 2, 3, 2, 2, 2, 2, 3, 2, 2, 2, 2, 3, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329644L, -27273042329644L, -27273042329644L, -27273042329651L, -27273042329652L,
						-27273042329622L, -27273042329609L, -27273042329631L, -27273042329639L, -27273042329623L, -27273042329609L,
						-27273042329645L, -27273042329609L, -27273042329644L, -27273042329644L, -27273042329650L, -27273042329652L,
						-27273042329610L, -27273042329626L, -27273042329633L, -27273042329641L, -27273042329610L, -27273042329627L,
						-27273042329610L, -27273042329646L, -27273042329644L, -27273042329644L, 0L, -27273042329652L,
						-27273042329623L, -27273042329611L, -27273042329635L, -27273042329643L, -27273042329622L, -27273042329611L,
						-27273042329644L, -27273042329611L, -27273042329644L, -27273042329644L, -27273042329652L, -27273042329652L,
						-27273042329608L, -27273042329627L, -27273042329629L, -27273042329637L, -27273042329608L, -27273042329626L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329647L, -27273042329647L),
			new LongPair2(-27273042329648L, -27273042329649L));
	}

	private static Geometry2DPPTXUnsupportedProps createWedgeEllipseCallout()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", -20833L),
				new AdjustmentValue("adj2", 62500L)
			},
			new GuideFormula[]
			{
				new GuideFormula("dxPos", (byte)0, -27273042329602L, 27273042316901L, 100000L, false),
				new GuideFormula("dyPos", (byte)0, -27273042329603L, 27273042316902L, 100000L, false),
				new GuideFormula("xPos", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
				new GuideFormula("yPos", (byte)1, -27273042329607L, -27273042329613L, 0L, false),
				new GuideFormula("sdx", (byte)0, -27273042329612L, -27273042329603L, 1L, false),
				new GuideFormula("sdy", (byte)0, -27273042329613L, -27273042329602L, 1L, false),
				new GuideFormula("pang", (byte)5, -27273042329616L, -27273042329617L, 0L, false),
				new GuideFormula("stAng", (byte)1, -27273042329618L, 660000L, 0L, false),
				new GuideFormula("enAng", (byte)1, -27273042329618L, 0L, 660000L, false),
				new GuideFormula("dx1", (byte)7, -27273042329640L, -27273042329619L, 0L, false),
				new GuideFormula("dy1", (byte)13, -27273042329641L, -27273042329619L, 0L, false),
				new GuideFormula("x1", (byte)1, -27273042329606L, -27273042329621L, 0L, false),
				new GuideFormula("y1", (byte)1, -27273042329607L, -27273042329622L, 0L, false),
				new GuideFormula("dx2", (byte)7, -27273042329640L, -27273042329620L, 0L, false),
				new GuideFormula("dy2", (byte)13, -27273042329641L, -27273042329620L, 0L, false),
				new GuideFormula("x2", (byte)1, -27273042329606L, -27273042329625L, 0L, false),
				new GuideFormula("y2", (byte)1, -27273042329607L, -27273042329626L, 0L, false),
				new GuideFormula("stAng1", (byte)5, -27273042329621L, -27273042329622L, 0L, false),
				new GuideFormula("enAng1", (byte)5, -27273042329625L, -27273042329626L, 0L, false),
				new GuideFormula("swAng1", (byte)1, -27273042329630L, 0L, -27273042329629L, false),
				new GuideFormula("swAng2", (byte)1, -27273042329631L, 21600000L, 0L, false),
				new GuideFormula("swAng", (byte)3, -27273042329631L, -27273042329631L, -27273042329632L, false),
				new GuideFormula("idx", (byte)7, -27273042329640L, 2700000L, 0L, false),
				new GuideFormula("idy", (byte)13, -27273042329641L, 2700000L, 0L, false),
				new GuideFormula("il", (byte)1, -27273042329606L, 0L, -27273042329634L, false),
				new GuideFormula("ir", (byte)1, -27273042329606L, -27273042329634L, 0L, false),
				new GuideFormula("it", (byte)1, -27273042329607L, 0L, -27273042329635L, false),
				new GuideFormula("ib", (byte)1, -27273042329607L, -27273042329635L, 0L, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329642L),
				new GeometryHandle(-27273042329636L, -27273042329638L, -27273042329642L),
				new GeometryHandle(-27273042329636L, -27273042329639L, -27273042329643L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329643L),
				new GeometryHandle(-27273042329637L, -27273042329639L, -27273042329643L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329637L, -27273042329638L, -27273042329642L),
				new GeometryHandle(-27273042329614L, -27273042329615L, -27273042329618L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, 27273042316901L, -2147483647L, 2147483647L, 27273042316902L, -2147483647L, 2147483647L, -27273042329614L, -27273042329615L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 3, 0 },
					new long[]
					{
						-27273042329614L, -27273042329615L, -27273042329623L, -27273042329624L, -27273042329640L, -27273042329641L,
						-27273042329629L, -27273042329633L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329636L, -27273042329638L),
			new LongPair2(-27273042329637L, -27273042329639L));
	}

	private static Geometry2DPPTXUnsupportedProps createRibbon()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 16667L),
				new AdjustmentValue("adj2", 50000L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, 33333L, false),
				new GuideFormula("a2", (byte)11, 25000L, 27273042316902L, 75000L, false),
				new GuideFormula("x10", (byte)1, -27273042329610L, 0L, -27273042329631L, false),
				new GuideFormula("dx2", (byte)0, -27273042329602L, -27273042329613L, 200000L, false),
				new GuideFormula("x2", (byte)1, -27273042329606L, 0L, -27273042329615L, false),
				new GuideFormula("x9", (byte)1, -27273042329606L, -27273042329615L, 0L, false),
				new GuideFormula("x3", (byte)1, -27273042329616L, -27273042329632L, 0L, false),
				new GuideFormula("x8", (byte)1, -27273042329617L, 0L, -27273042329632L, false),
				new GuideFormula("x5", (byte)1, -27273042329616L, -27273042329631L, 0L, false),
				new GuideFormula("x6", (byte)1, -27273042329617L, 0L, -27273042329631L, false),
				new GuideFormula("x4", (byte)1, -27273042329620L, 0L, -27273042329632L, false),
				new GuideFormula("x7", (byte)1, -27273042329621L, -27273042329632L, 0L, false),
				new GuideFormula("y1", (byte)0, -27273042329603L, -27273042329612L, 200000L, false),
				new GuideFormula("y2", (byte)0, -27273042329603L, -27273042329612L, 100000L, false),
				new GuideFormula("y4", (byte)1, -27273042329611L, 0L, -27273042329625L, false),
				new GuideFormula("y3", (byte)0, -27273042329626L, 1L, 2L, false),
				new GuideFormula("hR", (byte)0, -27273042329603L, -27273042329612L, 400000L, false),
				new GuideFormula("y5", (byte)1, -27273042329611L, 0L, -27273042329628L, false),
				new GuideFormula("y6", (byte)1, -27273042329625L, 0L, -27273042329628L, false),
				new GuideFormula("wd8", (byte)0, -27273042329602L, 1L, 8L, true),
				new GuideFormula("wd32", (byte)0, -27273042329602L, 1L, 32L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329625L, -27273042329633L),
				new GeometryHandle(-27273042329631L, -27273042329627L, -27273042329634L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329635L),
				new GeometryHandle(-27273042329614L, -27273042329627L, 0L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 33333L, -27273042329606L, -27273042329625L),
				new GeometryPathRect(false, 27273042316902L, 25000L, 75000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329616L, -27273042329609L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 3, 2, 3, 2, 3, 2, 3, 2, 2, 2, 2, 2, 3, 2, 3, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329622L, -27273042329609L, -27273042329632L, -27273042329628L,
						-27273042329633L, -27273042329634L, -27273042329618L, -27273042329624L, -27273042329632L, -27273042329628L,
						-27273042329633L, -10800000L, -27273042329619L, -27273042329625L, -27273042329632L, -27273042329628L,
						-27273042329635L, -10800000L, -27273042329623L, -27273042329624L, -27273042329632L, -27273042329628L,
						-27273042329635L, -27273042329634L, -27273042329610L, -27273042329609L, -27273042329614L, -27273042329627L,
						-27273042329610L, -27273042329626L, -27273042329617L, -27273042329626L, -27273042329617L, -27273042329629L,
						-27273042329632L, -27273042329628L, 0L, -27273042329635L, -27273042329618L, -27273042329611L,
						-27273042329632L, -27273042329628L, -27273042329635L, -27273042329635L, -27273042329616L, -27273042329626L,
						-27273042329608L, -27273042329626L, -27273042329631L, -27273042329627L
					},
					0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 3, 2, 3, 2, 0, 1, 3, 2, 3, 2, 0 },
					new long[]
					{
						-27273042329620L, -27273042329628L, -27273042329632L, -27273042329628L, 0L, -27273042329635L,
						-27273042329618L, -27273042329624L, -27273042329632L, -27273042329628L, -27273042329633L, -10800000L,
						-27273042329620L, -27273042329625L, -27273042329621L, -27273042329628L, -27273042329632L, -27273042329628L,
						-27273042329634L, -5400000L, -27273042329619L, -27273042329624L, -27273042329632L, -27273042329628L,
						-27273042329633L, -27273042329634L, -27273042329621L, -27273042329625L
					},
					0L, 0L, (byte)5, false, false),
				new GeometryPath2(new byte[] { 1, 2, 3, 2, 3, 2, 3, 2, 3, 2, 2, 2, 2, 2, 3, 2, 3, 2, 2, 2, 0, 1, 2, 1, 2, 1, 2, 1, 2 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329622L, -27273042329609L, -27273042329632L, -27273042329628L,
						-27273042329633L, -27273042329634L, -27273042329618L, -27273042329624L, -27273042329632L, -27273042329628L,
						-27273042329633L, -10800000L, -27273042329619L, -27273042329625L, -27273042329632L, -27273042329628L,
						-27273042329635L, -10800000L, -27273042329623L, -27273042329624L, -27273042329632L, -27273042329628L,
						-27273042329635L, -27273042329634L, -27273042329610L, -27273042329609L, -27273042329614L, -27273042329627L,
						-27273042329610L, -27273042329626L, -27273042329617L, -27273042329626L, -27273042329617L, -27273042329629L,
						-27273042329632L, -27273042329628L, 0L, -27273042329635L, -27273042329618L, -27273042329611L,
						-27273042329632L, -27273042329628L, -27273042329635L, -27273042329635L, -27273042329616L, -27273042329626L,
						-27273042329608L, -27273042329626L, -27273042329631L, -27273042329627L, -27273042329620L, -27273042329628L,
						-27273042329620L, -27273042329625L, -27273042329621L, -27273042329625L, -27273042329621L, -27273042329628L,
						-27273042329616L, -27273042329626L, -27273042329616L, -27273042329630L, -27273042329617L, -27273042329630L,
						-27273042329617L, -27273042329626L
					},
					0L, 0L, (byte)0, true, false)
			},
			new LongPair2(-27273042329616L, -27273042329625L),
			new LongPair2(-27273042329617L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createRibbon2()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 16667L),
				new AdjustmentValue("adj2", 50000L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, 33333L, false),
				new GuideFormula("a2", (byte)11, 25000L, 27273042316902L, 75000L, false),
				new GuideFormula("x10", (byte)1, -27273042329610L, 0L, -27273042329633L, false),
				new GuideFormula("dx2", (byte)0, -27273042329602L, -27273042329613L, 200000L, false),
				new GuideFormula("x2", (byte)1, -27273042329606L, 0L, -27273042329615L, false),
				new GuideFormula("x9", (byte)1, -27273042329606L, -27273042329615L, 0L, false),
				new GuideFormula("x3", (byte)1, -27273042329616L, -27273042329634L, 0L, false),
				new GuideFormula("x8", (byte)1, -27273042329617L, 0L, -27273042329634L, false),
				new GuideFormula("x5", (byte)1, -27273042329616L, -27273042329633L, 0L, false),
				new GuideFormula("x6", (byte)1, -27273042329617L, 0L, -27273042329633L, false),
				new GuideFormula("x4", (byte)1, -27273042329620L, 0L, -27273042329634L, false),
				new GuideFormula("x7", (byte)1, -27273042329621L, -27273042329634L, 0L, false),
				new GuideFormula("dy1", (byte)0, -27273042329603L, -27273042329612L, 200000L, false),
				new GuideFormula("y1", (byte)1, -27273042329611L, 0L, -27273042329624L, false),
				new GuideFormula("dy2", (byte)0, -27273042329603L, -27273042329612L, 100000L, false),
				new GuideFormula("y2", (byte)1, -27273042329611L, 0L, -27273042329626L, false),
				new GuideFormula("y4", (byte)1, -27273042329609L, -27273042329626L, 0L, false),
				new GuideFormula("y3", (byte)2, -27273042329628L, -27273042329611L, 2L, false),
				new GuideFormula("hR", (byte)0, -27273042329603L, -27273042329612L, 400000L, false),
				new GuideFormula("y6", (byte)1, -27273042329611L, 0L, -27273042329630L, false),
				new GuideFormula("y7", (byte)1, -27273042329625L, 0L, -27273042329630L, false),
				new GuideFormula("wd8", (byte)0, -27273042329602L, 1L, 8L, true),
				new GuideFormula("wd32", (byte)0, -27273042329602L, 1L, 32L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329635L),
				new GeometryHandle(-27273042329633L, -27273042329629L, -27273042329636L),
				new GeometryHandle(-27273042329606L, -27273042329627L, -27273042329637L),
				new GeometryHandle(-27273042329614L, -27273042329629L, 0L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 33333L, -27273042329606L, -27273042329627L),
				new GeometryPathRect(false, 27273042316902L, 25000L, 75000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329616L, -27273042329611L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 3, 2, 3, 2, 3, 2, 3, 2, 2, 2, 2, 2, 3, 2, 3, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329611L, -27273042329622L, -27273042329611L, -27273042329634L, -27273042329630L,
						-27273042329637L, -10800000L, -27273042329618L, -27273042329625L, -27273042329634L, -27273042329630L,
						-27273042329637L, -27273042329636L, -27273042329619L, -27273042329627L, -27273042329634L, -27273042329630L,
						-27273042329635L, -27273042329636L, -27273042329623L, -27273042329625L, -27273042329634L, -27273042329630L,
						-27273042329635L, -10800000L, -27273042329610L, -27273042329611L, -27273042329614L, -27273042329629L,
						-27273042329610L, -27273042329628L, -27273042329617L, -27273042329628L, -27273042329617L, -27273042329630L,
						-27273042329634L, -27273042329630L, 0L, -5400000L, -27273042329618L, -27273042329609L,
						-27273042329634L, -27273042329630L, -27273042329635L, -5400000L, -27273042329616L, -27273042329628L,
						-27273042329608L, -27273042329628L, -27273042329633L, -27273042329629L
					},
					0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 3, 2, 3, 2, 0, 1, 3, 2, 3, 2, 0 },
					new long[]
					{
						-27273042329620L, -27273042329631L, -27273042329634L, -27273042329630L, 0L, -5400000L,
						-27273042329618L, -27273042329625L, -27273042329634L, -27273042329630L, -27273042329637L, -27273042329636L,
						-27273042329620L, -27273042329627L, -27273042329621L, -27273042329631L, -27273042329634L, -27273042329630L,
						-27273042329636L, -27273042329637L, -27273042329619L, -27273042329625L, -27273042329634L, -27273042329630L,
						-27273042329637L, -10800000L, -27273042329621L, -27273042329627L
					},
					0L, 0L, (byte)5, false, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 3, 2, 3, 2, 2, 2, 2, 2, 2, 3, 2, 3, 2, 3, 2, 3, 0, 1, 2, 1, 2, 1, 2, 1, 2 },
					new long[]
					{
						-27273042329608L, -27273042329611L, -27273042329633L, -27273042329629L, -27273042329608L, -27273042329628L,
						-27273042329616L, -27273042329628L, -27273042329616L, -27273042329630L, -27273042329634L, -27273042329630L,
						-27273042329636L, -27273042329637L, -27273042329619L, -27273042329609L, -27273042329634L, -27273042329630L,
						-27273042329635L, -27273042329637L, -27273042329617L, -27273042329628L, -27273042329617L, -27273042329628L,
						-27273042329610L, -27273042329628L, -27273042329614L, -27273042329629L, -27273042329610L, -27273042329611L,
						-27273042329623L, -27273042329611L, -27273042329634L, -27273042329630L, -27273042329637L, -27273042329636L,
						-27273042329619L, -27273042329625L, -27273042329634L, -27273042329630L, -27273042329637L, -10800000L,
						-27273042329618L, -27273042329627L, -27273042329634L, -27273042329630L, -27273042329635L, -10800000L,
						-27273042329622L, -27273042329625L, -27273042329634L, -27273042329630L, -27273042329635L, -27273042329636L,
						-27273042329620L, -27273042329627L, -27273042329620L, -27273042329631L, -27273042329621L, -27273042329631L,
						-27273042329621L, -27273042329627L, -27273042329616L, -27273042329632L, -27273042329616L, -27273042329628L,
						-27273042329617L, -27273042329628L, -27273042329617L, -27273042329632L
					},
					0L, 0L, (byte)0, true, false)
			},
			new LongPair2(-27273042329616L, -27273042329609L),
			new LongPair2(-27273042329617L, -27273042329627L));
	}

	private static Geometry2DPPTXUnsupportedProps createEllipseRibbon()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 25000L),
				new AdjustmentValue("adj2", 50000L),
				new AdjustmentValue("adj3", 12500L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, 100000L, false),
				new GuideFormula("a2", (byte)11, 25000L, 27273042316902L, 75000L, false),
				new GuideFormula("q10", (byte)1, 100000L, 0L, -27273042329612L, false),
				new GuideFormula("q11", (byte)0, -27273042329614L, 1L, 2L, false),
				new GuideFormula("q12", (byte)1, -27273042329612L, 0L, -27273042329615L, false),
				new GuideFormula("minAdj3", (byte)8, 0L, -27273042329616L, 0L, false),
				new GuideFormula("a3", (byte)11, -27273042329617L, 27273042316903L, -27273042329612L, false),
				new GuideFormula("dx2", (byte)0, -27273042329602L, -27273042329613L, 200000L, false),
				new GuideFormula("x2", (byte)1, -27273042329606L, 0L, -27273042329619L, false),
				new GuideFormula("x3", (byte)1, -27273042329620L, -27273042329655L, 0L, false),
				new GuideFormula("x4", (byte)1, -27273042329610L, 0L, -27273042329621L, false),
				new GuideFormula("x5", (byte)1, -27273042329610L, 0L, -27273042329620L, false),
				new GuideFormula("x6", (byte)1, -27273042329610L, 0L, -27273042329655L, false),
				new GuideFormula("dy1", (byte)0, -27273042329603L, -27273042329618L, 100000L, false),
				new GuideFormula("f1", (byte)0, 4L, -27273042329625L, -27273042329602L, false),
				new GuideFormula("q1", (byte)0, -27273042329621L, -27273042329621L, -27273042329602L, false),
				new GuideFormula("q2", (byte)1, -27273042329621L, 0L, -27273042329627L, false),
				new GuideFormula("y1", (byte)0, -27273042329626L, -27273042329628L, 1L, false),
				new GuideFormula("cx1", (byte)0, -27273042329621L, 1L, 2L, false),
				new GuideFormula("cy1", (byte)0, -27273042329626L, -27273042329630L, 1L, false),
				new GuideFormula("cx2", (byte)1, -27273042329610L, 0L, -27273042329630L, false),
				new GuideFormula("q1dup0", (byte)0, -27273042329603L, -27273042329612L, 100000L, false),
				new GuideFormula("dy3", (byte)1, -27273042329633L, 0L, -27273042329625L, false),
				new GuideFormula("q3", (byte)0, -27273042329620L, -27273042329620L, -27273042329602L, false),
				new GuideFormula("q4", (byte)1, -27273042329620L, 0L, -27273042329635L, false),
				new GuideFormula("q5", (byte)0, -27273042329626L, -27273042329636L, 1L, false),
				new GuideFormula("y3", (byte)1, -27273042329637L, -27273042329634L, 0L, false),
				new GuideFormula("q6", (byte)1, -27273042329625L, -27273042329634L, -27273042329638L, false),
				new GuideFormula("q7", (byte)1, -27273042329639L, -27273042329625L, 0L, false),
				new GuideFormula("cy3", (byte)1, -27273042329640L, -27273042329634L, 0L, false),
				new GuideFormula("rh", (byte)1, -27273042329611L, 0L, -27273042329633L, false),
				new GuideFormula("q8", (byte)0, -27273042329625L, 14L, 16L, false),
				new GuideFormula("y2", (byte)2, -27273042329643L, -27273042329642L, 2L, false),
				new GuideFormula("y5", (byte)1, -27273042329637L, -27273042329642L, 0L, false),
				new GuideFormula("y6", (byte)1, -27273042329638L, -27273042329642L, 0L, false),
				new GuideFormula("cx4", (byte)0, -27273042329620L, 1L, 2L, false),
				new GuideFormula("q9", (byte)0, -27273042329626L, -27273042329647L, 1L, false),
				new GuideFormula("cy4", (byte)1, -27273042329648L, -27273042329642L, 0L, false),
				new GuideFormula("cx5", (byte)1, -27273042329610L, 0L, -27273042329647L, false),
				new GuideFormula("cy6", (byte)1, -27273042329641L, -27273042329642L, 0L, false),
				new GuideFormula("y7", (byte)1, -27273042329629L, -27273042329634L, 0L, false),
				new GuideFormula("cy7", (byte)1, -27273042329633L, -27273042329633L, -27273042329652L, false),
				new GuideFormula("y8", (byte)1, -27273042329611L, 0L, -27273042329625L, false),
				new GuideFormula("wd8", (byte)0, -27273042329602L, 1L, 8L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329633L, -27273042329656L),
				new GeometryHandle(-27273042329655L, -27273042329644L, -27273042329657L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329658L),
				new GeometryHandle(-27273042329624L, -27273042329644L, 0L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 100000L, -27273042329606L, -27273042329633L),
				new GeometryPathRect(false, 27273042316902L, 25000L, 75000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329620L, -27273042329611L),
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, -27273042329617L, -27273042329612L, -27273042329608L, -27273042329654L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 4, 2, 4, 2, 4, 2, 2, 4, 2, 4, 2, 4, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329630L, -27273042329631L, -27273042329621L, -27273042329629L,
						-27273042329620L, -27273042329638L, -27273042329606L, -27273042329641L, -27273042329623L, -27273042329638L,
						-27273042329622L, -27273042329629L, -27273042329632L, -27273042329631L, -27273042329610L, -27273042329609L,
						-27273042329624L, -27273042329644L, -27273042329610L, -27273042329642L, -27273042329650L, -27273042329649L,
						-27273042329623L, -27273042329645L, -27273042329623L, -27273042329646L, -27273042329606L, -27273042329651L,
						-27273042329620L, -27273042329646L, -27273042329620L, -27273042329645L, -27273042329647L, -27273042329649L,
						-27273042329608L, -27273042329642L, -27273042329655L, -27273042329644L
					},
					0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 4, 2, 2, 4, 0 },
					new long[]
					{
						-27273042329621L, -27273042329652L, -27273042329621L, -27273042329629L, -27273042329620L, -27273042329638L,
						-27273042329606L, -27273042329641L, -27273042329623L, -27273042329638L, -27273042329622L, -27273042329629L,
						-27273042329622L, -27273042329652L, -27273042329606L, -27273042329653L, -27273042329621L, -27273042329652L
					},
					0L, 0L, (byte)5, false, false),
				new GeometryPath2(new byte[] { 1, 4, 2, 4, 2, 4, 2, 2, 4, 2, 4, 2, 4, 2, 0, 1, 2, 1, 2, 1, 2, 1, 2 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329630L, -27273042329631L, -27273042329621L, -27273042329629L,
						-27273042329620L, -27273042329638L, -27273042329606L, -27273042329641L, -27273042329623L, -27273042329638L,
						-27273042329622L, -27273042329629L, -27273042329632L, -27273042329631L, -27273042329610L, -27273042329609L,
						-27273042329624L, -27273042329644L, -27273042329610L, -27273042329642L, -27273042329650L, -27273042329649L,
						-27273042329623L, -27273042329645L, -27273042329623L, -27273042329646L, -27273042329606L, -27273042329651L,
						-27273042329620L, -27273042329646L, -27273042329620L, -27273042329645L, -27273042329647L, -27273042329649L,
						-27273042329608L, -27273042329642L, -27273042329655L, -27273042329644L, -27273042329620L, -27273042329645L,
						-27273042329620L, -27273042329638L, -27273042329623L, -27273042329638L, -27273042329623L, -27273042329645L,
						-27273042329621L, -27273042329629L, -27273042329621L, -27273042329652L, -27273042329622L, -27273042329652L,
						-27273042329622L, -27273042329629L
					},
					0L, 0L, (byte)0, true, false)
			},
			new LongPair2(-27273042329620L, -27273042329633L),
			new LongPair2(-27273042329623L, -27273042329646L));
	}

	private static Geometry2DPPTXUnsupportedProps createEllipseRibbon2()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 25000L),
				new AdjustmentValue("adj2", 50000L),
				new AdjustmentValue("adj3", 12500L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, 100000L, false),
				new GuideFormula("a2", (byte)11, 25000L, 27273042316902L, 75000L, false),
				new GuideFormula("q10", (byte)1, 100000L, 0L, -27273042329612L, false),
				new GuideFormula("q11", (byte)0, -27273042329614L, 1L, 2L, false),
				new GuideFormula("q12", (byte)1, -27273042329612L, 0L, -27273042329615L, false),
				new GuideFormula("minAdj3", (byte)8, 0L, -27273042329616L, 0L, false),
				new GuideFormula("a3", (byte)11, -27273042329617L, 27273042316903L, -27273042329612L, false),
				new GuideFormula("dx2", (byte)0, -27273042329602L, -27273042329613L, 200000L, false),
				new GuideFormula("x2", (byte)1, -27273042329606L, 0L, -27273042329619L, false),
				new GuideFormula("x3", (byte)1, -27273042329620L, -27273042329665L, 0L, false),
				new GuideFormula("x4", (byte)1, -27273042329610L, 0L, -27273042329621L, false),
				new GuideFormula("x5", (byte)1, -27273042329610L, 0L, -27273042329620L, false),
				new GuideFormula("x6", (byte)1, -27273042329610L, 0L, -27273042329665L, false),
				new GuideFormula("dy1", (byte)0, -27273042329603L, -27273042329618L, 100000L, false),
				new GuideFormula("f1", (byte)0, 4L, -27273042329625L, -27273042329602L, false),
				new GuideFormula("q1", (byte)0, -27273042329621L, -27273042329621L, -27273042329602L, false),
				new GuideFormula("q2", (byte)1, -27273042329621L, 0L, -27273042329627L, false),
				new GuideFormula("u1", (byte)0, -27273042329626L, -27273042329628L, 1L, false),
				new GuideFormula("y1", (byte)1, -27273042329611L, 0L, -27273042329629L, false),
				new GuideFormula("cx1", (byte)0, -27273042329621L, 1L, 2L, false),
				new GuideFormula("cu1", (byte)0, -27273042329626L, -27273042329631L, 1L, false),
				new GuideFormula("cy1", (byte)1, -27273042329611L, 0L, -27273042329632L, false),
				new GuideFormula("cx2", (byte)1, -27273042329610L, 0L, -27273042329631L, false),
				new GuideFormula("q1dup0", (byte)0, -27273042329603L, -27273042329612L, 100000L, false),
				new GuideFormula("dy3", (byte)1, -27273042329635L, 0L, -27273042329625L, false),
				new GuideFormula("q3", (byte)0, -27273042329620L, -27273042329620L, -27273042329602L, false),
				new GuideFormula("q4", (byte)1, -27273042329620L, 0L, -27273042329637L, false),
				new GuideFormula("q5", (byte)0, -27273042329626L, -27273042329638L, 1L, false),
				new GuideFormula("u3", (byte)1, -27273042329639L, -27273042329636L, 0L, false),
				new GuideFormula("y3", (byte)1, -27273042329611L, 0L, -27273042329640L, false),
				new GuideFormula("q6", (byte)1, -27273042329625L, -27273042329636L, -27273042329640L, false),
				new GuideFormula("q7", (byte)1, -27273042329642L, -27273042329625L, 0L, false),
				new GuideFormula("cu3", (byte)1, -27273042329643L, -27273042329636L, 0L, false),
				new GuideFormula("cy3", (byte)1, -27273042329611L, 0L, -27273042329644L, false),
				new GuideFormula("rh", (byte)1, -27273042329611L, 0L, -27273042329635L, false),
				new GuideFormula("q8", (byte)0, -27273042329625L, 14L, 16L, false),
				new GuideFormula("u2", (byte)2, -27273042329647L, -27273042329646L, 2L, false),
				new GuideFormula("y2", (byte)1, -27273042329611L, 0L, -27273042329648L, false),
				new GuideFormula("u5", (byte)1, -27273042329639L, -27273042329646L, 0L, false),
				new GuideFormula("y5", (byte)1, -27273042329611L, 0L, -27273042329650L, false),
				new GuideFormula("u6", (byte)1, -27273042329640L, -27273042329646L, 0L, false),
				new GuideFormula("y6", (byte)1, -27273042329611L, 0L, -27273042329652L, false),
				new GuideFormula("cx4", (byte)0, -27273042329620L, 1L, 2L, false),
				new GuideFormula("q9", (byte)0, -27273042329626L, -27273042329654L, 1L, false),
				new GuideFormula("cu4", (byte)1, -27273042329655L, -27273042329646L, 0L, false),
				new GuideFormula("cy4", (byte)1, -27273042329611L, 0L, -27273042329656L, false),
				new GuideFormula("cx5", (byte)1, -27273042329610L, 0L, -27273042329654L, false),
				new GuideFormula("cu6", (byte)1, -27273042329644L, -27273042329646L, 0L, false),
				new GuideFormula("cy6", (byte)1, -27273042329611L, 0L, -27273042329659L, false),
				new GuideFormula("u7", (byte)1, -27273042329629L, -27273042329636L, 0L, false),
				new GuideFormula("y7", (byte)1, -27273042329611L, 0L, -27273042329661L, false),
				new GuideFormula("cu7", (byte)1, -27273042329635L, -27273042329635L, -27273042329661L, false),
				new GuideFormula("cy7", (byte)1, -27273042329611L, 0L, -27273042329663L, false),
				new GuideFormula("wd8", (byte)0, -27273042329602L, 1L, 8L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329666L),
				new GeometryHandle(-27273042329665L, -27273042329649L, -27273042329667L),
				new GeometryHandle(-27273042329606L, -27273042329646L, -27273042329668L),
				new GeometryHandle(-27273042329624L, -27273042329649L, 0L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 100000L, -27273042329606L, -27273042329646L),
				new GeometryPathRect(false, 27273042316902L, 25000L, 100000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329620L, -27273042329609L),
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, -27273042329617L, -27273042329612L, -27273042329608L, -27273042329625L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 4, 2, 4, 2, 4, 2, 2, 4, 2, 4, 2, 4, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329611L, -27273042329631L, -27273042329633L, -27273042329621L, -27273042329630L,
						-27273042329620L, -27273042329641L, -27273042329606L, -27273042329645L, -27273042329623L, -27273042329641L,
						-27273042329622L, -27273042329630L, -27273042329634L, -27273042329633L, -27273042329610L, -27273042329611L,
						-27273042329624L, -27273042329649L, -27273042329610L, -27273042329635L, -27273042329658L, -27273042329657L,
						-27273042329623L, -27273042329651L, -27273042329623L, -27273042329653L, -27273042329606L, -27273042329660L,
						-27273042329620L, -27273042329653L, -27273042329620L, -27273042329651L, -27273042329654L, -27273042329657L,
						-27273042329608L, -27273042329635L, -27273042329665L, -27273042329649L
					},
					0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 4, 2, 2, 4, 0 },
					new long[]
					{
						-27273042329621L, -27273042329662L, -27273042329621L, -27273042329630L, -27273042329620L, -27273042329641L,
						-27273042329606L, -27273042329645L, -27273042329623L, -27273042329641L, -27273042329622L, -27273042329630L,
						-27273042329622L, -27273042329662L, -27273042329606L, -27273042329664L, -27273042329621L, -27273042329662L
					},
					0L, 0L, (byte)5, false, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 4, 2, 4, 2, 4, 2, 2, 4, 2, 4, 2, 4, 0, 1, 2, 1, 2, 1, 2, 1, 2 },
					new long[]
					{
						-27273042329608L, -27273042329611L, -27273042329665L, -27273042329649L, -27273042329608L, -27273042329635L,
						-27273042329654L, -27273042329657L, -27273042329620L, -27273042329651L, -27273042329620L, -27273042329653L,
						-27273042329606L, -27273042329660L, -27273042329623L, -27273042329653L, -27273042329623L, -27273042329651L,
						-27273042329658L, -27273042329657L, -27273042329610L, -27273042329635L, -27273042329624L, -27273042329649L,
						-27273042329610L, -27273042329611L, -27273042329634L, -27273042329633L, -27273042329622L, -27273042329630L,
						-27273042329623L, -27273042329641L, -27273042329606L, -27273042329645L, -27273042329620L, -27273042329641L,
						-27273042329621L, -27273042329630L, -27273042329631L, -27273042329633L, -27273042329608L, -27273042329611L,
						-27273042329620L, -27273042329641L, -27273042329620L, -27273042329651L, -27273042329623L, -27273042329651L,
						-27273042329623L, -27273042329641L, -27273042329621L, -27273042329662L, -27273042329621L, -27273042329630L,
						-27273042329622L, -27273042329630L, -27273042329622L, -27273042329662L
					},
					0L, 0L, (byte)0, true, false)
			},
			new LongPair2(-27273042329620L, -27273042329653L),
			new LongPair2(-27273042329623L, -27273042329646L));
	}

	private static Geometry2DPPTXUnsupportedProps createWave()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 12500L),
				new AdjustmentValue("adj2", 0L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, 20000L, false),
				new GuideFormula("a2", (byte)11, -10000L, 27273042316902L, 10000L, false),
				new GuideFormula("y1", (byte)0, -27273042329603L, -27273042329612L, 100000L, false),
				new GuideFormula("dy2", (byte)0, -27273042329614L, 10L, 3L, false),
				new GuideFormula("y2", (byte)1, -27273042329614L, 0L, -27273042329615L, false),
				new GuideFormula("y3", (byte)1, -27273042329614L, -27273042329615L, 0L, false),
				new GuideFormula("y4", (byte)1, -27273042329611L, 0L, -27273042329614L, false),
				new GuideFormula("y5", (byte)1, -27273042329618L, 0L, -27273042329615L, false),
				new GuideFormula("y6", (byte)1, -27273042329618L, -27273042329615L, 0L, false),
				new GuideFormula("dx1", (byte)0, -27273042329602L, -27273042329613L, 100000L, false),
				new GuideFormula("of2", (byte)0, -27273042329602L, -27273042329613L, 50000L, false),
				new GuideFormula("x1", (byte)4, -27273042329621L, 0L, 0L, false),
				new GuideFormula("dx2", (byte)3, -27273042329622L, 0L, -27273042329622L, false),
				new GuideFormula("x2", (byte)1, -27273042329608L, 0L, -27273042329624L, false),
				new GuideFormula("dx5", (byte)3, -27273042329622L, -27273042329622L, 0L, false),
				new GuideFormula("x5", (byte)1, -27273042329610L, 0L, -27273042329626L, false),
				new GuideFormula("dx3", (byte)2, -27273042329624L, -27273042329627L, 3L, false),
				new GuideFormula("x3", (byte)1, -27273042329625L, -27273042329628L, 0L, false),
				new GuideFormula("x4", (byte)2, -27273042329629L, -27273042329627L, 2L, false),
				new GuideFormula("x6", (byte)1, -27273042329608L, -27273042329626L, 0L, false),
				new GuideFormula("x10", (byte)1, -27273042329610L, -27273042329624L, 0L, false),
				new GuideFormula("x7", (byte)1, -27273042329631L, -27273042329628L, 0L, false),
				new GuideFormula("x8", (byte)2, -27273042329633L, -27273042329632L, 2L, false),
				new GuideFormula("x9", (byte)1, -27273042329610L, 0L, -27273042329623L, false),
				new GuideFormula("xAdj", (byte)1, -27273042329606L, -27273042329621L, 0L, false),
				new GuideFormula("xAdj2", (byte)1, -27273042329606L, 0L, -27273042329621L, false),
				new GuideFormula("il", (byte)8, -27273042329625L, -27273042329631L, 0L, false),
				new GuideFormula("ir", (byte)9, -27273042329627L, -27273042329632L, 0L, false),
				new GuideFormula("it", (byte)0, -27273042329603L, -27273042329612L, 50000L, false),
				new GuideFormula("ib", (byte)1, -27273042329611L, 0L, -27273042329640L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329637L, -27273042329614L, -27273042329642L),
				new GeometryHandle(-27273042329623L, -27273042329607L, -27273042329643L),
				new GeometryHandle(-27273042329636L, -27273042329618L, -27273042329644L),
				new GeometryHandle(-27273042329635L, -27273042329607L, 0L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 20000L, -27273042329608L, -27273042329614L),
				new GeometryPathRect(false, 27273042316902L, -10000L, 10000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329636L, -27273042329611L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 5, 2, 5, 0 },
					new long[]
					{
						-27273042329625L, -27273042329614L, -27273042329629L, -27273042329616L, -27273042329630L, -27273042329617L,
						-27273042329627L, -27273042329614L, -27273042329632L, -27273042329618L, -27273042329634L, -27273042329620L,
						-27273042329633L, -27273042329619L, -27273042329631L, -27273042329618L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329638L, -27273042329640L),
			new LongPair2(-27273042329639L, -27273042329641L));
	}

	private static Geometry2DPPTXUnsupportedProps createFlowChartProcess()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
			new GuideFormula[]
			{
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329612L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329613L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329614L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			},
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 },
					new long[]
					{
						0L, 0L, 1L, 0L, 1L, 1L,
						0L, 1L
					},
					1L, 1L, (byte)1, true, true)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createFlowChartPredefinedProcess()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
			new GuideFormula[]
			{
				new GuideFormula("x2", (byte)0, -27273042329602L, 7L, 8L, false),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("wd8", (byte)0, -27273042329602L, 1L, 8L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329613L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329614L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329615L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			},
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 },
					new long[]
					{
						0L, 0L, 1L, 0L, 1L, 1L,
						0L, 1L
					},
					1L, 1L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 2, 1, 2 },
					new long[]
					{
						1L, 0L, 1L, 8L, 7L, 0L,
						7L, 8L
					},
					8L, 8L, (byte)0, true, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 },
					new long[]
					{
						0L, 0L, 1L, 0L, 1L, 1L,
						0L, 1L
					},
					1L, 1L, (byte)0, true, true)
			},
			new LongPair2(-27273042329616L, -27273042329609L),
			new LongPair2(-27273042329612L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createFlowChartMultidocument()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
			new GuideFormula[]
			{
				new GuideFormula("y2", (byte)0, -27273042329603L, 3675L, 21600L, false),
				new GuideFormula("y8", (byte)0, -27273042329603L, 20782L, 21600L, false),
				new GuideFormula("x3", (byte)0, -27273042329602L, 9298L, 21600L, false),
				new GuideFormula("x4", (byte)0, -27273042329602L, 12286L, 21600L, false),
				new GuideFormula("x5", (byte)0, -27273042329602L, 18595L, 21600L, false),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329615L, -27273042329609L, -27273042329617L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329618L),
				new GeometryHandle(-27273042329614L, -27273042329613L, -27273042329619L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			},
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 5, 2, 2, 0, 1, 2, 2, 2, 5, 2, 0, 1, 2, 2, 2, 5, 2, 0 },
					new long[]
					{
						0L, 20782L, 9298L, 23542L, 9298L, 18022L,
						18595L, 18022L, 18595L, 3675L, 0L, 3675L,
						1532L, 3675L, 1532L, 1815L, 20000L, 1815L,
						20000L, 16252L, 19298L, 16252L, 18595L, 16352L,
						18595L, 16352L, 18595L, 3675L, 2972L, 1815L,
						2972L, 0L, 21600L, 0L, 21600L, 14392L,
						20800L, 14392L, 20000L, 14467L, 20000L, 14467L,
						20000L, 1815L
					},
					21600L, 21600L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 5, 0, 1, 2, 2, 2, 5, 1, 2, 2, 2, 5 },
					new long[]
					{
						0L, 3675L, 18595L, 3675L, 18595L, 18022L,
						9298L, 18022L, 9298L, 23542L, 0L, 20782L,
						1532L, 3675L, 1532L, 1815L, 20000L, 1815L,
						20000L, 16252L, 19298L, 16252L, 18595L, 16352L,
						18595L, 16352L, 2972L, 1815L, 2972L, 0L,
						21600L, 0L, 21600L, 14392L, 20800L, 14392L,
						20000L, 14467L, 20000L, 14467L
					},
					21600L, 21600L, (byte)0, true, false),
				new GeometryPath2(new byte[] { 1, 5, 2, 5, 2, 5, 2, 2, 2, 2, 2, 2, 0 },
					new long[]
					{
						0L, 20782L, 9298L, 23542L, 9298L, 18022L,
						18595L, 18022L, 18595L, 16352L, 18595L, 16352L,
						19298L, 16252L, 20000L, 16252L, 20000L, 14467L,
						20000L, 14467L, 20800L, 14392L, 21600L, 14392L,
						21600L, 0L, 2972L, 0L, 2972L, 1815L,
						1532L, 1815L, 1532L, 3675L, 0L, 3675L
					},
					21600L, 21600L, (byte)0, false, true)
			},
			new LongPair2(-27273042329608L, -27273042329612L),
			new LongPair2(-27273042329616L, -27273042329613L));
	}

	private static Geometry2DPPTXUnsupportedProps createFlowChartTerminator()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
			new GuideFormula[]
			{
				new GuideFormula("il", (byte)0, -27273042329602L, 1018L, 21600L, false),
				new GuideFormula("ir", (byte)0, -27273042329602L, 20582L, 21600L, false),
				new GuideFormula("it", (byte)0, -27273042329603L, 3163L, 21600L, false),
				new GuideFormula("ib", (byte)0, -27273042329603L, 18437L, 21600L, false),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329616L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329617L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329618L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			},
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 3, 2, 3, 0 },
					new long[]
					{
						3475L, 0L, 18125L, 0L, 3475L, 10800L,
						-27273042329616L, -27273042329617L, 3475L, 21600L, 3475L, 10800L,
						-27273042329618L, -27273042329617L
					},
					21600L, 21600L, (byte)1, true, true)
			},
			new LongPair2(-27273042329612L, -27273042329614L),
			new LongPair2(-27273042329613L, -27273042329615L));
	}

	private static Geometry2DPPTXUnsupportedProps createFlowChartSummingJunction()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
			new GuideFormula[]
			{
				new GuideFormula("idx", (byte)7, -27273042329618L, 2700000L, 0L, false),
				new GuideFormula("idy", (byte)13, -27273042329619L, 2700000L, 0L, false),
				new GuideFormula("il", (byte)1, -27273042329606L, 0L, -27273042329612L, false),
				new GuideFormula("ir", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
				new GuideFormula("it", (byte)1, -27273042329607L, 0L, -27273042329613L, false),
				new GuideFormula("ib", (byte)1, -27273042329607L, -27273042329613L, 0L, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329620L),
				new GeometryHandle(-27273042329614L, -27273042329616L, -27273042329620L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329621L),
				new GeometryHandle(-27273042329614L, -27273042329617L, -27273042329622L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329622L),
				new GeometryHandle(-27273042329615L, -27273042329617L, -27273042329622L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329615L, -27273042329616L, -27273042329620L)
			},
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 3, 3, 3, 3, 0 },
					new long[]
					{
						-27273042329608L, -27273042329607L, -27273042329618L, -27273042329619L, -27273042329621L, -27273042329622L,
						-27273042329618L, -27273042329619L, -27273042329620L, -27273042329622L, -27273042329618L, -27273042329619L,
						0L, -27273042329622L, -27273042329618L, -27273042329619L, -27273042329622L, -27273042329622L
					},
					0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 2, 1, 2 },
					new long[]
					{
						-27273042329614L, -27273042329616L, -27273042329615L, -27273042329617L, -27273042329615L, -27273042329616L,
						-27273042329614L, -27273042329617L
					},
					0L, 0L, (byte)0, true, false),
				new GeometryPath2(new byte[] { 1, 3, 3, 3, 3, 0 },
					new long[]
					{
						-27273042329608L, -27273042329607L, -27273042329618L, -27273042329619L, -27273042329621L, -27273042329622L,
						-27273042329618L, -27273042329619L, -27273042329620L, -27273042329622L, -27273042329618L, -27273042329619L,
						0L, -27273042329622L, -27273042329618L, -27273042329619L, -27273042329622L, -27273042329622L
					},
					0L, 0L, (byte)0, true, true)
			},
			new LongPair2(-27273042329614L, -27273042329616L),
			new LongPair2(-27273042329615L, -27273042329617L));
	}

	private static Geometry2DPPTXUnsupportedProps createFlowChartOr()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
			new GuideFormula[]
			{
				new GuideFormula("idx", (byte)7, -27273042329618L, 2700000L, 0L, false),
				new GuideFormula("idy", (byte)13, -27273042329619L, 2700000L, 0L, false),
				new GuideFormula("il", (byte)1, -27273042329606L, 0L, -27273042329612L, false),
				new GuideFormula("ir", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
				new GuideFormula("it", (byte)1, -27273042329607L, 0L, -27273042329613L, false),
				new GuideFormula("ib", (byte)1, -27273042329607L, -27273042329613L, 0L, false),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329620L),
				new GeometryHandle(-27273042329614L, -27273042329616L, -27273042329620L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329621L),
				new GeometryHandle(-27273042329614L, -27273042329617L, -27273042329622L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329622L),
				new GeometryHandle(-27273042329615L, -27273042329617L, -27273042329622L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329615L, -27273042329616L, -27273042329620L)
			},
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 3, 3, 3, 3, 0 },
					new long[]
					{
						-27273042329608L, -27273042329607L, -27273042329618L, -27273042329619L, -27273042329621L, -27273042329622L,
						-27273042329618L, -27273042329619L, -27273042329620L, -27273042329622L, -27273042329618L, -27273042329619L,
						0L, -27273042329622L, -27273042329618L, -27273042329619L, -27273042329622L, -27273042329622L
					},
					0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 2, 1, 2 },
					new long[]
					{
						-27273042329606L, -27273042329609L, -27273042329606L, -27273042329611L, -27273042329608L, -27273042329607L,
						-27273042329610L, -27273042329607L
					},
					0L, 0L, (byte)0, true, false),
				new GeometryPath2(new byte[] { 1, 3, 3, 3, 3, 0 },
					new long[]
					{
						-27273042329608L, -27273042329607L, -27273042329618L, -27273042329619L, -27273042329621L, -27273042329622L,
						-27273042329618L, -27273042329619L, -27273042329620L, -27273042329622L, -27273042329618L, -27273042329619L,
						0L, -27273042329622L, -27273042329618L, -27273042329619L, -27273042329622L, -27273042329622L
					},
					0L, 0L, (byte)0, true, true)
			},
			new LongPair2(-27273042329614L, -27273042329616L),
			new LongPair2(-27273042329615L, -27273042329617L));
	}

	private static Geometry2DPPTXUnsupportedProps createFlowChartOfflineStorage()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
			new GuideFormula[]
			{
				new GuideFormula("x4", (byte)0, -27273042329602L, 3L, 4L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("wd4", (byte)0, -27273042329602L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329612L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329613L),
				new GeometryHandle(-27273042329614L, -27273042329607L, -27273042329615L),
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329616L)
			},
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 0 },
					new long[]
					{
						0L, 0L, 2L, 0L, 1L, 2L
					},
					2L, 2L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 2 },
					new long[]
					{
						2L, 4L, 3L, 4L
					},
					5L, 5L, (byte)0, true, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 0 },
					new long[]
					{
						0L, 0L, 2L, 0L, 1L, 2L
					},
					2L, 2L, (byte)0, true, true)
			},
			new LongPair2(-27273042329614L, -27273042329609L),
			new LongPair2(-27273042329612L, -27273042329607L));
	}

	private static Geometry2DPPTXUnsupportedProps createFlowChartOnlineStorage()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
			new GuideFormula[]
			{
				new GuideFormula("x2", (byte)0, -27273042329602L, 5L, 6L, false),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("wd6", (byte)0, -27273042329602L, 1L, 6L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329613L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329614L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329615L),
				new GeometryHandle(-27273042329612L, -27273042329607L, 0L)
			},
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 3, 2, 3, 0 },
					new long[]
					{
						1L, 0L, 6L, 0L, 1L, 3L,
						-27273042329613L, -10800000L, 1L, 6L, 1L, 3L,
						-27273042329615L, -27273042329614L
					},
					6L, 6L, (byte)1, true, true)
			},
			new LongPair2(-27273042329616L, -27273042329609L),
			new LongPair2(-27273042329612L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createFlowChartOffpageConnector()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
			new GuideFormula[]
			{
				new GuideFormula("y1", (byte)0, -27273042329603L, 4L, 5L, false),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329613L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329614L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329615L),
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L)
			},
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 0 },
					new long[]
					{
						0L, 0L, 10L, 0L, 10L, 8L,
						5L, 10L, 0L, 8L
					},
					10L, 10L, (byte)1, true, true)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329612L));
	}

	private static Geometry2DPPTXUnsupportedProps createActionButtonHome()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
			new GuideFormula[]
			{
				new GuideFormula("dx2", (byte)0, -27273042329604L, 3L, 8L, false),
				new GuideFormula("g9", (byte)1, -27273042329607L, 0L, -27273042329612L, false),
				new GuideFormula("g10", (byte)1, -27273042329607L, -27273042329612L, 0L, false),
				new GuideFormula("g11", (byte)1, -27273042329606L, 0L, -27273042329612L, false),
				new GuideFormula("g12", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
				new GuideFormula("g13", (byte)0, -27273042329604L, 3L, 4L, false),
				new GuideFormula("g14", (byte)0, -27273042329617L, 1L, 16L, false),
				new GuideFormula("g15", (byte)0, -27273042329617L, 1L, 8L, false),
				new GuideFormula("g16", (byte)0, -27273042329617L, 3L, 16L, false),
				new GuideFormula("g17", (byte)0, -27273042329617L, 5L, 16L, false),
				new GuideFormula("g18", (byte)0, -27273042329617L, 7L, 16L, false),
				new GuideFormula("g19", (byte)0, -27273042329617L, 9L, 16L, false),
				new GuideFormula("g20", (byte)0, -27273042329617L, 11L, 16L, false),
				new GuideFormula("g21", (byte)0, -27273042329617L, 3L, 4L, false),
				new GuideFormula("g22", (byte)0, -27273042329617L, 13L, 16L, false),
				new GuideFormula("g23", (byte)0, -27273042329617L, 7L, 8L, false),
				new GuideFormula("g24", (byte)1, -27273042329613L, -27273042329618L, 0L, false),
				new GuideFormula("g25", (byte)1, -27273042329613L, -27273042329620L, 0L, false),
				new GuideFormula("g26", (byte)1, -27273042329613L, -27273042329621L, 0L, false),
				new GuideFormula("g27", (byte)1, -27273042329613L, -27273042329625L, 0L, false),
				new GuideFormula("g28", (byte)1, -27273042329615L, -27273042329619L, 0L, false),
				new GuideFormula("g29", (byte)1, -27273042329615L, -27273042329622L, 0L, false),
				new GuideFormula("g30", (byte)1, -27273042329615L, -27273042329623L, 0L, false),
				new GuideFormula("g31", (byte)1, -27273042329615L, -27273042329624L, 0L, false),
				new GuideFormula("g32", (byte)1, -27273042329615L, -27273042329626L, 0L, false),
				new GuideFormula("g33", (byte)1, -27273042329615L, -27273042329627L, 0L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329638L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329639L),
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329640L)
			},
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L,
						-27273042329608L, -27273042329611L, -27273042329606L, -27273042329613L, -27273042329615L, -27273042329607L,
						-27273042329632L, -27273042329607L, -27273042329632L, -27273042329614L, -27273042329637L, -27273042329614L,
						-27273042329637L, -27273042329607L, -27273042329616L, -27273042329607L, -27273042329636L, -27273042329630L,
						-27273042329636L, -27273042329628L, -27273042329635L, -27273042329628L, -27273042329635L, -27273042329629L
					},
					0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0, 1, 2, 2, 2, 2, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329636L, -27273042329630L, -27273042329636L, -27273042329628L, -27273042329635L, -27273042329628L,
						-27273042329635L, -27273042329629L, -27273042329632L, -27273042329607L, -27273042329632L, -27273042329614L,
						-27273042329633L, -27273042329614L, -27273042329633L, -27273042329631L, -27273042329634L, -27273042329631L,
						-27273042329634L, -27273042329614L, -27273042329637L, -27273042329614L, -27273042329637L, -27273042329607L
					},
					0L, 0L, (byte)5, false, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 0, 1, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329606L, -27273042329613L, -27273042329615L, -27273042329607L, -27273042329616L, -27273042329607L,
						-27273042329633L, -27273042329631L, -27273042329634L, -27273042329631L, -27273042329634L, -27273042329614L,
						-27273042329633L, -27273042329614L
					},
					0L, 0L, (byte)4, false, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0, 1, 2, 1, 2, 1, 2, 2, 2 },
					new long[]
					{
						-27273042329606L, -27273042329613L, -27273042329635L, -27273042329629L, -27273042329635L, -27273042329628L,
						-27273042329636L, -27273042329628L, -27273042329636L, -27273042329630L, -27273042329616L, -27273042329607L,
						-27273042329637L, -27273042329607L, -27273042329637L, -27273042329614L, -27273042329632L, -27273042329614L,
						-27273042329632L, -27273042329607L, -27273042329615L, -27273042329607L, -27273042329635L, -27273042329629L,
						-27273042329636L, -27273042329630L, -27273042329637L, -27273042329607L, -27273042329632L, -27273042329607L,
						-27273042329633L, -27273042329614L, -27273042329633L, -27273042329631L, -27273042329634L, -27273042329631L,
						-27273042329634L, -27273042329614L
					},
					0L, 0L, (byte)0, true, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L,
						-27273042329608L, -27273042329611L
					},
					0L, 0L, (byte)0, true, true)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createActionButtonBackPrevious()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
			new GuideFormula[]
			{
				new GuideFormula("dx2", (byte)0, -27273042329604L, 3L, 8L, false),
				new GuideFormula("g9", (byte)1, -27273042329607L, 0L, -27273042329612L, false),
				new GuideFormula("g10", (byte)1, -27273042329607L, -27273042329612L, 0L, false),
				new GuideFormula("g11", (byte)1, -27273042329606L, 0L, -27273042329612L, false),
				new GuideFormula("g12", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329617L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329618L),
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329619L)
			},
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0, 1, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L,
						-27273042329608L, -27273042329611L, -27273042329615L, -27273042329607L, -27273042329616L, -27273042329613L,
						-27273042329616L, -27273042329614L
					},
					0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 0 },
					new long[]
					{
						-27273042329615L, -27273042329607L, -27273042329616L, -27273042329613L, -27273042329616L, -27273042329614L
					},
					0L, 0L, (byte)4, false, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 0 },
					new long[]
					{
						-27273042329615L, -27273042329607L, -27273042329616L, -27273042329613L, -27273042329616L, -27273042329614L
					},
					0L, 0L, (byte)0, true, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L,
						-27273042329608L, -27273042329611L
					},
					0L, 0L, (byte)0, true, true)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createActionButtonBeginning()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
			new GuideFormula[]
			{
				new GuideFormula("dx2", (byte)0, -27273042329604L, 3L, 8L, false),
				new GuideFormula("g9", (byte)1, -27273042329607L, 0L, -27273042329612L, false),
				new GuideFormula("g10", (byte)1, -27273042329607L, -27273042329612L, 0L, false),
				new GuideFormula("g11", (byte)1, -27273042329606L, 0L, -27273042329612L, false),
				new GuideFormula("g12", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
				new GuideFormula("g13", (byte)0, -27273042329604L, 3L, 4L, false),
				new GuideFormula("g14", (byte)0, -27273042329617L, 1L, 8L, false),
				new GuideFormula("g15", (byte)0, -27273042329617L, 1L, 4L, false),
				new GuideFormula("g16", (byte)1, -27273042329615L, -27273042329618L, 0L, false),
				new GuideFormula("g17", (byte)1, -27273042329615L, -27273042329619L, 0L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329622L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329623L),
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329624L)
			},
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0, 1, 2, 2, 0, 1, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L,
						-27273042329608L, -27273042329611L, -27273042329621L, -27273042329607L, -27273042329616L, -27273042329613L,
						-27273042329616L, -27273042329614L, -27273042329620L, -27273042329613L, -27273042329615L, -27273042329613L,
						-27273042329615L, -27273042329614L, -27273042329620L, -27273042329614L
					},
					0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 0, 1, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329621L, -27273042329607L, -27273042329616L, -27273042329613L, -27273042329616L, -27273042329614L,
						-27273042329620L, -27273042329613L, -27273042329615L, -27273042329613L, -27273042329615L, -27273042329614L,
						-27273042329620L, -27273042329614L
					},
					0L, 0L, (byte)4, false, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 0, 1, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329621L, -27273042329607L, -27273042329616L, -27273042329613L, -27273042329616L, -27273042329614L,
						-27273042329620L, -27273042329613L, -27273042329620L, -27273042329614L, -27273042329615L, -27273042329614L,
						-27273042329615L, -27273042329613L
					},
					0L, 0L, (byte)0, true, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L,
						-27273042329608L, -27273042329611L
					},
					0L, 0L, (byte)0, true, true)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createActionButtonSound()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
			new GuideFormula[]
			{
				new GuideFormula("dx2", (byte)0, -27273042329604L, 3L, 8L, false),
				new GuideFormula("g9", (byte)1, -27273042329607L, 0L, -27273042329612L, false),
				new GuideFormula("g10", (byte)1, -27273042329607L, -27273042329612L, 0L, false),
				new GuideFormula("g11", (byte)1, -27273042329606L, 0L, -27273042329612L, false),
				new GuideFormula("g12", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
				new GuideFormula("g13", (byte)0, -27273042329604L, 3L, 4L, false),
				new GuideFormula("g14", (byte)0, -27273042329617L, 1L, 8L, false),
				new GuideFormula("g15", (byte)0, -27273042329617L, 5L, 16L, false),
				new GuideFormula("g16", (byte)0, -27273042329617L, 5L, 8L, false),
				new GuideFormula("g17", (byte)0, -27273042329617L, 11L, 16L, false),
				new GuideFormula("g18", (byte)0, -27273042329617L, 3L, 4L, false),
				new GuideFormula("g19", (byte)0, -27273042329617L, 7L, 8L, false),
				new GuideFormula("g20", (byte)1, -27273042329613L, -27273042329618L, 0L, false),
				new GuideFormula("g21", (byte)1, -27273042329613L, -27273042329619L, 0L, false),
				new GuideFormula("g22", (byte)1, -27273042329613L, -27273042329621L, 0L, false),
				new GuideFormula("g23", (byte)1, -27273042329613L, -27273042329623L, 0L, false),
				new GuideFormula("g24", (byte)1, -27273042329615L, -27273042329619L, 0L, false),
				new GuideFormula("g25", (byte)1, -27273042329615L, -27273042329620L, 0L, false),
				new GuideFormula("g26", (byte)1, -27273042329615L, -27273042329622L, 0L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329631L),
				new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329632L),
				new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329633L)
			},
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0, 1, 2, 2, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L,
						-27273042329608L, -27273042329611L, -27273042329615L, -27273042329625L, -27273042329615L, -27273042329626L,
						-27273042329628L, -27273042329626L, -27273042329629L, -27273042329614L, -27273042329629L, -27273042329613L,
						-27273042329628L, -27273042329625L
					},
					0L, 0L, (byte)1, false, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329615L, -27273042329625L, -27273042329615L, -27273042329626L, -27273042329628L, -27273042329626L,
						-27273042329629L, -27273042329614L, -27273042329629L, -27273042329613L, -27273042329628L, -27273042329625L
					},
					0L, 0L, (byte)4, false, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 2, 0, 1, 2, 1, 2, 1, 2 },
					new long[]
					{
						-27273042329615L, -27273042329625L, -27273042329628L, -27273042329625L, -27273042329629L, -27273042329613L,
						-27273042329629L, -27273042329614L, -27273042329628L, -27273042329626L, -27273042329615L, -27273042329626L,
						-27273042329630L, -27273042329625L, -27273042329616L, -27273042329624L, -27273042329630L, -27273042329607L,
						-27273042329616L, -27273042329607L, -27273042329630L, -27273042329626L, -27273042329616L, -27273042329627L
					},
					0L, 0L, (byte)0, true, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L,
						-27273042329608L, -27273042329611L
					},
					0L, 0L, (byte)0, true, true)
			},
			new LongPair2(-27273042329608L, -27273042329609L),
			new LongPair2(-27273042329610L, -27273042329611L));
	}

	private static Geometry2DPPTXUnsupportedProps createGear6()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 15000L),
				new AdjustmentValue("adj2", 3526L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, 20000L, false),
				new GuideFormula("a2", (byte)11, 0L, 27273042316902L, 5358L, false),
				new GuideFormula("th", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
				new GuideFormula("lFD", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
				new GuideFormula("th2", (byte)0, -27273042329614L, 1L, 2L, false),
				new GuideFormula("l2", (byte)0, -27273042329615L, 1L, 2L, false),
				new GuideFormula("l3", (byte)1, -27273042329616L, -27273042329617L, 0L, false),
				new GuideFormula("rh", (byte)1, -27273042329719L, 0L, -27273042329614L, false),
				new GuideFormula("rw", (byte)1, -27273042329720L, 0L, -27273042329614L, false),
				new GuideFormula("dr", (byte)1, -27273042329620L, 0L, -27273042329619L, false),
				new GuideFormula("maxr", (byte)3, -27273042329621L, -27273042329619L, -27273042329620L, false),
				new GuideFormula("ha", (byte)5, -27273042329622L, -27273042329618L, 0L, false),
				new GuideFormula("aA1", (byte)1, 19800000L, 0L, -27273042329623L, false),
				new GuideFormula("aD1", (byte)1, 19800000L, -27273042329623L, 0L, false),
				new GuideFormula("ta11", (byte)7, -27273042329620L, -27273042329624L, 0L, false),
				new GuideFormula("ta12", (byte)13, -27273042329619L, -27273042329624L, 0L, false),
				new GuideFormula("bA1", (byte)5, -27273042329626L, -27273042329627L, 0L, false),
				new GuideFormula("cta1", (byte)7, -27273042329619L, -27273042329628L, 0L, false),
				new GuideFormula("sta1", (byte)13, -27273042329620L, -27273042329628L, 0L, false),
				new GuideFormula("ma1", (byte)10, -27273042329629L, -27273042329630L, 0L, false),
				new GuideFormula("na1", (byte)0, -27273042329620L, -27273042329619L, -27273042329631L, false),
				new GuideFormula("dxa1", (byte)7, -27273042329632L, -27273042329628L, 0L, false),
				new GuideFormula("dya1", (byte)13, -27273042329632L, -27273042329628L, 0L, false),
				new GuideFormula("xA1", (byte)1, -27273042329606L, -27273042329633L, 0L, false),
				new GuideFormula("yA1", (byte)1, -27273042329607L, -27273042329634L, 0L, false),
				new GuideFormula("td11", (byte)7, -27273042329620L, -27273042329625L, 0L, false),
				new GuideFormula("td12", (byte)13, -27273042329619L, -27273042329625L, 0L, false),
				new GuideFormula("bD1", (byte)5, -27273042329637L, -27273042329638L, 0L, false),
				new GuideFormula("ctd1", (byte)7, -27273042329619L, -27273042329639L, 0L, false),
				new GuideFormula("std1", (byte)13, -27273042329620L, -27273042329639L, 0L, false),
				new GuideFormula("md1", (byte)10, -27273042329640L, -27273042329641L, 0L, false),
				new GuideFormula("nd1", (byte)0, -27273042329620L, -27273042329619L, -27273042329642L, false),
				new GuideFormula("dxd1", (byte)7, -27273042329643L, -27273042329639L, 0L, false),
				new GuideFormula("dyd1", (byte)13, -27273042329643L, -27273042329639L, 0L, false),
				new GuideFormula("xD1", (byte)1, -27273042329606L, -27273042329644L, 0L, false),
				new GuideFormula("yD1", (byte)1, -27273042329607L, -27273042329645L, 0L, false),
				new GuideFormula("xAD1", (byte)1, -27273042329635L, 0L, -27273042329646L, false),
				new GuideFormula("yAD1", (byte)1, -27273042329636L, 0L, -27273042329647L, false),
				new GuideFormula("lAD1", (byte)10, -27273042329648L, -27273042329649L, 0L, false),
				new GuideFormula("a1dup0", (byte)5, -27273042329649L, -27273042329648L, 0L, false),
				new GuideFormula("dxF1", (byte)13, -27273042329615L, -27273042329651L, 0L, false),
				new GuideFormula("dyF1", (byte)7, -27273042329615L, -27273042329651L, 0L, false),
				new GuideFormula("xF1", (byte)1, -27273042329646L, -27273042329652L, 0L, false),
				new GuideFormula("yF1", (byte)1, -27273042329647L, -27273042329653L, 0L, false),
				new GuideFormula("xE1", (byte)1, -27273042329635L, 0L, -27273042329652L, false),
				new GuideFormula("yE1", (byte)1, -27273042329636L, 0L, -27273042329653L, false),
				new GuideFormula("yC1t", (byte)13, -27273042329614L, -27273042329651L, 0L, false),
				new GuideFormula("xC1t", (byte)7, -27273042329614L, -27273042329651L, 0L, false),
				new GuideFormula("yC1", (byte)1, -27273042329655L, -27273042329658L, 0L, false),
				new GuideFormula("xC1", (byte)1, -27273042329654L, 0L, -27273042329659L, false),
				new GuideFormula("yB1", (byte)1, -27273042329657L, -27273042329658L, 0L, false),
				new GuideFormula("xB1", (byte)1, -27273042329656L, 0L, -27273042329659L, false),
				new GuideFormula("aD6", (byte)1, -27273042329721L, -27273042329623L, 0L, false),
				new GuideFormula("td61", (byte)7, -27273042329620L, -27273042329664L, 0L, false),
				new GuideFormula("td62", (byte)13, -27273042329619L, -27273042329664L, 0L, false),
				new GuideFormula("bD6", (byte)5, -27273042329665L, -27273042329666L, 0L, false),
				new GuideFormula("ctd6", (byte)7, -27273042329619L, -27273042329667L, 0L, false),
				new GuideFormula("std6", (byte)13, -27273042329620L, -27273042329667L, 0L, false),
				new GuideFormula("md6", (byte)10, -27273042329668L, -27273042329669L, 0L, false),
				new GuideFormula("nd6", (byte)0, -27273042329620L, -27273042329619L, -27273042329670L, false),
				new GuideFormula("dxd6", (byte)7, -27273042329671L, -27273042329667L, 0L, false),
				new GuideFormula("dyd6", (byte)13, -27273042329671L, -27273042329667L, 0L, false),
				new GuideFormula("xD6", (byte)1, -27273042329606L, -27273042329672L, 0L, false),
				new GuideFormula("yD6", (byte)1, -27273042329607L, -27273042329673L, 0L, false),
				new GuideFormula("xA6", (byte)1, -27273042329606L, 0L, -27273042329672L, false),
				new GuideFormula("xF6", (byte)1, -27273042329674L, 0L, -27273042329615L, false),
				new GuideFormula("xE6", (byte)1, -27273042329676L, -27273042329615L, 0L, false),
				new GuideFormula("yC6", (byte)1, -27273042329675L, 0L, -27273042329614L, false),
				new GuideFormula("swAng1", (byte)1, -27273042329628L, 0L, -27273042329667L, false),
				new GuideFormula("aA2", (byte)1, 1800000L, 0L, -27273042329623L, false),
				new GuideFormula("aD2", (byte)1, 1800000L, -27273042329623L, 0L, false),
				new GuideFormula("ta21", (byte)7, -27273042329620L, -27273042329681L, 0L, false),
				new GuideFormula("ta22", (byte)13, -27273042329619L, -27273042329681L, 0L, false),
				new GuideFormula("bA2", (byte)5, -27273042329683L, -27273042329684L, 0L, false),
				new GuideFormula("yA2", (byte)1, -27273042329603L, 0L, -27273042329647L, false),
				new GuideFormula("td21", (byte)7, -27273042329620L, -27273042329682L, 0L, false),
				new GuideFormula("td22", (byte)13, -27273042329619L, -27273042329682L, 0L, false),
				new GuideFormula("bD2", (byte)5, -27273042329687L, -27273042329688L, 0L, false),
				new GuideFormula("yD2", (byte)1, -27273042329603L, 0L, -27273042329636L, false),
				new GuideFormula("yC2", (byte)1, -27273042329603L, 0L, -27273042329662L, false),
				new GuideFormula("yB2", (byte)1, -27273042329603L, 0L, -27273042329660L, false),
				new GuideFormula("xB2", (byte)16, -27273042329661L, 0L, 0L, false),
				new GuideFormula("swAng2", (byte)1, -27273042329685L, 0L, -27273042329639L, false),
				new GuideFormula("aD3", (byte)1, -27273042329722L, -27273042329623L, 0L, false),
				new GuideFormula("td31", (byte)7, -27273042329620L, -27273042329695L, 0L, false),
				new GuideFormula("td32", (byte)13, -27273042329619L, -27273042329695L, 0L, false),
				new GuideFormula("bD3", (byte)5, -27273042329696L, -27273042329697L, 0L, false),
				new GuideFormula("yD3", (byte)1, -27273042329603L, 0L, -27273042329675L, false),
				new GuideFormula("yB3", (byte)1, -27273042329603L, 0L, -27273042329679L, false),
				new GuideFormula("aD4", (byte)1, 9000000L, -27273042329623L, 0L, false),
				new GuideFormula("td41", (byte)7, -27273042329620L, -27273042329701L, 0L, false),
				new GuideFormula("td42", (byte)13, -27273042329619L, -27273042329701L, 0L, false),
				new GuideFormula("bD4", (byte)5, -27273042329702L, -27273042329703L, 0L, false),
				new GuideFormula("xD4", (byte)1, -27273042329602L, 0L, -27273042329646L, false),
				new GuideFormula("xC4", (byte)1, -27273042329602L, 0L, -27273042329661L, false),
				new GuideFormula("xB4", (byte)1, -27273042329602L, 0L, -27273042329663L, false),
				new GuideFormula("aD5", (byte)1, 12600000L, -27273042329623L, 0L, false),
				new GuideFormula("td51", (byte)7, -27273042329620L, -27273042329708L, 0L, false),
				new GuideFormula("td52", (byte)13, -27273042329619L, -27273042329708L, 0L, false),
				new GuideFormula("bD5", (byte)5, -27273042329709L, -27273042329710L, 0L, false),
				new GuideFormula("xD5", (byte)1, -27273042329602L, 0L, -27273042329635L, false),
				new GuideFormula("xC5", (byte)1, -27273042329602L, 0L, -27273042329663L, false),
				new GuideFormula("xB5", (byte)1, -27273042329602L, 0L, -27273042329661L, false),
				new GuideFormula("xCxn1", (byte)2, -27273042329663L, -27273042329661L, 2L, false),
				new GuideFormula("yCxn1", (byte)2, -27273042329662L, -27273042329660L, 2L, false),
				new GuideFormula("yCxn2", (byte)1, -27273042329611L, 0L, -27273042329716L, false),
				new GuideFormula("xCxn4", (byte)2, -27273042329610L, 0L, -27273042329715L, false),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329715L, -27273042329716L, 19800000L),
				new GeometryHandle(-27273042329715L, -27273042329717L, 1800000L),
				new GeometryHandle(-27273042329606L, -27273042329700L, -27273042329722L),
				new GeometryHandle(-27273042329718L, -27273042329717L, 9000000L),
				new GeometryHandle(-27273042329718L, -27273042329716L, 12600000L),
				new GeometryHandle(-27273042329606L, -27273042329679L, -27273042329721L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 20000L, -27273042329674L, -27273042329675L),
				new GeometryPathRect(false, 27273042316902L, 0L, 5358L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329676L, -27273042329675L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 3, 2, 2, 2, 3, 2, 2, 2, 3, 2, 2, 2, 3, 2, 2, 2, 3, 2, 2, 2, 3, 0 },
					new long[]
					{
						-27273042329635L, -27273042329636L, -27273042329663L, -27273042329662L, -27273042329661L, -27273042329660L,
						-27273042329646L, -27273042329647L, -27273042329620L, -27273042329619L, -27273042329639L, -27273042329694L,
						-27273042329661L, -27273042329692L, -27273042329663L, -27273042329691L, -27273042329635L, -27273042329690L,
						-27273042329620L, -27273042329619L, -27273042329689L, -27273042329680L, -27273042329677L, -27273042329700L,
						-27273042329678L, -27273042329700L, -27273042329676L, -27273042329699L, -27273042329620L, -27273042329619L,
						-27273042329698L, -27273042329680L, -27273042329707L, -27273042329691L, -27273042329706L, -27273042329692L,
						-27273042329705L, -27273042329686L, -27273042329620L, -27273042329619L, -27273042329704L, -27273042329694L,
						-27273042329714L, -27273042329660L, -27273042329713L, -27273042329662L, -27273042329712L, -27273042329636L,
						-27273042329620L, -27273042329619L, -27273042329711L, -27273042329680L, -27273042329678L, -27273042329679L,
						-27273042329677L, -27273042329679L, -27273042329674L, -27273042329675L, -27273042329620L, -27273042329619L,
						-27273042329667L, -27273042329680L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329712L, -27273042329636L),
			new LongPair2(-27273042329635L, -27273042329690L));
	}

	private static Geometry2DPPTXUnsupportedProps createGear9()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 10000L),
				new AdjustmentValue("adj2", 1763L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, 20000L, false),
				new GuideFormula("a2", (byte)11, 0L, 27273042316902L, 2679L, false),
				new GuideFormula("th", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
				new GuideFormula("lFD", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
				new GuideFormula("th2", (byte)0, -27273042329614L, 1L, 2L, false),
				new GuideFormula("l2", (byte)0, -27273042329615L, 1L, 2L, false),
				new GuideFormula("l3", (byte)1, -27273042329616L, -27273042329617L, 0L, false),
				new GuideFormula("rh", (byte)1, -27273042329854L, 0L, -27273042329614L, false),
				new GuideFormula("rw", (byte)1, -27273042329855L, 0L, -27273042329614L, false),
				new GuideFormula("dr", (byte)1, -27273042329620L, 0L, -27273042329619L, false),
				new GuideFormula("maxr", (byte)3, -27273042329621L, -27273042329619L, -27273042329620L, false),
				new GuideFormula("ha", (byte)5, -27273042329622L, -27273042329618L, 0L, false),
				new GuideFormula("aA1", (byte)1, 18600000L, 0L, -27273042329623L, false),
				new GuideFormula("aD1", (byte)1, 18600000L, -27273042329623L, 0L, false),
				new GuideFormula("ta11", (byte)7, -27273042329620L, -27273042329624L, 0L, false),
				new GuideFormula("ta12", (byte)13, -27273042329619L, -27273042329624L, 0L, false),
				new GuideFormula("bA1", (byte)5, -27273042329626L, -27273042329627L, 0L, false),
				new GuideFormula("cta1", (byte)7, -27273042329619L, -27273042329628L, 0L, false),
				new GuideFormula("sta1", (byte)13, -27273042329620L, -27273042329628L, 0L, false),
				new GuideFormula("ma1", (byte)10, -27273042329629L, -27273042329630L, 0L, false),
				new GuideFormula("na1", (byte)0, -27273042329620L, -27273042329619L, -27273042329631L, false),
				new GuideFormula("dxa1", (byte)7, -27273042329632L, -27273042329628L, 0L, false),
				new GuideFormula("dya1", (byte)13, -27273042329632L, -27273042329628L, 0L, false),
				new GuideFormula("xA1", (byte)1, -27273042329606L, -27273042329633L, 0L, false),
				new GuideFormula("yA1", (byte)1, -27273042329607L, -27273042329634L, 0L, false),
				new GuideFormula("td11", (byte)7, -27273042329620L, -27273042329625L, 0L, false),
				new GuideFormula("td12", (byte)13, -27273042329619L, -27273042329625L, 0L, false),
				new GuideFormula("bD1", (byte)5, -27273042329637L, -27273042329638L, 0L, false),
				new GuideFormula("ctd1", (byte)7, -27273042329619L, -27273042329639L, 0L, false),
				new GuideFormula("std1", (byte)13, -27273042329620L, -27273042329639L, 0L, false),
				new GuideFormula("md1", (byte)10, -27273042329640L, -27273042329641L, 0L, false),
				new GuideFormula("nd1", (byte)0, -27273042329620L, -27273042329619L, -27273042329642L, false),
				new GuideFormula("dxd1", (byte)7, -27273042329643L, -27273042329639L, 0L, false),
				new GuideFormula("dyd1", (byte)13, -27273042329643L, -27273042329639L, 0L, false),
				new GuideFormula("xD1", (byte)1, -27273042329606L, -27273042329644L, 0L, false),
				new GuideFormula("yD1", (byte)1, -27273042329607L, -27273042329645L, 0L, false),
				new GuideFormula("xAD1", (byte)1, -27273042329635L, 0L, -27273042329646L, false),
				new GuideFormula("yAD1", (byte)1, -27273042329636L, 0L, -27273042329647L, false),
				new GuideFormula("lAD1", (byte)10, -27273042329648L, -27273042329649L, 0L, false),
				new GuideFormula("a1dup0", (byte)5, -27273042329649L, -27273042329648L, 0L, false),
				new GuideFormula("dxF1", (byte)13, -27273042329615L, -27273042329651L, 0L, false),
				new GuideFormula("dyF1", (byte)7, -27273042329615L, -27273042329651L, 0L, false),
				new GuideFormula("xF1", (byte)1, -27273042329646L, -27273042329652L, 0L, false),
				new GuideFormula("yF1", (byte)1, -27273042329647L, -27273042329653L, 0L, false),
				new GuideFormula("xE1", (byte)1, -27273042329635L, 0L, -27273042329652L, false),
				new GuideFormula("yE1", (byte)1, -27273042329636L, 0L, -27273042329653L, false),
				new GuideFormula("yC1t", (byte)13, -27273042329614L, -27273042329651L, 0L, false),
				new GuideFormula("xC1t", (byte)7, -27273042329614L, -27273042329651L, 0L, false),
				new GuideFormula("yC1", (byte)1, -27273042329655L, -27273042329658L, 0L, false),
				new GuideFormula("xC1", (byte)1, -27273042329654L, 0L, -27273042329659L, false),
				new GuideFormula("yB1", (byte)1, -27273042329657L, -27273042329658L, 0L, false),
				new GuideFormula("xB1", (byte)1, -27273042329656L, 0L, -27273042329659L, false),
				new GuideFormula("aA2", (byte)1, 21000000L, 0L, -27273042329623L, false),
				new GuideFormula("aD2", (byte)1, 21000000L, -27273042329623L, 0L, false),
				new GuideFormula("ta21", (byte)7, -27273042329620L, -27273042329664L, 0L, false),
				new GuideFormula("ta22", (byte)13, -27273042329619L, -27273042329664L, 0L, false),
				new GuideFormula("bA2", (byte)5, -27273042329666L, -27273042329667L, 0L, false),
				new GuideFormula("cta2", (byte)7, -27273042329619L, -27273042329668L, 0L, false),
				new GuideFormula("sta2", (byte)13, -27273042329620L, -27273042329668L, 0L, false),
				new GuideFormula("ma2", (byte)10, -27273042329669L, -27273042329670L, 0L, false),
				new GuideFormula("na2", (byte)0, -27273042329620L, -27273042329619L, -27273042329671L, false),
				new GuideFormula("dxa2", (byte)7, -27273042329672L, -27273042329668L, 0L, false),
				new GuideFormula("dya2", (byte)13, -27273042329672L, -27273042329668L, 0L, false),
				new GuideFormula("xA2", (byte)1, -27273042329606L, -27273042329673L, 0L, false),
				new GuideFormula("yA2", (byte)1, -27273042329607L, -27273042329674L, 0L, false),
				new GuideFormula("td21", (byte)7, -27273042329620L, -27273042329665L, 0L, false),
				new GuideFormula("td22", (byte)13, -27273042329619L, -27273042329665L, 0L, false),
				new GuideFormula("bD2", (byte)5, -27273042329677L, -27273042329678L, 0L, false),
				new GuideFormula("ctd2", (byte)7, -27273042329619L, -27273042329679L, 0L, false),
				new GuideFormula("std2", (byte)13, -27273042329620L, -27273042329679L, 0L, false),
				new GuideFormula("md2", (byte)10, -27273042329680L, -27273042329681L, 0L, false),
				new GuideFormula("nd2", (byte)0, -27273042329620L, -27273042329619L, -27273042329682L, false),
				new GuideFormula("dxd2", (byte)7, -27273042329683L, -27273042329679L, 0L, false),
				new GuideFormula("dyd2", (byte)13, -27273042329683L, -27273042329679L, 0L, false),
				new GuideFormula("xD2", (byte)1, -27273042329606L, -27273042329684L, 0L, false),
				new GuideFormula("yD2", (byte)1, -27273042329607L, -27273042329685L, 0L, false),
				new GuideFormula("xAD2", (byte)1, -27273042329675L, 0L, -27273042329686L, false),
				new GuideFormula("yAD2", (byte)1, -27273042329676L, 0L, -27273042329687L, false),
				new GuideFormula("lAD2", (byte)10, -27273042329688L, -27273042329689L, 0L, false),
				new GuideFormula("a2dup0", (byte)5, -27273042329689L, -27273042329688L, 0L, false),
				new GuideFormula("dxF2", (byte)13, -27273042329615L, -27273042329691L, 0L, false),
				new GuideFormula("dyF2", (byte)7, -27273042329615L, -27273042329691L, 0L, false),
				new GuideFormula("xF2", (byte)1, -27273042329686L, -27273042329692L, 0L, false),
				new GuideFormula("yF2", (byte)1, -27273042329687L, -27273042329693L, 0L, false),
				new GuideFormula("xE2", (byte)1, -27273042329675L, 0L, -27273042329692L, false),
				new GuideFormula("yE2", (byte)1, -27273042329676L, 0L, -27273042329693L, false),
				new GuideFormula("yC2t", (byte)13, -27273042329614L, -27273042329691L, 0L, false),
				new GuideFormula("xC2t", (byte)7, -27273042329614L, -27273042329691L, 0L, false),
				new GuideFormula("yC2", (byte)1, -27273042329695L, -27273042329698L, 0L, false),
				new GuideFormula("xC2", (byte)1, -27273042329694L, 0L, -27273042329699L, false),
				new GuideFormula("yB2", (byte)1, -27273042329697L, -27273042329698L, 0L, false),
				new GuideFormula("xB2", (byte)1, -27273042329696L, 0L, -27273042329699L, false),
				new GuideFormula("swAng1", (byte)1, -27273042329668L, 0L, -27273042329639L, false),
				new GuideFormula("aA3", (byte)1, 1800000L, 0L, -27273042329623L, false),
				new GuideFormula("aD3", (byte)1, 1800000L, -27273042329623L, 0L, false),
				new GuideFormula("ta31", (byte)7, -27273042329620L, -27273042329705L, 0L, false),
				new GuideFormula("ta32", (byte)13, -27273042329619L, -27273042329705L, 0L, false),
				new GuideFormula("bA3", (byte)5, -27273042329707L, -27273042329708L, 0L, false),
				new GuideFormula("cta3", (byte)7, -27273042329619L, -27273042329709L, 0L, false),
				new GuideFormula("sta3", (byte)13, -27273042329620L, -27273042329709L, 0L, false),
				new GuideFormula("ma3", (byte)10, -27273042329710L, -27273042329711L, 0L, false),
				new GuideFormula("na3", (byte)0, -27273042329620L, -27273042329619L, -27273042329712L, false),
				new GuideFormula("dxa3", (byte)7, -27273042329713L, -27273042329709L, 0L, false),
				new GuideFormula("dya3", (byte)13, -27273042329713L, -27273042329709L, 0L, false),
				new GuideFormula("xA3", (byte)1, -27273042329606L, -27273042329714L, 0L, false),
				new GuideFormula("yA3", (byte)1, -27273042329607L, -27273042329715L, 0L, false),
				new GuideFormula("td31", (byte)7, -27273042329620L, -27273042329706L, 0L, false),
				new GuideFormula("td32", (byte)13, -27273042329619L, -27273042329706L, 0L, false),
				new GuideFormula("bD3", (byte)5, -27273042329718L, -27273042329719L, 0L, false),
				new GuideFormula("ctd3", (byte)7, -27273042329619L, -27273042329720L, 0L, false),
				new GuideFormula("std3", (byte)13, -27273042329620L, -27273042329720L, 0L, false),
				new GuideFormula("md3", (byte)10, -27273042329721L, -27273042329722L, 0L, false),
				new GuideFormula("nd3", (byte)0, -27273042329620L, -27273042329619L, -27273042329723L, false),
				new GuideFormula("dxd3", (byte)7, -27273042329724L, -27273042329720L, 0L, false),
				new GuideFormula("dyd3", (byte)13, -27273042329724L, -27273042329720L, 0L, false),
				new GuideFormula("xD3", (byte)1, -27273042329606L, -27273042329725L, 0L, false),
				new GuideFormula("yD3", (byte)1, -27273042329607L, -27273042329726L, 0L, false),
				new GuideFormula("xAD3", (byte)1, -27273042329716L, 0L, -27273042329727L, false),
				new GuideFormula("yAD3", (byte)1, -27273042329717L, 0L, -27273042329728L, false),
				new GuideFormula("lAD3", (byte)10, -27273042329729L, -27273042329730L, 0L, false),
				new GuideFormula("a3", (byte)5, -27273042329730L, -27273042329729L, 0L, false),
				new GuideFormula("dxF3", (byte)13, -27273042329615L, -27273042329732L, 0L, false),
				new GuideFormula("dyF3", (byte)7, -27273042329615L, -27273042329732L, 0L, false),
				new GuideFormula("xF3", (byte)1, -27273042329727L, -27273042329733L, 0L, false),
				new GuideFormula("yF3", (byte)1, -27273042329728L, -27273042329734L, 0L, false),
				new GuideFormula("xE3", (byte)1, -27273042329716L, 0L, -27273042329733L, false),
				new GuideFormula("yE3", (byte)1, -27273042329717L, 0L, -27273042329734L, false),
				new GuideFormula("yC3t", (byte)13, -27273042329614L, -27273042329732L, 0L, false),
				new GuideFormula("xC3t", (byte)7, -27273042329614L, -27273042329732L, 0L, false),
				new GuideFormula("yC3", (byte)1, -27273042329736L, -27273042329739L, 0L, false),
				new GuideFormula("xC3", (byte)1, -27273042329735L, 0L, -27273042329740L, false),
				new GuideFormula("yB3", (byte)1, -27273042329738L, -27273042329739L, 0L, false),
				new GuideFormula("xB3", (byte)1, -27273042329737L, 0L, -27273042329740L, false),
				new GuideFormula("swAng2", (byte)1, -27273042329709L, 0L, -27273042329679L, false),
				new GuideFormula("aA4", (byte)1, 4200000L, 0L, -27273042329623L, false),
				new GuideFormula("aD4", (byte)1, 4200000L, -27273042329623L, 0L, false),
				new GuideFormula("ta41", (byte)7, -27273042329620L, -27273042329746L, 0L, false),
				new GuideFormula("ta42", (byte)13, -27273042329619L, -27273042329746L, 0L, false),
				new GuideFormula("bA4", (byte)5, -27273042329748L, -27273042329749L, 0L, false),
				new GuideFormula("cta4", (byte)7, -27273042329619L, -27273042329750L, 0L, false),
				new GuideFormula("sta4", (byte)13, -27273042329620L, -27273042329750L, 0L, false),
				new GuideFormula("ma4", (byte)10, -27273042329751L, -27273042329752L, 0L, false),
				new GuideFormula("na4", (byte)0, -27273042329620L, -27273042329619L, -27273042329753L, false),
				new GuideFormula("dxa4", (byte)7, -27273042329754L, -27273042329750L, 0L, false),
				new GuideFormula("dya4", (byte)13, -27273042329754L, -27273042329750L, 0L, false),
				new GuideFormula("xA4", (byte)1, -27273042329606L, -27273042329755L, 0L, false),
				new GuideFormula("yA4", (byte)1, -27273042329607L, -27273042329756L, 0L, false),
				new GuideFormula("td41", (byte)7, -27273042329620L, -27273042329747L, 0L, false),
				new GuideFormula("td42", (byte)13, -27273042329619L, -27273042329747L, 0L, false),
				new GuideFormula("bD4", (byte)5, -27273042329759L, -27273042329760L, 0L, false),
				new GuideFormula("ctd4", (byte)7, -27273042329619L, -27273042329761L, 0L, false),
				new GuideFormula("std4", (byte)13, -27273042329620L, -27273042329761L, 0L, false),
				new GuideFormula("md4", (byte)10, -27273042329762L, -27273042329763L, 0L, false),
				new GuideFormula("nd4", (byte)0, -27273042329620L, -27273042329619L, -27273042329764L, false),
				new GuideFormula("dxd4", (byte)7, -27273042329765L, -27273042329761L, 0L, false),
				new GuideFormula("dyd4", (byte)13, -27273042329765L, -27273042329761L, 0L, false),
				new GuideFormula("xD4", (byte)1, -27273042329606L, -27273042329766L, 0L, false),
				new GuideFormula("yD4", (byte)1, -27273042329607L, -27273042329767L, 0L, false),
				new GuideFormula("xAD4", (byte)1, -27273042329757L, 0L, -27273042329768L, false),
				new GuideFormula("yAD4", (byte)1, -27273042329758L, 0L, -27273042329769L, false),
				new GuideFormula("lAD4", (byte)10, -27273042329770L, -27273042329771L, 0L, false),
				new GuideFormula("a4", (byte)5, -27273042329771L, -27273042329770L, 0L, false),
				new GuideFormula("dxF4", (byte)13, -27273042329615L, -27273042329773L, 0L, false),
				new GuideFormula("dyF4", (byte)7, -27273042329615L, -27273042329773L, 0L, false),
				new GuideFormula("xF4", (byte)1, -27273042329768L, -27273042329774L, 0L, false),
				new GuideFormula("yF4", (byte)1, -27273042329769L, -27273042329775L, 0L, false),
				new GuideFormula("xE4", (byte)1, -27273042329757L, 0L, -27273042329774L, false),
				new GuideFormula("yE4", (byte)1, -27273042329758L, 0L, -27273042329775L, false),
				new GuideFormula("yC4t", (byte)13, -27273042329614L, -27273042329773L, 0L, false),
				new GuideFormula("xC4t", (byte)7, -27273042329614L, -27273042329773L, 0L, false),
				new GuideFormula("yC4", (byte)1, -27273042329777L, -27273042329780L, 0L, false),
				new GuideFormula("xC4", (byte)1, -27273042329776L, 0L, -27273042329781L, false),
				new GuideFormula("yB4", (byte)1, -27273042329779L, -27273042329780L, 0L, false),
				new GuideFormula("xB4", (byte)1, -27273042329778L, 0L, -27273042329781L, false),
				new GuideFormula("swAng3", (byte)1, -27273042329750L, 0L, -27273042329720L, false),
				new GuideFormula("aA5", (byte)1, 6600000L, 0L, -27273042329623L, false),
				new GuideFormula("aD5", (byte)1, 6600000L, -27273042329623L, 0L, false),
				new GuideFormula("ta51", (byte)7, -27273042329620L, -27273042329787L, 0L, false),
				new GuideFormula("ta52", (byte)13, -27273042329619L, -27273042329787L, 0L, false),
				new GuideFormula("bA5", (byte)5, -27273042329789L, -27273042329790L, 0L, false),
				new GuideFormula("td51", (byte)7, -27273042329620L, -27273042329788L, 0L, false),
				new GuideFormula("td52", (byte)13, -27273042329619L, -27273042329788L, 0L, false),
				new GuideFormula("bD5", (byte)5, -27273042329792L, -27273042329793L, 0L, false),
				new GuideFormula("xD5", (byte)1, -27273042329602L, 0L, -27273042329757L, false),
				new GuideFormula("xC5", (byte)1, -27273042329602L, 0L, -27273042329785L, false),
				new GuideFormula("xB5", (byte)1, -27273042329602L, 0L, -27273042329783L, false),
				new GuideFormula("swAng4", (byte)1, -27273042329791L, 0L, -27273042329761L, false),
				new GuideFormula("aD6", (byte)1, 9000000L, -27273042329623L, 0L, false),
				new GuideFormula("td61", (byte)7, -27273042329620L, -27273042329799L, 0L, false),
				new GuideFormula("td62", (byte)13, -27273042329619L, -27273042329799L, 0L, false),
				new GuideFormula("bD6", (byte)5, -27273042329800L, -27273042329801L, 0L, false),
				new GuideFormula("xD6", (byte)1, -27273042329602L, 0L, -27273042329716L, false),
				new GuideFormula("xC6", (byte)1, -27273042329602L, 0L, -27273042329744L, false),
				new GuideFormula("xB6", (byte)1, -27273042329602L, 0L, -27273042329742L, false),
				new GuideFormula("aD7", (byte)1, 11400000L, -27273042329623L, 0L, false),
				new GuideFormula("td71", (byte)7, -27273042329620L, -27273042329806L, 0L, false),
				new GuideFormula("td72", (byte)13, -27273042329619L, -27273042329806L, 0L, false),
				new GuideFormula("bD7", (byte)5, -27273042329807L, -27273042329808L, 0L, false),
				new GuideFormula("xD7", (byte)1, -27273042329602L, 0L, -27273042329675L, false),
				new GuideFormula("xC7", (byte)1, -27273042329602L, 0L, -27273042329703L, false),
				new GuideFormula("xB7", (byte)1, -27273042329602L, 0L, -27273042329701L, false),
				new GuideFormula("aD8", (byte)1, 13800000L, -27273042329623L, 0L, false),
				new GuideFormula("td81", (byte)7, -27273042329620L, -27273042329813L, 0L, false),
				new GuideFormula("td82", (byte)13, -27273042329619L, -27273042329813L, 0L, false),
				new GuideFormula("bD8", (byte)5, -27273042329814L, -27273042329815L, 0L, false),
				new GuideFormula("xA8", (byte)1, -27273042329602L, 0L, -27273042329646L, false),
				new GuideFormula("xD8", (byte)1, -27273042329602L, 0L, -27273042329635L, false),
				new GuideFormula("xC8", (byte)1, -27273042329602L, 0L, -27273042329663L, false),
				new GuideFormula("xB8", (byte)1, -27273042329602L, 0L, -27273042329661L, false),
				new GuideFormula("aA9", (byte)1, -27273042329856L, 0L, -27273042329623L, false),
				new GuideFormula("aD9", (byte)1, -27273042329856L, -27273042329623L, 0L, false),
				new GuideFormula("td91", (byte)7, -27273042329620L, -27273042329822L, 0L, false),
				new GuideFormula("td92", (byte)13, -27273042329619L, -27273042329822L, 0L, false),
				new GuideFormula("bD9", (byte)5, -27273042329823L, -27273042329824L, 0L, false),
				new GuideFormula("ctd9", (byte)7, -27273042329619L, -27273042329825L, 0L, false),
				new GuideFormula("std9", (byte)13, -27273042329620L, -27273042329825L, 0L, false),
				new GuideFormula("md9", (byte)10, -27273042329826L, -27273042329827L, 0L, false),
				new GuideFormula("nd9", (byte)0, -27273042329620L, -27273042329619L, -27273042329828L, false),
				new GuideFormula("dxd9", (byte)7, -27273042329829L, -27273042329825L, 0L, false),
				new GuideFormula("dyd9", (byte)13, -27273042329829L, -27273042329825L, 0L, false),
				new GuideFormula("xD9", (byte)1, -27273042329606L, -27273042329830L, 0L, false),
				new GuideFormula("yD9", (byte)1, -27273042329607L, -27273042329831L, 0L, false),
				new GuideFormula("ta91", (byte)7, -27273042329620L, -27273042329821L, 0L, false),
				new GuideFormula("ta92", (byte)13, -27273042329619L, -27273042329821L, 0L, false),
				new GuideFormula("bA9", (byte)5, -27273042329834L, -27273042329835L, 0L, false),
				new GuideFormula("xA9", (byte)1, -27273042329606L, 0L, -27273042329830L, false),
				new GuideFormula("xF9", (byte)1, -27273042329832L, 0L, -27273042329615L, false),
				new GuideFormula("xE9", (byte)1, -27273042329837L, -27273042329615L, 0L, false),
				new GuideFormula("yC9", (byte)1, -27273042329833L, 0L, -27273042329614L, false),
				new GuideFormula("swAng5", (byte)1, -27273042329836L, 0L, -27273042329816L, false),
				new GuideFormula("xCxn1", (byte)2, -27273042329663L, -27273042329661L, 2L, false),
				new GuideFormula("yCxn1", (byte)2, -27273042329662L, -27273042329660L, 2L, false),
				new GuideFormula("xCxn2", (byte)2, -27273042329703L, -27273042329701L, 2L, false),
				new GuideFormula("yCxn2", (byte)2, -27273042329702L, -27273042329700L, 2L, false),
				new GuideFormula("xCxn3", (byte)2, -27273042329744L, -27273042329742L, 2L, false),
				new GuideFormula("yCxn3", (byte)2, -27273042329743L, -27273042329741L, 2L, false),
				new GuideFormula("xCxn4", (byte)2, -27273042329785L, -27273042329783L, 2L, false),
				new GuideFormula("yCxn4", (byte)2, -27273042329784L, -27273042329782L, 2L, false),
				new GuideFormula("xCxn5", (byte)2, -27273042329610L, 0L, -27273042329848L, false),
				new GuideFormula("xCxn6", (byte)2, -27273042329610L, 0L, -27273042329846L, false),
				new GuideFormula("xCxn7", (byte)2, -27273042329610L, 0L, -27273042329844L, false),
				new GuideFormula("xCxn8", (byte)2, -27273042329610L, 0L, -27273042329842L, false),
				new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329842L, -27273042329843L, 18600000L),
				new GeometryHandle(-27273042329844L, -27273042329845L, 21000000L),
				new GeometryHandle(-27273042329846L, -27273042329847L, 1800000L),
				new GeometryHandle(-27273042329848L, -27273042329849L, 4200000L),
				new GeometryHandle(-27273042329850L, -27273042329849L, 6600000L),
				new GeometryHandle(-27273042329851L, -27273042329847L, 9000000L),
				new GeometryHandle(-27273042329852L, -27273042329845L, 11400000L),
				new GeometryHandle(-27273042329853L, -27273042329843L, 13800000L),
				new GeometryHandle(-27273042329606L, -27273042329840L, -27273042329856L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 20000L, -27273042329832L, -27273042329833L),
				new GeometryPathRect(false, 27273042316902L, 0L, 2679L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329837L, -27273042329833L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 3, 2, 2, 2, 3, 2, 2, 2, 3, 2, 2, 2, 3, 2, 2, 2, 3, 2, 2, 2, 3, 2, 2, 2, 3, 2, 2, 2, 3, 2, 2, 2, 3, 0 },
					new long[]
					{
						-27273042329635L, -27273042329636L, -27273042329663L, -27273042329662L, -27273042329661L, -27273042329660L,
						-27273042329646L, -27273042329647L, -27273042329620L, -27273042329619L, -27273042329639L, -27273042329704L,
						-27273042329703L, -27273042329702L, -27273042329701L, -27273042329700L, -27273042329686L, -27273042329687L,
						-27273042329620L, -27273042329619L, -27273042329679L, -27273042329745L, -27273042329744L, -27273042329743L,
						-27273042329742L, -27273042329741L, -27273042329727L, -27273042329728L, -27273042329620L, -27273042329619L,
						-27273042329720L, -27273042329786L, -27273042329785L, -27273042329784L, -27273042329783L, -27273042329782L,
						-27273042329768L, -27273042329769L, -27273042329620L, -27273042329619L, -27273042329761L, -27273042329798L,
						-27273042329797L, -27273042329782L, -27273042329796L, -27273042329784L, -27273042329795L, -27273042329758L,
						-27273042329620L, -27273042329619L, -27273042329794L, -27273042329786L, -27273042329805L, -27273042329741L,
						-27273042329804L, -27273042329743L, -27273042329803L, -27273042329717L, -27273042329620L, -27273042329619L,
						-27273042329802L, -27273042329745L, -27273042329812L, -27273042329700L, -27273042329811L, -27273042329702L,
						-27273042329810L, -27273042329676L, -27273042329620L, -27273042329619L, -27273042329809L, -27273042329704L,
						-27273042329820L, -27273042329660L, -27273042329819L, -27273042329662L, -27273042329818L, -27273042329636L,
						-27273042329620L, -27273042329619L, -27273042329816L, -27273042329841L, -27273042329839L, -27273042329840L,
						-27273042329838L, -27273042329840L, -27273042329832L, -27273042329833L, -27273042329620L, -27273042329619L,
						-27273042329825L, -27273042329841L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329817L, -27273042329647L),
			new LongPair2(-27273042329646L, -27273042329728L));
	}

	private static Geometry2DPPTXUnsupportedProps createMathMinus()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 23520L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, 100000L, false),
				new GuideFormula("dy1", (byte)0, -27273042329603L, -27273042329612L, 200000L, false),
				new GuideFormula("dx1", (byte)0, -27273042329602L, 73490L, 200000L, false),
				new GuideFormula("y1", (byte)1, -27273042329607L, 0L, -27273042329613L, false),
				new GuideFormula("y2", (byte)1, -27273042329607L, -27273042329613L, 0L, false),
				new GuideFormula("x1", (byte)1, -27273042329606L, 0L, -27273042329614L, false),
				new GuideFormula("x2", (byte)1, -27273042329606L, -27273042329614L, 0L, false),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329618L, -27273042329607L, 0L),
				new GeometryHandle(-27273042329606L, -27273042329616L, -27273042329619L),
				new GeometryHandle(-27273042329617L, -27273042329607L, -27273042329620L),
				new GeometryHandle(-27273042329606L, -27273042329615L, -27273042329621L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 100000L, -27273042329608L, -27273042329615L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329617L, -27273042329615L, -27273042329618L, -27273042329615L, -27273042329618L, -27273042329616L,
						-27273042329617L, -27273042329616L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329617L, -27273042329615L),
			new LongPair2(-27273042329618L, -27273042329616L));
	}

	private static Geometry2DPPTXUnsupportedProps createMathMultiply()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[]
			{
				new AdjustmentValue("adj1", 23520L)
			},
			new GuideFormula[]
			{
				new GuideFormula("a1", (byte)11, 0L, 27273042316901L, 51965L, false),
				new GuideFormula("th", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
				new GuideFormula("a", (byte)5, -27273042329602L, -27273042329603L, 0L, false),
				new GuideFormula("sa", (byte)13, 1L, -27273042329614L, 0L, false),
				new GuideFormula("ca", (byte)7, 1L, -27273042329614L, 0L, false),
				new GuideFormula("ta", (byte)15, 1L, -27273042329614L, 0L, false),
				new GuideFormula("dl", (byte)10, -27273042329602L, -27273042329603L, 0L, false),
				new GuideFormula("rw", (byte)0, -27273042329618L, 51965L, 100000L, false),
				new GuideFormula("lM", (byte)1, -27273042329618L, 0L, -27273042329619L, false),
				new GuideFormula("xM", (byte)0, -27273042329616L, -27273042329620L, 2L, false),
				new GuideFormula("yM", (byte)0, -27273042329615L, -27273042329620L, 2L, false),
				new GuideFormula("dxAM", (byte)0, -27273042329615L, -27273042329613L, 2L, false),
				new GuideFormula("dyAM", (byte)0, -27273042329616L, -27273042329613L, 2L, false),
				new GuideFormula("xA", (byte)1, -27273042329621L, 0L, -27273042329623L, false),
				new GuideFormula("yA", (byte)1, -27273042329622L, -27273042329624L, 0L, false),
				new GuideFormula("xB", (byte)1, -27273042329621L, -27273042329623L, 0L, false),
				new GuideFormula("yB", (byte)1, -27273042329622L, 0L, -27273042329624L, false),
				new GuideFormula("xBC", (byte)1, -27273042329606L, 0L, -27273042329627L, false),
				new GuideFormula("yBC", (byte)0, -27273042329629L, -27273042329617L, 1L, false),
				new GuideFormula("yC", (byte)1, -27273042329630L, -27273042329628L, 0L, false),
				new GuideFormula("xD", (byte)1, -27273042329610L, 0L, -27273042329627L, false),
				new GuideFormula("xE", (byte)1, -27273042329610L, 0L, -27273042329625L, false),
				new GuideFormula("yFE", (byte)1, -27273042329607L, 0L, -27273042329626L, false),
				new GuideFormula("xFE", (byte)0, -27273042329634L, 1L, -27273042329617L, false),
				new GuideFormula("xF", (byte)1, -27273042329633L, 0L, -27273042329635L, false),
				new GuideFormula("xL", (byte)1, -27273042329625L, -27273042329635L, 0L, false),
				new GuideFormula("yG", (byte)1, -27273042329611L, 0L, -27273042329626L, false),
				new GuideFormula("yH", (byte)1, -27273042329611L, 0L, -27273042329628L, false),
				new GuideFormula("yI", (byte)1, -27273042329611L, 0L, -27273042329631L, false),
				new GuideFormula("xC2", (byte)1, -27273042329610L, 0L, -27273042329621L, false),
				new GuideFormula("yC3", (byte)1, -27273042329611L, 0L, -27273042329622L, false),
				new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new GeometryHandle[]
			{
				new GeometryHandle(-27273042329621L, -27273042329622L, -27273042329643L),
				new GeometryHandle(-27273042329641L, -27273042329622L, -27273042329644L),
				new GeometryHandle(-27273042329641L, -27273042329642L, 0L),
				new GeometryHandle(-27273042329621L, -27273042329642L, -27273042329645L)
			},
			new GeometryPathRect[]
			{
				new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 51965L, -27273042329608L, -27273042329613L)
			},
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
					new long[]
					{
						-27273042329625L, -27273042329626L, -27273042329627L, -27273042329628L, -27273042329606L, -27273042329631L,
						-27273042329632L, -27273042329628L, -27273042329633L, -27273042329626L, -27273042329636L, -27273042329607L,
						-27273042329633L, -27273042329638L, -27273042329632L, -27273042329639L, -27273042329606L, -27273042329640L,
						-27273042329627L, -27273042329639L, -27273042329625L, -27273042329638L, -27273042329637L, -27273042329607L
					},
					0L, 0L, (byte)1, true, true)
			},
			new LongPair2(-27273042329625L, -27273042329628L),
			new LongPair2(-27273042329633L, -27273042329639L));
	}

	private static Geometry2DPPTXUnsupportedProps createChartPlus()
	{
		return new Geometry2DPPTXUnsupportedProps(
			new AdjustmentValue[0],
			new GuideFormula[0],
			null,
			null,
			new GeometryPath2[]
			{
				new GeometryPath2(new byte[] { 1, 2, 1, 2 },
					new long[]
					{
						5L, 0L, 5L, 10L, 0L, 5L,
						10L, 5L
					},
					10L, 10L, (byte)0, true, false),
				new GeometryPath2(new byte[] { 1, 2, 2, 2, 0 },
					new long[]
					{
						0L, 0L, 0L, 10L, 10L, 10L,
						10L, 0L
					},
					10L, 10L, (byte)1, false, true)
			},
			null,
			null);
	}
}
