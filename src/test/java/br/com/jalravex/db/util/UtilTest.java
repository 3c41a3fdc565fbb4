package br.com.jalravex.db.util;

import static org.junit.Assert.assertEquals;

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
            util.loadGlobalProperties(new FileInputStream("parallax.properties"), "");
        }
    }
}
