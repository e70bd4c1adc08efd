/*
 * A row that LitePal can save and read, since the class extends LitePalSupport: text content plus
 * date and week strings, all set and read as given with no checks.
 */
package yuedu.nvcza.note.entity;

import org.litepal.crud.LitePalSupport;

/**
 * @Description 笔记数据
 */
public class DataModel extends LitePalSupport {

    /**
     * Read-only here, as no setter exists.
     */
    private int id;
    private String content;
    private String date;
    private String week;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
