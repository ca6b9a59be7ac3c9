package com.selraLin.rest;

import com.selraLin.print.Print;
import com.selraLin.uteis.HttpServico;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class Rest {

    @RequestMapping(value = "/imprimirComprovantePagamento", method = RequestMethod.POST)
    public ResponseEntity imprimirComprovantePagamento(@RequestParam(value = "url" ) String url) {
            HttpServico httpServico = new HttpServico();
            try {
                Print print = new Print();
                    httpServico.doGetJson(url,"");
                    print.ImprimeComprovantePagamento();
                return new ResponseEntity(HttpStatus.OK);
            } catch (Exception e) {
                return new ResponseEntity(HttpStatus.NOT_FOUND);
            }
    }

    @RequestMapping(value = "/imprimirCompFisica", method = RequestMethod.POST)
    public ResponseEntity imprimirCompFisica(@RequestParam(value = "texto") String texto) {
        try {
            Print print = new Print();
            print.salvaHTMLAvaliacaoFisica(texto);
            print.imprimeComprovanteAvFisica();
            return new ResponseEntity(HttpStatus.OK);
        } catch (Exception e) {
            return new ResponseEntity(HttpStatus.NOT_FOUND);
        }
    }

    @RequestMapping(value = "/imprimirComprovanteAula", method = RequestMethod.POST)
    public ResponseEntity imprimirComprovanteAula(@RequestParam(value = "texto") String texto,@RequestParam(value = "alunoJson") String alunoJson) {
        try {
            Print print = new Print();
            print.formataJsonAluno(alunoJson);
            System.out.println(alunoJson);
            print.salvaHTMLCompAula(texto);
            print.imprimeComprovanteAula();
            return new ResponseEntity(HttpStatus.OK);
        } catch (Exception e) {
            return new ResponseEntity(HttpStatus.NOT_FOUND);
        }
    }

    @RequestMapping(value = "/imprimirFicha", method = RequestMethod.POST)
    public ResponseEntity imprimirFicha(@RequestParam(value = "html") String html) {
        try {
            Print print = new Print();
            print.salvaHTMLFicha(html);
            print.imprimeFicha();
            return new ResponseEntity(HttpStatus.OK);
        } catch (Exception e) {
            return new ResponseEntity(HttpStatus.NOT_FOUND);
        }
    }


}
