/*
 * A plain holder for one dictionary entry: title, content, pinyin and describe strings. Being
 * Serializable, a whole instance can travel as one value; Tab3Frament hands one to
 * ArticleDetailActivity.startWithWord.
 */
package yuedu.nvcza.note.entity;

import java.io.Serializable;

public class WordModel implements Serializable {

    private String title;
    private String content;
    private String pinyin;
    private String describe;

    public String getContent() {
        return content;
    }

    public String getDescribe() {
        return describe;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter returns this rather than void, so fields can be set in one chain, as in new
     * WordModel().setTitle(t).setContent(c).
     */
    public WordModel setContent(String content) {
        this.content = content;
        return this;
    }

    public WordModel setDescribe(String describe) {
        this.describe = describe;
        return this;
    }

    public WordModel setPinyin(String pinyin) {
        this.pinyin = pinyin;
        return this;
    }

    public WordModel setTitle(String title) {
        this.title = title;
        return this;
    }
}
