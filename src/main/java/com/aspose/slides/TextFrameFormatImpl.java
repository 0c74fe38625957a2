/*
 * Stores the formatting of a text frame: margins, wrapping, anchoring, columns, rotation,
 * alignment and body properties. It also holds text style, 3-D, effect settings, tab stop and
 * paragraph style components. Every setter bumps an own counter through notifyChanged, and
 * getVersion sums that counter with the component versions. getEffectiveData rebuilds its cached
 * result whenever that sum differs from the one it cached. The static defaultInstance holds the
 * unset values that constructors start from and that mergeFrom uses to decide which source values
 * count as set. copyFrom, mergeFrom and isEqualTo cast the other format to TextFrameFormatImpl.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.Nullable;

final class TextFrameFormatImpl implements IChartTextBlockFormat, ITextFrameFormat, IVersioned
{


	/**
	 * Unset values are NaN for the double and float fields, -1 for the byte fields, 0 for
	 * columnCount and false for superscript, as the private constructor sets them. mergeFrom skips
	 * any source field that equals these.
	 */
	private double marginLeft;
	
	private double marginRight;
	
	private double marginTop;
	
	private double marginBottom;
	
	private byte wrapText;
	
	private byte anchoringType;
	
	private byte centerText;
	
	private byte textVerticalType;
	
	private byte autofitType;
	
	private int columnCount;
	
	private double columnSpacing;
	
	private byte textDirection;
	private float rotationAngle;
	
	private byte textOrientation;
	
	private float lineSpacing;
	
	private float paragraphSpacing;
	
	private byte verticalAlignment;
	
	private byte horizontalAlignment;
	
	private byte indentLevel;
	
	private byte bulletType;
	
	private boolean superscript;
	
	private byte underlineType;
	
	/**
	 * An empty value means isTextModified recomputes the flag on its next call.
	 * setTextVerticalType, setColumnCount, copyFrom and mergeFrom empty it.
	 */
	private Nullable<Boolean> modifiedFlag = new Nullable<Boolean>(); // Note that this flag mustn't be copied.

	/**
	 * Assigned only by the constructors. equals compares it by reference, so two formats with
	 * distinct 3-D objects compare unequal even when their contents match.
	 */
	private ThreeDFormatImpl threeDFormat;
	
	/**
	 * The two constructors that build components pass this instance as owner. The component-taking
	 * constructor uses the caller's objects as they are.
	 */
	private final TabStopHolder tabStopHolder;
	private final ParagraphStyleHolder paragraphStyleHolder;
	private final TextStyleImpl textStyle;
	private final EffectFormatData textFrameSettings;

	/**
	 * Own change counter, incremented by notifyChanged. getVersion adds it to the component
	 * counters.
	 */
	private  long version;
	// Holds the undefined values that new instances start from and that merges compare against.
	static final TextFrameFormatImpl defaultInstance = new TextFrameFormatImpl();

	/**
	 * Builds defaultInstance only: each scalar gets its unset value and parentObject stays null.
	 */
	private TextFrameFormatImpl()
	{
		this.marginLeft = Double.NaN;
		this.marginRight = Double.NaN;
		this.marginTop = Double.NaN;
		this.marginBottom = Double.NaN;
		this.wrapText = -1;
		this.anchoringType = -1;
		this.centerText = -1;
		this.textVerticalType = -1;
		this.autofitType = -1;
		this.columnCount = 0;
		this.columnSpacing = Double.NaN;
		this.textDirection = -1;
		this.rotationAngle = Float.NaN;
		this.textOrientation = -1;
		this.lineSpacing = Float.NaN;
		this.paragraphSpacing = Float.NaN;
		this.verticalAlignment = -1;
		this.horizontalAlignment = -1;
		this.indentLevel = -1;
		this.bulletType = -1;
		this.superscript = false;
		this.underlineType = -1;
		
		// False matches what isTextModified would compute here: textVerticalType -1 is not above
		// 0, and columnCount 0 is not above 1.
		this.modifiedFlag = new Nullable<Boolean>(false);

		this.textStyle = new TextStyleImpl(this);
		this.textFrameSettings = new EffectFormatData(this);
		this.threeDFormat = new ThreeDFormatImpl(this);
		this.tabStopHolder = new TabStopHolder(this);
		this.paragraphStyleHolder = new ParagraphStyleHolder(this);
	}
	/**
	 * Uses the caller's components as given and copies the scalar defaults field by field. The
	 * body properties keep their field initializers and modifiedFlag stays empty, so
	 * isTextModified computes it on first call. Unlike the other public constructor, it does not
	 * call copyFrom, so the components' contents and versions stay as passed.
	 */
	TextFrameFormatImpl(PresentationParent parentObject, TextStyleImpl style, ThreeDFormatImpl threeDFormat, EffectFormatData frameSettings,TabStopHolder tabStopHolder, ParagraphStyleHolder paraStyleProps)
	{

		this.parentObject = parentObject;
		this.textStyle = style;
		this.textFrameSettings = frameSettings;
		this.tabStopHolder = tabStopHolder;
		this.paragraphStyleHolder = paraStyleProps;
		this.marginLeft = defaultInstance.getMarginLeft();
		this.marginRight = defaultInstance.getMarginRight();
		this.marginTop = defaultInstance.getMarginTop();
		this.marginBottom = defaultInstance.getMarginBottom();
		this.wrapText = defaultInstance.getWrapText();
		this.anchoringType = defaultInstance.getAnchoringType();
		this.centerText = defaultInstance.getCenterText();
		this.textVerticalType = defaultInstance.getTextVerticalType();
		this.autofitType = defaultInstance.getAutofitType();
		this.columnCount = defaultInstance.getColumnCount();
		this.columnSpacing = defaultInstance.getColumnSpacing();
		this.textDirection = defaultInstance.getTextDirection();
		this.rotationAngle = defaultInstance.getRotationAngle();
		this.textOrientation = defaultInstance.getTextOrientation();
		this.lineSpacing = defaultInstance.getLineSpacing();
		this.paragraphSpacing = defaultInstance.getParagraphSpacing();
		this.verticalAlignment = defaultInstance.getVerticalAlignment();
		this.horizontalAlignment = defaultInstance.getHorizontalAlignment();
		this.indentLevel = defaultInstance.getIndentLevel();
		this.bulletType = defaultInstance.getBulletType();
		this.superscript = defaultInstance.isSuperscript();
		this.underlineType = defaultInstance.getUnderlineType();
		this.threeDFormat = threeDFormat;
	}

	/**
	 * Makes its own components with this instance as owner; scalars start from defaultInstance.
	 */
	TextFrameFormatImpl(PresentationParent parentObject)
	{
		this.parentObject = parentObject;
		this.textStyle = new TextStyleImpl(this);
		this.textFrameSettings = new EffectFormatData(this);
		this.threeDFormat = new ThreeDFormatImpl(this);
		this.tabStopHolder = new TabStopHolder(this);
		this.paragraphStyleHolder = new ParagraphStyleHolder(this);
		// Must run after the components exist, because copyFrom writes into threeDFormat,
		// textStyle, textFrameSettings and paragraphStyleHolder. It also empties modifiedFlag and
		// bumps the version.
		copyFrom(defaultInstance);
	}

	/**
	 Determines whether the text is kept flat.
	*/
	@Override
	public final boolean getKeepTextFlat()
	{
		// Reads and writes the visible flag of the 3-D format's state. Unlike the other setters,
		// setKeepTextFlat does not call notifyChanged, so getVersion moves only through the 3-D
		// format's own version.
		return threeDFormat.getState().isVisible();
	}
	@Override
	public final void setKeepTextFlat(boolean value)
	{
		threeDFormat.getState().setVisible(value);
	}

	/**
	 Provides access to the default text styles applied to this text frame.
	*/
	@Override
	public final ITextStyle getTextStyle()
	{
		return getTextStyleInternal();
	}

	/**
	 Provides access to the three-dimensional properties applied to this text frame.
	*/
	@Override
	public final IThreeDFormat getThreeDFormat()
	{
		return threeDFormat;
	}

	/**
	 Gets the internal left margin of this text frame.
	*/
	@Override
	public final double getMarginLeft()
	{
		return marginLeft;
	}

	/**
	 Sets the internal left margin of this text frame.
	*/
	@Override
	public final void setMarginLeft(double value)
	{
		marginLeft = value;

		// Each setter ends with notifyChanged, which raises getVersion so that the next
		// getEffectiveData call rebuilds instead of returning the cached data.
		notifyChanged();
	}


	/**
	 Gets the internal right margin of this text frame.
	*/
	@Override
	public final double getMarginRight()
	{
		return marginRight;
	}

	/**
	 Sets the internal right margin of this text frame.
	*/
	@Override
	public final void setMarginRight(double value)
	{
		marginRight = value;

		notifyChanged();
	}


	/**
	 Gets the internal top margin of this text frame.
	*/
	@Override
	public final double getMarginTop()
	{
		return marginTop;
	}

	/**
	 Sets the internal top margin of this text frame.
	*/
	@Override
	public final void setMarginTop(double value)
	{
		marginTop = value;

		notifyChanged();
	}


	/**
	 Gets the internal bottom margin of this text frame.
	*/
	@Override
	public final double getMarginBottom()
	{
		return marginBottom;
	}

	/**
	 Sets the internal bottom margin of this text frame.
	*/
	@Override
	public final void setMarginBottom(double value)
	{
		marginBottom = value;

		notifyChanged();
	}


	/**
	 Gets whether the text should be wrapped within the shape.
	*/
	@Override
	public final byte getWrapText()
	{
		return wrapText;
	}

	/**
	 Sets whether the text should be wrapped within the shape.
	*/
	@Override
	public final void setWrapText(byte value)
	{
		wrapText = value;

		notifyChanged();
	}


	/**
	 Gets the text anchoring type.
	*/
	@Override
	public final byte getAnchoringType()
	{
		return anchoringType;
	}

	/**
	 Sets the text anchoring type.
	*/
	@Override
	public final void setAnchoringType(byte value)
	{
		anchoringType = value;

		notifyChanged();
	}

	/**
	 Gets text transform
	*/
	@Override
	public final byte getTransform()
	{
		// The transform is the preset stored in textFrameSettings. setTransform also calls
		// notifyChanged, so the version rises even if the settings object does not count the
		// change.
		return textFrameSettings.getPreset();
	}
	/**
	 Sets text transform
	*/
	@Override
	public final void setTransform(byte value)
	{
		textFrameSettings.setPreset(value);

		notifyChanged();
	}

	/**
	 Gets whether the text should be centered in the shape.
	*/
	@Override
	public final byte getCenterText()
	{
		return centerText;
	}
	@Override
	public final void setCenterText(byte value)
	{
		centerText = value;

		notifyChanged();
	}


	/**
	 Gets the type of vertical text in the shape.
	*/
	@Override
	public final byte getTextVerticalType()
	{
		return textVerticalType;
	}
	/**
	 * isTextModified reads textVerticalType, so besides bumping the version this setter empties
	 * the cached flag.
	 */
	@Override
	public final void setTextVerticalType(byte value)
	{
		textVerticalType = value;

		notifyChanged();

		// Force recalculation of the flag
		modifiedFlag = new Nullable<Boolean>();
	}


	/**
	 Gets the text autofit type.
	*/
	@Override
	public final byte getAutofitType()
	{
		return autofitType;
	}
	@Override
	public final void setAutofitType(byte value)
	{
		autofitType = value;

		notifyChanged();
	}


	/**
	 Gets the number of columns in text container.
	*/
	@Override
	public final int getColumnCount()
	{
		return columnCount;
	}
	/**
	 * isTextModified tests columnCount > 1, so this setter also empties the cached flag. For
	 * example, going from 1 to 2 columns turns the recomputed flag true.
	 */
	@Override
	public final void setColumnCount(int value)
	{
		columnCount = value;

		notifyChanged();

		// Force recalculation of the flag
		modifiedFlag = new Nullable<Boolean>();
	}


	/**
	 * The four internal margins as one group, for scaling them together.
	 */
	final Insets getInsets()
	{
		// Returns a new Insets on each call. It has no state of its own and works on this format's
		// margin fields directly.
		return new Insets();
	}

	/**
	 * The internal margins of the frame; an unset (NaN) margin stays unset when scaled.
	 */
	final class Insets
	{
		/**
		 * Each margin goes through its setter, so one call raises the version by four. Example:
		 * factor 0.5 turns a marginLeft of 7.2 into 3.6.
		 */
		final void scale(float factor)
		{
			setMarginLeft(marginLeft * factor);
			setMarginTop(marginTop * factor);
			setMarginRight(marginRight * factor);
			setMarginBottom(marginBottom * factor);
		}
	}

	/**
	 * Scales the frame's lengths other than its margins: the spacing between columns.
	 */
	final void scale(float factor)
	{
		// The float factor is widened to double before multiplying, and an unset NaN spacing stays
		// NaN.
		setColumnSpacing(columnSpacing * factor);
	}

	/**
	 Gets the spacing between columns in text container.
	*/
	@Override
	public final double getColumnSpacing()
	{
		return columnSpacing;
	}
	@Override
	public final void setColumnSpacing(double value)
	{
		columnSpacing = value;

		notifyChanged();
	}

	/**
	 Gets the rotation angle of the text.
	*/
	@Override
	public final float getRotationAngle()
	{
		return rotationAngle;
	}

	/**
	 Sets the rotation angle of the text.
	*/
	@Override
	public final void setRotationAngle(float value)
	{
		rotationAngle = value;

		notifyChanged();
	}


	/**
	 The effective values of this format (see getEffectiveData).
	*/
	@Override
	public final ITextFrameFormatEffectiveData getEffective()
	{
		// Returns the same cached object as getEffectiveData, typed as the public interface.
		return getEffectiveData();
	}

	/**
	 * Tab stops live only in this holder. copyFrom and mergeFrom leave them alone, while equals
	 * compares them.
	 */
	final TabStopHolder getTabStopHolder()
	{
		return tabStopHolder;
	}
	final ParagraphStyleHolder getParagraphStyleHolder()
	{
		return paragraphStyleHolder;
	}
	/**
	 * getTextStyle, getTextStyleInternal and getParagraphLayout all return this same object.
	 */
	final TextStyleImpl getTextStyleInternal()
	{
		return textStyle;
	}

	/**
	 * The paragraph sentinel this frame format keeps for the placeholder listeners (inferred: one
	 * per format, read by the placeholder tracker when it subscribes a frame).
	 */
	private final Paragraph.Sentinel savedState = new Paragraph.Sentinel();

	final Paragraph.Sentinel getSavedState()
	{
		return savedState;
	}
	/**
	 * The style the frame's paragraphs are laid out with: its text style, whose level keys give
	 * the text type.
	 */
	final TextStyleImpl getParagraphLayout()
	{
		return textStyle;
	}
	/*
	 * Body properties kept as read: -1 (or NaN for the autofit scale and spacing reduction) means
	 * not set. upright false is the default.
	 */
	private byte rtlCol = -1;
	/**
	 * Like rtlCol, these bytes use -1 for not set. Their setters bump the version, and copyFrom
	 * copies them while mergeFrom does not.
	 */
	private byte horzOverflow = -1;
	private byte vertOverflow = -1;
	private byte firstLastParagraph = -1;
	private byte fromWordArt = -1;
	private byte forceAA = -1;
	private byte compatLnSpc = -1;
	private float fitFontScale = Float.NaN;
	private float fitSpacingReduction = Float.NaN;
	private boolean upright;

	final byte getRtlCol()
	{
		return rtlCol;
	}
	final void setRtlCol(byte value)
	{
		rtlCol = value;
		notifyChanged();
	}
	final byte getHorzOverflow()
	{
		return horzOverflow;
	}
	final void setHorzOverflow(byte value)
	{
		horzOverflow = value;
		notifyChanged();
	}
	final byte getVertOverflow()
	{
		return vertOverflow;
	}
	final void setVertOverflow(byte value)
	{
		vertOverflow = value;
		notifyChanged();
	}
	final byte getFirstLastParagraph()
	{
		return firstLastParagraph;
	}
	final void setFirstLastParagraph(byte value)
	{
		firstLastParagraph = value;
		notifyChanged();
	}
	final byte getFromWordArt()
	{
		return fromWordArt;
	}
	final void setFromWordArt(byte value)
	{
		fromWordArt = value;
		notifyChanged();
	}
	final byte getForceAA()
	{
		return forceAA;
	}
	final void setForceAA(byte value)
	{
		forceAA = value;
		notifyChanged();
	}
	final byte getCompatLnSpc()
	{
		return compatLnSpc;
	}
	final void setCompatLnSpc(byte value)
	{
		compatLnSpc = value;
		notifyChanged();
	}
	final float getFitFontScale()
	{
		return fitFontScale;
	}
	final void setFitFontScale(float value)
	{
		fitFontScale = value;
		notifyChanged();
	}
	final float getFitSpacingReduction()
	{
		return fitSpacingReduction;
	}
	final void setFitSpacingReduction(float value)
	{
		fitSpacingReduction = value;
		notifyChanged();
	}
	/**
	 * isUpright and getUpright read the same field.
	 */
	final boolean isUpright()
	{
		return upright;
	}
	final boolean getUpright()
	{
		return upright;
	}
	final void setUpright(boolean value)
	{
		upright = value;
		notifyChanged();
	}

	/**
	 * Cache of the effective values and the getVersion value they were built at. resetCache nulls
	 * the data to force a rebuild even when the version is unchanged.
	 */
	private TextFrameEffectiveData effectiveData;
	private long effectiveVersion;

	/**
	 * The effective values of this format, built again after the format has changed.
	 */
	final TextFrameEffectiveData getEffectiveData()
	{
		// Rebuilds when nothing is cached or the summed version has moved. Example: data cached at
		// version 5, then setMarginTop raises the version to 6, so this call rebuilds through
		// getEffective2 and records 6. A second call with no change in between returns the same
		// object.
		if (effectiveData == null || effectiveVersion != getVersion())
		{
			effectiveData = TextFrameEffectiveData.getEffective2(this);
			effectiveVersion = getVersion();
		}
		return effectiveData;
	}

	/**
	 * The raw and the plain autofit accessors share the same field, and both setters bump the
	 * version.
	 */
	final byte getAutofitTypeRaw()
	{
		return autofitType;
	}
	final void setAutofitTypeRaw(byte value)
	{
		autofitType = value;

		notifyChanged();
	}
	final byte getTextDirection()
	{
		return textDirection;
	}
	final void setTextDirection(byte value)
	{
		textDirection = value;

		notifyChanged();
	}
	final byte getTextOrientation()
	{
		return textOrientation;
	}
	final void setTextOrientation(byte value)
	{
		textOrientation = value;

		notifyChanged();
	}

	/**
	 * Holds the transform preset. copyFrom copies it whole, and mergeFrom copies it whole when the
	 * source preset is set.
	 */
	final EffectFormatData getTextFrameSettings()
	{
		return textFrameSettings;
	}
	final float getLineSpacing()
	{
		return lineSpacing;
	}
	final void setLineSpacing(float value)
	{
		lineSpacing = value;

		notifyChanged();
	}
	final float getParagraphSpacing()
	{
		return paragraphSpacing;
	}
	final void setParagraphSpacing(float value)
	{
		paragraphSpacing = value;

		notifyChanged();
	}
	final byte getVerticalAlignment()
	{
		return verticalAlignment;
	}
	final void setVerticalAlignment(byte value)
	{
		verticalAlignment = value;

		notifyChanged();
	}
	final byte getHorizontalAlignment()
	{
		return horizontalAlignment;
	}
	final void setHorizontalAlignment(byte value)
	{
		horizontalAlignment = value;

		notifyChanged();
	}
	final byte getIndentLevel()
	{
		return indentLevel;
	}
	final void setIndentLevel(byte value)
	{
		indentLevel = value;

		notifyChanged();
	}
	final byte getBulletType()
	{
		return bulletType;
	}
	final void setBulletType(byte value)
	{
		bulletType = value;

		notifyChanged();
	}
	final boolean isSuperscript()
	{
		return superscript;
	}
	final void setSuperscript(boolean value)
	{
		superscript = value;

		notifyChanged();
	}
	final byte getUnderlineType()
	{
		return underlineType;
	}
	final void setUnderlineType(byte value)
	{
		underlineType = value;

		notifyChanged();
	}

	/**
	 * Empties the cached layout flag and effective data, so both are computed again on next use.
	 */
	final void resetCache()
	{
		this.modifiedFlag = new Nullable<Boolean>();
		this.effectiveData = null;
	}

	/**
	 Indicates that some properties influencing the layout of the
	 text in a chart are modified.

	*/
	final boolean isTextModified()
	{
		// Recomputed only when empty: the flag starts as false, becomes true if textVerticalType >
		// 0, then becomes true if columnCount > 1. Example: textVerticalType -1 with columnCount 2
		// gives true, while -1 with 1 gives false.
		if(!this.modifiedFlag.hasValue())
		{
			this.modifiedFlag = new Nullable<Boolean>(false);
			(this.modifiedFlag.hasValue() ? new Nullable<Boolean>(this.modifiedFlag.getValueOrNew(boolean.class) || this.getTextVerticalType() > 0) : new Nullable<Boolean>()).copyTo(this.modifiedFlag);
			(this.modifiedFlag.hasValue() ? new Nullable<Boolean>(this.modifiedFlag.getValueOrNew(boolean.class) || this.getColumnCount() > 1) : new Nullable<Boolean>()).copyTo(this.modifiedFlag);
		}

		// The result stays cached until resetCache or one of the listed methods empties it. Other
		// setters leave it as is, since they do not affect the result.
		return this.modifiedFlag.getValue();
	}

	/**
	 * Overwrites this format with the source's values. The source must be a TextFrameFormatImpl
	 * whose text style is a TextStyleImpl, or the casts throw ClassCastException. Tab stops and
	 * parentObject are not copied. The cached effective data is rebuilt on next use because the
	 * version rises.
	 */
	final void copyFrom(ITextFrameFormat textFrameFormat)
	{
		threeDFormat.copyFrom(textFrameFormat.getThreeDFormat());
		textStyle.copyFrom(((TextStyleImpl) textFrameFormat.getTextStyle()));

		marginLeft = textFrameFormat.getMarginLeft();
		marginRight = textFrameFormat.getMarginRight();
		marginTop = textFrameFormat.getMarginTop();
		marginBottom = textFrameFormat.getMarginBottom();
		wrapText = textFrameFormat.getWrapText();
		anchoringType = textFrameFormat.getAnchoringType();
		centerText = textFrameFormat.getCenterText();
		textVerticalType = textFrameFormat.getTextVerticalType();
		autofitType = textFrameFormat.getAutofitType();
		rotationAngle = textFrameFormat.getRotationAngle();

		textFrameSettings.copyFrom(TypeCasts.isInstance(textFrameFormat, TextFrameFormatImpl.class) ? ((TextFrameFormatImpl) textFrameFormat).getTextFrameSettings() : ((TextFrameFormatImpl) textFrameFormat).getTextFrameSettings());
		columnCount = TypeCasts.isInstance(textFrameFormat, TextFrameFormatImpl.class) ? ((TextFrameFormatImpl) textFrameFormat).getColumnCount() : ((TextFrameFormatImpl) textFrameFormat).getColumnCount();
		columnSpacing = TypeCasts.isInstance(textFrameFormat, TextFrameFormatImpl.class) ? ((TextFrameFormatImpl) textFrameFormat).getColumnSpacing() : ((TextFrameFormatImpl) textFrameFormat).getColumnSpacing();
		textDirection = TypeCasts.isInstance(textFrameFormat, TextFrameFormatImpl.class) ? ((TextFrameFormatImpl) textFrameFormat).getTextDirection() : ((TextFrameFormatImpl) textFrameFormat).getTextDirection();
		lineSpacing = TypeCasts.isInstance(textFrameFormat, TextFrameFormatImpl.class) ? ((TextFrameFormatImpl) textFrameFormat).getLineSpacing() : ((TextFrameFormatImpl) textFrameFormat).getLineSpacing();
		paragraphSpacing = TypeCasts.isInstance(textFrameFormat, TextFrameFormatImpl.class) ? ((TextFrameFormatImpl) textFrameFormat).getParagraphSpacing() : ((TextFrameFormatImpl) textFrameFormat).getParagraphSpacing();
		verticalAlignment = TypeCasts.isInstance(textFrameFormat, TextFrameFormatImpl.class) ? ((TextFrameFormatImpl) textFrameFormat).getVerticalAlignment() : ((TextFrameFormatImpl) textFrameFormat).getVerticalAlignment();
		textOrientation = TypeCasts.isInstance(textFrameFormat, TextFrameFormatImpl.class) ? ((TextFrameFormatImpl) textFrameFormat).getTextOrientation() : ((TextFrameFormatImpl) textFrameFormat).getTextOrientation();
		horizontalAlignment = TypeCasts.isInstance(textFrameFormat, TextFrameFormatImpl.class) ? ((TextFrameFormatImpl) textFrameFormat).getHorizontalAlignment() : ((TextFrameFormatImpl) textFrameFormat).getHorizontalAlignment();
		indentLevel = TypeCasts.isInstance(textFrameFormat, TextFrameFormatImpl.class) ? ((TextFrameFormatImpl) textFrameFormat).getIndentLevel() : ((TextFrameFormatImpl) textFrameFormat).getIndentLevel();
		bulletType = TypeCasts.isInstance(textFrameFormat, TextFrameFormatImpl.class) ? ((TextFrameFormatImpl) textFrameFormat).getBulletType() : ((TextFrameFormatImpl) textFrameFormat).getBulletType();
		superscript = TypeCasts.isInstance(textFrameFormat, TextFrameFormatImpl.class) ? ((TextFrameFormatImpl) textFrameFormat).isSuperscript() : ((TextFrameFormatImpl) textFrameFormat).isSuperscript();
		underlineType = TypeCasts.isInstance(textFrameFormat, TextFrameFormatImpl.class) ? ((TextFrameFormatImpl) textFrameFormat).getUnderlineType() : ((TextFrameFormatImpl) textFrameFormat).getUnderlineType();

		// The paragraph style is deep-copied with copy(). When the source has no style, this
		// format keeps its current one, yet the holder version still rises.
		paragraphStyleHolder.copyFrom(TypeCasts.isInstance(textFrameFormat, TextFrameFormatImpl.class) ? ((TextFrameFormatImpl) textFrameFormat).getParagraphStyleHolder() : ((TextFrameFormatImpl) textFrameFormat).getParagraphStyleHolder());
		// The body properties have no interface getters, so they are read straight from the
		// source's fields.
		TextFrameFormatImpl source = (TextFrameFormatImpl) textFrameFormat;
		rtlCol = source.rtlCol;
		horzOverflow = source.horzOverflow;
		vertOverflow = source.vertOverflow;
		firstLastParagraph = source.firstLastParagraph;
		fromWordArt = source.fromWordArt;
		forceAA = source.forceAA;
		compatLnSpc = source.compatLnSpc;
		fitFontScale = source.fitFontScale;
		fitSpacingReduction = source.fitSpacingReduction;
		upright = source.upright;
		// Emptied rather than copied, so isTextModified recomputes from the values just copied.
		modifiedFlag = new Nullable<Boolean>();

		notifyChanged();
	}

	/**
	 Merge the given TextFrameFormat Into this one. 
	*/
	final void mergeFrom(ITextFrameFormat textFrameFormat)
	{
		// The 3-D format is copied whole and the text style is merged. Each scalar below is taken
		// from the source only when it differs from defaultInstance's unset value.
		this.threeDFormat.copyFrom(textFrameFormat.getThreeDFormat());
		this.textStyle.mergeFrom(((TextStyleImpl) textFrameFormat.getTextStyle()));

        // Example: a source marginLeft of 3.6 replaces this margin, while a source margin left at
        // its unset value keeps this format's margin.
        if (!ExceptionLogger.isEqualDouble(textFrameFormat.getMarginLeft(), defaultInstance.getMarginLeft()))
            marginLeft = textFrameFormat.getMarginLeft();
        
        if (!ExceptionLogger.isEqualDouble(textFrameFormat.getMarginRight(), defaultInstance.getMarginRight()))
            marginRight = textFrameFormat.getMarginRight();
        
        if (!ExceptionLogger.isEqualDouble(textFrameFormat.getMarginTop(), defaultInstance.getMarginTop()))
            marginTop = textFrameFormat.getMarginTop();
        
        if (!ExceptionLogger.isEqualDouble(textFrameFormat.getMarginBottom(), defaultInstance.getMarginBottom()))
            marginBottom = textFrameFormat.getMarginBottom();
        
        // For byte fields the unset value is -1, so a source wrapText of -1 leaves this value
        // alone, and any other value, 0 included, overwrites it.
        if (textFrameFormat.getWrapText() != defaultInstance.getWrapText())
            wrapText = textFrameFormat.getWrapText();
        
        if (textFrameFormat.getAnchoringType() != defaultInstance.getAnchoringType())
            anchoringType = textFrameFormat.getAnchoringType();
        
        if (textFrameFormat.getCenterText() != defaultInstance.getCenterText())
            centerText = textFrameFormat.getCenterText();
        
        if (textFrameFormat.getTextVerticalType() != defaultInstance.getTextVerticalType())
            textVerticalType = textFrameFormat.getTextVerticalType();
        
        if (textFrameFormat.getAutofitType() != defaultInstance.getAutofitType())
            autofitType = textFrameFormat.getAutofitType();
        
        if (!ExceptionLogger.isEqualValue(textFrameFormat.getRotationAngle(), defaultInstance.getRotationAngle()))
            rotationAngle = textFrameFormat.getRotationAngle();

        // The whole effect settings object is copied, but only when its preset differs from the
        // default preset. Other differences in the settings alone do not trigger the copy.
        if (((TextFrameFormatImpl) textFrameFormat).getTextFrameSettings().getPreset() != defaultInstance.getTextFrameSettings().getPreset())
            textFrameSettings.copyFrom(((TextFrameFormatImpl) textFrameFormat).getTextFrameSettings());
       
        // columnCount uses 0 as unset, so a source with 0 columns never changes this count.
        if (((TextFrameFormatImpl) textFrameFormat).getColumnCount() != defaultInstance.getColumnCount())
            columnCount = ((TextFrameFormatImpl) textFrameFormat).getColumnCount();
        
        if (!ExceptionLogger.isEqualDouble(((TextFrameFormatImpl) textFrameFormat).getColumnSpacing(), defaultInstance.getColumnSpacing()))
            columnSpacing = ((TextFrameFormatImpl) textFrameFormat).getColumnSpacing();
        
        if (((TextFrameFormatImpl) textFrameFormat).getTextDirection() != defaultInstance.getTextDirection())
            textDirection = ((TextFrameFormatImpl) textFrameFormat).getTextDirection();
        
        if (!ExceptionLogger.isEqualValue(((TextFrameFormatImpl) textFrameFormat).getLineSpacing(), defaultInstance.getLineSpacing()))
            lineSpacing = ((TextFrameFormatImpl) textFrameFormat).getLineSpacing();
        
        if (!ExceptionLogger.isEqualValue(((TextFrameFormatImpl) textFrameFormat).getParagraphSpacing(), defaultInstance.getParagraphSpacing()))
            paragraphSpacing = ((TextFrameFormatImpl) textFrameFormat).getParagraphSpacing();
        
        if (((TextFrameFormatImpl) textFrameFormat).getVerticalAlignment() != defaultInstance.getVerticalAlignment())
            verticalAlignment = ((TextFrameFormatImpl) textFrameFormat).getVerticalAlignment();
        
        if (((TextFrameFormatImpl) textFrameFormat).getTextOrientation() != defaultInstance.getTextOrientation())
            textOrientation = ((TextFrameFormatImpl) textFrameFormat).getTextOrientation();
        
        if (((TextFrameFormatImpl) textFrameFormat).getHorizontalAlignment() != defaultInstance.getHorizontalAlignment())
            horizontalAlignment = ((TextFrameFormatImpl) textFrameFormat).getHorizontalAlignment();
        
        if (((TextFrameFormatImpl) textFrameFormat).getIndentLevel() != defaultInstance.getIndentLevel())
            indentLevel = ((TextFrameFormatImpl) textFrameFormat).getIndentLevel();
        
        if (((TextFrameFormatImpl) textFrameFormat).getBulletType() != defaultInstance.getBulletType())
            bulletType = ((TextFrameFormatImpl) textFrameFormat).getBulletType();
        
        // superscript uses false as unset, so a merge can set it to true but never clear it.
        if (((TextFrameFormatImpl) textFrameFormat).isSuperscript() != defaultInstance.isSuperscript())
            superscript = ((TextFrameFormatImpl) textFrameFormat).isSuperscript();
        
        if (((TextFrameFormatImpl) textFrameFormat).getUnderlineType() != defaultInstance.getUnderlineType())
            underlineType = ((TextFrameFormatImpl) textFrameFormat).getUnderlineType();
        
        // Compared by reference with the default holder's style, then assigned by reference,
        // unlike copyFrom, which stores a copy.
        if (((TextFrameFormatImpl) textFrameFormat).getParagraphStyleHolder().getParagraphStyle() != defaultInstance.getParagraphStyleHolder().getParagraphStyle())
        	getParagraphStyleHolder().setParagraphStyle(((TextFrameFormatImpl) textFrameFormat).getParagraphStyleHolder().getParagraphStyle());

		// Body properties such as rtlCol and upright are not merged. The version bump and the flag
		// reset come after every field is written.
		notifyChanged();
		modifiedFlag = new Nullable<Boolean>();
	}

	/**
	 Tests if all the properties of this text block are equivalent to these
	 properties. 
	 
	*/
	final boolean isEqualTo(IChartTextBlockFormat format)
	{
		// The argument must be a TextFrameFormatImpl. Compares anchoring, centering, vertical
		// type, rotation, orientation, both alignments, bullet, underline, wrapping, autofit and
		// the four margins with !=, plus the paragraph style by reference. Column settings, line
		// and paragraph spacing, indent, direction, superscript, 3-D and text style are not
		// compared.
		TextFrameFormatImpl another = (TextFrameFormatImpl)format;

		if (this.anchoringType != another.getAnchoringType() ||
			this.centerText != another.getCenterText() ||
			this.textVerticalType != another.getTextVerticalType() ||
			this.rotationAngle != another.getRotationAngle() ||
			this.textOrientation != another.getTextOrientation() ||
			this.verticalAlignment != another.getVerticalAlignment() ||
			this.horizontalAlignment != another.getHorizontalAlignment() ||
			this.bulletType != another.getBulletType() ||
			this.underlineType != another.getUnderlineType() ||
			this.wrapText != another.getWrapText() ||
			this.autofitType != another.getAutofitType() ||
			this.marginTop != another.getMarginTop() ||
			this.marginRight != another.getMarginRight() ||
			this.marginBottom != another.getMarginBottom() ||
			this.marginLeft != another.getMarginLeft() ||
			!(getParagraphStyleHolder().isSameAs(another.getParagraphStyleHolder())))
		{
			return false;
		}

		return true;

	}


	/**
	 * The sum covers the own counter, text style, frame settings, paragraph style holder and 3-D
	 * format; tab stop changes are not part of it. Each partial sum is masked, so it wraps: own
	 * 0xFFFFFFFF plus text style 1 gives 0 before the next term is added.
	 */
	@Override
	public final long getVersion()
	{
		// Sums the own and the component versions as unsigned 32-bit values.
		return ((((version & 0xffffffffL) + (textStyle.getVersion() & 0xffffffffL) & 0xffffffffL)
			+ (textFrameSettings.getVersion() & 0xffffffffL) & 0xffffffffL) + (paragraphStyleHolder.getVersion() & 0xffffffffL) & 0xffffffffL)
			+ (threeDFormat.getVersion() & 0xffffffffL) & 0xffffffffL;
	}
	/**
	 * Raises only the own counter and does not touch modifiedFlag, so setters that affect that
	 * flag empty it separately.
	 */
	final void notifyChanged()
	{
		version++;
	}


	/**
	 * Set by both public constructors and null on defaultInstance.
	 */
	private PresentationParent parentObject;


	@Override
	public final PresentationParent getParent_Immediate()
	{
		return parentObject;
	}

	private IPresentationComponent parentComponent;


	@Override
	public final IPresentationComponent getParent_IPresentationComponent()
	{
		// Asks ParentLookup.findAncestor for an IPresentationComponent ancestor of parentObject
		// once and caches it. A null result is looked up again on the next call.
		if (parentComponent == null)
		{
			final IPresentationComponent[] tempOut_parentComponent = {parentComponent};
			ParentLookup.findAncestor(IPresentationComponent.class, parentObject, tempOut_parentComponent);
			parentComponent = tempOut_parentComponent[0];
		}

		return parentComponent;
	}


	@Override
	public boolean equals(Object 另一个)
	{
		// A null from asType gives false.
		ITextFrameFormat another = TypeCasts.asType(另一个, ITextFrameFormat.class);
		if (another == null)
		{
			return false;
		}

		if (TypeCasts.isInstance(another, TextFrameFormatImpl.class))
		{
			// For a TextFrameFormatImpl, the 3-D format and the tab stop array must be the same
			// objects, and the tab stop versions must match by value. The paragraph-level scalars,
			// text style and frame settings must match as well.
			if (Nullable.valueNotEquals(this.getTabStopHolder().getTabStopVersions(), ((TextFrameFormatImpl)another).getTabStopHolder().getTabStopVersions()) || this.threeDFormat != ((TextFrameFormatImpl)another).getThreeDFormat() || this.getTabStopHolder().getTabStops() != ((TextFrameFormatImpl)another).getTabStopHolder().getTabStops() || !ExceptionLogger.isEqualValue(this.getTextOrientation(), ((TextFrameFormatImpl)another).getTextOrientation()) || !ExceptionLogger.isEqualValue(this.getHorizontalAlignment(), ((TextFrameFormatImpl)another).getHorizontalAlignment()) || !ExceptionLogger.isEqualValue(this.getLineSpacing(), ((TextFrameFormatImpl)another).getLineSpacing()) || !ExceptionLogger.isEqualValue(this.getParagraphSpacing(), ((TextFrameFormatImpl)another).getParagraphSpacing()) || !ExceptionLogger.isEqualValue(this.getVerticalAlignment(), ((TextFrameFormatImpl)another).getVerticalAlignment()) || !ExceptionLogger.isEqualValue(this.getIndentLevel(), ((TextFrameFormatImpl)another).getIndentLevel()) || !ExceptionLogger.isEqualValue(this.getBulletType(), ((TextFrameFormatImpl)another).getBulletType()) || !ExceptionLogger.isEqualObject(this.isSuperscript(), ((TextFrameFormatImpl)another).isSuperscript()) || !ExceptionLogger.isEqualValue(this.getUnderlineType(), ((TextFrameFormatImpl)another).getUnderlineType()) || !ExceptionLogger.isEqualObject(this.getTextStyleInternal(), ((TextFrameFormatImpl)another).getTextStyleInternal()) || !ExceptionLogger.isEqualObject(this.getTextFrameSettings(), ((TextFrameFormatImpl)another).getTextFrameSettings()))
			{
				return false;
			}
		}
		else if (TypeCasts.isInstance(another, TextFrameFormatImpl.class))
		{
			if (Nullable.valueNotEquals(this.getTabStopHolder().getTabStopVersions(), ((TextFrameFormatImpl)another).getTabStopHolder().getTabStopVersions()) || this.threeDFormat != ((TextFrameFormatImpl)another).getThreeDFormat() || this.getTabStopHolder().getTabStops() != ((TextFrameFormatImpl)another).getTabStopHolder().getTabStops() || !ExceptionLogger.isEqualValue(this.getTextOrientation(), ((TextFrameFormatImpl)another).getTextOrientation()) || !ExceptionLogger.isEqualValue(this.getHorizontalAlignment(), ((TextFrameFormatImpl)another).getHorizontalAlignment()) || !ExceptionLogger.isEqualValue(this.getLineSpacing(), ((TextFrameFormatImpl)another).getLineSpacing()) || !ExceptionLogger.isEqualValue(this.getParagraphSpacing(), ((TextFrameFormatImpl)another).getParagraphSpacing()) || !ExceptionLogger.isEqualValue(this.getVerticalAlignment(), ((TextFrameFormatImpl)another).getVerticalAlignment()) || !ExceptionLogger.isEqualValue(this.getIndentLevel(), ((TextFrameFormatImpl)another).getIndentLevel()) || !ExceptionLogger.isEqualValue(this.getBulletType(), ((TextFrameFormatImpl)another).getBulletType()) || !ExceptionLogger.isEqualObject(this.isSuperscript(), ((TextFrameFormatImpl)another).isSuperscript()) || !ExceptionLogger.isEqualValue(this.getUnderlineType(), ((TextFrameFormatImpl)another).getUnderlineType()) || !ExceptionLogger.isEqualObject(this.getTextStyleInternal(), ((TextFrameFormatImpl)another).getTextStyleInternal()) || !ExceptionLogger.isEqualObject(this.getTextFrameSettings(), ((TextFrameFormatImpl)another).getTextFrameSettings()))
			{
				return false;
			}
		}

		// Margins, wrapping, anchoring, vertical type, autofit, column count and spacing, and
		// rotation are compared through the interface getters for any ITextFrameFormat.
		if (!ExceptionLogger.isEqualDouble(this.getMarginLeft(), another.getMarginLeft()) || !ExceptionLogger.isEqualDouble(this.getMarginTop(), another.getMarginTop()) || !ExceptionLogger.isEqualDouble(this.getMarginRight(), another.getMarginRight()) || !ExceptionLogger.isEqualDouble(this.getMarginBottom(), another.getMarginBottom()) || !ExceptionLogger.isEqualValue(this.getWrapText(), another.getWrapText()) || !ExceptionLogger.isEqualValue(this.getAnchoringType(), another.getAnchoringType()) || !ExceptionLogger.isEqualValue(this.getCenterText(), another.getCenterText()) || !ExceptionLogger.isEqualValue(this.getTextVerticalType(), another.getTextVerticalType()) || !ExceptionLogger.isEqualValue(this.getAutofitType(), another.getAutofitType()) || !ExceptionLogger.isEqualValue(this.getColumnCount(), another.getColumnCount()) || !ExceptionLogger.isEqualDouble(this.getColumnSpacing(), another.getColumnSpacing()) || !ExceptionLogger.isEqualValue(this.getRotationAngle(), another.getRotationAngle()))
		{
			return false;
		}

		return true;
	}
	@Override
	public int hashCode()
	{
		return super.hashCode();
	}
}
