/*
 * Event carrying one flag that tells whether adding a book succeeded. setSuccess returns the event
 * itself, so calls can chain.
 */
package yuedu.nvcza.note.entity;

/**
 * @Description 添加书籍结果事件
 */
public class AddBookSuccessEvent {

    private boolean isSuccess;

    public AddBookSuccessEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public AddBookSuccessEvent setSuccess(boolean success) {
        isSuccess = success;
        return this;
    }
}
