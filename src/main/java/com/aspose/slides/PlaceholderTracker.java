/*
 * Links a slide to its placeholder shapes. It looks up slide shapes by a placeholder's index or
 * type, and collects the indexes of all placeholder shapes. It also adds or removes paragraph
 * change listeners for placeholder auto-shapes that have a text frame. Each listener change
 * touches the static TextStyleImpl.paragraphListeners and this tracker's paragraphPropDelegate,
 * and overwrites savedState from the text frame. subscribeShape and unsubscribeShape act only on
 * placeholder shapes whose slide's tracker is this instance.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.ChangeNotifier;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class PlaceholderTracker implements PresentationParent {
	/**
	 * Slide whose shapes are searched. It is also returned as this tracker's immediate parent.
	 */
	private BaseSlide slide;

	/**
	 * Replaced on every add or remove with the saved state of the text frame being handled.
	 */
	private Paragraph.Sentinel savedState;

	PlaceholderTracker(BaseSlide slide) {
		this.slide = slide;
	}

	final Shape getShapeByIndex(Placeholder ph) {

		return slide.findShapeByIndex(ph.getIndex());
	}

	final Shape getShapeByType(Placeholder ph) {
		return slide.findShapeByType(ph.getType());
	}

	/**
	 * referencePlaceholder is not read; only the host's type decides the search.
	 */
	final Shape getShapeByPlaceholderType(IPlaceholder phHost,
			Placeholder referencePlaceholder) {
		// folds the placeholder types into the two groups searched on the slide
		byte searchType = phHost.getType();
		switch (searchType) {
		case 0:
		case 2:
			searchType = 0;
			break;

		case 1:
		case 3:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 15:
			searchType = 1;
			break;
		}
		// Types not listed, such as 4, are searched unchanged.
		return slide.findShapeByType(searchType);
	}

	/**
	 * Walks the shapes of the given slide, not the tracker's own slide. Only placeholder
	 * AutoShapes with a text frame get listeners; other shapes are skipped.
	 */
	final void attachParagraphListeners(BaseSlide placeholderSlide) {
		Iterator iterator = placeholderSlide.getShapes().iterator();
		try {
			while (iterator.hasNext()) {
				Shape sp = (Shape) iterator.next();
				if ((Placeholder) sp.getPlaceholder() != null) {
					AutoShape autoPlaceholder = TypeCasts.as(sp,
							AutoShape.class);
					if (autoPlaceholder != null
							&& autoPlaceholder.getTextFrame() != null) {
						TextFrame textFrame = autoPlaceholder
								.getTextFrame();
						TextStyleImpl textStyle = (TextStyleImpl) textFrame
								.getTextFrameFormat().getTextStyle();
						TextStyleImpl.paragraphListeners
								.addListener(new ParagraphFormatImpl.ChangeDelegate() {
									@Override
									public String getDelegateId() {
										return "Aspose.Slides.PlaceholderCollection.ParagraphChanged(Aspose.Slides.ParagraphFormat)";
									}
								});

						savedState = textFrame.frameFormat.getSavedState();
						paragraphPropDelegate
								.addListener(new ParagraphFormatImpl.ChangeDelegate() {
									@Override
									public String getDelegateId() {
										return "Aspose.Slides.PlaceholderCollection.ParagraphPropChangedOld(Aspose.Slides.ParagraphFormat)";
									}
								});
					}
				}
			}
		} finally {
			// Runs in finally, so the iterator is disposed even when a cast in the loop throws.
			if (TypeCasts.is(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	final void unsubscribeShape(IShape sp) {
		if (sp.getPlaceholder() == null) {
			return;
		}
		// Shapes belonging to another slide's tracker are ignored, so this tracker changes
		// listeners only for its own slide.
		if (((BaseSlide) sp.getSlide()).placeholderTracker != this) {
			return;
		}

		if (TypeCasts.isInstanceOf(sp, AutoShape.class)) {
			TextFrame textFrame = ((AutoShape) sp).getTextFrame();
			if (textFrame != null) {
				TextStyleImpl textStyle = (TextStyleImpl) textFrame.getTextFrameFormat()
						.getTextStyle();
				// Removal passes a new delegate carrying the same id string that was used when
				// adding.
				TextStyleImpl.paragraphListeners
						.removeListener(new ParagraphFormatImpl.ChangeDelegate() {
							@Override
							public String getDelegateId() {
								return "Aspose.Slides.PlaceholderCollection.ParagraphChanged(Aspose.Slides.ParagraphFormat)";
							}
						});

				savedState = textFrame.frameFormat.getSavedState();
				paragraphPropDelegate
						.removeListener(new ParagraphFormatImpl.ChangeDelegate() {
							@Override
							public String getDelegateId() {
								return "Aspose.Slides.PlaceholderCollection.ParagraphPropChangedOld(Aspose.Slides.ParagraphFormat)";
							}
						});
			}
		}

	}

	final void subscribeShape(IShape sp) {
		if (sp.getPlaceholder() == null) {
			return;
		}
		if (((BaseSlide) sp.getSlide()).placeholderTracker != this) {
			return;
		}
		AutoShape autoPlaceholder = TypeCasts.as(sp, AutoShape.class);
		if (autoPlaceholder != null) {
			TextFrame textFrame = autoPlaceholder.getTextFrame();
			if (textFrame != null) {
				TextStyleImpl textStyle = (TextStyleImpl) textFrame.getTextFrameFormat()
						.getTextStyle();
				TextStyleImpl.paragraphListeners
						.addListener(new ParagraphFormatImpl.ChangeDelegate() {
							@Override
							public String getDelegateId() {
								return "Aspose.Slides.PlaceholderCollection.ParagraphChanged(Aspose.Slides.ParagraphFormat)";
							}
						});

				savedState = textFrame.frameFormat.getSavedState();
				paragraphPropDelegate
						.addListener(new ParagraphFormatImpl.ChangeDelegate() {
							@Override
							public String getDelegateId() {
								return "Aspose.Slides.PlaceholderCollection.ParagraphPropChangedOld(Aspose.Slides.ParagraphFormat)";
							}
						});
			}
		}

	}

	/**
	 * Indexes come in shape order, and duplicates are kept. A slide without placeholders gives an
	 * empty list.
	 */
	final List<Long> getPlaceholderIndexes() {
		List<Long> indexes = new List<Long>();
		Iterator iterator = slide.getShapes().iterator();
		try {
			while (iterator.hasNext()) {
				Shape sp = (Shape) iterator.next();
				if (sp.getPlaceholder() != null) {
					indexes.addItem(sp.getPlaceholder().getIndex());
				}
			}
		} finally {
			if (TypeCasts.is(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		return indexes;
	}

	@Override
	public final PresentationParent getParent_Immediate() {
		return slide;
	}

	private ParagraphFormatImpl.ChangeDelegate paragraphChanged;

	/**
	 * The anonymous notifier's initializer assigns paragraphChanged while this tracker's fields
	 * are being initialized.
	 */
	final ChangeNotifier<ParagraphFormatImpl.ChangeDelegate> paragraphChangedDelegate = new ChangeNotifier<ParagraphFormatImpl.ChangeDelegate>() {
		{
			PlaceholderTracker.this.paragraphChanged = new ParagraphFormatImpl.ChangeDelegate() {};
		}
	};

	private ParagraphFormatImpl.ChangeDelegate paragraphPropChangedOld;

	final ChangeNotifier<ParagraphFormatImpl.ChangeDelegate> paragraphPropDelegate = new ChangeNotifier<ParagraphFormatImpl.ChangeDelegate>() {
		{
			PlaceholderTracker.this.paragraphPropChangedOld = new ParagraphFormatImpl.ChangeDelegate() {};
		}
	};
}
