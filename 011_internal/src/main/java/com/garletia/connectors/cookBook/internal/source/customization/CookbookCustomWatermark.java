package com.garletia.connectors.cookBook.internal.source.customization;

import java.io.Serializable;

/**
 * A watermark made of a comment's id and time.
 */
public class CookbookCustomWatermark implements Serializable, Comparable<CookbookCustomWatermark> {

    private int idComment;
    private Double time;

    public CookbookCustomWatermark(final int idComment, final Double time)
    {
        this.idComment = idComment;
        this.time = time;
    }

    /**
     * Leaves idComment at 0 and time at null.
     */
    public CookbookCustomWatermark()
    {
    }

    @Override
    public int compareTo(CookbookCustomWatermark o) {
        // Ordered by time, then by idComment; equal watermarks compare as 0. A null time on either
        // side throws NullPointerException.
        int byTime = Double.compare(this.time, o.time);
        return byTime != 0 ? byTime : Integer.compare(this.idComment, o.idComment);
    }

    @Override
    public String toString()
    {
        // For example, idComment 7 with time 1.5 gives "7-1.5".
        return String.valueOf(idComment) + "-" + String.valueOf(time);
    }
}
