/*
 * LitePal-persisted document record holding a title, a path and an int type. The no-argument
 * constructor delegates with empty strings and type 0, so its fields start non-null.
 */
package yuedu.nvcza.note.entity;

import org.litepal.crud.LitePalSupport;

/**
 * The class and its accessors are final, so none of them can be overridden in a subclass.
 */
public final class DocumentModel extends LitePalSupport {

    /**
     * 名称
     */
    private String title;

    /**
     * 路径
     */
    private String path;

    /**
     * 类型
     */
    private int type;

    /**
     * 默认构造：空名称、空路径、类型 0
     */
    public DocumentModel() {
        this("", "", 0);
    }

    /**
     * Stores the given values as they are. There is no null check, and no range check on type.
     */
    public DocumentModel(String title, String path, int type) {
        this.title = title;
        this.path = path;
        this.type = type;
    }

    /**
     * Get Path.
     */
    public final String getPath() {
        return path;
    }

    /**
     * Get Title.
     */
    public final String getTitle() {
        return title;
    }

    /**
     * Get Type.
     */
    public final int getType() {
        return type;
    }

    /**
     * Set Path.
     */
    public final void setPath(String path) {
        this.path = path;
    }

    /**
     * Set Title.
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Set Type.
     */
    public final void setType(int type) {
        this.type = type;
    }

}
