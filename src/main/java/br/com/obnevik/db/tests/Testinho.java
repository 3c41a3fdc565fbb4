/*
 * Loads the Categoria with id 2, saves a new Produto in it, then saves a Compra of 30 units dated
 * now for that product, with one commit covering both saves at the end.
 */
package br.com.obnevik.db.tests;

import br.com.jalravex.db.core.ConnectionFactory;
import br.com.jalravex.db.util.Util;
import br.com.obnevik.db.core.DAO;

import java.io.FileInputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Date;

public class Testinho {

	public static void main(String[] args) throws Exception {

		Util.getInstance().loadGlobalProperties(new FileInputStream("parallax.properties"), "");
		Connection conexao = ConnectionFactory.getInstance().getConnection();
		
		DAO dao = new DAO(conexao);

		Categoria cat = (Categoria) dao.findById(Categoria.class, 2);

		Produto p = new Produto();
		p.setCategoria( cat );
		p.setNome("Detergente");
		p.setPreco( new BigDecimal(2.6) );

		dao.save(p);

		Compra c = new Compra();
		c.setQuantidade( 30L );
		c.setData( new Date() );
		// The product is saved before the purchase that refers to it, so the purchase points to a
		// product that has already been passed to save.
		c.setProduto( p );

		dao.save(c);
		conexao.commit();
	}
}
