/*
 * Maps a folder name and a file name to a file under the app's files folder, then checks, writes
 * or deletes that file. Every method builds its path through file(), so a path is always
 * baseDirectory/directory/fileName. The two writers create the folder first and delete the file
 * when writing fails. deleteFolder removes a folder and everything in it, depth first. Write
 * failures are logged and shown through the return value, or not at all; they are not thrown.
 */
package com.moengage.core.internal.storage;

import android.content.Context;
import android.graphics.Bitmap;

import com.moengage.core.internal.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Files kept in folders under the app's files folder. Directories are relative to it.
 */
public final class FileManager {
    private static final String TAG = "Core_FileManager";

    @NotNull
    private final File baseDirectory;

    public FileManager(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Taken once, so every path this instance builds is rooted in the same app-private folder.
        baseDirectory = context.getFilesDir();
    }

    @NotNull
    private File file(@NotNull String directory, @NotNull String fileName) {
        // Builds the path only; no file or folder is created or checked here. For example,
        // ("images", "a.png") resolves to <files>/images/a.png.
        return new File(new File(baseDirectory, directory), fileName);
    }

    public boolean doesFileExist(@NotNull String directory, @NotNull String fileName) {
        return file(directory, fileName).exists();
    }

    @NotNull
    public String getPathForFile(@NotNull String directory, @NotNull String fileName) {
        return file(directory, fileName).getAbsolutePath();
    }

    @Nullable
    public File getFileByName(@NotNull String directory, @NotNull String fileName) {
        File file = file(directory, fileName);
        // A missing file gives null rather than a File object, so callers need only one null
        // check.
        return file.exists() ? file : null;
    }

    /**
     * Stores the bitmap as a PNG.
     */
    public void saveImageFile(@NotNull String directory, @NotNull String fileName, @NotNull Bitmap bitmap) {
        File file = file(directory, fileName);
        // The folder may not exist yet; mkdirs creates it and its parents, and it just returns
        // false when the folder is already there.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Logger.error(TAG + " saveImageFile() : ", e);
            // Removes whatever part of the PNG was written before the failure.
            file.delete();
        }
    }

    /**
     * Copies the stream into the file; on failure no partial file is left.
     */
    public boolean saveFile(@NotNull String directory, @NotNull String fileName, @NotNull InputStream inputStream) {
        File file = file(directory, fileName);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at end of stream. Only the count
            // actually read is written, so a shorter last chunk adds no stale bytes. The input
            // stream is not closed here.
            for (int read; (read = inputStream.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (Exception e) {
            Logger.error(TAG + " saveFile() : ", e);
            file.delete();
            return false;
        }
    }

    @Nullable
    public File saveAndGetFile(@NotNull String directory, @NotNull String fileName, @NotNull InputStream inputStream) {
        // The File is built again only after a successful save, so a non-null result always names
        // a completely written file.
        return saveFile(directory, fileName, inputStream) ? file(directory, fileName) : null;
    }

    public void deleteFolder(@NotNull String directory) {
        delete(new File(baseDirectory, directory));
    }

    private void delete(@NotNull File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion. A
        // folder is emptied child by child before its own delete, because File.delete fails on a
        // folder that is not empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
