package com.aspose.slides;

import com.aspose.slides.internal.odf.Fraction;
import com.aspose.slides.internal.odf.IntValElement4;
import com.aspose.slides.internal.odf.MathArgument;
import com.aspose.slides.internal.odf.TypeProps;

/**
 * Converts math fractions between the presentation model and the serialized math model.
 */
class FractionConverter {
    /////////////////////////////////////////////////////////////////////////////
    // Serialized model => API

    /**
     * Creates math fraction from the serialized model.
     *
     * @param source Fraction.
     * @param state State.
     * @return Math fraction.
     */
    public static MathFraction toMathFraction(Fraction source, PresentationLoadState state) {
        MathArgument numerator = source.getNum();
        MathArgument denominator = source.getDen();

        MathFraction fraction = new MathFraction(
            MathArgumentConverter.convertArgument(numerator, state),
            MathArgumentConverter.convertArgument(denominator, state)
        );

        // Without fPr, or without a type inside it, the fraction keeps its constructor's default
        // type.
        if (source.getFPr() != null) {
            if (source.getFPr().getType() != null) {
                fraction.setFractionType(AdjustmentCodec.zeroToOneValue(source.getFPr().getType().getIntValue()));
            }

            MathArgumentWriter.readControlProperties(fraction.getLayout(), source.getFPr().getCtrlPr(), state);
        }

        return fraction;
    }

    /////////////////////////////////////////////////////////////////////////////
    // API => serialized model

    /**
     * Creates the serialized model from math fraction.
     *
     * @param fraction Math fraction.
     * @param exporter Exporter.
     * @return Serialized math fraction.
     */
    public static Fraction toFractionModel(MathFraction fraction, PptxMediaExporter exporter) {
        Fraction result = new Fraction();
        MathArgumentConverter.writeArgument(result.getNum(), fraction.getNumerator(), exporter);
        MathArgumentConverter.writeArgument(result.getDen(), fraction.getDenominator(), exporter);

        // Properties are written only for non-simple fractions. A simple one is saved with no fPr,
        // so on reload it keeps the default type, and its control properties are not written
        // either.
        if (!fraction.isSimpleFraction()) {
            TypeProps properties = new TypeProps();
            IntValElement4 typeValue = new IntValElement4();
            typeValue.setIntValue(AdjustmentCodec.keepValueC(fraction.getFractionType()));
            properties.getSetTypeDelegate().apply(typeValue);
            MathArgumentWriter.writeControlProperties(fraction.getLayout(), properties.getAddCtrlPrDelegate(), exporter);
            result.getFPrSetter().apply(properties);
        }

        return result;
    }
}
