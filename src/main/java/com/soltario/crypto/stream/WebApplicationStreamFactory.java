package com.soltario.crypto.stream;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.ServletContext;

import org.springframework.web.context.ServletContextAware;

/**
 * StreamFactory implementation that creates streams using web application resources mechanism
 * (getResourceAsStream). Only input streams can be created.
 */
public class WebApplicationStreamFactory implements StreamFactory, ServletContextAware {

    private ServletContext servletContext;

    /**
     * @param path Path relative to application context root.
     */
    @Override
    public InputStream createInputStream(String path) throws FileNotFoundException {
        InputStream in = servletContext.getResourceAsStream(path);
        if (in == null) {
            throw new FileNotFoundException(path);
        }
        return in;
    }

    /**
     * @return throws ReadOnlyStreamFactoryException
     */
    @Override
    public OutputStream createOutputStream(String path) {
        throw new ReadOnlyStreamFactoryException();
    }

    @Override
    public void setServletContext(ServletContext servletContext) {
        this.servletContext = servletContext;
    }
}
