/*
 * Wraps a ProjectProperties block followed by free text: readFrom parses the properties and keeps
 * everything after them as hostName, and writeTo writes both back in that order.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.io2.StringReader;
import com.aspose.slides.internal.io2.StringWriter;

/*internal*/ class HostExtenderInfo {
    private ProjectProperties info = new ProjectProperties();
    private String hostName;

    /*internal*/ void readFrom(StringReader reader) {
        this.info.read(reader);
        this.hostName = reader.readToEnd();
    }

    /*internal*/ void writeTo(StringWriter writer) {
        this.info.write(writer);
        writer.write(this.hostName);
    }

    /*internal*/ void addInfo(String value) {
        // Adds default records for value, then appends a "[Host Extender Info]" section line to
        // the trailing text; each call appends another copy of that line.
        this.info.addDefaultRecords(value);
        this.writeHeader();
    }

    /*internal*/ public void addLabel(String value) {
        this.info.addModule(value);
    }

    /*internal*/ public void addText(String value) {
        this.info.removeModule(value);
    }

    private void writeHeader() {
        MutableString mstr = new MutableString(this.hostName);
        mstr.appendString("\r\n[Host Extender Info]\r\n");
        this.hostName = mstr.toString();
    }
}
