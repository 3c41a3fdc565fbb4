/*
 * Builds JDBC connections from the settings held by Util. The constructor reads the URL prefix,
 * driver class, URL, user and stored password once, and getConnection combines them on every call.
 * An explicit connection.urlPrefix or connection.classForName property wins; otherwise both are
 * chosen from the database type through getDriver and getURLPrefix. Util.loadGlobalProperties has
 * to run before the first getInstance, because the shared instance is built once and never rereads
 * the properties.
 */
package br.com.jalravex.db.core;

import br.com.jalravex.db.util.Util;

import java.sql.Connection;
import java.sql.DriverManager;

public class ConnectionFactory {

	private static ConnectionFactory instance;

	/**
	 * Lazily creates the shared factory; synchronized so that concurrent first calls through this
	 * method create only one instance.
	 */
	public static synchronized ConnectionFactory getInstance() {
		if (instance == null) {
			instance = new ConnectionFactory();
		}
		return instance;
	}
	
	private String classForName;
    private String urlPrefix;
    private String url;
    private String user;
    private String senha;
    
    public ConnectionFactory() {

        try {
            
            String urlPrefixTemp = Util.getInstance().getGlobalProperties().getProperty("connection.urlPrefix");
            
            if (urlPrefixTemp != null && !urlPrefixTemp.isEmpty())
            {
                urlPrefix = urlPrefixTemp;
            }
            else
            {
                // With no properties loaded the type is null and getURLPrefix throws on it, which
                // the catch below rethrows as a RuntimeException.
                urlPrefix = getURLPrefix(Util.getInstance().getTypeDataBase());
            }
            
            String classForNameTemp = Util.getInstance().getGlobalProperties().getProperty("connection.classForName");

            if (classForNameTemp != null && !classForNameTemp.isEmpty())
            {
                classForName = classForNameTemp;
            }
            else
            {
                classForName = getDriver(Util.getInstance().getTypeDataBase());
            }

            url = Util.getInstance().getUrlDataBase();
            user = Util.getInstance().getGlobalProperties().getProperty("connection.user");
            senha = Util.getInstance().getGlobalProperties().getProperty("connection.password");

            int chave = 7788;

            // A missing password becomes an empty array, so the loop is skipped and senha stays
            // null below.
            char[] arrayChars = senha != null ? senha.toCharArray() : new char[0];
            char[] novo = new char[arrayChars.length];

            // A senha é armazenada invertida e com cada caractere deslocado pela chave
            for (int i = 0; i < arrayChars.length; i++)
            {             
                int unicodeAnterior = arrayChars[i];
                int maximo = 65536;
                // The mapping is (key - c) modulo 65536, and adding maximo keeps it non-negative
                // before the modulo. For example, c = 100 gives (65536 - 100 + 7788) % 65536 =
                // 7688, and applying the same formula to 7688 gives 100 again.
                int novoUnicode = (maximo - unicodeAnterior + chave) % maximo;

                // Writing from the end reverses the order, so the whole routine is its own
                // inverse: running it on a plain password produces the stored form.
                novo[novo.length - 1 - i] = (char)novoUnicode;
            }

            senha = senha != null ? new String(novo) : null;
            
        } catch (Exception e) {
            System.err.println("Não foi possível ler as configurações.");
            throw new RuntimeException(e);
        }

    }
	
	public Connection getConnection() {
		try {
			// Loads the driver class chosen at construction; a null or unknown name throws here
			// and is rethrown unchecked.
			Class.forName(classForName).newInstance();
			// The URL is the prefix plus the configured value; for example, "jdbc:sqlite:" +
			// "app.db" gives "jdbc:sqlite:app.db".
			Connection connection = DriverManager.getConnection(urlPrefix + url, user, senha);
			// Auto-commit is off, so callers must commit or roll back on each connection
			// themselves.
			connection.setAutoCommit(false);
			return connection;
		} catch (Exception e) {
			System.err.println("Não foi possível conectar-se ao banco de dados.");
			throw new RuntimeException(e);
		}
		
	}
	
	/**
	 * Matches the type case-insensitively; any other name yields null.
	 */
	private static String getDriver(String base) throws Exception
    {
		if(base.equalsIgnoreCase("derby")){
            return "org.apache.derby.jdbc.EmbeddedDriver";
        }
		else if(base.equalsIgnoreCase("sqlite")){
			return "org.sqlite.JDBC";
		}
		else if(base.equalsIgnoreCase("mysql")) {
			return "com.mysql.jdbc.Driver";
        } else if (base.equalsIgnoreCase("firebird")) {
            return "org.firebirdsql.jdbc.FBDriver";
        } else if (base.equalsIgnoreCase("postgresql")) {
            return "org.postgresql.Driver";
        } else if (base.equalsIgnoreCase("sqldroid")) {
            return "org.sqldroid.SQLDroidDriver";
        } else {
			return null;
		}   
    }
	
	/**
	 * Recognizes the same names as getDriver. Only the scheme prefix is returned; the rest of the
	 * URL comes from Util.
	 */
	private static String getURLPrefix(String base) throws Exception
    {
		if(base.equalsIgnoreCase("derby")){
            return "jdbc:derby:";
        }
		else if(base.equalsIgnoreCase("sqlite")){
			return "jdbc:sqlite:";
		}
		else if(base.equalsIgnoreCase("mysql")) {
			return "jdbc:mysql:";
        } else if (base.equalsIgnoreCase("firebird")) {
            return "jdbc:firebirdsql:";
        } else if (base.equalsIgnoreCase("postgresql")) {
            return "jdbc:postgresql:";
        } else if (base.equalsIgnoreCase("sqldroid")) {
            return "jdbc:sqldroid:";
        } else {
			return null;
		}   
    }
	
}
