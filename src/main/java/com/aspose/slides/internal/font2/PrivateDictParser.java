/*
 * Consumes private-dictionary operators by name and keeps only three values in the shared
 * FontMetrics2: Subrs, defaultWidthX and nominalWidthX. The base class supplies the operands
 * pushed before each operator. handleOperator routes a name by its index in knownKeys. Most
 * handlers just clear the operand stack, so stale numbers do not reach the next entry.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class PrivateDictParser extends CffWriterBase
{
    private CharStringGate gate;
    private FontMetrics2 metrics;
    /**
     * The order of this list fixes the case numbers in handleOperator, so reordering it requires
     * renumbering the cases.
     */
    private static final AttributeNameTable knownKeys = new AttributeNameTable(new String[] {"BlueValues", "OtherBlues", "FamilyBlues", "FamilyOtherBlues", "StdHW", "StdVW", "Subrs", "defaultWidthX", "nominalWidthX", "BlueScale", "BlueShift", "BlueFuzz", "StemSnapH", "StemSnapV", "ForceBold", "LanguageGroup", "ExpansionFactor", "initialRandomSeed"});
	
    public PrivateDictParser(CffContext context, FontMetrics2 metrics)
    {
    	super(context);
    	this.metrics = metrics;
        // The gate checks the same operand stack that the base class fills.
        gate = new CharStringGate(operands());
        initialize();
    }
    
    private void initialize()
    {
    }

    @Override
    public void handleOperator(String op)
    {
    	// A name whose index matches none of the cases is ignored, and its operands stay on the
    	// stack.
    	switch (knownKeys.indexOf(op))
        {
            case 0:
                readBlueValues();
                break;
            case 1:
                readOtherBlues();
                break;
            case 2:
                readFamilyBlues();
                break;
            case 3:
                readFamilyOtherBlues();
                break;
            case 4:
                readStdHW();
                break;
            case 5:
                readStdVW();
                break;
            case 6:
                readSubrs();
                break;
            case 7:
                readDefaultWidthX();
                break;
            case 8:
                readNominalWidthX();
                break;
            case 9:
                readBlueScale();
                break;
            case 10:
                readBlueShift();
                break;
            case 11:
                readBlueFuzz();
                break;
            case 12:
                readStemSnapH();
                break;
            case 13:
                readStemSnapV();
                break;
            case 14:
                readForceBold();
                break;
            case 15:
                readLanguageGroup();
                break;
            case 16:
                readExpansionFactor();
                break;
            case 17:
                readInitialRandomSeed();
                break;
        }
    }
    
    public final void readBlueValues()
    {
	    // Blue zones are not kept; clearing the stack stops their numbers from reaching the next
	    // operator.
	    this.operands().clear();
	}
    
    public final void readOtherBlues()
    {
        this.operands().clear();
    }
    
    public final void readFamilyBlues()
    {
    	this.operands().clear();
    }
    
    public final void readFamilyOtherBlues()
    {
        this.operands().clear();
    }
    
    public final void readStdHW()
    {
    	this.operands().clear();
    }
    
    public final void readStdVW()
    {
    	this.operands().clear();
    }
    
    public final void readSubrs()
    {
        if (gate.hasOneOperand())
        {
            // Only a single operand is taken as the value, and the stack is cleared afterwards in
            // either case.
            double word = this.operands().pop();
            metrics.subrs = TypeCasts.toInt64(word, 14);
        }
        this.operands().clear();
    }
    
    public final void readDefaultWidthX()
    {
        if (gate.hasOneOperand())
        {
            // Unlike Subrs, this handler and nominalWidthX do not clear the stack, so when the
            // gate refuses, the operands stay for the next operator.
            double val = this.operands().pop();
            metrics.defaultWidthX = val;
        }
    }
    
    public final void readNominalWidthX()
    {
        if (gate.hasOneOperand())
        {
        	double val = this.operands().pop();
            metrics.nominalWidthX = val;
        }
    }
    
    public final void readBlueScale()
    {
        // Hint-related values are dropped in the same way as the blue zones.
        this.operands().clear();
    }
    
    public final void readBlueShift()
    {
        this.operands().clear();
    }
    
    public final void readBlueFuzz()
    {
        this.operands().clear();
    }
    
    public final void readStemSnapH()
    {
        this.operands().clear();
    }
    
    public final void readStemSnapV()
    {
        this.operands().clear();
    }
    
    public final void readForceBold()
    {
        this.operands().clear();
    }
    
    public final void readLanguageGroup()
    {
        this.operands().clear();
    }
    
    public final void readExpansionFactor()
    {
        this.operands().clear();
    }
    
    public final void readInitialRandomSeed()
    {
        // Cleared like the others, so an unused seed value cannot leak into later entries.
        this.operands().clear();
    }
}
