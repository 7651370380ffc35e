/*
 * Gson target for a JSON object whose "mst_block" key holds an array of block records.
 */
package com.zenmevia.wotr.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BlockListObject {
    /**
     * The field stays null when the key is absent, so callers must check it before iterating.
     */
    @SerializedName("mst_block")
    @Expose
    private ArrayList<BlockObject> block = null;

    public ArrayList<BlockObject> getBlock() {
        return block;
    }

    public void setBlock(ArrayList<BlockObject> block) {
        this.block = block;
    }
}
