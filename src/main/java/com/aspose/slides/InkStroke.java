/*
 * Holds one ink stroke whose point data is kept as text in the color field, and turns that text
 * into scaled points. scalePoints calls accumulateChannels, which uses normalizeSpacing,
 * parseTokens and the channel set from getChannels to build one list of floats per point.
 * scalePoints then divides the first two values of each point by the result of convertUnits.
 * getChannels and getProperties look up shared definitions in the owning Ink using the text and
 * units fields, so both lookups depend on those fields.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class InkStroke {
    private String name;
    private int index;
    private int count;
    private String label;
    private String text;
    private String units;
    private double width = 0.0;
    private double height = 0.0;
    private String color;
    private Ink ink;
    /**
     * This is null until scalePoints runs, and each run replaces it with freshly decoded values
     * that are then scaled in place.
     */
    private List<List<Float>> points;


    public final List<List<Float>> getPoints() {
        return points;
    }


    public final String getName() {
        return this.name;
    }


    public final void setName(String value) {
        this.name = value;
    }


    public final int getIndex() {
        return this.index;
    }


    public final void setIndex(int value) {
        this.index = value;
    }


    public final int getCount() {
        return this.count;
    }


    public final void setCount(int value) {
        this.count = value;
    }


    public final String getLabel() {
        return this.label;
    }


    public final void setLabel(String value) {
        this.label = value;
    }


    public final String getText() {
        return this.text;
    }


    public final void setText(String value) {
        this.text = value;
    }


    public final String getUnits() {
        return this.units;
    }


    public final void setUnits(String value) {
        this.units = value;
    }


    public final double getWidth() {
        return this.width;
    }


    public final void setWidth(double value) {
        this.width = value;
    }


    public final double getHeight() {
        return this.height;
    }


    public final void setHeight(double value) {
        this.height = value;
    }


    public final String getColor() {
        return this.color;
    }


    public final void setColor(String value) {
        this.color = value;
    }


    public final ChannelSet getChannels() {
        return LengthUnits.findStyleValue(ink, this.getText());
    }

    public final StrokeProperties getProperties() {
        return LengthUnits.findStyleEntry(ink, this.getUnits());
    }

    /**
     * The Ink is kept for the channel, property and render lookups.
     */
    InkStroke(Ink ink) {
        this.ink = ink;
        this.setCount(0);
        this.setIndex(1);
    }

    final List<PointD> scalePoints(SizeF size) {
        // Rebuilding points from the text on every call keeps repeated calls from dividing the
        // same values twice.
        this.accumulateChannels(this.getChannels());
        List<PointD> scaledPoints = new List<PointD>();
        double unitsX = this.convertUnits("X");
        double unitsY = this.convertUnits("Y");
        Iterator<List<Float>> pointsEnums = points.iterator();
        try {
            while (pointsEnums.hasNext()) {
                List<Float> point = pointsEnums.next();
                // Each point must hold at least two values, and the first two are treated as X and
                // Y. The stored values are overwritten with the scaled ones, so getPoints
                // afterwards returns scaled data. For example, if convertUnits returned 2, a point
                // 10, 4 would become 5, 2.
                point.set_Item(0, point.get_Item(0) / (float) unitsX);
                point.set_Item(1, point.get_Item(1) / (float) unitsY);
                scaledPoints.addItem(new PointD((float)point.get_Item(0), (float)point.get_Item(1)));
            }
        } finally {
            if (TypeCasts.isDisposableIterator(pointsEnums, IDisposable.class)) {
                ((IDisposable) pointsEnums).dispose();
            }
        }
        return scaledPoints;
    }

    // Turns each token into a channel value: kind 0 adds a first difference, kind 1 a second difference,
    // kind 2 is an explicit value and kind 5 repeats the previous mode of that channel.
    private void accumulateChannels(ChannelSet channels) {
        // This is per-channel state. runningSums holds the last value, adjustments the last first
        // difference, distances the new difference for kind 1, and coordinateTypes the last mode.
        // coordinateTypes starts at 2, so a repeat token on the first point acts as an explicit
        // value.
        List<Double> distances = new List<Double>();
        List<Double> adjustments = new List<Double>();
        List<Double> runningSums = new List<Double>();
        List<Double> scaledTexts = new List<Double>();
        List<Integer> coordinateTypes = new List<Integer>();
        for (int index = 0; index < channels.getChannels().size(); index++) {
            adjustments.addItem(0.0);
            distances.addItem(0.0);
            runningSums.addItem(0.0);
            coordinateTypes.addItem(2);
        }
        List<List<PointToken>> tokens = this.parseTokens();
        this.points = new List<List<Float>>();
        Iterator<List<PointToken>> tokensEnums = tokens.iterator();
        try {
            while (tokensEnums.hasNext()) {
                List<PointToken> tokenList = tokensEnums.next();
                List<Float> texts = new List<Float>();

                // Token i of a point is decoded with the data type and state of channel i.
                for (int tokenIndex = 0; tokenIndex < tokenList.size(); tokenIndex++) {
                    double resultSum = 0.0;
                    // Data types 1 to 3 use the difference rules, type 4 reads true or false as
                    // 1.0 or 0.0, and any other type yields 0.0.
                    if ((channels.getChannels().get_Item(tokenIndex)).getDataType() == 1
                            || (channels.getChannels().get_Item(tokenIndex)).getDataType() == 2
                            || (channels.getChannels().get_Item(tokenIndex)).getDataType() == 3) {
                        // Kind 4 repeats the channel's last value without changing its state, and
                        // kind 3 matches no branch, so its value is 0.0.
                        if (tokenList.get_Item(tokenIndex).getKind() == 0
                                || tokenList.get_Item(tokenIndex).getKind() == 5 && coordinateTypes.get_Item(tokenIndex) == 0) {
                            // Worked trace for one channel: an explicit 10, then a first
                            // difference of 3, then a first difference of 2 give the values 10, 13
                            // and 15, and adjustments ends at 2.
                            resultSum = ByteBoxing.toDouble(runningSums.get_Item(tokenIndex)) + ByteBoxing.parseDouble(tokenList.get_Item(tokenIndex).getText());
                            runningSums.set_Item(tokenIndex, resultSum);
                            adjustments.set_Item(tokenIndex, ByteBoxing.parseDouble(tokenList.get_Item(tokenIndex).getText()));
                            coordinateTypes.set_Item(tokenIndex, 0);
                        } else if (tokenList.get_Item(tokenIndex).getKind() == 1
                                || tokenList.get_Item(tokenIndex).getKind() == 5 && coordinateTypes.get_Item(tokenIndex) == 1) {
                            // A second difference builds on the last first difference. After 10
                            // and then a first difference of 3, a second difference of 1 gives
                            // distance 4 and value 17, and a further second difference of 1 would
                            // give distance 5 and value 22.
                            distances.set_Item(tokenIndex, ByteBoxing.toDouble(adjustments.get_Item(tokenIndex)) + ByteBoxing.parseDouble(tokenList.get_Item(tokenIndex).getText()));
                            adjustments.set_Item(tokenIndex, distances.get_Item(tokenIndex));
                            resultSum = ByteBoxing.toDouble(runningSums.get_Item(tokenIndex)) + ByteBoxing.toDouble(distances.get_Item(tokenIndex));
                            runningSums.set_Item(tokenIndex, resultSum);
                            coordinateTypes.set_Item(tokenIndex, 1);
                        } else if (tokenList.get_Item(tokenIndex).getKind() == 2
                                || tokenList.get_Item(tokenIndex).getKind() == 5 && coordinateTypes.get_Item(tokenIndex) == 2) {
                            coordinateTypes.set_Item(tokenIndex, 2);
                            resultSum = ByteBoxing.parseDouble(tokenList.get_Item(tokenIndex).getText());
                            runningSums.set_Item(tokenIndex, resultSum);
                        } else if (EnumFormatter.equalEnums(PointKind.class,tokenList.get_Item(tokenIndex).getKind(), PointKind.class,
                                4L))
                            resultSum = runningSums.get_Item(tokenIndex);
                    } else if ((channels.getChannels().get_Item(tokenIndex)).getDataType() == 4) {
                        resultSum = ByteBoxing.parseBoolean(tokenList.get_Item(tokenIndex).getText()) ? 1.0 : 0.0;
                    }
                    // Values are narrowed to float here, so large running sums lose precision.
                    texts.addItem((float) resultSum);
                }

                this.points.addItem(texts);
            }
        } finally {
            if (TypeCasts.isDisposableIterator(tokensEnums, IDisposable.class)) {
                ((IDisposable) tokensEnums).dispose();
            }
        }
    }

    /**
     * Splits the normalized text at commas into points and each point at whitespace into tokens,
     * then sets each token's kind from its marker.
     */
    private List<List<PointToken>> parseTokens() {
        String[] tokenizedStrokes = StringHelper.split(this.normalizeSpacing(), ',');
        List<List<PointToken>> result = new List<List<PointToken>>();

        for (int tokenIndex = 0; tokenIndex <= tokenizedStrokes.length - 1; tokenIndex++) {
            String[] specialTokens = {" ", "\r\n", "\t", "\r", "\n"};
            String[] tokens = StringHelper.split(tokenizedStrokes[tokenIndex], specialTokens, 1);
            List<PointToken> tokenList = new List<PointToken>();

            for (int j = 0; j < tokens.length; j++) {
                PointToken token = new PointToken();

                // T and F tokens are kept whole for boolean channels, and other tokens containing
                // # keep only the text after the last #.
                if (!StringHelper.equalsComparison(tokens[j], "T", (short) 5)
                        && !StringHelper.equalsComparison(tokens[j], "F", (short) 5)) {
                    if (StringHelper.contains(tokens[j], "#"))
                        token.setText(StringHelper.substring(tokens[j], StringHelper.lastIndexOf2(tokens[j], "#") + 1));
                    else if (StringHelper.contains(tokens[j], "."))
                        token.setText(tokens[j]);
                    else
                        token.setText(tokens[j]);
                } else
                    token.setText(tokens[j]);

                // For the three difference and explicit markers, the first character is dropped
                // from the raw token. Tokens matching none of the markers keep the default kind of
                // a new PointToken.
                if (StringHelper.equalsCurrent(tokens[j], "'")) {
                    token.setText(StringHelper.substring(tokens[j], 1));
                    token.setKind(0);
                } else if (StringHelper.equalsCurrent(tokens[j], "\"")) {
                    token.setText(StringHelper.substring(tokens[j], 1));
                    token.setKind(1);
                } else if (StringHelper.equalsCurrent(tokens[j], "!")) {
                    token.setText(StringHelper.substring(tokens[j], 1));
                    token.setKind(2);
                } else if (StringHelper.equalsOrdinal(tokens[j], "*")) {
                    token.setText(tokens[j]);
                    token.setKind(4);
                } else if (StringHelper.equalsOrdinal(tokens[j], "?")) {
                    token.setText(tokens[j]);
                    token.setKind(3);
                }

                tokenList.addItem(token);
            }

            result.addItem(tokenList);
        }

        return result;
    }

    /**
     * Inserts a space before each +, single quote and double quote, and before a - that follows a
     * letter or digit, so signs and markers start new tokens. For example, 10-5'3 becomes 10 -5
     * '3. priorChar starts as a space, so a leading - gets no space inserted. The color text must
     * be non-null.
     */
    private String normalizeSpacing() {
        char priorChar = 32;
        MutableString normalized = new MutableString();

        for (int i = 0; i < this.getColor().length(); ++i) {
            if (this.getColor().charAt(i) == 43) {
                normalized.appendChar(' ');
            }

            if (this.getColor().charAt(i) == 39 || this.getColor().charAt(i) == 34) {
                normalized.appendChar(' ');
            }

            if (this.getColor().charAt(i) == 45 && (CharClass.isDigit(priorChar) || CharClass.isLetter(priorChar))) {
                normalized.appendChar(' ');
            }

            normalized.appendChar(this.getColor().charAt(i));
            priorChar = this.getColor().charAt(i);
        }

        return normalized.toString();
    }


    /**
     * Uses the style entry looked up through the units field.
     */
    final ArgbColor getRenderInfo() {
        return this.getProperties().computeTransform();
    }

    /**
     * scalePoints divides both X and Y by this result.
     */
    private double convertUnits(String param) {
        return LengthUnits.toPoints(2540.0, "1/in");
    }
}
