/*
 * Works out the master-style layers and bullet records for the paragraphs of one text frame while
 * slide text is written. setLevel must come first, because it fixes the level, the paragraph style
 * and a cumulative copy of the master's levels. updateRunForIndex then picks up to three style
 * levels for a paragraph's indent index: the frame's own and inherited style as parent, and either
 * the master copy or the paragraph style. fillParagraphFormat and fillPortionFormat merge those
 * picks into output records. applyBullet registers one bullet record per paragraph in the shape's
 * style table and tracks bulletApplied across calls.
 */
package com.aspose.slides;

class BulletFormatState
{
	/**
	 * The three layers updateRunForIndex chooses for one indent index. parentRun comes from
	 * getLevelStyle. At most one of previousRun (from bulletStyle) and currentRun (from
	 * paragraphStyle) is set, as shouldIndent decides.
	 */
	private com.aspose.slides.internal.records.TextMasterStyleLevel currentRun;
	private com.aspose.slides.internal.records.TextMasterStyleLevel previousRun;
	private com.aspose.slides.internal.records.TextMasterStyleLevel parentRun;
	/**
	 * Kept from one applyBullet call to the next, so a paragraph without a bullet can tell whether
	 * the paragraph before it had one.
	 */
	private boolean bulletApplied;
	private boolean forceLineBreak;
	private ShapeEffectHolder ownerState;
	private TextFrame textFrame;
	private com.aspose.slides.internal.records.TextMeta cachedMeta;
	private int level;
	private com.aspose.slides.internal.records.TextMasterStyleAtom paragraphStyle;
	private com.aspose.slides.internal.records.TextMasterStyleAtom bulletStyle;
	/**
	 * Built lazily by resolveStyles through getLevelStyle, and set to null by updateRunForIndex,
	 * so it is rebuilt for each index.
	 */
	private com.aspose.slides.internal.records.TextMasterStyleAtom textStyleHp;
	private com.aspose.slides.internal.records.TextStyleTable cachedStyle = null;
	private boolean hasNumbering = false;
	private boolean usesSymbol = false;
	/**
	 * Lets flushPending do its work only on its first call.
	 */
	private boolean isFirst = true;

	BulletFormatState(TextFrame textFrame, ShapeEffectHolder ownerState)
	{
		this.textFrame = textFrame;
		this.ownerState = ownerState;

		// True only when the frame's autofit type is 1; a null frame leaves it false.
		if (textFrame != null)
			usesSymbol = textFrame.frameFormat.getAutofitType() == 1;
	}

	public final int getLevel() { return level; }

	public final void setLevel(int value) { applyLevel(value); }

	private void applyLevel(int level)
	{
		this.level = resolveLevel(level);
		// The level, already resolved, picks an entry from the presentation context's array of
		// styles.
		this.paragraphStyle =
			ownerState.getSlideNode().getPresentationContext().getShapeTypes()[(int)(this.level & 0xffFFffFFL)];

		this.bulletStyle = null;
		SlideNode master = null;
		// A slide node of type below 3 with no children is its own master; otherwise the node with
		// id 0 is looked up, and if none is found bulletStyle stays null.
		if (ownerState.getSlideNode().getSlideType() < 3 && !ownerState.getSlideNode().hasChildren())
			master = ownerState.getSlideNode();
		else
			master = ownerState.getSlideNode().findSlideById(0);

		if (master != null)
		{
			com.aspose.slides.internal.records.TextMasterStyleAtom source =
				master.getSlots()[(int)(this.level & 0xffFFffFFL)].getLevels();

			bulletStyle = new com.aspose.slides.internal.records.TextMasterStyleAtom();
			bulletStyle.getHeader().setInstance(source.getHeader().getInstance());
			int size = source.getLevels().size();
			for (int i = 0; i < size; i++)
			{
				com.aspose.slides.internal.records.TextMasterStyleLevel run = new com.aspose.slides.internal.records.TextMasterStyleLevel();
				bulletStyle.getLevels().addItem(run);

				// Each copied level is then updated from the copy before it, so values flow down
				// the chain: copy 2 takes from copy 1, which has already taken from copy 0.
				run.updateFrom(source.getLevels().get_Item(i));
				if (i > 0)
					run.updateFrom(bulletStyle.getLevels().get_Item(i - 1));
			}
		}

		// For example, level 4 on slide type 1 gives false, any other level on slide types up to 3
		// gives true, and level 2 on slide type 5 gives true through the next line.
		hasNumbering = this.level != 4 && ownerState.getSlideNode().getSlideType() <= 3;
		hasNumbering |= this.level == 2 && ownerState.getSlideNode().getSlideType() == 5;
	}

	private int resolveLevel(int level)
	{
		// The level comes first from the text style's level keys, then from the paragraph layout's
		// level properties. With neither, any level other than 4 becomes 4 unless the shape is a
		// root placeholder: a request for 1 on a plain shape resolves to 4.
		int localLevel = level;
		com.aspose.slides.ms.System.Nullable<Integer> textLevel = new com.aspose.slides.ms.System.Nullable<Integer>();
		TextStyleImpl style = textFrame.frameFormat.getTextStyleInternal();
		if (style != null)
			style.getLevelKeys().copyTo(textLevel);

		if (!textLevel.hasValue())
			textFrame.frameFormat.getParagraphLayout().getLevelProperties().load(textLevel);

		if (textLevel.hasValue())
			localLevel = textLevel.getValue();
		else if (localLevel != 4 && !isRootLevel())
			localLevel = 4;

		// Writes the resolved level back into the frame's text style keys.
		if (textFrame.frameFormat.getTextStyle() != null)
			textFrame.frameFormat.getTextStyleInternal().copyLevelKeysTo(new com.aspose.slides.ms.System.Nullable<Integer>(localLevel));
		// shouldIndent and getBulletStyle read the fields as they were before this call, because
		// applyLevel assigns level and bulletStyle only after this returns.
		if (style != null && shouldIndent())
		{
			SlideWriteContext presentationContext = ownerState.getSlideNode().getPresentationContext();
			TextFormatMapper.refreshTextStyleInfo(getBulletStyle(), style, presentationContext);
		}
		return localLevel;
	}

	final void updateRunForIndex(int index)
	{
		// Clearing all three layers first keeps a layer chosen for the previous index from leaking
		// into this one.
		setParentRun(null);
		setCurrentRun(null);
		setPreviousRun(null);

		textStyleHp = null;

		if (getLevelStyle() != null)
		{
			// The mask reads the index as unsigned 16-bit: -1 becomes 65535, which is beyond any
			// list, so no layer is set; 65536 becomes 0.
			if (((index & 0xffff)) < getLevelStyle().getLevels().size())
			{
				setParentRun(getLevelStyle().getLevels().get_Item(index & 0xffff));
			}
		}

		if (shouldIndent())
		{
			if (getBulletStyle() != null)
			{
				if (((index & 0xffff)) < getBulletStyle().getLevels().size())
				{
					setPreviousRun(getBulletStyle().getLevels().get_Item(index & 0xffff));
				}
			}
		}
		else
		{
			if (getParagraphStyle() != null)
			{
				if (((index & 0xffff)) < getParagraphStyle().getLevels().size())
				{
					setCurrentRun(getParagraphStyle().getLevels().get_Item(index & 0xffff));
				}
			}
		}
	}

	public final void fillParagraphFormat(com.aspose.slides.internal.records.ParagraphFormatRecord target)
	{
		// The parent layer is merged into target directly and first. The previous and current
		// layers are gathered in a fresh record that is merged last, after the parent.
		com.aspose.slides.internal.records.ParagraphFormatRecord resultstyle = new  com.aspose.slides.internal.records.ParagraphFormatRecord();
		if (getParentRun() != null)
		{
			target.mergeFrom(getParentRun().getParagraphFormat());
		}

		if (getPreviousRun() != null)
		{
			resultstyle.mergeFrom(getPreviousRun().getParagraphFormat());
		}

		if (getCurrentRun() != null)
		{
			resultstyle.mergeFrom(getCurrentRun().getParagraphFormat());
		}

		target.mergeFrom(resultstyle);
	}

	public final void fillPortionFormat(com.aspose.slides.internal.ole2.TextCharFormat target)
	{
		// The order differs from fillParagraphFormat: master copy, paragraph style, shape font
		// colour and cell colour go into a fresh record applied first, and the parent layer is
		// applied last.
		com.aspose.slides.internal.ole2.TextCharFormat resultstyle = new com.aspose.slides.internal.ole2.TextCharFormat();

		if (getPreviousRun() != null)
		{
			resultstyle.applyFrom(getPreviousRun().getCharacterFormat());
		}

		if (getCurrentRun() != null)
		{
			resultstyle.applyFrom(getCurrentRun().getCharacterFormat());
		}

		// The shape style's font colour lies over the master's levels, as TextFrame.applyShapeStyle lays it.
		GeometryShape styled = com.aspose.slides.internal.xmlnames.TypeCasts.cast(ownerState.getShape(), GeometryShape.class);
		// A colour type of -1 means the shape style gives no font colour, so nothing is set.
		if (styled != null && styled.getShapeStyle() != null && styled.getShapeStyle().getFontColor().getColorType() != -1)
			resultstyle.setHyperlink(ColorCodec.packColor(styled.getShapeStyle().getFontColor()));
		// A table cell's text colour from the table style lies over them too, as TextFrame.computeCellFormats lays it.
		TableStyleTextStyle cellStyle = getCellStyle();
		// The cell colour is set after the shape colour, so when both exist the cell's packed
		// colour is the one kept.
		if (cellStyle != null && cellStyle.getColorKind() != 0)
			resultstyle.setHyperlink(ColorCodec.packColor(cellStyle.getTextColor()));

		target.applyFrom(resultstyle);
		// The frame's own style (the parent layer) lies over the master's levels and the shape style.
		if (getParentRun() != null)
		{
			target.applyFrom(getParentRun().getCharacterFormat());
		}
	}

	/**
	 * The text style the table style gives the cell whose text this is; null for other text or a
	 * table without a style.
	 */
	final TableStyleTextStyle getCellStyle()
	{
		Cell cell = com.aspose.slides.internal.xmlnames.TypeCasts.cast(textFrame.getParent_Immediate(), Cell.class);
		return cell != null ? cell.getLayoutCache().getTextStyle() : null;
	}

	final boolean applyBullet(IParagraphFormat paragraphFormat, com.aspose.slides.internal.records.ParagraphFormatRecord paragraphInfo,
		com.aspose.slides.internal.ole2.TextCharFormat portionInfo, IPortionFormat portionFormat, BulletFormatState effectiveState)
	{
		com.aspose.slides.internal.records.BulletStyleRecord bulletStyle = null;
		// A record is made for a paragraph that is right-to-left itself or by its text direction.
		// Its flag is set when the portion has no language or has a right-to-left language; a
		// left-to-right language leaves the flag clear.
		if (paragraphFormat.getRightToLeft() == 1 || com.aspose.slides.ms.System.Nullable.valueEquals(
			paragraphInfo.getTextDirection(), new com.aspose.slides.ms.System.Nullable<Integer>(1)))
		{
			bulletStyle = new com.aspose.slides.internal.records.BulletStyleRecord();

			if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(portionFormat.getLanguageId()))
			{
				if (com.aspose.slides.internal.markup.CharacterTypes.isRightToLeftLanguage(portionFormat.getLanguageId()))
					bulletStyle.getFlags().setFlag1((byte)1);
			}
			else
				bulletStyle.getFlags().setFlag1((byte)1);
		}
		else
		{
			// A right-to-left value of -1 defers to the parent layer: the flag logic runs only
			// when that layer's text direction is 1.
			if (paragraphFormat.getRightToLeft() == -1 && effectiveState.getParentRun() != null
				&& com.aspose.slides.ms.System.Nullable.valueEquals(
				effectiveState.getParentRun().getParagraphFormat().getTextDirection(),
				new com.aspose.slides.ms.System.Nullable<Integer>(1)))
			{
				bulletStyle = new com.aspose.slides.internal.records.BulletStyleRecord();
				if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(portionFormat.getLanguageId()))
				{
					if (com.aspose.slides.internal.markup.CharacterTypes.isRightToLeftLanguage(portionFormat.getLanguageId()))
						bulletStyle.getFlags().setFlag1((byte)1);
				}
				else
					bulletStyle.getFlags().setFlag1((byte)1);
			}
		}

		boolean hasBullet = paragraphFormat.getBullet() != null;
		// hasRTL is true when no record exists, so a left-to-right paragraph without a bullet
		// returns false here. When it is false a record exists, which case -1 below relies on.
		boolean hasRTL = bulletStyle != null ? bulletStyle.getFlags().hasFlag() : true;
		if (hasRTL && !hasBullet)
		{
			return false;
		}

		if (hasBullet)
		{
			IBulletFormat bullet = paragraphFormat.getBullet();
			switch (bullet.getType())
			{
				case -1:
					// The record with picture index -1 is written only after a paragraph that had
					// a bullet; otherwise bulletApplied is set.
					if ((bullet.getNumberedBulletStyle() == -1))
					{
						if (hasRTL)
						{

						}
						else
						{
							if (isBulletApplied())
							{
								bulletStyle.getDetails().setPictureIndex(
									new com.aspose.slides.ms.System.Nullable<Short>((short)-1));
							}
							else
								setBulletApplied(true);
						}
					}
					break;

				case 0:
					if ((bullet.getNumberedBulletStyle() == -1))
					{
						// Only the first paragraph without a bullet after a bulleted one writes
						// picture index -1; clearing the flag keeps the following paragraphs from
						// writing it again.
						if (isBulletApplied())
						{
							if (bulletStyle == null)
								bulletStyle = new com.aspose.slides.internal.records.BulletStyleRecord();

							bulletStyle.getDetails().setPictureIndex(new com.aspose.slides.ms.System.Nullable<Short>((short)-1));
							setBulletApplied(false);
						}
					}
					else
					{
						if (bulletStyle == null)
							bulletStyle = new com.aspose.slides.internal.records.BulletStyleRecord();
						bulletStyle.getDetails().setBulletType((byte)1);
						setBulletApplied(true);
						// Start 1 with style 3 writes no numbering atom; start 2 with style 3
						// does.
						if (!(bullet.getNumberedBulletStartWith() == 1 &&
							bullet.getNumberedBulletStyle() == 3))
							bulletStyle.getDetails().setNumbering(new com.aspose.slides.internal.ole2.NumberedBulletAtom(
								bullet.getNumberedBulletStyle(), bullet.getNumberedBulletStartWith()));
					}
					break;

				case 1:
					if (bulletStyle == null)
						bulletStyle = new com.aspose.slides.internal.records.BulletStyleRecord();

					bulletStyle.getDetails().setPictureIndex(new com.aspose.slides.ms.System.Nullable<Short>((short)-1));
					bulletStyle.getDetails().setBulletType((byte)0);
					setBulletApplied(true);
					break;

				case 2:
				{
					if (bulletStyle == null)
						bulletStyle = new com.aspose.slides.internal.records.BulletStyleRecord();

					bulletStyle.getDetails().setBulletType((byte)1);
					setBulletApplied(true);
					// Defaults are applied first: a start of -5 with style -1 becomes start 1,
					// style 3, so no atom is written.
					short nsw = bullet.getNumberedBulletStartWith();
					nsw = nsw < 0 ? 1 : nsw;
					byte nbbs = bullet.getNumberedBulletStyle();
					nbbs = nbbs == -1 ? (byte)3 : nbbs;
					if (!(nsw == 1 && nbbs == 3))
						bulletStyle.getDetails().setNumbering(new com.aspose.slides.internal.ole2.NumberedBulletAtom(nbbs, nsw));
				}
				break;

				case 3:
				{
					if (bulletStyle == null)
						bulletStyle = new com.aspose.slides.internal.records.BulletStyleRecord();

					bulletStyle.getDetails().setBulletType((byte)0);
					// The picture is registered with the presentation's images to get its index; a
					// bullet that is not a ParagraphBulletFormat throws ClassCastException on the
					// cast.
					bulletStyle.getDetails().setPictureIndex(
						new com.aspose.slides.ms.System.Nullable<Short>((short)ownerState.getSlideContext()
							.getSlideNode()
							.getPresentationContext()
							.getImageIndex(((ParagraphBulletFormat)bullet).getPicture().getImage()).getIndex()));

					setBulletApplied(true);
					break;
				}
			}
		}

		if (bulletStyle != null)
		{
			com.aspose.slides.internal.records.TextBodyInfo bodyInfo = ownerState.getTextBodyInfo();
			// The style holder is made on first use, and the set is marked dirty so the new record
			// gets written.
			if (bodyInfo.getStyleHolder() == null)
				bodyInfo.setStyleHolder(new com.aspose.slides.internal.records.StyleHolder());

			com.aspose.slides.internal.records.StyleSetRecord styleSet = bodyInfo.getStyleHolder().getBulletStyles();
			styleSet.setDirty(true);
			int styleIndex = styleSet.getStyleTable().addBulletStyle(bulletStyle);
			// Only an index above 0 is stored on the portion; an index of 0 leaves the portion as
			// it was.
			if (styleIndex > 0)
			{
				portionInfo.setOptionalLevel(
					new com.aspose.slides.ms.System.Nullable<Byte>((byte)styleIndex));
			}
		}
		// True whenever a record was built, even if the portion got no index.
		return bulletStyle != null;
	}

	final void flushPending()
	{
		if (isFirst)
		{
			// Later calls do nothing, and cachedMeta reaches the shape record only if getMeta has
			// created it by now.
			ShapeTextWriter.finishParagraph(ownerState);
			if (cachedMeta != null)
				ownerState.getShapeRecord().setCachedMeta(cachedMeta);
			isFirst = false;
		}
	}

	private void ensureMeta()
	{
		if (cachedMeta == null)
		{
			cachedMeta = new com.aspose.slides.internal.records.TextMeta();
			cachedMeta.setDirty(true);
		}
	}

	private void resolveStyles()
	{
		// Starts from the frame's own style, then walks up the chain of master shapes. Each
		// ancestor's style becomes the new base, with the style gathered so far laid over it.
		textStyleHp = new com.aspose.slides.internal.records.TextMasterStyleAtom();
		textStyleHp.getHeader().setInstance(getLevel());

		TextStyleImpl textStyle = getTextStyle();
		if (textStyle != null)
		{
			if (textStyle.getLevel(0) != null)
			{
				com.aspose.slides.internal.records.TextMasterStyleAtom tsi =
					TextFormatMapper.createTextStyleInfo(textStyle, ownerState.getSlideNode().getPresentationContext());
				textStyleHp.getLevels().clear();
				textStyleHp.getLevels().addRange(tsi.getLevels());
			}
		}

		Shape aShape = ownerState.getShape();
		// Without a shape only the frame's own style is used.
		if (aShape == null)
			return;
		AutoShape parentShape = com.aspose.slides.internal.xmlnames.TypeCasts.cast(aShape.getMasterShape(), AutoShape.class);

		// The walk stops at the first master that is not an AutoShape or has no text frame. A
		// style without level 0 is skipped, but the walk goes on.
		while (parentShape != null && parentShape.getTextFrame() != null)
		{
			TextStyleImpl parentFrameTextStyle = parentShape.getTextFrame().frameFormat.getTextStyleInternal();
			if (parentFrameTextStyle != null)
			{
				if (parentFrameTextStyle.getLevel(0) != null)
				{
					com.aspose.slides.internal.records.TextMasterStyleAtom tsi = TextFormatMapper.createTextStyleInfo(
						parentFrameTextStyle, ownerState.getSlideNode().getPresentationContext());

					// The nearer style lies over the one it inherits from.
					tsi.updateFrom(textStyleHp, true);
					textStyleHp = tsi;
				}
			}
			parentShape =
				com.aspose.slides.internal.xmlnames.TypeCasts.cast(parentShape.getMasterShape(), AutoShape.class);
		}
	}

	final TextFrame getTextFrame(){return textFrame;}

	final com.aspose.slides.internal.records.TextMeta getMeta()
	{
		if (cachedMeta == null)
			ensureMeta();

		return cachedMeta;
	}

	final com.aspose.slides.internal.records.TextStyleTable getStyle()
	{
		if (cachedStyle == null)
		{
			// Decided on the first call only: changing forceLineBreak afterwards has no effect on
			// the cached table.
			if (isForceLineBreak())
				cachedStyle = ownerState.getSlideNode().getPresentationContext().getOutlineText()
					.getParagraphs().getStyles();
			else
				cachedStyle = getMeta().getRunGroup().getTextContainer();
		}

		return cachedStyle;
	}

	final boolean isRootLevel()
	{
		return ownerState.getPlaceholder() != null && ownerState.getPlaceholder().getContainerType() == 0;
	}

	final boolean shouldIndent()
	{
		// Slide types up to 3 follow hasNumbering. A root placeholder indents unless its kind is a
		// placeholder style. Any other shape indents only on levels 0, 1, 2, 5, 6 and 7, so levels
		// 3 and 4 do not.
		if (ownerState.getSlideNode().getSlideType() <= 3)
			return isNumbered();

		if (isRootLevel())
			return !com.aspose.slides.PlaceholderKinds.isPlaceholderStyle(ownerState.getPlaceholder().getRecordInstance());
		else
		{
			switch (level)
			{
			case 0:
			case 1:
			case 2:
			case 5:
			case 6:
			case 7:
				return true;
			}
		}
		return false;
	}

	final boolean isNumbered() { return hasNumbering; }

	final com.aspose.slides.internal.records.TextMasterStyleAtom getParagraphStyle() { return paragraphStyle; }

	final com.aspose.slides.internal.records.TextMasterStyleAtom getBulletStyle() { return bulletStyle; }

	final com.aspose.slides.internal.records.TextMasterStyleAtom getLevelStyle()
	{
		if (textStyleHp == null)
			resolveStyles();

		return textStyleHp;
	}

	final TextStyleImpl getTextStyle(){return textFrame.frameFormat.getTextStyleInternal();}

	final com.aspose.slides.internal.records.TextMasterStyleLevel getCurrentRun() { return currentRun; }

	final void setCurrentRun(com.aspose.slides.internal.records.TextMasterStyleLevel paragraph) { currentRun = paragraph; }

	final com.aspose.slides.internal.records.TextMasterStyleLevel getPreviousRun() { return previousRun; }

	final void setPreviousRun(com.aspose.slides.internal.records.TextMasterStyleLevel paragraph) { previousRun = paragraph; }

	final com.aspose.slides.internal.records.TextMasterStyleLevel getParentRun() { return parentRun; }

	final void setParentRun(com.aspose.slides.internal.records.TextMasterStyleLevel paragraph) { parentRun = paragraph; }

	final boolean isBulletApplied() { return bulletApplied; }

	final void setBulletApplied(boolean value) { bulletApplied = value; }

	final boolean isForceLineBreak() { return forceLineBreak; }

	final void setForceLineBreak(boolean value) { forceLineBreak = value; }
}
