/*
 * Keeps a frame's source options, a rectangle and a growing list of TIFF tag entries, and changes
 * nothing but that list. Every public tag method passes one fixed numeric tag code to copyTag,
 * which asks the options for that code and appends the entry it gets back. Nothing here removes,
 * replaces or sorts entries, so the list only grows for the life of the writer. The options and
 * bounds are fixed at construction and only handed back by their getters.
 */
package com.aspose.slides.internal.records2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io3.RasterContext;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;

/**
 * Collects the TIFF tag entries of one frame. OpcodeDispatcher calls one method per tag code; by
 * default each method appends the source options' entry for that tag, when the options have it.
 * Subclasses override a method to write a computed or default value instead.
 */
public abstract class RecordWriterBase
{
	private final RasterContext context;
	private final TiffFrameOptions options;
	/**
	 * The rectangle exactly as the constructor received it; nothing in this class reads or changes
	 * it.
	 */
	private final IntRectangle bounds;
	/**
	 * Starts empty and is the only state the tag methods change; getEntries returns this same list
	 * object, so anything a caller does to it shows up alongside later appends.
	 */
	private final List<TiffTagEntry> entries = new List<TiffTagEntry>();

	/**
	 * No argument is checked here; a null options only fails later, when the first tag method
	 * reaches copyTag and calls getTag on it.
	 */
	protected RecordWriterBase(RasterContext context, TiffFrameOptions options, IntRectangle bounds)
	{
		this.context = context;
		this.options = options;
		this.bounds = bounds;
	}

	public final TiffFrameOptions getOptions()
	{
		return options;
	}

	public final IntRectangle getBounds()
	{
		return bounds;
	}

	/**
	 * The entries written so far, in the order the tag methods ran.
	 */
	public final List<TiffTagEntry> getEntries()
	{
		return entries;
	}

	/**
	 * Appends the source options' entry for the tag; does nothing when the options lack it.
	 */
	protected final void copyTag(int tag)
	{
		TiffTagEntry entry = options.getTag(tag);
		// A present entry is appended with no check for an earlier entry of the same tag, so
		// calling one tag method twice lists that tag twice.
		if (entry != null)
		{
			entries.addItem(entry);
		}
	}

	/**
	 * Each tag method below is a single copyTag call with its own fixed code; because copyTag is
	 * protected, an override can still call it to keep the source value as well as add its own.
	 */
	public void writeHeaderValue()
	{
		copyTag(256);
	}

	public void writeShortValue()
	{
		copyTag(257);
	}

	public void writeIndexValue()
	{
		copyTag(259);
	}

	public void writeCount()
	{
		copyTag(262);
	}

	public void fillOrder()
	{
		copyTag(266);
	}

	public void orientation()
	{
		copyTag(274);
	}

	public void writeEmptyHeader()
	{
		copyTag(277);
	}

	public void planarConfiguration()
	{
		copyTag(284);
	}

	public void writeFloatValue()
	{
		copyTag(282);
	}

	public void writeFloatValueAlt()
	{
		copyTag(283);
	}

	public void xPosition()
	{
		copyTag(286);
	}

	public void yPosition()
	{
		copyTag(287);
	}

	public void t4Options()
	{
		copyTag(292);
	}

	public void t6Options()
	{
		copyTag(293);
	}

	public void writeShiftValue()
	{
		copyTag(296);
	}

	/**
	 * Tag codes are not in ascending order across these methods, so their order in this class
	 * tells nothing about the order of entries; the list follows the order in which the methods
	 * are actually called.
	 */
	public void writeArrayRecords()
	{
		copyTag(258);
	}

	public void writeFlags()
	{
		copyTag(320);
	}

	public void cellWidth()
	{
		copyTag(264);
	}

	public void cellLength()
	{
		copyTag(265);
	}

	public void documentName()
	{
		copyTag(269);
	}

	public void imageDescription()
	{
		copyTag(270);
	}

	public void make()
	{
		copyTag(271);
	}

	public void maxSampleValue()
	{
		copyTag(281);
	}

	public void minSampleValue()
	{
		copyTag(280);
	}

	public void model()
	{
		copyTag(272);
	}

	public void newSubfileType()
	{
		copyTag(254);
	}

	public void writeLongValue()
	{
		copyTag(278);
	}

	public void writeLongArrayAlt()
	{
		copyTag(279);
	}

	public void writeLongArray()
	{
		copyTag(273);
	}

	public void grayResponseUnit()
	{
		copyTag(290);
	}

	public void grayResponseCurve()
	{
		copyTag(291);
	}

	public void threshholding()
	{
		copyTag(263);
	}

	public void colorResponseUnit()
	{
		copyTag(300);
	}

	public void extraSamples()
	{
		copyTag(338);
	}

	public void transferRange()
	{
		copyTag(342);
	}

	public void cleanFaxData()
	{
		copyTag(327);
	}

	public void badFaxLines()
	{
		copyTag(326);
	}

	public void consecutiveBadFaxLines()
	{
		copyTag(328);
	}

	public void pageName()
	{
		copyTag(285);
	}

	public void pageNumber()
	{
		copyTag(297);
	}

	public void freeOffsets()
	{
		copyTag(288);
	}

	public void freeByteCounts()
	{
		copyTag(289);
	}

	public void subfileType()
	{
		copyTag(255);
	}

	public void dotRange()
	{
		copyTag(336);
	}

	public void inkSet()
	{
		copyTag(332);
	}

	public void software()
	{
		copyTag(305);
	}

	public void artist()
	{
		copyTag(315);
	}

	public void hostComputer()
	{
		copyTag(316);
	}

	public void sMinSampleValue()
	{
		copyTag(340);
	}

	public void sMaxSampleValue()
	{
		copyTag(341);
	}

	public void dateTime()
	{
		copyTag(306);
	}

	public void copyright()
	{
		// Codes run well past 700 here; copyTag takes any int and does no range check, so whatever
		// code a subclass passes goes straight to getTag.
		copyTag(33432);
	}

	public void tileWidth()
	{
		copyTag(322);
	}

	public void tileLength()
	{
		copyTag(323);
	}

	public void tileOffsets()
	{
		copyTag(324);
	}

	public void tileByteCounts()
	{
		copyTag(325);
	}

	public void sampleFormat()
	{
		copyTag(339);
	}

	public void predictor()
	{
		copyTag(317);
	}

	public void inkNames()
	{
		copyTag(333);
	}

	public void numberOfInks()
	{
		copyTag(334);
	}

	public void indexed()
	{
		copyTag(346);
	}

	public void targetPrinter()
	{
		copyTag(337);
	}

	public void transferFunction()
	{
		copyTag(301);
	}

	public void whitePoint()
	{
		copyTag(318);
	}

	public void primaryChromaticities()
	{
		copyTag(319);
	}

	public void yCbCrCoefficients()
	{
		copyTag(529);
	}

	public void yCbCrSubSampling()
	{
		copyTag(530);
	}

	public void yCbCrPositioning()
	{
		copyTag(531);
	}

	public void referenceBlackWhite()
	{
		copyTag(532);
	}

	public void subIfds()
	{
		copyTag(330);
	}

	public void clipPath()
	{
		copyTag(343);
	}

	public void xClipPathUnits()
	{
		copyTag(344);
	}

	public void yClipPathUnits()
	{
		copyTag(345);
	}

	public void jpegTables()
	{
		copyTag(347);
	}

	public void xmlPacket()
	{
		copyTag(700);
	}

	public void halftoneHints()
	{
		copyTag(321);
	}

	public void exifIfd()
	{
		copyTag(34665);
	}

	public void imageId()
	{
		copyTag(32781);
	}

	public void iccProfile()
	{
		copyTag(34675);
	}

	public void opiProxy()
	{
		copyTag(351);
	}

	public void tag32953()
	{
		// Named only by its code; like the others it copies the entry and adds nothing of its own.
		copyTag(32953);
	}

	public void jpegProc()
	{
		copyTag(512);
	}

	public void jpegInterchangeFormat()
	{
		copyTag(513);
	}

	public void jpegInterchangeFormatLength()
	{
		copyTag(514);
	}

	public void jpegRestartInterval()
	{
		copyTag(515);
	}

	public void jpegLosslessPredictors()
	{
		copyTag(517);
	}

	public void jpegPointTransforms()
	{
		copyTag(518);
	}

	public void jpegQTables()
	{
		copyTag(519);
	}

	public void jpegDcTables()
	{
		copyTag(520);
	}

	public void jpegAcTables()
	{
		// Any of these methods can be overridden; an override that never calls copyTag leaves its
		// tag out of the entries even when the source options have it.
		copyTag(521);
	}
}
