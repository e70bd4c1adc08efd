/*
 * A LitePal record whose nine public String fields become table columns, with save, find and
 * delete inherited from LitePalSupport.
 */
package yuedu.nvcza.note.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {

    public String title;
    public String score;
    public String yunyingshang;
    public String image;
    public String type;
    public String biaoqian;
    public String renqi;
    public String huamian;
    public String sysId;
}
