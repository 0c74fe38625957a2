/*
 * Attaches an animation effect to the target that a conversion context names by id, either a whole
 * shape or one paragraph. For a paragraph, it finds the owning shape and adds a standalone
 * TextAnimation to that slide's timeline. It links the animation and the effect both ways and
 * limits the effect's range to that single paragraph.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

class TextEffectApplier
{

	public static void apply(Effect effect, String parentId, ConversionContext context)
	{
		if (effect == null)
		{
			throw new ArgumentNullException("effect");
		}

		// With no parent id the effect keeps whatever target it had.
		if (StringHelper.isNullOrEmpty(parentId))
		{
			return;
		}

		// Shapes are looked up first, so an id found in both maps targets the whole shape.
		if (context.getShapes().containsKey(parentId))
		{
			effect.getEffectTarget().setShape((IShape)context.getShapes().get_Item(parentId)); //set for whole shape
		}
		else if (context.getParagraphs().containsKey(parentId))
		{
			Paragraph paragraph = context.getParagraphs().get_Item(parentId);
			IShape shape = TypeCasts.cast(paragraph.getParentCollection().getTextFrame().getParent_Immediate(), IShape.class);

			// A paragraph whose text frame is not inside a shape leaves the effect unchanged.
			if (shape == null)
			{
				return;
			}

			int paragraphIndex = paragraph.getIndexInCollection();
			// An index of -1 means the paragraph was not found in its collection, so nothing is
			// set.
			if (paragraphIndex != -1)
			{
				effect.getEffectTarget().setShape(shape);

				TextAnimation textAnimation = new TextAnimation();
				textAnimation.setSequence((Sequence)effect.getSequence());
				textAnimation.standalone = true;

				((TextAnimationCollection)shape.getSlide().getTimeline().getTextAnimationCollection()).addTextAnimation(textAnimation);

				textAnimation.getBuildInfo().setEffect(effect);
				textAnimation.getBuildInfo().setShape(shape);
				textAnimation.getBuildInfo().getEffects().addItem(effect);

				effect.getEffectTarget().setTextAnimation(textAnimation);

				// Start and end are the same index, so the effect covers one paragraph; the third
				// paragraph gives the range 2 to 2.
				effect.setRange(paragraphIndex, paragraphIndex, paragraph.getParentCollection());
			}
		}
	}
}
