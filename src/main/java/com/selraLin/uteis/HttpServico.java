/*
 * Sends a GET to url followed by parametros and saves the response body to
 * imprimirComprovantePagamento.pdf in the working directory, replacing any earlier file.
 */
package com.selraLin.uteis;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class HttpServico {

    public void doGetJson(String url, String parametros) throws IOException {
        // parametros is appended exactly as given, with no separator, so it must bring its own
        // leading "?" or path.
        HttpURLConnection conexao = (HttpURLConnection) new URL(url + parametros).openConnection();
        try {
            int status = conexao.getResponseCode();
            // Any status outside 200 to 299, such as 404, throws an IOException naming the status
            // and url, and no file is written.
            if (status < 200 || status > 299) {
                throw new IOException("Resposta " + status + " de " + url);
            }
            try (InputStream corpo = conexao.getInputStream()) {
                Files.copy(corpo, Paths.get("imprimirComprovantePagamento.pdf"), StandardCopyOption.REPLACE_EXISTING);
            }
        } finally {
            conexao.disconnect();
        }
    }
}
