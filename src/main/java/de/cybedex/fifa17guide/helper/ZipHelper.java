package de.cybedex.fifa17guide.helper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipHelper
{
    /**
     * Writes one entry of the archive below outputDir, creating the folders it needs. A directory
     * entry only creates its folder; an entry that would land outside outputDir is refused.
     */
    public static void unzipEntry(ZipFile zipfile, ZipEntry entry, File outputDir) throws IOException
    {
        File outputFile = new File(outputDir, entry.getName());
        // an entry name such as "../x" would write outside outputDir
        if (!outputFile.getCanonicalPath().startsWith(outputDir.getCanonicalPath() + File.separator))
            throw new IOException("Zip entry outside the output folder: " + entry.getName());

        if (entry.isDirectory())
        {
            outputFile.mkdirs();
            return;
        }

        if (!outputFile.getParentFile().exists())
            outputFile.getParentFile().mkdirs();

        try (InputStream input = new BufferedInputStream(zipfile.getInputStream(entry));
             OutputStream output = new BufferedOutputStream(new FileOutputStream(outputFile)))
        {
            byte[] data = new byte[8192];
            int count;
            while ((count = input.read(data)) != -1)
                output.write(data, 0, count);
        }
    }
}
