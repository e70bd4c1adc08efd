/*
 * Lists DocumentModel entries in check_file_item rows, choosing a file-type icon from the model's
 * integer type code and showing the title beside it.
 */
package yuedu.nvcza.note.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.entity.DocumentModel;

public class DocumentAdapter extends BaseQuickAdapter<DocumentModel, BaseViewHolder> {

    public DocumentAdapter() {
        super(R.layout.check_file_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocumentModel item) {
        // Type codes 1 to 5 select the ppt, xls, txt, pdf and exe icons, while 0 and any other
        // value keep the default doc icon, so type 7 shows cell_doc.
        int icon = R.mipmap.cell_doc;
        switch (item.getType()) {
            case 0:
                break;
            case 1:
                icon = R.mipmap.cell_ppt;
                break;
            case 2:
                icon = R.mipmap.cell_xls;
                break;
            case 3:
                icon = R.mipmap.cell_txt;
                break;
            case 4:
                icon = R.mipmap.cell_pdf;
                break;
            case 5:
                icon = R.mipmap.cell_exe;
                break;
        }
        helper.setImageResource(R.id.img, icon);
        helper.setText(R.id.title, item.getTitle());
    }
}
