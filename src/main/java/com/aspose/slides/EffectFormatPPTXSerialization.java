/*
 * Maps between an IEffectFormat and the parsed PPTX effect element. Reading an effectLst enables
 * and fills each effect it contains; effectDag is accepted but ignored, and any other name throws.
 * Writing creates an effectLst only when the format has effects, then passes each effect type to
 * its writer or mapper. GetEffectFormat supplies the target format on demand, so readEffects asks
 * for it only after checking for a null element.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.AsyncDispatcher;
import com.aspose.slides.internal.delegates.AsyncTask;
import com.aspose.slides.internal.odf.BlurElementData;
import com.aspose.slides.internal.odf.EffectListParser;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;

class EffectFormatPPTXSerialization {

    /**
     * getIndex returns 0 for effectLst and 1 for effectDag, and these select the cases in
     * readEffects.
     */
    private static final AttributeNameTable effectElementNames = new AttributeNameTable(
            "effectLst", "effectDag");

    public static void readEffectFormat(final IEffectFormat effect, NamedValue namedValue, PresentationLoadState state) {
        // Wraps an already existing format in a delegate that simply returns it.
        readEffects(new GetEffectFormat() {
            @Override
            public IEffectFormat invoke() {
                return effect;
            }
        }, namedValue, state);
    }

    /**
     * beginInvoke runs invoke through AsyncDispatcher and stores the result. endInvoke must
     * receive that same result, finishes the call and reads the stored format back.
     */
    public abstract static class GetEffectFormat extends com.aspose.slides.ms.System.Delegate {
        public abstract IEffectFormat invoke();

        public final com.aspose.slides.ms.System.IAsyncResult beginInvoke(final com.aspose.slides.ms.System.AsyncCallback callback, final Object state) {
            AsyncTask action = new AsyncTask(this, callback, state) {
                @Override
                public void beginInvoke() {
                    GetEffectFormat.this.pushResult(GetEffectFormat.this.invoke());
                }
            };
            return AsyncDispatcher.begin(action);
        }

        public final IEffectFormat endInvoke(com.aspose.slides.ms.System.IAsyncResult result) {
            AsyncDispatcher.end(this, result);
            return (IEffectFormat) peekResult();
        }
    }

    public static void readEffects(GetEffectFormat createEffect, NamedValue namedValue, PresentationLoadState state) {
        if (namedValue == null) return;

        // The delegate is invoked before the switch, so it runs for every non-null element,
        // including effectDag and unknown names.
        IEffectFormat effect = createEffect.invoke();
        switch (effectElementNames.getIndex(namedValue.getName())) {
            case 0:
                //elemName:effectLst
                EffectListParser effectListData = (EffectListParser) namedValue.getElement();
                // Blur is set directly from radius and grow. Each other effect is enabled first
                // and then filled through its getter.
                if (effectListData.getBlur() != null)
                    effect.setBlurEffect(effectListData.getBlur().getRadius(), effectListData.getBlur().isGrow());
                if (effectListData.getFillOverlay() != null) {
                    effect.enableFillOverlayEffect();
                    FillOverlayWriter.read(effect.getFillOverlayEffect(), effectListData.getFillOverlay(), state);
                }
                if (effectListData.getGlow() != null) {
                    effect.enableGlowEffect();
                    GlowWriter.read(effect.getGlowEffect(), effectListData.getGlow());
                }
                if (effectListData.getInnerShadow() != null) {
                    effect.enableInnerShadowEffect();
                    InnerShadowWriter.read(effect.getInnerShadowEffect(), effectListData.getInnerShadow());
                }
                if (effectListData.getOuterShadow() != null) {
                    effect.enableOuterShadowEffect();
                    OuterShadowDataMapper.readOuterShadow(effect.getOuterShadowEffect(), effectListData.getOuterShadow());
                }
                if (effectListData.getPresetShadow() != null) {
                    effect.enablePresetShadowEffect();
                    ShadowDataMapper.applyEffectData(effect.getPresetShadowEffect(), effectListData.getPresetShadow());
                }
                if (effectListData.getReflection() != null) {
                    effect.enableReflectionEffect();
                    ReflectionWriter.read(effect.getReflectionEffect(), effectListData.getReflection());
                }
                if (effectListData.getSoftEdge() != null) {
                    effect.enableSoftEdgeEffect();
                    SoftEdgeWriter.read(effect.getSoftEdgeEffect(), effectListData.getSoftEdge());
                }
                // If the list produced no effects, for example an empty effectLst, the format is
                // explicitly cleared; this cast requires the EffectFormatImpl implementation.
                if (effect.isNoEffects())
                    ((EffectFormatImpl) effect).clearEffects();
                break;
            case 1:
                // elemName:effectDag
                // Effect graph not supported
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Unknown element \"", namedValue.getName(), "\""));
        }
    }

    public static void writeEffectFormat(IEffectFormat effect, NamedValue.Factory factory,
                                         PptxMediaExporter context) {
        if (effect == null) return;
        EffectFormatImpl effectFormat = (EffectFormatImpl) effect;
        // A format marked explicitly empty with no effects is cleared first, and hasEffects then
        // decides whether any element is written.
        if (effectFormat.isExplicitEmpty() && effectFormat.isNoEffects()) {
            effectFormat.clearEffects();
        }
        if (!effectFormat.hasEffects()) {
            return;
        }
        // The factory's effectLst element wraps an EffectListParser that writeEffects fills.
        NamedValue namedValue = factory.create("effectLst");
        EffectListParser effectData = (EffectListParser) namedValue.getElement();
        writeEffects(effect, effectData, context);
    }

    public static void writeEffects(IEffectFormat effect, EffectListParser effectData, PptxMediaExporter context) {
        // writeEffects can also be called directly with a prepared list; a null or effect-free
        // format adds nothing to it.
        if (effect == null || (!((EffectFormatImpl) effect).hasEffects())) {
            return;
        }
        // Only blur is checked here; each other writer is called with whatever its getter returns.
        if (effect.getBlurEffect() != null) {
            BlurElementData blur = effectData.getBlurFactory().add();
            blur.setRadius(effect.getBlurEffect().getRadius());
            blur.setGrow(effect.getBlurEffect().getGrow());
        }
        FillOverlayWriter.write(effect.getFillOverlayEffect(), effectData.getFillOverlayFactory(), context);
        GlowWriter.write(effect.getGlowEffect(), effectData.getGlowFactory());
        InnerShadowWriter.write(effect.getInnerShadowEffect(), effectData.getInnerShadowFactory());
        OuterShadowDataMapper.writeOuterShadow(effect.getOuterShadowEffect(), effectData.getOuterShadowFactory());
        ShadowDataMapper.extractEffectData(effect.getPresetShadowEffect(), effectData.getPresetShadowFactory());
        ReflectionWriter.write(effect.getReflectionEffect(), effectData.getReflectionFactory());
        SoftEdgeWriter.write(effect.getSoftEdgeEffect(), effectData.getSoftEdgeFactory());
    }
}
