/*
 * Entity with a generated Long id and a name, loaded by the DAO tests as a product's category.
 */
package br.com.obnevik.db.tests;

import br.com.obnevik.db.annotations.GeneratedValue;
import br.com.obnevik.db.annotations.Id;

public class Categoria {

    @Id
    @GeneratedValue
    private Long id;

    private String nome;

    public Categoria() { }

    /**
     * @return the nome
     */
    public String getNome() {
        return nome;
    }
}
