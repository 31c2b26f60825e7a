/*
 * Offers two blocking file helpers that report the outcome as a boolean and print any exception
 * instead of throwing. downloadFile streams the body of an HTTP GET response to a path. copyFile
 * copies a readable regular file to another path. Both copy in 1 KB chunks and overwrite the
 * destination, and downloadFile must run off the Android main thread.
 */
package com.lanlevia.youji.mediator.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUtil {

    /**
     * 根据URL下载文件
     * @param url 文件的下载地址
     * @param saveAs 下载的文件存储到本地的target路径地址
     * @return 是否下载成功
     */
    public static boolean downloadFile(String url,String saveAs){
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            String endPoint = url;
            URL mURL = new URL(endPoint);
            HttpURLConnection conn = (HttpURLConnection) mURL.openConnection();
            // Both timeouts are 5 seconds; a timeout throws and the method returns false.
            conn.setReadTimeout(5 * 1000);
            conn.setConnectTimeout(5 * 1000);
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestMethod("GET");
            // Any status other than 200 returns false before saveAs is created.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                if (is != null) {
                    File file = new File(saveAs);
                    // If the parent directory is missing this throws, and the method returns
                    // false. An existing file is kept and then truncated by the stream below.
                    file.createNewFile();
                    fos = new FileOutputStream(saveAs);
                    byte[] buf = new byte[1024];
                    int ch;
                    while ((ch = is.read(buf)) != -1) {
                        fos.write(buf, 0, ch);
                    }
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The finally block runs on every path, including the early return false, closing
            // whichever streams were opened.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

       // Reached when the response was 200 and no exception was thrown.
       return true;
    }

    /**
     * 复制单个文件
     * @param srcPath String 原文件路径
     * @param dstPath String 复制后路径
     * @return boolean
     */
    public static boolean copyFile(String srcPath, String dstPath) {


        try {
            int byteread = 0;
            File oldfile = new File(srcPath);

            // Missing paths, directories and unreadable files are rejected before dstPath is
            // opened, so the destination is untouched in these cases.
            if (!oldfile.exists()) { //文件不存在时
                return false;
            } else if (!oldfile.isFile()) { //不是文件
                return false;
            } else if (!oldfile.canRead()) { //文件不能读取
                return false;
            }
            // Creates dstPath or overwrites it; both streams are closed however the copy ends.
            try (InputStream inStream = new FileInputStream(srcPath); //读入原文件
                 FileOutputStream fs = new FileOutputStream(dstPath)) {
                byte[] buffer = new byte[1024];
                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                fs.flush();
            }
            // A write failure, such as a missing destination directory, goes to the catch and
            // returns false. A partly written dstPath may be left behind.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }
}
