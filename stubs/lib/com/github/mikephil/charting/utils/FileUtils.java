// Stand-in for MPAndroidChart's FileUtils (not served here): entries from an asset text file, one
// "y x" pair a line.
package com.github.mikephil.charting.utils;

import android.content.res.AssetManager;

import com.github.mikephil.charting.data.Entry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
    public static List<Entry> loadEntriesFromAssets(AssetManager am, String path) {
        List<Entry> entries = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(am.open(path), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] split = line.trim().split("\\s+");
                if (split.length == 2)
                    entries.add(new Entry(Float.parseFloat(split[1]), Float.parseFloat(split[0])));
            }
        } catch (IOException e) {
            android.util.Log.e("FileUtils", e.toString());
        }
        return entries;
    }
}
