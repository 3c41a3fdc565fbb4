/*
 * Lists every Compra and prints its product's name beside how many purchases that product holds,
 * so each line goes through both the Compra-to-Produto and the Produto-to-Compra links.
 */
package br.com.obnevik.db.tests;

import br.com.jalravex.db.util.Util;
import br.com.obnevik.db.core.DAO;

import java.io.FileInputStream;
import java.util.List;

public class TesteConsultaCompras {

    public static void main(String[] args) throws Exception {
        Util.getInstance().loadGlobalProperties(new FileInputStream("parallax.properties"), "");

        DAO dao = new DAO();

        List<Compra> todasCompras = dao.findAll(Compra.class);
        for (Compra c : todasCompras) {
            System.out.println(c.getProduto().getNome() + " -- " + c.getProduto().getCompras().size());
        }
    }

}
