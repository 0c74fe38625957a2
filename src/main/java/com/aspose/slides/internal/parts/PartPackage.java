package com.aspose.slides.internal.parts;

/**
 * The parts that an export writes into one package (pages, images, fonts and the documents that
 * list the pages), by part name.
 */
public class PartPackage extends PartCollection
{
}
