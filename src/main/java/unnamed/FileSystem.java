/*
 * Base file system whose SYSTEM instance is chosen once, at class load. It is a NioFileSystem when
 * java.nio.file.Files can be loaded, otherwise a DefaultFileSystem. c reads metadata through
 * java.io.File, b reports existence as c returning non-null, and close does nothing by default.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;

public abstract class FileSystem implements Closeable {
    public static final DefaultFileSystem SYSTEM;

    static {
        // Prefers the java.nio.file based implementation when it is available
        DefaultFileSystem fileSystem;
        try {
            Class.forName("java.nio.file.Files");
            fileSystem = new NioFileSystem();
        } catch (ClassNotFoundException e) {
            fileSystem = new DefaultFileSystem();
        }
        SYSTEM = fileSystem;
        String separator = FilePath.SEPARATOR;
        PathUtil.toPath(System.getProperty("java.io.tmpdir"));
        Object resources = ResourceFiles.DEFAULT;
        ResourceFiles.class.getClassLoader();
    }

    public final boolean b(FilePath filePath) {
        filePath.getClass();
        return c(filePath) != null;
    }

    @Override
    public void close() {
    }

    public FileInfo c(FilePath file) {
        file.getClass();
        File path = file.toFile();
        boolean isRegular = path.isFile();
        boolean isDirectory = path.isDirectory();
        long lastModified = path.lastModified();
        long length = path.length();
        // java.io.File returns false or 0 for a missing path, so any true flag or non-zero value
        // proves the file exists. exists is consulted only when all of them are false or zero, for
        // example a path that is neither a regular file nor a directory.
        if (isRegular || isDirectory || lastModified != 0 || length != 0 || path.exists()) {
            // Fields that java.io.File cannot supply are passed as null.
            return new FileInfo(isRegular, isDirectory, null, length, null, lastModified, null);
        } else {
            return null;
        }
    }
}
