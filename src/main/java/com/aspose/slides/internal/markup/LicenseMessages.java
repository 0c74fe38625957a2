/*
 * Keeps fixed English error texts for license checking as package-private fields, some with
 * numbered placeholders for values filled in later.
 */
package com.aspose.slides.internal.markup;

class LicenseMessages {
    String keyCreateError =
            "Couldn't create public key.";
    String invalidSignatureMessage =
            "The signature is invalid.";
    String signatureCheckError =
            "Signature check error.";
    String productNotLicensed =
            "The license is not valid for this product.";
    /**
     * Going by the text, {0} is the end of the free upgrade period and {1} the release date of
     * this version.
     */
    String upgradeWindowMessage =
            "The subscription included in this license allows free upgrades until {0}, but this "
                    + "version of the product was released on {1}. Please renew the subscription or use a previous version "
                    + "of the product.";
    String licenseExpiredMessage =
            "The license has expired.";
    String invalidEditionMessage =
            "Invalid edition type.";
    String licenseParseErrorMessage =
            "License parsing error";
    /**
     * {0} here and in the two messages after it is where the contact to reach is named.
     */
    String licenseDisabledMessage =
            "This license is disabled, please contact {0} to obtain a new license.";
    String blackListParseErrorMessage =
            "Couldn't parse black list. Please report this error to {0}.";
    String blackListResourceErrorMessage =
            "Cannot find black listed licenses resource. Please report this error to {0}.";

}
