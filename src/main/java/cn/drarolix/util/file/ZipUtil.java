/*
 * Extracts each entry of a zip file under a target directory and reports success as a boolean
 * instead of throwing. Any entry whose canonical path would fall outside that directory is
 * rejected. unZip walks the ZipInputStream entry by entry and passes each file entry to copy. One
 * 8 KB buffer is reused for all entries.
 */
package cn.drarolix.util.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压 zip。
 */
public class ZipUtil {

    /** 把 zipPath 解压到 outDir；成功返回 true。 */
    public static boolean unZip(String zipPath, String outDir) {
        File out = new File(outDir);
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            byte[] buf = new byte[8192];
            while ((entry = zis.getNextEntry()) != null) {
                File target = new File(out, entry.getName());
                // Canonical paths resolve "..", so an entry named "../x" resolves outside the
                // base. Adding the separator before the prefix test stops a sibling such as "out2"
                // from passing a check against "out".
                String basePath = out.getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
                    throw new java.io.IOException("Zip entry is outside the target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                // Parents are created here because a file entry can come before its directory
                // entry, or have none at all.
                if (parent != null && !parent.exists()) parent.mkdirs();
                try (OutputStream os = new FileOutputStream(target)) {
                    copy(zis, os, buf);
                }
            }
            // Any exception ends extraction and returns false, including the outside-directory
            // rejection. Files already written stay on disk.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads until -1, which for a ZipInputStream marks the end of the current entry, not of the
     * whole archive.
     */
    private static void copy(InputStream is, OutputStream os, byte[] buf) throws java.io.IOException {
        int len;
        while ((len = is.read(buf)) != -1) {
            os.write(buf, 0, len);
        }
    }
}
