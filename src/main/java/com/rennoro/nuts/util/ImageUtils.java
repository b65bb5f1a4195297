/*
 * Loads, orients, shrinks and stores images for the app. parseBitmap and compressBitmapWithSize
 * first read the EXIF rotation, then measure the image bounds to pick a power-of-two sample size,
 * decode at that size, and finally rotate. compressImage chains the size step with
 * compressBitmapWithLength, which re-encodes as JPEG at falling quality until the data fits a
 * kilobyte limit. The transformBitmap pair and compressBitmapWithLength recycle the bitmap passed
 * in when they produce another one, so callers must keep only the returned bitmap. The remaining
 * helpers resolve Uris to file paths, insert images into the media store, and compute display
 * sizes.
 */
package com.rennoro.nuts.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.rennoro.nuts.MyApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Scale so the whole bitmap fits inside the target box; transformBitmap treats any other value
     * like SCALE_TYPE_CROP.
     */
    public static final int SCALE_TYPE_INSIDE = 0;

    /**
     * Scale so the bitmap covers the whole target box. Nothing is cut off here; only the scale
     * factor differs.
     */
    public static final int SCALE_TYPE_CROP = 1;

    private static final String SCHEME_FILE = "file";
    private static final String SCHEME_CONTENT = "content";

    /**
     * Try to return the file behind the given Uri
     *
     * @param uri
     * @return the file or null
     */
    public static File getFileFromUri(ContentResolver resolver, final Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries the path, so no query is needed.
        if (SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        if (SCHEME_CONTENT.equals(uri.getScheme())) {
            final String[] filePathColumn = {MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,};
            Cursor cursor = null;
            try {
                cursor = resolver.query(uri, filePathColumn, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex;
                    // For Uris under this provider prefix the DISPLAY_NAME value is used as the
                    // path, and for all others the DATA column is used; whatever string comes back
                    // is wrapped in a File as is.
                    if (uri.toString().startsWith(
                            "content://com.google.android.gallery3d")) {
                        columnIndex = cursor
                                .getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                    } else {
                        columnIndex = cursor
                                .getColumnIndex(MediaStore.Images.Media.DATA);
                    }
                    // getColumnIndex gives -1 when the provider lacks the column, and an empty
                    // value also leads to null rather than to a File.
                    if (columnIndex != -1) {
                        String filePath = cursor.getString(columnIndex);
                        if (!TextUtils.isEmpty(filePath)) {
                            return new File(filePath);
                        }
                    }
                }
            } catch (SecurityException ignored) {
                // No permission to read the provider; fall through and return null
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Reached for other schemes, for a null or empty cursor, and for a missing column or
        // value.
        return null;
    }

    /**
     * Read the exif orientation of the picture
     *
     * @param imageFile
     * @return the rotation in degrees
     */
    public static int getExifRotation(File imageFile) {
        if (null == imageFile)
            return 0;

        int rotate = 0;
        try {
            ExifInterface exif;
            exif = new ExifInterface(imageFile.getAbsolutePath());

            // A file without the tag reads as ORIENTATION_UNDEFINED and so gives 0.
            final int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                // Normal, undefined and mirrored orientations all leave the rotation at 0, since
                // only the three pure rotations are mapped to clockwise degrees.
                default:
                    break;
            }

        } catch (IOException e) {
            // An unreadable file is logged and treated as unrotated, so callers always get 0, 90,
            // 180 or 270.
            LogUtil.e("Error getting Exif data", e);
        }
        return rotate;
    }

    /**
     * calculate the best sample size for the given bitmap source.
     *
     * @param bitmapUri
     * @return
     * @throws IOException
     */
    public static int calculateBitmapSampleSize(Uri bitmapUri, int size, Context context)
            throws IOException {
        InputStream is = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are read into outWidth and outHeight; no pixel memory is allocated. The
        // stream is opened here and closed before returning, so a caller that then decodes must
        // open it again.
        options.inJustDecodeBounds = true;
        try {
            is = context.getContentResolver().openInputStream(bitmapUri);
            BitmapFactory.decodeStream(is, null, options);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable t) {
                }
            }
        }
        // The sample size doubles until both sides fit within size. For 4000x3000 with size 1000:
        // at 1 and at 2 the width is too large; at 4 the sides are 1000x750, so 4 is returned. A
        // positive size is expected.
        int sampleSize = 1;
        while (options.outHeight / sampleSize > size
                || options.outWidth / sampleSize > size) {
            sampleSize = sampleSize << 1;
        }
        return sampleSize;
    }


    /**
     * calculate the best sample size for the given bitmap path.
     *
     * @param bitmapPath
     * @return
     * @throws IOException
     */
    public static int calculateBitmapSampleSize(String bitmapPath, int size) throws IOException {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Same bounds-only read and doubling loop as the Uri version, but the image is read
        // directly from a file path.
        BitmapFactory.decodeFile(bitmapPath, options);
        int sampleSize = 1;
        while (options.outHeight / sampleSize > size
                || options.outWidth / sampleSize > size) {
            sampleSize = sampleSize << 1;
        }
        return sampleSize;
    }

    /**
     * transform the original bitmap into a new instance with given size and
     * rotateDegree
     *
     * @param bitmap
     * @return
     */
    public static Bitmap transformBitmap(Bitmap bitmap, float targetWidth,
            float targetHeight, int scaleType, float rotateDegree) {
        // Multiplying by 1f makes the ratio below a float division rather than an integer one.
        float originalWidth = bitmap.getWidth() * 1f;
        float originalHeight = bitmap.getHeight() * 1f;
        float originalRatio = originalWidth / originalHeight;
        float targetRatio = targetWidth / targetHeight;
        float scale;
        // For a 400x200 bitmap and a 100x100 target, the original ratio 2 is greater than the
        // target ratio 1. INSIDE then uses 100/400 = 0.25, giving 100x50. CROP uses 100/200 = 0.5,
        // giving 200x100, which covers the box.
        if (originalRatio > targetRatio) {
            if (scaleType == SCALE_TYPE_INSIDE) {
                scale = targetWidth / originalWidth;
            } else {
                scale = targetHeight / originalHeight;
            }
        } else {
            if (scaleType == SCALE_TYPE_INSIDE) {
                scale = targetHeight / originalHeight;
            } else {
                scale = targetWidth / originalWidth;
            }
        }
        return transformBitmap(bitmap, scale, rotateDegree);
    }

    /**
     * transform the original bitmap into a new instance with given scale ratio
     * and rotateDegree. It quickly recycle the previous original bitmap while
     * it can't be used later.
     *
     * @param bitmap
     * @param scale
     * @param rotateDegree
     * @return
     */
    public static Bitmap transformBitmap(Bitmap bitmap, float scale,
            float rotateDegree) {
        // Scaling is applied first and the rotation after it, both about the origin. createBitmap
        // shifts the result back into view.
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        if (rotateDegree != 0) {
            matrix.postRotate(rotateDegree);
        }
        Bitmap transformedBitmap = null;
        try {
            // When createBitmap returns a new bitmap, the finally block recycles the source. If it
            // returns the same instance, or throws and null is returned, the source is left alive.
            transformedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            return transformedBitmap;
        }catch(Exception e){
            return null;
        } finally {
            if (transformedBitmap != null) {
                if (bitmap != transformedBitmap) {
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }
    }

    public static Bitmap parseBitmap(Uri uri, int bound, Context context) {
        // Content Uris that cannot be resolved to a file give rotation 0, so the image is then
        // decoded without rotation.
        int rotate = getExifRotation(getFileFromUri(context.getContentResolver(), uri));
        rotate = rotate % 360;
        Bitmap bitmap = null;
        InputStream input = null;
        try {
            // This call opens and closes its own stream to read the bounds, so the stream opened
            // next starts at the beginning of the image.
            int sampleSize = ImageUtils.calculateBitmapSampleSize(uri, bound, context);
            input = context.getContentResolver()
                    .openInputStream(uri);
            final BitmapFactory.Options decodeOption =
                    new BitmapFactory.Options();
            decodeOption.inSampleSize = sampleSize;
            Bitmap mbitmap = BitmapFactory.decodeStream(input, null, decodeOption);

            // Rotate according to EXIF
            if (rotate != 0 && mbitmap != null) {
                int w = mbitmap.getWidth();
                int h = mbitmap.getHeight();
                Matrix matrix = new Matrix();
                matrix.postRotate(rotate);
                // The rotated copy replaces the decoded bitmap, which is recycled unless
                // createBitmap returned the same object.
                Bitmap bmi = Bitmap.createBitmap(mbitmap, 0, 0, w, h, matrix, false);
                if (!mbitmap.isRecycled() && bmi != mbitmap) {
                    mbitmap.recycle();
                }
                mbitmap = bmi;
            }
            //获取最终压缩的bitmap
            bitmap = mbitmap;

        } catch (IOException e) {
            LogUtil.e("Error reading image: " + e.getMessage(), e);
        } catch (OutOfMemoryError e) {
            LogUtil.e("OOM reading image: " + e.getMessage(), e);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Throwable t) {
                }
            }
        }
        return bitmap;
    }

    public static Bitmap compressBitmapWithSize(String path, int outbound) {
        // Same decode-and-rotate pipeline as parseBitmap, but read from a file path, so the EXIF
        // rotation is always read from that file.
        int rotate = getExifRotation(new File(path));
        rotate = rotate % 360;
        Bitmap bitmap = null;
        try {
            int sampleSize = ImageUtils.calculateBitmapSampleSize(path, outbound);
            final BitmapFactory.Options decodeOption =
                    new BitmapFactory.Options();
            decodeOption.inSampleSize = sampleSize;

            // Decoding with inSampleSize at the power of two from above keeps the long side at or
            // below outbound before rotation.
            Bitmap mbitmap = BitmapFactory.decodeFile(path, decodeOption);

            // Rotate according to EXIF
            if (rotate != 0 && mbitmap != null) {
                int w = mbitmap.getWidth();
                int h = mbitmap.getHeight();
                Matrix matrix = new Matrix();
                matrix.postRotate(rotate);
                Bitmap bmi = Bitmap.createBitmap(mbitmap, 0, 0, w, h, matrix, false);
                if (!mbitmap.isRecycled() && bmi != mbitmap) {
                    mbitmap.recycle();
                }
                mbitmap = bmi;
            }

            //获取最终压缩的bitmap
            bitmap = mbitmap;
        } catch (IOException e) {
            LogUtil.e("Error reading image: " + e.getMessage(), e);
        } catch (OutOfMemoryError e) {
            LogUtil.e("OOM reading image: " + e.getMessage(), e);
        }
        return bitmap;
    }

    public static Bitmap compressBitmapWithLength(Bitmap bmi, int outLength) {

        Bitmap bitmap = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The first pass at quality 100 sets the starting size; the loop runs only if that
            // result is larger than the limit.
            bmi.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int quality = 100;
            int times = 0;
            // outLength is in kilobytes, compared with whole kilobytes from integer division. The
            // check on times allows at most 11 re-encodings.
            while (baos.toByteArray().length / 1024 > outLength && times <= 10) {
                baos.reset();// 重置baos即让下一次的写入覆盖之前的内
                // The compound assignment truncates to int, so quality falls 80, 64, 51, 40, 32,
                // 25, 20, 16, 12, 9, 7, and 7 is the lowest reached.
                quality *= 0.8;
                LogUtil.e("options " + quality);
                times++;
                bmi.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            // The source bitmap is recycled here, so the caller must use only the returned bitmap.
            if (!bmi.isRecycled())
                bmi.recycle();


            ByteArrayInputStream isBm = new ByteArrayInputStream(
                    baos.toByteArray());
            // The final JPEG bytes are decoded again, so the result shows the compression loss. If
            // memory runs out during this method, the result is null.
            bitmap = BitmapFactory.decodeStream(isBm, null, null);
        } catch (OutOfMemoryError e) {
            LogUtil.e("OOM " + e.getMessage(), e);
        }

        return bitmap;
    }

    public static Bitmap compressImage(String path, int outbound, int outLength) {
        // A null from the size step, such as an unreadable file or lack of memory, skips the
        // length step and is returned as is.
        Bitmap bitmap = compressBitmapWithSize(path, outbound);
        if (bitmap != null) {
            bitmap = compressBitmapWithLength(bitmap, outLength);
        }
        return bitmap;
    }


    /**
     * Bitmap转换成byte[]
     */
    public static byte[] convertBitmapToBytes(Bitmap bitmap) {
        int quality = 100;
        ByteArrayOutputStream baos = null;
        byte[] bytes = null;
        try {
            baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
            bytes = baos.toByteArray();

        } catch (Exception e) {
            bytes = null;
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                }
            }
        }
        return bytes;
    }

    /**
     * byte[]转换成Bitmap
     */
    public static Bitmap convertBytesToBitmap(byte[] bytes) {
        // Null or empty input gives null without calling the decoder.
        if (bytes == null || bytes.length == 0) {
            return null;
        } else {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
    }

    /**
     * 保存图片到相册
     */
    public static String saveImageToAlbum(Bitmap bitmap, Context context) {
        // insertImage stores the bitmap as a new media-store image and returns its content Uri as
        // a string, with empty title and description.
        String url = MediaStore.Images.Media.insertImage(
                context.getContentResolver(), bitmap, "", "");
        Uri src = Uri.parse(url);
        Cursor cursor = context.getContentResolver().query(src, null, null,
                null, null);
        // A null cursor ends the method with an exception rather than returning a null path.
        if (cursor == null) {
            throw new IllegalArgumentException(
                    "Query on " + src + " returns null result.");
        }
        String path = null;
        try {
            // The path is read only when exactly one row comes back. getColumnIndexOrThrow throws
            // if the DATA column is absent.
            if ((cursor.getCount() != 1) || !cursor.moveToFirst()) {
                // No single matching row; path stays null
            } else {
                path = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA));

            }
        } finally {
            cursor.close();
        }
        // Asks the media scanner to index the file at the resolved path, when one was resolved.
        if (path != null) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(path));
            intent.setData(uri);
            context.sendBroadcast(intent);
        }
        return path;
    }

    public static String saveImageToAlbum(String src_path, Context context)
            throws FileNotFoundException {
        // Copies an existing file into the media store rather than a bitmap, and may throw
        // FileNotFoundException; after that the query and scan steps are the same as in the bitmap
        // version.
        String url = MediaStore.Images.Media.insertImage(
                context.getContentResolver(), src_path, "", "");
        Uri src = Uri.parse(url);
        Cursor cursor = context.getContentResolver().query(src, null, null,
                null, null);
        if (cursor == null) {
            throw new IllegalArgumentException(
                    "Query on " + src + " returns null result.");
        }
        String path = null;
        try {
            if ((cursor.getCount() != 1) || !cursor.moveToFirst()) {
                // No single matching row; path stays null
            } else {
                path = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA));

            }
        } finally {
            cursor.close();
        }
        // The scan broadcast is sent only when a file path was found.
        if (path != null) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(path));
            intent.setData(uri);
            context.sendBroadcast(intent);
        }
        return path;
    }

    public static void saveImage(Bitmap bitmap, String imagePath) {
        File f = new File(imagePath);
        if (f.exists()) {
            // Any existing file at the path is removed first, so the image replaces it.
            f.delete();
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(imagePath);
            // JPEG quality 70 is fixed. Write and close failures are only printed, so the caller
            // cannot tell whether the save worked.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fOut);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fOut != null) {
                    fOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static int computeImageFullHeight(int width, int height) {
        int displayWidth = ViewUtil.getDisplayWidth(MyApp.getContext());
        // Scales the height to full display width. For a 1080-pixel display and a 540x300 image:
        // 1080 * 300 / 540 = 600. Multiplying before dividing keeps integer precision, and a zero
        // width throws ArithmeticException.
        return displayWidth * height / width;
    }

    public static int computeImageFullHeight(int width, int height, int margin) {
        // The margin is subtracted from the display width first. For example, (1080 - 80) * 300 /
        // 540 = 555, after the integer division cuts the fraction.
        int displayWidth = ViewUtil.getDisplayWidth(MyApp.getContext()) - margin;
        return displayWidth * height / width;
    }

    public static int[] getImageSize(String mFileName) {
        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(mFileName);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            // Only the three pure rotations are mapped; any other orientation leaves degree at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }

        } catch (IOException e) {
            Log.e("TAG", "Error getting Exif data", e);
        }

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFileName, opt);
        int[] re = new int[2];
        // A 90 or 270 degree rotation swaps the stored width and height, so a 4000x3000 file
        // tagged 90 gives [3000, 4000]; 180 gives 2 % 2 = 0 and keeps the order.
        if (degree / 90 % 2 == 0) {
            re[0] = opt.outWidth;
            re[1] = opt.outHeight;
        } else {
            re[1] = opt.outWidth;
            re[0] = opt.outHeight;
        }
        return re;
    }

    /**
     * Same lookup rules as getFileFromUri, but it returns the path string and gets the resolver
     * from the context.
     */
    public static String getRealFilePath(Context context, final Uri uri) {
        String realFilePath = null;
        if (uri == null) {
            return realFilePath;
        }
        if (SCHEME_FILE.equals(uri.getScheme())) {
            // For file Uris the path is returned without checking that the file exists.
            realFilePath = uri.getPath();
        } else if (SCHEME_CONTENT.equals(uri.getScheme())) {
            final String[] filePathColumn = {MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, filePathColumn, null,
                        null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex;
                    if (uri.toString().startsWith(
                            "content://com.google.android.gallery3d")) {
                        columnIndex = cursor
                                .getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                    } else {
                        columnIndex = cursor
                                .getColumnIndex(MediaStore.Images.Media.DATA);
                    }
                    if (columnIndex != -1) {
                        String filePath = cursor.getString(columnIndex);
                        if (!TextUtils.isEmpty(filePath)) {
                            realFilePath = filePath;
                        }
                    }
                }
            } catch (SecurityException ignored) {
                // No permission to read the provider; return null
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return realFilePath;
    }
}
