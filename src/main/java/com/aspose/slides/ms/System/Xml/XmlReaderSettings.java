package com.aspose.slides.ms.System.Xml;

import java.util.ArrayList;
import java.util.List;

/**
 * Options for XmlReader.create. Validation type: 0 None, 4 Schema. The schema sets and validation
 * handlers are kept for a validating reader; XmlReader itself checks well-formedness only, so it
 * holds them as plain objects.
 */
public class XmlReaderSettings {
    private int validationType;
    private boolean validationEnabled;
    private final List<Object> schemas = new ArrayList<Object>();

    /** Handlers told about validation problems. */
    public final List<Object> validationEvents = new ArrayList<Object>();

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

    public List<Object> getSchemas() {
        return schemas;
    }
}
