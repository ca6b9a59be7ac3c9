// Stand-in for iText html2pdf's HtmlConverter (not used here: AGPL or a paid licence).
// The HTML is parsed by jsoup and rendered as PDF by openhtmltopdf; relative resources
// resolve against the working directory, as the real converter does by default.
package com.itextpdf.html2pdf;

import com.openhtmltopdf.pdfboxout.PdfRendererBuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.jsoup.Jsoup;
import org.jsoup.helper.W3CDom;

public class HtmlConverter {

    /**
     * Ignores converterProperties; iText applies them.
     */
    public static void convertToPdf(InputStream htmlStream, OutputStream pdfStream, ConverterProperties converterProperties) throws IOException {
        String baseUri = new File("").getAbsoluteFile().toURI().toString();
        try (OutputStream os = pdfStream) {
            PdfRendererBuilder builder = new PdfRendererBuilder();
            builder.withW3cDocument(new W3CDom().fromJsoup(Jsoup.parse(htmlStream, null, baseUri)), baseUri);
            builder.toStream(os);
            builder.run();
        }
    }
}
