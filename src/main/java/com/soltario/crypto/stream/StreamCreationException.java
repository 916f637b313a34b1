/*
 * Unchecked exception reporting that a stream could not be created, such as when FileStreamFactory
 * fails to open an output file.
 */
package com.soltario.crypto.stream;

/**
 * Exception thrown when a StreamFactory fails to create a stream.
 *
 */
public class StreamCreationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public StreamCreationException() {

    }

    public StreamCreationException(String message) {
        super(message);
    }

    public StreamCreationException(Throwable cause) {
        super(cause);
    }

    public StreamCreationException(String message, Throwable cause) {
        super(message, cause);
    }
}
