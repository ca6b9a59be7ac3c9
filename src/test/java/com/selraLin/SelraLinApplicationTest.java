/*
 * Starts the whole application on a random port while capturing standard output, then checks for
 * the startup line and the version line.
 */
package com.selraLin;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class SelraLinApplicationTest {

    @Test
    void iniciaOServicoEBuscaAVersao() {
        PrintStream console = System.out;
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        System.setOut(new PrintStream(saida, true));
        try {
            SelraLinApplication.main(new String[] {"--server.port=0"});
        } finally {
            // This runs in finally so that a failed startup still restores the real console for
            // later output.
            System.setOut(console);
        }
        assertThat(saida.toString()).contains("Started SelraLinApplication", "Versão atual:");
    }
}
