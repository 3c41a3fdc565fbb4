/*
 * Reads every Produto through a DAO bound to a connection from ConnectionFactory and prints each
 * product's id, name and category name. Under each product it prints one indented line per
 * purchase, with its quantity and date.
 */
package br.com.obnevik.db.tests;

import br.com.jalravex.db.core.ConnectionFactory;
import br.com.jalravex.db.util.Util;
import br.com.obnevik.db.core.DAO;

import java.io.FileInputStream;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.List;

public class TesteConsultaFK {

    public static void main(String[] args) throws Exception {

        Util.getInstance().loadGlobalProperties(new FileInputStream("parallax.properties"), "");
        
        Connection conexao = ConnectionFactory.getInstance().getConnection();
        DAO dao = new DAO(conexao);

        List<Produto> produtos = dao.findAll(Produto.class);
        SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");
        for (Produto p : produtos) {
            System.out.println(p.getId() + "--" + p.getNome() + " -- " + p.getCategoria().getNome() + " ---------------------------------");
            for (Compra c : p.getCompras()) {
                // getData is formatted directly, with no getTime, because it already holds a Date.
                System.out.println("\t" + c.getQuantidade() + " -- " + formatador.format(c.getData()));
            }
        }

    }
}
