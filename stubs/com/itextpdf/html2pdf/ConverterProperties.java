// Stand-in for iText html2pdf's ConverterProperties (not used here: AGPL or a paid licence).
// Print only creates it empty and hands it to HtmlConverter.convertToPdf.
package com.itextpdf.html2pdf;

/**
 * Holds no settings, unlike iText's.
 */
public class ConverterProperties {
}
