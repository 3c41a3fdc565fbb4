/*
 * Holds the single shared set of global properties and the database type and URL derived from
 * them. loadGlobalProperties fills them in, and the other classes read them through getInstance.
 */
package br.com.jalravex.db.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Util {
	
	private Properties globalProperties = new Properties();

	public Properties getGlobalProperties() {
		return globalProperties;
	}

	public String getTypeDataBase() {
		return typeDataBase;
	}

	public String getUrlDataBase() {
		return urlDataBase;
	}
	
	private String typeDataBase;
	private String urlDataBase;
	
	private static Util instance;

	public static synchronized Util getInstance() {
		if (instance == null) {
			instance = new Util();
		}
		return instance;
	}

    public void loadGlobalProperties(InputStream inputStream, String urlDataBase) throws IOException {
    	
        globalProperties.load(inputStream);
        
        // An empty properties source leaves the type and the URL null.
        if (!globalProperties.isEmpty()) {
			
			typeDataBase = getInstance().getGlobalProperties().getProperty("type.database");
			// Any missing, empty or unrecognized type falls back to derby, so after loading it is
			// one of six known names.
			if(typeDataBase == null || typeDataBase.isEmpty() || !typeDataBase.equalsIgnoreCase("sqlite") && !typeDataBase.equalsIgnoreCase("sqldroid")
				&& !typeDataBase.equalsIgnoreCase("mysql") && !typeDataBase.equalsIgnoreCase("postgresql")  && !typeDataBase.equalsIgnoreCase("firebird")) {
				typeDataBase = "derby";
			}

			this.urlDataBase = getInstance().getGlobalProperties().getProperty("connection.url");

			// A URL passada como parâmetro tem prioridade sobre a do arquivo de propriedades
			if (this.urlDataBase == null || this.urlDataBase.isEmpty() || urlDataBase != null && !urlDataBase.isEmpty()) {
				this.urlDataBase = urlDataBase;
			}
        }        
    }
	
}
