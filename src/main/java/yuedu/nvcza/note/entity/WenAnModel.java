/*
 * A plain holder of one text's title and its type, with no persistence base class; both fields are
 * set and read unchanged.
 */
package yuedu.nvcza.note.entity;

/**
 * @Description 小说文案，按类型存放在 dictionary.db 的 wenanmodel 表
 */
public class WenAnModel {

    private String type;
    private String title;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
