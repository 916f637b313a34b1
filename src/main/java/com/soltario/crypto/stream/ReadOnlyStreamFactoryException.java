package com.soltario.crypto.stream;

/**
 * Exception thrown when an attempt to use write operation of a read only stream factory has been made.
 *
 */
public class ReadOnlyStreamFactoryException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ReadOnlyStreamFactoryException() {
    }

    public ReadOnlyStreamFactoryException(String message, Throwable cause) {
        super(message, cause);
    }

    public ReadOnlyStreamFactoryException(String message) {
        super(message);
    }

    public ReadOnlyStreamFactoryException(Throwable cause) {
        super(cause);
    }
}
