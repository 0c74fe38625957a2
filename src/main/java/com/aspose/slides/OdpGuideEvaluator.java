package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;

class OdpGuideEvaluator
{
    /**
     * Box x1 y1 x2 y2 built in the constructor; its width and height feed the named constants and
     * the view box scaling in resolveGuides.
     */
    private final com.aspose.slides.BoundingRect bounds;
    
    /**
     * Equation names in source order; empty when the formula text is empty or holds no "f", in
     * which case resolveGuides processes no equation.
     */
    private final String[] guideNames;
    /**
     * Raw equation text by name, exactly as read, before any bracket, constant or reference
     * rewriting.
     */
    private final com.aspose.slides.Collections.Generic.Dictionary<String, String> guideFormulas = new com.aspose.slides.Collections.Generic.Dictionary<String, String>();
    /**
     * Per guide, the text after constant substitution and splitting, and in prefix form at the end
     * of resolveGuides; it also holds the temporary fN guides. expandFormula points this field at
     * a new copy on each call, which is why it is not final.
     */
    private com.aspose.slides.Collections.Generic.Dictionary<String, String> expandedFormulas = new com.aspose.slides.Collections.Generic.Dictionary<String, String>();
    
    /**
     * Evaluated number of every guide; the second GuideValue2 argument is the equation name for
     * equations and null for handle and temporary guides, which is what getGuideValues filters on.
     */
    private final com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.GuideValue2> guideValues = new com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.GuideValue2>();
    
    /**
     * Maps each equation name to itself; temporaries never get an entry, so a lookup here tells an
     * equation from a temporary.
     */
    private final com.aspose.slides.Collections.Generic.Dictionary<String, String> guideRefs = new com.aspose.slides.Collections.Generic.Dictionary<String, String>();
    /**
     * Handle guides m0, m1, ... with the handle value, as text at first and in prefix form such as
     * "val 5400" afterwards.
     */
    private final com.aspose.slides.Collections.Generic.Dictionary<String, String> resolvedFormulas = new com.aspose.slides.Collections.Generic.Dictionary<String, String>();
    /**
     * Guide name to the text that refers to it inside the source formulas: "?name" for equations
     * and "$i" for handle i.
     */
    private final com.aspose.slides.Collections.Generic.Dictionary<String, String> placeholders = new com.aspose.slides.Collections.Generic.Dictionary<String, String>();
    /**
     * Evaluation order: starts with each equation name followed by its temporaries as
     * expandFormula creates them, and is then reordered by sortGuideOrder so a guide follows the
     * guides it reads.
     */
    private final com.aspose.slides.Collections.Generic.List<String> orderedGuides = new com.aspose.slides.Collections.Generic.List<String>();
    /**
     * Signed guide numbers: handle guides 1, 2, ...; built-in names -1 to -11; ordered guides from
     * -12 downward.
     */
    private final com.aspose.slides.Collections.Generic.Dictionary<String, Integer> guideIndices = new com.aspose.slides.Collections.Generic.Dictionary<String, Integer>();

    /**
     * Formula text from the parser; only tested for being non-empty and containing "f".
     */
    private final String shapeType;

    /**
     * Copy of the view rectangle, read again when the view box is scaled in resolveGuides.
     */
    private final com.aspose.slides.internal.drawing2.FloatRectangle viewContext = new com.aspose.slides.internal.drawing2.FloatRectangle();

    /**
     * Four path coordinates as text, starting as "0 0 w h" and replaced by scaled integers when
     * every view box part can be mapped.
     */
    private String[] pathCoordinates;

    /**
     * Next number for a temporary "fN" guide; reset to the equation count at the start of the
     * splitting, so with 3 equations the first temporary is f3.
     */
    private int tempCounter;
    
    private static final com.aspose.slides.AdjustValues defaultAngles = new com.aspose.slides.AdjustValues("-5 0 1");
    private static final com.aspose.slides.AdjustValues emptyValue = new com.aspose.slides.AdjustValues("");
    
    private static final com.aspose.slides.AdjustValues defaultRange = new com.aspose.slides.AdjustValues("-5 0 1");
    private static final PathString emptyPath = new PathString("");
    private static final ParsedTriple defaultSize = new ParsedTriple("3.5cm -3.5cm 25cm");

    /**
     * Built-in guide names that receive indices -1 to -11 in this order, which is why ordered
     * guides start at -12.
     */
    static final String[] builtinGuideNames = new String[] { "c", "w", "h", "ss", "ls", "hc", "vc", "l", "t", "r", "b" };
    
    /**
     * The position of each name is the opcode switched on in evaluateFormula and also indexes
     * operatorArity, so both depend on this order.
     */
    private static final com.aspose.slides.internal.markup.NameIndexTable operatorNames;
    static
    {
        operatorNames = new com.aspose.slides.internal.markup.NameIndexTable(
            new String[] {
                "*/",
                "+-",
                "+/",
                "?:",
                "abs",
                "at2",
                "cat2",
                "cos",
                "max",
                "min",
                "mod",
                "pin",
                "sat2",
                "sin",
                "sqrt",
                "tan",
                "val"
            });
    }
    
    // Number of arguments taken by each entry of operatorNames.
    private static final int[] operatorArity = { 3, 3, 3, 3, 1, 2, 3, 2, 2, 2, 3, 3, 3, 2, 1, 2, 1 };
    
    /**
     * The position of each entry is the case number in normalizeFormula's switch; the bracketed
     * forms are those produced by convertFunctionBrackets.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable functionNames;    
    static
    {
        functionNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "*", 
            "/", 
            "+", 
            "-", 
            "abs[", 
            "sqrt[", 
            "sin[", 
            "cos[", 
            "tan[", 
            "atan[", 
            "min[", 
            "max[", 
            "atan2[", 
            "if[");
    }
    
    /**
     * Stores every equation under its name and builds bounds from the four integers of the text
     * areas, either stretched to the view's aspect ratio or completed from the glue points; guides
     * are resolved later by resolveGuides.
     */
    public OdpGuideEvaluator(com.aspose.slides.internal.odf.EnhancedGeometryParser parser,
            com.aspose.slides.internal.drawing2.FloatRectangle viewRect, boolean applyAspect)
    {
        // The equations are read when draw:enhanced-path refers to one ("?f2"); its commands are upper case.
        shapeType = parser.getFormulaText();
        viewRect.copyTo(viewContext);
        
        // Without an "f" in the formula text the equations are not read at all and guideNames
        // stays empty.
        if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(shapeType)
                && com.aspose.slides.ms.System.StringHelper.contains(shapeType, "f"))
            guideNames = new String[parser.getEquations().length];
        else
            guideNames = new String[0];

        for (int i = 0; i < guideNames.length; i++)
        {
            com.aspose.slides.internal.odf.DrawEquation equation = parser.getEquations()[i];

            guideFormulas.addItem(equation.getName(), equation.getFormula());
            guideNames[i] = equation.getName();
        }

        int i = 0;
        int spare1 = 0;
        int spare2 = 0;
        int spare3 = 0;

        int[] leftBox = { 0 };
        int[] topBox = { 0 };
        int[] rightBox = { 0 };
        int[] bottomBox = { 0 };
        // The four integers come back through one-element arrays, in the order of the arguments.
        com.aspose.slides.OdpHelpers.parseFourInts(parser.getTextAreas(), leftBox, topBox, rightBox, bottomBox);

        int x1 = leftBox[0];
        int y1 = topBox[0];
        int x2 = rightBox[0];
        int y2 = bottomBox[0];

        // Stretching needs a view with positive width and height; this also keeps the divisions
        // below away from zero.
        if (applyAspect && (viewRect.getWidth() > 0 && viewRect.getHeight() > 0))
        {
            int dx = com.aspose.slides.ms.System.SystemMath.abs(x2 - x1);
            int dy = com.aspose.slides.ms.System.SystemMath.abs(y2 - y1);
            
            // A square 21600 area is stretched to the aspect ratio of the view.
            if (dx == 21600 && dy == dx)
            {

                // The longer side of the view receives the stretched extent: a 200 by 100 view
                // turns a 21600 square into 43200 by 21600 by moving x2, while a taller view moves
                // y2 instead.
                if (viewRect.getWidth() > viewRect.getHeight())
                {
                    x2 = x1 + com.aspose.slides.internal.xmlnames.TypeCasts
                            .toInt32(com.aspose.slides.ms.System.SystemMath.round((dy * viewRect.getWidth()) / viewRect.getHeight()), 14);
                }
                else
                {
                    y2 = y1 + com.aspose.slides.internal.xmlnames.TypeCasts
                            .toInt32(com.aspose.slides.ms.System.SystemMath.round((dx * viewRect.getHeight()) / viewRect.getWidth()), 14);
                }
            }
        }
        else if ((x2 == 0 && y2 == 0) && com.aspose.slides.OdpHelpers.hasText(parser.getGluePoints()))
        {
            // Reached without stretching when x2 and y2 are both 0 and the glue points have text;
            // the boxes are set to the current values before the glue points are parsed into them.
            rightBox[0] = x2;
            bottomBox[0] = y2;
						
            com.aspose.slides.OdpHelpers.parseTwoInts(parser.getGluePoints(), rightBox, bottomBox);

            x2 = rightBox[0];
            y2 = bottomBox[0];
        }

        bounds = new com.aspose.slides.BoundingRect(x1, y1, x2, y2);
        // The default coordinates name the built-in guides w and h; resolveGuides replaces them
        // only when the view box maps completely.
        pathCoordinates = new String[] { "0", "0", "w", "h" };
    }

    /**
     * Returns the live list, so the caller sees and can change the evaluator's own order.
     */
    public final com.aspose.slides.Collections.Generic.List<String> getOrderedGuides()
    {
        return orderedGuides;
    }
    /**
     * Handle guides m0, m1, ... with their prefix formulas.
     */
    public final com.aspose.slides.Collections.Generic.Dictionary<String, String> getResolvedFormulas()
    {
        return resolvedFormulas;
    }

    /**
     * Prefix formulas of equations and temporaries, one operator each, after resolveGuides.
     */
    public final com.aspose.slides.Collections.Generic.Dictionary<String, String> getExpandedFormulas()
    {
        return expandedFormulas;
    }

    public final com.aspose.slides.Collections.Generic.Dictionary<String, Integer> getGuideIndices()
    {
        return guideIndices;
    }
    
    public final com.aspose.slides.BoundingRect getBounds()
    {
        return bounds;
    }
    
    /**
     * Either the default "0 0 w h" or the view box scaled in resolveGuides.
     */
    public final String[] getPathCoordinates()
    {
        return pathCoordinates;
    }

    /**
     * Runs the whole pipeline once: constants, handles, splitting, reference rewriting, prefix
     * conversion, ordering, evaluation and view box mapping; each step reads what the previous one
     * left in the shared fields.
     */
    public final void resolveGuides(com.aspose.slides.internal.odf.EnhancedGeometryParser parser)
	{		
		// Tokens searched by expandFormula and normalizeFormula. Their order matters:
		// findFirstOperator lets the first precedence level found in this order win, so "(" is
		// split before functions, functions before "*" and "/", and those before "+" and "-".
		String[] operators = {"(", "sin[", "abs[", "sqrt[", "cos[", "tan[", "atan[", "min[",
			"max[", "atan2[", "if[", "*", "/", "+", "-"};
		// Function names for convertFunctionBrackets; "atan" comes before "tan" so that "atan(" is
		// already rewritten when "tan(" is searched, since "tan(" also occurs inside "atan(".
		String[] functions = {"abs", "sqrt", "sin", "cos", "atan2", "atan", "tan", "min", "max", "if"};

		double[] boundsValues = bounds.toArray();

        int[] handles = com.aspose.slides.OdpHelpers.parseIntList(parser.getHandleValues());
        double xStretch = parser.getStretchX();
        double yStretch = parser.getStretchY();
		
		// Width and height are absolute differences, so a box with x2 below x1 still gives a
		// positive size; logwidth is a hundredth of it, e.g. 21600 gives 216.
		double width = com.aspose.slides.ms.System.SystemMath.abs(boundsValues[2] - boundsValues[0]);
		double logWidth = width / 100;
		double height = com.aspose.slides.ms.System.SystemMath.abs(boundsValues[3] - boundsValues[1]);
		double logHeight = height / 100;
		double hasStroke = 1;
		double hasFill = 1;

		// Named constants of the source formulas with their values. substituteConstants replaces
		// them as plain text in this order, so logwidth and logheight must stay before width and
		// height or "logwidth" would turn into "log" followed by the width.
		List<KeyValuePair<String, Double>> values = new List<KeyValuePair<String, Double>>();

		values.addItem(new KeyValuePair<String, Double>("left", com.aspose.slides.ms.System.SystemMath
				.round(boundsValues[0], 0)));
		values.addItem(new KeyValuePair<String, Double>("top", com.aspose.slides.ms.System.SystemMath
				.round(boundsValues[1], 0)));
		values.addItem(new KeyValuePair<String, Double>("right", com.aspose.slides.ms.System.SystemMath
				.round(boundsValues[2], 0)));
		values.addItem(new KeyValuePair<String, Double>("bottom", com.aspose.slides.ms.System.SystemMath
				.round(boundsValues[3], 0)));
		values.addItem(new KeyValuePair<String, Double>("xstretch", com.aspose.slides.ms.System.SystemMath.round(
				xStretch, 0)));
		values.addItem(new KeyValuePair<String, Double>("ystretch", com.aspose.slides.ms.System.SystemMath.round(
				yStretch, 0)));
		values.addItem(new KeyValuePair<String, Double>("hasstroke", hasStroke));
		values.addItem(new KeyValuePair<String, Double>("hasfill", hasFill));
		values.addItem(new KeyValuePair<String, Double>("logwidth", com.aspose.slides.ms.System.SystemMath.round(
				logWidth, 0)));
		values.addItem(new KeyValuePair<String, Double>("logheight", com.aspose.slides.ms.System.SystemMath.round(
				logHeight, 0)));
		values.addItem(new KeyValuePair<String, Double>("width", com.aspose.slides.ms.System.SystemMath.round(width,
				0)));
		values.addItem(new KeyValuePair<String, Double>("height", com.aspose.slides.ms.System.SystemMath.round(height,
				0)));
		values.addItem(new KeyValuePair<String, Double>("pi", 3.0));

		// The splitting loop reads the raw equation text from this copy.
		com.aspose.slides.Collections.Generic.Dictionary<String, String> formulaCopy =
				new com.aspose.slides.Collections.Generic.Dictionary<String, String>(guideFormulas);

		// Handle values become guides "m0", "m1", ... referenced as "$0", "$1", ...
		for (int i = 0; i < handles.length; i++)
		{
			// The name comes from the current number of handle guides, so the first handle is m0;
			// its value is stored as invariant-culture text and "$i" is recorded as its source
			// spelling for the rewrite below.
			String placeholder = com.aspose.slides.ms.System.StringHelper.concat4("m",
					com.aspose.slides.ms.System.Int32Helper.toString(resolvedFormulas.size()));
			resolvedFormulas.addItem(placeholder, com.aspose.slides.ms.System.Int32Helper.toStringStyle(
                handles[i], com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));
			placeholders.set_Item(placeholder, com.aspose.slides.ms.System.StringHelper.concatObjects('$',
                com.aspose.slides.ms.System.Int32Helper.toStringStyle(i, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture())));
		}

        tempCounter = guideNames.length;

		for (int i = 0; i < guideNames.length; i++)
		{
			String name = guideNames[i];
			// Function calls get square brackets first, then constants become numbers, e.g.
			// "width/2" with a width of 21600 becomes the text of 21600 followed by "/2".
			String substituted = substituteConstants(
					convertFunctionBrackets(formulaCopy.get_Item(guideNames[i]), functions), values);
			expandedFormulas.addItem(name, substituted);
			orderedGuides.addItem(name);
            // expandFormula may replace the dictionary, so it is passed in a one-element array and
            // read back into the field afterwards.
            com.aspose.slides.Collections.Generic.Dictionary<String, String>[] formulaHolder = new com.aspose.slides.Collections.Generic.Dictionary[] {expandedFormulas};
			// Splits this equation into temporaries until each holds at most one operator; the
			// temporaries are appended to orderedGuides after the equation name.
			expandFormula(name, formulaHolder, operators, functions);
            expandedFormulas = formulaHolder[0];
			// Records "?name" as the source spelling so references can be rewritten to the bare
			// name.
			placeholders.set_Item(name, com.aspose.slides.ms.System.StringHelper.format("{0}{1}", "?",
					guideNames[i]));
			guideRefs.addItem(name, guideNames[i]);
		}

		// Iterates a copy because entries are rewritten inside the loop.
		for (KeyValuePair<String, String> kvp : new com.aspose.slides.Collections.Generic.Dictionary<String, String>(expandedFormulas))
		{
			for (KeyValuePair<String, String> placeholder : placeholders)
			{
				// The trailing word boundary keeps "?f1" from matching the start of "?f12", and
				// "$1" from matching "$10".
				String pattern = com.aspose.slides.ms.System.StringHelper.concat4(com.aspose.slides.internal.regex.RegexHelper
						.escape(placeholder.getValue()), "\\b");
				expandedFormulas.set_Item(kvp.getKey(), com.aspose.slides.internal.regex.RegexHelper.replaceWord(
						expandedFormulas.get_Item(kvp.getKey()), pattern, placeholder.getKey()));
			}
			// Prefix conversion must come after the rewrite, because normalizeFormula tells a
			// negated guide such as "-f1" or "-m0" from a negative literal by its second
			// character, which would otherwise be "?" or "$".
			expandedFormulas.set_Item(kvp.getKey(), normalizeFormula(expandedFormulas.get_Item(kvp.getKey()),
					operators));
		}

        // Handle values get the same conversion, e.g. "-5400" becomes "val -5400".
        for (KeyValuePair<String, String> kvp : new com.aspose.slides.Collections.Generic.Dictionary<String, String>(resolvedFormulas))
		{
			resolvedFormulas.set_Item(kvp.getKey(), normalizeFormula(resolvedFormulas.get_Item(kvp.getKey()),
					operators));
		}

		// Iterates a copy of the order because sortGuideOrder moves entries in orderedGuides.
		List<String> orderedCopy = new List<String>(orderedGuides);
        for (int i = 0; i < orderedCopy.size(); i++)
            sortGuideOrder(expandedFormulas, orderedCopy.get_Item(i));

        // Handle guides are evaluated first and numbered 1, 2, ... in dictionary order; they hold
        // only literals, so they need no ordering.
        int order = 0;
		for (KeyValuePair<String, String> kvp : resolvedFormulas)
		{
			guideIndices.addItem(kvp.getKey(), Integer.valueOf(++order));
			guideValues.set_Item(kvp.getKey(),
                    new com.aspose.slides.GuideValue2(evaluateFormula(kvp.getValue()), null));
		}

		// Built-in names get -1 to -11; ordered guides continue from -12, e.g. the third guide in
		// evaluation order gets -14.
		int builtinIndex = 1;
		for (String name: builtinGuideNames)
			guideIndices.addItem(name, Integer.valueOf(-builtinIndex++));

        // Evaluates in the sorted order, so a referenced guide is already in guideValues when
        // parseValue looks it up; only equation names carry a refName.
        for (int orderIndex = 0; orderIndex < orderedGuides.size(); orderIndex++)
        {
            guideIndices.addItem(orderedGuides.get_Item(orderIndex), Integer.valueOf(-(12 + orderIndex)));

            String guide = getOrderedGuides().get_Item(orderIndex);
            String expanded = expandedFormulas.get_Item(guide);
            String refName = guideRefs.containsKey(guide) ? guideRefs.get_Item(guide) : null;
            double value = evaluateFormula(expanded);

            guideValues.set_Item(guide, new com.aspose.slides.GuideValue2(value, refName));
        }

		// The view box replaces the default path coordinates only when it has at least four parts,
		// the box has a size and every part can be mapped.
		if (com.aspose.slides.OdpHelpers.hasText(parser.getViewBox()))
		{
			// The "?" of guide references is dropped so parts can be looked up by bare name.
			String[] viewParts = com.aspose.slides.ms.System.StringHelper.split(
					com.aspose.slides.ms.System.StringHelper.replace(parser.getViewBox(), "?", ""), ' ');

			if (viewParts.length > 3 && width > 0 && height > 0)
			{
				// A part counts as mapped if it starts with a digit or names an evaluated guide;
				// one unmapped part, e.g. "left" or "-5", keeps the defaults.
				boolean allMapped = true;
				for (String part : viewParts)
					allMapped = (part.charAt(0) < '0' || part.charAt(0) > '9') && !guideValues.containsKey(part) ? false
							: allMapped;

				if (allMapped == true)
				{
					// Scale is the view size times 12700 over the box size, e.g. a view 100 wide
					// over a box 21600 wide gives about 58.8 per unit.
					double scaleX = 1;
					double scaleY = 1;

					if (width > 0)
						scaleX = (viewContext.getWidth() * 12700) / width;

					if (height > 0)
						scaleY = (viewContext.getHeight() * 12700) / height;

					// Each part is a guide value or a parsed number; parts 0 and 2 use scaleX,
					// parts 1 and 3 use scaleY, and the product is stored as integer text, so with
					// the scale above a guide worth 10800 becomes 635000.
					double v0 = ((viewParts[0].charAt(0) < '0' || viewParts[0].charAt(0) > '9') && guideValues
							.containsKey(viewParts[0])) ? guideValues.get_Item(viewParts[0]).getValue()
                                    : com.aspose.slides.ms.System.ByteBoxing.parseNumber(viewParts[0]);
					pathCoordinates[0] =
							com.aspose.slides.ms.System.Int32Helper.toString(com.aspose.slides.internal.xmlnames.TypeCasts
									.toInt32(v0 * scaleX, 14));

					double v1 = ((viewParts[1].charAt(0) < '0' || viewParts[1].charAt(0) > '9') && guideValues
							.containsKey(viewParts[1])) ? guideValues.get_Item(viewParts[1]).getValue()
                                    : com.aspose.slides.ms.System.ByteBoxing.parseNumber(viewParts[1]);
					pathCoordinates[1] =
							com.aspose.slides.ms.System.Int32Helper.toString(com.aspose.slides.internal.xmlnames.TypeCasts
									.toInt32(v1 * scaleY, 14));

					double v2 = ((viewParts[2].charAt(0) < '0' || viewParts[2].charAt(0) > '9') && guideValues
							.containsKey(viewParts[2])) ? guideValues.get_Item(viewParts[2]).getValue()
                                    : com.aspose.slides.ms.System.ByteBoxing.parseNumber(viewParts[2]);
					pathCoordinates[2] =
							com.aspose.slides.ms.System.Int32Helper.toString(com.aspose.slides.internal.xmlnames.TypeCasts
									.toInt32(v2 * scaleX, 14));

					double v3 = ((viewParts[3].charAt(0) < '0' || viewParts[3].charAt(0) > '9') && guideValues
							.containsKey(viewParts[3])) ? guideValues.get_Item(viewParts[3]).getValue()
                                    : com.aspose.slides.ms.System.ByteBoxing.parseNumber(viewParts[3]);
					pathCoordinates[3] =
							com.aspose.slides.ms.System.Int32Helper.toString(com.aspose.slides.internal.xmlnames.TypeCasts
									.toInt32(v3 * scaleY, 14));
				}
			}
		}
	}

    /**
     * Returns equation name to value for equations only; handle and temporary guides have no
     * refName and are skipped. Empty until resolveGuides has run.
     */
    public final com.aspose.slides.Collections.Generic.Dictionary<String, Double> getGuideValues()
    {
        com.aspose.slides.Collections.Generic.Dictionary<String, Double> result = new com.aspose.slides.Collections.Generic.Dictionary<String, Double>();

        for (com.aspose.slides.Collections.Generic.KeyValuePair<String, com.aspose.slides.GuideValue2> kvp : guideValues)
        {
            if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(kvp.getValue().getRefName()))
                continue;

            result.addItem(kvp.getValue().getRefName(), kvp.getValue().getValue());
        }

        return result;
    }

    // Rewrites an infix formula into the prefix form "op arg1 arg2 arg3".
    static String normalizeFormula(String formula, String[] functions)
	{
		formula = com.aspose.slides.ms.System.StringHelper.trim(formula);
        com.aspose.slides.Collections.Generic.Dictionary<String, String> operatorMap =
				new com.aspose.slides.Collections.Generic.Dictionary<String, String>();
		int matchIndex = -1;
		String result = "";
		int matchPos = -1;

		operatorMap.addItem("*", "*/");
		operatorMap.addItem("/", "*/");
		operatorMap.addItem("+", "+-");
		operatorMap.addItem("-", "+-");
		operatorMap.addItem("abs[", "abs");
		operatorMap.addItem("sqrt[", "sqrt");
		operatorMap.addItem("sin[", "sin");
		operatorMap.addItem("cos[", "cos");
		operatorMap.addItem("tan[", "tan");
		operatorMap.addItem("atan[", "at2");
		operatorMap.addItem("min[", "min");
		operatorMap.addItem("max[", "max");
		operatorMap.addItem("atan2[", "at2");
		operatorMap.addItem("if[", "?:");

		// Starts at 1 to skip "(", which has no prefix form. Every token found overwrites result,
		// so the last match in list order wins; after expandFormula a guide normally holds a
		// single operator.
		for (int idx = 1; idx < functions.length; idx++)
		{
			int pos = com.aspose.slides.ms.System.StringHelper.indexOf(formula, functions[idx]);

			if (pos > -1)
			{
				matchIndex = idx;

				// The case number is the token's position in functionNames.
				switch (functionNames.indexOf(functions[matchIndex]))
				{
					// *
					case 0:
					{
						result = com.aspose.slides.ms.System.StringHelper.concat4(operatorMap.get_Item(functions[matchIndex]), " ", com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.substring(formula, 0, pos)), " ", com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.substring(formula, pos + 1, formula.length() - pos - 1)), " 1");
						break;
					}
					// /
					case 1:
					{
						result = com.aspose.slides.ms.System.StringHelper.concat4(operatorMap.get_Item(functions[matchIndex]), " ", com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.substring(formula, 0, pos)), " 1 ", com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.substring(formula, pos + 1, formula.length() - pos - 1)));
						break;
					}
					// +
					case 2:
					{
                        // "a+b" becomes "+- a b 0".
                        result = com.aspose.slides.ms.System.StringHelper.concat4(operatorMap.get_Item(functions[matchIndex]), " ", com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.substring(formula, 0, pos)), " ", com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.substring(formula, pos + 1, formula.length() - pos - 1)), " 0");
						break;
					}
					// -
					case 3:
					{
						// A minus at position 0 is a sign, not a subtraction.
						if (pos == 0)
						{
							// With a second minus, as in "-5-f1", the text before it is the first
							// operand: "+- -5 0 f1".
							int pos2 = com.aspose.slides.ms.System.StringHelper.indexOf(com.aspose.slides.ms.System.StringHelper
									.substring(formula, 1), functions[idx]);
							if (pos2 > -1)
							{
								result = com.aspose.slides.ms.System.StringHelper.concat4(operatorMap.get_Item(functions[matchIndex]), " ", com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.substring(formula, 0, pos2 + 1)), " 0 ", com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.substring(formula, pos2 + 2, formula.length() - pos2 - 2)));
								break;
							}
							else if (!"f".equals(com.aspose.slides.ms.System.StringHelper.substring(formula, 1, 1)) && !"m".equals(com.aspose.slides.ms.System.StringHelper.substring(formula, 1, 1)))
							{
								// A negative literal such as "-5" stays a single value: "val -5".
								result = com.aspose.slides.ms.System.StringHelper.concat4("val ", com.aspose.slides.ms.System.StringHelper.trim(formula));
								break;
							}
							else
							{
								// A negated guide "-f1" becomes "+- 0 0 f1", that is 0 + 0 - f1.
								result = com.aspose.slides.ms.System.StringHelper.concat4(operatorMap.get_Item(functions[matchIndex]), " ", "0 0 ", com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.substring(formula, pos + 1, formula.length() - pos - 1)));
								break;
							}
						}
						else
						{
                            // "a-b" becomes "+- a 0 b".
                            result = com.aspose.slides.ms.System.StringHelper.concat4(operatorMap.get_Item(functions[matchIndex]), " ", com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.substring(formula, 0, pos)), " 0 ", com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.substring(formula, pos + 1, formula.length() - pos - 1)));
							break;
						}
					}
					// abs
					case 4:
					{
                        // The argument is cut by fixed positions counted from the start, so the
                        // function must be the first token: "abs[f1]" gives "abs f1".
                        result = com.aspose.slides.ms.System.StringHelper.concat4(operatorMap.get_Item(functions[matchIndex]), " ", com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.substring(formula, 4, formula.length() - 5)));
						break;
					}
					// sqrt
					case 5:
					{
                        // Same cut for the longer name: "sqrt[f1]" gives "sqrt f1".
                        result = com.aspose.slides.ms.System.StringHelper.concat4(operatorMap.get_Item(functions[matchIndex]), " ", com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.substring(formula, 5, formula.length() - 6)));
						break;
					}
					// sin
					case 6:
					{
                        // Trigonometric results take a factor of 1: "sin[f1]" becomes "sin 1 f1",
                        // evaluated as 1 times the sine of f1.
                        result = com.aspose.slides.ms.System.StringHelper.concat4(operatorMap.get_Item(functions[matchIndex]), " 1 ", com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.substring(formula, 4, formula.length() - 5)));
						break;
					}
					// cos
					case 7:
					{
                        result = com.aspose.slides.ms.System.StringHelper.concat4(operatorMap.get_Item(functions[matchIndex]), " 1 ", com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.substring(formula, 4, formula.length() - 5)));
						break;
					}
					// tan
					case 8:
					{
                        result = com.aspose.slides.ms.System.StringHelper.concat4(operatorMap.get_Item(functions[matchIndex]), " 1 ", com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.substring(formula, 4, formula.length() - 5)));
						break;
					}
					// atan
					case 9:
					{
                        // "atan[f1]" becomes "at2 f1 1".
                        result = com.aspose.slides.ms.System.StringHelper.concat4(operatorMap.get_Item(functions[matchIndex]), " ", com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.substring(formula, 5, formula.length() - 6)), " 1");
						break;
					}
					// min
					case 10:
					{
						// The name and closing bracket are removed and the rest split on commas:
						// "min[f1,f2]" gives "min f1 f2".
						String[] parts = com.aspose.slides.ms.System.StringHelper.split(com.aspose.slides.ms.System.StringHelper.remove(com.aspose.slides.ms.System.StringHelper.remove(formula, 0, 4), com.aspose.slides.ms.System.StringHelper.remove(formula, 0, 4).length() - 1, 1), ',');
                        result = com.aspose.slides.ms.System.StringHelper.concat4(operatorMap.get_Item(functions[matchIndex]), " ", com.aspose.slides.ms.System.StringHelper.trim(parts[0]), " ", com.aspose.slides.ms.System.StringHelper.trim(parts[1]));
						break;
					}
					// max
					case 11:
					{
						String[] parts = com.aspose.slides.ms.System.StringHelper.split(com.aspose.slides.ms.System.StringHelper.remove(com.aspose.slides.ms.System.StringHelper.remove(formula, 0, 4), com.aspose.slides.ms.System.StringHelper.remove(formula, 0, 4).length() - 1, 1), ',');
                        result = com.aspose.slides.ms.System.StringHelper.concat4(operatorMap.get_Item(functions[matchIndex]), " ", com.aspose.slides.ms.System.StringHelper.trim(parts[0]), " ", com.aspose.slides.ms.System.StringHelper.trim(parts[1]));
						break;
					}
					// atan2
					case 12:
					{
						// "atan2[a,b]" becomes "at2 a b" after removing its six leading
						// characters.
						String[] parts = com.aspose.slides.ms.System.StringHelper.split(com.aspose.slides.ms.System.StringHelper.remove(com.aspose.slides.ms.System.StringHelper.remove(formula, 0, 6), com.aspose.slides.ms.System.StringHelper.remove(formula, 0, 6).length() - 1, 1), ',');
                        result = com.aspose.slides.ms.System.StringHelper.concat4(operatorMap.get_Item(functions[matchIndex]), " ", com.aspose.slides.ms.System.StringHelper.trim(parts[0]), " ", com.aspose.slides.ms.System.StringHelper.trim(parts[1]));
						break;
					}
					// if
					case 13:
					{
						// "if[c,a,b]" becomes "?: c a b", which evaluateFormula reads as a when c
						// is above 0 and b otherwise.
						String[] parts = com.aspose.slides.ms.System.StringHelper.split(com.aspose.slides.ms.System.StringHelper.remove(com.aspose.slides.ms.System.StringHelper.remove(formula, 0, 3), com.aspose.slides.ms.System.StringHelper.remove(formula, 0, 3).length() - 1, 1), ',');
                        result = com.aspose.slides.ms.System.StringHelper.concat4(operatorMap.get_Item(functions[matchIndex]), " ", com.aspose.slides.ms.System.StringHelper.trim(parts[0]), " ", com.aspose.slides.ms.System.StringHelper.trim(parts[1]), " ", com.aspose.slides.ms.System.StringHelper.trim(parts[2]));
						break;
					}
					default:
						break;
				}

			}
		}
		// No operator was found, so the formula is a single value, e.g. "f3" becomes "val f3".
		if (matchIndex == -1)
			result = com.aspose.slides.ms.System.StringHelper.concat4("val ", com.aspose.slides.ms.System.StringHelper.trim(formula));

		return result;
	}

    /**
     * Replaces each constant name by its number as invariant-culture text, in list order and as a
     * plain substring, so a name that contains another must come earlier in the list.
     */
    static String substituteConstants(String formula, List<KeyValuePair<String, Double>> constants)
	{
        for (KeyValuePair<String, Double> pair : constants)
        {
            formula = com.aspose.slides.ms.System.StringHelper.replace(formula, pair.getKey(),
				com.aspose.slides.ms.System.DoubleHelper.format(pair.getValue(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));
        }
		return formula;
	}

    /**
     * Counts occurrences across all operators and returns true once the running total passes one,
     * e.g. "f1*f2" gives false and "f1*f2+3" gives true.
     */
    static boolean hasMultipleOperators(String formula, String[] operators)
	{
		int count = 0;

		for (int idx = 0; idx < operators.length; idx++)
		{
			// A letter-led operator right after a letter is not counted, so "tan[" inside "atan["
			// adds no second occurrence.
			for (int at = com.aspose.slides.ms.System.StringHelper.indexOf(formula, operators[idx]); at > -1; at = formula.indexOf(operators[idx], at + 1))
				if (!(at > 0 && Character.isLetter(operators[idx].charAt(0)) && Character.isLetter(formula.charAt(at - 1))))
					count++;

			if (count > 1)
				return true;
		}

		return false;
	}

    /**
     * Returns the list index of the operator to split first. The first operator found in list
     * order fixes the precedence level; later ones replace it only at the same level and an
     * earlier position. In "a+b*c" this is "*"; in "a-b+c" it is the "-" at position 1. With no
     * operator the result is operators.length + 1.
     */
    static int findFirstOperator(String formula, String[] operators)
	{
		int best = operators.length + 1;
		int pos = formula.length();

		for (int idx = 0; idx < operators.length; idx++)
		{
			int at = com.aspose.slides.ms.System.StringHelper.indexOf(formula, operators[idx]);
			if (at < pos && at > -1)
				if (best > operators.length || precedence(operators[idx]) == precedence(operators[best]))
				{
					pos = at;
					best = idx;
				}
		}

		return best;
	}

    // Operators of one level are taken from left to right: "(" first, then functions, then "*" "/", then "+" "-".
    private static int precedence(String op)
    {
        if ("*".equals(op) || "/".equals(op))
            return 2;
        if ("+".equals(op) || "-".equals(op))
            return 3;
        // Every other token, that is each function, is level 1.
        return "(".equals(op) ? 0 : 1;
    }

    // Splits a formula into temporary guides "fN" until each guide holds a single operator.
    final void expandFormula(String name,
            com.aspose.slides.Collections.Generic.Dictionary<String, String>[] formulaHolder, String[] operators,
            String[] functions)
	{
        // Each call starts from a copy of the field; changes go into the copy and the field is
        // pointed at it before recursing, so the next call copies the latest state.
        formulaHolder[0] = new com.aspose.slides.Collections.Generic.Dictionary<String, String>(expandedFormulas);

        String prefix = "";
		String suffix = "";
		String formula = formulaHolder[0].get_Item(name);
		
		// A guide with at most one operator is left as it is, which ends the recursion.
		if (hasMultipleOperators(formulaHolder[0].get_Item(name), operators))
		{
			int opIdx = findFirstOperator(formula, operators);
			int opPos = com.aspose.slides.ms.System.StringHelper.indexOf(formula, operators[opIdx]);

			// With tempCounter at 5, "f0" = "(3+f1)*2" gives "f5" = "3+f1" and "f0" = "f5*2"; both
			// are then expanded again.
			if ("(".equals(operators[opIdx]))
			{
				int close = findMatchingBracket(formula, opPos, '(', ')');
				String tempName = com.aspose.slides.ms.System.StringHelper.concat4("f", com.aspose.slides.ms.System.Int32Helper.toString(tempCounter++));
				String inner = com.aspose.slides.ms.System.StringHelper.substring(formula, opPos + 1, close - opPos - 1);
				orderedGuides.addItem(tempName);
				formulaHolder[0].set_Item(tempName, inner);
				formulaHolder[0].set_Item(name, com.aspose.slides.ms.System.StringHelper.insert2(
						com.aspose.slides.ms.System.StringHelper.remove(formula, opPos, close - opPos + 1), opPos, tempName));
				expandedFormulas = formulaHolder[0];
				expandFormula(name, formulaHolder, operators, functions);
				expandFormula(tempName, formulaHolder, operators, functions);
				return;
			}
            else if (com.aspose.slides.ms.System.SystemArray2.findIndex(functions, com.aspose.slides.ms.System.StringHelper.substring(operators[opIdx],
                    0, operators[opIdx].length() - 1)) > -1)
			{
				// A function token is recognised by its name without "[" being in functions. Each
				// argument becomes its own expanded guide, then the call on those names, and the
				// call is replaced in the formula by that guide's name. With tempCounter at 4,
				// "min[f1*2,3]+1" gives f4 = "f1*2", f5 = "3", f6 = "min[f4,f5]" and "f6+1".
				int close = findMatchingBracket(formula, opPos + operators[opIdx].length() - 1, '[', ']');
				String[] argParts = com.aspose.slides.ms.System.StringHelper.split(
						com.aspose.slides.ms.System.StringHelper.substring(formula, opPos + operators[opIdx].length(),
								close - (opPos + operators[opIdx].length() - 1) - 1), ',');
				String joined = "";

				for (int idx = 0; idx < argParts.length; idx++)
				{
					String argName = com.aspose.slides.ms.System.StringHelper.concat4("f", com.aspose.slides.ms.System.Int32Helper
							.toString(tempCounter++));
					String argValue = argParts[idx];
					joined = com.aspose.slides.ms.System.StringHelper.concat6(joined, com.aspose.slides.ms.System.StringHelper.concat4(
							argName, ","));
					orderedGuides.addItem(argName);
					formulaHolder[0].set_Item(argName, argValue);
					expandedFormulas = formulaHolder[0];
					expandFormula(argName, formulaHolder, operators, functions);
				}

				// Drops the trailing comma of the joined argument names.
				String argList = com.aspose.slides.ms.System.StringHelper.substring(joined, 0, joined.length() - 1);
				String funcName = com.aspose.slides.ms.System.StringHelper.concat4("f", com.aspose.slides.ms.System.Int32Helper.toString(tempCounter++));
				String funcFormula = com.aspose.slides.ms.System.StringHelper.concat4(operators[opIdx], argList, "]");
				orderedGuides.addItem(funcName);
				formulaHolder[0].set_Item(funcName, funcFormula);
				expandedFormulas = formulaHolder[0];
				expandFormula(funcName, formulaHolder, operators, functions);
				formulaHolder[0].set_Item(name, com.aspose.slides.ms.System.StringHelper.insert2(
						com.aspose.slides.ms.System.StringHelper.remove(formula, opPos, close - opPos + 1), opPos, funcName));
				expandedFormulas = formulaHolder[0];
				expandFormula(name, formulaHolder, operators, functions);
				return;
			}
			else
			{
				// Arithmetic operator: its operand runs from just after the nearest operator on
				// the left to just before the nearest on the right. In "f1+f2*3-f3" the "*" gives
				// the new guide "f2*3" and leaves "f1+fN-f3", whose next expansion splits the
				// leftmost "+".
				int prevPos = findPrecedingOperator(opPos, formula, operators);
				int nextPos = findFollowingOperator(opPos, formula, operators);
				String tempName = com.aspose.slides.ms.System.StringHelper.concat4("f", com.aspose.slides.ms.System.Int32Helper.toString(tempCounter++));
				String operand = com.aspose.slides.ms.System.StringHelper.substring(formula, prevPos == -1 ? 0 : prevPos + 1, nextPos
						- (prevPos) - 1);
				orderedGuides.addItem(tempName);
				formulaHolder[0].set_Item(tempName, operand);
				formulaHolder[0].set_Item(
						name,
                        com.aspose.slides.ms.System.StringHelper.insert2(
								com.aspose.slides.ms.System.StringHelper.remove(formula, prevPos == -1 ? 0 : prevPos + 1,
										nextPos - (prevPos) - 1), prevPos + 1, tempName));
				expandedFormulas = formulaHolder[0];
				expandFormula(name, formulaHolder, operators, functions);
				expandFormula(tempName, formulaHolder, operators, functions);
			}

		}
	}

    /**
     * Returns the start of the nearest operator occurrence before end, or -1 when there is none;
     * lastIndexOf from end - 1 only finds matches starting before end.
     */
    static int findPrecedingOperator(int end, String formula, String[] operators)
	{
		int bestPos = -1;
		int bestIdx = -1;

		for (int idx = 0; idx < operators.length; idx++)
		{
			int at = formula.lastIndexOf(operators[idx], end - 1);
			if (at > -1 && at > bestPos && at < end)
			{
				bestPos = at;
				bestIdx = idx;
			}

		}

		return bestPos;
	}

    /**
     * Returns the start of the nearest operator occurrence after start, or the formula length when
     * there is none, so the operand then runs to the end.
     */
    static int findFollowingOperator(int start, String formula, String[] operators)
	{
		int bestPos = formula.length();
		int bestIdx = -1;

		for (int idx = 0; idx < operators.length; idx++)
		{
			int at = formula.indexOf(operators[idx], start + 1);
			if (at > -1 && at < bestPos && at > start)
			{
				bestPos = at;
				bestIdx = idx;
			}
		}

		return bestPos;
	}

    // Turns "name(...)" calls into "name[...]" so they are not taken for grouping brackets.
    static String convertFunctionBrackets(String formula, String[] functions)
	{
		com.aspose.slides.internal.encoding.MutableString buffer = new com.aspose.slides.internal.encoding.MutableString(formula);

		for (int idx = 0; idx < functions.length; idx++)
		{
			// Each pass finds the next "name(" still using a round bracket, since converted calls
			// now read "name[".
			int pos = com.aspose.slides.ms.System.StringHelper.indexOf(formula, com.aspose.slides.ms.System.StringHelper.concatObjects(functions[idx], '('));
			int start = pos + functions[idx].length();
			while (pos > -1)
			{
				// The closing bracket is matched with nesting, so in "min(a,(b))" the last bracket
				// closes the call and the inner pair stays round.
				int close = findMatchingBracket(formula, start, '(', ')');
				buffer.setCharAt(start, '[');
				buffer.setCharAt(close, ']');
				formula = buffer.toString();
				pos = com.aspose.slides.ms.System.StringHelper.indexOf(formula, com.aspose.slides.ms.System.StringHelper.concatObjects(functions[idx], '('));
				start = pos + functions[idx].length();
			}
			formula = buffer.toString();
		}
		return formula;
	}

    /**
     * Scans from after start, counting nested opening brackets, and returns the closing bracket at
     * depth 0, e.g. 8 for "(a*(b+c))" from 0; returns 0 when there is none, which is never a real
     * match for a start of 0 or more.
     */
    static int findMatchingBracket(String formula, int start, char open, char close)
	{
		int depth = 0;

		for (int k = start + 1; k < formula.length(); k++)
		{
			if (formula.charAt(k) == open)
				depth++;
			if (formula.charAt(k) == close)
			{
				if (depth == 0)
				{
					return k;
				}
				else
				{
					depth--;
				}
			}
		}

		return 0;
	}

    /**
     * Evaluates one prefix formula: the first word selects the operator, operatorArity says how
     * many space-separated arguments are read, and each goes through parseValue, so guides it
     * names must already be evaluated.
     */
    final double evaluateFormula(String formula)
	{
		int end = 0;
		int length = formula.length();
		for (; end < length && formula.charAt(end) != ' '; end++)
			;

		byte opCode = (byte) operatorNames.indexOf(com.aspose.slides.ms.System.StringHelper.substring(formula, 0, end));
		int argCount = operatorArity[opCode];
		String[] args = com.aspose.slides.ms.System.StringHelper.split(
				com.aspose.slides.ms.System.StringHelper.trim(com.aspose.slides.ms.System.StringHelper.substring(formula, end)), ' ');

		double arg1 = parseValue(args[0]);
		double arg2 = 0;
		double arg3 = 0;

		double result = 0;

		if (argCount > 1)
		{
			arg2 = parseValue(args[1]);
			// A third argument is read only when present; a missing one stays 0.
			if (argCount > 2 && args.length > 2)
				arg3 = parseValue(args[2]);
		}

		switch (opCode)
		{

            case 3:
            {
                // The second argument is chosen when the first is above 0, else the third.
                result = arg1 > 0 ? arg2 : arg3;
                break;
            }
            case 0:
            {
                if (arg3 == 0)
                    arg3 = 1;
                result = arg1 * arg2 / arg3;
                break;
            }
            case 1:
            {
                // Adds the second argument and subtracts the third.
                result = arg1 + arg2 - arg3;
                break;
            }
            case 4:
            {
                result = com.aspose.slides.ms.System.SystemMath.abs(arg1);
                break;
            }
            case 5:
            {
                // Returns the angle of the point with x = arg1 and y = arg2.
                result = com.aspose.slides.ms.System.SystemMath.atan2(arg2, arg1);
                break;
            }
            case 7:
            {
                result = arg1 * com.aspose.slides.ms.System.SystemMath.cos(arg2);
                break;
            }
            case 8:
            {
                result = com.aspose.slides.ms.System.SystemMath.max(arg1, arg2);
                break;
            }
            case 9:
            {
                result = com.aspose.slides.ms.System.SystemMath.min(arg1, arg2);
                break;
            }
            case 13:
            {
                result = arg1 * com.aspose.slides.ms.System.SystemMath.sin(arg2);
                break;
            }
            case 14:
            {
                // The root is taken of the absolute value, so "sqrt -9" gives 3.
                result = com.aspose.slides.ms.System.SystemMath.sqrt(com.aspose.slides.ms.System.SystemMath.abs(arg1));
                break;
            }
            case 15:
            {
                result = arg1 * com.aspose.slides.ms.System.SystemMath.tan(arg2);
                break;
            }
            case 16:
            {
                result = arg1;
                break;
            }
            // Operators with no case here, such as "+/" or "pin", leave the result at 0.
            default:
            {

            }
		}

		return result;
	}

    // Moves guides referenced by a formula in front of it so they are evaluated first.
    final void sortGuideOrder(com.aspose.slides.Collections.Generic.Dictionary<String, String> formulas, String name)
	{
		// Each top-level call starts with an empty set of guides on the current path.
		sortGuideOrder(formulas, name, new java.util.HashSet<String>());
	}

    private void sortGuideOrder(com.aspose.slides.Collections.Generic.Dictionary<String, String> formulas, String name,
            java.util.Set<String> path)
	{
		// A guide that is already being sorted further up refers back to itself.
		if (!path.add(name))
			return;

		int firstPos = -1;
		int secondPos = -1;
		// Token 0 is the operator, so references are read from token 1 on; literals and handle
		// guides m0... are not in orderedGuides and are skipped.
		String[] refs = com.aspose.slides.ms.System.StringHelper.split(formulas.get_Item(name), ' ');

		// nameIndex is not updated after a move; each moved guide is inserted at this index, which
		// still lies before name.
		int nameIndex = orderedGuides.indexOf(name);

        for (int r = 1; r < refs.length; r++)
        {
            if (orderedGuides.indexOf(refs[r]) > -1)
            {
                int refIndex = orderedGuides.indexOf(refs[r]);

                if (refIndex > nameIndex)
                {
                    orderedGuides.removeAt(refIndex);
                    orderedGuides.insertItem(nameIndex, refs[r]);

                    sortGuideOrder(formulas, refs[r], path);
                }
            }
        }

        // Removing name again lets a later branch visit it; only a guide still on the current path
        // is cut off.
        path.remove(name);
    }

    /**
     * Reads a number without any locale, or looks the token up as a guide name. Digits build a
     * long; at "." the rest is read as a fraction, so "-3.25" gives -(3 + 0.25). At any other
     * character the whole token, sign included, is the key into guideValues, so "f3" returns guide
     * f3's value.
     */
    final double parseValue(String s)
	{
		// An empty token is not parsed and returns this fixed value.
		if ("".equals(s))
			return 9.223372036854776E18;

		int pos = 0;
		int length = s.length();

		// Spaces are skipped before the sign and again after it.
		for (; pos < length && s.charAt(pos) == ' '; pos++)
			;

		int start = pos;

		int sign = 1;
		if (s.charAt(pos) == '-')
		{
			pos++;
			sign = -1;
			for (; pos < length && s.charAt(pos) == ' '; pos++)
				;
		}
		else if (s.charAt(pos) == '+')
		{
			pos++;
			for (; pos < length && s.charAt(pos) == ' '; pos++)
				;
		}

		long value = 0;

		for (; pos < length; pos++)
		{
			char ch = s.charAt(pos);
			// Anything that is not a plain number is the name of an evaluated guide.
			if (ch == '.')
				return sign * (value + Double.parseDouble("0" + s.substring(pos)));
			if (ch < '0' || ch > '9')
				return guideValues.get_Item(s).getValue();
			value = value * 10 + (ch - '0');
		}

		return sign * value;
	}

	/**
	 * Drops one leading "?", turning a reference such as "?f2" into the guide name "f2"; null and
	 * names without it are returned unchanged.
	 */
	public static String stripQuestionMark(String name)
	{
        if (name != null && name.startsWith("?"))
            return com.aspose.slides.ms.System.StringHelper.substring(name, 1, name.length() - 1);
        return name;
    }
}
