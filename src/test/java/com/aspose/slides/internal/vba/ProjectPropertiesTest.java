/*
 * ProjectProperties reads the text of a VBA project stream line by line from a StringReader and
 * writes it back to a StringWriter. addModule and removeModule edit the Module lines between a
 * read and a write.
 */
package com.aspose.slides.internal.vba;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.io2.StringReader;
import com.aspose.slides.internal.io2.StringWriter;
import com.aspose.slides.internal.zlib.FormatException2;
import org.junit.jupiter.api.Test;

class ProjectPropertiesTest {

    /**
     * Lines end in CRLF, the stream opens with its ID line, and the quoted hex values are carried
     * as plain text.
     */
    private static final String PROJECT = "ID=\"{11111111-2222-3333-4444-555555555555}\"\r\n"
            + "Module=Module1\r\n"
            + "Name=\"VBAProject\"\r\n"
            + "HelpContextID=\"0\"\r\n"
            + "VersionCompatible32=\"393222000\"\r\n"
            + "CMG=\"0705D8E3D8EDDBF1DBF1DBF1DBF1\"\r\n"
            + "DPB=\"0E0CD1ECDFF4E7F5E7F5\"\r\n"
            + "GC=\"1517CAF1D6F9D7F9D706\"\r\n";

    private static String write(ProjectProperties properties) {
        StringWriter writer = new StringWriter();
        properties.write(writer);
        return writer.toString();
    }

    @Test
    void projectStreamReadsAndWritesBackLineForLine() {
        ProjectProperties properties = new ProjectProperties();
        // The blank line and the bracketed section after it do not appear in the output, which
        // equals PROJECT alone.
        properties.read(new StringReader(PROJECT + "\r\n[Host Extender Info]\r\n"));
        assertEquals(PROJECT, write(properties));
    }

    @Test
    void modulesGoAfterTheLastModuleLineAndOnlyKnownOnesAreRemoved() {
        ProjectProperties properties = new ProjectProperties();
        properties.read(new StringReader(PROJECT));
        // The new module goes straight after the last Module line, not at the end of the stream.
        properties.addModule("Module2");
        assertEquals(PROJECT.replace("Module=Module1\r\n", "Module=Module1\r\nModule=Module2\r\n"), write(properties));

        // Removing a module drops only its line, and Module2 keeps that position.
        properties.removeModule("Module1");
        assertEquals(PROJECT.replace("Module=Module1\r\n", "Module=Module2\r\n"), write(properties));
        // A module name that is not present throws.
        assertThrows(ArgumentException.class, () -> properties.removeModule("Missing"));
    }

    @Test
    void aStreamMustStartWithTheProjectId() {
        // A stream whose first line is not the ID line is rejected.
        assertThrows(FormatException2.class, () -> new ProjectProperties().read(new StringReader("Name=\"VBAProject\"\r\n")));
    }
}
