package com.obrerix.OiSee;

import android.graphics.Bitmap;

/**
 * One grid item. nOp is 0 while browsing, 1 in edit mode not selected, 2 selected; sPath holds the
 * item's content URI and sUrl the name shown under the thumbnail.
 */
public class MyNode {
    public int nOp;
    public Bitmap bitmap;
    public String sPath;
    public String sUrl;

    public MyNode(int nOp) {
        this.nOp = nOp;
    }
}
