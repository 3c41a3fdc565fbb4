/*
 * Saves a new Produto that points to the Categoria loaded with id 3, commits, then shows the id
 * read from the product after the save.
 */
package br.com.obnevik.db.tests;

import br.com.jalravex.db.core.ConnectionFactory;
import br.com.jalravex.db.util.Util;
import br.com.obnevik.db.core.DAO;

import java.io.FileInputStream;
import java.math.BigDecimal;
import java.sql.Connection;

import javax.swing.JOptionPane;

public class TesteInsertManyToOne {

    public static void main(String[] args) throws Exception {

        Util.getInstance().loadGlobalProperties(new FileInputStream("parallax.properties"), "");
        
        Connection conexao = ConnectionFactory.getInstance().getConnection();
        DAO dao = new DAO(conexao);

        // findById's result is cast to Categoria so that it can be passed to setCategoria.
        Categoria c = (Categoria) dao.findById(Categoria.class, 3);

        Produto p = new Produto();
        p.setCategoria( c );
        p.setNome("Caneta Bic");
        p.setPreco( new BigDecimal(1.0) );

        dao.save( p );

        conexao.commit();

        JOptionPane.showMessageDialog(null, "ID gerado: " + p.getId() );

    }

}
