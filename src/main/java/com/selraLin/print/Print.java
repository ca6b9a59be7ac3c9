/*
 * Turns HTML supplied by a caller into printed pages in three steps. A salvaHTML method writes the
 * text to a fixed file in the working directory. The matching gerarPDF method converts that file
 * into a fixed PDF with iText html2pdf. An imprime method then loads the PDF with PDFBox and sends
 * it to the printer held in the static impressora. Each step reports failure by returning false
 * rather than by throwing, so callers chain the steps with &&. formataJsonAluno builds a QR code
 * PNG from part of a JSON string. Because the file names are fixed, each kind of job keeps only
 * its latest files.
 */
package com.selraLin.print;

import com.itextpdf.html2pdf.ConverterProperties;
import com.itextpdf.html2pdf.HtmlConverter;

import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

import net.glxn.qrgen.QRCode;
import net.glxn.qrgen.image.ImageType;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.printing.PDFPageable;
import org.primefaces.json.JSONException;
import org.primefaces.json.JSONObject;

public class Print {

    /**
     * Static, so every Print shares the printer found by the most recent constructor call; it is
     * null when that lookup found no default printer.
     */
    private static PrintService impressora;

    /**
     * Every construction repeats the lookup, so the next Print picks up a change to the system
     * default printer.
     */
    public Print() {
        detectarImpressoras();
    }

    public void detectarImpressoras() {
        try {
            // lookupDefaultPrintService returns null when there is no default printer; getName
            // then throws a NullPointerException, which is caught and printed, and impressora is
            // left null.
            impressora = PrintServiceLookup.lookupDefaultPrintService(); 
            System.out.println("Impressora selecionada: "+ impressora.getName());
        } catch (Exception e) {
            System.out.println(e);
        }
    }
    /**
     * Writes the text with FileWriter, which uses the platform default charset, then converts the
     * file; returns false if either the write or the conversion fails.
     */
    public boolean salvaHTMLAvaliacaoFisica(String texto) {
        try {
            FileWriter fw = new FileWriter(new File("comprovanteAvaliacaoFisica.html"));
            fw.write(texto);
            fw.flush();
            fw.close();

            return gerarPDFAvFisica("comprovanteAvaliacaoFisica.html");
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same write-then-convert step as salvaHTMLAvaliacaoFisica, using comprovanteAula.html and
     * comprovanteAula.pdf.
     */
    public boolean salvaHTMLCompAula(String texto) {
        try {
            FileWriter fw = new FileWriter(new File("comprovanteAula.html"));
            fw.write(texto);
            fw.flush();
            fw.close();
            return gerarPDFCompAula("comprovanteAula.html");
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Keeps the comma-separated pieces that contain matricula (adding the comma back) or codigo.
     * It then cuts from just after the first o": up to "codigoAulaOrigemReposicao" or the end,
     * appends }} and parses the result. Example:
     * {"x":1,"aluno":{"matricula":"7","turma":{"codigo":9,"nome":"A"}}} keeps
     * "aluno":{"matricula":"7", and "turma":{"codigo":9. The cut starts after "aluno":, which
     * gives {"matricula":"7","turma":{"codigo":9}} once }} is added.
     */
    public boolean formataJsonAluno(String JsonString){
        try{
            String[] ArrayJson = JsonString.split(",");
            String JsonNovaString = "";
            for(int i =0; i <ArrayJson.length;i++){
                // Matching is by substring, so values can match as well as keys, and a piece that
                // contains both words is appended twice.
                if(ArrayJson[i].contains("matricula")){
                    JsonNovaString+=ArrayJson[i]+",";
                }
                if(ArrayJson[i].contains("codigo")){
                    JsonNovaString+=ArrayJson[i];
                }
            }
            // The key codigoAulaOrigemReposicao also contains codigo, so the loop keeps it; the
            // cut below ends just before it.
            int fimJson = JsonNovaString.indexOf("\"codigoAulaOrigemReposicao\"");
            // If o": does not occur, indexOf returns -1 and the cut starts at index 2.
            String JsonFormatado = JsonNovaString.substring(
                    JsonNovaString.indexOf("o\":") + 3,
                    fimJson < 0 ? JsonNovaString.length() : fimJson
            );
            JsonFormatado+="}}";

            JSONObject jsonObject = new JSONObject(JsonFormatado);
            System.out.println(jsonObject);
            gerarQRCode(jsonObject);
            return true;
        }catch(JSONException | IOException err){
            System.out.println(err);
            return false;
        }


    }

    /**
     * Encodes the JSON text as a 500 by 500 PNG; QRGen writes it to the file it returns, which is
     * then copied to qrgen-qrcode.png in the working directory.
     */
    public void gerarQRCode(JSONObject jsonObject) throws IOException {
        File file = QRCode.from(String.valueOf(jsonObject)).to(ImageType.PNG).withSize(500,500).file("qrgen-qrcode.png");
        // Salve o arquivo gerado no diretório atual
        String fileName = "qrgen-qrcode.png";
        Path path = Paths.get(fileName);
        // Files.copy without REPLACE_EXISTING throws FileAlreadyExistsException, so any earlier
        // image is deleted first.
        if (Files.exists(path)) {
            Files.delete(path);
        }
        Files.copy(file.toPath(), path);}

    /**
     * Same write-then-convert step, using ficha.html and ficha.pdf.
     */
    public boolean salvaHTMLFicha(String texto) {
        try {
            FileWriter fw = new FileWriter(new File("ficha.html"));
            fw.write(texto);
            fw.flush();
            fw.close();
            return gerarPDFFicha("ficha.html");
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Loads the PDF written by gerarPDFAvFisica, prints it on impressora and closes the document
     * through try-with-resources. Any exception, including a missing file, gives false.
     * synchronized locks only this instance, and each request builds a new Print.
     */
    public synchronized boolean imprimeComprovanteAvFisica() {
        try (PDDocument documento = PDDocument.load(new File("comprovanteAvaliacaoFisica.pdf"))) {
            PrintService servico = impressora;
            PrinterJob job = PrinterJob.getPrinterJob();
            job.setPageable(new PDFPageable(documento));
            job.setPrintService(servico);
            job.print();
            return true;
        } catch (Exception e) {
            System.out.println(e);
            return false;
        }
    }

    /**
     * Prints imprimirComprovantePagamento.pdf from the working directory; no method of this class
     * writes that file, so it must already exist when this is called.
     */
    public synchronized boolean ImprimeComprovantePagamento() {
        try (PDDocument documento = PDDocument.load(new File("imprimirComprovantePagamento.pdf"))) {
            PrintService servico = impressora;
            PrinterJob job = PrinterJob.getPrinterJob();
            job.setPageable(new PDFPageable(documento));
            job.setPrintService(servico);
            job.print();
            return true;
        } catch (Exception e) {
            System.out.println(e);
            return false;
        }
    }

    /**
     * Prints comprovanteAula.pdf the same way, after gerarPDFCompAula has written it.
     */
    public synchronized boolean imprimeComprovanteAula() {
        try (PDDocument documento = PDDocument.load(new File("comprovanteAula.pdf"))) {
            PrintService servico = impressora;
            PrinterJob job = PrinterJob.getPrinterJob();
            job.setPageable(new PDFPageable(documento));
            job.setPrintService(servico);
            job.print();
            return true;
        } catch (Exception e) {
            System.out.println(e);
            return false;
        }
    }

    /**
     * Prints ficha.pdf the same way, after gerarPDFFicha has written it.
     */
    public synchronized boolean imprimeFicha() {
        try (PDDocument documento = PDDocument.load(new File("ficha.pdf"))) {
            PrintService servico = impressora;
            PrinterJob job = PrinterJob.getPrinterJob();
            job.setPageable(new PDFPageable(documento));
            job.setPrintService(servico);
            job.print();
            return true;
        } catch (Exception e) {
            System.out.println(e);
            return false;
        }
    }

    /**
     * Reads comprovanteAvaliacaoFisica.html and writes comprovanteAvaliacaoFisica.pdf with default
     * converter settings, so the HTML must be saved first; only an IOException becomes false.
     */
    public static boolean gerarPDFAvFisica(String inputHtmlPath) {
        try {
            ConverterProperties converterProperties = new ConverterProperties();
            HtmlConverter.convertToPdf(new FileInputStream("comprovanteAvaliacaoFisica.html"), new FileOutputStream("comprovanteAvaliacaoFisica.pdf"), converterProperties);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Converts comprovanteAula.html into comprovanteAula.pdf under the same rules.
     */
    public static boolean gerarPDFCompAula(String inputHtmlPath) {
        try {
            ConverterProperties converterProperties = new ConverterProperties();
            HtmlConverter.convertToPdf(new FileInputStream("comprovanteAula.html"), new FileOutputStream("comprovanteAula.pdf"), converterProperties);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Converts ficha.html into ficha.pdf under the same rules.
     */
    public static boolean gerarPDFFicha(String inputHtmlPath) {
        try {
            ConverterProperties converterProperties = new ConverterProperties();
            HtmlConverter.convertToPdf(new FileInputStream("ficha.html"), new FileOutputStream("ficha.pdf"), converterProperties);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
