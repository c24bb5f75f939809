/*
 * Builds paths for cached audio files and checks whether a path exists. getAudioCachePath joins
 * the directory chosen by getCacheDirectory with the MD5 hex of the url and an extension, so the
 * same url under the same storage state maps to the same file.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.valsavia.hising.MainApplication;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CacheFileUtils {
    //判断文件是否存在
    public static boolean fileExists(String strFile) {
        if (TextUtils.isEmpty(strFile)) {
            return false;
        }
        File f = new File(strFile);
        if (f.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * filePath = cacheDir / MD5(url) + .mp3 (.m4a for urls ending with m4a)
     */
    public static String getAudioCachePath(String url) {
        String suffixes = ".mp3";
        // endsWith compares only the ending, so "song.m4a" gets .m4a, but "x.M4A" or "a.m4a?t=1"
        // gets .mp3.
        if (!TextUtils.isEmpty(url) && url.endsWith("m4a")) {
            suffixes = ".m4a";
        }
        // An empty url gives an empty hash from md5Hex, so the path ends in the separator plus
        // ".mp3".
        return CacheFileUtils.getCacheDirectory(MainApplication.getInstance()) + File.separator + CacheFileUtils.md5Hex(url) + suffixes;
    }

    /**
     * 获取数据的缓存路径
     */
    public static String getCacheDirectory(Context context) {
        String mCacheDirectoryPath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            mCacheDirectoryPath = context.getExternalCacheDir().getAbsolutePath();
        } else {
            mCacheDirectoryPath = context.getCacheDir().getAbsolutePath();
        }
        return mCacheDirectoryPath;
    }

    public static String md5Hex(String src) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset.
            byte[] bytes = messageDigest.digest(src.getBytes());
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff maps the signed byte to 0..255. For example, byte -1 gives "ff" and
                // byte 10 gives "a", which is padded to "0a". This yields 32 hex characters.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result.append(temp);
            }
            return result.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}
