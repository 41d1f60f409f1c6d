/*
 * Reads a whole file into a UTF-8 string, and writes a freshly generated random UUID as a file's
 * only content.
 */
package app.pages;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

import kotlin.text.Charsets;

public final class FileIo {
    public static final FileIo instance = new FileIo();
    public static String cachedUuid;

    public final String readFile(File file) throws IOException {
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
        // The whole length is allocated at once, so the file must fit in an int-sized array.
        byte[] content = new byte[(int) randomAccessFile.length()];
        randomAccessFile.readFully(content);
        randomAccessFile.close();
        return new String(content, Charsets.UTF_8);
    }

    public final void writeRandomUuid(File file) throws IOException {
        String uuid = UUID.randomUUID().toString();
        byte[] bytes = uuid.getBytes(Charsets.UTF_8);
        // Opening the stream truncates any existing file, and try-with-resources closes it even if
        // the write fails.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(bytes);
        }
    }
}
