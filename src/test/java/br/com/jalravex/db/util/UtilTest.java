/*
 * Checks how Util.loadGlobalProperties turns a properties stream plus a URL argument into the
 * database type and URL, and that ConnectionFactory connects with an uppercase type or with
 * credentials only in the URL. Util is a singleton shared by other tests, so each test reloads
 * parallax.properties in finally.
 */
package br.com.jalravex.db.util;

import static org.junit.Assert.assertEquals;

import br.com.jalravex.db.core.ConnectionFactory;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;

import org.junit.Test;

public class UtilTest {

    @Test
    public void regrasDasConfiguracoes() throws Exception {
        Util util = Util.getInstance();
        try {
            // tipo desconhecido vira derby; a URL do parâmetro vence a do arquivo
            util.loadGlobalProperties(new ByteArrayInputStream("type.database=oracle\nconnection.url=//arquivo/db".getBytes()), "//parametro/db");
            assertEquals("derby", util.getTypeDataBase());
            assertEquals("//parametro/db", util.getUrlDataBase());

            // parâmetro vazio mantém a URL do arquivo
            util.loadGlobalProperties(new ByteArrayInputStream("type.database=postgresql\nconnection.url=//arquivo/db".getBytes()), "");
            assertEquals("postgresql", util.getTypeDataBase());
            assertEquals("//arquivo/db", util.getUrlDataBase());
        } finally {
            // An empty URL argument leaves the file's own connection.url in effect, as the second
            // case above shows, so the shared settings go back to the file's values.
            util.loadGlobalProperties(new FileInputStream("parallax.properties"), "");
        }
    }

    @Test
    public void conectaComTipoEmMaiusculasESemSenha() throws Exception {
        Util util = Util.getInstance();
        try {
            // o tipo vale sem olhar maiúsculas e minúsculas
            util.loadGlobalProperties(new FileInputStream("parallax.properties"), "");
            util.loadGlobalProperties(new ByteArrayInputStream("type.database=MySQL".getBytes()), "");
            // There is no assertion here: if the connection cannot be opened, the exception fails
            // the test.
            new ConnectionFactory().getConnection().close();

            // sem connection.password: usuário e senha vêm na URL
            util.getGlobalProperties().clear();
            // The set was cleared on the line above, so no connection.password key exists and the
            // user and password reach the driver only as query parameters of the URL.
            util.loadGlobalProperties(new ByteArrayInputStream("type.database=mysql\nconnection.url=//127.0.0.1:3306/parallax?user=parallax&password=parallax".getBytes()), "");
            new ConnectionFactory().getConnection().close();
        } finally {
            util.getGlobalProperties().clear();
            util.loadGlobalProperties(new FileInputStream("parallax.properties"), "");
        }
    }
}
