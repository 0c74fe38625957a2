/*
 * Holds one cell's formula text and its cached result, and evaluates the formula when asked. Text
 * is parsed into an expression tree with A1 token patterns when the notation index is 0 and R1C1
 * patterns otherwise. Evaluation runs the tree through an EvaluationContext, stores the outcome in
 * value with a resultType code, and registers the referenced ranges with the workbook's dependency
 * tracker. Cells that share a formula are linked: a child keeps a parent and derives its text from
 * it, and the parent lists its children. When the parent's formula changes, detach and
 * notifyDependents hand that list to a child. The evaluating flag is set only while evaluate runs,
 * and getters that check it turn a re-entrant read into a circular-reference exception.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.odf.CellFormula;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class FormulaCell implements CellRef {
    private CellContext sheet;

    @Override
    public final CellContext getSheet() {
        return sheet;
    }

    private void setSheet(CellContext value) {
        sheet = value;
    }

    private int row;

    @Override
    public final int getRow() {
        return row;
    }

    final void setRow(int value) {
        row = value;
    }

    private int column;

    @Override
    public final int getColumn() {
        return column;
    }

    final void setColumn(int value) {
        column = value;
    }

    /**
     * True only while evaluate runs the expression. A formula that reads back its own cell reaches
     * a getter that sees this flag and throws CellCircularReferenceException.
     */
    private boolean evaluating;

    /**
     * Cached result as an object. Together with numericValue it forms a two-sided cache in which
     * either side may be null, and getValue and getNumber rebuild the missing side from the other.
     */
    Object value;

    @Override
    public final Object getValue() {
        // When the workbook asks for constant recalculation, the formula is re-run on every read.
        // Otherwise no evaluation happens here, and a cell with nothing cached returns null.
        if (getSheet().getWorkbook().isAlwaysRecalculate()) {
            if (evaluating) {
                throw new CellCircularReferenceException("", getAddress(0, true));
            }

            evaluate();
        }

        if (value != null) {
            return value;
        }

        // When only the number is cached, it becomes a Boolean if resultType is 0 and is otherwise
        // returned as the Double itself.
        if (numericValue != null) {
            syncValueFromNumber();
            return value;
        }

        if (value == null) {
            syncValueFromNumber();
        }

        return value;
    }

    public final void setValue(Object value) {
        // Compared by reference: passing the same object does nothing, while an equal but distinct
        // boxed value still clears the result and re-types it.
        if (this.value == value) {
            return;
        }

        // Both cached sides are reset first so a stale numericValue cannot outlive the new value.
        // The formula text is left as it is.
        clearResult();

        this.value = value;
        updateResultType();
    }

    public final void setDirty(boolean value) {
        // Throws for a compiled (unsupported) formula even when value is false. Apart from that
        // check, false does nothing.
        checkFormulaSupported();
        if (value) {
            evaluate();
        }
    }

    /**
     * Type code for the cached result. It is 0 for a Boolean and 1 for a number or no value. It is
     * 2 for a string listed in CellErrorValues or a FormulaException message, 3 for any other
     * string, and 4 when evaluation reports its own type 2.
     */
    byte resultType;

    @Override
    public final Boolean getBooleanValue() {
        if (evaluating) {
            throw new CellCircularReferenceException("", getAddress(0, true));
        }

        // An empty result reads as false. For a number, any non-zero value is true, so 0.5 gives
        // true and 0.0 gives false.
        if (getValue() == null) {
            return new Boolean(false);
        }

        switch (getResultType()) {
            case 0:
                return (Boolean) getValue();

            case 1:
                return new Boolean(TypeCasts.checkNotNull(getValue(), double.class).doubleValue() != 0.0);

            case 3:
            case 4:
            case 5: {
                int unused = 0;
                boolean[] result = new boolean[]{false};
                boolean tempResult;
                // String results are parsed, and text that does not parse gives null rather than
                // false.
                boolean tryParseResult = com.aspose.slides.ms.System.Boolean.tryParse((String) getValue(), result);
                tempResult = result[0];
                if (tryParseResult) {
                    return new Boolean(tempResult);
                }
                return null;
            }

            default:
                return null;
        }
    }

    private Double numericValue;

    @Override
    public final Double getNumber() {
        if (getSheet().getWorkbook().isAlwaysRecalculate()) {
            if (evaluating) {
                throw new CellCircularReferenceException("", getAddress(0, true));
            }

            evaluate();
        }

        // Mirrors getValue with the two cache sides swapped. When neither side is set, the
        // value-to-number conversion yields 0.0, so an empty cell reads as zero.
        if (numericValue != null) {
            return numericValue;
        }

        if (value != null) {
            syncNumberFromValue();
            return numericValue;
        }

        if (numericValue == null) {
            syncNumberFromValue();
        }

        return numericValue;
    }

    @Override
    public final String getString() {
        if (evaluating) {
            throw new CellCircularReferenceException("", getAddress(0, true));
        }

        // An empty result reads as an empty string, while a type 2 result falls to default and
        // gives null.
        if (getValue() == null) {
            return "";
        }

        switch (getResultType()) {
            case 0:
                // Booleans are upper-cased, giving TRUE or FALSE.
                return StringHelper.toUpper(getValue().toString());

            case 1:
                // Numbers are formatted with the invariant culture, not the workbook culture.
                return DoubleHelper.format(TypeCasts.checkNotNull(getValue(), double.class).doubleValue(), CultureInfo.getInvariantCulture());

            case 3:
            case 4:
            case 5:
                return (String) getValue();

            default:
                return null;
        }
    }

    @Override
    public final byte getResultType() {
        if (evaluating) {
            throw new CellCircularReferenceException("", getAddress(0, true));
        }

        // Evaluates only when neither cached side is set, which is the state left by setFormula or
        // clearResult. A cell with a compiled formula throws here instead.
        if (value == null && numericValue == null) {
            checkFormulaSupported();
            evaluate();
        }

        return resultType;
    }

    private int index;

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int value) {
        index = value;
    }

    /**
     * Reads the formula field rather than getFormula, so a shared-formula child counts as
     * non-blank through its parent link, not through resolved text.
     */
    public final boolean isBlank() {
        return value == null
                && numericValue == null
                && StringHelper.isNullOrEmpty(formula)
                && parent == null
                && compiledFormula == null;
    }

    /**
     * Raw text in the notation given by index. For a child it may stay empty until getFormula
     * copies it from the parent.
     */
    String formula;

    public final boolean hasDependents() {
        return dependents != null && dependents.size() > 0;
    }

    public final boolean isReferenced() {
        return parent != null || this.hasDependents();
    }

    /**
     * Text is trimmed before comparison. Setting the same index and identical text returns early,
     * so the links to a shared formula are kept; a compiled formula (array, data table) is replaced.
     */
    public final void setFormula(String formula, int index) {
        String f = formula == null ? formula : StringHelper.trim(formula);

        // getFormula may fill a child's text from its parent at this point, so an unchanged child
        // formula also returns early.
        if (getIndex() == index && StringHelper.equalsOrdinal(getFormula(), f) && compiledFormula == null) {
            return;
        }

        // Must run before the new text is stored, because detach reads the old formula to decide
        // whether this cell's dependency entries must be removed.
        detach();

        this.formula = f;
        this.index = index;
        // Dropping both cached sides makes the next getResultType call evaluate the new text.
        clearResult();

    }

    @Override
    public final String formatValue(int targetIndex) {
        // Text already in the requested notation is returned without parsing.
        if (getIndex() == targetIndex) {
            return getFormula();
        }

        if (StringHelper.isNullOrEmpty(getFormula())) {
            return null;
        }

        IGenericList[] referencedRanges = {null};
        Expression rootExpression = parseFormula(getFormula(), getIndex(), referencedRanges);

        IGenericList<Reference> ranges = referencedRanges[0];

        // Target 0 renders A1-style text relative to this cell's location. Any other target uses
        // the expression's own string form.
        return targetIndex == 0
                ? rootExpression.toFormula(getLocation())
                : rootExpression.toString();
    }

    @Override
    public final String getAddress(int index, boolean absolute) {
        // Notation 0 gives the column name followed by the row number. Otherwise the form is
        // R<row>C<column>, for example R5C3 for row 5, column 3. With absolute set, the quoted
        // sheet name is prefixed, as in 'Data'!R5C3.
        String address = index == 0
                ? (StringHelper.concat(CellReferenceParser.indexToColumnName(getColumn()),
                Int32Helper.toString(getRow())))
                : (StringHelper.format("R{0}C{1}", Integer.valueOf(getRow()), Integer.valueOf(getColumn())));

        return absolute
                ? (StringHelper.format("'{0}'!{1}", getSheet().getName(), address))
                : address;
    }

    @Override
    public final CellReference getLocation() {
        return new CellReference(getRow(), getColumn());
    }

    /**
     * Shared-formula links: a child points through parent to the cell that owns the formula, and
     * that cell lists its children in dependents.
     */
    CellRef parent;
    List<CellRef> dependents;

    @Override
    public final void notifyDependents() {
        // Runs on the first child when its parent gives up the shared formula, and promotes that
        // child to be the new parent.
        Debug.assertTrue(parent != null);

        // The text is taken in notation 1 and stored with index 1, so later formatValue(1) calls
        // from other children return it without parsing.
        formula = parent.formatValue(1);
        index = 1;

        // The parent's list is copied before parent is cleared. This cell is then removed from the
        // copy, and every remaining child is re-pointed at this cell.
        dependents = new List<CellRef>(parent.getDependents());
        Debug.assertTrue(dependents != null && dependents.size() > 0);

        parent = null;

        dependents.removeItem(this);

        Iterator<CellRef> iterator = dependents.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().setParent(this);
            }
        } finally {
            if (TypeCasts.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // When the promoted cell was the only child, nothing follows it, so the list is dropped
        // and hasDependents reports false.
        if (dependents.size() == 0) {
            dependents = null;
        }
    }

    @Override
    public final void removeDependent(CellRef dependent) {
        if (dependents == null) {
            return;
        }

        // An emptied list stays in place, but hasDependents still reports false because it checks
        // the size.
        dependents.removeItem(dependent);
    }

    @Override
    public final IGenericEnumerable<CellRef> getDependents() {
        return dependents;
    }

    public final String getDependentRange() {
        if (!this.hasDependents()) {
            return null;
        }

        // Builds a bounding box that starts at this cell. Example: this cell at (2, 2) with
        // children at (4, 2) and (3, 5) gives rows 2 to 4 and columns 2 to 5. An else-if is enough
        // because min and max start equal and only move apart.
        int minRow = getRow();
        int maxRow = getRow();
        int minCol = getColumn();
        int maxCol = getColumn();
        Iterator<CellRef> iterator = dependents.iterator();
        try {
            while (iterator.hasNext()) {
                CellRef cr = iterator.next();
                if (cr.getRow() < minRow) {
                    minRow = cr.getRow();
                } else if (cr.getRow() > maxRow) {
                    maxRow = cr.getRow();
                }

                if (cr.getColumn() < minCol) {
                    minCol = cr.getColumn();
                } else if (cr.getColumn() > maxCol) {
                    maxCol = cr.getColumn();
                }
            }
        } finally {
            if (TypeCasts.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        String minRange = StringHelper.concat(CellReferenceParser.indexToColumnName(minCol), Int32Helper.toString(minRow));
        String maxRange = StringHelper.concat(CellReferenceParser.indexToColumnName(maxCol), Int32Helper.toString(maxRow));

        return StringHelper.concat(minRange, ":", maxRange);
    }

    @Override
    public final void setParent(CellRef parent) {
        Debug.assertTrue(parent != null);

        this.parent = parent;
    }

    final String getFormula() {
        // A compiled formula's own text takes precedence over the formula field.
        if (compiledFormula != null) {
            return compiledFormula.getFormulaText();
        }

        // A child's empty text is filled from the parent and kept in formula, so this getter can
        // change state.
        if (StringHelper.isNullOrEmpty(formula) && parent != null) {
            resolveFromParent();
        }

        return formula;
    }

    CellFormula compiledFormula;
    boolean isDirty;

    FormulaCell(CellContext sheet) {
        Debug.assertTrue(sheet != null);

        setSheet(sheet);

        resultType = 1;
    }

    private void clearResult() {
        value = null;
        numericValue = null;

        resultType = 1;
    }

    private void detach() {
        // Checked before anything is cleared, because getFormula returns nothing once formula and
        // compiledFormula are reset below.
        boolean updateDepenedentRanges = !StringHelper.isNullOrEmpty(getFormula());

        if (parent != null) {
            parent.removeDependent(this);
            parent = null;
        } else if (hasDependents()) {
            dependents.get_Item(0).notifyDependents();
            dependents = null;
        }

        formula = null;
        compiledFormula = null;

        if (updateDepenedentRanges) {
            // Removes this cell's entries from the workbook dependency tracker, keyed by sheet
            // name and location.
            getSheet().getWorkbook().getDependencyTracker().removeDependencies(getSheet().getName(), getLocation());
        }
    }

    private void checkFormulaSupported() {
        if (compiledFormula == null) {
            return;
        }

        throw new CellUnsupportedDataException(StringHelper.format("The cell {0} contains an unsupported formula.", getAddress(getIndex(), true)));
    }

    private void updateResultType() {
        if (value == null) {
            resultType = 1;
        } else if (TypeCasts.isInstance(value, String.class)) {
            // Strings listed in CellErrorValues get type 2, and all other strings get type 3.
            if (CellErrorValues.getAll().containsItem((String) value)) {
                resultType = 2;
            } else {
                resultType = 3;
            }
        } else if (TypeCasts.isInstance(value, Boolean.class)) {
            resultType = 0;
        } else {
            resultType = 1;
        }
    }

    private void syncValueFromNumber() {
        if (numericValue == null) {
            value = null;
            return;
        }

        if (resultType == 0) {
            value = numericValue.doubleValue() != 0.0;
        } else {
            value = numericValue;
        }
    }

    private void syncNumberFromValue() {
        if (value == null) {
            numericValue = new Double(0.0);
            return;
        }

        // Cleared first so the type 2 case, which has no branch below, leaves no number.
        numericValue = null;

        switch (getResultType()) {
            case 0:
                numericValue = new Double(((Boolean) value).booleanValue() ? 1.0 : 0.0);
                break;

            case 1:
                numericValue = new Double(ByteBoxing.toDouble(value));
                break;

            case 3:
            case 4:
            case 5:
                numericValue = NumberParser.parse((String) value, getSheet().getWorkbook());
                break;
        }
    }

    private void resolveFromParent() {
        // The parent's text is always fetched in notation 1, and a child stored in notation 1
        // copies it directly.
        String parentFormula = parent.formatValue(1);
        if (getIndex() == 1) {
            formula = parentFormula;
            return;
        }

        IGenericList[] referencedRanges = {null};
        // Otherwise the text is parsed at this cell's row and column and written back as A1-style
        // text relative to this cell's location.
        Expression rootExpression = parseFormula(parentFormula, 1, referencedRanges);
        IGenericList<Reference> ranges = referencedRanges[0];
        formula = rootExpression.toFormula(getLocation());
    }

    private void evaluate() {
        // Without formula text the cached result is left as it is, so a plain value set through
        // setValue survives.
        if (StringHelper.isNullOrEmpty(getFormula())) {
            return;
        }

        // The old result is cleared before parsing. parseFormula can throw before evaluating is
        // set, so a parse error cannot leave the flag on.
        clearResult();

        IGenericList[] referencedRanges = {null};
        Expression rootExpression = parseFormula(getFormula(), getIndex(), referencedRanges);

        evaluating = true;

        try {
            IGenericList<Reference> ranges = referencedRanges[0];
            if (ranges != null && ranges.size() > 0) {
                // Referenced ranges are registered with the workbook tracker, under this cell's
                // sheet and location, on every evaluation.
                getSheet().getWorkbook().getDependencyTracker().addDependencies(getSheet().getName(), getLocation(), ranges);
            }

            EvaluationContext evalContext = new EvaluationContext(this);

            EvalResult result = new EvalResult(0.0);
            boolean handled = false;
            try {
                rootExpression.evaluate(evalContext).copyTo(result);
            } catch (FormulaException ex) {
                value = ex.getMessage();
                resultType = 2;

                handled = true;
            }

            if (!handled) {
                // A reference result is not stored directly. Case 3 below reads the cell it points
                // to instead.
                if (result.getType() != 3) {
                    value = result.getValue();
                }

                switch (result.getType()) {
                    case 0:
                        resultType = 0;
                        break;

                    case 1:
                        resultType = 1;
                        break;

                    case 2:
                        resultType = 4;
                        break;

                    case 3: {
                        Reference range = (Reference) result.getValue();
                        Debug.assertTrue(range.isOneDimensional());

                        // The reference is resolved against this cell's position. When that yields
                        // no cell, the result becomes the text #VALUE! with type 2.
                        CellReference cellAtRange = range.resolve(getLocation());
                        if (cellAtRange == null) {
                            value = "#VALUE!";

                            resultType = 2;
                        } else {
                            CellRef cellFromRange = getSheet().getCell(cellAtRange.getColumn().getIndex(), cellAtRange.getRow().getIndex());
                            // An empty referenced cell is taken as Integer 0, and that cell's
                            // result type is copied along with its value.
                            value = cellFromRange.getValue() == null ? Integer.valueOf(0) : cellFromRange.getValue();

                            resultType = cellFromRange.getResultType();
                        }
                        break;
                    }

                    default:
                        Debug.assertTrue(false, "Unknown result type.");
                        break;
                }
            }
        } finally {
            // Cleared even when evaluation throws, so later reads are not mistaken for circular
            // references.
            evaluating = false;
        }
    }

    private Expression parseFormula(String formula, int index, IGenericList<Reference>[] referencedRanges) {
        List formulaPatterns = new List();
        // Notation 0 tokenizes with A1 patterns and any other notation with R1C1 patterns. The
        // general patterns are appended in both cases.
        if (index == 0) {
            formulaPatterns.addRange(TokenPatterns.getA1Patterns());
        } else {
            formulaPatterns.addRange(TokenPatterns.getR1C1Patterns());
        }
        formulaPatterns.addRange(TokenPatterns.getGeneralPatterns());

        FormulaTokenizer tokenizer = new FormulaTokenizer(formulaPatterns, formula);

        FormulaParser parser = new FormulaParser(tokenizer, getRow(), getColumn(), index);
        Expression rootExpression = parser.parse();
        // A null tree means the parse failed. The failure is reported with the parser's message
        // and this cell's absolute A1 address.
        if (rootExpression == null) {
            throw new CellInvalidFormulaException(parser.getErrorMessage(), getAddress(0, true));
        }

        // The referenced ranges are handed back through the one-element array, which acts as an
        // out parameter.
        referencedRanges[0] = parser.getReferencedRanges();

        return rootExpression;
    }
}
