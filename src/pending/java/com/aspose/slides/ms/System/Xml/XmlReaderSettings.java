package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.bounds.SchemaSet;
import com.aspose.slides.internal.bounds.ValidationEventHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Options for XmlReader.create. Validation type: 0 None, 4 Schema. The schemas and validation
 * handlers are kept for a validating reader; XmlReader itself checks well-formedness only.
 */
public class XmlReaderSettings {
    private int validationType;
    private boolean validationEnabled;
    private final List<SchemaSet> schemas = new ArrayList<SchemaSet>();

    /** Handlers told about validation problems. */
    public final List<ValidationEventHandler> validationEvents = new ArrayList<ValidationEventHandler>();

    public int getValidationType() {
        return validationType;
    }

    public void setValidationType(int value) {
        validationType = value;
    }

    public boolean getValidationEnabled() {
        return validationEnabled;
    }

    public void setValidationEnabled(boolean value) {
        validationEnabled = value;
    }

    public List<SchemaSet> getSchemas() {
        return schemas;
    }
}
