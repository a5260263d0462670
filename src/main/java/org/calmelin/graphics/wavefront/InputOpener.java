package org.calmelin.graphics.wavefront;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input opener used to open resource's stream, that being used by the library.
 */
public interface InputOpener {
    /**
     * Opens the resource's input stream to be read by the library.
     * 
     * @param filename name of file to be read.
     * @return input stream that will be used by the library.
     * @throws IOException if the file cannot be opened. 
     */
    public abstract InputStream openFile(String filename) throws IOException;

    /**
     * Opens the resource's input stream to be used by the caller.
     * 
     * @param filename name of file to be read.
     * @return input stream for the given file. 
     * @throws IOException  if the file cannot be opened.
     */
    public abstract InputStream openStream(String filename) throws IOException;
}
