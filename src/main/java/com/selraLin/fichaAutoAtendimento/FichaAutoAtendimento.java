/*
 * Holds eleven private string values, each with one getter and one setter. Nothing is validated or
 * converted, so every value is whatever text the caller passed, and unset fields stay null.
 */
package com.selraLin.fichaAutoAtendimento;

public class FichaAutoAtendimento {

	private String pessoaMatricula;
	private String pessoaNome;
	private String professorCarteira;
	private String professorMontou;
	private String nomePrograma;
	/**
	 * inicioPrograma and finalPrograma are plain strings, so no format is enforced and nothing
	 * compares one with the other.
	 */
	private String inicioPrograma;
	private String finalPrograma;
	private String nomeFicha;
	/**
	 * frequencia and assiduidade are also strings, so any numeric use has to parse them first, and
	 * that parse may fail.
	 */
	private String frequencia;
	private String assiduidade;
	/**
	 * atividadesFicha is one string, not a collection, so any structure of separate items exists
	 * only inside the text.
	 */
	private String atividadesFicha;

	/**
	 * The getters return the stored reference as is, and the setters accept null without
	 * complaint.
	 */
	public String getPessoaMatricula() {
		return pessoaMatricula;
	}
	public void setPessoaMatricula(String pessoaMatricula) {
		this.pessoaMatricula = pessoaMatricula;
	}
	public String getPessoaNome() {
		return pessoaNome;
	}
	public void setPessoaNome(String pessoaNome) {
		this.pessoaNome = pessoaNome;
	}
	public String getProfessorCarteira() {
		return professorCarteira;
	}
	public void setProfessorCarteira(String professorCarteira) {
		this.professorCarteira = professorCarteira;
	}
	public String getProfessorMontou() {
		return professorMontou;
	}
	public void setProfessorMontou(String professorMontou) {
		this.professorMontou = professorMontou;
	}
	public String getNomePrograma() {
		return nomePrograma;
	}
	public void setNomePrograma(String nomePrograma) {
		this.nomePrograma = nomePrograma;
	}

	public String getInicioPrograma() {
		return inicioPrograma;
	}
	public void setInicioPrograma(String inicioPrograma) {
		this.inicioPrograma = inicioPrograma;
	}
	public String getFinalPrograma() {
		return finalPrograma;
	}
	public void setFinalPrograma(String finalPrograma) {
		this.finalPrograma = finalPrograma;
	}
	public String getNomeFicha() {
		return nomeFicha;
	}
	public void setNomeFicha(String nomeFicha) {
		this.nomeFicha = nomeFicha;
	}
	public String getFrequencia() {
		return frequencia;
	}
	public void setFrequencia(String frequencia) {
		this.frequencia = frequencia;
	}
	public String getAssiduidade() {
		return assiduidade;
	}
	public void setAssiduidade(String assiduidade) {
		this.assiduidade = assiduidade;
	}
	public String getAtividadesFicha() {
		return atividadesFicha;
	}
	public void setAtividadesFicha(String atividadesFicha) {
		this.atividadesFicha = atividadesFicha;
	}


	

}
