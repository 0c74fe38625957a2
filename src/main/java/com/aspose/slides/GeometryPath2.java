/*
 * Holds a drawing path as two parallel flat arrays: one byte per command (0 close, 1 move, 2 line,
 * 3 arc, 4 quadratic, 5 cubic, the positions of the names in commandNames) and a long array that
 * the commands read in sequence, normally 0, 2, 2, 4, 4 and 6 values each. Constructors fill these
 * arrays from point lists, SVG-like path strings, named path elements whose operands may be guide
 * names, or a letter-coded path language evaluated against a ShapeRecord. Every consumer walks
 * both arrays in lockstep with one running coordinate index. toSvgPath writes text, toGeometryPath
 * and toFigures scale into a target box, adjustValues rewrites coordinates in place, and
 * appendData extends both arrays.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Every reader assumes that coords holds exactly the values the commands consume, in command
 * order. A command stored with the wrong number of coordinates shifts every later point read by
 * toSvgPath, toGeometryPath, toFigures and adjustValues.
 */
class GeometryPath2 {
    /**
     * The index of each name is the command byte stored for it: the path-element constructor casts
     * indexOf straight to a byte. Reordering these strings would change the encoding that every
     * switch in this class relies on.
     */
    public static final com.aspose.slides.internal.markup.NameIndexTable commandNames =
            new com.aspose.slides.internal.markup.NameIndexTable(new String[] { "close", "moveTo", "lnTo", "arcTo", "quadBezTo", "cubicBezTo" });

    /**
     * The first point becomes a move and each later point becomes a line; no close command is
     * added. For example, three points give commands {1, 2, 2} and six coordinates.
     */
    public GeometryPath2(List<int[]> points, long width, long height)
    {
        // Each point yields exactly one command and two coordinates, so both arrays can be sized
        // before the loop.
        commands = new byte[points.size()];
        coords = new long[points.size() * 2];
        int coordinateIndex = 0;
        int index = 0;
        int[] point = new int[2];
        for (int i = 0; i < points.size(); i++)
        {
            // Despite its name, coordinateIndex counts commands here; index is the position in
            // coords.
            if (i == 0)
                commands[coordinateIndex++] = 1;
            else
                commands[coordinateIndex++] = 2;

            // Only elements [0] and [1] of each point array are read. A shorter array throws
            // ArrayIndexOutOfBoundsException.
            point = points.get_Item(i);
            coords[index++] = point[0];
            coords[index++] = point[1];
        }

        this.width = width;
        this.height = height;
    }

    /**
     * Builds an SVG-style string. Commands {1, 2, 0} give "M x y L x y Z", with each value passed
     * through formatOperand. An empty path gives an empty string.
     */
    public final String toSvgPath(GuideFormula[] guideArray, AdjustmentValue[] adjValueArray, String[] guideNameArray) {
        // Each token is appended with a leading space, and the final trim removes the one in front
        // of the first token.
        String path = "";
        int index = 0;
        // index moves through coords in step with the commands, advancing by the number of values
        // each command consumes.
        for (byte command : commands) {
            switch (command) {
                case 0:
                    path = path + " Z";
                    break;
                case 1:
                    path = path + " M" + " " + Geometry2DPPTXUnsupportedProps.formatOperand(coords[index], guideArray, adjValueArray, guideNameArray) + " " +
                            Geometry2DPPTXUnsupportedProps.formatOperand(coords[index + 1], guideArray, adjValueArray, guideNameArray);
                    index += 2;
                    break;
                case 2:
                    path = path + " L" + " " + Geometry2DPPTXUnsupportedProps.formatOperand(coords[index], guideArray, adjValueArray, guideNameArray) + " " +
                            Geometry2DPPTXUnsupportedProps.formatOperand(coords[index + 1], guideArray, adjValueArray, guideNameArray);
                    index += 2;
                    break;
                // An arc writes no text, but index still advances past its four values so that
                // later commands read their own coordinates.
                case 3:
                    index += 4; // nie implementowane
                    break;
                // The control point is written first, then the end point, each value formatted on
                // its own.
                case 4:
                    path = path + " Q" + " " + Geometry2DPPTXUnsupportedProps.formatOperand(coords[index], guideArray, adjValueArray, guideNameArray) + " " +
                            Geometry2DPPTXUnsupportedProps.formatOperand(coords[index + 1], guideArray, adjValueArray, guideNameArray) + " " +
                            Geometry2DPPTXUnsupportedProps.formatOperand(coords[index + 2], guideArray, adjValueArray, guideNameArray) + " " +
                            Geometry2DPPTXUnsupportedProps.formatOperand(coords[index + 3], guideArray, adjValueArray, guideNameArray);
                    index += 4;
                    break;
                // Writes the two control points, then the end point: six formatted values.
                case 5:
                    path = path + " C" + " " + Geometry2DPPTXUnsupportedProps.formatOperand(coords[index], guideArray, adjValueArray, guideNameArray) + " " +
                            Geometry2DPPTXUnsupportedProps.formatOperand(coords[index + 1], guideArray, adjValueArray, guideNameArray) + " " +
                            Geometry2DPPTXUnsupportedProps.formatOperand(coords[index + 2], guideArray, adjValueArray, guideNameArray) + " " +
                            Geometry2DPPTXUnsupportedProps.formatOperand(coords[index + 3], guideArray, adjValueArray, guideNameArray) + " " +
                            Geometry2DPPTXUnsupportedProps.formatOperand(coords[index + 4], guideArray, adjValueArray, guideNameArray) + " " +
                            Geometry2DPPTXUnsupportedProps.formatOperand(coords[index + 5], guideArray, adjValueArray, guideNameArray);
                    index += 6;
                    break;
            }
        }
        // An empty command array leaves path as "", so the result is an empty string.
        return com.aspose.slides.ms.System.StringHelper.trim(path);
    }

    /**
     * getCoords returns this array itself, so a caller that writes into it changes this path
     * directly.
     */
    private long[] coords;

    public final long[] getCoords() {
        return coords;
    }

    /**
     * Logical width of the coordinate space. toGeometryPath and toFigures divide by it only when
     * it is positive, and adjustValues resets it to 0.
     */
    private long width;

    public final long getWidth() {
        return width;
    }

    public final void setWidth(long value) {
        width = value;
    }

    private long height;

    public final long getHeight() {
        return height;
    }

    public final void setHeight(long value) {
        height = value;
    }

    /**
     * Passed to GeometryPath in toGeometryPath. The letter-coded constructor sets it to 0 on an
     * 'F' command; the other constructors take it from their argument or from the element.
     */
    private byte fillMode = 1;

    /**
     * Returns the fill field. The constructors that set it take it from their last boolean
     * argument or from the element's extrusion flag.
     */
    public final boolean isFill() {
        return fill;
    }

    public final byte getFillMode() {
        return fillMode;
    }

    public final void setFillMode(byte value) {
        fillMode = value;
    }

    /**
     * Defaults to true; an 'S' command in the letter-coded constructor turns it off.
     */
    private boolean stroke = true;

    public final boolean isStroke() {
        return stroke;
    }

    public final void setStroke(boolean value) {
        stroke = value;
    }

    private boolean fill = true;

    private byte[] commands;

    public final byte[] getCommands() {
        return commands;
    }

    /**
     * Holds the same names in the same order as commandNames. It is used only in the sizing pass
     * of the path-element constructor, so both tables must stay aligned for the arrays to be sized
     * correctly.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable commandIndex = new com.aspose.slides.internal.xmlnames.AttributeNameTable("close", "moveTo", "lnTo",
            "arcTo", "quadBezTo", "cubicBezTo");

    /**
     * Parses the string in two passes. The first pass counts commands and coordinates so the
     * arrays can be sized exactly; the second parses the values. Lowercase letters are relative
     * and add the current point (x, y). Values are parsed as longs, so operands must be whole
     * numbers.
     */
    public GeometryPath2(String path, long width, long height) {
        // Each match is one command letter followed by its run of operand characters (spaces,
        // digits, '?', 'f' and '-').
        com.aspose.slides.internal.regex.MatchCollection commandMatches = com.aspose.slides.internal.regex.RegexSupport.match(path, "[mMZzLlHhVvCcSsQqTtAa][ 0-9?f-]*");
        // Splits on space and comma.
        char[] sep = new char[] { (char) 32, (char) 44 };
        char[] command = new char[commandMatches.getCount()];
        String[][] values = new String[commandMatches.getCount()][];
        int coordCountMax = 0;
        int commandCount = 0;
        for (int i = 0; i < commandMatches.getCount(); i++) {
            command[i] = commandMatches.getMatch(i).getValue().charAt(0);
            // The letter is removed and a space is inserted before each '-', so packed numbers
            // still split. Example: "L10-5" becomes "10-5", then "10 -5", then {"10", "-5"}.
            values[i] = com.aspose.slides.ms.System.StringHelper.split(com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.replace(
                    com.aspose.slides.ms.System.StringHelper.remove(commandMatches.getMatch(i).getValue(), 0, 1), "-", " -")), sep);
            // Counts per letter. M and L give one command per value pair. H and V give one command
            // per value, each with two coordinates. C gives one command per six values. Q gives
            // one per four. S and T inject an extra pair per segment. Z gives one command and no
            // values. Example: "M0 0 L10 0 Z" counts 3 commands and 4 coordinates.
            switch (command[i]) {
                case 'M':
                case 'm':
                    commandCount += values[i].length / 2;
                    coordCountMax += values[i].length;
                    break;
                case 'L':
                case 'l':
                    commandCount += values[i].length / 2;
                    coordCountMax += values[i].length;
                    break;
                case 'H':
                case 'h':
                    commandCount += values[i].length;
                    coordCountMax += values[i].length * 2;
                    break;
                case 'V':
                case 'v':
                    commandCount += values[i].length;
                    coordCountMax += values[i].length * 2;
                    break;
                case 'C':
                case 'c':
                    commandCount += values[i].length / 6;
                    coordCountMax += values[i].length;
                    break;
                case 'S':
                case 's':
                    commandCount += values[i].length / 4;
                    // S adds two injected coordinates per four values. For example, four values
                    // count one command and 4 + 2 = 6 coordinates.
                    coordCountMax += values[i].length + values[i].length / 4 * 2;
                    break;
                case 'Q':
                case 'q':
                    commandCount += values[i].length / 4;
                    coordCountMax += values[i].length;
                    break;
                case 'A':
                case 'a':
                    commandCount += values[i].length / 6;
                    coordCountMax += values[i].length / 3;
                    break;
                case 'T':
                case 't':
                    commandCount += values[i].length / 2;
                    // T adds two injected coordinates per value pair. For example, two values
                    // count one command and 2 + 2 = 4 coordinates.
                    coordCountMax += values[i].length + values[i].length / 2 * 2;
                    break;
                case 'Z':
                case 'z':
                    // Only a command is counted; a close consumes no coordinates.
                    commandCount++;
                    break;
            }
        }

        coords = new long[coordCountMax];
        commands = new byte[commandCount];

        int index = 0;
        int coordinateIndex = 0;

        // Current point, starting at the origin. It is the base for lowercase letters and supplies
        // the unchanged axis for H and V.
        long x = 0;
        long y = 0;

        for (int i = 0; i < commandMatches.getCount(); i++) {
            // Re-parses each match exactly as in the first pass, so the counts and the values
            // written agree.
            command[i] = commandMatches.getMatch(i).getValue().charAt(0);
            values[i] = com.aspose.slides.ms.System.StringHelper.split(com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.replace(
                    com.aspose.slides.ms.System.StringHelper.remove(commandMatches.getMatch(i).getValue(), 0, 1), "-", " -")), sep);
            switch (command[i]) {
                case 'M':
                case 'm':
                    for (int j = 0; j < values[i].length; j++) {
                        if (j % 2 == 0) {
                            commands[index++] = 1;
                            // Every pair, including pairs after the first, is stored as a move. A
                            // lowercase 'm' adds the current point, and x becomes the absolute
                            // value just stored. Example: "m5 5" after point (10, 10) stores (15,
                            // 15).
                            coords[coordinateIndex++] = com.aspose.slides.ms.System.ByteBoxing.parseLong(values[i][j]) + ((command[i] == 'M') ? 0 : x);
                            x = coords[coordinateIndex - 1];
                        } else {
                            coords[coordinateIndex++] = com.aspose.slides.ms.System.ByteBoxing.parseLong(values[i][j]) + ((command[i] == 'M') ? 0 : y);
                            y = coords[coordinateIndex - 1];
                        }
                    }
                    break;
                case 'L':
                case 'l':
                    for (int j = 0; j < values[i].length; j++) {
                        if (j % 2 == 0) {
                            commands[index++] = 2;
                            // Lines follow the same relative rule as moves; x and y always hold
                            // the last absolute pair written.
                            coords[coordinateIndex++] = com.aspose.slides.ms.System.ByteBoxing.parseLong(values[i][j]) + ((command[i] == 'L') ? 0 : x);
                            x = coords[coordinateIndex - 1];
                        } else {
                            coords[coordinateIndex++] = com.aspose.slides.ms.System.ByteBoxing.parseLong(values[i][j]) + ((command[i] == 'L') ? 0 : y);
                            y = coords[coordinateIndex - 1];
                        }
                    }
                    break;
                // H writes the new x and repeats the current y, so it is stored as an ordinary
                // two-value line.
                case 'H':
                case 'h':
                    for (int j = 0; j < values[i].length; j++) {
                        commands[index++] = 2;
                        coords[coordinateIndex++] = com.aspose.slides.ms.System.ByteBoxing.parseLong(values[i][j]) + ((command[i] == 'H') ? 0 : x);
                        x = coords[coordinateIndex - 1];
                        coords[coordinateIndex++] = y;
                    }
                    break;
                // V repeats the current x and writes the new y as a line.
                case 'V':
                case 'v':
                    for (int j = 0; j < values[i].length; j++) {
                        commands[index++] = 2;
                        coords[coordinateIndex++] = x;
                        coords[coordinateIndex++] = com.aspose.slides.ms.System.ByteBoxing.parseLong(values[i][j]) + ((command[i] == 'V') ? 0 : y);
                        y = coords[coordinateIndex - 1];
                    }
                    break;
                case 'C':
                case 'c':
                    // Within one six-value segment, every relative point is offset from the
                    // current point at the start of that segment. Each later segment first moves
                    // the current point to the previous end pair. Example: "c1 1 2 2 3 3 4 4 5 5 6
                    // 6" from (10, 10) gives (11, 11), (12, 12), (13, 13), then (17, 17), (18,
                    // 18), (19, 19).
                    for (int j = 0; j < values[i].length; j++) {
                        if (j % 6 == 0) {
                            commands[index++] = 5;
                            if (j != 0) {
                                x = coords[coordinateIndex - 2];
                                y = coords[coordinateIndex - 1];
                            }
                        }
                        if (j % 2 == 0)
                            coords[coordinateIndex++] = com.aspose.slides.ms.System.ByteBoxing.parseLong(values[i][j]) + ((command[i] == 'C') ? 0 : x);
                        else
                            coords[coordinateIndex++] = com.aspose.slides.ms.System.ByteBoxing.parseLong(values[i][j]) + ((command[i] == 'C') ? 0 : y);
                    }

                    // After the letter, the current point becomes the last pair written, which is
                    // the end point of the final segment.
                    x = coords[coordinateIndex - 2];
                    y = coords[coordinateIndex - 1];
                    break;
                // Each four-value segment is stored as a cubic whose first control point is the
                // current point, followed by the four given values. This is why the sizing pass
                // reserves two extra coordinates per segment.
                case 'S':
                case 's':
                    for (int j = 0; j < values[i].length; j++) {
                        if (j % 4 == 0) {
                            commands[index++] = 5;
                            coords[coordinateIndex++] = x;
                            coords[coordinateIndex++] = y;
                            if (j != 0) {
                                x = coords[coordinateIndex - 2];
                                y = coords[coordinateIndex - 1];
                            }
                        }
                        if (j % 2 == 0)
                            coords[coordinateIndex++] = com.aspose.slides.ms.System.ByteBoxing.parseLong(values[i][j]) + ((command[i] == 'S') ? 0 : x);
                        else
                            coords[coordinateIndex++] = com.aspose.slides.ms.System.ByteBoxing.parseLong(values[i][j]) + ((command[i] == 'S') ? 0 : y);
                    }

                    x = coords[coordinateIndex - 2];
                    y = coords[coordinateIndex - 1];
                    break;
                // Q groups values in fours and uses the same relative rule as C.
                case 'Q':
                case 'q':
                    for (int j = 0; j < values[i].length; j++) {
                        if (j % 4 == 0) {
                            commands[index++] = 4;
                            if (j != 0) {
                                x = coords[coordinateIndex - 2];
                                y = coords[coordinateIndex - 1];
                            }
                        }
                        if (j % 2 == 0)
                            coords[coordinateIndex++] = com.aspose.slides.ms.System.ByteBoxing.parseLong(values[i][j]) + ((command[i] == 'Q') ? 0 : x);
                        else
                            coords[coordinateIndex++] = com.aspose.slides.ms.System.ByteBoxing.parseLong(values[i][j]) + ((command[i] == 'Q') ? 0 : y);
                    }

                    // The current point becomes the end point of the last quadratic.
                    x = coords[coordinateIndex - 2];
                    y = coords[coordinateIndex - 1];
                    break;
                // Each value pair becomes a quadratic whose control point is the current point,
                // followed by the given end point.
                case 'T':
                case 't':
                    for (int j = 0; j < values[i].length; j++) {
                        if (j % 2 == 0) {
                            commands[index++] = 4;
                            coords[coordinateIndex++] = x;
                            coords[coordinateIndex++] = y;
                            if (j != 0) {
                                x = coords[coordinateIndex - 2];
                                y = coords[coordinateIndex - 1];
                            }
                            coords[coordinateIndex++] = com.aspose.slides.ms.System.ByteBoxing.parseLong(values[i][j]) + ((command[i] == 'T') ? 0 : x);
                        } else
                            coords[coordinateIndex++] = com.aspose.slides.ms.System.ByteBoxing.parseLong(values[i][j]) + ((command[i] == 'T') ? 0 : y);

                    }

                    x = coords[coordinateIndex - 2];
                    y = coords[coordinateIndex - 1];
                    break;
                // Only index advances. The skipped byte keeps its default 0, which is the close
                // command, and no coordinates are consumed.
                case 'Z':
                case 'z':
                    index++;
                    break;
            }
        }
        this.width = width;
        this.height = height;
    }

    /**
     * Keeps the given arrays themselves, so later changes by either side are shared. fill goes to
     * fillMode, outline to stroke, and ext to the fill flag.
     */
    public GeometryPath2(byte[] commands, long[] coords, long width, long height, byte fill, boolean outline, boolean ext) {
        this.width = width;
        this.height = height;
        this.commands = commands;
        this.coords = coords;
        fillMode = fill;
        stroke = outline;
        this.fill = ext;
    }

    /**
     * Copies length values starting at startIndex from the list into a new array; the commands
     * array is kept as given. Unboxing a null element throws NullPointerException.
     */
    public GeometryPath2(byte[] commands, List<Long> coords, int startIndex, int length, long width, long height, byte fill, boolean outline, boolean ext) {
        this.width = width;
        this.height = height;
        this.commands = commands;
        this.coords = new long[length];
        Long[] array = new Long[length];
        coords.copyTo(startIndex, array, 0, length);
        for (int i = 0; i < length; i++)
            this.coords[i] = (long) array[i];

        fillMode = fill;
        stroke = outline;
        this.fill = ext;
    }

    /**
     * Width and height are 0, so toGeometryPath and toFigures use a scale of 1/12700 until a size
     * is set.
     */
    public GeometryPath2(List<Byte> commands, List<Long> coords) {
        width = 0;
        height = 0;
        this.commands = com.aspose.slides.internal.markup.ExceptionLogger.toByteArray(commands);
        this.coords = com.aspose.slides.internal.markup.ExceptionLogger.toLongArray(coords);
    }

    /**
     * An empty path: toSvgPath returns "" and the drawing methods return empty results.
     */
    public GeometryPath2() {
        width = 0;
        height = 0;
        commands = new byte[0];
        coords = new long[0];
    }

    /**
     * Reads the element's commands in two passes: one to size the arrays, one to fill them. Every
     * operand string goes through resolveGuideValue, so guide names and numbers both become longs.
     * Size, fill mode, stroke and the fill flag come from the element.
     */
    public GeometryPath2(com.aspose.slides.internal.odf.Path2DElement element, Dictionary<String, Integer> adjLookup,
                         List<GuideFormula> adjustValueList) {
        int i = 0;
        int k = 0;
        for (com.aspose.slides.internal.odf.NamedValue cmd : element.getCommands()) {
            // Adds the coordinate counts 2, 2, 4, 4 and 6 for move, line, arc, quadratic and
            // cubic. Close and unknown names add none, but each still counts as one command.
            switch (commandIndex.indexOf(cmd.getName())) {
                case 1:
                    k += 2;
                    break;
                case 2:
                    k += 2;
                    break;
                case 3:
                    k += 4;
                    break;
                case 4:
                    k += 4;
                    break;
                case 5:
                    k += 6;
                    break;
            }
            i++;
        }

        coords = new long[k];
        commands = new byte[i];

        i = 0;
        k = 0;

        for (com.aspose.slides.internal.odf.NamedValue cmd : element.getCommands()) {
            // Because both name tables list the same names in the same order, the command written
            // here matches the count made above.
            byte b = (byte) commandNames.indexOf(cmd.getName());
            commands[i++] = b;
            switch (b) {
                case 0:
                    break;
                case 1:
                    // Each case casts the element to the type it expects; an element of another
                    // type throws ClassCastException.
                    com.aspose.slides.internal.odf.XyPoint xy1 = ((com.aspose.slides.internal.odf.SinglePointContainer) cmd.getElement()).getPt();
                    coords[k++] = toCoord(xy1.getXValue(), adjLookup, adjustValueList);
                    coords[k++] = toCoord(xy1.getYValue(), adjLookup, adjustValueList);
                    break;
                case 2:
                    com.aspose.slides.internal.odf.XyPoint xy2 = ((com.aspose.slides.internal.odf.LineToElement) cmd.getElement()).getPoint();
                    coords[k++] = toCoord(xy2.getXValue(), adjLookup, adjustValueList);
                    coords[k++] = toCoord(xy2.getYValue(), adjLookup, adjustValueList);
                    break;
                case 3:
                    // Arc operands are stored as width radius, height radius, start angle and
                    // swing angle. toGeometryPath and toFigures read them in that order.
                    com.aspose.slides.internal.odf.ArcGeometry arc = (com.aspose.slides.internal.odf.ArcGeometry) cmd.getElement();
                    coords[k++] = toCoord(arc.getWidth(), adjLookup, adjustValueList);
                    coords[k++] = toCoord(arc.getHeight(), adjLookup, adjustValueList);
                    coords[k++] = toCoord(arc.getStartAngle(), adjLookup, adjustValueList);
                    coords[k++] = toCoord(arc.getSwingAngle(), adjLookup, adjustValueList);
                    break;
                case 4:
                    com.aspose.slides.internal.odf.PointPairContainer ppa = (com.aspose.slides.internal.odf.PointPairContainer) cmd.getElement();
                    coords[k++] = toCoord(ppa.getFirstPt().getXValue(), adjLookup, adjustValueList);
                    coords[k++] = toCoord(ppa.getFirstPt().getYValue(), adjLookup, adjustValueList);
                    coords[k++] = toCoord(ppa.getSecondPt().getXValue(), adjLookup, adjustValueList);
                    coords[k++] = toCoord(ppa.getSecondPt().getYValue(), adjLookup, adjustValueList);
                    break;
                case 5:
                    com.aspose.slides.internal.odf.CubicBezToElement cb = (com.aspose.slides.internal.odf.CubicBezToElement) cmd.getElement();
                    coords[k++] = toCoord(cb.getControlPoint1().getXValue(), adjLookup, adjustValueList);
                    coords[k++] = toCoord(cb.getControlPoint1().getYValue(), adjLookup, adjustValueList);
                    coords[k++] = toCoord(cb.getControlPoint2().getXValue(), adjLookup, adjustValueList);
                    coords[k++] = toCoord(cb.getControlPoint2().getYValue(), adjLookup, adjustValueList);
                    coords[k++] = toCoord(cb.getEndPoint().getXValue(), adjLookup, adjustValueList);
                    coords[k++] = toCoord(cb.getEndPoint().getYValue(), adjLookup, adjustValueList);
                    break;
            }
        }
        // The element size is multiplied by 12700 and converted to long. For example, a width of
        // 100 becomes 1,270,000.
        width = TypeCasts.toInt64((element.getWidth() * 12700.0), 14);
        height = TypeCasts.toInt64((element.getHeight() * 12700.0), 14);
        fillMode = element.getFill();
        stroke = element.getStroke();
        fill = element.getExtrusionOk();
    }

    /**
     * Resolves a numeric string or a guide name into a coordinate, using the given lookup and
     * formula list.
     */
    private static long toCoord(String cs, Dictionary<String, Integer> adjLookup, List<GuideFormula> adjustValueList) {

        return Geometry2DPPTXUnsupportedProps.resolveGuideValue(cs, adjLookup, adjustValueList);
    }

    /**
     * Maps path coordinates into the geometry box. With a nonzero size, scale = geometry size /
     * path size / 12700. Example: path width 21600 and geometryWidth 1,270,000 give about 0.00463,
     * so x = 21600 lands 100 beyond geometryX / 12700. With size 0 the scale is 1/12700. Every
     * value passes through evaluateValue before it is scaled.
     */
    public final GeometryPath toGeometryPath(Geometry2DPPTXUnsupportedProps props, double[] adjustValues, byte[] guidePhases, float geometryX,
                                             float geometryY, float geometryWidth, float geometryHeight) {
        // The path takes this object's fill mode and stroke flag.
        GeometryPath path = new GeometryPath(getFillMode(), isStroke());
        double x0 = 0;
        double y0 = 0;
        double widthScale = 1;
        double heightScale = 1;
        int i = 0;
        float lastX = 0;
        float lastY = 0;
        // Treats a zero or negative size as 1; the scale is computed from it only when the real
        // size is positive.
        long logicalWidth = width > 0 ? width : 1;
        long logicalHeight = height > 0 ? height : 1;
        widthScale = 1d / 12700;
        heightScale = 1d / 12700;
        x0 = (geometryX / 12700d);
        y0 = (geometryY / 12700d);
        // The first division mixes float and long, so the scale is computed in float precision
        // before it is widened.
        if (width > 0)
            widthScale = geometryWidth / logicalWidth / 12700f;

        if (height > 0)
            heightScale = geometryHeight / (float) logicalHeight / 12700f;

        for (byte b : commands)
            switch (b) {
                case 0: // end
                    path.closeFigure();
                    break;
                case 1: // mt
                    path.moveTo((float) (x0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * widthScale),
                            (float) (y0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * heightScale));
                    break;
                case 2: // lt
                    lastX = (float) (x0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * widthScale);
                    lastY = (float) (y0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * heightScale);
                    path.lineTo(lastX, lastY);
                    break;
                // Arc radii are scaled but not offset by x0 and y0, because they are sizes, not
                // positions. Both angles go through angleValue without scaling.
                case 3:
                    path.arcTo((float) (props.evaluateValue(adjustValues, guidePhases, coords[i++]) * widthScale),
                            (float) (props.evaluateValue(adjustValues, guidePhases, coords[i++]) * heightScale),
                            props.angleValue(adjustValues, guidePhases, coords[i++]), props.angleValue(adjustValues, guidePhases, coords[i++]));
                    break;
                // The first pair is the control point and the second is the end point; lastX and
                // lastY end at the end point.
                case 4: // qc
                    lastX = (float) (x0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * widthScale);
                    lastY = (float) (y0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * heightScale);
                    float x1 = (float) (x0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * widthScale);
                    float y1 = (float) (y0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * heightScale);
                    path.quadraticBezierTo(lastX, lastY, x1, y1);
                    lastX = x1;
                    lastY = y1;
                    break;
                case 5: // bc
                    lastX = (float) (x0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * widthScale);
                    lastY = (float) (y0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * heightScale);
                    float x2 = (float) (x0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * widthScale);
                    float y2 = (float) (y0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * heightScale);
                    float x3 = (float) (x0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * widthScale);
                    float y3 = (float) (y0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * heightScale);
                    path.cubicBezierTo(lastX, lastY, x2, y2, x3, y3);
                    lastX = x3;
                    lastY = y3;
                    break;
            }

        return path;
    }

    /**
     * Uses the same scaling as toGeometryPath but builds a CompositeShape segment by segment. It
     * tracks the current point itself, since addLine and addCubicBezier take an explicit start
     * point. Arcs are placed so that they begin at the current point, and quadratics are raised to
     * cubics.
     */
    public final CompositeShape toFigures(Geometry2DPPTXUnsupportedProps props, double[] adjustValues, byte[] guidePhases, float geometryX,
                                          float geometryY, float geometryWidth, float geometryHeight) {
        CompositeShape geomFigures = new CompositeShape();
        double x0 = 0;
        double y0 = 0;
        double widthScale = 1;
        double heightScale = 1;
        int i = 0;
        float lastX = 0;
        float lastY = 0;
        long logicalWidth = width > 0 ? width : 1;
        long logicalHeight = height > 0 ? height : 1;
        widthScale = 1d / 12700;
        heightScale = 1d / 12700;
        x0 = (geometryX / 12700d);
        y0 = (geometryY / 12700d);
        if (width > 0)
            widthScale = geometryWidth / logicalWidth / 12700f;

        if (height > 0)
            heightScale = geometryHeight / (float) logicalHeight / 12700f;

        for (byte b : commands)
            switch (b) {
                case 0: // end
                    geomFigures.closeFigure();
                    break;
                case 1: // mt
                    // A move only starts a figure and records the new current point; no segment is
                    // added until the next command.
                    geomFigures.beginFigure();
                    lastX = (float) (x0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * widthScale);
                    lastY = (float) (y0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * heightScale);
                    break;
                case 2: // lt
                    // A line runs from the current point to the new point, which then becomes the
                    // current point.
                    float x = (float) (x0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * widthScale);
                    float y = (float) (y0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * heightScale);
                    geomFigures.addLine(lastX, lastY, x, y);
                    lastX = x;
                    lastY = y;
                    break;
                case 3:
                    // These locals are the scaled radii; within this case they hide the width and
                    // height fields.
                    float width = (float) (props.evaluateValue(adjustValues, guidePhases, coords[i++]) * widthScale);
                    float height = (float) (props.evaluateValue(adjustValues, guidePhases, coords[i++]) * heightScale);
                    float startAngle = props.angleValue(adjustValues, guidePhases, coords[i++]);
                    float swingAngle = props.angleValue(adjustValues, guidePhases, coords[i++]);
                    // An arc whose two radii sum to less than 0.005 is dropped, and the current
                    // point is left unchanged.
                    if (com.aspose.slides.ms.System.SystemMath.abs(width) + com.aspose.slides.ms.System.SystemMath.abs(height) < 0.005)
                        break;

                    // Avoid zero radii.
                    if (height == (float) 0)
                        height = (float) 0.00001;

                    if (width == (float) 0)
                        width = (float) 0.00001;

                    double startAngleRadians = startAngle / (float) 180 * Math.PI;
                    // Each angle is remapped to atan2(sin × heightScale, cos × widthScale).
                    // Example: when widthScale is twice heightScale, a 45° start becomes atan2(1,
                    // 2), about 26.57°.
                    if ((widthScale / heightScale) < 0.9999 || (widthScale / heightScale) > 1.0001) {
                        // Correct the angles for non-uniform scaling.
                        double swingAngle2 = (startAngle + swingAngle) / (float) 180 * Math.PI;
                        double scaledCos = com.aspose.slides.ms.System.SystemMath.cos(startAngleRadians) * widthScale;
                        startAngleRadians = com.aspose.slides.ms.System.SystemMath.atan2(com.aspose.slides.ms.System.SystemMath.sin(startAngleRadians) * heightScale,
                                scaledCos);
                        startAngle = (float) (startAngleRadians * 180 / Math.PI);
                        double scaledCos2 = com.aspose.slides.ms.System.SystemMath.cos(swingAngle2) * widthScale;
                        float newSwingAngle = (float) (com.aspose.slides.ms.System.SystemMath.atan2(com.aspose.slides.ms.System.SystemMath.sin(swingAngle2) * heightScale,
                                scaledCos2) * 180 / Math.PI) - startAngle;
                        // atan2 can return a swing of the opposite sign, so 360 is added or
                        // subtracted to keep the original direction. Example: an original swing of
                        // -90 with a remapped 270 becomes -90.
                        if (swingAngle < 0 && newSwingAngle > 0)
                            swingAngle = newSwingAngle - 360;
                        else if (swingAngle > 0 && newSwingAngle <= 0)
                            swingAngle = newSwingAngle + 360;
                        else
                            swingAngle = newSwingAngle;
                    }

                    double cosStartAngle = com.aspose.slides.ms.System.SystemMath.cos(startAngleRadians);
                    double sinStartAngle = com.aspose.slides.ms.System.SystemMath.sin(startAngleRadians);
                    // k is the distance from the ellipse centre to its point at the start angle: 1
                    // / √(cos²/w² + sin²/h²). A circle of radius r gives k = r; with w = 2, h = 1
                    // and angle 0, k = 2.
                    double k = com.aspose.slides.ms.System.SystemMath.sqrt(1d / (cosStartAngle * cosStartAngle / width / width + sinStartAngle * sinStartAngle / height / height));

                    // The centre is the current point minus k × (cos, sin), and subtracting the
                    // radii gives the top-left of the bounding box. Example: current point (10,
                    // 5), circle radius 2, start 0° gives centre (8, 5), box origin (6, 3) and
                    // size 4 × 4.
                    float pathStartX = (float) (lastX - k * cosStartAngle) - width;
                    float pathStartY = (float) (lastY - k * sinStartAngle) - height;
                    geomFigures.addArc(pathStartX, pathStartY, width * 2, height * 2, startAngle, swingAngle);
                    // With fewer than two segments the current point is reset to (0, 0). Otherwise
                    // the point at index getSegmentCount() - 1 of getPoints() becomes the current
                    // point.
                    int pathCount = geomFigures.getSegmentCount();
                    if (pathCount < 2) {
                        lastX = lastY = 0;
                        break;
                    }

                    PointD[] points = geomFigures.getPoints();
                    PointD point = points[pathCount - 1];
                    lastX = point.getX();
                    lastY = point.getY();

                    break;
                case 4: // qc
                    // The cubic's controls lie two-thirds of the way from each end toward the
                    // quadratic control. Example: start (0, 0), control (3, 3) and end (6, 0) give
                    // controls (2, 2) and (4, 2).
                    float controlX = (float) (x0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * widthScale);
                    float controlY = (float) (y0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * heightScale);
                    float x1 = (float) (x0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * widthScale);
                    float y1 = (float) (y0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * heightScale);
                    // Quadratic curve expressed as a cubic one.
                    geomFigures.addCubicBezier(lastX, lastY, lastX + ((controlX - lastX) * 2f / 3), lastY + ((controlY - lastY) * 2f / 3),
                            x1 + ((controlX - x1) * 2f / 3), y1 + ((controlY - y1) * 2f / 3), x1, y1);
                    lastX = x1;
                    lastY = y1;
                    break;
                // The cubic starts at the current point; the first two pairs are controls and the
                // third is the new current point.
                case 5: // bc
                    float controlX1 = (float) (x0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * widthScale);
                    float controlY1 = (float) (y0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * heightScale);
                    float x2 = (float) (x0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * widthScale);
                    float y2 = (float) (y0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * heightScale);
                    float x3 = (float) (x0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * widthScale);
                    float y3 = (float) (y0 + props.evaluateValue(adjustValues, guidePhases, coords[i++]) * heightScale);
                    geomFigures.addCubicBezier(lastX, lastY, controlX1, controlY1, x2, y2, x3, y3);
                    lastX = x3;
                    lastY = y3;
                    break;
            }

        return geomFigures;
    }

    /**
     * Rewrites each coordinate in place through a calculator built from the current width and
     * height, then sets both to 0. Point values use evaluateFirstGuide for the first value of each
     * pair and evaluateSecondGuide for the second. Arcs evaluate only their two radii. After this
     * call, toGeometryPath scales by 1/12700, and a second call would build its calculator with
     * zero size.
     */
    public final void adjustValues(List<GuideFormula> adjValueList, byte[] guidePhases)
    {
        int index = 0;
        GeometryGuideCalculator calc = new GeometryGuideCalculator(width, height);
        for (byte b : commands)
        {
            switch (b)
            {
                case 0:
                    break;
                case 1:
                case 2:
                    // Move and line share this case because both consume one pair.
                    coords[index] = calc.evaluateFirstGuide(adjValueList, coords[index], guidePhases);
                    index++;
                    coords[index] = calc.evaluateSecondGuide(adjValueList, coords[index], guidePhases);
                    index++;
                    break;
                case 3:
                    coords[index] = calc.firstGuideValue(adjValueList, coords[index], guidePhases);
                    index++;
                    coords[index] = calc.secondGuideValue(adjValueList, coords[index], guidePhases);
                    // Advancing by 3 skips past the second radius and both angles, so the angles
                    // are left unchanged.
                    index += 3;
                    break;
                case 4:
                    coords[index] = calc.evaluateFirstGuide(adjValueList, coords[index], guidePhases);
                    index++;
                    coords[index] = calc.evaluateSecondGuide(adjValueList, coords[index], guidePhases);
                    index++;
                    coords[index] = calc.evaluateFirstGuide(adjValueList, coords[index], guidePhases);
                    index++;
                    coords[index] = calc.evaluateSecondGuide(adjValueList, coords[index], guidePhases);
                    index++;
                    break;
                case 5:
                    coords[index] = calc.evaluateFirstGuide(adjValueList, coords[index], guidePhases);
                    index++;
                    coords[index] = calc.evaluateSecondGuide(adjValueList, coords[index], guidePhases);
                    index++;
                    coords[index] = calc.evaluateFirstGuide(adjValueList, coords[index], guidePhases);
                    index++;
                    coords[index] = calc.evaluateSecondGuide(adjValueList, coords[index], guidePhases);
                    index++;
                    coords[index] = calc.evaluateFirstGuide(adjValueList, coords[index], guidePhases);
                    index++;
                    coords[index] = calc.evaluateSecondGuide(adjValueList, coords[index], guidePhases);
                    index++;
                    break;
            }
        }
        width = height = 0;
    }

    /**
     * Parses the letter-coded path in two passes. The first finds arc letters and the F, N and Z
     * markers; once all three markers have been seen, scanning stops, and later commands are
     * ignored. Guides are evaluated through parent only when an arc letter is present. The second
     * pass appends commands and resolved coordinates to lists while tracking the current point as
     * doubles for arc placement.
     */
    public GeometryPath2(String path, long width, long height, ShapeRecord parent, Dictionary<String, Integer> adjLookup, List<GuideFormula> adjustValueList,
                         Dictionary<String, Double> formulaLookup) {
        // Each match is a letter from the set followed by at least one character outside it. A
        // letter at the very end of the string, or one directly followed by another listed letter,
        // is not matched on its own.
        com.aspose.slides.internal.regex.MatchCollection commandMatches = com.aspose.slides.internal.regex.RegexSupport.match(path, "[ABCFLMNQSTUVWXYZ][^ABCFLMNQSTUVWXYZ]+");
        char[] sep = new char[] { (char) 32, (char) 44 };
        char[] command = new char[commandMatches.getCount()];
        CoordinateTable values = new CoordinateTable(new String[commandMatches.getCount()][]);
        int hasArc = 0;
        int hasNoFill = 0;
        int hasFill = 0;
        // Integer.MIN_VALUE means no stop was found, so every command is processed.
        int stopIndex = Integer.MIN_VALUE;
        int hasClose = 0;
        for (int i = 0; i < commandMatches.getCount(); i++) {
            // The check runs at the top of the iteration, so the stop falls on the command after
            // the last of F, N and Z. Example: M, F, N, Z, L gives stopIndex 4, and L is dropped.
            if ((hasFill != 0) && (hasNoFill != 0) && (hasClose != 0) && stopIndex == Integer.MIN_VALUE) {
                stopIndex = i;
                break;
            }

            command[i] = commandMatches.getMatch(i).getValue().charAt(0);
            values.setRow(i, com.aspose.slides.ms.System.StringHelper.split(
                    com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.substring(commandMatches.getMatch(i).getValue(), 1)), sep));
            switch (command[i]) {
                case 'V':
                case 'W':
                case 'A':
                case 'B':
                    hasArc = 1;
                    break;
                case 'N':
                    hasNoFill = 1;
                    break;
                case 'F':
                    hasFill = 1;
                    break;
                case 'Z':
                    hasClose = 1;
                    break;
            }
        }

        List<Long> coords = new List<>();
        List<Byte> commands = new List<>();

        double startX = 0;
        double startY = 0;
        double x = 0;
        double y = 0;
        int arcCount = 0;
        int arcCount2 = 0;

        // Both tables are indexed by the running arc count, cycling every four arcs, and are used
        // by the X and Y letters.
        long[] arcStartAngles = new long[] { 16200000, 16200000, (long) 5400000, (long) 5400000 };
        long[] arcSwingAngles = new long[] { 0, 10800000, 10800000, 0 };
        // The arrays are sized by parent's formula count and stay all zeros unless an arc letter
        // was found.
        double[] adjustValues = new double[parent.getFormulas().length];
        byte[] guidePhases = new byte[parent.getFormulas().length];
        if (hasArc != 0) {
            // Single-element holders let evaluateGuides replace the arrays; the results are read
            // back right after the call.
            byte[][] phaseHolder = new byte[][] { guidePhases };
            double[][] valueHolder = new double[][] { adjustValues };
            parent.evaluateGuides(width, height, phaseHolder, valueHolder);
            guidePhases = phaseHolder[0];
            adjustValues = valueHolder[0];
        }

        Geometry2DPPTXUnsupportedProps props = parent.getProps();
        for (int i = 0; i < commandMatches.getCount(); i++) {
            command[i] = commandMatches.getMatch(i).getValue().charAt(0);
            values.setRow(i, com.aspose.slides.ms.System.StringHelper.split(
                    com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.substring(commandMatches.getMatch(i).getValue(), 1)), sep));
            if (i == stopIndex)
                break;

            switch (command[i]) {
                // One move is added, then a line for each further pair. Example: "M0 0 10 10"
                // gives commands {1, 2} and four coordinates.
                case 'M':
                    commands.addItem((byte) 1);
                    for (int j = 0; j < values.getRow(i).length; j++) {
                        // An operand whose first character is not a digit, including one starting
                        // with '-', is treated as a reference. For M, such an operand is looked up
                        // in formulaLookup and parsed as a number if it is absent.
                        char c = values.getChar(i, j, 0);
                        boolean adj = !(c >= '0' && c <= '9');
                        if (j > 1 && j % 2 == 0)
                            commands.addItem((byte) 2);

                        // The stored coordinate is the resolved guide value of the raw text, while
                        // x and y keep the numeric value used later to place arcs.
                        coords.addItem(Geometry2DPPTXUnsupportedProps.resolveGuideValue(values.getValue(i, j), adjLookup, adjustValueList));
                        String tempS = values.getValue(i, j);
                        if (j % 2 == 0)
                            x = (adj ? formulaLookup.containsKey(tempS) ? formulaLookup.get_Item(tempS) : com.aspose.slides.ms.System.ByteBoxing.parseDouble(tempS)
                                    : com.aspose.slides.ms.System.ByteBoxing.parseDouble(tempS));
                        else
                            y = (adj ? formulaLookup.containsKey(tempS) ? formulaLookup.get_Item(tempS) : com.aspose.slides.ms.System.ByteBoxing.parseDouble(tempS)
                                    : com.aspose.slides.ms.System.ByteBoxing.parseDouble(tempS));
                    }
                    break;
                case 'L':
                    for (int j = 0; j < values.getRow(i).length; j++) {
                        char c = values.getChar(i, j, 0);
                        boolean adj = !(c >= '0' && c <= '9');
                        if (j % 2 == 0)
                            commands.addItem((byte) 2);

                        coords.addItem(Geometry2DPPTXUnsupportedProps.resolveGuideValue(values.getValue(i, j), adjLookup, adjustValueList));
                        // For L, a non-digit operand is read from formulaLookup with no parsing
                        // fallback.
                        if (j % 2 == 0)
                            x = (adj ? (double) formulaLookup.get_Item(values.getValue(i, j))
                                    : com.aspose.slides.ms.System.ByteBoxing.parseDouble(values.getValue(i, j)));
                        else
                            y = (adj ? (double) formulaLookup.get_Item(values.getValue(i, j))
                                    : com.aspose.slides.ms.System.ByteBoxing.parseDouble(values.getValue(i, j)));
                    }
                    break;
                case 'V':
                case 'W':
                case 'A':
                case 'B': {
                    // The lists and the current point are wrapped in single-element arrays so
                    // appendArc can update them. V and W set the flip flag; A and B do not.
                    List<Byte> commandsF = commands;
                    List<Long> coordsF = coords;
                    double[] xF = new double[] { x };
                    double[] yF = new double[] { y };
                    appendArc(new List[] { commandsF }, new List[] { coordsF }, xF, yF, values, formulaLookup, i, width, height, ((command[i] == 'V') || (command[i] == 'W')), guidePhases,
                            adjustValues, props);
                    commands = commandsF;
                    coords = coordsF;
                    x = xF[0];
                    y = yF[0];
                    break;
                }
                // One cubic command per six operands, all resolved as guide values; the current x
                // and y are not changed here.
                case 'C':
                    for (int j = 0; j < values.getRow(i).length; j++) {
                        if (j % 6 == 0)
                            commands.addItem((byte) 5);

                        coords.addItem(Geometry2DPPTXUnsupportedProps.resolveGuideValue(values.getValue(i, j), adjLookup, adjustValueList));
                    }
                    break;
                case 'Q':
                    for (int j = 0; j < values.getRow(i).length; j++) {
                        if (j % 4 == 0)
                            commands.addItem((byte) 4);

                        coords.addItem(Geometry2DPPTXUnsupportedProps.resolveGuideValue(values.getValue(i, j), adjLookup, adjustValueList));
                    }
                    break;
                // One arc command per six operands. The first two values of each group are
                // skipped, so six values give command 3 with four coordinates (values 2 to 5).
                case 'T':
                    for (int j = 0; j < values.getRow(i).length; j++) {
                        if (j % 6 == 0) {
                            commands.addItem((byte) 3);
                            j += 2;
                        }

                        coords.addItem(Geometry2DPPTXUnsupportedProps.resolveGuideValue(values.getValue(i, j), adjLookup, adjustValueList));
                    }
                    break;
                case 'U':
                    for (int j = 0; j < values.getRow(i).length; j++) {
                        if (j % 6 == 0) {
                            commands.addItem((byte) 3);
                            j += 2;
                        }

                        coords.addItem(Geometry2DPPTXUnsupportedProps.resolveGuideValue(values.getValue(i, j), adjLookup, adjustValueList));
                    }
                    break;
                // F, S and Z set flags or add a close; they add no coordinates.
                case 'F':
                    fillMode = 0;
                    break;
                case 'S':
                    stroke = false;
                    break;
                case 'Z':
                    commands.addItem((byte) 0);
                    break;
                // For each pair, an arc is added with radii |x − x2| and |y − y2| measured from
                // the current point. The start angle comes from arcStartAngles by arc count, and
                // the swing is -5400000 on odd counts and 5400000 on even ones. Example: the fifth
                // arc uses table entry 0. The current point is not moved.
                case 'X':
                    for (int j = 0; j < values.getRow(i).length; j++) {
                        char c = values.getChar(i, j, 0);
                        boolean adj = !(c >= '0' && c <= '9');
                        if (j % 2 == 0) {
                            double x2 = (adj ? (double) formulaLookup.get_Item(values.getValue(i, j))
                                    : com.aspose.slides.ms.System.ByteBoxing.parseDouble(values.getValue(i, j)));
                            commands.addItem((byte) 3);
                            arcCount++;
                            coords.addItem(TypeCasts.toInt64(com.aspose.slides.ms.System.SystemMath.abs(x - x2), 14));
                        } else {
                            double y2 = (adj ? (double) formulaLookup.get_Item(values.getValue(i, j))
                                    : com.aspose.slides.ms.System.ByteBoxing.parseDouble(values.getValue(i, j)));
                            coords.addItem(TypeCasts.toInt64(com.aspose.slides.ms.System.SystemMath.abs(y - y2), 14));
                            coords.addItem(arcCount <= 4 ? arcStartAngles[arcCount - 1] : arcStartAngles[(arcCount - 1) % 4]);
                            coords.addItem(arcCount % 2 == 0 ? (long) (5400000) : (long) -(5400000));
                        }
                    }
                    break;
                // Same as X, but the third value comes from arcSwingAngles and the swing signs are
                // reversed: odd counts give 5400000. arcCount is shared with X, so mixing the two
                // letters continues one sequence.
                case 'Y':
                    for (int j = 0; j < values.getRow(i).length; j++) {
                        char c = values.getChar(i, j, 0);
                        boolean adj = !(c >= '0' && c <= '9');
                        if (j % 2 == 0) {
                            double x2 = (adj ? (double) formulaLookup.get_Item(values.getValue(i, j))
                                    : com.aspose.slides.ms.System.ByteBoxing.parseDouble(values.getValue(i, j)));
                            commands.addItem((byte) 3);
                            arcCount++;
                            coords.addItem(TypeCasts.toInt64(com.aspose.slides.ms.System.SystemMath.abs(x - x2), 14));
                            boolean flipX = x2 < x ? true : false;
                        } else {
                            double y2 = (adj ? (double) formulaLookup.get_Item(values.getValue(i, j))
                                    : com.aspose.slides.ms.System.ByteBoxing.parseDouble(values.getValue(i, j)));
                            coords.addItem(TypeCasts.toInt64(com.aspose.slides.ms.System.SystemMath.abs(y - y2), 14));
                            coords.addItem(arcCount <= 4 ? arcSwingAngles[arcCount - 1] : arcSwingAngles[(arcCount - 1) % 4]);
                            coords.addItem(arcCount % 2 == 0 ? (long) -(5400000) : (long) (5400000));
                        }
                    }
                    break;
            }
        }

        // A zero width or height is replaced by 21600 when stored.
        this.coords = com.aspose.slides.internal.markup.ExceptionLogger.toLongArray(coords);
        this.commands = com.aspose.slides.internal.markup.ExceptionLogger.toByteArray(commands);
        this.width = width != 0 ? width : 21600;
        this.height = height != 0 ? height : 21600L;
    }

    /**
     * Operands 0–3 are two box corners, 4–5 the start point and 6–7 the end point. Radii are half
     * the box size, and angles come from computeArcAngle. CompositeShape.addArc produces the
     * curve, which is appended as cubic commands before the current point moves to its end.
     */
    private void appendArc(List<Byte>[] commands, List<Long>[] coords, double[] x, double[] y, CoordinateTable values, Dictionary<String, Double> formulaLookup, int i, float sw,
                        float sh, boolean flip, byte[] guidePhases, double[] adjustValues, Geometry2DPPTXUnsupportedProps props) {
        // Converts an arc command into cubic Bezier segments appended to the lists.
        int j = 0;
        // Fixed at eight, so a row with more than eight operands throws
        // ArrayIndexOutOfBoundsException.
        long[] arcCommands = new long[8];
        for (int k = 0; k < values.getRow(i).length; k++) {
            char c = values.getChar(i, k, 0);
            boolean adj = !(c >= '0' && c <= '9');
            // References are looked up with their question mark removed, then rounded to a long;
            // literals are parsed directly.
            if (adj)
                arcCommands[j++] = TypeCasts.toInt64(com.aspose.slides.ms.System.SystemMath.round(lookupValue(formulaLookup, values.getValue(i, k))), 14);
            else
                arcCommands[j++] = com.aspose.slides.ms.System.ByteBoxing.toInt64(values.getValue(i, k));
        }

        // Integer division truncates. For example, a box from 0 to 5 gives a radius of 2.
        long wr = (arcCommands[2] - arcCommands[0]) / 2;
        long hr = (arcCommands[3] - arcCommands[1]) / 2;

        // Both radii are zero: no arc.
        if ((com.aspose.slides.ms.System.SystemMath.abs(wr) + com.aspose.slides.ms.System.SystemMath.abs(hr)) < 0.005) {
            return;
        }

        // Applies only when the last command is a move, the arc is a V or W, and the box starts at
        // a negative coordinate. The move is then shifted by subtracting the box origin and
        // rewritten. Example: a move at (100, 50) with box origin (−10, 0) becomes (110, 50).
        if (commands[0].get_Item(commands[0].size() - 1) == 1 && (flip) && ((arcCommands[0]) < 0 || (arcCommands[1] < 0))) {
            x[0] = com.aspose.slides.ms.System.SystemMath.round(x[0] - (arcCommands[0]));
            y[0] = com.aspose.slides.ms.System.SystemMath.round(y[0] - (arcCommands[1]));
            coords[0].set_Item(coords[0].size() - 2, TypeCasts.toInt64(x[0], 14));
            coords[0].set_Item(coords[0].size() - 1, TypeCasts.toInt64(y[0], 14));
        }

        // The start angle comes from the start point. For A and B, 0 becomes 360, so the sweep to
        // the end angle is computed from a full turn.
        int startAngle = computeArcAngle((arcCommands[0]), (arcCommands[1]), (arcCommands[2]), (arcCommands[3]), (arcCommands[4]), (arcCommands[5]));
        if (!flip && startAngle == 0) {
            startAngle = 360;
        }

        int swAngle = computeArcAngle((arcCommands[0]), (arcCommands[1]), (arcCommands[2]), (arcCommands[3]), (arcCommands[6]), (arcCommands[7]));
        if (flip && swAngle == 0) {
            swAngle = 360;
        }

        // For V and W, a negative sweep gets 360 added. Example: start 270, end 90 gives −180 +
        // 360 = 180.
        swAngle = swAngle - startAngle;
        if (flip && swAngle < 0) {
            swAngle = swAngle + 360;
        }

        float widthRadius = props.evaluateValue(adjustValues, guidePhases, wr);
        float heightRadius = props.evaluateValue(adjustValues, guidePhases, hr);
        float startAngleR = props.evaluateValue(adjustValues, guidePhases, startAngle);
        float swAngleR = props.evaluateValue(adjustValues, guidePhases, swAngle);
        double cosStartAngle = com.aspose.slides.ms.System.SystemMath.cos(startAngleR * Math.PI / 180.0);
        double sinStartAngle = com.aspose.slides.ms.System.SystemMath.sin(startAngleR * Math.PI / 180.0);
        // k is the centre-to-start distance on the ellipse, computed the same way as in toFigures.
        double k = com.aspose.slides.ms.System.SystemMath.sqrt(1d / (cosStartAngle * cosStartAngle / widthRadius / widthRadius + sinStartAngle * sinStartAngle / heightRadius / heightRadius));

        // The current point minus k × (cos, sin) is the centre; subtracting the radii gives the
        // box origin for addArc.
        float xStart = (float) (x[0] - k * cosStartAngle - widthRadius);
        float yStart = (float) (y[0] - k * sinStartAngle - heightRadius);

        // No segments are added when the sweep evaluates to 0. Otherwise, after the first point,
        // every three points from getPoints become one cubic command with rounded coordinates.
        // Example: seven points give two cubics.
        if (swAngleR != 0) {
            CompositeShape shape = new CompositeShape();
            shape.addArc(xStart, yStart, widthRadius * 2, heightRadius * 2, startAngleR, swAngleR);
            PointD[] points = shape.getPoints();
            int c = (points.length - 1) / 3;
            for (int k2 = 0; k2 < c * 3; k2 += 3) {
                commands[0].addItem((byte) 5);
                coords[0].addItem(TypeCasts.toInt64(com.aspose.slides.ms.System.SystemMath.round(points[1 + k2].getX()), 14));
                coords[0].addItem(TypeCasts.toInt64(com.aspose.slides.ms.System.SystemMath.round(points[1 + k2].getY()), 14));
                coords[0].addItem(TypeCasts.toInt64(com.aspose.slides.ms.System.SystemMath.round(points[2 + k2].getX()), 14));
                coords[0].addItem(TypeCasts.toInt64(com.aspose.slides.ms.System.SystemMath.round(points[2 + k2].getY()), 14));
                coords[0].addItem(TypeCasts.toInt64(com.aspose.slides.ms.System.SystemMath.round(points[3 + k2].getX()), 14));
                coords[0].addItem(TypeCasts.toInt64(com.aspose.slides.ms.System.SystemMath.round(points[3 + k2].getY()), 14));
            }

            // The current point becomes the end point of the last cubic, so a following arc
            // continues from there.
            x[0] = coords[0].get_Item(coords[0].size() - 2);
            y[0] = coords[0].get_Item(coords[0].size() - 1);
        }
    }

    /**
     * Strips a question mark from the name before looking it up in formulaLookup.
     */
    private static double lookupValue(Dictionary<String, Double> formulaLookup, String t) {
        return (double) formulaLookup.get_Item(OdpGuideEvaluator.stripQuestionMark(t));
    }

    /**
     * Builds new arrays with the existing commands followed by the given ones, and the existing
     * coordinates followed by the given data. A null argument adds nothing on its side, so the
     * caller must keep the two additions in step.
     */
    final void appendData(byte[] commands, long[] data) {
        List<Byte> byteValues = new List<Byte>(com.aspose.slides.ms.System.SystemArray2.asGenericList(com.aspose.slides.ms.System.SystemArray2.wrap(this.commands)));
        List<Long> longValues = new List<Long>(com.aspose.slides.ms.System.SystemArray2.asGenericList(com.aspose.slides.ms.System.SystemArray2.wrap(this.coords)));
        if (commands != null)
            byteValues.addRange(com.aspose.slides.ms.System.SystemArray2.asGenericList(com.aspose.slides.ms.System.SystemArray2.wrap(commands)));

        if (data != null)
            longValues.addRange(com.aspose.slides.ms.System.SystemArray2.asGenericList(com.aspose.slides.ms.System.SystemArray2.wrap(data)));

        this.commands = com.aspose.slides.internal.markup.ExceptionLogger.toByteArray(byteValues);
        this.coords = com.aspose.slides.internal.markup.ExceptionLogger.toLongArray(longValues);
    }

    /**
     * Classifies the point into a quadrant around the box centre, then measures the angle from the
     * distances to that centre, adjusted so that results grow clockwise in a y-down space. Example
     * with box (0, 0)–(10, 10) and centre (5, 5): (10, 10) gives 45, (0, 10) gives 135, (0, 0)
     * gives 225 and (10, 0) gives 315.
     */
    final int computeArcAngle(long arcStartX, long arcStartY, long arcEndX, long arcEndY, long currentX, long currentY) {
        // The offset for each quadrant; after abs(), 45 + (−180) becomes 135, for example.
        int[] angleTable = { (0), (-180), (180), (-360) };
        // The centre is the rounded midpoint of the two corners.
        int centerX2 = TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round((double) (arcEndX + arcStartX) / 2), 14);
        int centerY2 = TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round((double) (arcEndY + arcStartY) / 2), 14);
        int index = 0;
        // The boundaries are split so that points on an axis fall into exactly one quadrant. A
        // point exactly at the centre matches none of them; with non-negative coordinates its
        // distance x2 is then zero, and 0 is returned.
        if (currentX > centerX2 && currentY >= centerY2) {
            index = 1;
        } else if (currentX <= centerX2 && currentY > centerY2) {
            index = 2;
        } else if (currentX < centerX2 && currentY <= centerY2) {
            index = 3;
        } else if (currentX >= centerX2 && currentY < centerY2) {
            index = 4;
        }

        // Distances from the centre.
        long x = com.aspose.slides.ms.System.SystemMath.abs(currentX);
        float y = com.aspose.slides.ms.System.SystemMath.abs(com.aspose.slides.ms.System.SystemMath.abs(currentY) - centerY2);
        float x2 = com.aspose.slides.ms.System.SystemMath.abs(x - (centerX2));

        // Points lying on an axis return 0, 90, 180 or 270 directly, without calling atan.
        if (index == 1 && y == 0) {
            return 0;
        } else if (index == 2 && x2 == 0) {
            return 90;
        } else if (index == 3 && y == 0) {
            return 180;
        } else if (index == 4 && x2 == 0) {
            return 270;
        }

        // Avoid division by zero.
        if (x2 == (float) 0) {
            return 0;
        }

        return TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.abs(com.aspose.slides.ms.System.SystemMath.round((com.aspose.slides.ms.System.SystemMath.atan(y / x2)) * 180 / Math.PI
                + (angleTable[index - 1]))), 14);
    }
}
