package br.com.obnevik.db.tests;

import br.com.obnevik.db.annotations.GeneratedValue;
import br.com.obnevik.db.annotations.Id;
import br.com.obnevik.db.annotations.ManyToOne;
import br.com.obnevik.db.annotations.OneToMany;

import java.math.BigDecimal;
import java.util.List;

/**
 * Has no active-flag field, so DAOTest expects delete() to remove the row physically instead of
 * marking it inactive.
 */
public class Produto {

    /**
     * Filled by save() on insert; DAOTest reads it right after saving.
     */
    @Id
    @GeneratedValue
    private Long id;

    private String nome;
    private BigDecimal preco;

    @ManyToOne
    private Categoria categoria;

    /**
     * fkField must match the field name on Compra ("produto"). Renaming either side without the
     * other stops compras from loading.
     */
    @OneToMany(targetEntity = Compra.class, fkField = "produto")
    private List<Compra> compras;

    public Produto() { }

    /**
     * @return the id
     */
    public Long getId() {
        return id;
    }

    /**
     * @return the nome
     */
    public String getNome() {
        return nome;
    }

    /**
     * @return the categoria
     */
    public Categoria getCategoria() {
        return categoria;
    }

    /**
     * @return the compras
     */
    public List<Compra> getCompras() {
        return compras;
    }

    /**
     * @param nome the nome to set
     */
    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * @param preco the preco to set
     */
    public void setPreco(BigDecimal preco) {
        this.preco = preco;
    }

    /**
     * @param categoria the categoria to set
     */
    public void setCategoria(Categoria categoria) {
        this.categoria = categoria;
    }
}
