/*
 * Exposes four POST endpoints. Each one builds a new Print and chains its steps with &&, so a
 * failing step skips the rest. The response is 200 when the whole chain succeeds and 404 when any
 * step returns false or throws. Every handler is synchronized on the controller, which Spring
 * keeps as a single instance by default. As a result, print requests run one at a time and do not
 * overwrite each other's fixed-name files.
 */
package com.selraLin.rest;

import com.selraLin.print.Print;
import com.selraLin.uteis.HttpServico;

import java.net.URL;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class Rest {

    /**
     * Read from comprovante.hosts as a comma-separated list; the empty default gives an empty
     * list, so every payment URL is refused until hosts are configured.
     */
    @Value("${comprovante.hosts:}")
    private List<String> hostsComprovante;

    @RequestMapping(value = "/imprimirComprovantePagamento", method = RequestMethod.POST)
    public synchronized ResponseEntity imprimirComprovantePagamento(@RequestParam(value = "url" ) String url) {
            HttpServico httpServico = new HttpServico();
            try {
                // Only the host name is compared, exactly and with case, so scheme and port are
                // not checked; a malformed URL throws and ends in 404.
                if (!hostsComprovante.contains(new URL(url).getHost())) {
                    return new ResponseEntity(HttpStatus.FORBIDDEN);
                }
                // The Print, and with it the printer lookup, is created only after the host check
                // passes.
                Print print = new Print();
                    // The printing step after this call reads imprimirComprovantePagamento.pdf
                    // from the working directory, not any value returned here.
                    httpServico.doGetJson(url,"");
                return new ResponseEntity(print.ImprimeComprovantePagamento() ? HttpStatus.OK : HttpStatus.NOT_FOUND);
            } catch (Exception e) {
                return new ResponseEntity(HttpStatus.NOT_FOUND);
            }
    }

    @RequestMapping(value = "/imprimirCompFisica", method = RequestMethod.POST)
    public synchronized ResponseEntity imprimirCompFisica(@RequestParam(value = "texto") String texto) {
        try {
            Print print = new Print();
            // If saving or converting fails, the chain stops before printing and the response is
            // 404.
            boolean impresso = print.salvaHTMLAvaliacaoFisica(texto) && print.imprimeComprovanteAvFisica();
            return new ResponseEntity(impresso ? HttpStatus.OK : HttpStatus.NOT_FOUND);
        } catch (Exception e) {
            return new ResponseEntity(HttpStatus.NOT_FOUND);
        }
    }

    @RequestMapping(value = "/imprimirComprovanteAula", method = RequestMethod.POST)
    public synchronized ResponseEntity imprimirComprovanteAula(@RequestParam(value = "texto") String texto,@RequestParam(value = "alunoJson") String alunoJson) {
        try {
            Print print = new Print();
            // The QR code PNG is written before the receipt HTML is saved and converted; if
            // building it fails, the && chain skips both saving and printing.
            boolean qrCodeGerado = print.formataJsonAluno(alunoJson);
            System.out.println(alunoJson);
            boolean impresso = qrCodeGerado && print.salvaHTMLCompAula(texto) && print.imprimeComprovanteAula();
            return new ResponseEntity(impresso ? HttpStatus.OK : HttpStatus.NOT_FOUND);
        } catch (Exception e) {
            return new ResponseEntity(HttpStatus.NOT_FOUND);
        }
    }

    @RequestMapping(value = "/imprimirFicha", method = RequestMethod.POST)
    public synchronized ResponseEntity imprimirFicha(@RequestParam(value = "html") String html) {
        try {
            Print print = new Print();
            boolean impresso = print.salvaHTMLFicha(html) && print.imprimeFicha();
            return new ResponseEntity(impresso ? HttpStatus.OK : HttpStatus.NOT_FOUND);
        } catch (Exception e) {
            return new ResponseEntity(HttpStatus.NOT_FOUND);
        }
    }


}
