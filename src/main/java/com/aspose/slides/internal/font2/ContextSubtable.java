/*
 * Base for subtables whose header, found at getLength(), holds a float scale and three 16-bit
 * values. The first two are offsets from that start to a ScriptList and a ClassSequenceTable, and
 * the third is passed to the subclass's readContextRule. read loads both child tables, then lets
 * the subclass read its rule, then runs the parent read.
 */
package com.aspose.slides.internal.font2;

public abstract class ContextSubtable extends FontTableWriter {
    public ContextSubtable(OutlineSource font, long offset, long size, long length) {
        super(font, offset, size, length);
    }
    protected ScriptList ruleSet;
    public final ScriptList getRuleSet() {
        return ruleSet;
    }
    protected float scale;
    protected ClassSequenceTable classSet;
    public final ClassSequenceTable getClassSet() {
        return classSet;
    }
    public abstract void readContextRule(int contextRuleOptimized, BinaryReader reader);
    @Override
    public void read(BinaryReader reader) {
        reader.seek((getLength() & 0xffffffffL));
        // A FontParseException or ZeroOffsetException stops reading silently: the later steps,
        // super.read included, are skipped, and fields already set keep their values.
        try {
            scale = reader.readFloat();
            int ruleSetOffset;
            ruleSetOffset = reader.readUInt16();
            int classSetOffset;
            classSetOffset = reader.readUInt16();
            int contextRuleOptimized;
            contextRuleOptimized = reader.readUInt16();
            ruleSet = SeriesContext.load(new ScriptList((getLength() & 0xffffffffL) + ((ruleSetOffset & 0xffff)) & 0xffffffffL), reader);
            classSet = SeriesContext.load(new ClassSequenceTable((getLength() & 0xffffffffL) + ((classSetOffset & 0xffff)) & 0xffffffffL), reader);
            readContextRule(contextRuleOptimized, reader);
            super.read(reader);
        } catch (FontParseException ex) {
        } catch (ZeroOffsetException ex) {
        } catch (RuntimeException ex) {
            throw ex;
        }
    }
}
