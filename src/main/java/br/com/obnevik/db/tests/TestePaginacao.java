/*
 * Walks the Usuario list page by page. Pagination is turned on and moved to the first page, and
 * each pass prints the current page number and the rows findAll returns, repeating while
 * goNextPage returns true.
 */
package br.com.obnevik.db.tests;

import br.com.jalravex.db.core.ConnectionFactory;
import br.com.jalravex.db.util.Util;
import br.com.obnevik.db.core.DAO;

import java.io.FileInputStream;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.List;

public class TestePaginacao {

    public static void main(String[] args) throws Exception {

		Util.getInstance().loadGlobalProperties(new FileInputStream("parallax.properties"), "");
		Connection conexao = ConnectionFactory.getInstance().getConnection();
		
		DAO dao = new DAO( conexao );

		SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");

		dao.setUsingPagination( true );
		dao.getPagination().goFirstPage();

		// A do-while prints the first page before goNextPage is ever called, and that call's
		// boolean result alone decides whether another pass runs.
		do {

			System.out.println("PÁGINA " + dao.getPagination().getCurrentPage() + " ----------------------------------");
			List<Usuario> consulta = dao.findAll(Usuario.class);
			for (Usuario u : consulta) {

				System.out.println( u.getId() );
				System.out.println( u.getNome() );
				System.out.println( formatador.format( u.getNascimento().getTime() ) );

			}

		} while( dao.getPagination().goNextPage() );

    }
}
