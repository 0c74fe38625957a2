/*
 * Turns a sequence of slides into a stream of frames with delays, raised through frameEvent, with
 * animated transition frames between slides. renderSlides renders each slide to an image, lets
 * renderTransition play the slide's transition from the previous image to the new one, then raises
 * the slide image with its advance delay. renderFrames draws transition steps into one shared
 * canvas, created by the constructor and released by dispose, at transitionFps steps per second,
 * rounding delays to what a GIF holds. Handlers must be added before renderSlides, as frames are
 * raised synchronously within it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.geometry.IntPoint;
import com.aspose.slides.internal.gifblocks.GraphicControlBlock;
import com.aspose.slides.internal.gifexport.FrameEventArgs;
import com.aspose.slides.internal.util.ChangeNotifier;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.GenericDelegate;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

@SuppressWarnings("unchecked")
class TransitionFrameRenderer implements IDisposable
{
    /**
     * Drawing target for every transition step; the same object is raised with each such frame and
     * redrawn by the next step, so handlers have to use its content during the call.
     */
    private final ArcPath canvas;
    /**
     * Transition steps per second; at the default 25 each step lasts 0.04 s.
     */
    private int transitionFps = 25;

    public final Presentation presentation;

    public final Size frameSize = new Size();

    private int _defaultDelay;

    public final int getDefaultDelay() {
        return _defaultDelay;
    }

    public final void setDefaultDelay(int value) {
        _defaultDelay = value;
    }

    public final int getTransitionFps() {
        return transitionFps;
    }

    /**
     * Zero is accepted: the step then becomes infinite in renderFrames, so each transition yields
     * one rendered frame that holds its whole duration.
     */
    public final void setTransitionFps(int value) {
        if (value < 0) {
            throw new ArgumentOutOfRangeException("value");
        }

        if (value == transitionFps) {
            return;
        }

        transitionFps = value;
    }

    private boolean _exportHiddenSlides;

    public final boolean getExportHiddenSlides() {
        return _exportHiddenSlides;
    }

    public final void setExportHiddenSlides(boolean value) {
        _exportHiddenSlides = value;
    }

    /**
     * Number of slides raised so far in the current renderSlides call; hidden slides that are
     * skipped do not count.
     */
    private int _slideIndex;

    public final int getSlideIndex() {
        return _slideIndex;
    }

    private void setSlideIndex(int value) {
        _slideIndex = value;
    }

    private GenericDelegate<FrameEventArgs> _frameHandler;
    /**
     * The initializer block runs when this field is created, so _frameHandler is set before any
     * frame can be raised; it passes the same event object to each listener in iteration order.
     */
    public final ChangeNotifier<GenericDelegate<FrameEventArgs>> frameEvent = new ChangeNotifier<GenericDelegate<FrameEventArgs>>() {
        {
            // Forwards every frame to all handlers subscribed to this event.
            _frameHandler = new GenericDelegate<FrameEventArgs>() {
                @Override
                public void invoke(FrameEventArgs e) {
                    for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
                        GenericDelegate ev = (GenericDelegate) iterator.next();
                        ev.invoke(e);
                    }
                }
            };
        }
    };

    /**
     * Copies the size into frameSize, sets a 1000 ms default delay and allocates the shared canvas
     * at that size.
     */
    public TransitionFrameRenderer(Presentation presentation, Size size) {
        if (presentation == null) {
            throw new ArgumentNullException("presentation");
        }
        this.presentation = presentation;

        size.copyTo(frameSize);

        setDefaultDelay(1000);

        canvas = new ArcPath(frameSize.getWidth(), frameSize.getHeight());
    }

    @Override
    public final void dispose() {
        canvas.dispose();
    }

    public final void renderSlides(IGenericEnumerable<ISlide> i) {

        ArcPath prevFrame = null;

        setSlideIndex(0);

        Iterator iterator = i.iterator();
        try {
            while (iterator.hasNext()) {
                ISlide s = (ISlide) iterator.next();
                if (s.getHidden() && !getExportHiddenSlides()) {
                    continue;
                }

                // Requires the slide to be a Slide; each slide gets its own rendered image, kept
                // as prevFrame for the next transition.
                ArcPath frame = ((Slide) s).renderPage(frameSize.copy());

                ISlideShowTransition transition = s.getSlideShowTransition();

                // For the first raised slide prevFrame is null, so the transition gets no previous
                // image.
                renderTransition(transition, frame, prevFrame);

                int delay = transition.getAdvanceAfterTime();

                // A zero or negative advance time falls back to the default delay, 1000 ms unless
                // changed.
                if (delay <= 0) {
                    delay = getDefaultDelay();
                }

                notifyFrame(frame, delay);

                prevFrame = frame;

                // Incremented after the slide's own frame, so a slide's transition frames and its
                // image carry the same index, 0 for the first raised slide.
                setSlideIndex(getSlideIndex() + 1);
            }
        } finally {
            if (TypeCasts.canCastTo(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Chooses an effect by transition type and plays it through renderFrames; f1 is the new slide
     * image and f2 the previous one or null. Types not listed raise no transition frames.
     */
    private void renderTransition(ISlideShowTransition t, ArcPath f1, ArcPath f2) {
        double duration = AnimationUtils.getSpeedDuration(t.getSpeed());

        // Converted from milliseconds to seconds, the unit renderFrames steps in.
        double dur = 0.001 * duration;

        if (t.getType() == 9) {
            ColorFadeEffect beh = new ColorFadeEffect(frameSize.copy());

            double mult = 0;
            if (f2 != null) {
                beh.setImage(f2);
                beh.setStartColor(ArgbColor.getTransparent().toArgb());
                beh.setEndColor(ArgbColor.getBlack().toArgb());

                // With a previous image the duration splits into halves, 0.5 s into 0.25 and 0.25;
                // without one mult stays 0 and the second phase takes the whole 0.5 s.
                mult = dur / 2;
                renderFrames(beh, mult);
            }

            beh.setImage(f1);
            beh.setStartColor(ArgbColor.getBlack().toArgb());
            beh.setEndColor(ArgbColor.getTransparent().toArgb());
            renderFrames(beh, dur - mult);
        } else if (t.getType() == 40) {
            ColorFadeEffect beh = new ColorFadeEffect(frameSize.copy());

            // The first phase has no image set and goes from black to white over half the time;
            // the second takes the new image from white to transparent over the rest.
            beh.setStartColor(ArgbColor.getBlack().toArgb());
            beh.setEndColor(ArgbColor.getWhite().toArgb());
            renderFrames(beh, dur / 2);

            beh.setImage(f1);
            beh.setStartColor(ArgbColor.getWhite().toArgb());
            beh.setEndColor(ArgbColor.getTransparent().toArgb());
            renderFrames(beh, dur - dur / 2);
        } else if (t.getType() == 13) {
            InnerShadowPainter b = new InnerShadowPainter();
            b.setBitmap(f2);
            b.setMask(f1);

            if (TypeCasts.isInstanceOf(t.getValue(), SideDirectionTransition.class)) {
                IntPoint vec = AnimationUtils.getCardinalOffset(((SideDirectionTransition) t.getValue())
                        .getDirection());

                Size size = frameSize.copy();
                // Scales the frame size by the direction vector with x negated: an 800x600 frame
                // and vector (1, 0) give (-800, 0). A value of another type leaves the size unset.
                size.setWidth(size.getWidth() * -vec.x);
                size.setHeight(size.getHeight() * vec.y);

                b.setSize(size.copy());
            }

            renderFrames(b, dur);
        } else if (t.getType() == 5) {
            InnerShadowPainter b = new InnerShadowPainter();
            b.setBitmap(f2);
            b.setMask(f1);
            b.setCentered(true);

            if (TypeCasts.isInstanceOf(t.getValue(), EightDirectionTransition.class)) {
                IntPoint vec
                        = AnimationUtils.getCompassOffset(
                                ((EightDirectionTransition) t.getValue()).getDirection());

                Size size = frameSize.copy();
                size.setWidth(size.getWidth() * -vec.x);
                size.setHeight(size.getHeight() * vec.y);

                b.setSize(size.copy());
            }

            renderFrames(b, dur);
        } else if (t.getType() == 12) {
            ShadowPainter b = new ShadowPainter();
            b.setMask(f2);
            b.setBitmap(f1);

            if (TypeCasts.isInstanceOf(t.getValue(), EightDirectionTransition.class)) {
                IntPoint vec
                        = AnimationUtils.getCompassOffset(
                                ((EightDirectionTransition) t.getValue()).getDirection());

                // The offset is the frame size as a point times the vector, x not negated: 800x600
                // with (0, -1) gives (0, -600).
                IntPoint2 offset = Size.toPoint(frameSize).copy();
                offset.setX(offset.getX() * vec.x);
                offset.setY(offset.getY() * vec.y);

                b.setOffset(offset.copy());
            }

            renderFrames(b, dur);
        } else if (t.getType() == 20 || t.getType() == 17) {
            DirectionalEffect w = new DirectionalEffect(frameSize.copy());

            w.setImage(f1);
            w.setSecondImage(f2);

            double angle = 0;

            if (TypeCasts.isInstanceOf(t.getValue(), SideDirectionTransition.class)) {
                int d = ((SideDirectionTransition) t.getValue()).getDirection();
                // Side directions 1, 2 and 3 give pi/2, -pi/2 and pi; any other direction, or a
                // value of neither type, keeps angle 0.
                switch (d) {
                    case 1:
                        angle = Math.PI / 2;
                        break;
                    case 2:
                        angle = -Math.PI / 2;
                        break;
                    case 3:
                        angle = Math.PI;
                        break;
                    default:
                        break;
                }
            } else if (TypeCasts.isInstanceOf(t.getValue(), CornerDirectionTransition.class)) {
                CornerDirectionTransition cdt = (CornerDirectionTransition) t.getValue();

                int d = cdt.getDirection();

                double quarterPi = Math.PI / 4;

                // Corners 0 to 3 map to -pi/4, pi/4, -3pi/4 and 3pi/4.
                switch (d) {
                    case 0:
                        angle = -quarterPi;
                        break;
                    case 1:
                        angle = quarterPi;
                        break;
                    case 2:
                        angle = -3 * quarterPi;
                        break;
                    case 3:
                        angle = 3 * quarterPi;
                        break;
                    default:
                        break;
                }
            }

            w.setAngle(angle);

            renderFrames(w, dur);
        } else if (t.getType() == 3 || t.getType() == 7) {
            RevealEffect b = new RevealEffect(frameSize.copy());
            b.setImage(f1);
            b.setSecondImage(f2);
            b.setVariant(t.getType() == 3);

            renderFrames(b, dur);
        } else if (t.getType() == 11) {
            CornerPointsLayout c = new CornerPointsLayout(frameSize.copy());
            c.setImage(f1);
            renderFrames(c, dur);
        } else if (t.getType() == 16) {
            SplitEffect b = new SplitEffect(frameSize.copy());
            b.setEffect(f2);
            b.setSecondImage(f1);

            if (TypeCasts.isInstanceOf(t.getValue(), SplitTransition.class)) {
                SplitTransition st = (SplitTransition) t.getValue();
                b.setMode(st.getDirection());
                // Orientation 0 sets position 1 and any other orientation 0; without a
                // SplitTransition value, mode and position are not set.
                b.setPosition(st.getOrientation() == 0 ? 1 : 0);
            }

            renderFrames(b, dur);
        } else if (t.getType() == 21) {
            // Only an InOutTransition value plays this effect, otherwise no transition frames are
            // raised; direction 0 selects inward.
            if (TypeCasts.isInstanceOf(t.getValue(), InOutTransition.class)) {
                InOutTransition od = ((InOutTransition) t.getValue());
                InOutEffect b = new InOutEffect(frameSize.copy());
                b.setImage(f1);
                b.setInward((od.getDirection() == 0));

                renderFrames(b, dur);
            }
        }
    }

    /**
     * Steps the effect over duration seconds, raising the shared canvas after each render with
     * progress equal to elapsed time times 1 / duration. The clock advances by quantized delays so
     * rounding does not pile up, and the last render gets the time left. Example: duration 0.1 s
     * at 25 fps, with 40 ms surviving quantization, renders at 0, 0.4 and 0.8 and raises delays of
     * 40, 40 and about 20 ms.
     */
    private void renderFrames(TransitionEffect h, double duration) {
        double speed = 1 / duration;

        double timeStep = 1 / (double) getTransitionFps();

        double totalTime = 0;

        Canvas canv = Canvas.fromImage(canvas);
        try {
            // begin and end bracket all renders; end runs even when a render or a handler throws.
            h.begin();

            int iter = 0;

            try {
                double mustTime;
                while (true) {
                    h.render(canv, (float) (speed * totalTime));

                    iter++;

                    mustTime = timeStep * iter;

                    if (mustTime > duration) {
                        break;
                    }

                    double[] time = new double[]{mustTime - totalTime};
                    int d = quantizeDelay(time);

                    // A zero delay means the step is too short to store, so the clock jumps to
                    // mustTime and the frame is raised with delay 0.
                    if (d > 0) {
                        totalTime += time[0];
                    } else {
                        totalTime = mustTime;
                    }

                    notifyFrame(canvas, d);
                }

                // The frame from the last render, made before the loop broke, takes the time still
                // needed to reach duration.
                double[] time = new double[]{duration - totalTime};
                int d = quantizeDelay(time);

                notifyFrame(canvas, d);
            } finally {
                h.end();
            }
        } finally {
            if (canv != null) {
                canv.dispose();
            }
        }
    }

    private void notifyFrame(ArcPath f, int delay) {
        GenericDelegate<FrameEventArgs> frameHandler;
        // Read into a local once, before the null check.
        frameHandler = _frameHandler;
        if (frameHandler != null) {
            frameHandler.invoke(new FrameEventArgs(f, delay));
        }
    }

    // Rounds value[0] (seconds) to a delay the GIF writer can store, writes the rounded time back
    // and returns it in milliseconds.
    private static int quantizeDelay(double[] value) {
        // After this line the value is in milliseconds, 0.04 s giving 40; the round trip through
        // the GIF block's centisecond conversions keeps only what that block can store.
        int centiseconds = TypeCasts.toInt32(1000 * value[0], 14);
        centiseconds = GraphicControlBlock.toCentiseconds(centiseconds);
        centiseconds = GraphicControlBlock.fromCentiseconds(centiseconds);
        // Written back in seconds so renderFrames advances its clock by the delay actually raised.
        value[0] = 0.001 * centiseconds;
        return centiseconds;
    }
}
