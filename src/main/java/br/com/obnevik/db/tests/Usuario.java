/*
 * A plain entity whose annotations mark which field is the generated identifier and which field is
 * marked @Active; the test programs create, read, update and delete it through the DAO.
 */
package br.com.obnevik.db.tests;

import br.com.obnevik.db.annotations.Active;
import br.com.obnevik.db.annotations.GeneratedValue;
import br.com.obnevik.db.annotations.Id;

import java.util.GregorianCalendar;

public class Usuario {

    /**
     * The id is held in idzao but exposed through getId, which the tests read after save and after
     * delete.
     */
    @Id
    @GeneratedValue
    private Long idzao;

    /**
     * taVivo has no getter or setter here; the tests reach it only through condition text in
     * findBy.
     */
    @Active
    private int taVivo;

    private String nome;
    private GregorianCalendar nascimento;
    private static int fazendoUmTeste;

    public Usuario() { }

    /**
     * Sets only the name and birth date, so the id stays null and taVivo stays 0 until they are
     * changed elsewhere.
     */
    public Usuario(String nome, GregorianCalendar nascimento) {
        this.nome = nome;
        this.nascimento = nascimento;
    }

    /**
     * @return the idzao
     */
    public Long getId() {
        return idzao;
    }

    /**
     * @return the nome
     */
    public String getNome() {
        return nome;
    }

    /**
     * @return the nascimento
     */
    public GregorianCalendar getNascimento() {
        return nascimento;
    }

    /**
     * @param nome the nome to set
     */
    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * @param nascimento the nascimento to set
     */
    public void setNascimento(GregorianCalendar nascimento) {
        this.nascimento = nascimento;
    }
}
