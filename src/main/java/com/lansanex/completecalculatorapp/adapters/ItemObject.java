/*
 * Holds the fixed title and drawable resource id of one dashboard tile.
 */
package com.lansanex.completecalculatorapp.adapters;

/**
 * One dashboard tile: its title and image.
 */
public class ItemObject {

    private String name;
    /**
     * A drawable resource id, handed to ImageView.setImageResource by the grid adapter.
     */
    private int imageId;

    public ItemObject(String name, int imageId) {
        this.name = name;
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }
}
