/*
 * Gathers, while a shape is loaded, the text records its paragraphs are built from. The wrapper
 * constructor needs this order: the style set from client data, then the run group, then an
 * outline level style from the document tags when no style set was found, then the symbol flag.
 * After that the run group is swapped for the slide fragment at the component index, the flags and
 * level are computed, and a font reference is picked by that level. The second constructor takes
 * only a frame and a run group. getTextFrame2 creates the frame lazily, applyToShape installs it,
 * and reset drops the gathered data.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

final class ParagraphLayoutContext
{
	private SlideComponentWrapper context;
	private com.aspose.slides.internal.ole2.OleDocumentSummaryProperty dataSource;
	private com.aspose.slides.internal.records.RunGroup currentRun;
	/**
	 * Level 4 is the default whenever no run group supplies a text type.
	 */
	private int level = 4;
	private com.aspose.slides.internal.records.StyleSetRecord levelStyle = null;
	private List<com.aspose.slides.internal.records.TextStyleTable.CharacterRun> runs = null;
	private TextFrame textFrame = null;
	private boolean hasSymbolFont = false;
	private boolean hasText = false;
	private boolean hasEastAsian = false;
	private boolean bulleted = false;
	private StyleLinkNode fontRef;
	private SlideLoadContext cachedContainer = null;
	private List<com.aspose.slides.internal.records.TextStyleTable> bullets = new List<com.aspose.slides.internal.records.TextStyleTable>();

	ParagraphLayoutContext(SlideComponentWrapper context)
	{
		this.context = context;
		this.dataSource = context.getDrawingSpec();

		resolveTextStyle();
		resolveParagraphRun();
		resolveLanguageStyle();
		resolveSymbolFont();

		resolveBulletItems();
		computeFlags();
		resolveFont();
	}

	ParagraphLayoutContext(TextFrame textFrame, com.aspose.slides.internal.records.TextMeta source)
	{
		this.textFrame = textFrame;
		this.currentRun = source.getRunGroup();
		computeFlags();
	}

	final void applyShape()
	{
		applyToShape(com.aspose.slides.internal.xmlnames.TypeCasts.cast(getContext().getComponent(), AutoShape.class));
	}

	final void applyToShape(AutoShape shape)
	{
		if (shape != null && textFrame != null)
		{
			shape.setTextFrame(getTextFrame2());
		}
	}

	final void setCachedContainer(Object container)
	{
		SlideLoadContext slideLoadContext = com.aspose.slides.internal.xmlnames.TypeCasts.cast(container, SlideLoadContext.class);
		// A container that is not a SlideLoadContext is ignored, and the earlier value is kept.
		if (slideLoadContext != null)
			cachedContainer = slideLoadContext;
	}

	private void resolveFont()
	{
		fontRef = null;

		if (getContext() == null)
			return;

		SlideLoader ps = getContext().getPresentationContext();
		SlideLoader master = null;
		// Slide type 4 takes related slide 2 as master, falling back to the master context. Notes
		// and handouts take the current shape instead. Without any master, the slide's own child
		// entries are used, indexed by the level computeFlags set.
		if (ps.getSlideType() == 4)
			master = ps.getRelatedSlide(2);

		if (master == null)
			master = ps.getMasterContext();

		if (ps.isNotes() || ps.isHandout())
			master = ps.getDeserializationContext().getCurrentShape();

		if (master != null)
		{
			if (master.getChildSlides()[level] != null)
				fontRef = master.getChildSlides()[level];
		}
		else
		{
			if (ps.getChildSlides() != null && ps.getChildSlides()[level] != null)
				fontRef = ps.getChildSlides()[level];
		}
	}

	private void resolveTextStyle()
	{
		com.aspose.slides.internal.ole2.ClientData clientData = com.aspose.slides.internal.ole2.ClientData.of(dataSource);
		// Without client data levelStyle stays null, and resolveLanguageStyle then tries the
		// document tags.
		if (clientData == null)
			return;
		com.aspose.slides.internal.records.TextBodyInfo bodyInfo = new com.aspose.slides.internal.records.TextBodyInfo(clientData);

		com.aspose.slides.internal.records.StyleHolder styleHolder = bodyInfo.getStyleHolder();
		if (styleHolder != null && styleHolder.getStyleSet() != null)
		{
			levelStyle = styleHolder.getStyleSet();
		}
	}

	private void resolveParagraphRun()
	{
		currentRun = null;

		com.aspose.slides.internal.records.TextMeta meta = com.aspose.slides.internal.xmlnames.TypeCasts.as(
			dataSource.getComponentRecord(), com.aspose.slides.internal.records.TextMeta.class);
		if (meta == null)
			return;

		currentRun = meta.getRunGroup();
	}

	private void resolveLanguageStyle()
	{
		if (levelStyle != null)
			return;

		if (getContext() == null)
		return;

		if (getContext().getComponentInfo() == null)
			return;

		SlideLoader ps = getContext().getPresentationContext();
		if (ps.getDeserializationContext().getDocumentContainer() == null
			|| ps.getDeserializationContext().getDocumentContainer().getViewContainer() == null
			|| ps.getSlidePersistAtom() == null)
			return;

		// The document's programmable tags, whose "___PPT9" tag keeps the outline text styles.
		com.aspose.slides.internal.ole2.TagList textBody =
			ps.getDeserializationContext().getDocumentContainer().getViewContainer().getExtendedInfo();

		if (textBody != null)
		{
			com.aspose.slides.internal.records.StyleSet styleSet = null;

			com.aspose.slides.internal.records.TagDataRecord styleHolder = textBody.getSlideShowContainer();
			if (styleHolder != null)
				styleSet = com.aspose.slides.internal.records.StyleSet.of(styleHolder);

			if (styleSet != null)
			{
				levelStyle = styleSet.createLevelStyle(
					ps.getSlidePersistAtom().getSlideId(),
					currentRun != null ? currentRun.getTextType() : level);
			}
		}
	}

	private void resolveSymbolFont()
	{
		if (dataSource.getOptions() != null && dataSource.getOptions().getPropertyTable().hasProperty(255))
		{
			// The flag bit (bit 1) of the boolean property set, as FlagProperty reads it.
			hasSymbolFont = (dataSource.getOptions().getPropertyTable().getProperty(255).getValue() & 0x2L) != 0;
		}
	}

	private void resolveBulletItems()
	{
		// A component without info counts as having no text, which also makes computeFlags skip
		// the primary-component checks.
		hasText = getContext().getComponentInfo() != null;
		int index = getContext().getComponentIndex();
		if (index >= 0)
		{
			com.aspose.slides.internal.records.RunGroup previousRun = this.currentRun;
			// A negative index keeps the run found in the component record. Otherwise that run is
			// replaced, but its style tables are still collected.
			this.currentRun = (com.aspose.slides.internal.records.RunGroup)getContext().getPresentationContext().getSlideFragments()
				.get_Item(index);
			// the bullet item is taken from the run that was current before the lookup
			if (previousRun == null)
				return;

			for (int i = 0; i < previousRun.getRecords().size(); i++)
			{
				if (previousRun.getRecords().get_Item(i) instanceof com.aspose.slides.internal.records.TextStyleTable)
					bullets.addItem((com.aspose.slides.internal.records.TextStyleTable)previousRun.getRecords().get_Item(i));
			}
		}
	}

	private void computeFlags()
	{
		if (currentRun == null)
			return;

		String text = currentRun.getText();
		if (text != null && text.length() > 0)
		{
			// The container is parsed to the text length before its runs are read; null or empty
			// text leaves runs null.
			currentRun.getTextContainer().parse(text.length());
			runs = currentRun.getTextContainer().getCharacterRuns();
		}

		level = currentRun.getTextType();

		if (text != null && text.length() > 0)
		{
			for (int i = 0; i < text.length(); i++)
			{
				char intChar = text.charAt(i);
				hasEastAsian |= com.aspose.slides.internal.markup.CharacterTypes
					.getCharType(intChar) == 2;

				// The scan stops at the first character of type 2.
				if (hasEastAsian)
					break;
			}
		}

		// When hasText is false, the && stops before getContext is called, so the frame-only
		// constructor never touches the null context.
		boolean primaryComponent = hasText && getContext().getComponentInfo().getIndex() == 0;
		bulleted = primaryComponent;
		switch (level)
		{
			case 0:
			case 1:
			case 2:
			case 5:
			case 6:
			case 7:
				bulleted = true;
				break;
		}

		// Applied last, so it overrides the level switch: level 0 in a primary component of type 8
		// is not bulleted, while level 4 in a primary component of type 1 is.
		if (primaryComponent)
		{
			switch (getContext().getComponentInfo().getType())
			{
				case 7:
				case 8:
				case 9:
					bulleted = false;
					break;
			}
		}
	}

	final SlideComponentWrapper getContext()
	{
		return context;
	}

	final com.aspose.slides.internal.ole2.OleDocumentSummaryProperty getDataSource()
	{
		return dataSource;
	}

	final int getLevel()
	{
		return level;
	}

	final com.aspose.slides.internal.records.RunGroup getCurrentRun() { return currentRun; }

	final com.aspose.slides.internal.records.StyleSetRecord getLevelStyle() { return levelStyle; }

	final TextFrame getTextFrame2()
	{
		if (textFrame == null)
		{
			// An AutoShape keeps its existing frame; any other component gets a new one. A
			// component that is not a TextFrameOwner throws ClassCastException on the cast.
			TextFrameOwner owner = (TextFrameOwner)getContext().getComponent();
				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(owner, AutoShape.class))
				{
					TextFrame existing = ((AutoShape)owner).getTextFrame();
					if (existing == null)
						existing = new TextFrame(owner);

					textFrame = existing;
				}
				else
					textFrame = new TextFrame(owner);
		}

		return textFrame;
	}

	final SlideLoadContext getCachedContainer()
	{
		// An explicitly set container wins over the deserialization context; with neither, the
		// result is null.
		if (cachedContainer != null)
			return cachedContainer;

		if (getContext() != null)
			return getContext().getPresentationContext().getDeserializationContext();

		return null;
	}

	final StyleLinkNode getFontRef() { return fontRef; }

	final List<com.aspose.slides.internal.records.TextStyleTable> getBullets() { return bullets; }

	final List<com.aspose.slides.internal.records.TextStyleTable.CharacterRun> getRuns() { return runs; }

	final boolean isBulleted() { return bulleted; }

	final boolean isSymbolFont() { return hasSymbolFont; }

	final boolean hasText() { return hasText; }

	final boolean hasEastAsian() { return hasEastAsian; }

	/** True when no text records were found for the paragraph. */
	final boolean isEmpty()
	{
		return currentRun == null;
	}

	/**
	 * Forgets the gathered text records, styles and frame once their paragraphs were given to the
	 * shape, so they are not applied a second time.
	 */
	final void reset()
	{
		// level, hasSymbolFont, dataSource and cachedContainer keep their values.
		currentRun = null;
		runs = null;
		levelStyle = null;
		textFrame = null;
		fontRef = null;
		bullets.clear();
		hasText = false;
		hasEastAsian = false;
		bulleted = false;
	}
}
