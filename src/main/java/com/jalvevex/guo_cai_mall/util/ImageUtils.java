/*
 * Decodes an image file to fit given bounds and saves bitmaps as JPEG files. Decoding reads only
 * the bounds first, picks a power-of-two sample size, then rotates and scales once with a matrix.
 * Saving always creates a new uniquely named file.
 */
package com.jalvevex.guo_cai_mall.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * 按最大宽高缩小图片，并按 EXIF 方向转正
     */
    public static Bitmap decodeBitmapWithOrientationMax(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight and loads no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size while halving again would still reach the limit. Example: a
        // 4000x3000 file with 1000x1000 limits goes 1 to 2 (2000 >= 1000), then to 4 (1000 >=
        // 1000), then stops (500 and 375), so it decodes at 1000x750.
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth
                || options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An unreadable or non-image file returns null here.
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            // Only the three plain rotations are mapped; a missing tag or a mirrored orientation
            // keeps 0 degrees.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
            }
        } catch (IOException e) {
            // If reading the EXIF data fails, the image is still returned without rotation.
            LogsUtil.error("exif: " + e.getMessage());
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // At 90 or 270 degrees the output's width and height swap, so the limits are checked
        // against the rotated size.
        int width = degrees % 180 == 0 ? bitmap.getWidth() : bitmap.getHeight();
        int height = degrees % 180 == 0 ? bitmap.getHeight() : bitmap.getWidth();
        // The final scale never enlarges. Example: a 1000x750 decode at 90 degrees with 800x800
        // limits becomes 750x1000, and min(1, 1.067, 0.8) gives 0.8, so the result is 600x800.
        float scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 保存为目录下的新文件（目录不存在时创建），recycle 为 true 时保存后回收图片
     */
    public static File saveToFile2(String dir, boolean recycle, Bitmap bitmap) throws IOException {
        File folder = new File(dir);
        // The mkdirs result is ignored: an existing folder is fine, and a folder that cannot be
        // made fails in createTempFile.
        folder.mkdirs();
        // createTempFile picks a fresh name starting with img and ending in .jpg, so earlier saves
        // are never overwritten.
        File file = File.createTempFile("img", ".jpg", folder);
        FileOutputStream out = new FileOutputStream(file);
        // The finally block closes the file even if compress throws.
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        // Recycling happens only after a successful write; when recycle is true, callers must not
        // use the bitmap afterwards.
        if (recycle) {
            bitmap.recycle();
        }
        return file;
    }
}
