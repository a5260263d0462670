package org.calmelin.graphics.wavefront;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input opener that gets input file from regular file system.
 */
final class FileInputOpener implements InputOpener {
    /**
     * Paths used in file system access.
     */
    private final String paths[];

    /**
     * Creates new instance.
     * @param paths base paths.
     */
    FileInputOpener(String paths[]) {
        this.paths = paths;
    }

    @Override
    public final InputStream openFile(final String filename) throws FileNotFoundException {
        return new FileInputStream(resolve(filename));
    }

    @Override
    public final InputStream openStream(final String filename) throws FileNotFoundException {
        return new FileInputStream(resolve(filename));
    }

    /**
     * Resolves the file name against the base path, keeping it inside the base path.
     * @param filename name of file to be resolved.
     * @return resolved file.
     * @throws FileNotFoundException if the file lies outside the base path.
     */
    private File resolve(final String filename) throws FileNotFoundException {
        final File file = new File(paths[1], filename);
        final String base;
        final String target;
        try {
            // Both paths are canonicalized so that ".." segments and symbolic links are resolved
            // before the prefix check.
            base = new File(paths[1], ".").getCanonicalPath();
            target = file.getCanonicalPath();
        } catch (IOException e) {
            // A path that cannot be canonicalized is reported as not found.
            throw new FileNotFoundException(filename);
        }
        // The trailing separator keeps a sibling such as base2 from passing as a child of base.
        final String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        // The base directory itself is accepted; anything else must lie beneath it.
        if (!target.equals(base) && !target.startsWith(prefix)) {
            throw new FileNotFoundException(filename);
        }
        return file;
    }
}
