package com.selraLin.uteis;

public class BuscaVersaoAtual {

    public String buscarVersaoAtual() {
        String versao = BuscaVersaoAtual.class.getPackage().getImplementationVersion();
        System.out.println("Versão atual: " + versao);
        return versao;
    }
}
