/*
 * Round-trip tests for slide animations and transitions. Each test builds a presentation through
 * the API or from hand-written ODP markup, saves it to memory as PPTX or PPT where needed, reopens
 * it from those bytes, and checks that effects, their target shapes, timings and transition
 * settings come back as they were set. The ODP cases share two helpers: odpWithTiming injects two
 * shapes and a timing tree into a freshly saved blank ODP, and APPEAR_GROUP is a format string for
 * one click group. Shapes are looked up by index, so the order of the addAutoShape calls decides
 * which index each test asserts on.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

class AnimationsJobTest {

    /**
     * Passed both as the effect type and to PresetMapping.getPresetFlags, and compared with
     * getType after reading, so the same value has to come back from each format.
     */
    private static final int FADE = 39; // entrance preset "fade in", presetID 10

    @Test
    void effectAndTransitionSurviveAPptxRoundTrip() throws Exception {
        // A first shape is added before the target so the target sits at index 1; an effect read
        // back onto the first shape would then fail the getEffectsByShape check.
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        slide.getShapes().addAutoShape(5, 10, 10, 100, 50);
        IAutoShape target = slide.getShapes().addAutoShape(35, 200, 100, 80, 80);
        Sequence main = (Sequence) slide.getTimeline().getMainSequence();
        // The flags come from PresetMapping for the same type and 0 that are passed here, so the
        // effect's preset data agrees with its type.
        Effect effect = main.addEffect(target, FADE, 0, PresetMapping.getPresetFlags(FADE, 0), 1);
        effect.getTiming().setDuration(0.5f);

        // Type 13, speed 1, no advance on click and a 3000 advance time are each checked again on
        // the reopened first slide.
        SlideShowTransition transition = (SlideShowTransition) slide.getSlideShowTransition();
        transition.setType(13);
        transition.setSpeed(1);
        transition.setAdvanceOnClick(false);
        transition.setAdvanceAfterTime(3000);
        // a morph transition without a value of its own is written with its default option
        pres.getSlides().addEmptySlide(slide.getLayoutSlide()).getSlideShowTransition().setType(56);

        // The presentation is saved to and reopened from memory, so the checks see only what the
        // writer put into the PPTX package.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        ISlide read = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0);
        // The second slide's transition, given type 56 above, must come back with that type, and
        // the message names mc:Choice as where it is read from.
        assertEquals(56, read.getPresentation().getSlides().get_Item(1).getSlideShowTransition().getType(), "read from its mc:Choice");

        ISequence sequence = read.getTimeline().getMainSequence();
        // Exactly one effect is in the main sequence, so nothing was duplicated or added for the
        // first shape.
        assertEquals(1, sequence.getCount());
        // Index 1 is the target because the other shape was added first, and the effect has to be
        // found through that shape.
        IEffect[] byTarget = sequence.getEffectsByShape(read.getShapes().get_Item(1));
        assertEquals(1, byTarget.length, "the effect names its own shape");
        IEffect readEffect = byTarget[0];
        assertEquals(FADE, readEffect.getType());
        assertEquals(0, readEffect.getPresetClassType(), "entrance");
        assertEquals(1, readEffect.getTiming().getTriggerType(), "on click");
        // The trigger delay stays at 0 and the duration at the 0.5 set above; both are compared as
        // exact floats.
        assertEquals(0f, readEffect.getTiming().getTriggerDelayTime());
        assertEquals(0.5f, readEffect.getTiming().getDuration());
        // The reopened effect must have exactly one behaviour.
        assertEquals(1, readEffect.getBehaviors().getCount());

        SlideShowTransition readTransition = (SlideShowTransition) read.getSlideShowTransition();
        assertEquals(13, readTransition.getType());
        assertEquals(1, readTransition.getSpeed());
        assertFalse(readTransition.getAdvanceOnClick());
        assertEquals(3000, readTransition.getAdvanceAfterTime());
    }

    @Test
    void effectAndTransitionSurviveAPptRoundTrip() throws Exception {
        // The setup matches the PPTX test but is saved as PPT and leaves out the advance settings.
        // Besides the type and duration, this test checks that the first behaviour is a set effect
        // whose target value is visible.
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
        // The first behaviour must be an ISetEffect; otherwise the cast throws and the test fails.
        assertEquals("visible", ((ISetEffect) ((BehaviorCollection) byTarget[0].getBehaviors()).get_Item(0)).getTo());
        assertEquals(13, read.getSlideShowTransition().getType(), "push");
        assertEquals(1, read.getSlideShowTransition().getSpeed());
    }

    @Test
    void transitionDirectionsSetThroughTheApiSurviveAPptRoundTrip() throws Exception {
        // A second slide is added so each transition type gets its own slide. getValue is cast to
        // the class that matches each type, so setType has to run before the direction is set.
        Presentation pres = new Presentation();
        pres.getSlides().addEmptySlide(pres.getSlides().get_Item(0).getLayoutSlide());
        ISlideShowTransition push = pres.getSlides().get_Item(0).getSlideShowTransition();
        push.setType(13);
        ((SideDirectionTransition) push.getValue()).setDirection(1); // up
        ISlideShowTransition blinds = pres.getSlides().get_Item(1).getSlideShowTransition();
        blinds.setType(1);
        ((OrientationTransition) blinds.getValue()).setDirection(1); // vertical

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Ppt);
        ISlideCollection read = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides();
        // Both directions are read back from the PPT bytes through the same value classes and must
        // still be 1.
        assertEquals(1, ((SideDirectionTransition) read.get_Item(0).getSlideShowTransition().getValue()).getDirection(), "was left");
        assertEquals(1, ((OrientationTransition) read.get_Item(1).getSlideShowTransition().getValue()).getDirection(), "was horizontal");
    }

    @Test
    void aCoverToACornerSurvivesAPptxRoundTrip() throws Exception {
        // Checks that a direction set on the first slide's type 5 transition is read back
        // unchanged after a PPTX save.
        Presentation pres = new Presentation();
        ISlideShowTransition cover = pres.getSlides().get_Item(0).getSlideShowTransition();
        cover.setType(5);
        ((EightDirectionTransition) cover.getValue()).setDirection(1); // left-up, written as a bare p:cover

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        ISlide read = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0);
        assertEquals(1, ((EightDirectionTransition) read.getSlideShowTransition().getValue()).getDirection(), "was left");
    }

    @Test
    void aWheelSetThroughTheApiIsWrittenToPptWithFourSpokes() throws Exception {
        Presentation pres = new Presentation();
        // Only the transition type is set, and the direction is left at whatever setType gives it.
        // The written file must still read back with a direction of four.
        pres.getSlides().get_Item(0).getSlideShowTransition().setType(19);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Ppt);
        // The cast to BaseSlide gives access to getTransitionState, whose direction is the value
        // read from the file.
        BaseSlide read = (BaseSlide) new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0);
        // a bare p:wheel has four spokes; the atom had none, which other suites read as one
        assertEquals(4, read.getTransitionState().getDirection());
    }
    @Test
    void anInteractiveEffectKeepsItsOwnShapeThroughAPptxRoundTrip() throws Exception {
        // The target is added first and the button second, so index 0 is the animated shape and
        // index 1 the trigger; the asserts check that the two are kept apart.
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        IAutoShape target = slide.getShapes().addAutoShape(5, 10, 10, 100, 50);
        IAutoShape button = slide.getShapes().addAutoShape(5, 10, 200, 100, 50);
        // Adding the button to the interactive sequences gives a sequence triggered by it, while
        // the effect inside it names the target. The flags here are 0, unlike in the main-sequence
        // tests.
        slide.getTimeline().getInteractiveSequences().add(button).addEffect(target, FADE, 0, 0, 1);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        ISlide read = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0);
        // Keeps the last sequence the loop yields; with a single interactive sequence that is the
        // only one.
        ISequence sequence = null;
        for (ISequence interactive : read.getTimeline().getInteractiveSequences())
            sequence = interactive;
        assertEquals(read.getShapes().get_Item(1), sequence.getTriggerShape());
        // The effect shows the shape it names, not the button that starts the sequence.
        assertEquals(1, sequence.getEffectsByShape(read.getShapes().get_Item(0)).length);
    }

    /** An ODP of one slide with two custom shapes (draw:id id1 and id2) and the given anim:par timing root. */
    private static Presentation odpWithTiming(String timing) throws Exception {
        // Starts from a blank presentation saved as ODP so every other package entry is valid,
        // then copies the zip entry by entry, editing only content.xml.
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        new Presentation().save(plain, SaveFormat.Odp);
        // The shapes carry the draw:id values id1 and id2, which the timing markup targets through
        // smil:targetElement or a click begin; they are read back as shapes 0 and 1, in that
        // order.
        String shapes = "<draw:custom-shape draw:id=\"id1\" svg:x=\"1cm\" svg:y=\"1cm\" svg:width=\"3cm\" svg:height=\"2cm\"/>"
                + "<draw:custom-shape draw:id=\"id2\" svg:x=\"5cm\" svg:y=\"1cm\" svg:width=\"3cm\" svg:height=\"2cm\"/>";
        ByteArrayOutputStream odp = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(plain.toByteArray())); ZipOutputStream out = new ZipOutputStream(odp)) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if ("content.xml".equals(entry.getName())) {
                    String content = new String(data, StandardCharsets.UTF_8);
                    // The insertion point is just after the > that closes the first draw:page
                    // start tag, so the shapes and the timing become the page's first children.
                    // For example, for <draw:page draw:name="p"> the cut falls right after its
                    // final >.
                    int page = content.indexOf('>', content.indexOf("<draw:page ")) + 1;
                    data = (content.substring(0, page) + shapes + timing + content.substring(page)).getBytes(StandardCharsets.UTF_8);
                }
                // Each entry is written under its own name with default entry settings, and the
                // data of every entry except content.xml is unchanged.
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
        // The presentation is read back from the rebuilt bytes, so the tests exercise the ODP
        // reader.
        return new Presentation(new ByteArrayInputStream(odp.toByteArray()));
    }

    /** A click group of one appear effect on shape id1, its own begin given. */
    private static final String APPEAR_GROUP = "<anim:par smil:begin=\"%s\"><anim:par smil:begin=\"0s\">"
            + "<anim:par smil:begin=\"%s\" presentation:node-type=\"on-click\" presentation:preset-class=\"entrance\" presentation:preset-id=\"ooo-entrance-appear\">"
            + "<anim:set smil:dur=\"0.001s\" smil:targetElement=\"id1\" smil:attributeName=\"visibility\" smil:to=\"visible\"/></anim:par></anim:par></anim:par>";

    @Test
    void anOdpEffectDelayIsReadInSeconds() throws Exception {
        // The first placeholder is the group's begin, next, and the second is the effect's own
        // begin, 0.25s, which has to become a trigger delay of 0.25 seconds.
        ISlide slide = odpWithTiming("<anim:par presentation:node-type=\"timing-root\"><anim:seq presentation:node-type=\"main-sequence\">"
                + String.format(APPEAR_GROUP, "next", "0.25s") + "</anim:seq></anim:par>").getSlides().get_Item(0);

        // Shape 0 is id1, the only element the set node targets.
        IEffect[] effects = slide.getTimeline().getMainSequence().getEffectsByShape(slide.getShapes().get_Item(0));
        assertEquals(1, effects.length);
        assertEquals(0.25f, effects[0].getTiming().getTriggerDelayTime(), "smil:begin 0.25s, not 1000");
    }

    @Test
    void anOdpInteractiveSequenceNamedOnItsFirstGroupKeepsItsTrigger() throws Exception {
        // LibreOffice writes the trigger on the sequence's first click group, not on the sequence.
        ISlide slide = odpWithTiming("<anim:par presentation:node-type=\"timing-root\"><anim:seq presentation:node-type=\"interactive-sequence\">"
                + String.format(APPEAR_GROUP, "id2.click+0s", "0s") + "</anim:seq></anim:par>").getSlides().get_Item(0);

        // The begin id2.click+0s on the first group must yield one interactive sequence whose
        // trigger is shape 1 (id2), while the effect stays on shape 0 (id1).
        assertEquals(1, slide.getTimeline().getInteractiveSequences().getCount());
        ISequence sequence = null;
        for (ISequence interactive : slide.getTimeline().getInteractiveSequences())
            sequence = interactive;
        assertEquals(slide.getShapes().get_Item(1), sequence.getTriggerShape());
        assertEquals(1, sequence.getEffectsByShape(slide.getShapes().get_Item(0)).length);
    }

    @Test
    void anOdpFlyOutIsAFlyEffectLikeTheFlyIn() throws Exception {
        // One format string serves both cases: the first placeholder is the preset class and the
        // second the preset id, so the entrance fly-in and the exit fly-out differ only in those
        // two attributes.
        String group = "<anim:par presentation:node-type=\"timing-root\"><anim:seq presentation:node-type=\"main-sequence\">"
                + "<anim:par smil:begin=\"next\"><anim:par smil:begin=\"0s\">"
                + "<anim:par smil:begin=\"0s\" presentation:node-type=\"on-click\" presentation:preset-class=\"%s\" presentation:preset-id=\"%s\">"
                + "<anim:set smil:dur=\"0.001s\" smil:targetElement=\"id1\" smil:attributeName=\"visibility\" smil:to=\"visible\"/></anim:par></anim:par></anim:par>"
                + "</anim:seq></anim:par>";
        ISlide in = odpWithTiming(String.format(group, "entrance", "ooo-entrance-fly-in")).getSlides().get_Item(0);
        ISlide out = odpWithTiming(String.format(group, "exit", "ooo-exit-fly-out")).getSlides().get_Item(0);

        // [0] takes the single effect on shape 0 of each slide; an empty array would throw here.
        IEffect flyIn = in.getTimeline().getMainSequence().getEffectsByShape(in.getShapes().get_Item(0))[0];
        IEffect flyOut = out.getTimeline().getMainSequence().getEffectsByShape(out.getShapes().get_Item(0))[0];
        // Preset class 1 is asserted as exit, and the type must equal the fly-in's, whatever
        // number the reader gives it.
        assertEquals(1, flyOut.getPresetClassType(), "exit");
        assertEquals(flyIn.getType(), flyOut.getType(), "the fly-out was read as an appear");
    }
}
