/*
 * Fetches in-app campaign media and caches it through FileManager, under a folder named by the
 * campaign id. getImage either loads a bundled drawable or downloads a bitmap, which is cached
 * under the MD5 hex of its URL; getGifFile caches GIFs the same way with a ".gif" suffix.
 * downloadHtmlAssets fetches a map of relative paths to URLs in parallel into
 * "<campaignId>/html/". It rejects paths that resolve outside that folder, skips files already
 * saved and counts the successes. deleteHtmlAssets and deleteAssets remove those folders.
 */
package com.moengage.inapp.internal.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.storage.FileManager;
import com.moengage.core.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class InAppImageManager {

    /**
     * All paths passed to it are relative to its root, and the first segment is the campaign id.
     */
    private final FileManager storage;

    public InAppImageManager(Context context) {
        storage = new FileManager(context);
    }

    /**
     * The name is looked up as a drawable in the app's own package; getIdentifier gives 0 when no
     * such resource exists, so null is returned.
     */
    private Bitmap loadDrawable(Context context, String imageUrl) {
        int resourceId = context.getResources().getIdentifier(imageUrl, "drawable", context.getPackageName());
        if (resourceId == 0) {
            return null;
        } else {
            return BitmapFactory.decodeResource(context.getResources(), resourceId);
        }
    }

    /**
     * Uses the platform default charset for the bytes, so the same URL always maps to the same
     * cache file name.
     */
    private String md5Hash(String input) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(input.getBytes());
        byte[] bytes = messageDigest.digest();
        return StringUtils.bytesToHex(bytes);
    }

    /**
     * On a cache miss the bitmap is downloaded and then saved; a failed download saves nothing and
     * returns null, so the next call tries again.
     */
    private Bitmap getCachedBitmap(String imageUrl, String campaignId) throws NoSuchAlgorithmException {
        String fileName = md5Hash(imageUrl);
        if (storage.doesFileExist(campaignId, fileName)) {
            return BitmapFactory.decodeFile(storage.getPathForFile(campaignId, fileName));
        }
        final Bitmap bitmap = StringUtils.downloadBitmap(imageUrl);
        if (bitmap == null) {
            return null;
        }
        storage.saveImageFile(campaignId, fileName, bitmap);
        return bitmap;
    }

    private boolean isHttpUrl(String imageUrl) {
        return imageUrl.startsWith("https://") || imageUrl.startsWith("http://");
    }

    /**
     * Canonical paths resolve ".." and symbolic links first: with base "/d/c1/html", "../a.png"
     * becomes "/d/c1/a.png" and fails. The appended separator stops a sibling such as
     * "/d/c1/html2" from matching, and it also rejects an empty relative path.
     */
    private boolean isInsideDirectory(String baseDirectory, String relativePath) throws IOException {
        File base = new File(baseDirectory).getCanonicalFile();
        File target = new File(base, relativePath).getCanonicalFile();
        return target.getPath().startsWith(base.getPath() + File.separator);
    }

    /**
     * Returns true when the file is saved or was already present; it returns false for a rejected
     * path, and any exception is logged and also gives false.
     */
    private boolean downloadAndSaveFile(String campaignId, String fileName, String fileUrl) {
        try {
            if (!isInsideDirectory(getHtmlDirectory(campaignId), fileName)) {
                Logger.verbose("InApp_5.2.1_InAppImageManager downloadAndSaveFiles() : file path outside html directory. file: " + fileName);
                return false;
            }
            // Split the relative path into its last segment and the leading directory part.
            String baseName = fileName.substring(fileName.lastIndexOf("/") + 1);
            // For example, "img/a.png" gives baseName "a.png" and directory "img/", which becomes
            // "<campaignId>/html/img/". A name with no slash goes into "<campaignId>/html/".
            String directory = campaignId + "/html/" + fileName.substring(0, fileName.length() - baseName.length());
            // A file that is already present counts as downloaded, so repeated calls don't fetch
            // it again.
            if (storage.doesFileExist(directory, baseName)) {
                Logger.verbose("InApp_5.2.1_InAppImageManager downloadAndSaveFiles() : file already exists. file: " + fileName);
                return true;
            }
            URL url = new URL(fileUrl);
            InputStream inputStream = url.openStream();
            final boolean isDownloadSuccess = storage.saveFile(directory, baseName, inputStream);
            Logger.verbose("InApp_5.2.1_InAppImageManager downloadAndSaveFiles() : isDownloadSuccess: ," + isDownloadSuccess + " file: " + fileName + ", fileUrl: " + fileUrl);
            inputStream.close();
            return isDownloadSuccess;
        } catch (Exception e) {
            Logger.error("InApp_5.2.1_InAppImageManagerdownloadAndSaveFiles() : ", e);
        }
        return false;
    }

    /**
     * A null set is ignored; only the html subfolder goes, so cached images and GIFs at the
     * campaign root stay.
     */
    public void deleteHtmlAssets(Set<String> campaignIds) {
        if (campaignIds == null) {
            return;
        }
        for (String campaignId : campaignIds) {
            Logger.debug("InApp_5.2.1_InAppImageManager deleteHtmlAssetsForCampaignIds() : campaignId: " + campaignId);
            storage.deleteFolder(campaignId + "/html");
        }
    }

    /**
     * Removes each campaign's whole folder, including its html subfolder.
     */
    public void deleteAssets(Set<String> campaignIds) {
        if (campaignIds == null) {
            return;
        }
        for (String campaignId : campaignIds) {
            storage.deleteFolder(campaignId);
        }
    }

    /**
     * Keys are relative file paths and values are their URLs. downloadAndSaveFile catches its own
     * exceptions, so every task reaches countDown, and await returns once all entries finish. An
     * empty map gives a zero latch and returns 0 at once. An interrupt during await is logged and
     * returns the count so far.
     */
    public int downloadHtmlAssets(String campaignId, Map<String, String> mediaUrlMap) {
        Logger.verbose("InApp_5.2.1_InAppImageManager downloadAndSaveFiles() : downloading files for campaignId: " + campaignId);
        final AtomicInteger numberOfFilesDownloaded = new AtomicInteger();
        try {
            final CountDownLatch countDownLatchDownload = new CountDownLatch(mediaUrlMap.size());
            // The pool has at least 5 threads and one per entry beyond that: 3 entries give 5
            // threads and 12 entries give 12.
            ExecutorService executorService = Executors.newFixedThreadPool(Math.max(mediaUrlMap.size(), 5));
            for (Map.Entry<String, String> entry : mediaUrlMap.entrySet()) {
                executorService.submit(() -> {
                    if (downloadAndSaveFile(campaignId, entry.getKey(), entry.getValue())) {
                        numberOfFilesDownloaded.incrementAndGet();
                    }
                    countDownLatchDownload.countDown();
                });
            }
            countDownLatchDownload.await();
            // Runs only after the latch opens, when every task is done, so no queued download is
            // dropped.
            executorService.shutdown();
        } catch (Exception e) {
            Logger.error("InApp_5.2.1_InAppImageManager downloadAndSaveHtmlAssets() : ", e);
        }
        return numberOfFilesDownloaded.get();
    }

    /**
     * Returns the cached file if present, otherwise saves the stream under MD5 plus ".gif"; any
     * failure is logged and gives null.
     */
    public File getGifFile(String imageUrl, String campaignId) {
        try {
            String fileName = md5Hash(imageUrl) + ".gif";
            if (storage.doesFileExist(campaignId, fileName)) {
                return storage.getFileByName(campaignId, fileName);
            }
            URL url = new URL(imageUrl);
            // try-with-resources closes the stream whether saving succeeds or throws.
            try (InputStream inputStream = url.openStream()) {
                return storage.saveAndGetFile(campaignId, fileName, inputStream);
            }
        } catch (Exception e) {
            Logger.error("InApp_5.2.1_InAppImageManager getGifFromUrl() : ", e);
        }
        return null;
    }

    public String getHtmlDirectory(String campaignId) {
        // An empty file name gives the folder's own path, which isInsideDirectory uses as its
        // base.
        return storage.getPathForFile(campaignId + "/html", "");
    }

    /**
     * Exceptions from hashing, downloading or decoding are logged and turned into null.
     */
    public Bitmap getImage(Context context, String imageUrl, String campaignId) {
        try {
            if (isHttpUrl(imageUrl)) {
                return getCachedBitmap(imageUrl, campaignId);
            } else {
                return loadDrawable(context, imageUrl);
            }
        } catch (Exception e) {
            Logger.error("InApp_5.2.1_InAppImageManager getImageFromUrl() : ", e);
        }
        return null;
    }
}
