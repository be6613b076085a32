/*
 * Mutable holder for one grid cell: an image resource id, a label and a tag string, which
 * BasicGridAdapter reads when it binds a cell.
 */
package com.lorriro.tamilsamayal.numerology;

public class GridItems {
    /**
     * Boxed, and unboxed to an int when BasicGridAdapter passes it to setImageResource.
     */
    private Integer image;
    private String label;
    private String tag;
	
    public GridItems(Integer image, String label,  String tag) {
        this.image = image;
        this.label = label;
        this.tag=tag;
    }

    public Integer getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }
    public String getTag() {
        return tag;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }
    public void setImage(Integer image) {
        this.image = image;
    }

    public void setLabel(String title) {
        this.label = title;
    }
}
