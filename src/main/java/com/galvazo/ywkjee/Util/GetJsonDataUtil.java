package com.galvazo.ywkjee.Util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a data file from assets (province.json, industry.json, ...) into one String; "" if it
 * cannot be read.
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine() drops the line breaks, so lines are joined with nothing between them.
                // That is fine for JSON, but not for text whose breaks matter.
                sb.append(line);
            }
            reader.close();
        } catch (IOException e) {
            // On a read error the text read so far is returned, so the caller may get "" or a
            // cut-off document.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
