/*
 * Runs queries against a bundled SQLite dictionary database. Each static query creates a helper
 * and calls openDatabase. On first use, openDatabase copies dictionary.db from the assets into the
 * app's database folder, then opens that copy. The query then maps every cursor row into a model
 * and closes the database before returning the list. Query errors are printed, and the method
 * returns whatever rows were already mapped, which can be an empty list.
 */
package yuedu.nvcza.note.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import yuedu.nvcza.note.App;
import yuedu.nvcza.note.entity.DictionaryModel;
import yuedu.nvcza.note.entity.WenAnModel;
import yuedu.nvcza.note.entity.WordModel;

/**
 * @Description 字典数据库查询
 */
public class DictionaryDbHelper {

    /**
     * 按类型查询文案
     */
    public static List<WenAnModel> getWenAnByType(String type) {
        List<WenAnModel> ModelList = new ArrayList<>();
        DictionaryDbHelper databaseHelper = new DictionaryDbHelper();
        SQLiteDatabase db = databaseHelper.openDatabase(App.getContext());
        // The type is bound as a ? parameter rather than joined into the SQL text. If openDatabase
        // returned null, this call throws inside the try, the catch takes it, and an empty list is
        // returned.
        try (Cursor cursor = db.rawQuery("select * from wenanmodel where type=?", new String[]{type})) {
            // moveToFirst is false on an empty result, so no model is created and the list stays
            // empty.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    WenAnModel dataModel = new WenAnModel();
                    String type1 = cursor.getString(cursor.getColumnIndex("type"));
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    dataModel.setType(type1);
                    dataModel.setTitle(title);
                    ModelList.add(dataModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // By this point the try block has already closed the cursor, so the database is closed
        // after it.
        if (db != null) {
            db.close();
        }

        return ModelList;
    }


    /**
     * 查询表里面所有的
     */
    public static List<WordModel> getAllWords() {
        List<WordModel> ModelList = new ArrayList<>();
        DictionaryDbHelper databaseHelper = new DictionaryDbHelper();
        SQLiteDatabase db = databaseHelper.openDatabase(App.getContext());
        // Loads every row of datamodel with no filter or limit, so the list size equals the
        // table's row count.
        try (Cursor cursor = db.rawQuery("select * from " + "datamodel", null)) {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    WordModel dataModel = new WordModel();
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String describe = cursor.getString(cursor.getColumnIndex("describe"));
                    String content = cursor.getString(cursor.getColumnIndex("content"));
                    String pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
                    dataModel.setTitle(title);
                    dataModel.setDescribe(describe);
                    dataModel.setContent(content);
                    dataModel.setPinyin(pinyin);


                    ModelList.add(dataModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (db != null) {
            db.close();
        }

        return ModelList;
    }

    /**
     * 查询 字典汉字
     */
    public static List<DictionaryModel> getDictionaryEntries(String checkcontent) {
        List<DictionaryModel> ModelList = new ArrayList<>();
        DictionaryDbHelper databaseHelper = new DictionaryDbHelper();
        SQLiteDatabase db = databaseHelper.openDatabase(App.getContext());
        // This is an exact match on the word column, so a multi-character input returns only rows
        // whose word equals the whole input.
        try (Cursor cursor = db.rawQuery("select * from dictionarydb where word = ?", new String[]{checkcontent})) {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    DictionaryModel dataModel = new DictionaryModel();
                    String word = cursor.getString(cursor.getColumnIndex("word"));
                    String strokes = cursor.getString(cursor.getColumnIndex("strokes"));
                    String pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
                    String radicals = cursor.getString(cursor.getColumnIndex("radicals"));
                    String explanation = cursor.getString(cursor.getColumnIndex("explanation"));
                    String oldword = cursor.getString(cursor.getColumnIndex("oldword"));
                    dataModel.setWord(word);
                    dataModel.setStrokes(strokes);
                    dataModel.setPinyin(pinyin);
                    dataModel.setRadicals(radicals);
                    dataModel.setExplanation(explanation);
                    // leftword and rightword are not read, so they remain null in each model.
                    dataModel.setOldword(oldword);
                    ModelList.add(dataModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (db != null) {
            db.close();
        }
        return ModelList;
    }

    /**
     * 生成 SQLiteDatabase 数据库对象
     */
    public SQLiteDatabase openDatabase(Context context) {
        // The path comes from App's context, while the asset is read through the context argument.
        String databasesPath = App.getContext().getDatabasesPath();
        String databaseFilename = databasesPath + "/dictionary.db";
        Log.d("Q_TAG", "openDatabase: " + databaseFilename);

        File dir = new File(databasesPath);
        File file = new File(databaseFilename);
        // An existing file is opened as it is, so the asset is never copied over it again.
        if (file.exists()) {
            Log.i("Q_TAG", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            // mkdir creates only the last folder and returns false when the folder already exists,
            // so the failure log can also appear when nothing is wrong.
            boolean test = dir.mkdir();
            Log.i("Q_TAG", test ? "创建成功" : "创建失败");
            // 数据库不存在时，将 assets 中的数据库文件拷贝到程序目录中
            try (InputStream is = context.getAssets().open("dictionary.db");
                 FileOutputStream fos = new FileOutputStream(file)) {
                Log.i("test", is + "");
                // Copies in 1024-byte chunks. read returns -1 at the end of the stream, which ends
                // the loop.
                byte[] buffer = new byte[1024];
                int count;
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // A partly copied file would be opened as the database on the next call.
                file.delete();
                return null;
            }

            // Calls itself once more. The file now exists, so the first branch opens it.
            return this.openDatabase(context);
        }
    }
}
