/*
 * Loads parallax.properties, reads all Usuario rows through a DAO built with no connection
 * argument, and prints each id, name and birth date; nothing is written or committed.
 */
package br.com.obnevik.db.tests;

import br.com.jalravex.db.util.Util;
import br.com.obnevik.db.core.DAO;

import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.List;

public class TesteConsulta {

    public static void main(String[] args) throws Exception {

        Util.getInstance().loadGlobalProperties(new FileInputStream("parallax.properties"), "");

        DAO dao = new DAO();

        SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");

        List<Usuario> consulta = dao.findAll(Usuario.class);
        for (Usuario u : consulta) {

            System.out.println( u.getId() );
            System.out.println( u.getNome() );
            // getTime turns the calendar into a Date, which SimpleDateFormat needs; 25 March 1983
            // prints as 25/03/1983.
            System.out.println( formatador.format( u.getNascimento().getTime() ) );

        }

    }
}
