/*
 * Holds one dictionary row for a character: the word, strokes, pinyin, radicals, explanation and
 * related word fields. All are strings with plain getters and setters.
 */
package yuedu.nvcza.note.entity;

/**
 * @Description 字典条目
 */
public class DictionaryModel {

    /**
     * 字典数据
     */
    private String word;
    /**
     * Strokes are kept as text, exactly as read from the database column, and are not parsed into
     * a number.
     */
    private String strokes;
    private String pinyin;
    private String radicals;
    private String explanation;
    private String oldword;
    /**
     * leftword and rightword are never set by DictionaryDbHelper.getDictionaryEntries, so they
     * stay null on the models it returns.
     */
    private String leftword;
    private String rightword;

    public String getExplanation() {
        return explanation;
    }

    public String getLeftword() {
        return leftword;
    }

    public String getOldword() {
        return oldword;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getRadicals() {
        return radicals;
    }

    public String getRightword() {
        return rightword;
    }

    public String getStrokes() {
        return strokes;
    }

    public String getWord() {
        return word;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setLeftword(String leftword) {
        this.leftword = leftword;
    }

    public void setOldword(String oldword) {
        this.oldword = oldword;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setRadicals(String radicals) {
        this.radicals = radicals;
    }

    public void setRightword(String rightword) {
        this.rightword = rightword;
    }

    public void setStrokes(String strokes) {
        this.strokes = strokes;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
