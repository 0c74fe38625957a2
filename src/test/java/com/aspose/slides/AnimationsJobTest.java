package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

class AnimationsJobTest {

    private static final int FADE = 39; // entrance preset "fade in", presetID 10

    @Test
    void effectAndTransitionSurviveAPptxRoundTrip() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        slide.getShapes().addAutoShape(5, 10, 10, 100, 50);
        IAutoShape target = slide.getShapes().addAutoShape(35, 200, 100, 80, 80);
        Sequence main = (Sequence) slide.getTimeline().getMainSequence();
        Effect effect = main.addEffect(target, FADE, 0, PresetMapping.getPresetFlags(FADE, 0), 1);
        effect.getTiming().setDuration(0.5f);

        SlideShowTransition transition = (SlideShowTransition) slide.getSlideShowTransition();
        transition.setType(13);
        transition.setSpeed(1);
        transition.setAdvanceOnClick(false);
        transition.setAdvanceAfterTime(3000);
        // a morph transition without a value of its own is written with its default option
        pres.getSlides().addEmptySlide(slide.getLayoutSlide()).getSlideShowTransition().setType(56);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        ISlide read = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0);
        assertEquals(56, read.getPresentation().getSlides().get_Item(1).getSlideShowTransition().getType(), "read from its mc:Choice");

        ISequence sequence = read.getTimeline().getMainSequence();
        assertEquals(1, sequence.getCount());
        IEffect[] byTarget = sequence.getEffectsByShape(read.getShapes().get_Item(1));
        assertEquals(1, byTarget.length, "the effect names its own shape");
        IEffect readEffect = byTarget[0];
        assertEquals(FADE, readEffect.getType());
        assertEquals(0, readEffect.getPresetClassType(), "entrance");
        assertEquals(1, readEffect.getTiming().getTriggerType(), "on click");
        assertEquals(0f, readEffect.getTiming().getTriggerDelayTime());
        assertEquals(0.5f, readEffect.getTiming().getDuration());
        assertEquals(1, readEffect.getBehaviors().getCount());

        SlideShowTransition readTransition = (SlideShowTransition) read.getSlideShowTransition();
        assertEquals(13, readTransition.getType());
        assertEquals(1, readTransition.getSpeed());
        assertFalse(readTransition.getAdvanceOnClick());
        assertEquals(3000, readTransition.getAdvanceAfterTime());
    }

    @Test
    void effectAndTransitionSurviveAPptRoundTrip() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        slide.getShapes().addAutoShape(5, 10, 10, 100, 50);
        IAutoShape target = slide.getShapes().addAutoShape(35, 200, 100, 80, 80);
        Sequence main = (Sequence) slide.getTimeline().getMainSequence();
        Effect effect = main.addEffect(target, FADE, 0, PresetMapping.getPresetFlags(FADE, 0), 1);
        effect.getTiming().setDuration(0.5f);
        SlideShowTransition transition = (SlideShowTransition) slide.getSlideShowTransition();
        transition.setType(13);
        transition.setSpeed(1);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Ppt);
        ISlide read = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0);

        IEffect[] byTarget = read.getTimeline().getMainSequence().getEffectsByShape(read.getShapes().get_Item(1));
        assertEquals(1, byTarget.length, "the effect names its own shape");
        assertEquals(FADE, byTarget[0].getType());
        assertEquals(0.5f, byTarget[0].getTiming().getDuration());
        assertEquals("visible", ((ISetEffect) ((BehaviorCollection) byTarget[0].getBehaviors()).get_Item(0)).getTo());
        assertEquals(13, read.getSlideShowTransition().getType(), "push");
        assertEquals(1, read.getSlideShowTransition().getSpeed());
    }
}
