/*
 * Holds a set of string values, each with a getter and a setter; nothing is checked, parsed or
 * defaulted, so every field stays null until it is set.
 */
package com.selraLin.comprovanteAutoAtendimento;

public class ComprovanteAutoAtendimento {

    /**
     * These fields are public, so callers can read and write them directly without going through
     * the accessors.
     */
    public String avaliador;
    public String dataLancamento;
    /**
     * The name starts with a capital letter, so its accessors are getAgendadoPara and
     * setAgendadoPara, and the setter can assign it without this because the parameter name
     * differs in case.
     */
    public String AgendadoPara;
    public String idVenda;

    public String matricula;
    public String aulaNome;
    public String aulaInicio;
    public String aulaFim;

    public String getMatricula() {
        return matricula;
    }
    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }
    public String getAulaNome() {
        return aulaNome;
    }
    public void setAulaNome(String aulaNome) {
        this.aulaNome = aulaNome;
    }
    public String getAulaInicio() {
        return aulaInicio;
    }
    public void setAulaInicio(String aulaInicio) {
        this.aulaInicio = aulaInicio;
    }
    public String getAulaFim() {
        return aulaFim;
    }
    public void setAulaFim(String aulaFim) {
        this.aulaFim = aulaFim;
    }
    public String getAvaliador() {
        return avaliador;
    }
    public void setAvaliador(String avaliador) {
        this.avaliador = avaliador;
    }
    public String getDataLancamento() {
        return dataLancamento;
    }
    public void setDataLancamento(String dataLancamento) {
        this.dataLancamento = dataLancamento;
    }
    public String getAgendadoPara() {
        return AgendadoPara;
    }
    public void setAgendadoPara(String agendadoPara) {
        AgendadoPara = agendadoPara;
    }

    public String getIdVenda() {
        return idVenda;
    }

    public void setIdVenda(String idVenda) {
        this.idVenda = idVenda;
    }
}
