/*
 * Tests formula support on chart workbook cells: setFormula stores text in A1 notation, calculate
 * evaluates it against the workbook, and getValue returns the result. The tests cover ranges,
 * absolute and relative references, IF, MATCH, comparison with empty cells, syntax and
 * circular-reference errors, the R1C1 form, and PPTX round trips. In those round trips, array,
 * data-table and shared formulas are injected into the embedded workbook by rezip. The expected
 * numbers rest on the sample values of a new chart's table.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ChartFormulasJobTest {

    @Test
    void formulasOverTheSampleTableAreCalculatedFromTheirOwnCell() {
        Presentation presentation = new Presentation();
        IChart chart = presentation.getSlides().get_Item(0).getShapes().addChart(0, 10, 10, 400, 300);
        IChartDataWorkbook workbook = chart.getChartData().getChartDataWorkbook();
        // B2 is set to 7.5 so that the sum below checks a written value together with two sample
        // ones.
        workbook.getCell(0, "B2").setValue(7.5);

        // relative references: B2:B4 read from B6 are the rows 4 to 2 above it
        IChartDataCell sum = workbook.getCell(0, "B6");
        sum.setFormula("SUM(B2:B4)");
        sum.calculate(true);
        // 13.5 minus B2's 7.5 leaves 6.0 for the sample values of B3 and B4 together, and the
        // delta absorbs floating-point rounding.
        assertEquals(13.5, ((Number) sum.getValue()).doubleValue(), 1e-9);

        IChartDataCell mixed = workbook.getCell(0, "C6");
        mixed.setFormula("MAX(C2:C5)+AVERAGE($D$2:$D$3)");
        mixed.calculate(true);
        // MAX over C2:C5 is 4.4 and the average of D2 and D3 is 2.0 in the sample table; the $
        // signs fix the reference but do not change the result here.
        assertEquals(4.4 + 2.0, ((Number) mixed.getValue()).doubleValue(), 1e-9);

        IChartDataCell choice = workbook.getCell(0, "D6");
        choice.setFormula("IF(B2>5,\"big\",\"small\")");
        choice.calculate(true);
        // B2 is 7.5, which is greater than 5, so IF returns the first string.
        assertEquals("big", choice.getValue());
        IChartDataCell reference = workbook.getCell(0, "E3");
        reference.setFormula("D3"); // a bare reference reads row 3 of column D (the sample's 2.0), not column C of row 4
        reference.calculate(true);
        assertEquals(2.0, ((Number) reference.getValue()).doubleValue(), 1e-9);

        IChartDataCell broken = workbook.getCell(0, "E2");
        broken.setFormula("1+");
        // A trailing operator must fail as an invalid formula on every call, the second included.
        assertThrows(CellInvalidFormulaException.class, () -> broken.calculate(true));
        assertThrows(CellInvalidFormulaException.class, () -> broken.calculate(true), "not a circular reference");
        presentation.dispose();
    }

    @Test
    void aCircularFormulaOnceClearedBlocksNoSave() throws Exception {
        Presentation presentation = new Presentation();
        IChart chart = presentation.getSlides().get_Item(0).getShapes().addChart(0, 10, 10, 400, 300);
        IChartDataCell cell = chart.getChartData().getChartDataWorkbook().getCell(0, "G4");
        // G4 refers to itself, so calculate raises a circular-reference error. Clearing the
        // formula with null and setting a plain value must then let the save go through and keep
        // 2.0.
        cell.setFormula("G4+1");
        assertThrows(CellCircularReferenceException.class, () -> cell.calculate(true));
        cell.setFormula(null);
        cell.setValue(2.0);
        presentation.save(new java.io.ByteArrayOutputStream(), SaveFormat.Pptx);
        assertEquals(2.0, cell.getValue());
    }

    @Test
    void argumentsWithoutASeparatorAreASyntaxError() {
        IChart chart = new Presentation().getSlides().get_Item(0).getShapes().addChart(0, 10, 10, 400, 300);
        IChartDataCell cell = chart.getChartData().getChartDataWorkbook().getCell(0, "H2");
        cell.setFormula("SUM(1 2)"); // was read as SUM(1,2) and gave 3
        assertThrows(CellInvalidFormulaException.class, () -> cell.calculate(true));
    }

    @Test
    void wholeNumberCellValuesAreComparedAsNumbers() {
        IChart chart = new Presentation().getSlides().get_Item(0).getShapes().addChart(0, 10, 10, 400, 300);
        IChartDataWorkbook workbook = chart.getChartData().getChartDataWorkbook();
        workbook.getCell(0, "B3").setValue(77); // an Integer
        IChartDataCell match = workbook.getCell(0, "F2");
        // 77 is written as an Integer into B3, the second cell of B2:B5, so an exact match (last
        // argument 0) gives position 2.
        match.setFormula("MATCH(77,B2:B5,0)");
        match.calculate(true);
        assertEquals(2.0, ((Number) match.getValue()).doubleValue());
    }

    @Test
    void aFormulaSurvivesThePptxRoundTripAndRecalculates() throws Exception {
        Presentation presentation = new Presentation();
        IChart chart = presentation.getSlides().get_Item(0).getShapes().addChart(0, 10, 10, 400, 300);
        IChartDataCell cell = chart.getChartData().getChartDataWorkbook().getCell(0, "C2");
        // B2 is not set in this test, so the 8.6 read back is twice the sample B2 of 4.3; after B2
        // becomes 10.0 and the cell is recalculated, the result is 20.0.
        cell.setFormula("B2*2");
        cell.calculate(true);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        IChart read = (IChart) new Presentation(new java.io.ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0);
        IChartDataWorkbook workbook = read.getChartData().getChartDataWorkbook();
        assertEquals("B2*2", workbook.getCell(0, "C2").getFormula());
        assertEquals(8.6, ((Number) workbook.getCell(0, "C2").getValue()).doubleValue(), 1e-9);
        workbook.getCell(0, "B2").setValue(10.0);
        workbook.getCell(0, "C2").calculate(true);
        assertEquals(20.0, ((Number) workbook.getCell(0, "C2").getValue()).doubleValue(), 1e-9);
    }

    /** The zip with each entry whose name matches passed through edit. */
    private static byte[] rezip(byte[] zip, String name, java.util.function.UnaryOperator<byte[]> edit) {
        // Copies every entry under its own name, passing its bytes through edit when the name
        // matches the regular expression, so nested calls can reach a part inside an embedded zip.
        // An IOException is rethrown as an UncheckedIOException, which lets the method be called
        // from a lambda.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(zip));
                java.util.zip.ZipOutputStream zipOut = new java.util.zip.ZipOutputStream(out)) {
            for (java.util.zip.ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                zipOut.putNextEntry(new java.util.zip.ZipEntry(e.getName()));
                // matches needs the whole name to match, so the patterns end in .* to accept any
                // suffix.
                zipOut.write(e.getName().matches(name) ? edit.apply(data) : data);
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** An array formula and a data table read from the workbook are saved as such, not as plain formulas (which would calculate). */
    @Test
    void arrayAndDataTableFormulasKeepTheirKindThroughASave() throws Exception {
        Presentation presentation = new Presentation();
        IChartDataWorkbook workbook = presentation.getSlides().get_Item(0).getShapes().addChart(0, 10, 10, 400, 300).getChartData().getChartDataWorkbook();
        workbook.getCell(0, "E2").setFormula("SUM(B2:B4*2)");
        workbook.getCell(0, "F2").setFormula("1");
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        // Rewrites the embedded workbook's sheets so that E2 becomes an array formula with a
        // cached 120 and F2 a data table over B2. The search texts must match the writer's output
        // exactly; otherwise nothing changes and the later asserts fail.
        byte[] kinds = rezip(out.toByteArray(), "ppt/embeddings/.*", xlsx -> rezip(xlsx, "xl/worksheets/sheet.*", sheet -> new String(sheet, java.nio.charset.StandardCharsets.UTF_8)
                .replace("<f>SUM(B2:B4*2)</f><v>8.6</v>", "<f t=\"array\" ref=\"E2\">SUM(B2:B4*2)</f><v>120</v>")
                .replace("<f>1</f>", "<f t=\"dataTable\" ref=\"F2\" r1=\"B2\"/>").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        Presentation edited = new Presentation(new java.io.ByteArrayInputStream(kinds));
        // a workbook that was read is written anew from its cells
        IChart chart = (IChart) edited.getSlides().get_Item(0).getShapes().get_Item(0);
        // 120 is the cached value from the edited sheet; twice the B2:B4 sample sum would be 20.6.
        assertEquals(120.0, ((Number) chart.getChartData().getChartDataWorkbook().getCell(0, "E2").getValue()).doubleValue());
        out.reset();
        edited.save(out, SaveFormat.Pptx);
        IChart read = (IChart) new Presentation(new java.io.ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0);
        IChartDataWorkbook saved = read.getChartData().getChartDataWorkbook();
        // Each saved cell must refuse calculation with the unsupported-data error, which shows
        // that it kept its array or data-table kind.
        for (String cell : new String[] {"E2", "F2"})
            assertThrows(CellUnsupportedDataException.class, () -> saved.getCell(0, cell).calculate(true), cell);
    }

    /** An array formula read from the workbook and cleared through the API is gone, and is not saved. */
    @Test
    void aClearedArrayFormulaIsNotSaved() throws Exception {
        Presentation presentation = new Presentation();
        // E2 gets the formula 1, whose written form the rezip below replaces with an array
        // formula.
        presentation.getSlides().get_Item(0).getShapes().addChart(0, 10, 10, 400, 300).getChartData().getChartDataWorkbook().getCell(0, "E2").setFormula("1");
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        Presentation edited = new Presentation(new java.io.ByteArrayInputStream(rezip(out.toByteArray(), "ppt/embeddings/.*", xlsx -> rezip(xlsx, "xl/worksheets/sheet.*",
                sheet -> new String(sheet, java.nio.charset.StandardCharsets.UTF_8).replace("<f>1</f>", "<f t=\"array\" ref=\"E2\">SUM(B2:B4*2)</f>").getBytes(java.nio.charset.StandardCharsets.UTF_8)))));
        IChartDataCell cell = ((IChart) edited.getSlides().get_Item(0).getShapes().get_Item(0)).getChartData().getChartDataWorkbook().getCell(0, "E2");
        // the clear was ignored: the array formula stayed and was saved over the value
        cell.setFormula(null);
        cell.setValue(3.0);
        out.reset();
        edited.save(out, SaveFormat.Pptx);
        IChart read = (IChart) new Presentation(new java.io.ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0);
        // After the formula is cleared and 3.0 is set, no formula may be read back from E2.
        assertEquals(null, read.getChartData().getChartDataWorkbook().getCell(0, "E2").getFormula());
    }

    @Test
    void cellsSharingAFormulaKeepItThroughASaveAndReopen() throws Exception {
        Presentation presentation = new Presentation();
        IChartDataWorkbook workbook = presentation.getSlides().get_Item(0).getShapes().addChart(0, 10, 10, 400, 300).getChartData().getChartDataWorkbook();
        // Fills E2:E4 with B2*2, B3*2 and B4*2 as separate formulas, which the rezip below turns
        // into one shared group with index 0.
        for (int row = 2; row <= 4; row++)
            workbook.getCell(0, "E" + row).setFormula("B" + row + "*2");
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        // the formula filled down E2:E4 as one shared formula, as spreadsheet programs write it
        byte[] shared = rezip(out.toByteArray(), "ppt/embeddings/.*", xlsx -> rezip(xlsx, "xl/worksheets/sheet.*", sheet -> new String(sheet, java.nio.charset.StandardCharsets.UTF_8)
                .replace("<f>B2*2</f>", "<f t=\"shared\" ref=\"E2:E4\" si=\"0\">B2*2</f>").replaceAll("<f>B[34]\\*2</f>", "<f t=\"shared\" si=\"0\"/>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        out.reset();
        new Presentation(new java.io.ByteArrayInputStream(shared)).save(out, SaveFormat.Pptx);
        IChart read = (IChart) new Presentation(new java.io.ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(0);
        workbook = read.getChartData().getChartDataWorkbook();
        // After the edit, E4 holds only a reference to the shared group, so getting 20.0 from B4 =
        // 10.0 shows that the formula was expanded for that row as B4*2.
        workbook.getCell(0, "B4").setValue(10.0);
        workbook.getCell(0, "E4").calculate(true);
        assertEquals(20.0, ((Number) workbook.getCell(0, "E4").getValue()).doubleValue(), 1e-9);
    }

    @Test
    void aQuoteInsideAStringKeepsItsDoublingInBothNotations() {
        IChartDataWorkbook workbook = new Presentation().getSlides().get_Item(0).getShapes().addChart(0, 10, 10, 400, 300).getChartData().getChartDataWorkbook();
        IChartDataCell a1 = workbook.getCell(0, "F2");
        // Apart from the Java escapes, the formula is a string literal whose inner quotes are
        // doubled, and converting between A1 and R1C1 notation must keep that doubling intact.
        a1.setFormula("\"say \"\"hi\"\"\"");
        assertEquals("\"say \"\"hi\"\"\"", a1.getR1C1Formula());
        IChartDataCell r1c1 = workbook.getCell(0, "F3");
        r1c1.setR1C1Formula("\"say \"\"hi\"\"\"");
        assertEquals("\"say \"\"hi\"\"\"", r1c1.getFormula());
    }

    @Test
    void aNumberIsComparedWithAnEmptyCellAsWithZero() {
        IChart chart = new Presentation().getSlides().get_Item(0).getShapes().addChart(0, 10, 10, 400, 300);
        IChartDataCell cell = chart.getChartData().getChartDataWorkbook().getCell(0, "H2");
        cell.setFormula("IF(5>G9,1,2)+IF(G9<0,4,8)"); // G9 is empty
        cell.calculate(true);
        // The empty G9 counts as 0: 5>0 gives 1, and 0<0 is false, which gives 8, so the sum is 9.
        assertEquals(9.0, ((Number) cell.getValue()).doubleValue());
    }
}
