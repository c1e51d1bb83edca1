/*
 * Saves one bitmap as a PNG file in the app's private internal storage and reads it back, keyed by
 * the filename held in the object. saveBitmap writes through saveImageToInternalStorage under that
 * filename, while retrieveBitmap and getBitmapFromStorage open the same file and decode it;
 * checkBitmapExists tests for it. Errors are logged and reported as a null bitmap or a false
 * result instead of being thrown.
 */
package com.torlavan.utilities.utilities_memory_bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class BitmapLabel {

    public BitmapLabel(String inFilename)
    {
        filename = inFilename;
    }

    public BitmapLabel(Bitmap inBitmap, String inFilename)
    {
        bitmap = Bitmap.createBitmap(inBitmap);
        filename = inFilename;
    }

    private Bitmap bitmap;
    private String filename;

    public Bitmap retrieveBitmap(Context c)
    {
        return getBitmapFromStorage(c);
    }

    public String getFilename()
    {
        return filename;
    }

    public void saveBitmap(Context c, Bitmap b)
    {
        saveImageToInternalStorage(c, b, filename);
    }

    /**
     * Returns null when the file is missing, because the FileNotFoundException is caught, or when
     * its bytes cannot be decoded.
     */
    public Bitmap getBitmapFromStorage(Context c) {
        Bitmap thumbnail = null;

        try {
            // getFileStreamPath resolves the name inside the app's private files directory, the
            // same place openFileOutput writes, so save and load meet on one file.
            File filePath = c.getFileStreamPath(filename);
            FileInputStream fis = new FileInputStream(filePath);
            thumbnail = BitmapFactory.decodeStream(fis);
            fis.close();
        } catch (Exception e) {
            Log.e("getThumbnail() internal", e.getMessage());
        }
        return thumbnail;
    }

    public boolean checkBitmapExists(Context c)
    {
        File testFile = c.getFileStreamPath(filename);
        return testFile.exists();
    }

    //saves a bitmap as a PNG in internal storage
    public boolean saveImageToInternalStorage(Context context, Bitmap image, String name) {

        boolean bitmapSaved = false;

        try {
            // MODE_PRIVATE replaces any existing file of the same name, so saving twice keeps only
            // the latest image.
            FileOutputStream fos = context.openFileOutput(name, Context.MODE_PRIVATE);

            // PNG is lossless, so the quality value of 100 has no effect on the output.
            image.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();

            bitmapSaved = true;
        } catch (Exception e) {
            Log.e("saveToInternalStorage()", e.getMessage());
        }
        return bitmapSaved;
    }
}
