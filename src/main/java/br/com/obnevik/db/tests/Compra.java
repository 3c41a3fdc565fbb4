package br.com.obnevik.db.tests;

import br.com.obnevik.db.annotations.GeneratedValue;
import br.com.obnevik.db.annotations.Id;
import br.com.obnevik.db.annotations.ManyToOne;

import java.util.Date;

public class Compra {

    @Id
    @GeneratedValue
    private Long id;

    private Long quantidade;
    private Date data;

    /**
     * Produto.compras names this field as its fkField, and DAOTest filters Compra by "produto =
     * <id>". Each Compra loaded through a Produto must point back to that same Produto instance.
     */
    @ManyToOne
    private Produto produto;

    public Compra() { }

    /**
     * @return the quantidade
     */
    public Long getQuantidade() {
        return quantidade;
    }

    /**
     * @return the data
     */
    public Date getData() {
        return data;
    }

    /**
     * @return the produto
     */
    public Produto getProduto() {
        return produto;
    }

    /**
     * @param quantidade the quantidade to set
     */
    public void setQuantidade(Long quantidade) {
        this.quantidade = quantidade;
    }

    /**
     * @param data the data to set
     */
    public void setData(Date data) {
        this.data = data;
    }

    /**
     * @param produto the produto to set
     */
    public void setProduto(Produto produto) {
        this.produto = produto;
    }
}
