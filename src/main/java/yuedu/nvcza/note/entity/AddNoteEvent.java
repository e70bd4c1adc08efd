/*
 * Carries whether adding a note succeeded. The setter returns the same event so it can be used in
 * a chained call.
 */
package yuedu.nvcza.note.entity;

/**
 * @Description 添加笔记结果事件
 */
public class AddNoteEvent {

    private boolean isSuccess;

    public AddNoteEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public AddNoteEvent setSuccess(boolean success) {
        isSuccess = success;
        return this;
    }
}
