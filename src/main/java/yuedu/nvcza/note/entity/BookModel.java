/*
 * LitePal-persisted book record with id, image, path, title and type fields. Each setter returns
 * this, so a record can be filled in one chained expression.
 */
package yuedu.nvcza.note.entity;

import org.litepal.crud.LitePalSupport;

/**
 * @Description 书籍数据
 */
public class BookModel extends LitePalSupport {

    /**
     * This is a boxed Long, so it stays null until it is set, unlike a primitive that would
     * default to 0.
     */
    private Long id;
    private String img;
    private String path;
    private String title;
    private String type;

    public Long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public BookModel setId(Long id) {
        this.id = id;
        return this;
    }

    public BookModel setImg(String img) {
        this.img = img;
        return this;
    }

    public BookModel setPath(String path) {
        this.path = path;
        return this;
    }

    public BookModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public BookModel setType(String type) {
        this.type = type;
        return this;
    }
}
