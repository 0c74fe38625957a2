/*
 * Converts image transform effects in both directions between a parsed list of named effect
 * elements and an IImageTransformOperationCollection. applyEffects walks the named elements in
 * order and maps each name to a switch case through the effectNames table. It casts the element to
 * the data class for that name and adds the matching effect to the collection, copying its
 * parameters and colors. exportEffects walks the collection, picks an element name from the
 * effect's interface type, asks the factory to create an element under that name and copies the
 * effect's values into it. Both directions share the same seventeen names, and both throw on an
 * effect they cannot map.
 */
package com.aspose.slides;

class ImageEffectsSerializer {
    // Element names, indexed in the order of the switch cases in applyEffects
    private final static com.aspose.slides.internal.xmlnames.AttributeNameTable effectNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("alphaBiLevel", "alphaCeiling", "alphaFloor", "alphaInv", "alphaMod", "alphaModFix", "alphaRepl", "biLevel", "blur", "clrChange", "clrRepl", "duotone", "fillOverlay", "grayscl", "hsl", "lum", "tint");

    /**
     * Adds one effect to the collection per list entry, in list order; a null list returns at once
     * and an empty list adds nothing. The load state is used only to read the fill of fillOverlay
     * entries.
     */
    public static void applyEffects(IImageTransformOperationCollection effects, com.aspose.slides.internal.odf.NamedValue[] list, PresentationLoadState _loadState) {
        if (list == null)
            return;
        for (com.aspose.slides.internal.odf.NamedValue effect : list) {
            // indexOf gives the position of the element name in effectNames, so "blur", the ninth
            // name, selects case 8; any result outside 0 to 16 reaches the default branch.
            switch (ImageEffectsSerializer.effectNames.indexOf(effect.getName())) {
                case 0:
                    // Each case casts the element to the data class that goes with its name; an
                    // element of another class makes the cast throw ClassCastException.
                    effects.addAlphaBiLevelEffect(((com.aspose.slides.internal.odf.ThresholdEffect)effect.getElement()).getThreshold());
                    break;
                case 1:
                    // alphaCeiling, alphaFloor, alphaMod and grayscl carry no parameters, so their
                    // element is never read.
                    effects.addAlphaCeilingEffect();
                    break;
                case 2:
                    effects.addAlphaFloorEffect();
                    break;
                case 3:
                    com.aspose.slides.internal.odf.AlphaInverseEffect alphaInverse = (com.aspose.slides.internal.odf.AlphaInverseEffect)effect.getElement();
                    // The new effect is cast to the concrete AlphaInverse class to reach its color
                    // format, which is then filled from the element's color choice.
                    ColorApplier.applyColorElement(((AlphaInverse)effects.addAlphaInverseEffect()).getColorFormat(), alphaInverse.getChoice());
                    break;
                case 4:
                    effects.addAlphaModulateEffect();
                    break;
                case 5:
                    effects.addAlphaModulateFixedEffect(((com.aspose.slides.internal.odf.AlphaModulateFixedEffect)effect.getElement()).getAmount());
                    break;
                case 6:
                    effects.addAlphaReplaceEffect(((com.aspose.slides.internal.odf.AlphaReplaceEffect)effect.getElement()).getAlpha());
                    break;
                case 7:
                    effects.addBiLevelEffect(((com.aspose.slides.internal.odf.ThresholdEffect2)effect.getElement()).getThreshold());
                    break;
                case 8:
                    com.aspose.slides.internal.odf.BlurElementData blur = (com.aspose.slides.internal.odf.BlurElementData)effect.getElement();
                    effects.addBlurEffect(blur.getRadius(), blur.isGrow());
                    break;
                case 9:
                    com.aspose.slides.internal.odf.ColorChangeData colorChange = (com.aspose.slides.internal.odf.ColorChangeData)effect.getElement();
                    // UseAlpha is set through the concrete ColorChange class, then the from and to
                    // colors are filled from the element's two color wrappers.
                    IColorChange clrChgEff = effects.addColorChangeEffect();
                    ((ColorChange)clrChgEff).setUseAlpha(colorChange.isUseAlpha());
                    ColorApplier.applyColorElement(clrChgEff.getFromColor(), colorChange.getColorFrom().getColor());
                    ColorApplier.applyColorElement(clrChgEff.getToColor(), colorChange.getColorTo().getColor());
                    break;
                case 10:
                    com.aspose.slides.internal.odf.ColorReplaceEffect clrReplEff = (com.aspose.slides.internal.odf.ColorReplaceEffect)effect.getElement();
                    ColorApplier.applyColorElement(effects.addColorReplaceEffect().getColor(), clrReplEff.getChoice());
                    break;
                case 11:
                    com.aspose.slides.internal.odf.ColorChoices colorChoices = (com.aspose.slides.internal.odf.ColorChoices)effect.getElement();
                    IDuotone duotone = effects.addDuotoneEffect();
                    // The first array entry becomes color1 and the second becomes color2; an array
                    // with fewer than two entries throws ArrayIndexOutOfBoundsException, and any
                    // entries after the second are ignored.
                    ColorApplier.applyColorElement(duotone.getColor1(), colorChoices.getColorArray()[0]);
                    ColorApplier.applyColorElement(duotone.getColor2(), colorChoices.getColorArray()[1]);
                    break;
                case 12:
                    com.aspose.slides.internal.odf.FillOverlayEffect fillOverlay = (com.aspose.slides.internal.odf.FillOverlayEffect)effect.getElement();
                    IFillOverlay fillOverlayEff = effects.addFillOverlayEffect();
                    fillOverlayEff.setBlend(fillOverlay.getBlendMode());
                    FillFormatSerializer.readFillFormat(fillOverlayEff.getFillFormat(), fillOverlay.getFillProperties(), _loadState);
                    break;
                case 13:
                    effects.addGrayScaleEffect();
                    break;
                case 14:
                    com.aspose.slides.internal.odf.HslColor2 hslClr = (com.aspose.slides.internal.odf.HslColor2)effect.getElement();
                    effects.addHSLEffect(hslClr.getHue(), hslClr.getSaturation(), hslClr.getLuminance());
                    break;
                case 15:
                    com.aspose.slides.internal.odf.BrightnessContrastParser brightnessContrast = (com.aspose.slides.internal.odf.BrightnessContrastParser)effect.getElement();
                    // The lum element's brightness and contrast become the luminance effect's two
                    // values, in that argument order.
                    effects.addLuminanceEffect(brightnessContrast.getBrightness(), brightnessContrast.getContrast());
                    break;
                case 16:
                    com.aspose.slides.internal.odf.HueSaturationEffect hueSaturation = (com.aspose.slides.internal.odf.HueSaturationEffect)effect.getElement();
                    effects.addTintEffect(hueSaturation.getHue(), hueSaturation.getAmount());
                    break;
                default:
                    // The message quotes the unknown name, so an element named "glow" gives:
                    // Unknown element "glow". The exception ends the loop, and effects added for
                    // earlier entries stay in the collection.
                    throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Unknown element \"", effect.getName(), "\""));
            }
        }
    }

    /**
     * Creates one element per effect, in collection order, through the factory, which takes the
     * element name and returns a named value whose element holds that effect's data. The
     * instanceof tests run top to bottom, so an object implementing two of these interfaces would
     * be written only under the first matching name.
     */
    public static void exportEffects(IImageTransformOperationCollection effects, com.aspose.slides.internal.odf.NamedValue.Factory effectElementsNst, PptxMediaExporter _exportContext) {
        for (IImageTransformOperation effect : effects) {
            if (effect instanceof IAlphaBiLevel) {
                ((com.aspose.slides.internal.odf.ThresholdEffect)effectElementsNst.create("alphaBiLevel").getElement()).setThreshold(((IAlphaBiLevel)effect).getThreshold());
            }
            else if (effect instanceof IAlphaCeiling) {
                // Parameterless effects only need their named element to exist; nothing is set on
                // it.
                effectElementsNst.create("alphaCeiling");
            }
            else if (effect instanceof IAlphaFloor) {
                effectElementsNst.create("alphaFloor");
            }
            else if (effect instanceof IAlphaInverse) {
                com.aspose.slides.internal.odf.AlphaInverseEffect alphaInverse = (com.aspose.slides.internal.odf.AlphaInverseEffect)effectElementsNst.create("alphaInv").getElement();
                // The color is read after casting to the concrete AlphaInverse class, the same
                // class applyEffects uses to reach the color format, and written through the
                // element's factory.
                ColorApplier.writeColor(((AlphaInverse)((IAlphaInverse)effect)).getColorFormat(), alphaInverse.getFactory());
            }
            else if (effect instanceof IAlphaModulate) {
                effectElementsNst.create("alphaMod");
            }
            else if (effect instanceof IAlphaModulateFixed) {
                ((com.aspose.slides.internal.odf.AlphaModulateFixedEffect)effectElementsNst.create("alphaModFix").getElement()).setAmount(((IAlphaModulateFixed)effect).getAmount());
            }
            else if (effect instanceof IAlphaReplace) {
                ((com.aspose.slides.internal.odf.AlphaReplaceEffect)effectElementsNst.create("alphaRepl").getElement()).setAlpha(((AlphaReplace)((IAlphaReplace)effect)).getAlpha());
            }
            else if (effect instanceof IBiLevel) {
                ((com.aspose.slides.internal.odf.ThresholdEffect2)effectElementsNst.create("biLevel").getElement()).setThreshold(((BiLevel)((IBiLevel)effect)).getThreshold());
            }
            else if (effect instanceof IBlur) {
                com.aspose.slides.internal.odf.BlurElementData blur = (com.aspose.slides.internal.odf.BlurElementData)effectElementsNst.create("blur").getElement();
                blur.setRadius(((IBlur)effect).getRadius());
                blur.setGrow(((IBlur)effect).getGrow());
            }
            else if (effect instanceof IColorChange) {
                com.aspose.slides.internal.odf.ColorChangeData colorChange = (com.aspose.slides.internal.odf.ColorChangeData)effectElementsNst.create("clrChange").getElement();
                colorChange.setUseAlpha(((ColorChange)((IColorChange)effect)).isUseAlpha());
                // The from color goes through the colorFrom wrapper's delegate and the to color
                // through the colorTo wrapper's delegate, the reverse of how applyEffects reads
                // them.
                ColorApplier.writeColor(((IColorChange)effect).getFromColor(), colorChange.getColorFrom().getColorDelegate());
                ColorApplier.writeColor(((IColorChange)effect).getToColor(), colorChange.getColorTo().getColorDelegate());
            }
            else if (effect instanceof IColorReplace) {
                com.aspose.slides.internal.odf.ColorReplaceEffect colorReplace = (com.aspose.slides.internal.odf.ColorReplaceEffect)effectElementsNst.create("clrRepl").getElement();
                ColorApplier.writeColor(((IColorReplace)effect).getColor(), colorReplace.getChoiceFactory());
            }
            else if (effect instanceof IDuotone) {
                com.aspose.slides.internal.odf.ColorChoices duotone = (com.aspose.slides.internal.odf.ColorChoices)effectElementsNst.create("duotone").getElement();
                // Both colors go through the same delegate, with color1 written before color2;
                // this is the same order in which applyEffects reads array entries 0 and 1.
                ColorApplier.writeColor(((IDuotone)effect).getColor1(), duotone.getColorDelegate());
                ColorApplier.writeColor(((IDuotone)effect).getColor2(), duotone.getColorDelegate());
            }
            else if (effect instanceof IFillOverlay) {
                com.aspose.slides.internal.odf.FillOverlayEffect fillOverlay = (com.aspose.slides.internal.odf.FillOverlayEffect)effectElementsNst.create("fillOverlay").getElement();
                fillOverlay.setBlendMode(((IFillOverlay)effect).getBlend());
                // The fill format is written through the element's fill callback with the export
                // context, the reverse of readFillFormat on the load side.
                FillFormatSerializer.writeFillFormat(((IFillOverlay)effect).getFillFormat(), fillOverlay.getFillCallback(), _exportContext);
            }
            else if (effect instanceof IGrayScale) {
                effectElementsNst.create("grayscl");
            }
            else if (effect instanceof IHSL) {
                com.aspose.slides.internal.odf.HslColor2 hslColor = (com.aspose.slides.internal.odf.HslColor2)effectElementsNst.create("hsl").getElement();
                // HSL, Luminance and Tint values are read through their concrete classes rather
                // than the interfaces.
                hslColor.setHue(((HSL)((IHSL)effect)).getHue());
                hslColor.setSaturation(((HSL)((IHSL)effect)).getSaturation());
                hslColor.setLuminance(((HSL)((IHSL)effect)).getLuminance());
            }
            else if (effect instanceof ILuminance) {
                com.aspose.slides.internal.odf.BrightnessContrastParser brightnessContrast = (com.aspose.slides.internal.odf.BrightnessContrastParser)effectElementsNst.create("lum").getElement();
                brightnessContrast.setBrightness(((Luminance)((ILuminance)effect)).getBrightness());
                brightnessContrast.setContrast(((Luminance)((ILuminance)effect)).getContrast());
            }
            else if (effect instanceof ITint) {
                com.aspose.slides.internal.odf.HueSaturationEffect hueSaturation = (com.aspose.slides.internal.odf.HueSaturationEffect)effectElementsNst.create("tint").getElement();
                hueSaturation.setHue(((Tint)((ITint)effect)).getHue());
                hueSaturation.setAmount(((Tint)((ITint)effect)).getAmount());
            }
            else {
                // Any operation type not tested above throws an exception with no message,
                // stopping the loop after elements were already created for the earlier effects.
                throw new com.aspose.slides.exceptions.Exception();
            }
        }
    }
}
