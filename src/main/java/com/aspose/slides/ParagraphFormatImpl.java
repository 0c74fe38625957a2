/*
 * Holds one paragraph's formatting values, where -1 in the integer and byte fields and NaN in the
 * float fields mean "not set". Each public setter bumps a private counter only when the stored
 * value changes, and getVersion adds that counter to the versions of the tabs, default portion
 * format, bullet, bullet holder and any enclosing table. getEffectiveData uses that version to
 * decide when to rebuild its cached effective values. copyFrom, mergeFrom, applyTo and
 * fillMissingFrom move values between formats, comparing against the all-unset DEFAULT instance or
 * the -1/NaN markers.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.Nullable;

class ParagraphFormatImpl implements IChartParagraphFormat, IParagraphFormat, IVersioned {
	/**
	 * Every constructor runs initialize, which sets depth and the other integer and byte fields to
	 * -1 and the float fields to NaN. applyTo, fillMissingFrom and mergeFrom test for exactly
	 * these markers, so a new "unset" value must use the same ones.
	 */
	private short depth;
	private int alignment;
	private float spaceWithin;
	private float spaceBefore;
	private float spaceAfter;
	private byte eastAsianLineBreak;
	private byte rightToLeft;
	private byte latinLineBreak;
	private byte hangingPunctuation;
	private float marginLeft;
	private float marginRight;
	private float indent;
	private float defaultTabSize;
	private int fontAlignment;
	/**
	 * Set once getCell has run its ancestor lookup, so a lookup that found no cell is not
	 * repeated.
	 */
	private boolean cellLoaded;
	private Cell cell;
	/**
	 * Read only by hasPortionChanges. setAlignment empties it and initialize sets it to false.
	 */
	private Nullable<Boolean> flagHolder = new Nullable<Boolean>();
	private ParagraphBulletFormat bullet;
	private HyperlinkPortionFormat defaultPortionFormat;
	private TabCollection tabs;
	private ParagraphFormatHolder fontFormatHolder;
	private ParagraphFormatState bulletFormatHolder;

	/**
	 * The owner passed in at construction. Ancestor lookups for the cell and the presentation
	 * component start here, and it is null for DEFAULT.
	 */
	private PresentationParent parent;
	/**
	 * Lazily filled by getParent_IPresentationComponent.
	 */
	private IPresentationComponent parentComponent;
	/**
	 * Own change counter, raised by markModified. It is only one term of the combined value that
	 * getVersion returns.
	 */
	private long version;

	/**
	 * Takes ready-made child objects instead of creating them, leaving every value unset.
	 */
	ParagraphFormatImpl(PresentationParent parent, ParagraphBulletFormat bullet, HyperlinkPortionFormat defaultPortionFormat, TabCollection tabs,
			ParagraphFormatHolder fontHolder, ParagraphFormatState bulletFormatHolder) {
		initialize(parent, bullet, defaultPortionFormat, tabs, fontHolder, bulletFormatHolder);
	}

	/**
	 * initialize must run first, because copyFrom writes into the bullet, tab collection and
	 * portion format that initialize stores.
	 */
	ParagraphFormatImpl(IParagraphFormat paragraphFormat, PresentationParent parent, ParagraphBulletFormat bullet,
			HyperlinkPortionFormat defaultPortionFormat, TabCollection tabs, ParagraphFormatHolder fontHolder,
			ParagraphFormatState bulletFormatHolder) {
		initialize(parent, bullet, defaultPortionFormat, tabs, fontHolder, bulletFormatHolder);

		copyFrom(paragraphFormat);
	}

	/**
	 * Builds its own child formats with this instance as their owner.
	 */
	ParagraphFormatImpl(PresentationParent parent) {
		initialize(parent, new ParagraphBulletFormat(this), new HyperlinkPortionFormat(this), new TabCollection(this), new ParagraphFormatHolder(this), new ParagraphFormatState(this));
	}

	/**
	 * The delegated constructor builds fresh child objects owned by this instance before copyFrom
	 * fills them, so the copy shares no children with the source.
	 */
	ParagraphFormatImpl(IParagraphFormat paragraphFormat, PresentationParent parent) {
		this(parent);
		copyFrom(paragraphFormat);
	}

	/**
	 * Reference instance with no parent and every value unset. isDefined and mergeFrom compare
	 * other formats against it, so its values must never change.
	 */
	static final ParagraphFormatImpl DEFAULT = new ParagraphFormatImpl();

	private ParagraphFormatImpl() {


		// Passes a null parent, so getCell and getParent_IPresentationComponent on DEFAULT start
		// their lookups from null.
		initialize(null, new ParagraphBulletFormat(this), new HyperlinkPortionFormat(this), new TabCollection(this), new ParagraphFormatHolder(this), new ParagraphFormatState(this));
	}

	private void initialize(PresentationParent parent, ParagraphBulletFormat bullet, HyperlinkPortionFormat defaultPortionFormat, TabCollection tabs,
			ParagraphFormatHolder fontHolder, ParagraphFormatState bulletFormatHolder) {
		this.depth = -1;
		this.alignment = -1;
		this.spaceWithin = Float.NaN;
		this.spaceBefore = Float.NaN;
		this.spaceAfter = Float.NaN;
		this.eastAsianLineBreak = -1;
		this.rightToLeft = -1;
		this.latinLineBreak = -1;
		this.hangingPunctuation = -1;
		this.marginLeft = Float.NaN;
		this.marginRight = Float.NaN;
		this.indent = Float.NaN;
		this.defaultTabSize = Float.NaN;
		this.fontAlignment = -1;
		this.parent = parent;
		this.bullet = bullet;
		this.defaultPortionFormat = defaultPortionFormat;
		// Holds false, so hasPortionChanges on a new format depends only on the default portion
		// format.
		flagHolder = new Nullable<Boolean>(false);

		this.tabs = tabs;

		this.fontFormatHolder = fontHolder;
		this.bulletFormatHolder = bulletFormatHolder;
	}

	@Override
	public final IBulletFormat getBullet() {
		return this.bullet;
	}

	@Override
	public final short getDepth() {
		// Unset depth (-1) is reported as 0. getDepthRaw is the way to tell "unset" apart from
		// level 0.
		return this.depth < 0 ? 0 : this.depth;
	}

	@Override
	public final void setDepth(short value)
	{
		// Clamps into 0..9, for example 12 becomes 9 and -3 becomes 0. A public caller therefore
		// can never store the -1 "unset" marker through this setter.
		if (value < 0) {
			value = 0;
		} else if (value > 9) {
			value = 9;
		}

		if (this.depth != value) {
			this.depth = value;
			this.markModified();
		}
	}

	@Override
	public final int getAlignment() {
		return this.alignment;
	}

	@Override
	public final void setAlignment(int value)
	{
		// Like every setter here, it compares before storing, so setting the current value leaves
		// the version and the effective cache alone.
		if (this.alignment != value) {
			this.alignment = value;
			this.markModified();


			// An empty holder is read by hasPortionChanges, which turns it back into false before
			// returning.
			this.flagHolder = new Nullable<Boolean>();
		}
	}

	@Override
	public final float getSpaceWithin() {
		return this.spaceWithin;
	}

	@Override
	public final void setSpaceWithin(float value)
	{
		// With NaN, != is true even when both sides are NaN, so storing NaN over NaN still bumps
		// the version. That happens in scale when a float value is unset.
		if (this.spaceWithin != value) {
			this.spaceWithin = value;
			this.markModified();
		}
	}

	@Override
	public final float getSpaceBefore() {
		return this.spaceBefore;
	}

	@Override
	public final void setSpaceBefore(float value)
	{
		if (this.spaceBefore != value) {
			this.spaceBefore = value;
			this.markModified();
		}
	}

	@Override
	public final float getSpaceAfter() {
		return this.spaceAfter;
	}

	@Override
	public final void setSpaceAfter(float value)
	{
		if (this.spaceAfter != value) {
			this.spaceAfter = value;
			this.markModified();
		}
	}

	@Override
	public final byte getEastAsianLineBreak() {
		return this.eastAsianLineBreak;
	}

	@Override
	public final void setEastAsianLineBreak(byte value)
	{
		if (this.eastAsianLineBreak != value) {
			this.eastAsianLineBreak = value;
			this.markModified();
		}
	}

	@Override
	public final byte getRightToLeft() {
		return this.rightToLeft;
	}

	@Override
	public final void setRightToLeft(byte value)
	{
		if (this.rightToLeft != value) {
			this.rightToLeft = value;
			this.markModified();
		}
	}

	@Override
	public final byte getLatinLineBreak() {
		return this.latinLineBreak;
	}

	@Override
	public final void setLatinLineBreak(byte value)
	{
		if (this.latinLineBreak != value) {
			this.latinLineBreak = value;
			this.markModified();
		}
	}

	@Override
	public final byte getHangingPunctuation() {
		return this.hangingPunctuation;
	}

	@Override
	public final void setHangingPunctuation(byte value)
	{
		if (this.hangingPunctuation != value) {
			this.hangingPunctuation = value;
			this.markModified();
		}
	}

	@Override
	public final float getMarginLeft() {
		return this.marginLeft;
	}

	@Override
	public final void setMarginLeft(float value)
	{
		if (this.marginLeft != value) {
			this.marginLeft = value;
			this.markModified();
		}
	}

	@Override
	public final float getMarginRight() {
		return this.marginRight;
	}

	@Override
	public final void setMarginRight(float value)
	{
		if (this.marginRight != value) {
			this.marginRight = value;
			this.markModified();
		}
	}

	@Override
	public final float getIndent() {
		return this.indent;
	}

	@Override
	public final void setIndent(float value)
	{
		if (this.indent != value) {
			this.indent = value;
			this.markModified();
		}
	}

	/**
	 * Scales the paragraph's lengths: margins, indent, default tab size, and the spacings given in
	 * points (negative values; zero and positive ones are percentages of the line and stay).
	 * Unset (NaN) values stay unset.
	 */
	final void scale(float factor)
	{
		// With factor 2, a margin of 10 becomes 20 and a spacing of -12 becomes -24, while a
		// spacing of 150 is left alone. Each value goes through its setter, so the version rises
		// only where the stored value changes (NaN aside).
		setMarginLeft(marginLeft * factor);
		setMarginRight(marginRight * factor);
		setIndent(indent * factor);
		setDefaultTabSize(defaultTabSize * factor);
		// An unset spacing is NaN, and NaN < 0 is false, so unset spacings skip the scaling.
		if (spaceWithin < 0)
			setSpaceWithin(spaceWithin * factor);
		if (spaceBefore < 0)
			setSpaceBefore(spaceBefore * factor);
		if (spaceAfter < 0)
			setSpaceAfter(spaceAfter * factor);
	}

	@Override
	public final float getDefaultTabSize() {
		return this.defaultTabSize;
	}

	@Override
	public final void setDefaultTabSize(float value)
	{
		if (this.defaultTabSize != value) {
			this.defaultTabSize = value;
			this.markModified();
		}
	}

	@Override
	public final ITabCollection getTabs() {
		return this.tabs;
	}

	@Override
	public final int getFontAlignment() {
		return this.fontAlignment;
	}

	@Override
	public final void setFontAlignment(int value)
	{
		if (this.fontAlignment != value) {
			this.fontAlignment = value;
			this.markModified();
		}
	}

	@Override
	public final IPortionFormat getDefaultPortionFormat() {
		return this.defaultPortionFormat;
	}

	@Override
	public final IParagraphFormatEffectiveData getEffective()
	{
		// Effective values are resolved by ParagraphFormatEffective.
		return getEffectiveData();
	}

	/**
	 * Shared with copyFrom, mergeFrom, fillMissingFrom and equals, which read its enabled and
	 * selected values.
	 */
	final ParagraphFormatHolder getFontFormatHolder() {
		return this.fontFormatHolder;
	}

	final ParagraphFormatState getBulletFormatHolder() {
		return this.bulletFormatHolder;
	}

	/**
	 * Handler type of the paragraph format change events; handlers are told apart by their
	 * delegate id.
	 */
	static class ChangeDelegate extends com.aspose.slides.ms.System.DelegateBase {
	}

	/**
	 * effectiveVersion is the getVersion value that effectiveData was built at, and a mismatch
	 * means the format changed since.
	 */
	private ParagraphFormatEffective effectiveData;
	private long effectiveVersion;

	/**
	 * The effective values of this format, built again after the format has changed.
	 */
	final ParagraphFormatEffective getEffectiveData() {
		// The rebuild depends on getVersion, which includes the children's versions, so editing a
		// tab or the default portion format also forces a rebuild even though this object's own
		// counter did not move.
		if (effectiveData == null || effectiveVersion != getVersion()) {
			effectiveData = ParagraphFormatEffective.getCached(this);
			effectiveVersion = getVersion();
		}
		return effectiveData;
	}

	/**
	 * Drops the cached effective values, so they are built again on next use.
	 */
	final void resetCache() {
		// Only the data is cleared. The null check in getEffectiveData then forces a rebuild
		// whatever the version is.
		effectiveData = null;
	}

	final ParagraphBulletFormat getBulletFormat() {
		return this.bullet;
	}

	/**
	 * Used by fillMissingFrom to size its loop over a parent's tabs.
	 */
	final int getTabCount() {
		return this.tabs.size();
	}

	/**
	 * True when any value of this format is set, that is when it differs from DEFAULT.
	 */
	final boolean isDefined() {
		// Runs the raw-depth comparison of isSameAs, so a depth of 0 counts as defined while -1
		// does not.
		return !isSameAs(ParagraphFormatImpl.DEFAULT);
	}

	final TabCollection getTabsInternal() {
		return this.tabs;
	}

	final HyperlinkPortionFormat getPortionFormatInternal() {
		return this.defaultPortionFormat;
	}

	/**
	 * Returns the stored value unclamped, -1 when unset. Copy, merge and comparison code uses this
	 * so "unset" survives the transfer.
	 */
	final short getDepthRaw() {
		return this.depth;
	}

	/**
	 * Stores without clamping and without calling markModified, so it can write -1 and leaves this
	 * object's own counter unchanged.
	 */
	final void setDepthRaw(short depth) {
		if (this.depth != depth) {
			this.depth = depth;
		}
	}

	final Cell getCell() {
		// The array is an out parameter for findAncestor, and its single slot receives the found
		// cell or stays as the current field value.
		if (!cellLoaded) {
			Cell[] tmp = new Cell[] { cell };
			ParentLookup.findAncestor(Cell.class, parent, tmp);
			cell = tmp[0];
			cellLoaded = true;
		}
		return cell;

	}

	boolean hasPortionChanges() {
		// A portion format with any non-default property answers true at once, and the flag is
		// read only when there is none.
		if (this.getPortionFormatInternal().hasNonDefaultProperties())
			return true;

		if (!flagHolder.hasValue())
			flagHolder = new Nullable<Boolean>(false);

		return flagHolder.getValue();
	}

	/**
	 * Overwrites every value, unset markers included, so the result equals the source even where
	 * the source is unset. The depth and holder reads cast the argument, so it must be a
	 * ParagraphFormatImpl.
	 */
	final void copyFrom(IParagraphFormat format) {
		this.bullet.copyFrom(format.getBullet());
		// Takes the raw depth so an unset source stays -1 here instead of becoming 0 through
		// getDepth.
		this.depth = TypeCasts.isInstance(format, ParagraphFormatImpl.class) ? ((ParagraphFormatImpl) format).getDepthRaw()
				: ((ParagraphFormatImpl) format).getDepthRaw();
		this.alignment = format.getAlignment();
		this.spaceWithin = format.getSpaceWithin();
		this.spaceBefore = format.getSpaceBefore();
		this.spaceAfter = format.getSpaceAfter();
		this.eastAsianLineBreak = format.getEastAsianLineBreak();
		this.rightToLeft = format.getRightToLeft();
		this.latinLineBreak = format.getLatinLineBreak();
		this.hangingPunctuation = format.getHangingPunctuation();
		this.marginLeft = format.getMarginLeft();
		this.marginRight = format.getMarginRight();
		this.indent = format.getIndent();
		this.defaultTabSize = format.getDefaultTabSize();
		// Replaces this format's tabs with the source's, which must be a TabCollection.
		this.tabs.copyFrom((TabCollection) format.getTabs());
		this.fontAlignment = format.getFontAlignment();
		// The default portion format is merged, not replaced, so portion properties the source
		// leaves unset keep their current values here.
		this.defaultPortionFormat.mergeFrom(format.getDefaultPortionFormat());

		// The bullet holder's enabled flag and handler and the font holder's enabled and selected
		// values are taken from the source's holders as they are.
		this.getBulletFormatHolder()
				.setEnabled(TypeCasts.isInstance(format, ParagraphFormatImpl.class)
						? ((ParagraphFormatImpl) format).getBulletFormatHolder().isEnabled()
						: ((ParagraphFormatImpl) format).getBulletFormatHolder().isEnabled());
		this.getBulletFormatHolder()
				.setHandler(TypeCasts.isInstance(format, ParagraphFormatImpl.class)
						? ((ParagraphFormatImpl) format).getBulletFormatHolder().getHandler()
						: ((ParagraphFormatImpl) format).getBulletFormatHolder().getHandler());
		this.getFontFormatHolder()
				.setEnabled(TypeCasts.isInstance(format, ParagraphFormatImpl.class)
						? ((ParagraphFormatImpl) format).getFontFormatHolder().getEnabled()
						: ((ParagraphFormatImpl) format).getFontFormatHolder().getEnabled());
		this.getFontFormatHolder()
				.setSelected(TypeCasts.isInstance(format, ParagraphFormatImpl.class)
						? ((ParagraphFormatImpl) format).getFontFormatHolder().getSelected()
						: ((ParagraphFormatImpl) format).getFontFormatHolder().getSelected());
		// Fields are written directly, not through setters, so one bump here covers the whole
		// copy.
		this.markModified();
	}

	/**
	 * Overlays only the values the source has set. For example, a source alignment of -1 keeps
	 * this alignment, and a source alignment of 2 overwrites it.
	 */
	final void mergeFrom(IParagraphFormat paragraphFormat) {


		// The bullet has its own update rule, and the default portion format is merged before any
		// scalar is looked at.
		this.bullet.updateFrom(paragraphFormat.getBullet());
		this.defaultPortionFormat.mergeFrom(paragraphFormat.getDefaultPortionFormat());
		if (((ParagraphFormatImpl) paragraphFormat).getDepthRaw() != ParagraphFormatImpl.DEFAULT.getDepthRaw())
			this.depth = ((ParagraphFormatImpl) paragraphFormat).getDepthRaw();

		if (paragraphFormat.getAlignment() != ParagraphFormatImpl.DEFAULT.getAlignment())
			this.alignment = paragraphFormat.getAlignment();

		if (paragraphFormat.getFontAlignment() != ParagraphFormatImpl.DEFAULT.getFontAlignment())
			this.fontAlignment = paragraphFormat.getFontAlignment();

		if (!ExceptionLogger.areEqual(paragraphFormat.getSpaceWithin(), ParagraphFormatImpl.DEFAULT.getSpaceWithin()))
			this.spaceWithin = paragraphFormat.getSpaceWithin();

		if (!ExceptionLogger.areEqual(paragraphFormat.getSpaceBefore(), ParagraphFormatImpl.DEFAULT.getSpaceBefore()))
			this.spaceBefore = paragraphFormat.getSpaceBefore();

		if (!ExceptionLogger.areEqual(paragraphFormat.getSpaceAfter(), ParagraphFormatImpl.DEFAULT.getSpaceAfter()))
			this.spaceAfter = paragraphFormat.getSpaceAfter();

		if (paragraphFormat.getEastAsianLineBreak() != ParagraphFormatImpl.DEFAULT.getEastAsianLineBreak())
			this.eastAsianLineBreak = paragraphFormat.getEastAsianLineBreak();

		if (paragraphFormat.getRightToLeft() != ParagraphFormatImpl.DEFAULT.getRightToLeft())
			this.rightToLeft = paragraphFormat.getRightToLeft();

		if (paragraphFormat.getLatinLineBreak() != ParagraphFormatImpl.DEFAULT.getLatinLineBreak())
			this.latinLineBreak = paragraphFormat.getLatinLineBreak();

		if (paragraphFormat.getHangingPunctuation() != ParagraphFormatImpl.DEFAULT.getHangingPunctuation())
			this.hangingPunctuation = paragraphFormat.getHangingPunctuation();

		if (!ExceptionLogger.areEqual(paragraphFormat.getMarginLeft(), ParagraphFormatImpl.DEFAULT.getMarginLeft()))
			this.marginLeft = paragraphFormat.getMarginLeft();

		if (!ExceptionLogger.areEqual(paragraphFormat.getMarginRight(), ParagraphFormatImpl.DEFAULT.getMarginRight()))
			this.marginRight = paragraphFormat.getMarginRight();

		if (!ExceptionLogger.areEqual(paragraphFormat.getIndent(), ParagraphFormatImpl.DEFAULT.getIndent()))
			this.indent = paragraphFormat.getIndent();

		if (!ExceptionLogger.areEqual(paragraphFormat.getDefaultTabSize(), ParagraphFormatImpl.DEFAULT.getDefaultTabSize()))
			this.defaultTabSize = paragraphFormat.getDefaultTabSize();

		// Tabs move as a whole block: any tab in the source replaces all of this format's tabs,
		// and an empty source keeps them.
		if (((TabCollection) paragraphFormat.getTabs()).size() != 0)
			this.tabs.copyFrom((TabCollection) paragraphFormat.getTabs());

		// Bullet merging
		if (((ParagraphFormatImpl) paragraphFormat).getBulletFormatHolder()
				.isEnabled() != ParagraphFormatImpl.DEFAULT.getBulletFormatHolder().isEnabled())
			this.getBulletFormatHolder().setEnabled(((ParagraphFormatImpl) paragraphFormat).getBulletFormatHolder().isEnabled());

		if (((ParagraphFormatImpl) paragraphFormat).getBulletFormatHolder()
				.getHandler() != ParagraphFormatImpl.DEFAULT.getBulletFormatHolder().getHandler())
			this.getBulletFormatHolder().setHandler(((ParagraphFormatImpl) paragraphFormat).getBulletFormatHolder().getHandler());

		// Font merging
		if (((ParagraphFormatImpl) paragraphFormat).getFontFormatHolder()
				.getEnabled() != ParagraphFormatImpl.DEFAULT.getFontFormatHolder().getEnabled())
			this.getFontFormatHolder()
					.setEnabled(((ParagraphFormatImpl) paragraphFormat).getFontFormatHolder().getEnabled());

		if (((ParagraphFormatImpl) paragraphFormat).getFontFormatHolder()
				.getSelected() != ParagraphFormatImpl.DEFAULT.getFontFormatHolder().getSelected())
			this.getFontFormatHolder().setSelected(((ParagraphFormatImpl) paragraphFormat).getFontFormatHolder().getSelected());

		// Like copyFrom, one bump covers every direct field write above.
		this.markModified();
	}

	/**
	 * Sets every value from resolved effective data, unwrapping each one with getValue, so every
	 * property of data must hold a value.
	 */
	final void loadFromData(ParagraphFormatEffective data) {
		this.bullet.copyFromBullet(data.bullet);
		this.depth = data.depth.getValue().shortValue();
		this.alignment = data.alignment.getValue().intValue();
		this.spaceWithin = data.spaceWithin.getValue().floatValue();
		this.spaceBefore = data.spaceBefore.getValue().floatValue();
		this.spaceAfter = data.spaceAfter.getValue().floatValue();
		this.eastAsianLineBreak = data.eastAsianLineBreak.getValue().byteValue();
		this.rightToLeft = data.rightToLeft.getValue().byteValue();
		this.latinLineBreak = data.latinLineBreak.getValue().byteValue();
		this.hangingPunctuation = data.hangingPunctuation.getValue().byteValue();
		this.marginLeft = data.marginLeft.getValue().floatValue();
		this.marginRight = data.marginRight.getValue().floatValue();
		this.indent = data.indent.getValue().floatValue();
		this.defaultTabSize = data.defaultTabSize.getValue().floatValue();
		// The tabs are rebuilt as new Tab objects from position and alignment, so no
		// effective-data object is kept by the collection.
		this.tabs.clear();
		for (int i = 0; i < data.tabs.size(); i++) {
			TabEffectiveData tab = data.tabs.getValues().get_Item(i);
			this.tabs.add(new Tab(tab.getPosition(), tab.getAlignment()));
		}
		this.fontAlignment = data.fontAlignment.getValue().intValue();
		this.defaultPortionFormat.copyFrom(data.defaultPortionFormat);

		this.markModified();
	}

	/**
	 * Compares raw depth, so an unset depth (-1) and depth 0 differ here, while equals, which uses
	 * getDepth, treats them as equal. The argument must be a ParagraphFormatImpl for the depth
	 * cast.
	 */
	final boolean isSameAs(IParagraphFormat paragraphFormat) {
		if (this.bullet.matches(paragraphFormat.getBullet()) && this.depth == ((ParagraphFormatImpl) paragraphFormat).getDepthRaw()
				&& this.alignment == paragraphFormat.getAlignment()
				&& ExceptionLogger.areEqual(this.spaceWithin, paragraphFormat.getSpaceWithin())
				&& ExceptionLogger.areEqual(this.spaceBefore, paragraphFormat.getSpaceBefore())
				&& ExceptionLogger.areEqual(this.spaceAfter, paragraphFormat.getSpaceAfter())
				&& this.eastAsianLineBreak == paragraphFormat.getEastAsianLineBreak()
				&& this.rightToLeft == paragraphFormat.getRightToLeft()
				&& this.latinLineBreak == paragraphFormat.getLatinLineBreak()
				&& this.hangingPunctuation == paragraphFormat.getHangingPunctuation()
				&& ExceptionLogger.areEqual(this.marginLeft, paragraphFormat.getMarginLeft())
				&& ExceptionLogger.areEqual(this.marginRight, paragraphFormat.getMarginRight())
				&& ExceptionLogger.areEqual(this.indent, paragraphFormat.getIndent())
				&& ExceptionLogger.areEqual(this.defaultTabSize, paragraphFormat.getDefaultTabSize())
				&& this.tabs.equals(paragraphFormat.getTabs())
				&& this.fontAlignment == paragraphFormat.getFontAlignment()
				&& this.defaultPortionFormat.equals(paragraphFormat.getDefaultPortionFormat()))
			return true;
		else
			return false;
	}

	/**
	 * Same test as isSameAs, but without the bullet, depth and default portion format, which the
	 * chart paragraph interface does not carry.
	 */
	final boolean isSameAsChart(IChartParagraphFormat paragraphFormat) {
		if (this.alignment == paragraphFormat.getAlignment()
				&& ExceptionLogger.areEqual(this.spaceWithin, paragraphFormat.getSpaceWithin())
				&& ExceptionLogger.areEqual(this.spaceBefore, paragraphFormat.getSpaceBefore())
				&& ExceptionLogger.areEqual(this.spaceAfter, paragraphFormat.getSpaceAfter())
				&& this.eastAsianLineBreak == paragraphFormat.getEastAsianLineBreak()
				&& this.rightToLeft == paragraphFormat.getRightToLeft()
				&& this.latinLineBreak == paragraphFormat.getLatinLineBreak()
				&& this.hangingPunctuation == paragraphFormat.getHangingPunctuation()
				&& ExceptionLogger.areEqual(this.marginLeft, paragraphFormat.getMarginLeft())
				&& ExceptionLogger.areEqual(this.marginRight, paragraphFormat.getMarginRight())
				&& ExceptionLogger.areEqual(this.indent, paragraphFormat.getIndent())
				&& ExceptionLogger.areEqual(this.defaultTabSize, paragraphFormat.getDefaultTabSize())
				&& this.tabs.equals(paragraphFormat.getTabs())
				&& this.fontAlignment == paragraphFormat.getFontAlignment())
			return true;
		else
			return false;
	}

	/**
	 * Writes into the target only the values set here and leaves the target's other values as they
	 * are. The target's setters bump its version when a value changes.
	 */
	final void applyTo(IParagraphFormat paragraphFormat) {
		this.bullet.applyTo(paragraphFormat.getBullet());
		// Goes through setDepthRaw, so the value is not clamped and the target's own counter does
		// not move for depth.
		if (depth != -1)
			((ParagraphFormatImpl) paragraphFormat).setDepthRaw(depth);
		if (alignment != -1)
			paragraphFormat.setAlignment(alignment);
		if (!FloatHelper.isNaN(spaceWithin))
			paragraphFormat.setSpaceWithin(spaceWithin);
		if (!FloatHelper.isNaN(spaceBefore))
			paragraphFormat.setSpaceBefore(spaceBefore);
		if (!FloatHelper.isNaN(spaceAfter))
			paragraphFormat.setSpaceAfter(spaceAfter);
		if (eastAsianLineBreak != -1)
			paragraphFormat.setEastAsianLineBreak(eastAsianLineBreak);
		if (rightToLeft != -1)
			paragraphFormat.setRightToLeft(rightToLeft);
		if (latinLineBreak != -1)
			paragraphFormat.setLatinLineBreak(latinLineBreak);
		if (hangingPunctuation != -1)
			paragraphFormat.setHangingPunctuation(hangingPunctuation);
		if (!FloatHelper.isNaN(marginLeft))
			paragraphFormat.setMarginLeft(marginLeft);
		if (!FloatHelper.isNaN(marginRight))
			paragraphFormat.setMarginRight(marginRight);
		if (!FloatHelper.isNaN(indent))
			paragraphFormat.setIndent(indent);
		if (!FloatHelper.isNaN(defaultTabSize))
			paragraphFormat.setDefaultTabSize(defaultTabSize);
		// Tabs are appended, not replaced. A target with 2 tabs receiving 1 from here ends with 3.
		for (int i = 0; i < tabs.size(); i++)
			paragraphFormat.getTabs().add(new Tab(tabs.get_Item(i).getPosition(), tabs.get_Item(i).getAlignment()));
		if (fontAlignment != -1)
			paragraphFormat.setFontAlignment(fontAlignment);
		defaultPortionFormat.copyDefinedTo(paragraphFormat.getDefaultPortionFormat());
	}

	/**
	 * A new format with this format's values, where unset ones are taken from source.
	 */
	final ParagraphFormatImpl resolveWith(IParagraphFormat source) {
		// The copy constructor gives the result its own children built from this format, so
		// filling it leaves this format untouched.
		ParagraphFormatImpl result = new ParagraphFormatImpl(this, parent);
		result.fillMissingFrom(source);
		return result;
	}

	/**
	 * The parameter shadows the parent field, so inside this method "parent" is the format values
	 * are taken from. Only fields still holding -1 or NaN are filled, and markModified is not
	 * called.
	 */
	final void fillMissingFrom(IParagraphFormat parent) {
		this.bullet.fillDefaultsFrom(parent.getBullet());

		if (this.depth == -1)
			this.depth = ((ParagraphFormatImpl) parent).getDepthRaw();
		if (this.alignment == -1)
			this.alignment = parent.getAlignment();
		if (FloatHelper.isNaN(this.spaceWithin))
			this.spaceWithin = parent.getSpaceWithin();
		if (FloatHelper.isNaN(this.spaceBefore))
			this.spaceBefore = parent.getSpaceBefore();
		if (FloatHelper.isNaN(this.spaceAfter))
			this.spaceAfter = parent.getSpaceAfter();
		if (this.eastAsianLineBreak == -1)
			this.eastAsianLineBreak = parent.getEastAsianLineBreak();
		if (this.rightToLeft == -1)
			this.rightToLeft = parent.getRightToLeft();
		if (this.latinLineBreak == -1)
			this.latinLineBreak = parent.getLatinLineBreak();
		if (this.hangingPunctuation == -1)
			this.hangingPunctuation = parent.getHangingPunctuation();
		if (FloatHelper.isNaN(this.marginLeft))
			this.marginLeft = parent.getMarginLeft();
		if (FloatHelper.isNaN(this.marginRight))
			this.marginRight = parent.getMarginRight();
		if (FloatHelper.isNaN(this.indent))
			this.indent = parent.getIndent();
		if (FloatHelper.isNaN(this.defaultTabSize))
			this.defaultTabSize = parent.getDefaultTabSize();
		// The parent's tabs are taken only when this format has no tabs of its own.
		if (this.tabs.size() == 0)
			for (int i = 0; i < ((ParagraphFormatImpl) parent).getTabCount(); i++)
				this.tabs.add(new Tab(parent.getTabs().get_Item(i).getPosition(), parent.getTabs().get_Item(i).getAlignment()));
		if (this.fontAlignment == -1)
			this.fontAlignment = parent.getFontAlignment();
		this.defaultPortionFormat.fillMissingFrom(parent.getDefaultPortionFormat());

		// Unlike the scalar values above, the holder flags and handler are always overwritten with
		// the source's, whether or not this format had set them.
		this.getBulletFormatHolder()
				.setEnabled(TypeCasts.isInstance(parent, ParagraphFormatImpl.class)
						? ((ParagraphFormatImpl) parent).getBulletFormatHolder().isEnabled()
						: ((ParagraphFormatImpl) parent).getBulletFormatHolder().isEnabled());
		this.getBulletFormatHolder()
				.setHandler(TypeCasts.isInstance(parent, ParagraphFormatImpl.class)
						? ((ParagraphFormatImpl) parent).getBulletFormatHolder().getHandler()
						: ((ParagraphFormatImpl) parent).getBulletFormatHolder().getHandler());
		this.getFontFormatHolder()
				.setEnabled(TypeCasts.isInstance(parent, ParagraphFormatImpl.class)
						? ((ParagraphFormatImpl) parent).getFontFormatHolder().getEnabled()
						: ((ParagraphFormatImpl) parent).getFontFormatHolder().getEnabled());
		this.getFontFormatHolder()
				.setSelected(TypeCasts.isInstance(parent, ParagraphFormatImpl.class)
						? ((ParagraphFormatImpl) parent).getFontFormatHolder().getSelected()
						: ((ParagraphFormatImpl) parent).getFontFormatHolder().getSelected());
	}

	@Override
	public final long getVersion() {
		// The sum wraps around as an unsigned 32-bit value
		return (((((version & 0xffffffffL) + (tabs.getVersion() & 0xffffffffL) & 0xffffffffL)
				+ (defaultPortionFormat.getVersion() & 0xffffffffL) & 0xffffffffL) + (bullet.getVersion() & 0xffffffffL)
				& 0xffffffffL) + (bulletFormatHolder.getVersion() & 0xffffffffL) & 0xffffffffL)
				+ ((getCell() != null ? getCell().getTable().getVersion() : 0L) & 0xffffffffL)
				& 0xffffffffL;
	}

	private void markModified() {
		// Grows without bound, and getVersion keeps only its low 32 bits.
		this.version += 1;
	}

	@Override
	public final PresentationParent getParent_Immediate() {
		return this.parent;
	}

	@Override
	public final IPresentationComponent getParent_IPresentationComponent() {
		// Only a non-null result is kept, so a format with no such ancestor repeats the lookup on
		// every call.
		if (this.parentComponent == null) {
			IPresentationComponent[] tmp = new IPresentationComponent[] { this.parentComponent };
			ParentLookup.findAncestor(IPresentationComponent.class, this.parent, tmp);
			this.parentComponent = tmp[0];
		}

		return this.parentComponent;
	}

	/**
	 * The slide the paragraph is on, found by walking up from the format; null when it is on
	 * none.
	 */
	final IBaseSlide getSlide() {
		// Starts the search at this object, not at the parent field, and caches nothing, so each
		// call walks the chain again.
		IBaseSlide[] slide = new IBaseSlide[1];
		ParentLookup.findAncestor(IBaseSlide.class, this, slide);
		return slide[0];
	}

	@Override
	public boolean equals(Object other) {
		// Any object that is not an IParagraphFormat, null included, compares unequal.
		IParagraphFormat format = TypeCasts.as(other, IParagraphFormat.class);
		if (format == null)
			return false;

		// Bullets and font

		if (TypeCasts.isInstance(format, ParagraphFormatImpl.class)) {
			// Holder flags are compared only when the other object is a ParagraphFormatImpl,
			// because other implementations do not expose them.
			if (this.getFontFormatHolder().getEnabled() != ((ParagraphFormatImpl) format).getFontFormatHolder().getEnabled())
				return false;
			if (this.getFontFormatHolder().getSelected() != ((ParagraphFormatImpl) format).getFontFormatHolder().getSelected())
				return false;

			if (this.getBulletFormatHolder().isEnabled() != ((ParagraphFormatImpl) format).getBulletFormatHolder().isEnabled())
				return false;
		} else if (TypeCasts.isInstance(format, ParagraphFormatImpl.class)) {
			if (this.getFontFormatHolder().getEnabled() != ((ParagraphFormatImpl) format).getFontFormatHolder().getEnabled())
				return false;
			if (this.getFontFormatHolder().getSelected() != ((ParagraphFormatImpl) format).getFontFormatHolder().getSelected())
				return false;

			if (this.getBulletFormatHolder().isEnabled() != ((ParagraphFormatImpl) format).getBulletFormatHolder().isEnabled())
				return false;
		}

		// Properties

		if (ExceptionLogger.areEqual(this.getDepth(), format.getDepth())
				&& ExceptionLogger.areEqual(this.getAlignment(), format.getAlignment())
				&& ExceptionLogger.areEqual(this.getSpaceAfter(), format.getSpaceAfter())
				&& ExceptionLogger.areEqual(this.getSpaceBefore(), format.getSpaceBefore())
				&& ExceptionLogger.areEqual(this.getSpaceWithin(), format.getSpaceWithin())
				&& ExceptionLogger.areEqual(this.getEastAsianLineBreak(), format.getEastAsianLineBreak())
				&& ExceptionLogger.areEqual(this.getRightToLeft(), format.getRightToLeft())
				&& ExceptionLogger.areEqual(this.getLatinLineBreak(), format.getLatinLineBreak())
				&& ExceptionLogger.areEqual(this.getHangingPunctuation(), format.getHangingPunctuation())
				&& ExceptionLogger.areEqual(this.getMarginLeft(), format.getMarginLeft())
				&& ExceptionLogger.areEqual(this.getMarginRight(), format.getMarginRight())
				&& ExceptionLogger.areEqual(this.getIndent(), format.getIndent())
				&& ExceptionLogger.areEqual(this.getDefaultTabSize(), format.getDefaultTabSize())
				&& ExceptionLogger.areEqual(this.getFontAlignment(), format.getFontAlignment())
				&& ExceptionLogger.areEqual(this.getTabs().size(), format.getTabs().size())
				&& ExceptionLogger.objectEquals(this.getBullet(), format.getBullet())
				&& ExceptionLogger.objectEquals(this.getDefaultPortionFormat(), format.getDefaultPortionFormat())) {
			return true;
		} else
			return false;
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}
}
