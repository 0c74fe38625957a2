/*
 * Renders one slide as an HTML div whose attributes carry the slide's transition type, speed,
 * direction and extra option, then fills it with shape markup. reset drives the pass: it reads the
 * animateTransitions global, builds the effect map once and calls renderShape for non-placeholder
 * master shapes, then non-placeholder layout shapes, then every slide shape, so that order is the
 * order in the markup. renderShape picks a template by shape type and hands it a sub-context
 * holding a pixel origin and a string of data-animation attributes, all written to the inherited
 * output.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class SlideHtmlRenderer extends TemplateWriter<Slide> {
	/**
	 * Each call places one shape: the origin shifts the shape by the slide's position in the page,
	 * and the effect map decides whether animation attributes are added.
	 */
	public final void renderShape(IShape shape, Slide slide, boolean animate, int slideCount,
			Dictionary<IShape, AnimationInfo<String, String, Float, Float, String, String, Integer>> efMap) {
		// The slideMargin global must be set to an Integer, since unboxing a missing entry throws
		// NullPointerException.
		int slideMargin = (Integer) getContext().getGlobal().get("slideMargin");
		// With animate true, i is 1, so the first term of offset is zero and the margin term is
		// skipped, giving an origin of (0, 0) for every slide.
		int i = (animate) ? 1 : slideCount;
		// Example: with animate false and i = 3, offset is twice the converted (height + (margin +
		// 1) / 2), plus 3 * margin.
		int offset = (TypeCasts.toInt32(
				((SlideSize) slide.getPresentation().getSlideSize()).getSizeF().getHeight() + (slideMargin + 1) / 2.0f, 13)
				* (i - 1))
				+ ((!animate) ? slideMargin * i : 0);
		// The margin is used as a left inset only when slides are not animated.
		IntPoint2 origin = new IntPoint2((!animate) ? slideMargin : 0, offset);
		String html = "";

		// Shapes without an effect keep html as the empty string. Each attribute ends with a
		// space, so they join into one list such as data-animation-type="..."
		// data-animation-subtype="...".
		if (efMap.containsKey(shape)) {
			AnimationInfo ef = efMap.get_Item(shape);
			html = StringHelper.concat(html, StringHelper.concatAll("data-animation-type=\"", (String) ef.getType(), "\" "));
			html = StringHelper.concat(html,
					StringHelper.concatAll("data-animation-subtype=\"", (String) ef.getSubtype(), "\" "));
			html = StringHelper.concat(html,
					StringHelper.concatAll("data-animation-duration=\"", FloatHelper.toString((Float) ef.getDuration()), "\" "));
			html = StringHelper.concat(html,
					StringHelper.concatAll("data-animation-delay=\"", FloatHelper.toString((Float) ef.getDelay()), "\" "));
			html = StringHelper.concat(html,
					StringHelper.concatAll("data-animation-clickTarget=\"", (String) ef.getClickTarget(), "\" "));
			html = StringHelper.concat(html,
					StringHelper.concatAll("data-animation-extra=\"", (String) ef.getExtra(), "\" "));
			html = StringHelper.concat(html,
					StringHelper.concatAll("data-animation-index=\"", Int32Helper.toString((Integer) ef.getIndex()), "\" "));
		}

		// Only AutoShapes of type 5 or -1 take the autoshape template; any other AutoShape is
		// tested against the later branches. Shape is checked last, so an object matching more
		// than one type takes the earlier branch, and one matching none of the five checks writes
		// nothing.
		if (TypeCasts.isInstance2(shape, com.aspose.slides.AutoShape.class) && (((AutoShape) shape).getShapeType() == 5
				|| ((AutoShape) shape).getShapeType() == -1)) {
			TemplateContext context = getContext().subModel((AutoShape) shape);
			context.getLocal().put("origin", origin.copy());
			context.getLocal().put("animationAttributes", html);	

			TemplateRenderer.applyTemplate(AutoShape.class, "autoshape", context, output);
		} else if (TypeCasts.isInstance2(shape, com.aspose.slides.VideoFrame.class)) {
			TemplateContext context = getContext().subModel((VideoFrame) shape);
			context.getLocal().put("origin", origin.copy());
			context.getLocal().put("animationAttributes", html);
			TemplateRenderer.applyTemplate(VideoFrame.class, "videoframe", context, output);
		} else if (TypeCasts.isInstance2(shape, com.aspose.slides.PictureFrame.class)) {
			TemplateContext context = getContext().subModel((PictureFrame) shape);
			context.getLocal().put("origin", origin.copy());
			context.getLocal().put("animationAttributes", html);
			TemplateRenderer.applyTemplate(PictureFrame.class, "pictureframe", context, output);
		} else if (TypeCasts.isInstance2(shape, com.aspose.slides.Table.class)) {
			TemplateContext context = getContext().subModel((Table) shape);
			context.getLocal().put("origin", origin.copy());
			context.getLocal().put("animationAttributes", html);
			TemplateRenderer.applyTemplate(Table.class, "table", context, output);
		} else if (TypeCasts.isInstance2(shape, com.aspose.slides.Shape.class)) {
			TemplateContext context = getContext().subModel((Shape) shape);
			context.getLocal().put("origin", origin.copy());
			context.getLocal().put("animationAttributes", html);
			TemplateRenderer.applyTemplate(Shape.class, "shape", context, output);
		}
	}

	public SlideHtmlRenderer(TemplateContext<Slide> context, RenderSettings settings) {
		super(context, settings);
	}

	/**
	 * Writes the complete markup for the slide held by the context; the animateTransitions global
	 * must be set to a Boolean.
	 */
	@Override
	public void reset() {
		Slide slide = getContext().getObject();
		boolean animateTransitions = (boolean) getContext().getGlobal().get("animateTransitions"); 
		int slideCount = SlideAnimationHelper.getVisibleSlideCount(slide);
		Dictionary efMap = SlideAnimationHelper.buildEffectMap(slide);
		// A count of 3 gives the id value "slide-3".
		String slideClass = StringHelper.concatAll("slide-", Int32Helper.toString(slideCount));
		// Animated slides start hidden ("display: none;"); otherwise they are shown with "display:
		// block;".
		String styleDisplay = StringHelper.concatAll("display: ", (animateTransitions) ? "none" : "block", ";");

		writeText("\r\n    \r\n");

		writeText("    \r\n");

		writeText("<div");

		writeOperands("id", PairFactory.createPair(" id=\"", 3408),
				PairFactory.createPair("\"", 3421),
				PairFactory.createFlaggedPair(
						PairFactory.createPair("", 3413),
						PairFactory.createPair(slideClass, 3413), false));

		writeText(" class=\"slide master-bg\"");

		writeText(" \r\n     data-transition-type=\"");

		writeInt(slide.getSlideShowTransition().getType());

		writeText("\"");

		writeText("\r\n     data-transition-speed=\"");

		writeInt(slide.getSlideShowTransition().getSpeed());

		writeText("\"");

		writeText("\r\n     data-transition-direction=\"");


		writeLiteral(SlideAnimationHelper.getTransitionDirection(slide));

		writeText("\"");

		writeText("\r\n     data-transition-extra=\"");


		writeLiteral(SlideAnimationHelper.getTransitionOption(slide));

		writeText("\"");

		writeOperands("style",
				PairFactory.createPair("\r\n     style=\"", 3763),
				PairFactory.createPair("\"", 3788),
				PairFactory.createFlaggedPair(
						PairFactory.createPair("", 3777),
						PairFactory.createPair(styleDisplay, 3777), false));

		writeText(">\r\n    \r\n");

		// Master shapes come first so that layout and slide shapes follow them in the markup;
		// placeholders are skipped here.
		Iterator<IShape> iterator = slide.getLayoutSlide().getMasterSlide().getShapes().iterator();
		try {
			while (iterator.hasNext()) {
				IShape item = iterator.next();
				if (item.getPlaceholder() == null)
					renderShape(item, slide, animateTransitions, slideCount, efMap);
			}
		} finally {
			// The iterator is disposed in finally so it is released even if rendering a shape
			// throws.
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		writeText("\r\n");

		iterator = slide.getLayoutSlide().getShapes().iterator();
		try {
			while (iterator.hasNext()) {
				IShape item = iterator.next();
				if (item.getPlaceholder() == null)
					renderShape(item, slide, animateTransitions, slideCount, efMap);
			}
		} finally {
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		writeText("        \r\n");

		// Unlike the master and layout passes, slide shapes are rendered without the placeholder
		// filter.
		iterator = slide.getShapes().iterator();
		try {
			while (iterator.hasNext()) {
				IShape item = iterator.next();
				renderShape(item, slide, animateTransitions, slideCount, efMap);
			}
		} finally {
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		writeText("\r\n");

		writeText("</div>\r\n");
	}

}
