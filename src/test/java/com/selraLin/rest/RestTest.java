package com.selraLin.rest;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The payment test depends on this single allowed host: the same server reached as localhost must
 * be refused with 403.
 */
@SpringBootTest(properties = "comprovante.hosts=127.0.0.1")
@AutoConfigureMockMvc
class RestTest {

    /**
     * The student JSON has matricula "123", codigo 45 and a null codigoAulaOrigemReposicao. The
     * loop below rewrites these fields to test other variants.
     */
    private static final String ALUNO = "{\"aluno\":{\"matricula\":\"123\",\"nome\":\"Ana\",\"codigo\":45,\"codigoAulaOrigemReposicao\":null}}";

    @Autowired
    private MockMvc mvc;

    /**
     * try-with-resources closes the loaded document, so the file is not held open when a later
     * request rewrites it.
     */
    private static String textoDoPdf(String arquivo) throws Exception {
        try (PDDocument documento = PDDocument.load(new File(arquivo))) {
            return new PDFTextStripper().getText(documento);
        }
    }

    /**
     * Reads the QR image the endpoint writes to the working directory and binarizes it. decode
     * throws NotFoundException if no code is found.
     */
    private static String textoDoQrCode() throws Exception {
        BinaryBitmap qr = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(ImageIO.read(new File("qrgen-qrcode.png")))));
        return new QRCodeReader().decode(qr).getText();
    }

    @Test
    void imprimirFichaGeraPdfComOHtml() throws Exception {
        mvc.perform(post("/imprimirFicha").param("html", "<html><body><p>Supino reto 3x12</p></body></html>"))
                .andExpect(status().isOk());
        assertThat(textoDoPdf("ficha.pdf")).contains("Supino reto 3x12");
    }

    @Test
    void imprimirCompFisicaGeraPdfComOHtml() throws Exception {
        // This fragment has no html or body tags and leaves the p unclosed. Both lines split by br
        // must still come through as text.
        mvc.perform(post("/imprimirCompFisica").param("texto", "<p>Avaliação Física<br>Agendado para 15/12"))
                .andExpect(status().isOk());
        assertThat(textoDoPdf("comprovanteAvaliacaoFisica.pdf")).contains("Avaliação Física", "Agendado para 15/12");
    }

    @Test
    void imprimirComprovanteAulaGeraQrCodeEPdf() throws Exception {
        // The img src names the file the endpoint writes the QR code to, so the page embeds that
        // freshly written image.
        mvc.perform(post("/imprimirComprovanteAula")
                        .param("texto", "<html><body><p>Aula de Spinning</p><img src=\"qrgen-qrcode.png\"/></body></html>")
                        .param("alunoJson", ALUNO))
                .andExpect(status().isOk());
        assertThat(textoDoPdf("comprovanteAula.pdf")).contains("Aula de Spinning");
        // The QR must hold matricula and codigo but not the name "Ana", so only some of the
        // student fields are encoded.
        assertThat(textoDoQrCode()).contains("\"matricula\":\"123\"", "\"codigo\":45").doesNotContain("Ana");

        // The first pass removes the reposicao key entirely, and the second sets it to 12.
        // Matricula 777 proves each decoded QR is new and not the one left from 123.
        for (String reposicao : new String[] {"", ",\"codigoAulaOrigemReposicao\":12"}) {
            mvc.perform(post("/imprimirComprovanteAula").param("texto", "<p>Aula</p>")
                            .param("alunoJson", ALUNO.replace("123", "777").replace(",\"codigoAulaOrigemReposicao\":null", reposicao)))
                    .andExpect(status().isOk());
            assertThat(textoDoQrCode()).contains("\"matricula\":\"777\"", "\"codigo\":45");
        }
    }

    @Test
    void imprimirComprovantePagamentoBaixaOPdf() throws Exception {
        // Builds a blank one-page PDF in memory to use as the exact bytes the local server serves.
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        try (PDDocument documento = new PDDocument()) {
            documento.addPage(new PDPage());
            documento.save(saida);
        }
        byte[] pdf = saida.toByteArray();
        // Port 0 makes the system pick a free port. Backlog 0 uses the system default.
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger pedidos = new AtomicInteger();
        servidor.createContext("/recibo.pdf", troca -> {
            pedidos.incrementAndGet();
            // The exact body length is sent, so the client reads precisely pdf.length bytes.
            troca.sendResponseHeaders(200, pdf.length);
            troca.getResponseBody().write(pdf);
            troca.close();
        });
        servidor.start();
        try {
            String base = "http://127.0.0.1:" + servidor.getAddress().getPort();
            mvc.perform(post("/imprimirComprovantePagamento").param("url", base + "/recibo.pdf"))
                    .andExpect(status().isOk());
            // The saved file must match the served bytes byte for byte.
            assertThat(Files.readAllBytes(Paths.get("imprimirComprovantePagamento.pdf"))).isEqualTo(pdf);

            // No context matches /naoExiste.pdf, so the JDK server answers 404, and the endpoint
            // must pass that on as 404.
            mvc.perform(post("/imprimirComprovantePagamento").param("url", base + "/naoExiste.pdf"))
                    .andExpect(status().isNotFound());

            mvc.perform(post("/imprimirComprovantePagamento").param("url", base.replace("127.0.0.1", "localhost") + "/recibo.pdf"))
                    .andExpect(status().isForbidden());
            // The counter only rises in the /recibo.pdf handler. A value of 1 shows the localhost
            // request never fetched the file.
            assertThat(pedidos).hasValue(1);
        } finally {
            // Stopping in finally with no delay frees the port even when an assertion fails.
            servidor.stop(0);
        }
    }
}
