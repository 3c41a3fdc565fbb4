/*
 * Integration tests of DAO against a live database set up from parallax.properties. They cover
 * insert then update through save, logical versus physical delete, filtering of inactive rows,
 * loading of many-to-one and one-to-many links, pagination state, and the error for a missing id.
 * All tests share one static connection, while each gets its own DAO on it.
 */
package br.com.obnevik.db.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import br.com.jalravex.db.core.ConnectionFactory;
import br.com.jalravex.db.core.Pagination;
import br.com.jalravex.db.util.Util;
import br.com.obnevik.db.tests.Categoria;
import br.com.obnevik.db.tests.Compra;
import br.com.obnevik.db.tests.Produto;
import br.com.obnevik.db.tests.Usuario;

import java.io.FileInputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Roda contra o banco do schema.sql, com o parallax.properties, como os exemplos.
 * Uma conexão para todos os testes (os Mappings guardam a primeira); cada teste é desfeito no fim.
 */
public class DAOTest {

    /**
     * Static because JUnit builds a new instance for each test, and the connection must outlive
     * them all.
     */
    private static Connection conexao;
    /**
     * Rebuilt before each test, so flags set through setBringInactiveRecords or setUsingPagination
     * do not carry into the next test.
     */
    private DAO dao;

    @BeforeClass
    public static void conecta() throws Exception {
        Util.getInstance().loadGlobalProperties(new FileInputStream("parallax.properties"), "");
        conexao = ConnectionFactory.getInstance().getConnection();
    }

    @AfterClass
    public static void desconecta() throws Exception {
        conexao.close();
    }

    @Before
    public void criaDAO() {
        dao = new DAO(conexao);
    }

    @After
    public void desfaz() throws Exception {
        conexao.rollback();
    }

    /**
     * Collects the ids so that membership checks compare Long values instead of entity instances.
     */
    private static List<Long> ids(List<Usuario> usuarios) {
        List<Long> ids = new ArrayList<Long>();
        for (Usuario u : usuarios) {
            ids.add(u.getId());
        }
        return ids;
    }

    // TesteInsertUpdate
    @Test
    public void saveInsereEDepoisAltera() throws Exception {
        Usuario u = new Usuario("Eu", new GregorianCalendar());
        dao.save(u);

        assertNotNull(u.getId());
        // countRecords só conta os ativos: o insert gravou taVivo = 1
        assertEquals(1, dao.countRecords(Usuario.class, "idzao = " + u.getId()));

        // The count is taken before the second save; the same count afterwards shows that the save
        // with an id already set updated the row instead of inserting another.
        int total = dao.countRecords(Usuario.class, null);
        u.setNome("Fulano");
        u.setNascimento(new GregorianCalendar(1983, 2, 25));
        dao.save(u);

        assertEquals(total, dao.countRecords(Usuario.class, null));
        Usuario lido = (Usuario) dao.findById(Usuario.class, u.getId());
        assertEquals("Fulano", lido.getNome());
        // Compares milliseconds because Calendar.equals also compares settings such as time zone,
        // which the value read back may not match.
        assertEquals(new GregorianCalendar(1983, 2, 25).getTimeInMillis(), lido.getNascimento().getTimeInMillis());
    }

    // TesteConsulta, TesteConsultaInativos
    @Test
    public void findTrazAtivosEInativosQuandoPedidos() throws Exception {
        Usuario vivo = new Usuario("Vivo", new GregorianCalendar());
        Usuario morto = new Usuario("Morto", new GregorianCalendar());
        dao.save(vivo);
        dao.save(morto);
        // The id is kept before delete, which sets the entity's id to null, as the next test
        // asserts.
        Long idMorto = morto.getId();
        dao.delete(morto);

        assertEquals("Vivo", ((Usuario) dao.findById(Usuario.class, vivo.getId())).getNome());
        List<Long> ativos = ids(dao.findAll(Usuario.class));
        assertTrue(ativos.contains(vivo.getId()));
        assertFalse(ativos.contains(idMorto));

        // The filter tavivo = 0 only finds rows once inactive records are allowed, so the list
        // holds just the deleted user.
        dao.setBringInactiveRecords(true);
        List<Long> inativos = ids(dao.findBy(Usuario.class, "tavivo = 0"));
        assertTrue(inativos.contains(idMorto));
        assertFalse(inativos.contains(vivo.getId()));
    }

    // TesteExclusao
    @Test
    public void deleteLogicoComCampoAtivoEFisicoSem() throws Exception {
        Usuario u = new Usuario("Eu", new GregorianCalendar());
        dao.save(u);
        Long id = u.getId();
        dao.delete(u);

        assertNull(u.getId());
        dao.setBringInactiveRecords(true);
        // Usuario has an active column, so delete only marks the row with taVivo = 0 and it can
        // still be counted.
        assertEquals(1, dao.countRecords(Usuario.class, "idzao = " + id + " AND taVivo = 0"));

        Produto p = new Produto();
        p.setNome("Caneta");
        dao.save(p);
        Long idProduto = p.getId();
        dao.delete(p);

        // Inactive rows are still allowed on this DAO, so a count of zero means the Produto row,
        // which has no active column, was physically removed.
        assertEquals(0, dao.countRecords(Produto.class, "id = " + idProduto));
    }

    // Testinho, TesteInsertManyToOne, TesteConsultaFK, TesteConsultaCompras
    @Test
    public void manyToOneEOneToMany() throws Exception {
        // Depends on schema.sql holding category id 2 with the name Limpeza, checked at the
        // assertion below.
        Categoria categoria = (Categoria) dao.findById(Categoria.class, 2);
        Produto p = new Produto();
        p.setCategoria(categoria);
        p.setNome("Detergente");
        p.setPreco(new BigDecimal("2.60"));
        dao.save(p);
        // Two purchases with quantities 1 and 2, so the product read back must list exactly 2.
        for (long quantidade = 1; quantidade <= 2; quantidade++) {
            Compra c = new Compra();
            c.setQuantidade(quantidade);
            c.setData(new Date());
            c.setProduto(p);
            dao.save(c);
        }

        Produto lido = (Produto) dao.findById(Produto.class, p.getId());
        assertEquals("Limpeza", lido.getCategoria().getNome());
        assertEquals(2, lido.getCompras().size());
        for (Compra c : lido.getCompras()) {
            // Same instance, not an equal copy: the loaded purchases point back to the product
            // that was loaded, not to a second copy.
            assertSame(lido, c.getProduto());
        }

        // The column produto is the foreign key named by fkField in Produto's OneToMany mapping.
        List<Compra> compras = dao.findBy(Compra.class, "produto = " + p.getId());
        assertEquals("Detergente", compras.get(0).getProduto().getNome());
        assertEquals(2, compras.get(0).getProduto().getCompras().size());
    }

    // TestePaginacao
    @Test
    public void paginacao() throws Exception {
        for (int i = 0; i < 3; i++) {
            dao.save(new Usuario("Pagina " + i, new GregorianCalendar()));
        }
        int total = dao.countRecords(Usuario.class, null);
        dao.setUsingPagination(true);
        Pagination paginacao = dao.getPagination();

        assertEquals(Pagination.PAGE_SIZE, dao.findAll(Usuario.class).size());
        assertEquals(total, paginacao.getQuantityRecords());
        // Ceiling division: for example, 23 records with a page size of 10 give (23 + 9) / 10 = 3
        // pages.
        assertEquals((total + Pagination.PAGE_SIZE - 1) / Pagination.PAGE_SIZE, paginacao.getQuantityPages());
        assertFalse(paginacao.isStateButtonFirst());
        assertFalse(paginacao.isStateButtonPrevious());
        assertTrue(paginacao.isStateButtonNext());
        assertTrue(paginacao.isStateButtonLast());

        // The Pagination returned by getPagination is the one findAll reads, so moving it changes
        // what the next findAll returns.
        assertTrue(paginacao.goLastPage());
        // The last page holds the remainder: with 23 records and a page size of 10, 23 - 2 * 10 =
        // 3 rows.
        assertEquals(total - (paginacao.getQuantityPages() - 1) * Pagination.PAGE_SIZE, dao.findAll(Usuario.class).size());
        assertTrue(paginacao.isStateButtonFirst());
        assertTrue(paginacao.isStateButtonPrevious());
        assertFalse(paginacao.isStateButtonNext());
        assertFalse(paginacao.isStateButtonLast());
        assertFalse(paginacao.goNextPage());
    }

    @Test(expected = DAOException.class)
    public void findByIdInexistente() throws Exception {
        // No row has id -1, so findById must throw instead of returning null.
        dao.findById(Usuario.class, -1);
    }
}
