/*
 * Reads a whole text asset into one string through the application context.
 */
package yuedu.nvcza.note.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import yuedu.nvcza.note.App;

/**
 * @Description 读取 asset 的文本文件内容
 */
public class AssetTextReader {


    public static String readAssetText(String filename) {

        String line;
        StringBuffer sb = new StringBuffer();
        try (InputStreamReader isr = new InputStreamReader(App.getContext().getAssets()
                    .open(filename));  //读取assets下的txt文件
             BufferedReader br = new BufferedReader(isr)) {

            while ((line = br.readLine()) != null) {  //当没读到结尾时候一直读
                // readLine strips line breaks, so the lines are joined with no separator between
                // them.
                sb.append(line);
            }
        } catch (Exception e) {
            // On a missing asset or a read error the trace is printed, and whatever was read
            // before it is returned, possibly an empty string.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
