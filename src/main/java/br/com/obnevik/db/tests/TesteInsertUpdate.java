/*
 * Saves a new Usuario, commits and shows its id. It then changes the same object's name and birth
 * date, saves it and commits again, so the second save receives an instance that already has an
 * id.
 */
package br.com.obnevik.db.tests;

import br.com.jalravex.db.core.ConnectionFactory;
import br.com.jalravex.db.util.Util;
import br.com.obnevik.db.core.DAO;

import java.io.FileInputStream;
import java.sql.Connection;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;

public class TesteInsertUpdate {

    public static void main(String[] args) throws Exception {

		Util.getInstance().loadGlobalProperties(new FileInputStream("parallax.properties"), "");
        
        Connection conexao = ConnectionFactory.getInstance().getConnection();
		
		DAO dao = new DAO( conexao );

		Usuario u = new Usuario("Eu", new GregorianCalendar() );

		dao.save( u );

		conexao.commit();

        JOptionPane.showMessageDialog(null, "ID Gerado - " + u.getId() );

		u.setNome("Fulano");
		// Calendar months start at zero, so month 2 is March and this date is 25 March 1983.
		u.setNascimento( new GregorianCalendar(1983, 2, 25) );

		dao.save( u );
		
		conexao.commit();

    }
}
