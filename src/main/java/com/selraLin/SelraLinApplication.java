/*
 * Starts the Spring Boot application and, once run returns with the context up, calls
 * buscarVersaoAtual on a new BuscaVersaoAtual.
 */
package com.selraLin;

import com.selraLin.uteis.BuscaVersaoAtual;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class SelraLinApplication {

	public static void main(String[] args) {
		SpringApplication.run(SelraLinApplication.class, args);

		new BuscaVersaoAtual().buscarVersaoAtual();

	}

}
