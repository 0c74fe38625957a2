/*
 * Checks that a VBA project built in memory survives a save and reopen with its module source
 * unchanged. Each test creates a VbaProjectReader with code page 1252 and project name "Project",
 * adds one module and sets its text, then wraps it in a VbaProject and sets that on a new
 * Presentation. The presentation is saved to a byte stream and reopened from those bytes. The
 * module is read back by name through getVbaProjectReader. One test saves as Pptm and the other as
 * Ppt.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.aspose.slides.internal.vba.VbaProjectReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

class VbaMacrosJobTest {

    @Test
    void aModuleAddedToANewProjectReopensFromPptmWithItsSource() {
        // The source uses CRLF line endings, and assertEquals compares the exact string, so any
        // change to line endings or trailing text on write or read fails the test.
        String source = "Sub Hello()\r\n    MsgBox \"Hi\"\r\nEnd Sub\r\n";
        VbaProjectReader project = new VbaProjectReader(1252, "Project");
        project.addModule("Module1").setText(source);
        Presentation presentation = new Presentation();
        presentation.setVbaProject(new VbaProject(project));
        ByteArrayOutputStream pptm = new ByteArrayOutputStream();
        presentation.save(pptm, SaveFormat.Pptm);

        Presentation reopened = new Presentation(new ByteArrayInputStream(pptm.toByteArray()));
        assertNotNull(reopened.getVbaProject());
        // The module is looked up by the same name, "Module1", that was given to addModule, so the
        // name must also survive the round trip.
        assertEquals(source, reopened.getVbaProjectReader().getVbaProject().getModules().get_Item("Module1").getText());
    }

    @Test
    void theProjectTravelsInAPptToo() {
        VbaProjectReader project = new VbaProjectReader(1252, "Project");
        project.addModule("Module1").setText("Sub A()\r\nEnd Sub\r\n");
        Presentation presentation = new Presentation();
        presentation.setVbaProject(new VbaProject(project));
        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        presentation.save(ppt, SaveFormat.Ppt);

        Presentation reopened = new Presentation(new ByteArrayInputStream(ppt.toByteArray()));
        assertEquals("Sub A()\r\nEnd Sub\r\n", reopened.getVbaProjectReader().getVbaProject().getModules().get_Item("Module1").getText());
    }
}
