/*
 * Prints the package's manifest implementation version to standard output, or null when it is
 * absent.
 */
package com.selraLin.uteis;

public class BuscaVersaoAtual {

    public void buscarVersaoAtual() {
        System.out.println("Versão atual: " + BuscaVersaoAtual.class.getPackage().getImplementationVersion());
    }
}
