/*
 * Asks for a user id in a dialog, loads that Usuario, deletes it and commits, then shows the id
 * that the in-memory object still reports after deletion.
 */
package br.com.obnevik.db.tests;

import br.com.jalravex.db.core.ConnectionFactory;
import br.com.jalravex.db.util.Util;
import br.com.obnevik.db.core.DAO;

import java.io.FileInputStream;
import java.sql.Connection;

import javax.swing.JOptionPane;

public class TesteExclusao {

    public static void main(String[] args) throws Exception {

        Util.getInstance().loadGlobalProperties(new FileInputStream("parallax.properties"), "");
        
        Connection conexao = ConnectionFactory.getInstance().getConnection();
        DAO dao = new DAO(conexao);

        // A cancelled dialog returns null, and text that is not a whole number makes parseInt
        // throw NumberFormatException; either way the program ends before any delete.
        int id = Integer.parseInt(JOptionPane.showInputDialog(null, "Informe o ID:"));

        Usuario u = (Usuario) dao.findById(Usuario.class, id);

        dao.delete( u );

        conexao.commit();

        JOptionPane.showMessageDialog(null, "ID após exclusão - " + u.getId());

    }
}
