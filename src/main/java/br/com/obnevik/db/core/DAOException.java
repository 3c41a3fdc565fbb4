package br.com.obnevik.db.core;

/**
 * This exception is thrown when a problem with the persistence layer is detected.
 */
public class DAOException extends Exception {

    /**
     * Checked exception, so callers must catch or declare it. The cause is kept.
     */
    public DAOException(String message, Throwable cause) {
        super(message, cause);
    }

}
